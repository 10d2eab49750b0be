/*
 * Singleton that implements BundleScope and declares no members of its own.
 */
package com.teldelor.libraries.utils.extension

object LocalBundleScope : BundleScope
