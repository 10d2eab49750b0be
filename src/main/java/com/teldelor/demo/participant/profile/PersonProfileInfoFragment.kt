/*
 * Shows a person's profile details, read from an EditContactViewModel shared with the host
 * activity, and opens social, custom-field and company links when tapped. onCreateView inflates
 * the binding. onViewCreated then adds click listeners that either open links or ask the view
 * model to toggle expand states. It also starts flow collectors that show, hide and fill each
 * section. The expand states the view model emits are applied back to the views, so the view model
 * holds the expand state rather than the views. updateColors tints icons, titles, texts and
 * category chips from ColorManager.
 */
package com.teldelor.demo.participant.profile

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.barcode.editcontact.EditContactViewModel
import com.teldelor.demo.databinding.PersonProfileInfoLayoutBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.updateCategoriesColorsV2
import com.teldelor.demo.ui.views.InfoConstraintLayout
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PersonProfileInfoFragment: BaseColorableFragment() {
    companion object  {
        private val TAG: String = PersonProfileInfoFragment::class.java.simpleName
        private const val LimitCategoriesCount = 5
    }

    /**
     * Assigned in onCreateView, so it must not be read before that runs.
     */
    lateinit var binding: PersonProfileInfoLayoutBinding
    /**
     * Scoped to the host activity, so this fragment shares one view model instance with anything
     * else in that activity that requests it.
     */
    private val viewModel: EditContactViewModel by activityViewModels()
    /**
     * Built on first access from the binding's root context, so that first access must come after
     * onCreateView. In this class it is first used inside the flow collectors.
     */
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(binding.root.context) }
    /**
     * Null when no adapter is attached yet or the attached one is another type. The matchmaking
     * collector relies on this to choose between creating an adapter and updating the existing
     * one.
     */
    private val customFieldsAdapter: CustomBlockAdapter? get() = binding.matchmaking.customFieldsList.adapter as? CustomBlockAdapter

    /**
     * A null url does nothing. Any exception from startActivity, such as when no app can handle
     * the URI, is caught and shown as a short toast instead of crashing.
     */
    fun openLink(url: String?) {
        url?.let {

            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Toast.makeText(context, getString(com.teldelor.demo.R.string.something_wrong), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PersonProfileInfoLayoutBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout follow the view's lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click reads the latest social-links value at click time. A missing link reaches
        // openLink as null and is ignored.
        binding.socialLinks.run {
            tvInstagram.setOnSingleClickListener {
                openLink(viewModel.getSocialLinksPersonInfo().value?.instagram)
            }

            tvFb.setOnSingleClickListener {
                openLink(viewModel.getSocialLinksPersonInfo().value?.facebook)
            }

            tvTwitter.setOnSingleClickListener {
                openLink(viewModel.getSocialLinksPersonInfo().value?.twitter)
            }

            tvYoutube.setOnSingleClickListener {
                openLink(viewModel.getSocialLinksPersonInfo().value?.youtube)
            }

            tvLinkedIn.setOnSingleClickListener {
                openLink(viewModel.getSocialLinksPersonInfo().value?.linkedin)
            }
        }

        binding.matchmaking.customFieldsList.run {
            // The list's size changes with its content, so it is not treated as fixed.
            setHasFixedSize(false)
            // One span in a vertical grid lays items out as a single-column list.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
        }

        // Expand and close both call the same toggle, so the shown state depends only on what
        // isMatchmakingExpanded emits below.
        binding.matchmaking.expandText.setOnSingleClickListener {
            viewModel.updateMatchmakingInfoExpand()
        }
        binding.matchmaking.closeText.setOnSingleClickListener {
            viewModel.updateMatchmakingInfoExpand()
        }

        binding.interestCategories.expandText.setOnSingleClickListener {
            viewModel.toggleExpandedStateInterest()
        }
        binding.interestCategories.container.getTitleView()?.setText(com.teldelor.demo.R.string.categories_interest)

        binding.ownCategories.expandText.setOnSingleClickListener {
            viewModel.toggleExpandedStateOwn()
        }
        binding.ownCategories.container.getTitleView()?.setText(com.teldelor.demo.R.string.categories_own)

        binding.interestCategories.expandText.setOnSingleClickListener {
            viewModel.toggleExpandedStateInterest()
        }
        binding.interestCategories.container.getTitleView()?.setText(com.teldelor.demo.R.string.categories_interest)

        // Navigates only when the person has an exhibitor account that converts to a Long and the
        // fragment is still attached to an activity.
        binding.company.container.setOnSingleClickListener {
            viewModel.person.value.exhibitor?.exhibitor?.account?.toLong()?.let { id ->
                activity?.let {
                    ExhibitorProfileActivity.showExhibitorProfileByAccountId(it, id)
                }
            }
        }

        // repeatOnLifecycle starts the block each time the view reaches STARTED and cancels it
        // when the view drops below that state. Each launchIn(this) runs its flow as a separate
        // child of that block, so all sections update independently.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.getSocialLinksPersonInfo().onEach {
                    // The whole block hides on null. Otherwise each icon is hidden when its own
                    // link is null or empty, so a value with only an Instagram link shows a single
                    // icon.
                    binding.socialLinks.container.isVisible = it != null
                    if (it != null) {
                        binding.socialLinks.run {
                            tvInstagram.setHidden(it.instagram.isNullOrEmpty())
                            tvFb.setHidden(it.facebook.isNullOrEmpty())
                            tvTwitter.setHidden(it.twitter.isNullOrEmpty())
                            tvYoutube.setHidden(it.youtube.isNullOrEmpty())
                            tvLinkedIn.setHidden(it.linkedin.isNullOrEmpty())
                        }
                    }
                }.launchIn(this)

                viewModel.getWebPersonInfo().onEach {
                    // The text is set even when the value is null, while the container is hidden,
                    // so no old text stays behind.
                    binding.web.container.isVisible = it != null
                    binding.web.text.setHtml(it)
                }.launchIn(this)

                viewModel.getMessagePersonInfo().onEach {
                    binding.about.run {
                        container.isVisible = it != null
                        container.getTitleView()?.setText(com.teldelor.demo.R.string.about_me)
                        text.setHtml(it)
                    }
                }.launchIn(this)

                viewModel.getOwnCategoriesPersonInfo().onEach {
                    // A null list gives null == true, which is false, so the section is shown only
                    // for a non-empty list.
                    val visible = it?.isNotEmpty() == true
                    binding.ownCategories.root.isVisible = visible
                    if (visible) {
                        binding.ownCategories.categoriesContainer.updateCategories(
                            it,
                            ColorManager.color4,
                            ColorUtils.setAlphaComponent(ColorManager.color2, 51),
                            inflater
                        ) { expanded ->
                            viewModel.updateExpandedStateOwn(expanded)
                        }
                    }
                }.launchIn(this)

                viewModel.getInterestCategoriesPersonInfo().onEach {
                    val visible = it?.isNotEmpty() == true
                    binding.interestCategories.root.isVisible = visible
                    if (visible) {
                        binding.interestCategories.categoriesContainer.updateCategories(
                            it,
                            ColorManager.color4,
                            ColorUtils.setAlphaComponent(ColorManager.color2, 51),
                            inflater
                        ) { expanded ->
                            viewModel.updateExpandedStateInterest(expanded)
                        }
                    }
                }.launchIn(this)

                // Applies the stored expand state separately from the content, so a new category
                // list and a toggle can arrive in either order.
                viewModel.getInterestCategoriesExpandedState().onEach {
                    binding.interestCategories.categoriesContainer.handleExpandedState(it)
                }.launchIn(this)

                viewModel.getOwnCategoriesExpandedState().onEach {
                    binding.ownCategories.categoriesContainer.handleExpandedState(it)
                }.launchIn(this)

                viewModel.getCompanyPersonInfo().onEach {
                    binding.company.run {
                        container.isVisible = it != null
                        container.getTitleView()?.setText(com.teldelor.demo.R.string.company)
                        text.setHtml(it)
                    }
                }.launchIn(this)

                viewModel.getEmailPersonInfo().onEach {
                    binding.email.run {
                        container.isVisible = it != null
                        container.getTitleView()?.setText(com.teldelor.demo.R.string.email)
                        text.setHtml(it)
                    }
                }.launchIn(this)

                viewModel.getPhonePersonInfo().onEach {
                    binding.phone.run {
                        container.isVisible = it != null
                        container.getTitleView()?.setText(com.teldelor.demo.R.string.phone)
                        text.setHtml(it)
                    }
                }.launchIn(this)

                viewModel.getPositionPersonInfo().onEach {
                    binding.position.run {
                        container.isVisible = it != null
                        container.getTitleView()?.setText(com.teldelor.demo.R.string.position)
                        text.setHtml(it)
                    }
                }.launchIn(this)

                viewModel.getMatchMakingPersonInfo().onEach {
                    // Covers both null and empty lists. When visible is true the list is non-null,
                    // which is what the two !! below depend on.
                    val visible = !it.isNullOrEmpty()
                    binding.matchmaking.container.isVisible = visible

                    if (visible) {
                        binding.matchmaking.container.visible()
                        val adapter = customFieldsAdapter
                        // The first non-empty emission creates the adapter with a link callback.
                        // Later emissions reuse it through update so the RecyclerView is not
                        // reset.
                        if (adapter == null) {
                            binding.matchmaking.customFieldsList.adapter = CustomBlockAdapter(it!!) { link ->
                                openLink(link)
                            }
                        } else {
                            adapter.update(it!!)
                        }
                    }
                }.launchIn(this)

                viewModel.customBlockManager.isMatchmakingExpanded().onEach {
                    when (it) {
                        // Expanded hides the expand control and fading gradient and offers the
                        // close text. Collapsed does the reverse.
                        TagsExpandState.Expanded -> binding.matchmaking.run {
                            expandContainer.gone()
                            closeText.visible()
                            gradient.invisible()
                        }
                        TagsExpandState.Collapsed -> binding.matchmaking.run {
                            expandContainer.visible()
                            closeText.gone()
                            gradient.visible()
                        }
                        // None hides both controls but leaves the gradient as it was. The else
                        // branch ignores any other value.
                        TagsExpandState.None -> binding.matchmaking.run {
                            expandContainer.gone()
                            closeText.gone()
                        }
                        else -> {}
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * ColorStateList uses the first state set that matches, so enabled is checked first and the
     * empty set catches every other case, such as disabled.
     */
    private val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf()
    )

    override fun updateColors() {
        super.updateColors()

        // Colors pair with states by index: enabled icons get color4, all others get light gray.
        val colors = intArrayOf(
            ColorManager.color4,
            Color.LTGRAY
        )

        val iconsColor = ColorStateList(states, colors)
        (binding.socialLinks.socialIcons.children).forEach {
            (it as? MaterialButton)?.setIconTint(iconsColor)
        }

        // Only direct children of the info container that are InfoConstraintLayout get title and
        // text colors. Nested ones are not reached.
        binding.infoContentContainer.children.forEach {
            (it as? InfoConstraintLayout)?.let {
                it.getTitleView()?.setTextColor(ColorManager.color4)
                it.getTextView()?.setTextColor(ColorManager.color5)
            }
        }

        // Uses the same 20%-alpha background as the category collectors, so recoloring matches
        // freshly filled chips.
        val backgroundColor = ColorUtils.setAlphaComponent(ColorManager.color2, 51)
        binding.ownCategories.categories.updateCategoriesColorsV2(ColorManager.color4, backgroundColor)
        binding.interestCategories.categories.updateCategoriesColorsV2(ColorManager.color4, backgroundColor)

        binding.matchmaking.run {
            expandText.setTextColor(ColorManager.color4)
            closeText.setTextColor(ColorManager.color4)
        }
    }
}
