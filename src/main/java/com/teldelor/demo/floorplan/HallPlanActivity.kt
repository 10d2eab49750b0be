/*
 * Pages through the halls that the stored stands belong to, one HallPlanItemContainer per hall,
 * each carrying the same floor-plan HTML and the sectors from the intent. onCreate wires the pager
 * and reads the extras, then loads all stands from Room off the main thread, builds the sorted,
 * distinct hall list and hands it to the adapter. The adapter calls back once its pages are in, so
 * the pager jumps to the requested hall. A tap on a stand replaces that hall's selected sectors
 * and pushes the whole list again.
 */
package com.teldelor.demo.floorplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ActivityFloorPlanBinding
import com.teldelor.demo.tools.db.entity.helpers.HallDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The hall plan: one page per hall of the event's stands, each drawn from the event's floor plan
 * page (FloorPlanInfoHelper). Previous and next step through the halls; the sectors handed in are
 * marked, and a stand tapped on a page becomes that hall's marked sector.
 */
class HallPlanActivity : BaseActivity(), HallPlanHandler {

    private lateinit var binding: ActivityFloorPlanBinding
    /**
     * Created as a field, so it already exists when onCreate attaches it; the last lambda is the
     * adapter's call once its pages are in.
     */
    private val adapter = HallPlanAdapter(null, ::onStandSelect) { openTargetHall() }
    private var halls: List<HallPlanItemContainer> = emptyList()
    private var targetHall: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_floor_plan)
        binding.handler = this
        setSupportActionBar(binding.toolbar)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showTitle(position)
        })
        // getLongExtra gives 0 when the extra is missing, so targetHall is never null here; an id
        // matching no hall falls back to the first page in openTargetHall.
        targetHall = intent.getLongExtra(ARG_HALL_ID, 0)
        val sectors = intent.getLongArrayExtra(ARG_SECTORS)?.toList().orEmpty()
        lifecycleScope.launch {
            val stands = withContext(Dispatchers.IO) { AppDelegate.instance.dbRoom.exhibitorDao().allStands() }
            val html = EPApplication.floorPlanInfoHelper.html.orEmpty()
            // Example: stands in halls 3, 1 and 3, plus one without a hall, give two pages, hall 1
            // then hall 3.
            halls = stands.mapNotNull { it.hall }.distinct().sorted()
                .map { HallPlanItemContainer(HallDetail(HallDetail.Hall(it)), html, sectors) }
            adapter.update(halls)
            binding.progressBar.isVisible = false
        }
    }

    /** Once the halls are in the pager, it opens on the hall asked for (the first one if that is not among them). */
    private fun openTargetHall() {
        val hall = targetHall ?: return
        // Cleared so later calls from the adapter leave the pager where the user has moved it.
        targetHall = null
        // indexOfFirst gives -1 for an unknown hall, which coerceAtLeast turns into the first
        // page.
        val position = halls.indexOfFirst { it.hall.hall.id == hall }.coerceAtLeast(0)
        binding.viewPager.setCurrentItem(position, false)
        showTitle(position)
    }

    private fun showTitle(position: Int) {
        // The title is the hall id as text; a position outside the list leaves the title
        // unchanged.
        halls.getOrNull(position)?.let { binding.pageTitleSwitcher.setText(it.hall.hall.id.toString()) }
    }

    override fun onPrevious(view: View) {
        // On the first page this asks for -1, which ViewPager2 clamps to 0; onNext is clamped the
        // same way on the last page.
        binding.viewPager.currentItem -= 1
    }

    override fun onNext(view: View) {
        binding.viewPager.currentItem += 1
    }

    private fun onStandSelect(item: HallPlanItemContainer, standId: Long) {
        // Only the tapped hall's container is replaced, with this stand as its sole selection; the
        // other halls keep theirs.
        halls = halls.map { if (it.hall == item.hall) it.copy(selectedSectors = listOf(standId)) else it }
        adapter.update(halls)
    }

    companion object {
        private val ARG_HALL_ID = "${HallPlanActivity::class.java.simpleName}.hall.id"
        private val ARG_SECTORS = "${HallPlanActivity::class.java.simpleName}.sectors"

        fun intent(context: Context, hallId: Long, sectors: List<Long>) = Intent(context, HallPlanActivity::class.java)
            .putExtra(ARG_HALL_ID, hallId)
            .putExtra(ARG_SECTORS, sectors.toLongArray())
    }
}
