/*
 * Shows the activity-scoped MainViewModel's nav bar items as one row of equal-width buttons and
 * forwards each tap to the host activity. onViewCreated wires a BarAdapter into a
 * GridLayoutManager, then collects navBarMenuItems while the view is started. Each emission sets
 * the column count to the list size and submits the list. MenuItemDiff decides which rows the
 * adapter rebinds. The binding exists only between onCreateView and onDestroyView.
 */
package com.teldelor.demo.main.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentMenuBottomBinding
import com.teldelor.demo.databinding.MenuBarItemBinding
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.MainViewModel
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import com.teldelor.libraries.utils.extension.fromHtml
import kotlinx.coroutines.launch

/**
 * The bottom bar of the main screen: the view model's nav bar items, the hamburger last.
 * A tap goes to the activity, which opens the drawer or selects the item.
 */
class MenuBottomFragment : Fragment() {

    /**
     * Implemented by the host activity; if the activity does not implement it, taps are dropped
     * because the adapter's callback uses a safe cast.
     */
    interface MenuBarInteraction {
        fun onSelectBottomBarMenu(item: MenuItemContainer)
    }

    /**
     * Shared with the activity through activityViewModels; the factory casts requireActivity() to
     * MainActivity, so reading the view model from any other host throws ClassCastException.
     */
    private val viewModel by activityViewModels<MainViewModel> { MainViewModel.ViewModelFactory(requireActivity() as MainActivity) }
    /**
     * Nullable so that onDestroyView can drop it and the fragment does not hold views after they
     * are destroyed.
     */
    private var binding: FragmentMenuBottomBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMenuBottomBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BarAdapter { (activity as? MenuBarInteraction)?.onSelectBottomBarMenu(it) }
        // Starts with one column; each emission of the item list replaces the span count.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding?.menuListView?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        // repeatOnLifecycle starts the collection each time the view reaches STARTED and cancels
        // it on STOP, so a hidden bar does not consume updates.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navBarMenuItems.collect {
                    // One column a button, so the bar is shared out evenly.
                    layoutManager.spanCount = it.size.coerceAtLeast(1)
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private class BarAdapter(private val onClick: (MenuItemContainer) -> Unit) :
        ListAdapter<MenuItemContainer, BarAdapter.Holder>(MenuItemDiff) {

        class Holder(val binding: MenuBarItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MenuBarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.binding.apply {
                when (val menu = item.menu) {
                    is ApplicationMenuSystemHamburger -> {
                        iconButton.setText(R.string.drawer_menu)
                        iconButton.setIconResource(android.R.drawable.ic_menu_more)
                    }
                    is ApplicationMenuItemBase -> {
                        // Clears any icon left by a recycled holder that last showed the
                        // hamburger, so a titled item shows text only.
                        iconButton.icon = null
                        iconButton.text = menu.title?.let { fromHtml(it) }
                    }
                }
                iconButton.isSelected = item.selected
                // The badge container appears only for a positive count; its text is still set at
                // 0, but the view stays hidden.
                badgeContainer.visibility = if (item.badge > 0) View.VISIBLE else View.GONE
                badgeText.text = item.badge.toString()
                // The listener captures the item of this bind, so a recycled holder reports the
                // item it currently shows.
                iconButton.setOnClickListener { onClick(item) }
            }
        }
    }
}

/**
 * Rows are the same when they show the same menu entry; their contents when all fields match.
 */
internal object MenuItemDiff : DiffUtil.ItemCallback<MenuItemContainer>() {
    /**
     * Identity is the menu entry alone, so a change of selection, colour or badge updates the row
     * in place instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: MenuItemContainer, newItem: MenuItemContainer) = oldItem.menu == newItem.menu
    /**
     * Data class equality compares menu, color, selected and badge, so a change to any of them
     * rebinds the row.
     */
    override fun areContentsTheSame(oldItem: MenuItemContainer, newItem: MenuItemContainer) = oldItem == newItem
}
