/*
 * Wraps a stored product with its exhibitor, categories and custom fields as a Favorite list item,
 * so lists can draw its picture and toggle its mark through the shared changeFavorite flow.
 * favoriteChangeRequest changes the mark on the server and updateDBFavouriteState stores it, while
 * equalData tells the list whether a row needs redrawing.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A product as the lists and its profile show it: the stored product with its exhibitor, its
 * categories and custom fields, and the user's favorite mark.
 */
@Parcelize
data class ProductDbModel(
    val product: ProductEntity,
    override val exhibitor: ExhibitorAccountHelper? = null,
    val categories: List<CategoryEntity>? = null,
    val customFields: List<CustomFieldProductEntity>? = null,
    val favorite: Boolean = false,
    val progress: Boolean = false,
) : Favorite(), Parcelable {

    /**
     * Checked on a picking list (the products of a scan).
     */
    @IgnoredOnParcel
    var isChecked: Boolean = false

    /**
     * Set once from the product and skipped in the parcel, so it is worked out again when a copy
     * is read back. isChecked is skipped too, so a copy read back starts unchecked.
     */
    @IgnoredOnParcel
    override val id: Long = product.id
    override val exhibitorId: Long? get() = product.exhibitor
    override val isFavorite: Boolean get() = favorite
    override val progressUpdate: Boolean get() = progress
    override val isPerson: Boolean get() = false
    override val isSpeaker: Boolean get() = false
    override val country: String? get() = exhibitor?.exhibitor?.country
    val title: String? get() = product.title

    override val imageUrl: String? get() = product.logo
    /**
     * The picture is asked for as a product image by the product id. Initials are null, so none
     * stand in when the logo is missing.
     */
    override val imageSourceType: String get() = "product"
    override val idForImage: Long get() = product.id
    override val initials: String? get() = null
    override val signature: String? get() = product.signature

    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.Product
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = product.exhibitor
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null

    /**
     * Includes isChecked, which data-class equality leaves out because it is declared in the body,
     * so a row is redrawn when its check changes. Categories and custom fields are not compared.
     */
    override fun equalData(other: FavoriteInterface): Boolean =
        other is ProductDbModel && product == other.product && exhibitor == other.exhibitor &&
            favorite == other.favorite && progress == other.progress && isChecked == other.isChecked

    /**
     * A product that is already a favorite asks to clear the mark; any other asks to set it.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) {
            ApiServiceRepository.apiAuthorizedRepository.productFavoriteClear(id)
        } else {
            ApiServiceRepository.apiAuthorizedRepository.productFavoriteSet(id)
        }

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateProductFavorite(id, favorite, progress)
    }
}
