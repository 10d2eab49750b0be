/*
 * Builds the layout in code, a TabLayout above a ViewPager2 that takes the rest of the height, and
 * fills both each time the view model's slidingItems emits. Every emission installs a new pager
 * adapter and attaches a new TabLayoutMediator, so tabs and pages follow the latest list. A
 * pending startPage is matched against SlidingItem.position, not the list index.
 */
package com.teldelor.demo.fragments.sliding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.databinding.ViewpagerTabTextViewBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tabs over a pager, one page per SlidingItem of the view model.
 */
abstract class SlidingFragment : BaseColorableFragment() {

    abstract val slidingViewModel: SlidingViewModel

    private lateinit var tabs: TabLayout
    protected lateinit var pager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        tabs = TabLayout(context)
        // A view created in code has no id, and without one the pager's state could not be saved
        // and matched on restore.
        pager = ViewPager2(context).apply { id = View.generateViewId() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 gives the pager whatever height the tabs leave.
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slidingViewModel.slidingItems.observe(viewLifecycleOwner) { items ->
            pager.adapter = SlidingAdapter(this, items)
            TabLayoutMediator(tabs, pager) { tab, position ->
                // The tab fills its custom view's text1 from its own text.
                tab.setText(items[position].title)
                tab.customView = ViewpagerTabTextViewBinding.inflate(layoutInflater).root
            }.attach()
            // The start page is taken once; later item lists keep the page the user is on.
            slidingViewModel.startPage?.let { page ->
                slidingViewModel.startPage = null
                // For example, items with positions 3, 5 and 7 and a startPage of 5 give index 1;
                // a page number missing from the list leaves the pager where it is.
                val index = items.indexOfFirst { it.position == page }
                if (index >= 0) pager.setCurrentItem(index, false)
            }
        }
    }

    private class SlidingAdapter(
        fragment: Fragment,
        private val items: List<SlidingItem>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = items.size

        /**
         * Pages are built by reflection with no arguments, so each fragmentClass needs an
         * accessible no-argument constructor, or newInstance throws.
         */
        override fun createFragment(position: Int): Fragment =
            items[position].fragmentClass.getDeclaredConstructor().newInstance()
    }
}
