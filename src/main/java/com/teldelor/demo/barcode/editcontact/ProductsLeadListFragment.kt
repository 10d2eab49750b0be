/*
 * Shows a lead's products, choosing the source flow from the editable argument: every product of
 * the exhibitor, or only the checked ones, both from the EditContactViewModel shared with the
 * activity. The flow is collected only while the view is at least STARTED, and each emission
 * replaces the adapter's whole list. At bind time each row reads its check state from the view
 * model's checked ids, and a tap passes the item to updateCheckedProduct. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.teldelor.demo.barcode.editcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ProductsLeadFragmentBinding
import com.teldelor.demo.databinding.ProductsListItemSimpleBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.ProductCheckDbModel
import com.teldelor.demo.tools.extension.setHtml
import kotlinx.coroutines.launch

/**
 * The products of the lead: every product of the user's exhibitor with its check when editable,
 * otherwise only the checked ones. Checks go to the contact screen's view model.
 */
class ProductsLeadListFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment and the contact screen read and change the same
     * checked products.
     */
    private val viewModel: EditContactViewModel by activityViewModels()
    private var binding: ProductsLeadFragmentBinding? = null
    /**
     * Read from the arguments on every access; a fragment without arguments, i.e. one not built by
     * newInstance, is read-only.
     */
    private val editable: Boolean get() = arguments?.getBoolean(ARG_EDITABLE) ?: false
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProductsLeadFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.listView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ProductsLeadListFragment.adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and runs
            // the block again, choosing the flow afresh, when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (if (editable) viewModel.getProducts() else viewModel.getProductsChecked()).collect {
                    // A null emission is shown as an empty list.
                    adapter.update(it.orEmpty())
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropped so the fragment, which can outlive its view on the back stack, does not keep the
        // destroyed views.
        binding = null
        super.onDestroyView()
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        private var items: List<FilterItemWrapper<ProductCheckDbModel>> = emptyList()

        inner class Holder(val binding: ProductsListItemSimpleBinding) : RecyclerView.ViewHolder(binding.root)

        fun update(list: List<FilterItemWrapper<ProductCheckDbModel>>) {
            items = list
            // The whole list is replaced without diffing, so every visible row is bound again.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ProductsListItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position].item
            with(holder.binding) {
                name.setHtml(item.product.title)
                description.setHtml(item.product.description)
                checkButton.isVisible = editable
                // The state comes from the view model's checked ids, not from the item, so it
                // changes on screen only when the row is bound again.
                checkButton.isSelected = viewModel.getCheckedProducts().contains(item.product.id)
                checkButton.setOnClickListener { viewModel.updateCheckedProduct(item) }
            }
        }
    }

    companion object {
        private const val ARG_EDITABLE = "ProductsLeadListFragment.editable"

        /**
         * The only place that sets ARG_EDITABLE.
         */
        fun newInstance(editable: Boolean) = ProductsLeadListFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_EDITABLE, editable) }
        }
    }
}
