/*
 * Holds a link destination (target kind and id, optional parent kind and id, a statistics flag)
 * with event and activation data, and writes it to and rebuilds it from an Android Parcel by hand.
 * writeToParcel and CREATOR must agree on field order and on the 0/1 int that comes before each
 * nullable value. Two getters turn the same fields into analytics records that differ only in
 * their action.
 */
package com.teldelor.demo.deeplinks

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes

data class DeepLinkTarget(
    override var eventId: Long,
    val target: TargetType,
    val id: Long,
    val parent: ParentType?,
    val parentId: Long?,
    val enableStatistics: Boolean,
    override var activationInfo: DeepLinkActivationInfo? = null
):DeepLinkParent(){
    /**
     * Declared in the body, so it is not parceled and takes no part in equals, hashCode or copy; a
     * rebuilt instance always starts false.
     */
    override var inProgress: Boolean = false

    enum class ParentType(val title: String) {
        Exhibitor("exhibitor"),
        Product("product"),
        Session("session"),
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(eventId)
        // Enum constants travel by name and come back through valueOf, which throws on a name that
        // no longer exists.
        out.writeString(target.name)
        out.writeLong(id)
        // A 0/1 presence int comes first, and createFromParcel reads it to decide whether the
        // value follows; parent = null writes just 0, parent = Product writes 1 then "Product".
        if (parent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(parent.name)
        }
        if (parentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(parentId)
        }
        out.writeInt(if (enableStatistics) 1 else 0)
        if(activationInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because a mutable overridden property cannot be smart-cast after
            // the null check.
            activationInfo!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkTarget?>? =
            object : Parcelable.Creator<DeepLinkTarget?> {

                // Arguments are evaluated in the order written, which must match writeToParcel
                override fun createFromParcel(source: Parcel): DeepLinkTarget = DeepLinkTarget(
                        eventId = source.readLong(),
                        target = TargetType.valueOf(source.readString()!!),
                        id = source.readLong(),
                        parent = if(source.readInt() == 0) null else ParentType.valueOf(source.readString()!!),
                        parentId = if(source.readInt() == 0) null else source.readLong(),
                        enableStatistics = source.readInt() != 0,
                        activationInfo = if (source.readInt() != 0) {
                            // Reads the nested object through DeepLinkActivationInfo's CREATOR,
                            // consuming what its own writeToParcel wrote.
                            parcelableCreator<DeepLinkActivationInfo>().createFromParcel(source)
                        } else null
                    )

                override fun newArray(size: Int): Array<DeepLinkTarget?> = arrayOfNulls(size)
            }
    }

    /**
     * The when must name every TargetType, so adding a constant fails compilation until it is
     * mapped here and in analyticDataScan. Parent types are filled only when parentId is non-null,
     * and a Session parent sets neither flag: parent = Session, parentId = 7 gives
     * ObjectTypes(exhibitor = false, product = false).
     */
    val analyticDataDownload: AnalyticSourceData? get() {
        val action = AnalyticAction.QRDownload
        val type = when(target) {
            TargetType.Exhibitor -> AnalyticObjectType.Exhibitor
            TargetType.Product -> AnalyticObjectType.Product
            TargetType.ContentMedia -> AnalyticObjectType.FileContent
            TargetType.Visitor -> AnalyticObjectType.Account
        }
        val objectId = id.toString()
        val parentObjectId = parentId.toString()
        val  parentObjectTypes = if(parentId != null) ObjectTypes(
            exhibitor = (parent == ParentType.Exhibitor),
            product = (parent == ParentType.Product),
        ) else null
        return AnalyticSourceData(action,type,objectId,null,parentObjectId,parentObjectTypes)
    }

    /**
     * Same mapping as analyticDataDownload, but it reports QRScan and is typed non-null.
     */
    val analyticDataScan: AnalyticSourceData get() {
        val action = AnalyticAction.QRScan
        val type = when(target) {
            TargetType.Exhibitor -> AnalyticObjectType.Exhibitor
            TargetType.Product -> AnalyticObjectType.Product
            TargetType.ContentMedia -> AnalyticObjectType.FileContent
            TargetType.Visitor -> AnalyticObjectType.Account
        }
        val objectId = id.toString()
        val parentObjectId = parentId.toString()
        val  parentObjectTypes = if(parentId != null) ObjectTypes(
            exhibitor = (parent == ParentType.Exhibitor),
            product = (parent == ParentType.Product),
        ) else null
        return AnalyticSourceData(action,type,objectId,null,parentObjectId,parentObjectTypes)
    }
}
