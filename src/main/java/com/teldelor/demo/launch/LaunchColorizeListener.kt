package com.teldelor.demo.launch

/**
 * Implemented by the launch screens' host: colors its bars with the event's colors; without
 * colors, the current ColorManager colors are used.
 */
interface LaunchColorizeListener {
    fun colorize(colors: List<Int>? = null)
}
