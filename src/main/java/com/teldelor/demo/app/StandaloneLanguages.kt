/*
 * Returns a new mutable set of two language codes on each call.
 */
package com.teldelor.demo.app

private object StandaloneLanguages : () -> HashSet<String> {
    override fun invoke(): HashSet<String> {
        return hashSetOf(
            "ru", "ua"
        )
    }
}
