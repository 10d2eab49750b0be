/*
 * Holds the exhibitor shown on a short profile screen, together with a flow of its sector. On
 * creation it publishes an Account built from the passed ExhibitorEntity at once. It then replaces
 * that Account with each non-null record the repository flow emits for the same exhibitor id. The
 * sector flow is cold and runs on the IO dispatcher only while collected, and it is null when the
 * app has no repository. The nested factory reads both constructor arguments from the fragment's
 * arguments.
 */
package com.teldelor.demo.exhibitor.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorCategoryHelper
import com.teldelor.demo.tools.db.entity.helpers.SectorDetail
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ExhibitorShortFragmentViewModel(
        exhibitorEntity: ExhibitorEntity,
        sectorId: Long
) : ViewModel() {
    internal val _exhibitor = MutableLiveData<Account>()
    val exhibitor: LiveData<Account> = _exhibitor

    /**
     * Null when no repository is available; `repository` has no backing field, so reading it here
     * during construction works even though it is declared further down.
     */
    val sector: Flow<SectorDetail>? = repository?.sector(sectorId)?.flowOn(Dispatchers.IO)

    init {
        // viewModelScope runs on the main thread, which setting LiveData.value requires.
        viewModelScope.launch {
            // Show the basic data at once, then follow the stored exhibitor
            val account = Account(
                    AccountEntity(
                            id = exhibitorEntity.account ?: 0,
                            company = exhibitorEntity.company,
                            countryName = exhibitorEntity.country,
                            countryId = exhibitorEntity.countryId,
                            city = exhibitorEntity.city,
                            address = exhibitorEntity.address,
                            exhibitorId = exhibitorEntity.id,
                            roles = ExhibitorRole.Owner
                    ),
                    ExhibitorCategoryHelper(
                            exhibitorEntity,
                            null,
                            emptyList(),
                            null,
                            null
                    )
            )
            _exhibitor.value = account

            repository?.exhibitor(exhibitorEntity.id)
                    ?.flowOn(Dispatchers.IO)
                    ?.onEach {
                        // Null emissions are ignored, so the placeholder stays until a stored
                        // exhibitor is found.
                        if (it != null) {
                            _exhibitor.value = it
                        }
                    }
                    ?.launchIn(this)
        }
    }

    internal val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    class ViewModelFactory(
            var fragment: ExhibitorProfileShortFragment?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val exhibitor = fragment?.arguments?.getParcelable<ExhibitorEntity>(ExhibitorProfileShortFragment.ARG_EXHIBITOR)
                    ?: throw IllegalArgumentException("ViewModel Not Found")
            val sectorId = fragment?.arguments?.getLongOptional(ExhibitorProfileShortFragment.ARG_SECTOR)
                    ?: throw IllegalArgumentException("ViewModel Not Found")
            // Dropping the fragment means each factory builds one ViewModel; a later create finds
            // no arguments and throws.
            fragment = null
            if (modelClass.isAssignableFrom(ExhibitorShortFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ExhibitorShortFragmentViewModel(exhibitor, sectorId) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
