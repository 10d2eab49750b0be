/*
 * Shows a searchable list of contacts and, when one is picked, opens a chat with that account and
 * closes this screen. The view model's presentItems drives the list. A progress bar shows while
 * the value is null. The first non-null list creates the adapter, and later lists update it. The
 * toolbar SearchView sends each text change to viewModel.search and sends null when closed, and
 * its text is restored from viewModel.searchText whenever the menu is built.
 */
package com.teldelor.demo.messages

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityContactsChatBinding
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTintColor

class ContactsChatActivity : BaseCheckAuthActivity(), SearchView.OnQueryTextListener {
    private val viewModel: ContactsChatViewModel by viewModels()
    private val binding: ActivityContactsChatBinding by activityBinding(R.layout.activity_contacts_chat)
    private var searchView: SearchView? = null
    /**
     * Read from the RecyclerView each time, so this is null until the first non-null list has
     * installed the adapter.
     */
    private val adapter: ChatContactsAdapter?
        get() = binding.listView.adapter as? ChatContactsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.contacts)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ShapeDrawable()
        // DividerItemDecoration sizes each divider by the drawable's intrinsic height, so setting
        // it here gives a one-dp line at any screen density.
        val height = 1.dpToPx
        dividerDrawable.intrinsicHeight = height
        dividerDrawable.paint.setColor(Color.parseColor("#c7c7c7"))
        dividerItemDecoration.setDrawable(dividerDrawable)
        binding.listView.addItemDecoration(dividerItemDecoration)

        viewModel.presentItems.observe(this) { items ->
            binding.progressBar.setHidden(items != null)
            if (items != null) {
                // Reuse the existing adapter, otherwise create one on first load
                adapter?.update(items) ?: run {
                    // Placeholders default to on when there is no config or the flag is unset.
                    val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders ?: true
                    binding.listView.adapter = ChatContactsAdapter(items, showPlaceholder) { onItemDetail(it.person) }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchItem: MenuItem? = menu.add(Menu.NONE, R.id.searchMenuItem, Menu.NONE, "Search")
        searchItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        // The SearchView is built once and kept, so menu rebuilds reuse it and its listeners are
        // attached only once.
        if (searchView == null) {
            searchView = SearchView(this).also {
                it.maxWidth = Int.MAX_VALUE
                it.setTintColor(ColorManager.color3)
                it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.search(newText)
                        return false
                    }
                })
                // Returning false lets SearchView carry out its default close behaviour after the
                // search is cleared.
                it.setOnCloseListener {
                    viewModel.search(null)
                    false
                }
            }
        }
        // Posted so the restored text is applied once the view has been laid out; passing false
        // sets the text without submitting it.
        searchView?.post {
            searchView?.setQuery(viewModel.searchText, false)
        }
        searchItem?.actionView = searchView
        searchItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    fun onItemDetail(model: Account) {
        // The chat is started before finish(), so this picker leaves the back stack and back
        // returns past it.
        with(MessagesListActivity) { startChatAccount(model) }
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * Returning false leaves submit handling to the SearchView's default behaviour.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // A search runs only when the text differs from the stored searchText, so restoring the
        // same text does not repeat the query.
        if (newText != viewModel.searchText) {
            viewModel.search(newText)
        }
        return false
    }

    companion object {
        private val TAG = ContactsChatActivity::class.java.simpleName
    }
}
