/*
 * Lists the exhibitors at one floor-plan location and reports the user's choice back to the parent
 * through the fragment result API under REQUEST_KEY. newInstance packs the exhibitor list and the
 * location id into the arguments, and Factory unpacks them into a FragmentViewModel, which
 * survives configuration changes. Tapping a row sends the chosen AccountLight under
 * RESULT_KEY_EXHIBITOR. The route button sends the location id under RESULT_KEY_GET_ROUTE. Both
 * results share one request key, so the listener tells them apart by which key the bundle holds.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentFlorplanSelectStandBinding
import com.teldelor.demo.floorplan.placeDetails.ExhibitorsListAdapter
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.quadarix.core.MPLocation

class FloorPlanSelectStandFragment : BaseColorableFragment() {
    companion object {
        private val TAG = FloorPlanSelectStandFragment::class.java.simpleName
        private val ARG_LOCATION = "$TAG.location"
        private val ARG_LIST = "$TAG.exhibitors.list"

        val REQUEST_KEY = "$TAG.request.key"
        val RESULT_KEY_EXHIBITOR = "$TAG.result.exhibitor.key"
        val ARG_KEY_ROUTE = "$TAG.result.location.key"
        val RESULT_KEY_GET_ROUTE = "$TAG.result.location.origin.key"

        fun newInstance(location: MPLocation, list: List<AccountLight>): FloorPlanSelectStandFragment {
            return FloorPlanSelectStandFragment().apply {
                arguments = bundleOf(
                    ARG_LIST bundleTo arrayListOf<AccountLight>().apply {
                        addAll(list)
                    },
                    ARG_LOCATION bundleTo location.locationId
                )
            }
        }
    }

    class FragmentViewModel(
        val locationId: String?,
        val exhibitors: List<AccountLight>
    ) : ViewModel() {
        /**
         * Skips exhibitors with a null company, so titles can be shorter than exhibitors and its
         * indexes need not match.
         */
        val titles: List<String> = exhibitors.mapNotNull { it.exhibitor.company }
    }

    class Factory(private var arguments: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Missing arguments or a missing list give an empty list, so the fragment shows no
            // rows instead of failing, and locationId may then be null.
            val list = arguments?.getParcelableArrayList<AccountLight>(ARG_LIST) ?: emptyList()
            val locationId = arguments?.getString(ARG_LOCATION)
            val model = FragmentViewModel(locationId, list)
            // Drops the bundle after the first create, so any later create call on this factory
            // builds a model with an empty list and a null id.
            arguments = null
            return if (modelClass.isAssignableFrom(FragmentViewModel::class.java))
                model as T
            else throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * The factory runs only when no stored model exists for this fragment, so the arguments are
     * read once per ViewModel lifetime.
     */
    private val viewModel: FragmentViewModel by viewModels { Factory(arguments) }
    private lateinit var binding: FragmentFlorplanSelectStandBinding

    /**
     * Null when no adapter is attached or it is another type; binding must already be set before
     * this is read.
     */
    private val adapter: ExhibitorsListAdapter? get() = binding.exhibitorsList.adapter as? ExhibitorsListAdapter

    private fun onItemSelect(light: AccountLight) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY_EXHIBITOR bundleTo light))
    }

    private fun onRouteSelect() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY_GET_ROUTE bundleTo viewModel.locationId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlorplanSelectStandBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.exhibitorsList.apply {
            // Image placeholders default to true when the app config is null.
            adapter = ExhibitorsListAdapter(
                viewModel.exhibitors, AppDelegate.getInstance().config?.showImagePlaceholders ?: true
            ) { onItemSelect(viewModel.exhibitors[it]) }

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // A 1 dp rectangle tinted light gray is drawn as the separator between rows.
            divider.setDrawable(ShapeDrawable(RectShape()).apply {
                intrinsicHeight = 1.dpToPx
                colorFilter = PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP)
            })
            addItemDecoration(divider)
            setHasFixedSize(false)
        }


        binding.route.setOnSingleClickListener {
            onRouteSelect()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateColors() {
        super.updateColors()
        // Rebinds every row so visible items pick up the new colors after the base class updates
        // its own.
        adapter?.notifyDataSetChanged()
    }
}
