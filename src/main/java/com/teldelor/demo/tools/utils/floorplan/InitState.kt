package com.teldelor.demo.tools.utils.floorplan

/**
 * Progress of a map SDK's start.
 */
enum class InitState {
    None, InProgress, Success, Fail;

    companion object {
        /** States in which no start has been tried yet. */
        val noneStates = setOf(None)
    }
}
