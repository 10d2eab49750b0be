/*
 * Shows one speaker or moderator profile from SpeakerProfileViewModel. onCreate binds the layout
 * to this activity as click handler and to the model. While the activity is at least started, it
 * collects three flows: the person, which refills the header and star; the person's sessions,
 * shown in a list built in code; and the custom fields, shown in the matchmaking block. The base
 * class calls updateVisibleActionButtons, which sets the message and meeting icons and the star
 * from the user, the configuration and the exclusion list. The companion records a view analytic
 * and then starts the activity with its extras.
 */
package com.teldelor.demo.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivitySpeakerBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.session.list.SessionsListAdapter
import com.teldelor.demo.session.viewmodel.SpeakerProfileViewModel
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.launch

/**
 * The profile of a speaker or moderator: photo, name, position, company, biography, the
 * matchmaking fields and the person's sessions; the star marks the person favourite.
 */
class SpeakerProfileActivity : BaseProfileActivity<Account>(), SpeakerProfileInteraction {

    /**
     * Screen timing is reported under a moderator name or a speaker name, chosen by
     * viewModel.asModerator.
     */
    override val timingAnalyticName: String
        get() = if (viewModel.asModerator) "profile_moderator" else "profile_speaker"

    private val binding by activityBinding<ActivitySpeakerBinding>(R.layout.activity_speaker)

    override val viewModel: SpeakerProfileViewModel by profileViewModels {
        SpeakerProfileViewModel.Factory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout gets this activity as its handler and the model as its data, so the
        // View-taking click methods below can be called from layout bindings.
        binding.handler = this
        binding.model = viewModel
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Here a row only opens its session, and the favourite, basket and expand callbacks do
        // nothing. The opened session also gets the shown person's id, read from favoriteObject at
        // click time.
        val sessions = SessionsListAdapter(
            onSession = { SessionProfileActivity.sessionProfile(this, it, viewModel.favoriteObject.value.id) },
            onFavorite = {},
            onBasket = {},
            onExpand = {},
        )
        // The list is built in code and added to sessionsContent, so the layout only supplies the
        // container.
        binding.sessionsContent.addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SpeakerProfileActivity)
            adapter = sessions
        })
        binding.expandMatchmakingBtn.setOnSingleClickListener { viewModel.updateMatchmakingInfoExpand() }

        lifecycleScope.launch {
            // repeatOnLifecycle cancels the three collectors when the activity falls below STARTED
            // and starts them again on return, so no view is updated while the activity is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.favoriteObject.collect { fillViews(it) } }
                launch {
                    viewModel.sessions.collect { list ->
                        binding.sessionsProgressBar.setHidden(true)
                        // The first emission hides the progress bar, even when that emission is an
                        // empty list. The whole sessions block stays hidden while the list is
                        // empty.
                        binding.sessionsWrap.setHidden(list.isEmpty())
                        // Every session gets colour time 0, no placeholder and a default
                        // InteractionContainer. The adapter shows the star and basket only when
                        // enableInteraction.favorite is set.
                        sessions.updateItems(list.map {
                            FilterItemWrapper(it, colorLastTime = 0, showPlaceholder = false, enableInteraction = InteractionContainer())
                        })
                    }
                }
                launch {
                    viewModel.customBlockManager.customFields.collect { items ->
                        binding.matchmakingContainer.setHidden(items.isNullOrEmpty())
                        // The adapter is created on the first non-empty list and only updated
                        // after that. A null or empty list just hides the block and leaves any
                        // existing adapter as it was.
                        if (!items.isNullOrEmpty()) {
                            (binding.customFieldsList.adapter as? CustomBlockAdapter)?.update(items)
                                ?: run {
                                    // A link tapped in a custom field is handed to another app
                                    // through ACTION_VIEW.
                                    binding.customFieldsList.adapter = CustomBlockAdapter(items) {
                                        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it)))
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    private fun fillViews(speaker: Account) {
        // Placeholders show unless the configuration turns them off. With no configuration loaded,
        // the default is true.
        val showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
        with(binding) {
            speakerProfileImage.setImageSource(speaker, showPlaceholders)
            speakerTitle.setHtml(speaker.title)
            speakerPosition.setHtml(speaker.account.position)
            // Position and company are hidden when null or empty. The location is set but never
            // hidden here.
            speakerPosition.setHidden(speaker.account.position.isNullOrEmpty())
            speakerCompany.setHtml(speaker.account.company)
            speakerCompany.setHidden(speaker.account.company.isNullOrEmpty())
            speakerLocation.setHtml(speaker.location)
            // The biography block hides on an empty message, and orEmpty keeps setText from
            // getting null.
            speakerInfoWrap.setHidden(speaker.account.message.isNullOrEmpty())
            speakerInfoText.setText(speaker.account.message.orEmpty())
            // The star takes both the favourite state and progressUpdate, so it can show a pending
            // change.
            starButtonGroup.changeState(speaker.isFavorite, speaker.progressUpdate)
        }
    }

    /**
     * Both icons need a signed-in user and a person other than that user. For example, suppose
     * messaging is enabled, entity.messageEnable is true and the entity id is in
     * excludedFromContacting. Then the message icon shows even if isEnableSendMessage would
     * refuse, because isExcluded skips the permission check. The meeting icon follows the same
     * rule with meetingEnable and isEnableMeeting.
     */
    override fun updateVisibleActionButtons(
        account: UserAccount?,
        config: Config?,
        excludedFromContacting: List<Long>,
        entity: Account?,
    ) {
        val permissions = config?.userPermissions
        val isExcluded = entity != null && excludedFromContacting.contains(entity.id)
        val isOwn = entity != null && account?.id == entity.id
        val enableMessage = account != null && !isOwn && config?.isEnableMessaging == true &&
            entity != null && entity.messageEnable && (isExcluded || entity.isEnableSendMessage(permissions))
        val enableMeeting = account != null && !isOwn && entity != null && entity.meetingEnable &&
            (isExcluded || entity.isEnableMeeting(permissions))
        with(binding) {
            messageIconView.setHidden(!enableMessage)
            meetingIconView.setHidden(!enableMeeting)
            // The star needs only a signed-in user and connections enabled in the configuration. A
            // null config hides it.
            starButtonGroup.setHidden(account == null || config?.isEnableConnection != true)
        }
    }

    override fun onStar(view: View) {
        // The model changes the favourite. The star is redrawn only when favoriteObject emits
        // again into fillViews.
        viewModel.changeFavorite()
    }

    override fun onMessage(view: View) {
        // favoriteObject.value is read at click time, so the chat opens for the person shown now.
        startChatAccount(viewModel.favoriteObject.value)
    }

    override fun onMeeting(view: View) {
        // The meeting wizard gets the person as currently held by the model, not the one passed in
        // the launch intent.
        startMeetingWizard(viewModel.favoriteObject.value)
    }

    override fun onInfoExpand(view: View) {
        binding.speakerInfoText.toggle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The up arrow enabled in onCreate simply finishes this activity; it does not build a
            // parent task.
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        private val TAG = SpeakerProfileActivity::class.java.simpleName
        /**
         * Extra keys carry the class's simple name as a prefix, so they stay distinct from other
         * screens' extras.
         */
        val KEY_SPEAKER = "$TAG.speaker"
        val KEY_SESSION = "$TAG.session"
        val KEY_AS_MODERATOR = "$TAG.as.moderator"

        fun startIntent(context: Context, speaker: Account, session: Long? = null, isModerator: Boolean = false) =
            Intent(context, SpeakerProfileActivity::class.java).apply {
                // is_hierarchy uses a plain key, unlike the prefixed extras below. A null session
                // is still put under KEY_SESSION.
                putExtra("is_hierarchy", true)
                putExtra(KEY_SPEAKER, speaker)
                putExtra(KEY_SESSION, session)
                putExtra(KEY_AS_MODERATOR, isModerator)
            }

        /**
         * Opens the profile. needToLoadFromRemote is taken for the callers' sake: the profile
         * always follows the stored person, which synchronisation keeps current.
         */
        fun startSpeakerProfile(
            activity: Activity,
            speaker: Account,
            session: Long? = null,
            isModerator: Boolean = false,
            needToLoadFromRemote: Boolean = false,
        ) {
            // The view analytic goes out before the screen starts, with the person's analytic type
            // and the id as text.
            AppDelegate.instance.sendAnalytics(
                AnalyticSourceData(AnalyticAction.View, speaker.analyticObjectType, speaker.id.toString())
            )
            activity.startActivity(startIntent(activity, speaker, session, isModerator))
        }

        /**
         * On the JVM this extension is named startSpeakerProfileFrom. In Kotlin it forwards to the
         * function above and leaves needToLoadFromRemote at its default.
         */
        @JvmName("startSpeakerProfileFrom")
        fun Activity.startSpeakerProfile(speaker: Account, session: Long? = null, isModerator: Boolean = false) =
            startSpeakerProfile(this, speaker, session, isModerator)
    }
}
