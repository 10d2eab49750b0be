/*
 * A Room table row for one stored scan, saved in the scan_store table, which can also be passed in
 * a Parcel. Each row records the event, place, user, account, barcode, time and lead flags of a
 * scan, along with how far its sending has got. The secondary constructor builds a row from a
 * UserScanPojo and marks it Success.
 */
package com.teldelor.demo.tools.db.scan

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.teldelor.demo.tools.scanstore.ScanError
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * SQLite treats NULLs as distinct in a unique index, so rows whose scanId is still null never
 * clash on this index.
 */
@Entity(
    tableName = ScanEntity.Table,
    indices = [
        Index(value = ["event", "user", "scan_id", "account"], unique = true),
    ]
)
@Parcelize
data class ScanEntity(
  @ColumnInfo(name = "event") val event: Long,
  @ColumnInfo(name = "place") val place: Long,
  @ColumnInfo(name = "user") val user: Long,
  @ColumnInfo(name = "token") val token: String,
  @ColumnInfo(name = "scan_id") val scanId: Long? = null,
  @ColumnInfo(name = "time") val time: ZonedDateTime,
  @ColumnInfo(name = "account") val account: Long,
  @ColumnInfo(name = "barcode") val barcode: String,
  @ColumnInfo(name = "hot") val hot: Int = 0,
  @ColumnInfo(name = "status_new") val statusNew: Boolean? = false,
  @ColumnInfo(name = "note") val note: String? = null,
  @ColumnInfo(name = "contacted") val contacted: Boolean? = false,
  @ColumnInfo(name = "category") val category: Int = 0,
  @ColumnInfo(name = "is_lead") val isLead: Boolean = false,
  @ColumnInfo(name = "uuid") val uuid: String? = null,
  @ColumnInfo(name = "error") val sendProgress: ScanError = ScanError.InProgress,
  @ColumnInfo(name = "from_file") val fromFile: String? = null,
  @ColumnInfo(name = "updated") val updated: Boolean = false,
  @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0L
) : Parcelable {

    /**
     * Room and Parcelize both skip this value, and it is built from the constructor values. Until
     * Room assigns the generated key, it shows id=0.
     */
    @Ignore
    @IgnoredOnParcel
    val toStringShort: String = "ScanEntity(id=$id, event=$event, user=$user, scanId=$scanId, time=$time, account=$account, barcode='$barcode')"

    /**
     * statusNew and contacted arrive as numbers and become Booleans: 2 gives true, 0 gives false,
     * and null stays null. The barcode is left empty, sendProgress is set to Success, and id keeps
     * 0 so that Room generates the key on insert.
     */
    @Ignore constructor(event: Long, place: Long, user: Long, token: String, isLead: Boolean, scan: UserScanPojo): this(
        event = event,
        place = place,
        user = user,
        token = token,
        scanId = scan.scanId,
        time = scan.time,
        account = scan.accountId,
        barcode = "",
        hot = scan.hot,
        statusNew = scan.statusNew?.let { it > 0 },
        note = scan.note,
        contacted = scan.contacted?.let { it > 0 },
        category = scan.category,
        isLead = isLead,
        sendProgress = ScanError.Success
    )

    class UpdateAccount(val id: Long, val account: Long)
    /**
     * This pairs a row id with a new ScanError value, the same type that sendProgress holds.
     */
    class ScanProgressUpdate(val id: Long, val state: ScanError)

    companion object {
        const val Table = "scan_store"
    }
}
