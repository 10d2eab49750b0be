/*
 * Pairs a Long id with an action string, and toString prints both fields.
 */
package com.teldelor.demo.tools.analytics

class ActionItemHelper(val id:Long, val actionItem:String) {

    override fun toString(): String {
        return "(id=$id, actionItem=$actionItem)"
    }
}
