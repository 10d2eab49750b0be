/*
 * Shows a searchable list of matched accounts and opens an exhibitor, contact or speaker profile
 * for the tapped one. The start function stores a copy of the list in DataHolder and then launches
 * the screen. The view model publishes presented items as LiveData: the first non-null value
 * builds the adapter, and later values are passed to its update method. The search view sends
 * every text change to the view model and restores the saved query whenever the menu is rebuilt. A
 * color refresh retints the search view and rebinds the list.
 */
package com.teldelor.demo.matching.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity.Companion.showProfile
import com.teldelor.demo.databinding.ActivityMatchingListBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setTintColor

class MatchingListActivity : BaseCheckAuthActivity() {
  private val viewModel: MatchingListViewModel by viewModels { MatchingListViewModel.ViewModelFactory() }
  private val binding by activityBinding<ActivityMatchingListBinding>(R.layout.activity_matching_list)
  /**
   * Read from the RecyclerView each time, so it stays null until the first non-null emission
   * installs an adapter; that null is the "not built yet" test below.
   */
  private val adapter: MatchingListAdapter? get() = binding.matchingList.adapter as? MatchingListAdapter
  private var searchView: SearchView? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.lifecycleOwner = this
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = getString(R.string.mymatches_activity_title)
    // The spinner stays visible until the view model emits its first non-null value.
    binding.matchingProgressBar.setHidden(false)
    binding.matchingList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))
    viewModel.presented.observe(this) {
      if (it != null) {
        binding.matchingProgressBar.setHidden(true)
        if (adapter == null) {
          val config = AppDelegate.instance.config
          binding.matchingList.adapter = MatchingListAdapter(
            it,
            config?.showImagePlaceholders ?: true,
            ::onMatchingItemSelect,
            {
              val account = it.account
              // Flips the current favorite flag; the completion callback ignores both of its
              // arguments.
              account.changeFavorite(!account.isFavorite, AppDelegate.instance.updateRepository) { _, _ -> }
            }
          )
        } else {
          adapter?.update(it)
        }
        // If items is null, the list is shown and the empty text hidden; if items is an empty
        // list, the reverse applies.
        binding.matchingList.setHidden(viewModel.items?.isEmpty() ?: false)
        binding.matchingEmptyText.setHidden(!(viewModel.items?.isEmpty() ?: true))
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val menuItem = menu.add(0, R.id.searchMenuItem, 0, "Search")
    menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    // The SearchView is created once and reused when the menu is rebuilt, so its listeners are
    // attached only once.
    if (searchView == null) {
      searchView = SearchView(this).apply {
        maxWidth = Int.MAX_VALUE
        setTintColor(ColorManager.color3)

        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
          override fun onQueryTextSubmit(query: String): Boolean = false
          override fun onQueryTextChange(newText: String): Boolean {
            viewModel.search(newText)
            return false
          }
        })

        // Passing null clears the search; returning false keeps SearchView's default close
        // behavior.
        setOnCloseListener {
          viewModel.search(null)
          false
        }
      }
    }

    // Posting delays the restore until the view is attached. setQuery with submit false still
    // fires onQueryTextChange, which repeats the same search.
    searchView?.post {
      searchView?.setQuery(viewModel.searchText, false)
    }
    menuItem?.actionView = searchView
    menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // Up navigates back only when the is_hierarchy extra set by start is present; otherwise
        // the press is consumed and nothing happens.
        if (intent.getBooleanExtra("is_hierarchy", false)) onBackPressed()
        return true
      }
      else -> {}
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    AppDelegate.instance.analyticManager.sendTimingAnalytic("matchmaking_list")
  }

  override fun updateColors() {
    super.updateColors()
    searchView?.setTintColor(ColorManager.color3)
    adapter?.notifyDataSetChanged()
  }

  private fun onMatchingItemSelect(item: BMAccount) {
    val account = item.account
    when {
      // Order matters here: an owner who is also a speaker opens the exhibitor profile. Accounts
      // that are neither speaker nor moderator open the contact profile.
      account.account.exhibitorRole == ExhibitorRole.Owner -> {
        ExhibitorProfileActivity.showExhibitorProfile(this, account)
      }
      !account.account.isSpeaker && !account.account.isModerator -> {
        showProfile(account, false)
      }
      else -> {
        SpeakerProfileActivity.startSpeakerProfile(this, account, null, account.account.isModerator)
      }
    }
  }

  /**
   * An enum with a single constant acts as a process-wide holder for the list being passed to this
   * screen.
   */
  enum class DataHolder {
    Instance;

    private var filtersList: List<BMAccount>? = null

    companion object {
      // Evaluated on each access so it reflects the currently stored list
      val hasData: Boolean get() = !Instance.filtersList.isNullOrEmpty()

      fun setData(value: List<BMAccount>?) {
        Log.d(TAG, "setData: $value")
        Instance.filtersList = value
      }

      // Returns the stored list once and clears it
      fun getData(): List<BMAccount>? {
        Log.d(TAG, "getData: ${Instance.filtersList}")
        val data = Instance.filtersList
        Instance.filtersList = null
        return data
      }
    }
  }

  companion object {
    private val TAG = MatchingListActivity::class.java.simpleName

    fun start(activity: Activity?, data: List<BMAccount>) {
      // toList stores a separate copy, so later changes to the caller's list do not reach the
      // holder.
      DataHolder.setData(data.toList())
      // A negative request code means no result is delivered back to the caller.
      activity?.startActivityForResult(Intent(activity, MatchingListActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        putExtra("is_hierarchy", true)
      }, -1, null)
    }
  }
}
