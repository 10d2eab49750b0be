/*
 * Holds the state for a brand profile screen. The brand is loaded through the inherited
 * favorite-object flow, and the brand's exhibitor is exposed as separate LiveData.
 * startRequestData first publishes an exhibitor built from the account embedded in the brand, then
 * replaces it with each value the repository's exhibitor flow emits. The factory builds the model
 * from the launching intent.
 */
package com.teldelor.demo.brand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorCategoryHelper
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BrandProfileViewModel(
	brand: BrandDbModel,
	val fromProduct: Long?,
	val fromExhibitor: Long?,
) : FavoriteProfileViewModel<BrandDbModel>(brand) {

	override fun updateColors(colorTime: Long) {}

	// Null (no exhibitor section) until the brand's exhibitor is known; a brand with none keeps it.
	private val _exhibitor = MutableLiveData<Account?>(null)
	val exhibitor: LiveData<Account?> = _exhibitor

	/**
	 * Toggles the loaded exhibitor's favorite flag and ignores the completion callback. It does
	 * nothing while no exhibitor is set.
	 */
	fun changeExhibitorFavorite() {
		viewModelScope.launch {
			exhibitor.value?.let {
				it.changeFavorite(!it.isFavorite, AppDelegate.instance.updateRepository) { _, _ -> }
			}
		}
	}

	override fun requestObject(): Flow<BrandDbModel?> {
		// The cast requires favoriteObject to hold a BrandDbModel. Without a repository, the
		// fallback flow emits nothing.
		return repository?.brand((favoriteObject.value as BrandDbModel).id) ?: flow { }
	}

	override fun startRequestData() {
		super.startRequestData()
		viewModelScope.launch {
			val model = favoriteObject.value as BrandDbModel
			// A brand without an exhibitor container leaves the exhibitor null.
			model.exhibitorContainer?.let {
				it.account?.let { account ->
					_exhibitor.value = Account(account, ExhibitorCategoryHelper(it))
				}
				// launchIn(this) makes the collection a child of the launched coroutine. Later
				// emissions keep overwriting the exhibitor until viewModelScope is cancelled.
				repository?.exhibitor(it.id)?.onEach { exhibitor -> _exhibitor.value = exhibitor }?.launchIn(this)
			}
		}
	}

	class ViewModelFactory(activity: BrandProfileActivity) : ProfileViewModelFactory<BrandDbModel, BrandProfileViewModel>(activity) {
		override fun listViewModel(activity: BaseProfileActivity<BrandDbModel>): BrandProfileViewModel {
			// If the brand extra is missing, this throws. The activity must be started with
			// TAG_BRAND.
			val brand = activity.intent?.getParcelableExtra<BrandDbModel?>(BrandProfileActivity.TAG_BRAND)
					?: throw IllegalArgumentException("Brand parameter is null")

			val fromProduct = activity.intent?.getLongOptional(BrandProfileActivity.TAG_FROM_PRODUCT)
			val fromExhibitor = activity.intent?.getLongOptional(BrandProfileActivity.TAG_FROM_EXHIBITOR)
			return BrandProfileViewModel(brand, fromProduct, fromExhibitor)
		}
	}
}
