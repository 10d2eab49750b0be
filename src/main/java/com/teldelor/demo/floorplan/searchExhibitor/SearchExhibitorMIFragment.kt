/*
 * Shows a searchable list of exhibitor accounts for a floor plan and reports the chosen exhibitor
 * to the host. newInstance stores stands and accounts in companion fields that the view model
 * factory reads when the view model is first created. So newInstance must run first, and a later
 * call replaces the lists for any instance that has not yet built its view model. Search text from
 * searchExhibitor goes to the view model, whose filteredItems drive the adapter. Detail taps
 * return the exhibitor id as a fragment result, while message and meeting actions open other
 * activities.
 */
package com.teldelor.demo.floorplan.searchExhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestOptions
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.FragmentFloorPlanExhibitorSearchBinding
import com.teldelor.demo.exhibitor.list.ExhibitorsListAdapter
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getDpToPx
import com.teldelor.libraries.utils.extension.gone
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quadarix.core.MPLocation

class SearchExhibitorMIFragment : BaseColorableFragment(), SearchExhibitorInterface {
    companion object {
        const val SELECTED_EXHIBITOR_ID_RESULT = "selected.exhibitor.result.key"
        const val FLOORPLAN_REQUEST_KEY = "floorplan.request.key"
        const val ARG_EXHIBITORS_LIST = "exhibitors"
        const val FLOOR_STANDS_IDS = "floor_place_ids"
        private val TAG = SearchExhibitorMIFragment::class.java.simpleName
        private var standItems: List<MPLocation> = listOf()
        private var exhibitors: List<Account> = listOf()

        fun newInstance(stands: List<MPLocation>, list: List<Account>) = SearchExhibitorMIFragment().apply {
            FirebaseCrashlytics.getInstance().log("SearchExhibitorMIFragment#newInstance")
            SearchExhibitorMIFragment.standItems = stands
            SearchExhibitorMIFragment.exhibitors = list
        }
    }

    /**
     * Built lazily on first access, here in onViewCreated, so the factory receives whatever
     * newInstance stored last.
     */
    private val viewModel: SearchExhibitorMIViewModel by viewModels {
        FirebaseCrashlytics.getInstance().log("SearchExhibitorMIViewModel by viewModels")
        SearchExhibitorMIViewModel.ViewModelFactory(standItems, exhibitors)
    }

    /**
     * Null when there is no event or it has no apiUrl; glideRequest then returns null and no image
     * request is made.
     */
    private val imageUrl = AppDelegate.getInstance().event?.apiUrl?.let {url ->
        "$url/app/image/?"
    }

    /**
     * Null before an adapter is attached or if it is not a FilterableAdapter<Account>;
     * onViewCreated relies on that null to create one.
     */
    private fun getAdapter() = binding.exhibitorList.adapter as? FilterableAdapter<Account>

    /**
     * Throws if AppDelegate has no event; the first argument is the inverse of hideFilterIsNew and
     * stand selection is ignored.
     */
    private fun createAdapter(onUpdated: () -> Unit) = ExhibitorsListAdapter(
        AppDelegate.getInstance().event!!.hideFilterIsNew.not(),
        onDetail = { action ->
            when (action) {
                is DetailAction.Message -> onMessage(action.item)
                is DetailAction.Meeting -> onMeeting(action.item)
                is DetailAction.ItemDetail<*> -> onItemDetail(action as DetailAction.ItemDetail<Account>)
            }
        },
        onStandSelect = { _, _, _, _, _ -> },
        glideRequest = { glideRequest(it) },
        callback = onUpdated
    )

    private fun glideRequest(item: Imaginable) = imageUrl?.let {
            val model = item.imageSourceType
            val id = item.idForImage
            val size = imageSize
            // With apiUrl U, model M, id 7 and imageSize 200 this gives
            // "U/app/image/?model=M&id=7&size=200x200".
            val url = "${imageUrl}model=$model&id=$id&size=${size}x${size}"

            Glide.with(EPApplication.epApp).load(url)
            .apply(requestOptions)
            .signature(ObjectKey(item.signature ?: ""))
            .override(imageSize, imageSize)
    }

    /**
     * 100 dp converted to pixels, used both as the URL size parameter and as the decoded target
     * size.
     */
    private val imageSize = 100.getDpToPx()
    private val requestOptions = RequestOptions()
        .dontTransform()
        .onlyRetrieveFromCache(false)
        .dontAnimate()

    private lateinit var binding: FragmentFloorPlanExhibitorSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFloorPlanExhibitorSearchBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends the exhibitor id, possibly null, under FLOORPLAN_REQUEST_KEY to whichever listener the
     * parent fragment manager holds for that key.
     */
    fun onItemDetail(action: DetailAction.ItemDetail<Account>) {
        setFragmentResult(
            FLOORPLAN_REQUEST_KEY,
            bundleOf(SELECTED_EXHIBITOR_ID_RESULT.bundleTo(action.item.exhibitor?.id))
        )
    }

    fun onMeeting(item: Account) {
        with(MeetingWizardActivity) { requireActivity().startMeetingWizard(item) }
    }

    fun onMessage(item: Account) {
        with(MessagesListActivity) { requireActivity().startChatAccount(item) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            filteredItems.observe(viewLifecycleOwner) { items ->
                items?.let {
                    binding.progressBar.gone()
                    // The first non-null emission builds and attaches the adapter, and later
                    // emissions reuse it through updateItems.
                    if (getAdapter() == null) {
                        val adapter = createAdapter {}
                        adapter.updateItems(items)
                        binding.exhibitorList.adapter = adapter
                    }
                    else {
                        getAdapter()?.updateItems(items)
                    }
                }
                // Only a non-null empty list shows the empty label, while null or non-empty hides
                // it; the progress bar is hidden only for non-null lists.
                binding.emptyList.visibility = if (items?.isEmpty() == true) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Only forwards the text; the list changes only when filteredItems emits.
     */
    override fun searchExhibitor(text: String) {
        viewModel.updateSearchText(text)
    }
}
