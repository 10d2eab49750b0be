/*
 * Defines state values a caller can report: stateless singleton objects for each stage or failure,
 * plus Progress, which alone carries an Int.
 */
package com.teldelor.demo.tools

interface SynchroState {
    object Unknown : SynchroState
    data class Progress(val progress:Int) : SynchroState
    object PrepareData : SynchroState
    object PrepareDB : SynchroState
    object Finish : SynchroState
    object TryToRepeat : SynchroState
    object NoInternet : SynchroState
    object UnAuthorizedAccess : SynchroState
}
