/*
 * Shows the feed's SocialPost items in a view built in code rather than from a layout: a
 * FrameLayout holds the RecyclerView as child 0 and a centred ProgressBar as child 1. Each
 * presentItems value replaces the adapter's whole list, error events become toasts, and the
 * progress flow shows or hides the spinner while the view is at least started. The adapter picks
 * one of two bindings by post type and keeps it in the item view's tag, so no view holder subclass
 * is needed.
 */
package com.teldelor.demo.social

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldelor.demo.databinding.SocialItemBinding
import com.teldelor.demo.databinding.SocialTwitterItemBinding
import com.teldelor.demo.social.model.SocialPost
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

/**
 * The event's social feed: the latest posts of the networks named in ARGUMENT, newest first; a
 * tap opens the post.
 */
class SocialFragment : Fragment() {

    private val viewModel: SocialListViewModel by viewModels { SocialListViewModel.ViewModelFactory(this) }
    /**
     * Belongs to the fragment, not to its view, so it and its list survive view recreation and are
     * attached again in onCreateView.
     */
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SocialFragment.adapter
            })
            // Added after the list, so it draws on top of it and sits at index 1, where
            // onViewCreated looks for it.
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the child order set in onCreateView; inserting another view before the
        // ProgressBar would break this lookup.
        val progress = (view as ViewGroup).getChildAt(1)
        viewModel.presentItems.observe(viewLifecycleOwner) { adapter.update(it) }
        // Empty or missing messages are skipped, so no blank toast appears.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.infoOrNull?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(view.context, it, Toast.LENGTH_LONG).show() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { progress.isVisible = it }
            }
        }
    }

    private fun open(post: SocialPost) {
        post.link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<SocialPost> = emptyList()
        private val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)

        fun update(list: List<SocialPost>) {
            items = list
            // Every row is rebound on each update; nothing compares the old and new lists.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * Type 1 marks Twitter posts and 0 all others; onCreateViewHolder must use the same
         * numbers.
         */
        override fun getItemViewType(position: Int) = if (items[position].type == SocialPost.Type.Twitter) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = if (viewType == 1) SocialTwitterItemBinding.inflate(inflater, parent, false)
            else SocialItemBinding.inflate(inflater, parent, false)
            // The binding is kept in the tag so onBindViewHolder can recover it and choose the
            // branch by its class.
            return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val post = items[position]
            // Formatted in the device's time zone; a time of 0, which the searches give when a
            // date can't be read, shows as the start of the epoch.
            val posted = formatter.format(Instant.ofEpochMilli(post.time).atZone(ZoneId.systemDefault()))
            when (val binding = holder.itemView.tag) {
                is SocialItemBinding -> {
                    binding.title.text = post.title
                    binding.title.isVisible = !post.title.isNullOrEmpty()
                    binding.text.text = post.text
                    binding.textPosted.text = posted
                    binding.image.isVisible = post.image != null
                    // A post without an image only hides the view, so a recycled row may still
                    // hold an earlier picture while hidden.
                    post.image?.let { Glide.with(binding.image).load(it).into(binding.image) }
                }
                is SocialTwitterItemBinding -> {
                    // Twitter posts carry no title, so their text goes into the layout's title
                    // view.
                    binding.title.text = post.text
                    binding.textPosted.text = posted
                    binding.image.isVisible = post.image != null
                    post.image?.let { Glide.with(binding.image).load(it).into(binding.image) }
                }
            }
            // Set on every bind so a recycled row opens its current post; a post without a link
            // does nothing on tap.
            holder.itemView.setOnClickListener { open(post) }
        }
    }

    companion object {
        /** The menu entries (SocialAppMenuDescription) whose networks the feed shows. */
        val ARGUMENT = "${SocialFragment::class.java.simpleName}.socials"
    }
}
