package com.teldelor.demo.participant.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.LoadStateViewBinding

class PersonPagedListStateAdapter : LoadStateAdapter<PersonPagedListStateAdapter.LoadingStateViewHolder>() {

    private var holder: LoadingStateViewHolder? = null

    /**
     * One holder is created and returned for every call until the adapter is detached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingStateViewHolder {
        if(holder == null) {
            val binding = LoadStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = LoadingStateViewHolder(binding)
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: LoadingStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * Footer stays shown while loading, on error, or while more pages remain; hidden only at a
     * finished end.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading
                || loadState is LoadState.Error
                || !loadState.endOfPaginationReached
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drop the cached holder so a later attach inflates a new one for the new parent.
        holder = null
    }

    class LoadingStateViewHolder(val binding: LoadStateViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(state: LoadState) {
            binding.progress.visibility = if (state is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
