/*
 * Hosts the 3D plan map view with a route block and a place details card over it, while the state
 * lives in FloorPlanRenlevexViewModel, built from the fragment arguments. Map taps go to
 * selectPlace, which offers the place to the view model as the awaited route point, leaves it a
 * callback that lists the place's exhibitors, and asks for the hall of that stand. The origin and
 * destination fields choose which route point the next tap fills, their texts follow the view
 * model's titles, and start is enabled only while no route target is an empty string.
 */
package com.teldelor.demo.floorplan.floorPlanVisiglobe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentFloorPlanRenlevexBinding
import com.teldelor.demo.databinding.ItemExhibitorTitleBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.floorplan.placeDetails.ExhibitorSlugTitleData
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * The 3D plan of the venue. A tapped place either fills the route point being picked or shows the
 * exhibitors at that place, each opening its profile; the route block picks origin and
 * destination.
 */
class FloorPlanRenlevexFragment : Fragment() {

    /**
     * The factory reads the arguments that newInstance fills under "floor_lan_targets".
     */
    private val viewModel: FloorPlanRenlevexViewModel by viewModels { FloorPlanRenlevexViewModel.Factory(arguments) }
    private lateinit var binding: FragmentFloorPlanRenlevexBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFloorPlanRenlevexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvExhibitors.layoutManager = LinearLayoutManager(view.context)
        binding.mapView.setMapListener(::selectPlace)
        // Opening the route block hides the place details and makes the origin the awaited point.
        binding.llRoute.setOnSingleClickListener {
            binding.cvPlaceDetailsBlock.isVisible = false
            binding.cvDestinationBlock.isVisible = true
            viewModel.setWaitedPointType(FloorPlanRenlevexViewModel.TypePoint.START_POINT)
        }
        binding.etOrigin.setOnClickListener { viewModel.setWaitedPointType(FloorPlanRenlevexViewModel.TypePoint.START_POINT) }
        binding.etDestination.setOnClickListener { viewModel.setWaitedPointType(FloorPlanRenlevexViewModel.TypePoint.END_POINT) }
        // Cancel clears both targets in the view model and hides the route block.
        binding.btnCancel.setOnSingleClickListener {
            viewModel.clearTargets()
            binding.cvDestinationBlock.isVisible = false
        }
        // Start sets the awaited point to NULL, which hides the waiting hint through the observer
        // below.
        binding.btnStart.setOnSingleClickListener { viewModel.setWaitedPointType(FloorPlanRenlevexViewModel.TypePoint.NULL) }
        viewModel.startPointTitle.observe(viewLifecycleOwner) { binding.etOrigin.setText(it) }
        viewModel.endPointTitle.observe(viewLifecycleOwner) { binding.etDestination.setText(it) }
        viewModel.waitedPoint.observe(viewLifecycleOwner) {
            binding.llRouteWaitingHint.isVisible = it != FloorPlanRenlevexViewModel.TypePoint.NULL
            // Rechecked on each change of the awaited point, after a tap may have filled a target.
            binding.btnStart.isEnabled = viewModel.getRouteTargets().none(String::isEmpty)
        }
        // Hands neededTargets back to setExhibitorStandIds once the observers are in place.
        viewModel.setExhibitorStandIds(viewModel.neededTargets)
    }

    /** A place tapped on the plan. */
    fun selectPlace(placeId: String) {
        // The lambda is left to the view model to call; it shows the exhibitors of the tapped
        // place.
        viewModel.setWaitedPoint(placeId) { showPlaceDetails(placeId) }
        viewModel.getSelectedHallByStand(placeId)
    }

    private fun showPlaceDetails(placeId: String) {
        val list = viewModel.findExhibitorsShortDataByStand(placeId).orEmpty()
        // The card is hidden when the place has no exhibitors, and each tap gets a new adapter
        // with that place's list.
        binding.cvPlaceDetailsBlock.isVisible = list.isNotEmpty()
        binding.rvExhibitors.adapter = PlaceExhibitorsAdapter(list)
    }

    private inner class PlaceExhibitorsAdapter(private val list: List<ExhibitorSlugTitleData>) :
        RecyclerView.Adapter<PlaceExhibitorsAdapter.Holder>() {
        inner class Holder(val binding: ItemExhibitorTitleBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemExhibitorTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = list[position]
            // Only the title is shown for each exhibitor; the image area is hidden.
            holder.binding.imageWrap.isVisible = false
            holder.binding.tvExhibitorTitle.text = item.title
            holder.binding.container.setOnSingleClickListener {
                // activity is null once the fragment is detached, and then the tap does nothing; a
                // failed lookup is ignored.
                activity?.let { ExhibitorProfileActivity.showExhibitorProfileBySlug(activity = it, slug = item.slug, onError = {}) }
            }
        }
    }

    companion object {
        fun newInstance(standName: String, sectors: String) = FloorPlanRenlevexFragment().apply {
            // Both values go in one string list under "floor_lan_targets", stand name first and
            // sectors second.
            arguments = bundleOf("floor_lan_targets" to arrayListOf(standName, sectors))
        }
    }
}
