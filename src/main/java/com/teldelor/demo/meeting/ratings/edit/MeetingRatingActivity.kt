/*
 * Runs the screen where a user rates a meeting with stars, a like slider, a "did not take place"
 * checkbox, a team-member picker, a feedback text and a list of custom fields. Each input is
 * passed to MeetingRatingViewModel, and the screen draws whatever that view model publishes. Its
 * customFields and buttonEnable LiveData feed the list adapter and the next button. Its updates
 * flow is collected only while the activity is resumed, and each update is applied to the binding.
 * Before a select dialog opens, the form name is stored in the activity's own intent;
 * onFragmentResult reads it back and then removes it.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.view.View
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.databinding.ActivityMeetingRatingBinding
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.dialogs.SelectBoxesDialogFragment
import com.teldelor.demo.meeting.ratings.edit.holder.MeetingRatingCustomFieldsAdapter
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.SelectedOptions
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.getStringOptional
import com.teldelor.libraries.utils.extension.setColors
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Implements three listener interfaces. The slider listener takes like-slider drags, the dismiss
 * listener takes the error dialog buttons, and the fragment result listener takes selections from
 * SelectBoxesDialogFragment.
 */
class MeetingRatingActivity : BaseCheckAuthActivity(), Slider.OnChangeListener,
    InfoDialogFragment.DismissListener, FragmentResultListener {

    private val binding by activityBinding<ActivityMeetingRatingBinding>(R.layout.activity_meeting_rating)
    /**
     * The factory is given the launching intent, which carries the meeting id that
     * editMeetingRating puts under ARGUMENT_MEETING.
     */
    private val viewModel by viewModels<MeetingRatingViewModel> {
        MeetingRatingViewModel.ViewModelFactory(intent)
    }
    /**
     * This is null until onCreate installs the adapter, so calls made through it with ?. do
     * nothing before then.
     */
    private val adapter: MeetingRatingCustomFieldsAdapter?
        get() = binding.customFieldsContainer.adapter as? MeetingRatingCustomFieldsAdapter
    private val iconColor by lazy {
        ContextCompat.getColor(
            binding.root.context,
            R.color.icon_dark_grey
        )
    }
    /**
     * Checked state uses ColorManager.brand1, disabled state uses the icon color at alpha 0x88
     * (136 of 255, about 53% opaque), and every other state uses the plain icon color.
     * updateColors applies it as the checkbox tint.
     */
    private val colors by lazy {
        ColorStatesHelper.Configurable(
            android.R.attr.state_checked,
            ColorManager.brand1,
            disabledColor = ColorUtils.setAlphaComponent(iconColor, 0x88),
            regularColor = iconColor
        ).colorStateList
    }
    private val greyDarkColor by lazy {
        ContextCompat.getColor(this, R.color.border_grey_dark)
    }
    /**
     * updateColors recolors every view in these lists; onCreate fills the primary list.
     */
    private val textViewPrimaryColorList: MutableList<TextView> = mutableListOf()
    private val textViewSecondaryColorList: MutableList<TextView> = mutableListOf()

    /**
     * A null URI means the picker was cancelled, so nothing is uploaded. The target form was set
     * earlier with setFormForPickDocument. If the resolver reports no MIME type, null is passed on
     * as the media type.
     */
    private val pickDocumentsContract = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
        if (it != null) {
            val contentType = contentResolver?.getType(it)
            val contentTypeValue = contentType?.toMediaTypeOrNull()
            viewModel.uploadFile(it, contentTypeValue)
        }
    }

    private fun initListeners() {
        binding.selectMemberContainer.textFieldLayout.setEndIconOnClickListener {
            // toMutableList hands the dialog its own copy of the member options.
            showMultiSelectDialog(viewModel.getMembersForDialog().toMutableList(), R.string.select_member)
        }
        binding.nextButton.setOnSingleClickListener {
            viewModel.saveRating()
        }
        binding.feedbackContainerLayout.feedbackRatingEdit.addTextChangedListener(
            afterTextChanged = {}
        )
        // Checking the box zeroes the star and like values in the view model and disables those
        // inputs. Unchecking enables them again but leaves the values at zero.
        binding.checkMeetingTakePlace.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateIsNotTakePlace(isChecked)
            if (isChecked) {
                viewModel.updateStar(0)
                viewModel.updateLikePosition(0f)
                // Setting the value from code calls onValueChange with fromUser false, so the view
                // model is not updated a second time.
                binding.likeContainerInclude.sliderView.value = 0f
            }
            binding.likeContainerInclude.sliderView.isEnabled = !isChecked
            binding.starIcon1.isEnabled = !isChecked
            binding.starIcon2.isEnabled = !isChecked
            binding.starIcon3.isEnabled = !isChecked
            binding.starIcon4.isEnabled = !isChecked
            binding.starIcon5.isEnabled = !isChecked
        }
        binding.likeContainerInclude.sliderView.addOnChangeListener { _, _, _ -> }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
        binding.viewModel = viewModel
        // A lifecycle owner is needed for data-binding expressions to observe the view model's
        // LiveData.
        binding.lifecycleOwner = this
        binding.feedbackContainerLayout.viewModel = viewModel
        binding.selectMemberContainer.titleText
            .setText(R.string.dialog_meeting_rating_teammembers)

        // updateColors gives these views ColorManager.textPrimary.
        textViewPrimaryColorList.add(binding.selectMemberContainer.titleText)
        textViewPrimaryColorList.add(binding.likeContainerInclude.titleText)
        textViewPrimaryColorList.add(binding.feedbackContainerLayout.titleText)
        textViewPrimaryColorList.add(binding.checkMeetingTakePlace)
        textViewPrimaryColorList.add(binding.rateTitle)
        textViewPrimaryColorList.add(binding.feedbackContainerLayout.feedbackRatingEdit)

        with(binding.toolbar) {
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.close -> {
                        finish()
                        true
                    }
                    else -> false
                }
            }
        }
        binding.likeContainerInclude.sliderView.addOnChangeListener(this)

        binding.customFieldsContainer.apply {
            // Size is not fixed because the list height changes with the number and kind of custom
            // fields.
            setHasFixedSize(false)
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            // The adapter starts with an empty list and is filled by the customFields observer
            // below. Its callbacks send clear-error, file-pick, file-icon and select events to the
            // view model or the dialogs.
            adapter = MeetingRatingCustomFieldsAdapter(
                emptyList(),
                viewModel::clearErrorStatus,
                onSelectFile = {
                    viewModel.setFormForPickDocument(it)
                    pickDocumentsContract.launch(arrayOf("*/*"))
                },
                onFileIconClick = viewModel::handleFileIconAction,
                showSelect = { showMultiSelectDialog(it) }
            )
        }
        viewModel.customFields.observe(this) { adapter?.update(it) }
        viewModel.buttonEnable.observe(this) { setNextButtonEnabled(it) }
        // repeatOnLifecycle cancels collection when the activity leaves RESUMED and starts it
        // again on resume, so views are never updated while paused. After an UpdateOnAction the
        // adapter is refreshed from the current custom field list.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.updates.collect {
                    it.updateView(binding, viewModel, adapter)
                    if (it is UpdateOnAction) {
                        viewModel.customFields.value?.let { customFields ->
                            adapter?.update(customFields)
                        }
                    }
                }
            }
        }
        // The listener is tied to this activity's lifecycle and hears only results sent under
        // REQUEST_KEY.
        supportFragmentManager.setFragmentResultListener(
            SelectBoxesDialogFragment.REQUEST_KEY,
            this,
            this
        )
    }

    fun setNextButtonEnabled(isEnabled: Boolean = true) {
        binding.nextButton.isEnabled = isEnabled
    }

    /**
     * showRetry picks Retry with Cancel, or OK alone. The dialog cannot be cancelled, so the user
     * must press a button, and that press reaches onPositiveButton or onNegativeButton.
     */
    internal fun showError(message: String, showRetry: Boolean) {
        InfoDialogFragment.newInstance(
            title = null,
            description = message,
            iconResImg = null,
            positiveBtnText = getString(
                if (showRetry) R.string.retry else R.string.ok
            ),
            negativeBtnText = if (showRetry) getString(R.string.cancel) else null,
            isCancelable = false
        ).show(
            supportFragmentManager,
            TAG_FRAGMENT_ERROR
        )
    }

    internal fun showFinishDialog() {
        // Hiding the button stops a second submit while the confirmation is on screen.
        binding.nextButton.gone()
        Snackbar.make(
            binding.containerRoot,
            this.getText(
                R.string.rating_submitted
            ),
            Snackbar.LENGTH_SHORT
        ).setAction("") {
            finish()
        }.setBackgroundTint(Color.BLACK)
            .setTextColor(Color.WHITE)
            .show()
        // The screen closes on its own 800 ms later, whether or not the snackbar action is tapped.
        lifecycleScope.launch {
            delay(800)
            finish()
        }
    }

    private fun showMultiSelectDialog(selectedOptions: MutableList<SelectedOptions>?, title: Int) {
        // The member marker is stored as the form name so that onFragmentResult finds a pending
        // name when this dialog returns.
        intent.putExtra(
            TAG_ACTION_FORM_NAME,
            SelectBoxesDialogFragment.REQUEST_KEY_MEMBERS
        )
        SelectBoxesDialogFragment.create(selectedOptions, false, true, title)
            .show(supportFragmentManager, TAG_FRAGMENT_DIALOG)
    }

    private fun showMultiSelectDialog(form: RatingForm.SelectMulti, title: Int = R.string.dialog_title_select_option) {
        intent.putExtra(TAG_ACTION_FORM_NAME, form.name)
        // No dialog opens when the form has no option list.
        form.value?.let { selected ->
            SelectBoxesDialogFragment.create(selected, form.isMultiSelect(), form.isMultiSelect(), title)
                .show(supportFragmentManager, TAG_FRAGMENT_DIALOG)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (SelectBoxesDialogFragment.REQUEST_KEY == requestKey) {
            intent.getStringOptional(TAG_ACTION_FORM_NAME)?.let { formName ->
                result.getParcelableArrayList<SelectedOptions>(SelectBoxesDialogFragment.REQUEST_KEY_DATA)?.let { selectedOption ->
                    if (selectedOption.firstOrNull()?.name == SelectBoxesDialogFragment.REQUEST_KEY_MEMBERS) {
                        val selectedPerson = selectedOption.firstOrNull { it.selected }
                        // With options [A, B selected, C] the index is 1. If none is selected,
                        // indexOf(null) gives -1.
                        val index = selectedOption.indexOf(selectedPerson)
                        viewModel.updateSelectedPerson(index)
                    } else {
                        viewModel.updateMultiselect(formName, selectedOption)
                    }
                }
            }
        }
        // The extra is removed for every request key, so an old form name never carries over to
        // the next dialog.
        intent.removeExtra(TAG_ACTION_FORM_NAME)
    }

    override fun onNegativeButton(dialog: InfoDialogFragment) {
        viewModel.clearAction()
    }

    override fun onPositiveButton(dialog: InfoDialogFragment) {
        viewModel.invokeAction()
    }

    override fun updateColors() {
        binding.checkMeetingTakePlace.buttonTintList = colors
        // The status bar takes a lightened primary color, and isColorDark decides the light or
        // dark system bar theme for it.
        val color = ColorManager.changeColorLight(ColorManager.color1)
        window.statusBarColor = color
        setSystemBarTheme(ColorManager.isColorDark(color))
        val textColorPrimary = ColorManager.textPrimary
        val textColorSecondary = ColorManager.textSecondary
        textViewPrimaryColorList.forEach {
            it.setTextColor(textColorPrimary)
        }
        textViewSecondaryColorList.forEach {
            it.setTextColor(textColorSecondary)
        }
        // Focused and enabled text fields use the primary text color; all other states use the
        // dark grey border color.
        val colorStateList = ColorStatesHelper.Focused(
            focusedColor = textColorPrimary,
            enabledColor = textColorPrimary,
            regularColor = greyDarkColor
        ).colorStateList
        binding.toolbar.setTitleTextColor(textColorPrimary)
        binding.selectMemberContainer.textFieldLayout.setColors(
            textColorPrimary,
            textColorSecondary,
            colorStateList
        )
        binding.feedbackContainerLayout.textFieldLayout.setColors(
            textColorPrimary,
            textColorSecondary,
            colorStateList
        )
    }

    fun updateTypeface(typeface: Typeface) {
        with(binding) {
        }
    }

    /**
     * Only drags made by the user on the like slider reach the view model. Changes made from code
     * are ignored.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser && slider == binding.likeContainerInclude.sliderView) {
            viewModel.updateLikePosition(value)
        }
    }

    companion object {
        private val TAG = MeetingRatingActivity::class.java.simpleName
        /**
         * Each key is prefixed with the class simple name so it does not clash with other extras
         * or fragment tags.
         */
        val ARGUMENT_MEETING = "$TAG.meeting"
        internal val TAG_FRAGMENT_ERROR = "$TAG.fragment.error"
        private val TAG_ACTION_FORM_NAME = "$TAG.form.name"
        private val TAG_FRAGMENT_DIALOG = "$TAG.dialog.fragment"

        fun Activity.editMeetingRating(meetingId: Long) {
            val intent = Intent(this, MeetingRatingActivity::class.java)
            intent.putExtra(ARGUMENT_MEETING, meetingId)
            // With a negative request code the platform sends no result back to the caller.
            startActivityForResult(intent, -1, null)
        }
    }
}
