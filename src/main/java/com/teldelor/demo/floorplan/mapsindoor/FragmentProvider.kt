/*
 * Wraps one fragment as a function value that returns that same instance on every call.
 */
package com.teldelor.demo.floorplan.mapsindoor

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
