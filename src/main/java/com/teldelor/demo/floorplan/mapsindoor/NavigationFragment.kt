/*
 * Shows a route one leg per page in a swipeable pager, with back and next arrows plus total
 * distance and time text. The route given to newInstance sits in a field until the view-model
 * factory copies it into FragmentViewModel, which the view then reads. Each page change reports
 * the leg index to the parent fragment and hides whichever arrow would step past either end. A
 * holder can call updateState to move the arrows between plain start/end gravity and vertically
 * centred positions as its bottom sheet collapses or expands.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentMapsNavigationBinding
import com.teldelor.libraries.utils.extension.setHidden
import com.quadarix.core.MPRoute
import com.quadarix.core.MPRouteLeg
import java.util.concurrent.TimeUnit

class NavigationFragment : Fragment(), NavigationInteractionInterface {
    companion object {
        private val TAG = NavigationFragment::class.java.simpleName

        val REQUEST_KEY = TAG + ".request.key"
        val RESULT_KEY = TAG + ".result.key"

        fun newInstance(route: MPRoute?): NavigationFragment {
            val fragment = NavigationFragment()
            // The route goes into a field, not the arguments bundle, so it must be set before
            // viewModel is first read.
            fragment.mRouteParam = route
            return fragment
        }
    }


    private lateinit var binding: FragmentMapsNavigationBinding
    private var mRouteParam: MPRoute? = null
    /**
     * The factory runs only when no FragmentViewModel exists yet in this fragment's store, so
     * after that the stored route is used and mRouteParam is no longer read.
     */
    private val viewModel by viewModels<FragmentViewModel> { Factory(mRouteParam) }
    /**
     * Null when the parent fragment does not implement FloorPlanMIInterface; page changes are then
     * not reported.
     */
    private val routeListener: FloorPlanMIInterface? get() = parentFragment as? FloorPlanMIInterface


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapsNavigationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Instantiate a ViewPager2 and a PagerAdapter.
        val route = viewModel.route
        // Zero when the route or its legs are null, giving an empty pager with both arrows hidden.
        val legsCount = route?.legs?.size ?: 0

        val pagerAdapter = RouteCollectionAdapter(this, route?.legs ?: listOf())
        val viewPager = binding.viewPager.apply { adapter = pagerAdapter }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                routeListener?.setRouteLegIndex(position)
                binding.arrowBack.setHidden(position == 0, false)
                // With 3 legs, next hides at position 2; with 0 legs the bound is -1, so next
                // stays hidden.
                binding.arrowNext.setHidden(position >= legsCount - 1, false)
            }
        })

        (viewPager.currentItem).let {
            // Sets arrow visibility for the starting page without waiting for a page-selected
            // event.
            binding.arrowBack.setHidden(it == 0, false)
            binding.arrowNext.setHidden(it >= legsCount - 1, false)
        }

        binding.arrowNext.setOnClickListener { viewPager.setCurrentItem(viewPager.currentItem + 1, true) }
        binding.arrowBack.setOnClickListener { viewPager.setCurrentItem(viewPager.currentItem - 1, true) }


        // Falls back to "?" when there is no route.
        val distanceString = viewModel.route?.distance?.toString() ?: "?"
        val distanceText = getString(R.string.route_distance, distanceString)
        binding.distanceTxt.text = distanceText


        val timeText = viewModel.route?.let {
            val sec = it.duration.toLong()
            // Conversion truncates: 150 s gives 2 minutes, while 59 s gives 0 and takes the
            // seconds branch below.
            val minutes = TimeUnit.MINUTES.convert(sec, TimeUnit.SECONDS)
            when {
                minutes > 0 -> getString(R.string.route_time_minutes_format, "$minutes")
                else -> getString(R.string.route_time_seconds_format, "${TimeUnit.SECONDS.convert(sec, TimeUnit.SECONDS)}")
            }
        } ?: getString(R.string.route_time_undefined)
        binding.infoTxt.text = timeText
    }


    /**
     * Only Collapsed and Expanded change anything; every other state leaves the arrows where they
     * are.
     */
    override fun updateState(state: BottomSheetState) {
        when (state) {
            BottomSheetState.Collapsed -> {
                (binding.arrowBack.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
                    layoutParams.gravity = Gravity.START
                    // Assigning the params back makes the view lay out again; changing gravity on
                    // the object alone would not.
                    binding.arrowBack.layoutParams = layoutParams
                }
                (binding.arrowNext.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
                    layoutParams.gravity = Gravity.END
                    binding.arrowNext.layoutParams = layoutParams
                }
            }
            BottomSheetState.Expanded -> {
                (binding.arrowBack.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
                    layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    binding.arrowBack.layoutParams = layoutParams
                }
                (binding.arrowNext.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
                    layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    binding.arrowNext.layoutParams = layoutParams
                }
            }
            else -> {}
        }
    }


    /**
     * Keeps the route in the fragment's view-model store so later reads of viewModel return the
     * same route.
     */
    class FragmentViewModel(val route: MPRoute?) : ViewModel()


    class Factory(private var route: MPRoute?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                // Builds FragmentViewModel from the captured route; any other class throws
                // IllegalArgumentException.
                modelClass.isAssignableFrom(FragmentViewModel::class.java) -> FragmentViewModel(route) as T
                else -> throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }


    /**
     * One page per leg: the item count equals legs.size and each page is a RouteLegFragment built
     * from that leg.
     */
    class RouteCollectionAdapter(fragment: Fragment, private val legs: List<MPRouteLeg>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = legs.size

        override fun createFragment(position: Int): Fragment = RouteLegFragment.newInstance(legs[position])
    }
}
