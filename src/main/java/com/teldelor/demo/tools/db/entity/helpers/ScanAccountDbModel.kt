package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.Parcelize

/**
 * A scan of the user with the scanned account, when it is known, and the ids of the products
 * marked on the scan. The list item stands for the scan; the favorite mark, the image and the
 * analytics are the account's.
 */
@Parcelize
data class ScanAccountDbModel(
    val scan: ScanEntity,
    val account: Account?,
    val products: List<Long>,
) : FavoriteInterface, Imaginable, Parcelable {

    override val id: Long get() = scan.id
    override val exhibitorId: Long? get() = account?.exhibitorId
    override val isFavorite: Boolean get() = account?.isFavorite ?: false
    override val isPerson: Boolean get() = account?.isPerson ?: true
    override val isSpeaker: Boolean get() = account?.isSpeaker ?: false
    override val progressUpdate: Boolean get() = account?.progressUpdate ?: false

    override val analyticObjectType: AnalyticObjectType get() = account?.analyticObjectType ?: AnalyticObjectType.Account
    override val analyticElementObjectTypes: ObjectTypes? get() = account?.analyticElementObjectTypes
    override val analyticsAdditionalId: Long? get() = null
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null

    override val imageUrl: String? get() = account?.imageUrl
    override val imageSourceType: String get() = account?.imageSourceType ?: "visitor"
    override val idForImage: Long get() = account?.idForImage ?: scan.account
    override val initials: String? get() = account?.initials
    override val signature: String? get() = account?.signature

    /** The sort keys of the scans list. */
    val exhibitor_name: String? get() = account?.exhibitor?.exhibitor?.company ?: account?.account?.company
    val firstName: String? get() = account?.account?.firstName
    val lastName: String? get() = account?.account?.lastName
    val job_title: String? get() = account?.account?.position

    override fun equalData(other: FavoriteInterface): Boolean = other is ScanAccountDbModel && other == this

    override suspend fun favoriteChangeRequest(): Resource<Unit>? = account?.favoriteChangeRequest()

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        account?.updateDBFavouriteState(repository, favorite, progress)
    }
}
