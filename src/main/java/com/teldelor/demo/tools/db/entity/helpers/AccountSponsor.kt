/*
 * Combines a sponsor record with an optional linked account so sponsors can appear in favorites,
 * search, images and analytics. Only sponsor and account are written to a parcel; each derived
 * value is recomputed from them on restore, while mutable fields such as imageUrl and initials
 * come back as null. Favorite state, its server request and the database update are delegated to
 * the account, so a sponsor without one has no favorite behaviour.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable

import com.teldelor.demo.models.Searchable
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountSponsor(
    val sponsor: SponsorEntity,
    val account: Account? = null,
): Favorite(), Searchable, Parcelable, AccountInteractionPermission {
    /**
     * Only the sponsor is compared, so two wrappers with different linked accounts count as equal
     * data.
     */
    override fun equalData(other: FavoriteInterface): Boolean {
        if (this === other) return true
        if (other !is AccountSponsor) return false

        if (this.sponsor != other.sponsor) return false

        return true
    }

    @IgnoredOnParcel
    override var isPerson = false

    @IgnoredOnParcel
    override val id = sponsor.id
    @IgnoredOnParcel
    override val isSpeaker = account?.isSpeaker ?: false
    @IgnoredOnParcel
    override val exhibitor = account?.exhibitor
    @IgnoredOnParcel
    override val exhibitorId = account?.exhibitor?.id

    /**
     * Returns null, sending no request, when no account is linked.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit>? = account?.favoriteChangeRequest()
    @IgnoredOnParcel
    override val isFavorite: Boolean = account?.isFavorite ?: false

    @IgnoredOnParcel
    override val progressUpdate: Boolean = account?.progressUpdate ?: false
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        account?.updateDBFavouriteState(repository, favorite, progress)
    }

    @IgnoredOnParcel
    override var analyticsAdditionalObjectTypes: ObjectTypes? = null
    @IgnoredOnParcel
    override var analyticsAdditionalId: Long? = null

    @IgnoredOnParcel
    override var imageUrl: String? = null
    @IgnoredOnParcel
    override val imageSourceType = "sponsor"
    @IgnoredOnParcel
    override val idForImage = sponsor.id
    @IgnoredOnParcel
    override var initials: String? = null
    /**
     * Falls back to an empty string, not null, when there is no account or it has no signature.
     */
    @IgnoredOnParcel
    override val signature: String? = account?.signature ?: ""

    @IgnoredOnParcel
    override val analyticObjectType = AnalyticObjectType.Sponsor

    @IgnoredOnParcel
    override var analyticElementObjectTypes: ObjectTypes? = null

    /**
     * Matches the sponsor title case-insensitively, then falls back to the account's own fields;
     * custom fields below come only from the account.
     */
    override fun searchBaseFields(text: String): Boolean {
        return sponsor.title?.contains(text, true) == true
            || account?.searchBaseFields(text) == true
    }

    override fun searchCustomFields(text: String): Boolean {
        return account?.searchCustomFields(text) == true
    }
    @IgnoredOnParcel
    override val country: String? = account?.country
    @IgnoredOnParcel
    override val messageEnable: Boolean = account?.messageEnable == true
    @IgnoredOnParcel
    override val meetingEnable: Boolean = account?.meetingEnable == true
}
