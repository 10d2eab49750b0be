/*
 * Adapts a stored account, with an optional exhibitor, visitor category and favorite marker, to
 * the shared favorite, permission, image and analytics contracts. Most overridden values are
 * copied from the account or exhibitor once, at construction. Favorite toggling sends a server
 * request chosen by the current state, and the local database write is forwarded separately to a
 * repository.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

data class AccountParticipant(
    val account: AccountEntity,
    override val exhibitor: ExhibitorDelegateHelper? = null,
    val visitorCategory: VisitorCategoryEntity? = null,
    val favorite: Long? = null,
): Favorite(), PermissionParametersInterface, AccountInteractionPermission {
    /**
     * Wraps an exhibitor with its category and tags; as a data class its equality covers all
     * three, which equalData relies on.
     */
    data class ExhibitorDelegateHelper(
        override val exhibitor: ExhibitorEntity,
        override val category: ExhibitorCategoryEntity?,
        override val tags: List<TagEntity>
    ): Exhibitor()

    /**
     * Only account and exhibitor are compared, so a change in favorite or visitorCategory alone
     * does not make two participants differ.
     */
    override fun equalData(other: FavoriteInterface): Boolean {
        if (this === other) return true
        if (other !is AccountParticipant) return false
        if (this.account != other.account) return false
        if (this.exhibitor != other.exhibitor) return false

        return true
    }

    override val isPerson = true
    override val accountId = account.id
    override val exhibitorId = exhibitor?.id
    override val roles = account.rolesList
    override val accountCategory = account.category
    override val exhibitorCategory = exhibitor?.category?.id
    override val id = account.id
    override val title = account.title
    override val country = account.country
    override val isSpeaker = account.isSpeaker
    override val messageEnable = account.messageEnable
    override val meetingEnable = account.meetingEnable

    override var progressUpdate: Boolean = false

    /**
     * Any non-null favorite value counts, including 0, and the flag is fixed for this instance.
     */
    override val isFavorite: Boolean = favorite != null

    /**
     * Toggles on the server by account id: a favorite participant is cleared, any other is set.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) {
            ApiServiceRepository.apiAuthorizedRepository.personFavoriteClear(account.id)
        } else {
            ApiServiceRepository.apiAuthorizedRepository.personFavoriteSet(account.id)
        }

    /**
     * A null repository writes nothing, and a null favorite is passed on unchanged.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateAccountConnection(account.id, favorite, progress)
    }

    override var analyticsAdditionalObjectTypes: ObjectTypes? = null
    override var analyticsAdditionalId: Long? = null

    override var imageUrl: String? = null
    override val imageSourceType = "visitor"
    override val idForImage = account.id
    /**
     * Exhibitor owners yield null instead of the account's initials.
     */
    override val initials by lazy { if (account.exhibitorRole == ExhibitorRole.Owner) null else account.initials }
    override val signature: String? = account.signature

    /**
     * The first matching rule wins, so an account that is both buyer and speaker is reported as
     * Buyer.
     */
    override val analyticObjectType by lazy {
        when {
            account.isBuyer -> AnalyticObjectType.Buyer
            account.isModerator -> AnalyticObjectType.Moderator
            account.isSpeaker -> AnalyticObjectType.Speaker
            account.exhibitorRole == ExhibitorRole.Owner -> AnalyticObjectType.Exhibitor
            else -> AnalyticObjectType.Account
        }
    }

    /**
     * Unlike the single type above, the flags are set independently; the three role flags exclude
     * each other: no role gives isOrphan, Owner gives exhibitor, any other role gives
     * exhibitorMember.
     */
    override val analyticElementObjectTypes by lazy {
        ObjectTypes(
            exhibitor = account.exhibitorRole == ExhibitorRole.Owner,
            isOrphan = account.exhibitorRole == null,
            exhibitorMember = account.exhibitorRole != null && account.exhibitorRole != ExhibitorRole.Owner,
            isSpeaker = account.isSpeaker,
            isModerator = account.isModerator,
            isBuyer = account.isBuyer
        )
    }
}
