package com.teldelor.demo.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.teldelor.demo.activities.BaseActivity
import com.teldelor.demo.models.menu.ApplicationMenuType

/**
 * Shows the screen of one menu type on its own, for links to a menu that the drawer doesn't hold
 * (and for the Renlevex floor plan).
 */
class ServiceMenuFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menuType = intent.getSerializableExtra(ARG_MENU_TYPE) as? ApplicationMenuType
        val fragmentClass = menuType?.fragmentClass ?: run {
            finish()
            return
        }
        // After recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name)
            fragment.arguments = intent.getBundleExtra(ARG_BUNDLE)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    companion object {
        private const val ARG_MENU_TYPE = "service.menu.type"
        private const val ARG_BUNDLE = "service.menu.bundle"

        fun openServiceMenu(context: Context, menuType: ApplicationMenuType, bundle: Bundle?) {
            val intent = Intent(context, ServiceMenuFragmentActivity::class.java).apply {
                putExtra(ARG_MENU_TYPE, menuType)
                putExtra(ARG_BUNDLE, bundle)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
