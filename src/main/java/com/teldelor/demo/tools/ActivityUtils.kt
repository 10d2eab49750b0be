package com.teldelor.demo.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder

class ActivityUtils {
    companion object {
        const val IS_HIERARCHY = "is_hierarchy"

        /**
         * Does nothing when the activity declares no parent, because getParentActivityIntent then
         * returns null.
         */
        fun backToParentActivity(sourceActivity: Activity, bundle: Bundle?) {
            var upIntent = NavUtils.getParentActivityIntent(sourceActivity)

            if (upIntent != null) {
                // Extras go on the up intent before the branch, so both the rebuilt task and
                // navigateUpTo receive them.
                bundle?.let { upIntent.putExtras(it) }
                // True when this activity runs in another app's task.
                if (NavUtils.shouldUpRecreateTask(sourceActivity, upIntent)) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up, with a synthesized back stack.
                    TaskStackBuilder.create(sourceActivity)
                            // Add all of this activity's parents to the back stack
                            .addNextIntentWithParentStack(upIntent)
                            // Navigate up to the closest parent
                            .startActivities()
                } else {
                    // This activity is part of this app's task, so simply
                    // navigate up to the logical parent activity.
                    NavUtils.navigateUpTo(sourceActivity, upIntent)
                }
            }
        }
    }

}
