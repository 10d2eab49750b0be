/*
 * Lists the on-demand sessions in a plain RecyclerView. The nested view model queries
 * sessionsByDay with the widest Long bounds and every other argument null. It keeps only sessions
 * whose online type is OnDemand and exposes them as LiveData. The fragment observes that LiveData
 * with its view lifecycle and pushes each list into the private adapter. A tapped row opens that
 * session's on-demand profile, and the filter bar is hidden.
 */
package com.teldelor.demo.session.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.core.fragment.BaseBindingFragment
import com.teldelor.demo.databinding.FragmentOndemandListBinding
import com.teldelor.demo.databinding.SessionOndemandItemBinding
import com.teldelor.demo.session.OnDemandSessionProfileActivity
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The on-demand tab of the sessions screen: the recorded sessions, each opening its on-demand
 * profile.
 */
class OnDemandListFragment : BaseBindingFragment<FragmentOndemandListBinding>() {

    class OnDemandListViewModel : ViewModel() {
        /**
         * Long.MIN_VALUE and Long.MAX_VALUE are passed so no time range narrows the query. Without
         * a repository, a single empty list is emitted.
         */
        val sessions = (AppDelegate.instance.dbRepository
            ?.sessionsByDay(Long.MIN_VALUE, Long.MAX_VALUE, null, null, null, null, null) ?: flowOf(emptyList()))
            .map { list -> list.filter { it.session.onlineType == SessionOnlineType.OnDemand } }
            .asLiveData()
    }

    private val viewModel: OnDemandListViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_ondemand_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is null once the fragment is detached, so a late click does nothing.
        val adapter = Adapter { session -> activity?.let { OnDemandSessionProfileActivity.startOnDemandSessionProfile(it, session) } }
        binding.contentListView.layoutManager = LinearLayoutManager(requireContext())
        binding.contentListView.adapter = adapter
        binding.filterByWrap.isVisible = false
        // Each list hides the progress bar, shows the empty text only when the list is empty, and
        // rebinds every row.
        viewModel.sessions.observe(viewLifecycleOwner) { list ->
            binding.contentProgressBar.isVisible = false
            binding.emptyText.isVisible = list.isEmpty()
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The list is replaced whole and fully redrawn. A row binds only its title and a click that
     * passes its session.
     */
    private class Adapter(private val onSession: (SessionDbModel) -> Unit) : RecyclerView.Adapter<Adapter.Holder>() {
        class Holder(val binding: SessionOndemandItemBinding) : RecyclerView.ViewHolder(binding.root)

        var items: List<SessionDbModel> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SessionOndemandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val session = items[position]
            holder.binding.title.text = session.title
            holder.binding.root.setOnClickListener { onSession(session) }
        }
    }
}
