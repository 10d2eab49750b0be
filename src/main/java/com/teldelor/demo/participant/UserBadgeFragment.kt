/*
 * Shows the signed-in user's badge screen: the name and photo from the current account, one badge
 * from the app's badge list, and a code image downloaded for this user and event. onViewCreated
 * fills in the name and photo, starts collecting the badge list into showBadge, and starts the
 * image download. chooseBadge saves a new choice through AppDelegate and redraws with the same
 * list. All three write to the one view binding, which onCreateView must set first.
 */
package com.teldelor.demo.participant

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DialogUserBadgeRoleSelectorBinding
import com.teldelor.demo.databinding.FragmentUserBadgeBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My digital badge: my name and photo, the role of the chosen badge, and the badge code image
 * from the event's server. With several badges, a tap on the role chooses another one.
 */
class UserBadgeFragment : BaseColorableFragment() {

    private lateinit var binding: FragmentUserBadgeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserBadgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = AppDelegate.instance
        // With no signed-in account, the name and photo keep whatever the layout has. The
        // placeholder flag is false only when the config sets it to false; a missing config counts
        // as true.
        app.user?.account?.let { account ->
            binding.badgeName.setHtml(account.title)
            binding.photo.setImageSource(account, app.config?.showImagePlaceholders != false)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It stops below that state,
            // starts again when the view is started again, and ends with the view's lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                app.badgeList.collect { list -> showBadge(list.orEmpty()) }
            }
        }
        loadBadgeCode()
    }

    private fun showBadge(list: List<UserBadgeDescription>) {
        // The saved badge wins; if its id is not in the list, the first badge is shown. Example:
        // saved id 7 with badge ids [3, 5] shows badge 3. An empty list gives null, which hides
        // the block.
        val badge = list.firstOrNull { it.id == AppDelegate.instance.getSavedMyBadgeId() } ?: list.firstOrNull()
        binding.clBadgeTypeBlock.isVisible = badge != null
        binding.tvRoleTitle.setHtml(badge?.title)
        binding.code.text = badge?.code?.toString()
        binding.tvRoleHint.isVisible = list.size > 1
        // The listener is set again on every call so it holds the list just shown. With one badge,
        // a tap does nothing.
        binding.clBadgeTypeBlock.setOnClickListener { if (list.size > 1) chooseBadge(list) }
    }

    private fun chooseBadge(list: List<UserBadgeDescription>) {
        val dialogBinding = DialogUserBadgeRoleSelectorBinding.inflate(layoutInflater)
        val selected = AppDelegate.instance.getSavedMyBadgeId()
        list.forEach { badge ->
            dialogBinding.rgRole.addView(RadioButton(requireContext()).apply {
                id = badge.id
                text = badge.title
                // Checks are set before the change listener is attached below, so the preselected
                // button neither saves nor closes the dialog.
                isChecked = badge.id == selected
            })
        }
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // Each radio button's view id is its badge id, so the checked id is the badge id to save.
        dialogBinding.rgRole.setOnCheckedChangeListener { _, id ->
            AppDelegate.instance.saveSelectedMyBadge(id)
            showBadge(list)
            dialog.dismiss()
        }
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** The badge code image of the signed-in user, as the event's server draws it. */
    private fun loadBadgeCode() {
        val app = AppDelegate.instance
        // Without an event id or a user, no request is made and the progress bar is not touched.
        val event = app.event?.id ?: return
        val user = app.user ?: return
        binding.badgeProgressBar.isVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                val response = ApiServiceRepository.apiAuthorizedRepository.getDigitalBadge(user.accountId, event, app.userToken)
                if (response.status == Resource.Status.Success) {
                    // A failed request, a missing body, and bytes that BitmapFactory can't decode
                    // all give null.
                    response.data?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                } else null
            }
            // This runs on the main thread once the IO block returns; the code block is hidden
            // when no image came back.
            binding.badgeProgressBar.isVisible = false
            binding.clBarQrBlock.isVisible = bitmap != null
            bitmap?.let { binding.qrCode.setImageBitmap(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // A timing event is sent on every resume, not only the first.
        AppDelegate.instance.analyticManager.sendTimingAnalytic(AnalyticManager.USER_BADGE)
    }

    override fun updateColors() {
        super.updateColors()
        binding.badgeName.setTextColor(ColorManager.color4)
        binding.tvRoleTitle.setTextColor(ColorManager.color4)
        binding.code.setTextColor(ColorManager.color5)
    }
}
