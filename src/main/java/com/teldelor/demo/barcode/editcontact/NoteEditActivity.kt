package com.teldelor.demo.barcode.editcontact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.databinding.ActivityNoteEditBinding
import com.teldelor.libraries.utils.extension.activityBinding

/**
 * Full-screen editor of a lead's note: opened with the current text, it returns the edited text
 * when the user goes back, or nothing when the activity is left otherwise.
 */
class NoteEditActivity : BaseCheckAuthActivity() {

    private val binding by activityBinding<ActivityNoteEditBinding>(R.layout.activity_note_edit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            binding.editText.setText(intent.getStringExtra(ARG_NOTE))
            binding.editText.setSelection(binding.editText.text.length)
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putExtra(ARG_NOTE, binding.editText.text.toString()))
        super.onBackPressed()
    }

    /** Input: the current note; output: the edited note, or null when nothing was returned. */
    class ActivityContract : ActivityResultContract<String?, String?>() {
        override fun createIntent(context: Context, input: String?): Intent =
            Intent(context, NoteEditActivity::class.java).putExtra(ARG_NOTE, input)

        override fun parseResult(resultCode: Int, intent: Intent?): String? =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.getStringExtra(ARG_NOTE)
    }

    companion object {
        private val ARG_NOTE = "${NoteEditActivity::class.java.simpleName}.note"
    }
}
