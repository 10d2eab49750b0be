package com.teldelor.libraries.utils.extension

/**
 * Marks a scope in which bundle pairs are built.
 */
interface BundleScope
