/*
 * Shows a list of document entries passed in the fragment arguments and opens the chosen entry's
 * URL in another app. The view model is built from the ARGUMENT list and exposes it as LiveData.
 * onViewCreated installs an empty adapter, and the observer then pushes each emitted list into it
 * through AsyncDiffUtil. A row tap goes from the holder's position through the adapter's current
 * list to openBrowser, which fires an ACTION_VIEW intent. binding is assigned in onCreateView, so
 * it must run before onViewCreated or getAdapter.
 */
package com.teldelor.demo.documents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DocumentListItemBinding
import com.teldelor.demo.databinding.FragmentDocumentsListBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.models.menu.DocumentMenuDescription
import com.teldelor.demo.tools.MimeResourcesHandler
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

class DocumentLinkFragment: BaseColorableFragment() {
    private lateinit var binding: FragmentDocumentsListBinding
    companion object {
        private val TAG = DocumentLinkFragment::class.java.name
        /**
         * Key under which the caller stores a parcelable ArrayList of DocumentMenuDescription in
         * the fragment arguments; the view model factory reads it.
         */
        val ARGUMENT = "$TAG.argument"
    }

    private val viewModel: DocumentsListViewModel by viewModels { DocumentsListViewModel.ViewModelFactory(this) }

    // - Adapter

    class ViewHolder(private val binding: DocumentListItemBinding, onItemSelect: (Int) -> Unit): RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at click time, not at bind time, so it stays correct after
            // items move; NO_POSITION, as during a removal, is ignored.
            itemView.setOnSingleClickListener {
                absoluteAdapterPosition
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?.let(onItemSelect)
            }
        }

        fun bind(item: DocumentMenuDescription) {
            with(binding) {
                // Cleared first so a recycled row whose item has no docUrl does not keep the
                // previous item's icon.
                icon.setImageDrawable(null)
                item.docUrl?.let {
                    icon.setImageResource(MimeResourcesHandler.mimeIconForUrl(it))
                }
                title.setHtml(item.name)
            }
        }
    }

    class DocListAdapter(list: List<DocumentMenuDescription>?, private val onItemSelect: (DocumentMenuDescription) -> Unit): RecyclerView.Adapter<ViewHolder>() {
        private val items = AsyncDiffUtil(this, list, object : DiffUtil.ItemCallback<DocumentMenuDescription>() {
            override fun areItemsTheSame(
                oldItem: DocumentMenuDescription,
                newItem: DocumentMenuDescription
            ) = true

            override fun areContentsTheSame(
                oldItem: DocumentMenuDescription,
                newItem: DocumentMenuDescription
            ) = true
        })

        /**
         * Counts whatever list AsyncDiffUtil currently holds, which is empty until the first
         * updateItems when the adapter is built with null.
         */
        override fun getItemCount() = items.current.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                holder.bind(items.current[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DocumentListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> ViewHolder(binding) { pos ->  onItemSelect(items.current[pos]) } }

        fun updateItems(list: List<DocumentMenuDescription>) {
            items.update(list)
        }
    }

    // - Inner

    private fun getAdapter() = binding.listView.adapter as? DocListAdapter

    private fun openBrowser(description: DocumentMenuDescription) {
       // Each null step ends the chain silently: no URL, or a null parse result, opens nothing.
       description.docUrl
           ?.let { Uri.parse(it) }
           ?.let { uri ->
                Intent(Intent.ACTION_VIEW, uri)
            }
           ?.let {
               val context = context
               // context is null once the fragment is detached; resolveActivity returning null
               // means no app handles the URI, so startActivity, which would throw
               // ActivityNotFoundException, is skipped.
               if (context != null && it.resolveActivity(context.packageManager) != null) {
                   context.startActivity(it)
               }
           }
    }

    // - Override

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentsListBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the opened app.
        AppDelegate.getInstance().analyticManager.sendTimingAnalytic("documents_list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Starts with no items; the observer below supplies the list.
            listView.adapter = DocListAdapter(null) { openBrowser(it) }
        }
        viewModel.list.observe(viewLifecycleOwner) {
            it?.let { list -> getAdapter()?.updateItems(list) }
            // The argument is false only for a non-null empty list, so the empty text is shown
            // only then and not while the value is null.
            binding.emptyText.setHidden(!(it != null && it.isEmpty()))
        }
    }
}
