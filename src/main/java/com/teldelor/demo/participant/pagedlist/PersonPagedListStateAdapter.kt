/*
 * Shows a footer or header row for paging load states, using an inflated load state layout. The
 * paging library passes each state to displayLoadStateAsItem to decide whether a row appears, then
 * binds that state to a holder that shows a progress bar only while loading.
 */
package com.teldelor.demo.participant.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.LoadStateViewBinding

class PersonPagedListStateAdapter : LoadStateAdapter<PersonPagedListStateAdapter.LoadingStateViewHolder>() {

    /**
     * Each call makes a new holder: the recycler view may ask for a second one while the first is
     * still shown (a change animation).
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingStateViewHolder {
        val binding = LoadStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadingStateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadingStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * The row is hidden only when loading is not in progress and the end is reached. For example,
     * NotLoading with endOfPaginationReached false still shows it, but with no progress bar.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading
                || loadState is LoadState.Error
                || !loadState.endOfPaginationReached
    }

    class LoadingStateViewHolder(val binding: LoadStateViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(state: LoadState) {
            // For an error state the row stays in the list but its progress bar is gone.
            binding.progress.visibility = if (state is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
