/*
 * Pairs an exhibitor with an optional account so the pair can pass through an Android Parcel:
 * writeToParcel writes the exhibitor, then an int presence flag, then the account only when
 * present, and the Parcel constructor reads them back in that same order.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.os.Parcel
import android.os.Parcelable
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.helpers.Account

data class AccountLight(val exhibitor: ExhibitorEntity, val account: AccountEntity?): Parcelable {
    constructor(parcel: Parcel) : this(
        exhibitor = ExhibitorEntity.CREATOR.createFromParcel(parcel),
        account = with(parcel) { if (readInt() != 0) AccountEntity.CREATOR.createFromParcel(this) else null }
    )

    /**
     * Returns null when no account is attached.
     */
    fun toAccount(): Account? {
        if (account != null) return Account(account)
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        exhibitor.writeToParcel(this, flags)
        // presence flag for the nullable account
        if (account != null) {
            writeInt(1)
            account.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AccountLight> {
        override fun createFromParcel(parcel: Parcel): AccountLight = AccountLight(parcel)
        override fun newArray(size: Int): Array<AccountLight?> = arrayOfNulls(size)
    }
}
