/*
 * Presents a scan of the user's badge as a Favorite list item. Its id is the scan's, while every
 * other member is read from the account that scanned. Favorite changes therefore go to that
 * account's server call and database row, so the mark belongs to the account and not to the scan.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource

/**
 * A scan of the user's badge by another participant: the scan and the account that scanned. The
 * favorite mark and the picture are the account's.
 */
data class UserScannedMeDbModel(
    val scan: UserScanMeEntity,
    val account: Account,
) : Favorite() {
    /**
     * The scan id, not the account id, names the item, so two scans by the same account stay
     * separate rows.
     */
    override val id: Long get() = scan.id
    override val exhibitorId: Long? get() = account.exhibitorId
    override val isFavorite: Boolean get() = account.isFavorite
    override val progressUpdate: Boolean get() = account.progressUpdate
    override val isPerson: Boolean get() = account.isPerson
    override val isSpeaker: Boolean get() = account.isSpeaker
    override val exhibitor: Exhibitor? get() = account.exhibitor
    override val country: String? get() = account.country

    override val imageUrl: String? get() = account.imageUrl
    override val imageSourceType: String get() = account.imageSourceType
    override val idForImage: Long get() = account.idForImage
    override val initials: String? get() = account.initials
    override val signature: String? get() = account.signature

    override val analyticObjectType: AnalyticObjectType get() = account.analyticObjectType
    override val analyticElementObjectTypes: ObjectTypes? get() = account.analyticElementObjectTypes
    override val analyticsAdditionalId: Long? get() = account.analyticsAdditionalId
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = account.analyticsAdditionalObjectTypes

    /**
     * Compares the scans directly but the accounts through equalData, so the account's own rule
     * decides whether a change to it needs a redraw.
     */
    override fun equalData(other: FavoriteInterface): Boolean =
        other is UserScannedMeDbModel && scan == other.scan && account.equalData(other.account)

    /**
     * A null result from the account counts as a failure in changeFavorite, which then keeps the
     * current mark.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit>? = account.favoriteChangeRequest()

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) =
        account.updateDBFavouriteState(repository, favorite, progress)
}
