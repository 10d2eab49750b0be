/*
 * Keeps one favorite item as observable state and builds an action-button helper from it, together
 * with the user account, the config and a list of excluded ids. Subclasses supply the item stream
 * through requestObject and the color handling through updateColors. The init block starts the
 * helper pipeline when the object is constructed, but item and color updates flow only once
 * startRequestData is called. A separate three-state flag tracks whether the categories are
 * collapsed, expanded or not collapsible at all.
 */
package com.teldelor.demo.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class FavoriteProfileViewModel<T : FavoriteInterface>(
    param: T,
) : ViewModel() {
    companion object {
        private val TAG = FavoriteProfileViewModel::class.java.simpleName
    }

    data class ActionButtonHelper<H : FavoriteInterface>(
        val user: UserAccount?,
        val config: Config?,
        val excluded: List<Long>,
        val item: H?
    )

    protected var colorLastTime: Long = 0L

    protected val _favoriteObject = MutableStateFlow(param)
    val favoriteObject = _favoriteObject.asStateFlow()

    private val _buttonHelper = MutableStateFlow<ActionButtonHelper<T>?>(null)
    val buttonHelper = _buttonHelper.asStateFlow()

    private val _categoriesExpandedState: MutableStateFlow<TagsExpandState> = MutableStateFlow(TagsExpandState.None)
    val categoriesExpandedState: StateFlow<TagsExpandState> = _categoriesExpandedState.asStateFlow()

    abstract fun updateColors(colorTime: Long)
    abstract fun requestObject(): Flow<T?>
    open val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    /**
     * Asks the current item to flip its own isFavorite through the update repository and ignores
     * the completion callback, so favoriteObject is not changed here.
     */
    open fun changeFavorite() {
        viewModelScope.launch {
            favoriteObject.value.apply {
                changeFavorite(
                    state = !isFavorite,
                    repository = AppDelegate.instance.updateRepository
                ) { _, _ -> }
            }
        }
    }

    open fun onItemCollected(item: T) {
    }

    /**
     * Both collectors run as children of one viewModelScope coroutine and stop when the ViewModel
     * is cleared; each call starts a new pair.
     */
    open fun startRequestData() {
        viewModelScope.launch {
            AppDelegate.instance.colorTimeSignature
                .onEach { colorTime ->
                    updateColors(colorTime)
                }
                .launchIn(this)

            // flowOn moves only the upstream requestObject work to IO, while onEach runs in
            // viewModelScope; null emissions are skipped, so the last item is kept.
            requestObject()
                .flowOn(Dispatchers.IO)
                .onEach { item ->
                    if (item != null) {
                        // The state is set before the hook, so onItemCollected already sees the
                        // new value in favoriteObject.
                        _favoriteObject.value = item
                        onItemCollected(item)
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Only Collapsed and Expanded swap with each other; None stays None, so a section that cannot
     * collapse is never toggled.
     */
    fun toggleExpandedState() {
        val nextExpandedState = when (_categoriesExpandedState.value) {
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.None -> TagsExpandState.None
        }
        _categoriesExpandedState.value = nextExpandedState
    }

    /**
     * With canBeCollapsed true, None becomes Collapsed and an existing Expanded or Collapsed
     * choice is kept; with false, the state is forced to None whatever it was.
     */
    fun updateExpandedState(canBeCollapsed: Boolean) {
        _categoriesExpandedState.value = if (canBeCollapsed) {
            when (_categoriesExpandedState.value) {
                TagsExpandState.None -> TagsExpandState.Collapsed
                TagsExpandState.Expanded,
                TagsExpandState.Collapsed -> _categoriesExpandedState.value
            }
        } else {
            TagsExpandState.None
        }
    }

    init {
        viewModelScope.launch {
            // The values array follows the argument order: 0 is the user, 1 the config, 2 the item
            // and 3 the excluded ids; a null id list falls back to an empty list.
            combine(
                AppDelegate.instance.userAccountState,
                AppDelegate.instance.configLiveData,
                favoriteObject,
                // without a scanned list the excluded ids fall back to an empty list
                AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow<Any> { emit(emptyList<Long>()) }
            ) { values ->
                _buttonHelper.value = ActionButtonHelper(
                    values.firstOrNull() as UserAccount?,
                    values.getOrNull(1) as Config?,
                    values.getOrNull(3) as List<Long>? ?: emptyList(),
                    values.getOrNull(2) as? T
                )
            }.launchIn(this)
        }
    }
}
