/*
 * Holds a block that fills a Bundle and runs it on whichever bundle apply receives.
 */
package com.teldelor.libraries.utils.extension

import android.os.Bundle

class BundlePair(private val block: Bundle.() -> Unit) {

    fun apply(bundle: Bundle) {
        bundle.block()
    }
}
