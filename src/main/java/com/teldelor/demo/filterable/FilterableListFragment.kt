/*
 * Owns the shared list screen. onViewCreated builds the adapter from the subclass, wires the
 * search box and the sort, expand and filter buttons to the view model, and observes its progress,
 * presented items and recommendations. Each item update is passed to the adapter and the count is
 * reported to a host that implements EntityListInteractionListener. The filter button opens
 * FilterPresenterFragment, whose choice goes back as checked filters. Subclasses supply the view
 * model and adapter, and optionally a recommendation adapter, banner type and analytics name.
 */
package com.teldelor.demo.filterable

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.ObjectKey
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.core.fragment.BaseBindingFragment
import com.teldelor.demo.databinding.FragmentFilterableBinding
import com.teldelor.demo.filterable.filterselection.FilterPresenterFragment
import com.teldelor.demo.participant.pagedlist.SortIconCollector
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.pojo.Sponsorship
import com.teldelor.libraries.utils.extension.dpToPx
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A list screen with search, sorting, filters and recommendations: the items come from the
 * view model, the rows from the adapter of createAdapter.
 */
abstract class FilterableListFragment<T : FavoriteInterface> : BaseBindingFragment<FragmentFilterableBinding>() {

    companion object {
        /**
         * Bundle key set to true when a list is opened from a deep link, as ExhibitorsListFragment
         * does.
         */
        val TAG_FROM_DEEPLINK = FilterableListFragment::class.java.simpleName + ".from_deeplink"
    }

    abstract val viewModel: FilterableViewModel<T>

    /** Name of the screen for timing analytics; null sends none. */
    open val timingAnalyticName: String? = null

    /** The sponsorship banner type of this list; null shows no banner. */
    open val bannerListType: Sponsorship.ListType? = null

    /** The heading of the recommendations; null shows none. */
    open val recommendationTitle: CharSequence? = null

    /** The position of the banner image, moved on each time a profile is opened from the list. */
    protected var bannerPosition = 0
        private set

    /**
     * Replaced on every onViewCreated, so it belongs to the current view; reading it before the
     * first view exists throws.
     */
    protected lateinit var adapter: FilterableAdapter<T>
        private set

    /**
     * Cleared on each view creation and built the first time recommendations are shown.
     */
    private var recommendationAdapter: FilterableAdapter<T>? = null

    abstract fun createAdapter(callback: () -> Unit): FilterableAdapter<T>

    /**
     * The default null means recommendations never show, even when items arrive.
     */
    open fun createRecommendationAdapter(list: List<FilterItemWrapper<T>>, callback: () -> Unit): FilterableAdapter<T>? = null

    override fun getLayoutId(): Int = R.layout.fragment_filterable

    /** Glide request of an item's image as the event's image service keeps it, sized for a list row. */
    fun glideRequest(item: Imaginable): RequestBuilder<*> {
        // The same number sizes the image the server is asked for and Glide's target, so both
        // match.
        val size = 100.dpToPx
        // A stored image URL wins. Otherwise the URL is built from the event's API base, and with
        // no event it stays null. E.g. if 100 dp comes to 300 px, the query asks for size=300x300.
        val url = item.imageUrl ?: AppDelegate.instance.event?.apiUrl?.let { api ->
            "$api/app/image/?model=${item.imageSourceType}&id=${item.idForImage}&size=${size}x$size"
        }
        // The item's signature is part of Glide's cache key, so a new signature bypasses the
        // cached image.
        return Glide.with(this).load(url).signature(ObjectKey(item.signature ?: "")).override(size, size)
    }

    fun rotateBannerImage() {
        bannerPosition += 1
    }

    open fun searchGeneral(filter: String?) {
        viewModel.updateSearchText(filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recommendationAdapter = null
        // The callback scrolls the list to the top; the adapter decides when to call it.
        adapter = createAdapter { binding.contentListView.scrollToPosition(0) }
        with(binding) {
            contentListView.layoutManager = LinearLayoutManager(requireContext())
            contentListView.adapter = adapter
            bannerFragmentContainer.isVisible = false
            recommendationContainerView.isVisible = false
            // A search box is added only for searchable lists that are not embedded. Each text
            // change filters at once, while submit keeps the SearchView's default handling.
            if (viewModel.enableSearch && !viewModel.isEmbeddedView) {
                topViewWrap.addView(SearchView(requireContext()).apply {
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean = false
                        override fun onQueryTextChange(newText: String?): Boolean {
                            searchGeneral(newText)
                            return true
                        }
                    })
                })
            }
            sortingButton.setOnClickListener { viewModel.toggleSorting() }
            expandBtn.setOnClickListener { viewModel.toggleExpanded() }
            filterByButton.setOnClickListener { showFilters() }
            buttonsWrap.isVisible = viewModel.enableTopButtons
        }
        viewModel.progress.observe(viewLifecycleOwner) { binding.contentProgressBar.isVisible = it }
        // A null list is treated as empty. The count is reported under the runtime class's
        // canonical name, or an empty name when it has none; ExhibitorProfileActivity matches it
        // against ProductsListFragment.
        viewModel.presentedItems.observe(viewLifecycleOwner) { presented ->
            val list = presented.list.orEmpty()
            adapter.updateItems(list, presented.changeOrder)
            binding.contentProgressBar.isVisible = false
            binding.emptyListContainer.isVisible = list.isEmpty()
            binding.emptyText.isVisible = list.isEmpty()
            binding.expandBtn.isVisible = viewModel.enableExpand
            (activity as? EntityListInteractionListener)?.updateItemsCount(this::class.java.canonicalName ?: "", list.size)
        }
        viewModel.presentedRecommendationItems.observe(viewLifecycleOwner) { list ->
            val title = recommendationTitle
            // Shown only with items, a title from the subclass and a view that is not embedded;
            // e.g. an embedded list never shows recommendations.
            val show = !list.isNullOrEmpty() && title != null && !viewModel.isEmbeddedView
            binding.recommendationContainerView.isVisible = show
            if (show) {
                binding.recommendationTitle.text = title
                // Later lists update the existing adapter. The first list creates one, gives it a
                // horizontal layout and fills it, and that adapter is kept until the next view
                // creation.
                recommendationAdapter?.updateItems(list!!) ?: createRecommendationAdapter(list!!) {}?.also {
                    recommendationAdapter = it
                    binding.recommendationListView.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    binding.recommendationListView.adapter = it
                    it.updateItems(list, true)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started and restarts on each return; the
            // view's lifecycle ends it with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.showAdditionalButton.collect { binding.additionalButtonWrap.isVisible = it }
                }
                launch {
                    // The filter button shows only when filters are loaded and non-empty.
                    viewModel.filterList.collect { binding.filterByButton.isVisible = !it.isNullOrEmpty() }
                }
                // Each sort direction the view model emits is passed to a SortIconCollector built
                // on the sort button.
                viewModel.sortAscending.onEach(SortIconCollector(binding.sortingButton)).launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, and only when the subclass names the screen.
        timingAnalyticName?.let { AppDelegate.instance.analyticManager.sendTimingAnalytic(it) }
    }

    /**
     * Opens the filter selection over the list; its choice becomes the checked filters.
     */
    private fun showFilters() {
        // Nothing opens until the filter list has loaded.
        val filters = viewModel.filterList.value ?: return
        // The filters checked now, flattened from their groups, preselect the dialog, and its
        // result replaces them in the view model.
        FilterPresenterFragment.newInstance(filters, viewModel.checkedFilterList.values.flatten()) {
            viewModel.setCheckedFilters(it)
        }.show(childFragmentManager, FilterPresenterFragment.TAG)
    }

    override fun updateColors() {
        super.updateColors()
        binding.emptyText.setTextColor(ColorManager.color4)
        binding.recommendationTitle.setTextColor(ColorManager.color4)
    }
}
