/*
 * Runs two view models in one dialog. ContactsChatViewModel supplies the searchable contact list.
 * CreateGroupChatViewModel holds the title through data binding and the set of ticked member ids.
 * Typing in the search field refilters the list, and each tick adds or removes an account id in
 * members. The created event either closes the dialog or marks the title field as required.
 */
package com.teldelor.demo.messages.dialogs.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.CreateGroupChatContactListItemBinding
import com.teldelor.demo.databinding.DialogCreateGroupChatBinding
import com.teldelor.demo.messages.ContactsChatViewModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * Creates a group chat with the typed title and the contacts ticked in the list (searched by name
 * or company); an empty title is refused on the title field.
 */
class CreateGroupChatDialog : DialogFragment() {

    private val viewModel: CreateGroupChatViewModel by viewModels()
    /**
     * This view model is scoped to the dialog, so the search state and the loaded list live only
     * as long as the dialog does.
     */
    private val contacts: ContactsChatViewModel by viewModels()
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCreateGroupChatBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.closeButton.setOnSingleClickListener { dismiss() }
        // A null editable is passed on as a null search, which shows every contact.
        binding.searchEditText.doAfterTextChanged { contacts.search(it?.toString()) }
        binding.list.layoutManager = LinearLayoutManager(inflater.context)
        binding.list.adapter = adapter
        contacts.presentItems.observe(viewLifecycleOwner) { items ->
            binding.progress.setHidden(items != null)
            adapter.update(items.orEmpty())
        }
        viewModel.created.observe(viewLifecycleOwner) { event ->
            when (event.infoOrNull) {
                true -> dismiss()
                false -> binding.chatTitleLayout.error = getString(R.string.required_field)
                null -> {}
            }
        }
        return binding.root
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        private var items: List<ContactsChatViewModel.ContactItem> = emptyList()
        /**
         * Read once when the adapter is created; with no config, placeholders are shown.
         */
        private val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true

        inner class Holder(val binding: CreateGroupChatContactListItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun update(list: List<ContactsChatViewModel.ContactItem>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CreateGroupChatContactListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, index: Int) {
            val account = items[index].person
            with(holder.binding) {
                title.setHtml(account.title)
                company.setHtml(account.account.company)
                position.setHtml(account.account.position)
                logoImage.setImageSource(account, showPlaceholder)
                // The tick state is set on every bind, so a recycled row shows the tick of its
                // current contact, not the previous one.
                checkWrap.isChecked = account.id in viewModel.members
                // A checkable button turns itself on or off before its listener runs.
                checkWrap.setOnClickListener {
                    // members lives in the view model, so ticks survive scrolling and rebinding.
                    // Because it is a set, ticking twice never stores an id twice.
                    if (checkWrap.isChecked) viewModel.members += account.id else viewModel.members -= account.id
                }
                // A tap anywhere on the row goes through checkWrap's own click, so the toggle and
                // the members update stay on one path.
                root.setOnClickListener { checkWrap.performClick() }
            }
        }
    }
}
