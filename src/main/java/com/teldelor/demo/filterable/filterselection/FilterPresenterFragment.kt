/*
 * Shows the filter rows as a dialog list and passes the rows checked in it to a callback when
 * confirm is pressed. newInstance keeps the rows, the already checked rows and the callback in
 * plain fields, and onCreateView hands them to FilterAdapter together with six colours. The
 * layout's handler is this fragment, so the confirm button lands in onConfirm, which reads the
 * adapter's checked list, passes it on and closes the dialog.
 */
package com.teldelor.demo.filterable.filterselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.databinding.FragmentFilterPresenterBinding
import com.teldelor.demo.tools.ColorManager

/**
 * The filter selection of a list: the filter rows with the checked ones marked; the confirm
 * button hands the checked rows back.
 */
class FilterPresenterFragment : DialogFragment(), FilterPresentInteraction {

    companion object {
        val TAG: String = FilterPresenterFragment::class.java.simpleName

        fun newInstance(
            filters: List<FilterModel>,
            checked: List<FilterModel>,
            onConfirm: (List<FilterModel>) -> Unit,
        ) = FilterPresenterFragment().apply {
            this.filters = filters
            this.checked = checked
            this.onConfirmed = onConfirm
        }
    }

    /**
     * Held only in memory, not in the arguments bundle, so newInstance is the only way they get
     * set.
     */
    private var filters: List<FilterModel> = emptyList()
    private var checked: List<FilterModel> = emptyList()
    private var onConfirmed: ((List<FilterModel>) -> Unit)? = null
    private var adapter: FilterAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFilterPresenterBinding.inflate(inflater, container, false)
        // A recreated dialog has lost its filters and callback, so it closes.
        if (onConfirmed == null) dismissAllowingStateLoss()
        // Six colours from ColorManager, handed to the adapter together with the rows.
        val colors = listOf(
            ColorManager.color1, ColorManager.color2, ColorManager.color3,
            ColorManager.color4, ColorManager.color5, ColorManager.color6
        )
        adapter = FilterAdapter(filters, checked, colors)
        binding.listView.layoutManager = LinearLayoutManager(inflater.context)
        binding.listView.adapter = adapter
        binding.progress.isVisible = false
        // Data binding sends the layout's confirm click to onConfirm through this handler.
        binding.setHandler(this)
        return binding.root
    }

    override fun onConfirm(view: View) {
        // Before the view exists there is no adapter, so the callback is skipped, but the dialog
        // still closes.
        adapter?.let { onConfirmed?.invoke(it.checked) }
        dismiss()
    }
}
