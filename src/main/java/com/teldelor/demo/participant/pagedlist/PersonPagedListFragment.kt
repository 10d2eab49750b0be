/*
 * Shows the event's participants in a paged list with a status row after the people, plus a search
 * box when not embedded, sort and filter buttons, and a horizontal strip of recommended people.
 * The view model is built from the fragment arguments and the app's repositories. It supplies the
 * paging data, the recommendations, the filter list and a person account to open. Each observer is
 * bound to viewLifecycleOwner, so it stops when the view is destroyed. Row buttons go through
 * onAction and recommendation buttons through onRecommendation, and each pause sends the search
 * analytics.
 */
package com.teldelor.demo.participant.pagedlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentFilterableBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.filterselection.FilterPresenterFragment
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.messages.list.MessagesListActivity.Companion.startChatAccount
import com.teldelor.demo.participant.list.PersonAdapter
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.utils.DetailAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The participants, loaded page by page: search, sorting, filters and recommendations. A row
 * opens the person's profile; its buttons start a chat or a meeting request.
 */
class PersonPagedListFragment : BaseColorableFragment() {

    companion object {
        private val TAG = PersonPagedListFragment::class.java.simpleName
        /**
         * Each key is prefixed with the class's simple name, so ARG_PERSON reads
         * "PersonPagedListFragment.person".
         */
        val ARG_PERSON = "$TAG.person"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
        val TAG_ARGUMENT_EXHIBITOR = "$TAG.exhibitor"
        val TAG_ARGUMENT_MEETING = "$TAG.meeting"
        val TAG_ARGUMENT_MEETING_ACCOUNTS_HOST = "$TAG.meeting.accounts.host"
        val TAG_ARGUMENT_CHECKED = "$TAG.checked"
        val TAG_SHOW_PERSON_DEEPLINK = "$TAG.show.person.deeplink"
        val TAG_ARGUMENT_ONLY_FAV = "$TAG.only.favorite"

        /**
         * The arguments hold only the deep link, stored under TAG_SHOW_PERSON_DEEPLINK.
         */
        fun bundleForShowProfile(deepLink: DeepLinkTarget): Bundle = bundleOf(TAG_SHOW_PERSON_DEEPLINK to deepLink)
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentFilterableBinding

    /**
     * The lazy takes no lock (NONE), so its first access must happen on a single thread.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, PersonPagedListFragmentOwnerProducer(PersonPagedListFragmentFragmentProducer(this)))

    /**
     * Built on first access. The factory block reads AppDelegate.instance and the fragment
     * arguments at that moment, not when the fragment is constructed.
     */
    internal val viewModel: PersonPagedListViewModel by createViewModelLazy(
        PersonPagedListViewModel::class,
        PersonPagedListFragmentViewModelStoreProducer(owner),
        PersonPagedListFragmentExtrasProducer(null, owner),
    ) {
        val app = AppDelegate.instance
        PersonPagedListViewModel.Factory(arguments, app.dbRepository, app.pagedRepository, app.config)
    }

    /**
     * Created from the first non-empty recommendation list of each view and reused for later
     * lists.
     */
    private var recommendationAdapter: PersonAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilterableBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The size is computed once and used both in the built URL and in override, so the request
     * matches the image. For size 120 the URL ends in "&size=120x120". The URL is built only when
     * the item has no imageUrl, and stays null when there is no event either.
     */
    private fun glideRequest(item: Imaginable) = ImageSizeLambda()().let { size ->
        val url = item.imageUrl ?: AppDelegate.instance.event?.apiUrl?.let { api ->
            "$api/app/image/?model=${item.imageSourceType}&id=${item.idForImage}&size=${size}x$size"
        }
        // The item's signature is passed as the cache signature, so a changed signature loads a
        // new image instead of the cached one.
        Glide.with(this).load(url).signature(ObjectKey(item.signature ?: "")).override(size, size)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view must not reuse the adapter that was attached to the old view's RecyclerView.
        recommendationAdapter = null
        val adapter = PersonPagedListAdapter(AppDelegate.instance.updateRepository, ::glideRequest, ::onAction)
        adapter.addLoadStateListener(LoadStateListener(adapter, this))
        // Rows that a new list (a filter, a search) puts before the first row shown would go above
        // it, out of sight, leaving only the footer: the list starts at its top again.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only inserts at position 0 reset the scroll; rows appended further down leave the
            // position as it is.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) binding.contentListView.scrollToPosition(0)
            }
        })
        with(binding) {
            contentListView.layoutManager = LinearLayoutManager(requireContext())
            // The state adapter comes second, so its row is always after the people.
            contentListView.adapter = ConcatAdapter(adapter, PersonPagedListStateAdapter())
            bannerFragmentContainer.isVisible = false
            recommendationContainerView.isVisible = false
            // On each text change the view model gets the text and turns search mode on, or off
            // once the field is cleared. Submit returns false, so the SearchView handles it its
            // own way.
            if (!viewModel.isEmbeddedView) {
                topViewWrap.addView(SearchView(requireContext()).apply {
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean = false
                        override fun onQueryTextChange(newText: String?): Boolean {
                            viewModel.updateSearchText(newText.orEmpty())
                            viewModel.searchMode(!newText.isNullOrEmpty())
                            return true
                        }
                    })
                })
            }
            sortingButton.setOnClickListener { viewModel.toggleSorting() }
            filterByButton.setOnClickListener { showFilters() }
        }
        // The progress bar goes away with the first data. Passing the view's lifecycle ties paging
        // to this view.
        viewModel.presentedPagingData.observe(viewLifecycleOwner) { data ->
            binding.contentProgressBar.isVisible = false
            adapter.submitData(viewLifecycleOwner.lifecycle, data.map { it })
        }
        viewModel.personAccount.observe(viewLifecycleOwner) { info ->
            info?.infoOrNull?.let { account -> openProfile(account) }
        }
        // The strip is hidden when the list is empty or the view is embedded. The first shown list
        // creates the adapter and a horizontal layout manager, and later lists only update the
        // items.
        viewModel.presentedRecommendationItems.observe(viewLifecycleOwner) { list ->
            val show = !list.isNullOrEmpty() && !viewModel.isEmbeddedView
            binding.recommendationContainerView.isVisible = show
            if (show) {
                recommendationAdapter?.updateItems(list!!) ?: PersonAdapter(list, null, ::onRecommendation, CreateRecommendationAdapterLambda()).also {
                    recommendationAdapter = it
                    binding.recommendationListView.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    binding.recommendationListView.adapter = it
                }
            }
        }
        // The block runs each time the view reaches STARTED and is cancelled on STOPPED, so the
        // tasks start again when the screen returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                FilterCollectionsTask(this@PersonPagedListFragment)(this)
                RecommendationTask(this@PersonPagedListFragment, adapter)(this)
                OnViewCreatedLaunchTask(this)
            }
        }
    }

    /**
     * Sent on every pause, not only when the fragment closes.
     */
    override fun onPause() {
        super.onPause()
        viewModel.sendSearchAnalytics()
    }

    internal fun showEmptyList(show: Boolean) {
        binding.emptyListContainer.isVisible = show
        binding.emptyText.isVisible = show
        if (show) EmptyListLambda()()
    }

    /**
     * Shown only while the supplement is enabled and there are recommendations.
     */
    internal fun checkSupplementActionbarVisible(recommendationsEmpty: Boolean) {
        binding.supplementAppBar.isVisible = viewModel.isSupplementEnable.value && !recommendationsEmpty
    }

    /**
     * The message is formatted with the title; a null title becomes "".
     */
    internal fun showError(@StringRes message: Int, title: String?) {
        Toast.makeText(requireContext(), getString(message, title.orEmpty()), Toast.LENGTH_LONG).show()
    }

    /**
     * Does nothing until the filter list has loaded. The checked filters of all groups are passed
     * as one list, and the dialog's choice replaces them.
     */
    private fun showFilters() {
        val filters = viewModel.filterList.value ?: return
        FilterPresenterFragment.newInstance(filters, viewModel.checkedFilterList.values.flatten()) {
            viewModel.setCheckedFilters(it)
        }.show(childFragmentManager, FilterPresenterFragment.TAG)
    }

    /**
     * Does nothing once the fragment is detached and activity is null.
     */
    private fun openProfile(account: Account) {
        activity?.let { SpeakerProfileActivity.startSpeakerProfile(it, account, needToLoadFromRemote = true) }
    }

    /**
     * Chat and meeting requests get error handlers tied to this action. ItemDetail loads the full
     * Account on the IO dispatcher and opens it back on the main thread. Nothing opens when the
     * repository or the account is missing.
     */
    private fun onAction(action: DetailAction<AccountPagedModel>) {
        val activity = activity ?: return
        when (action) {
            is DetailAction.Message -> activity.startChatAccount(action.item.account, ShowChatDisabledError(this, action))
            is DetailAction.Meeting -> activity.startMeetingWizard(action.item.account, ShowMeetingDisabledError(this, action))
            is DetailAction.ItemDetail -> viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.account(action.item.id) }?.let(::openProfile)
            }
        }
    }

    /**
     * Recommendations are already Accounts, so the profile opens without a database lookup, and
     * chat and meeting start with no error handler.
     */
    private fun onRecommendation(action: DetailAction<Account>) {
        val activity = activity ?: return
        when (action) {
            is DetailAction.Message -> activity.startChatAccount(action.item.account)
            is DetailAction.Meeting -> activity.startMeetingWizard(action.item.account)
            is DetailAction.ItemDetail -> openProfile(action.item)
        }
    }

    override fun updateColors() {
        super.updateColors()
        binding.emptyText.setTextColor(ColorManager.color4)
        binding.recommendationTitle.setTextColor(ColorManager.color4)
    }
}
