/*
 * Shows a dialog for rating a session. newInstance stores a UserSessionRatingEntity in the
 * arguments under ARGUMENT_RATING. The view model is built by a factory given this fragment and is
 * bound to the layout. Its starRatingData lights the five stars, and its dismiss event closes the
 * dialog. Tapping the root view or the close icon also closes it.
 */
package com.teldelor.demo.session.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.teldelor.demo.databinding.SessionRateDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

internal class SessionRateDialogFragment : FixedDialogFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, so it must not be read before
     * the fragment is attached.
     */
    private val viewModel: SessionRatingViewModel by viewModels {
        SessionRatingViewModel.ViewModelFactory(this)
    }

    private lateinit var binding: SessionRateDialogLayoutBinding

    companion object {
        private const val TAG = "SessionRateDialogFragment"
        /**
         * Prefixed with TAG so the key stays distinct from other argument keys.
         */
        const val ARGUMENT_RATING = "${TAG}.rating"

        fun newInstance(rating: UserSessionRatingEntity): SessionRateDialogFragment {
            return SessionRateDialogFragment().apply {
                // bundleOf throws IllegalArgumentException unless the entity is a type a Bundle
                // can hold, such as Parcelable or Serializable.
                arguments = bundleOf(
                    ARGUMENT_RATING to rating
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SessionRateDialogLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // A tap anywhere on the root closes the dialog, unless a child view with its own click
        // listener consumes it.
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stars light cumulatively. A value of 3 activates stars one to three and leaves four and
        // five off. A value of 0 or less lights none, and 5 or more lights all.
        viewModel.starRatingData.observe(viewLifecycleOwner) { value ->
            binding.starRate1.isActivated = value > 0
            binding.starRate2.isActivated = value > 1
            binding.starRate3.isActivated = value > 2
            binding.starRate4.isActivated = value > 3
            binding.starRate5.isActivated = value > 4
        }
        viewModel.dismiss.observe(viewLifecycleOwner) { info ->
            info.infoOrNull?.let {
                dismiss()
            }
        }
        // Button colors come from ColorManager.
        binding.rateBtnWrap.setCardBackgroundColor(ColorManager.color2)
        binding.rateBtnTitle.setTextColor(ColorManager.color6)
        binding.closeButtonView.setOnSingleClickListener {
            dismiss()
        }
    }
}
