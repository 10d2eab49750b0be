/*
 * Shows a dialog with two ways out: opening the basket menu in MainActivity, or dismissing. The
 * inflated layout is bound to this fragment as its handler, so the layout's click bindings call
 * onBasket and onContinue. Since binding is lateinit, onCreateView must assign it before
 * onViewCreated styles the button and wires the close icon.
 */
package com.teldelor.demo.session.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.SessionBasketDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

internal class SessionBasketDialogFragment : FixedDialogFragment(), SessionBasketHandler {

    companion object {
        private val TAG = SessionBasketDialogFragment::class.java.simpleName
    }

    private lateinit var binding: SessionBasketDialogLayoutBinding

    override fun onBasket(view: View) {
        // If the config or its basket menu is null, the method returns and the dialog stays open
        // with nothing launched.
        val menu = AppDelegate.getInstance().config?.appMenuBasket ?: return
        val hostActivity = activity ?: return
        val mainIntent = Intent(hostActivity, MainActivity::class.java).apply {
            action = "action.menu.select"
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and delivers
            // this intent to its onNewIntent instead of stacking a new copy.
            flags =
               Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra(MainActivity.ARG_MENU, menu)
        }
        // A negative request code makes this behave like startActivity, so no result comes back.
        hostActivity.startActivityForResult(mainIntent, -1, null)
    }

    override fun onContinue(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SessionBasketDialogLayoutBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Button colors come from ColorManager at runtime.
        binding.basketBtnWrap.setCardBackgroundColor(ColorManager.color2)
        binding.basketBtnTitle.setTextColor(ColorManager.color6)
        binding.basketShoppingCartIcon.setTextColor(ColorManager.color6)
        binding.closeButtonView.setOnSingleClickListener { dismiss() }
    }
}
