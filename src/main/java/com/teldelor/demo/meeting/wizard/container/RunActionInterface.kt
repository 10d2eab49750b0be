package com.teldelor.demo.meeting.wizard.container

/**
 * A state that carries a follow-up action, run when the user confirms it (Retry).
 */
interface RunActionInterface {
    val afterAction: (() -> Unit)?
}
