/*
 * Shows the current user's profile and keeps it in sync with several sources. The header and photo
 * follow the app-wide account flow. The company, position, message and category rows follow the
 * view model's person LiveData, and the matchmaking block follows the custom-block manager's
 * flows. onViewCreated binds the layout, routes expand and close clicks to view-model toggles, and
 * then collects flows only while the view is STARTED, so the view model's state drives the views.
 * Actions from the view model open the forced password, photo or message dialogs, and each
 * dialog's callback goes back to the view model. updateColors reapplies the ColorManager palette.
 */
package com.teldelor.demo.participant

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentMyProfileBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.participant.dialog.ChangeBMMessageDialog
import com.teldelor.demo.participant.dialog.ChangePasswordDialog
import com.teldelor.demo.participant.dialog.ChangePhotoDialog
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.updateCategoriesColorsV2
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

/**
 * Acts as the binding's click handler (favorites, schedule, edit profile) and as the listener for
 * the three change dialogs.
 */
class UserProfileFragment : BaseColorableFragment(R.layout.fragment_my_profile),
    UserProfileSwipeHandler,
    ChangePasswordDialog.OnChangePasswordListener,
    ChangePhotoDialog.OnChangePhotoListener,
    ChangeBMMessageDialog.OnChangeMessageListener {

    /**
     * Assigned only in onViewCreated, so any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMyProfileBinding
    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is shared
     * with the data-binding layout.
     */
    internal val viewModel: UserProfileViewModel by viewModels()

    /**
     * Resolved on first read, which needs the fragment to be attached to a context.
     */
    private val expandChar: String by lazy { getString(R.string.icon_chevron_down) }
    private val closeChar: String by lazy { getString(R.string.icon_chevron_up) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is already inflated by the constructor argument, so the binding is attached
        // to the existing view rather than inflated again.
        binding = FragmentMyProfileBinding.bind(view)
        binding.viewModelProfile = viewModel
        // Lets binding expressions observe LiveData only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this

        binding.matchmaking.customFieldsList.apply {
            setHasFixedSize(false)
            // A span count of 1 makes the grid behave as a plain vertical list.
            layoutManager = GridLayoutManager(this.context, 1, GridLayoutManager.VERTICAL, false)
        }

        // Both the expand and the close text call the same toggle; the collected expand state then
        // decides which of the two is visible.
        binding.matchmaking.expandText.setOnSingleClickListener {
            viewModel.updateMatchmakingInfoExpand()
        }
        binding.matchmaking.closeText.setOnSingleClickListener {
            viewModel.updateMatchmakingInfoExpand()
        }

        binding.company.container.titleView?.setText(R.string.company)
        binding.position.container.titleView?.setText(R.string.position)
        binding.message.container.titleView?.setText(R.string.message)

        binding.interestCategories.expandText.setOnSingleClickListener {
            viewModel.toggleExpandedStateInterest()
        }
        binding.interestCategories.container.titleView?.setText(R.string.categories_interest)

        binding.ownCategories.expandText.setOnSingleClickListener {
            viewModel.toggleExpandedStateOwn()
        }
        binding.ownCategories.container.titleView?.setText(R.string.categories_own)

        // repeatOnLifecycle cancels every collector below when the view drops under STARTED and
        // relaunches them all on restart; each launchIn(this) starts a sibling collector in that
        // scope.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppDelegate.instance.userAccountState.onEach {
                    it?.let {
                        // A missing config or a missing flag both count as true; only an explicit
                        // false disables placeholder images.
                        val showPlaceholderImages = AppDelegate.instance.config?.showImagePlaceholders != false
                        binding.personTitle.setHtml(it.title)
                        binding.personLocation.setHtml(it.location)

                        // The wrapper is shown up front when placeholders are allowed. The load
                        // callback then hides it only when placeholders are off and the result is
                        // null, e.g. placeholders=false and no photo gives GONE.
                        binding.imageWrap.visibility = if (showPlaceholderImages) { View.VISIBLE } else { View.GONE }
                        binding.profileImage.setImageSource(it, showPlaceholderImages) { result ->
                            binding.imageWrap.visibility = if (!showPlaceholderImages && result == null) { View.GONE } else { View.VISIBLE }
                        }

                    }
                }.launchIn(this)

                // Expanded shows only the close text; Collapsed shows the expand button and the
                // fade gradient; None hides both buttons.
                viewModel.customBlockManager.isMatchmakingExpanded().onEach {
                    when (it) {
                        TagsExpandState.Expanded -> {
                            binding.matchmaking.expandContainer.gone()
                            binding.matchmaking.closeText.visible()
                            binding.matchmaking.gradient.invisible()
                        }

                        TagsExpandState.Collapsed -> {
                            binding.matchmaking.expandContainer.visible()
                            binding.matchmaking.closeText.gone()
                            binding.matchmaking.gradient.visible()
                        }

                        TagsExpandState.None -> {
                            binding.matchmaking.expandContainer.gone()
                            binding.matchmaking.closeText.gone()
                        }

                        else -> {}
                    }
                }.launchIn(this)

                // A null or empty list hides the whole matchmaking container. The first non-empty
                // list creates the adapter, and later lists update that adapter in place instead
                // of replacing it.
                viewModel.customBlockManager.customFields.onEach { items ->
                    binding.matchmaking.container.visibility = if (items.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
                    if (!items.isNullOrEmpty()) {
                        binding.matchmaking.container.visible()

                        val adapter = customFieldsAdapter
                        if (adapter == null) {
                            binding.matchmaking.customFieldsList.adapter = CustomBlockAdapter(items) {
                                // A tapped custom-field link is opened externally through
                                // openLink.
                                openLink(it)
                            }
                        } else {
                            adapter.update(items)
                        }
                    }
                }.launchIn(this)

                // The view model emits a new state after a chip click in fillPersonViews, and the
                // container re-renders from it.
                viewModel.interestCategoriesExpandedState.onEach {
                    binding.interestCategories.categoriesContainer.handleExpandedState(it)
                }.launchIn(this)

                viewModel.ownCategoriesExpandedState.onEach {
                    binding.ownCategories.categoriesContainer.handleExpandedState(it)
                }.launchIn(this)

            }
        }

        // A null person is ignored, so the rows keep whatever they showed before.
        viewModel.person.observe(viewLifecycleOwner) { person ->
            person?.let { fillPersonViews(it) }
        }

        // Only a non-null infoOrNull dispatches a dialog; unknown actions fall through to the
        // empty branch.
        viewModel.action.observe(viewLifecycleOwner) { info ->
            info?.infoOrNull?.let {
                when (it) {
                    UserProfileViewModel.Action.ForcePassword -> {
                        // The dialog gets the stored credentials and uses event id 0 when no event
                        // is loaded.
                        val instance = ChangePasswordDialog.instantiate(
                            accountId = AppDelegate.instance.userId,
                            secretToken = AppDelegate.instance.userToken,
                            eventId = AppDelegate.instance.event?.id ?: 0
                        )
                        // The tags from the companion object identify each dialog in the child
                        // fragment manager.
                        instance.show(childFragmentManager, TAG_CHANGE_PASSWORD_FRAGMENT)
                    }

                    UserProfileViewModel.Action.ForcePhoto -> {
                        val dialog = ChangePhotoDialog()
                        // Non-cancelable, so back presses and outside touches cannot dismiss it
                        // until the change is made.
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, TAG_CHANGE_PHOTO_FRAGMENT)
                    }

                    UserProfileViewModel.Action.ForceMessage -> {
                        val dialog = ChangeBMMessageDialog()
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, TAG_CHANGE_MESSAGE_FRAGMENT)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Each text row is hidden when its value is null or empty, but its text is still set. Category
     * chip groups are rebuilt only when their list is non-empty.
     */
    private fun fillPersonViews(account: UserAccount) {
        binding.company.root.visibility = if (account.company.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
        binding.company.text.setHtml(account.company)
        // The logged flag tells the two failures apart: false means there is no exhibitor account
        // id, true means the profile screen reported an error.
        binding.company.root.setOnSingleClickListener {
            openCompanyByExhibitorId(account) { isAccountError ->
                Log.e("RRR", if (isAccountError) "Account value by ExhibitorId in DB is null" else "ExhibitorId is null")
            }
        }
        binding.position.root.visibility = if (account.position.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
        binding.position.text.setHtml(account.position)
        binding.message.root.visibility = if (account.account.message.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
        binding.message.text.setHtml(account.account.message)

        val categoriesOwn = account.categoriesOwn
        binding.ownCategories.root.visibility = if (categoriesOwn.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
        if (!categoriesOwn.isNullOrEmpty()) {
            // A chip click goes to the view model, and the resulting state returns through the
            // ownCategoriesExpandedState collector.
            binding.ownCategories.categoriesContainer.updateCategories(
                list = categoriesOwn,
                textColor = ColorManager.color4,
                bgColor =  ColorUtils.setAlphaComponent(ColorManager.color2, 51 /* 20% */),
                inflater = layoutInflater,
                clickedListener = {
                    viewModel.updateExpandedStateOwn(it)
                }
            )
        }

        val categoriesInterest = account.categoriesInterest
        binding.interestCategories.root.visibility = if (categoriesInterest.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
        if (!categoriesInterest.isNullOrEmpty()) {
            binding.interestCategories.categoriesContainer.updateCategories(
                list = categoriesInterest,
                textColor = ColorManager.color4,
                bgColor =  ColorUtils.setAlphaComponent(ColorManager.color2, 51 /* 20% */),
                inflater = layoutInflater,
                clickedListener = {
                    viewModel.updateExpandedStateInterest(it)
                }
            )
        }
    }

    /**
     * Reads the list's current adapter on every access; it is null until the first non-empty
     * custom-field list arrives.
     */
    private val customFieldsAdapter: CustomBlockAdapter?
        get() = binding.matchmaking.customFieldsList.adapter as? CustomBlockAdapter

    override fun onResume() {
        super.onResume()
        // Sends a timing event under the "user_profile" key on every resume, not only the first.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("user_profile")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passes null as the menu entry when no config is loaded.
     */
    override fun openFavorites() {
        MainActivity.openMenu(
            activity,
            AppDelegate.instance.config?.appMenuConnections,
            ApplicationMenuType.Connections,
            null
        )
    }

    override fun openSchedule() {
        // Uses the schedule menu entry and falls back to the team schedule entry only when the
        // first is null.
        val config = AppDelegate.instance.config
        MainActivity.openMenu(
            activity,
            config?.appMenuSchedule ?: config?.appMenuTeamSchedule,
            ApplicationMenuType.Schedule,
            null
        )
    }

    private fun openCompanyByAccountSlug(account: UserAccount, callback: (isAccountSlugError: Boolean) -> Unit) {
        val slug = account.account.slug
        if (slug == null) {
            callback.invoke(false)
            return
        }
        activity?.let {
            ExhibitorProfileActivity.showExhibitorProfileBySlug(activity = it, slug = slug, onError = { callback(true) })
        } ?: callback.invoke(false)
    }

    /**
     * Calls back with false when the exhibitor account id is missing or the fragment has no
     * activity, and with true only when the profile screen reports an error.
     */
    private fun openCompanyByExhibitorId(account: UserAccount, callback: (isAccountError: Boolean) -> Unit) {
        val exhibitorAccountId = account.exhibitor?.exhibitor?.account
        if (exhibitorAccountId == null) {
            callback.invoke(false)
            return
        }
        activity?.let {
            // The stored id is widened to Long for the lookup.
            ExhibitorProfileActivity.showExhibitorProfileByAccountId(activity = it, id = exhibitorAccountId.toLong(), onError = { callback(true) })
        } ?: callback.invoke(false)
    }

    /**
     * A null URL does nothing. Any exception while parsing or starting the view intent, such as no
     * app able to handle it, shows a generic toast instead.
     */
    private fun openLink(url: String?) {
        url?.let {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (ex: Exception) {
                Toast.makeText(context, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The dialog callbacks hold no logic of their own; each forwards to the view model, which
     * refreshes the state.
     */
    override fun didChangedMessage() {
        viewModel.didChangedMessage()
    }

    override fun didChangedPassword() {
        viewModel.didChangedPassword()
    }

    override fun didChangedPhoto() {
        viewModel.didChangedPhoto()
    }

    override fun onChangePasswordDismiss() {}

    /**
     * Builds an SSO login URL by appending oauth/loginSSO to the event's API URL. The query
     * carries the user id, the token, the event id, the device id, app=true and the current time
     * in Unix epoch seconds. The page then opens in the web edit activity.
     */
    override fun editProfile() {
        context?.let {
            val event = AppDelegate.instance.event!!
            val url = Uri.parse(event.apiUrl)
                .buildUpon()
                .appendPath("oauth")
                .appendPath("loginSSO")
                .appendQueryParameter("accountid", AppDelegate.instance.userId.toString())
                .appendQueryParameter("hash", AppDelegate.instance.userToken)
                .appendQueryParameter("timestamp", ZonedDateTime.now().toInstant().epochSecond.toString())
                .appendQueryParameter("event_id", AppDelegate.instance.event?.id.toString())
                .appendQueryParameter("app", "true")
                .appendQueryParameter("deviceID", AppDelegate.instance.deviceUID)
                .build()
                .toString()

            startActivity(EditUserProfileWebActivity.startIntent(it, url))
        }
    }

    /**
     * Titles use color4 and values use color5, matching the category chip colors set in
     * fillPersonViews.
     */
    override fun updateColors() {
        super.updateColors()
        binding.personTitle.setTextColor(ColorManager.color4)
        binding.personLocation.setTextColor(ColorManager.color4)

        binding.company.container.apply {
            titleView?.setTextColor(ColorManager.color4)
            textView?.setTextColor(ColorManager.color5)
        }
        binding.position.container.apply {
            titleView?.setTextColor(ColorManager.color4)
            textView?.setTextColor(ColorManager.color5)
        }
        binding.message.container.apply {
            titleView?.setTextColor(ColorManager.color4)
            textView?.setTextColor(ColorManager.color5)
        }
        binding.ownCategories.categories.updateCategoriesColorsV2(ColorManager.color4, ColorUtils.setAlphaComponent(ColorManager.color2, 51 /* 20% */))
        binding.interestCategories.categories.updateCategoriesColorsV2(ColorManager.color4, ColorUtils.setAlphaComponent(ColorManager.color2, 51 /* 20% */))

        binding.matchmaking.expandText.setTextColor(ColorManager.color4)
        binding.matchmaking.closeText.setTextColor(ColorManager.color4)

        // The first matching state set wins. An enabled button that is not activated gets color1,
        // and an activated button gets the f5 resource color.
        val codes = intArrayOf(ColorManager.color1, ContextCompat.getColor(binding.editButton.context, R.color.f5))
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_activated), intArrayOf(android.R.attr.state_activated))
        binding.editButton.backgroundTintList = ColorStateList(states, codes)
    }

    companion object {
        /**
         * The class's simple name is used as a prefix, so the dialog tags stay unique in the child
         * fragment manager.
         */
        private val TAG = UserProfileFragment::class.java.simpleName
        private val TAG_CHANGE_PASSWORD_FRAGMENT = TAG + ".ChangePasswordDialog"
        private val TAG_CHANGE_PHOTO_FRAGMENT = TAG + ".ChangePhotoDialog"
        private val TAG_CHANGE_MESSAGE_FRAGMENT = TAG + ".ChangeBMMessageDialog"
    }
}
