/*
 * Combines a stored brand with its exhibitor, its categories and the favorite and progress marks,
 * and serves it to lists through the Favorite base. Toggling runs in two steps. First,
 * favoriteChangeRequest sends the inverted mark for the brand id. Then updateDBFavouriteState
 * writes the outcome through the repository.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.BrandEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A brand as the lists and its profile show it: the stored brand with the exhibitor that shows it,
 * its categories and the user's favorite mark.
 */
@Parcelize
data class BrandDbModel(
    val brand: BrandEntity,
    val exhibitorContainer: ExhibitorAccountHelper? = null,
    val categories: List<CategoryEntity>? = null,
    val favorite: Boolean = false,
    val progress: Boolean = false,
) : Favorite(), Parcelable {

    /**
     * Computed from brand at construction and left out of the parcel; reading the parcel back runs
     * the constructor, which computes it again.
     */
    @IgnoredOnParcel
    override val id: Long = brand.id
    /**
     * The same object as exhibitorContainer; exhibitorId and the analytics additional id both
     * derive from it and are null without one.
     */
    override val exhibitor: ExhibitorAccountHelper? get() = exhibitorContainer
    override val exhibitorId: Long? get() = exhibitorContainer?.id
    override val isFavorite: Boolean get() = favorite
    override val progressUpdate: Boolean get() = progress
    override val isPerson: Boolean get() = false
    override val isSpeaker: Boolean get() = false
    /**
     * Null when the exhibitor or its entity is missing.
     */
    override val country: String? get() = exhibitorContainer?.exhibitor?.country

    /**
     * Image display uses the brand's own image and signature under the brand source type, with no
     * initials.
     */
    override val imageUrl: String? get() = brand.image
    override val imageSourceType: String get() = "brand"
    override val idForImage: Long get() = brand.id
    override val initials: String? get() = null
    override val signature: String? get() = brand.signature

    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.Brand
    /**
     * Analytics see a plain brand, with no object types and the exhibitor id as the additional id.
     */
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = exhibitorId
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null

    /**
     * Compares the brand, the exhibitor and both marks; categories are left out, so a change to
     * categories alone counts as equal.
     */
    override fun equalData(other: FavoriteInterface): Boolean =
        other is BrandDbModel && brand == other.brand && exhibitorContainer == other.exhibitorContainer &&
            favorite == other.favorite && progress == other.progress

    /**
     * Sends the opposite of the current mark: when isFavorite is true, this sends false.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        ApiServiceRepository.apiAuthorizedRepository.brandConnection(id, !isFavorite)

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        // Does nothing without a repository.
        repository?.updateBrandFavorite(id, favorite, progress)
    }
}
