/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.teldelor.demo.tools.analytics.utils

internal class CountryDetector
