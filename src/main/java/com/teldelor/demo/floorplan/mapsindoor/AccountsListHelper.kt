/*
 * Carries two AccountLight lists, list and parents, through a Parcel as consecutive
 * length-prefixed blocks. writeToParcel writes list's size and each element, then does the same
 * for parents, and the Parcel constructor reads both blocks back in that order. Swapping the order
 * on either side would misalign decoding.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AccountsListHelper(val list: List<AccountLight>, val parents: List<AccountLight>): Parcelable {
    constructor(parcel: Parcel) :this(
        list = with(parcel) {
            // The prefix both presizes the ArrayList and sets how many elements are read, so a
            // size of 0 gives an empty list.
            val size = readInt()
            val newList = ArrayList<AccountLight>(size)
            repeat(size) {
                newList.add(AccountLight.createFromParcel(this))
            }
            newList
        },
        parents = with(parcel) {
            val size = readInt()
            val newList = ArrayList<AccountLight>(size)
            repeat(size) {
                newList.add(AccountLight.createFromParcel(this))
            }
            newList
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(list.size)
        list.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(parents.size)
        parents.forEach {
            it.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<AccountsListHelper> {
        override fun createFromParcel(parcel: Parcel): AccountsListHelper = AccountsListHelper(parcel)

        override fun newArray(size: Int): Array<AccountsListHelper?> = arrayOfNulls(size)

    }
}
