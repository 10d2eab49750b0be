/*
 * Wraps a stored media file for the contents list and makes it a FavoriteInterface, so the shared
 * changeFavorite flow can toggle its mark. favoriteChangeRequest picks the server call from the
 * current mark, and updateDBFavouriteState writes the outcome through the repository. The
 * exhibitor id also serves as the additional analytics id.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.google.common.net.MediaType
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A file (media content) as the contents list shows it, with the exhibitor it belongs to and the
 * user's favorite mark.
 */
@Parcelize
data class ContentDetail(
    val content: ContentEntity.ContentMediaEntity,
    override val exhibitorId: Long? = null,
    val favorite: Boolean = false,
    val progress: Boolean = false,
) : FavoriteInterface, Parcelable {

    /**
     * Copied from content when the object is built and left out of the parcel; because the
     * constructor runs again when a copy is read back, the id is taken from content again.
     */
    @IgnoredOnParcel
    override val id: Long = content.id
    override val isFavorite: Boolean get() = favorite
    override val progressUpdate: Boolean get() = progress

    /**
     * The file's type from its format; null when the format is no media type.
     */
    val mediaType: MediaType? get() = content.format?.let { runCatching { MediaType.parse(it) }.getOrNull() }

    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.FileContent
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = exhibitorId
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null

    /**
     * Compares the content and both flags but not exhibitorId, so two items that differ only in
     * exhibitor count as the same data.
     */
    override fun equalData(other: FavoriteInterface): Boolean =
        other is ContentDetail && content == other.content && favorite == other.favorite && progress == other.progress

    /**
     * Chooses by the mark before the change: a favorite file asks to clear it and any other asks
     * to set it, sending the id and the object type's typeName.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) {
            ApiServiceRepository.apiAuthorizedRepository.contentFavoriteClear(id, analyticObjectType.typeName)
        } else {
            ApiServiceRepository.apiAuthorizedRepository.contentFavoriteSet(id, analyticObjectType.typeName)
        }

    /**
     * Does nothing when repository is null, and passes a null favorite on unchanged;
     * changeFavorite sends null with progress true before the request.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateContentFavorite(id, favorite, progress)
    }
}
