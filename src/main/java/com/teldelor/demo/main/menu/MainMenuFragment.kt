/*
 * Fills the drawer list from MainViewModel, which is shared with the host activity. Its menuItems
 * flow is collected while the view is started and submitted to a ListAdapter that diffs with
 * MenuItemDiff. The type of each container's menu decides whether it becomes a section header, a
 * menu row with selection and badge, or a divider. A tap calls selectMenu with the item and no
 * bundle.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.teldelor.demo.databinding.DrawerHeaderItemBinding
import com.teldelor.demo.databinding.DrawerItemBinding
import com.teldelor.demo.databinding.FragmentMainMenuBinding
import com.teldelor.demo.databinding.MenuListDividerBinding
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.MainViewModel
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.Section
import com.teldelor.libraries.utils.extension.fromHtml
import kotlinx.coroutines.launch

/**
 * The drawer of the main screen: section headers and menu items as the view model lays them out.
 * A tapped item is selected through the view model.
 */
class MainMenuFragment : Fragment() {

    /**
     * The factory casts the activity to MainActivity, so hosting this fragment in any other
     * activity throws.
     */
    private val viewModel by activityViewModels<MainViewModel> { MainViewModel.ViewModelFactory(requireActivity() as MainActivity) }
    /**
     * Nullable and cleared in onDestroyView, so the fragment keeps no views of a destroyed layout.
     */
    private var binding: FragmentMainMenuBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMainMenuBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DrawerAdapter { viewModel.selectMenu(it, null) }
        binding?.menuList?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops when the view falls below STARTED and begins again on the next
                // start.
                viewModel.menuItems.collect { adapter.submitList(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private class DrawerAdapter(private val onClick: (ApplicationMenuItemBase) -> Unit) :
        ListAdapter<MenuItemContainer, DrawerAdapter.Holder>(MenuItemDiff) {

        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Checked in order, Section first and then ApplicationMenuItemBase; anything else,
         * including null, becomes a divider.
         */
        override fun getItemViewType(position: Int) = when (getItem(position).menu) {
            is Section -> TYPE_SECTION
            is ApplicationMenuItemBase -> TYPE_ITEM
            else -> TYPE_DIVIDER
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(when (viewType) {
                TYPE_SECTION -> DrawerHeaderItemBinding.inflate(inflater, parent, false)
                TYPE_ITEM -> DrawerItemBinding.inflate(inflater, parent, false)
                else -> MenuListDividerBinding.inflate(inflater, parent, false)
            })
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            val menu = item.menu
            // The binding class, chosen in onCreateViewHolder from the view type, picks the
            // branch; divider rows bind nothing.
            when (val binding = holder.binding) {
                is DrawerHeaderItemBinding -> binding.titleMenuSection.text = (menu as Section).title?.let { fromHtml(it) }
                is DrawerItemBinding -> {
                    // A cast for the compiler only, since the view type already fixed the menu's
                    // class.
                    menu as ApplicationMenuItemBase
                    binding.titleMenu.text = menu.title?.let { fromHtml(it) }
                    binding.llContainer.isSelected = item.selected
                    // The badge shows only for counts above 0, but its text is set even when
                    // hidden.
                    binding.badgeContainer.visibility = if (item.badge > 0) View.VISIBLE else View.GONE
                    binding.badgeText.text = item.badge.toString()
                    // The listener is set again on each bind, so a recycled row reports the menu
                    // it now shows.
                    binding.root.setOnClickListener { onClick(menu) }
                }
            }
        }

        companion object {
            private const val TYPE_SECTION = 0
            private const val TYPE_ITEM = 1
            private const val TYPE_DIVIDER = 2
        }
    }
}
