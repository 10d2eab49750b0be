package com.teldelor.demo.participant.pagedlist

/**
 * No-op callback; calling it leaves the list and its views unchanged.
 */
internal class EmptyListLambda : () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
