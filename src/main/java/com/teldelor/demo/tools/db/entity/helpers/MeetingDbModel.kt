/*
 * Holds one meeting row as Room loads it: embedded guest, host and table columns, account lists
 * and id lists stored through type converters, and rating, check-in and media rows joined by
 * meeting id. The raw account helpers stay private and are turned into Account objects lazily. The
 * public getters and SessionSealed members derive their values from the embedded meeting entity
 * and those accounts. The current user's id from AppDelegate decides which side of the meeting is
 * the correspondent. Instances travel as Parcelables, written field by field and read back by
 * CREATOR in exactly the same order.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.TypeConverters
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class MeetingDbModel(
    @Embedded val meeting: UserMeetingEntity,
    @Embedded(prefix = "guest_") private val _guest: AccountHelper?,
    @Embedded(prefix = "host_") private val _host: AccountHelper?,
    @TypeConverters(AccountHelperListTypeConverter::class) @ColumnInfo(name = "guests") private val _guests : List<AccountHelper>,
    @TypeConverters(AccountHelperListTypeConverter::class) @ColumnInfo(name = "hosts") private val _hosts : List<AccountHelper>,
    @Relation(
        parentColumn = "id",
        entityColumn = "meetingID"
    ) val rating : List<UserMeetingRatingEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "meetingID"
    ) val checkin : List<UserMeetingCheckinRelationEntity>,
    @TypeConverters(ListLongTypeConverter::class) val products : List<Long>,
    @TypeConverters(ListLongTypeConverter::class) val images : List<Long>,
    @TypeConverters(ListLongTypeConverter::class) val media : List<Long>,
    @ColumnInfo(name = "table") @Embedded val table: MeetingTableDBModel?,
    @Relation(
        parentColumn = "id",
        entityColumn = "meetingID"
    ) val mediaInfo : List<UserMeetingMediaEntity>
) : Parcelable, SessionSealed {

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {}
    override suspend fun favoriteChangeRequest(): Resource<Unit>? = null
    override val progressUpdate = false
    override val exhibitorId: Long? get() = null

    /**
     * Each lazy property below is computed on first access and then kept, so later changes to
     * AppDelegate state or the clock do not alter an instance already read.
     */
    override val id : Long by lazy { meeting.id }

    /**
     * Converts the raw embedded helper once; a null helper stays null rather than producing an
     * Account.
     */
    val host : Account? by lazy { _host?.let { Account.composeAccount(it) } }

    val guest : Account? by lazy { _guest?.let { Account.composeAccount(it) } }

    val hosts : List<Account> by lazy { _hosts.map { Account.composeAccount(it) } }

    val guests : List<Account> by lazy { _guests.map { Account.composeAccount(it) } }

    /**
     * Maps the four listed meeting statuses to their session categories; any other status yields
     * null, so callers grouping by category must handle a missing one.
     */
    override val category: SessionCategoryEntity? by lazy {
        when(meeting.status) {
            MeetingStatus.Confirmed -> SessionCategoryEntity.confirmed
            MeetingStatus.Pending -> SessionCategoryEntity.pending
            MeetingStatus.Incoming -> SessionCategoryEntity.income
            MeetingStatus.Cancelled -> SessionCategoryEntity.cancelled
            else -> null
        }
    }

    /**
     * When the meeting has no start, the fallback is the moment of first access in the event's
     * zone, fixed from then on; with both start and end missing, the two values come from separate
     * now() calls.
     */
    override val start: ZonedDateTime by lazy {
        meeting.start ?: ZonedDateTime.now(AppDelegate.instance.eventZoneId)
    }

    override val end: ZonedDateTime by lazy {
        meeting.end ?: ZonedDateTime.now(AppDelegate.instance.eventZoneId)
    }

    override val title: String by lazy { meeting.subject.orEmpty() }

    /**
     * Only confirmed meetings count as favourites, so this flag follows the status.
     */
    override val isFavorite: Boolean by lazy { meeting.status == MeetingStatus.Confirmed }

    override val isOnline: Boolean by lazy { meeting.isOnline }

    override val analyticObjectType = AnalyticObjectType.Meeting

    /**
     * Lazy so that analyticElementObjectTypes, declared below, has been initialised before it is
     * read; the object id is the meeting id as text.
     */
    override val analyticDescriptionData by lazy { AnalyticOperableData(analyticObjectType, id.toString(), analyticElementObjectTypes) }

    override val analyticElementObjectTypes : ObjectTypes? = null

    /**
     * Analytics extras come from the guest account, so they are null for meetings loaded without a
     * guest.
     */
    override val analyticsAdditionalId: Long? by lazy { guest?.id }

    override val analyticsAdditionalObjectTypes: ObjectTypes? by lazy { guest?.analyticsAdditionalObjectTypes }

    // The other side of the meeting, seen from the current user
    val correspondent: Account? by lazy {
        // With no signed-in user the id falls back to 0, which is then compared against the host
        // ids.
        val userId = AppDelegate.instance.user?.person?.id ?: 0L
        // Example: host id 5, hosts ids [7], current user 7: the hosts list matches, so the guest
        // is returned; for user 9 neither matches and the host is returned.
        if (host?.id == userId || hosts.any { it.id == userId }) guest else host
    }

    val isMainSideFromHost: Boolean by lazy {
        val userId = AppDelegate.instance.user?.person?.id ?: 0L
        (host?.id == userId || hosts.any { it.id == userId })
    }

    /**
     * Compares the meeting entity, the composed accounts, ratings and check-ins; product, image
     * and media ids, the table and mediaInfo are not consulted, so two models differing only there
     * count as equal.
     */
    override fun equalData(other: FavoriteInterface): Boolean {
        if (this === other) return true
        if (other !is MeetingDbModel) return false
        if (meeting != other.meeting) return false
        if (guest != other.guest) return false
        if (host != other.host) return false
        if (guests != other.guests) return false
        if (hosts != other.hosts) return false
        if (rating != other.rating) return false
        if (checkin != other.checkin) return false
        return true
    }

    override fun changeFavorite(state: Boolean, repository: RepositoryUpdate?, onChanged: (Boolean, Boolean) -> Unit) {

    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format: CREATOR reads fields back in the same sequence, so
     * adding or reordering a field needs the matching change on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.meeting.writeToParcel(out, flags)
        // Each nullable field is preceded by a flag, 0 for null and 1 for present, which CREATOR
        // tests before reading the object.
        if (this._guest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this._guest.writeToParcel(out, flags)
        }
        if (this._host == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this._host.writeToParcel(out, flags)
        }
        // Lists are written as a count followed by that many elements; for example, two guests
        // give the int 2 and then two AccountHelper records, and an empty list writes only 0.
        out.writeInt(this._guests.size)
        this._guests.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(this._hosts.size)
        this._hosts.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(this.rating.size)
        this.rating.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(this.checkin.size)
        this.checkin.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(this.products.size)
        // Id lists are stored as raw longs after their count, with no per-element flag, since the
        // elements are non-null.
        this.products.forEach { out.writeLong(it) }
        out.writeInt(this.images.size)
        this.images.forEach { out.writeLong(it) }
        out.writeInt(this.media.size)
        this.media.forEach { out.writeLong(it) }
        if (this.table == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.table.writeToParcel(out, flags)
        }
        out.writeInt(this.mediaInfo.size)
        this.mediaInfo.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object  : Parcelable.Creator<MeetingDbModel> {
            override fun createFromParcel(parcel: Parcel): MeetingDbModel {
                // Named arguments are evaluated in the order written, which matches the write
                // order; each readInt consumes the presence flag or count that writeToParcel
                // emitted for that field.
                return MeetingDbModel(
                    meeting = parcelableCreator<UserMeetingEntity>().createFromParcel(parcel),
                    _guest = if (parcel.readInt() == 0) null else AccountHelper.CREATOR.createFromParcel(parcel),
                    _host = if (parcel.readInt() == 0) null else AccountHelper.CREATOR.createFromParcel(parcel),
                    _guests = List(parcel.readInt()) { AccountHelper.CREATOR.createFromParcel(parcel) },
                    _hosts = List(parcel.readInt()) { AccountHelper.CREATOR.createFromParcel(parcel) },
                    rating = List(parcel.readInt()) { UserMeetingRatingEntity.CREATOR.createFromParcel(parcel) },
                    checkin = List(parcel.readInt()) { UserMeetingCheckinRelationEntity.CREATOR.createFromParcel(parcel) },
                    products = List(parcel.readInt()) { parcel.readLong() },
                    images = List(parcel.readInt()) { parcel.readLong() },
                    media = List(parcel.readInt()) { parcel.readLong() },
                    table = if (parcel.readInt() == 0) null else MeetingTableDBModel.CREATOR.createFromParcel(parcel),
                    mediaInfo = List(parcel.readInt()) { UserMeetingMediaEntity.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<MeetingDbModel?> {
                // Returns an array of the requested size with every slot null, as
                // Parcelable.Creator expects.
                return Array(size) { null }
            }

        }
    }
}
