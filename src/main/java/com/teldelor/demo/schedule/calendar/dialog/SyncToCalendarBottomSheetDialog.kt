package com.teldelor.demo.schedule.calendar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldelor.demo.databinding.ModalBottomSheetSyncToCalendarBinding
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener's default gives the no-argument constructor the system rebuilds the sheet with (on
 * rotation or process restore); the rebuilt sheet reports to the fragment that shows it.
 */
class SyncToCalendarBottomSheetDialog(
    private val syncToCalendarClickListener: SyncToCalendarClickListener? = null
) : BottomSheetDialogFragment() {

    private val listener get() = syncToCalendarClickListener ?: parentFragment as? SyncToCalendarClickListener

    companion object {
        const val TAG = "SyncToCalendarBottomSheetDialog"
    }

    lateinit var binding: ModalBottomSheetSyncToCalendarBinding

    private fun initListeners() {
        binding.syncToCalendarTxt.setOnSingleClickListener {
            listener?.onSyncToCalendarClick()
            // The callback runs before dismissal. If the dialog is not showing, dialog is null and
            // nothing is dismissed.
            dialog?.dismiss()
        }
        binding.exportDataTxt.setOnSingleClickListener {
            listener?.onExportDataClick()
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and exists only from here on. Reading it earlier throws.
        binding = ModalBottomSheetSyncToCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because binding has been inflated by now.
        initListeners()
        // Nothing in the app says what data this row would export, so it is not offered.
        binding.exportDataTxt.gone()
    }
}
