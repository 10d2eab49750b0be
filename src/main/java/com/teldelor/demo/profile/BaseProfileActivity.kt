package com.teldelor.demo.profile

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import kotlinx.coroutines.launch

/**
 * A profile screen of one favourite item: its view model loads the item, and the action buttons
 * follow the user, the config and the scanned contacts.
 */
abstract class BaseProfileActivity<T : FavoriteInterface> : BaseCheckAuthActivity() {

    abstract val viewModel: FavoriteProfileViewModel<T>

    /** Name of the screen for timing analytics; null sends none. */
    open val timingAnalyticName: String? = null

    /**
     * Shows the message, meeting and favourite buttons the user may use on entity.
     */
    open fun updateVisibleActionButtons(
        account: UserAccount?,
        config: Config?,
        excludedFromContacting: List<Long>,
        entity: T?,
    ) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.buttonHelper.collect { helper ->
                    helper?.let { updateVisibleActionButtons(it.user, it.config, it.excluded, it.item) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        timingAnalyticName?.let { AppDelegate.instance.analyticManager.sendTimingAnalytic(it) }
    }
}
