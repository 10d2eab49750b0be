package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource

/**
 * A scan of the user's badge by another account, with that account. The list item stands for the
 * scan; the favorite mark, the image and the analytics are the account's.
 */
data class UserScannedMeDbModel(
    val scan: UserScanMeEntity,
    val account: Account,
) : FavoriteInterface, Imaginable {

    override val id: Long get() = scan.id
    override val exhibitorId: Long? get() = account.exhibitorId
    override val isFavorite: Boolean get() = account.isFavorite
    override val progressUpdate: Boolean get() = account.progressUpdate
    val exhibitor: ExhibitorCategoryHelper? get() = account.exhibitor

    override val analyticObjectType: AnalyticObjectType get() = account.analyticObjectType
    override val analyticElementObjectTypes: ObjectTypes get() = account.analyticElementObjectTypes
    override val analyticsAdditionalId: Long? get() = null
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null

    override val imageUrl: String? get() = account.imageUrl
    override val imageSourceType: String get() = account.imageSourceType
    override val idForImage: Long get() = account.idForImage
    override val initials: String? get() = account.initials
    override val signature: String? get() = account.signature

    override fun equalData(other: FavoriteInterface): Boolean = other is UserScannedMeDbModel && other == this

    override suspend fun favoriteChangeRequest(): Resource<Unit>? = account.favoriteChangeRequest()

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        account.updateDBFavouriteState(repository, favorite, progress)
    }
}
