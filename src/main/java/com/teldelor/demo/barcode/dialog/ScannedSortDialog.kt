package com.teldelor.demo.barcode.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.barcode.dialog.adapter.SortByAdapter
import com.teldelor.demo.databinding.BottomSheetDialogScannedSortBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Items are held by reference, so flags set on them here and in the adapter are visible to the
 * caller. The defaults give the no-argument constructor the system rebuilds the sheet with (on
 * rotation or process restore); that sheet has no choices and reports to no one.
 */
class ScannedSortDialog(
    private val list: List<ScannedSortModel> = emptyList(),
    private val scannedSortListener: ScannedSortListener? = null
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: BottomSheetDialogScannedSortBinding

    companion object {
        const val TAG = "BottomSheetDialogScannedSortBinding"
    }

    private fun initRecycler() {
        binding.sortByList.layoutManager = LinearLayoutManager(requireContext())
        binding.sortByList.adapter =
            SortByAdapter(
                list = list,
            ) {
                // The adapter has already flipped isAscending on this item before this callback
                // runs.
                it.isChecked = true
                scannedSortListener?.handleSelectedSortingOrder(it)
                dialog?.dismiss()
            }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogScannedSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding; the sheet then opens fully rather than at
        // peek height.
        initRecycler()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
