/*
 * Callback contract for handing a caught Throwable to a listener.
 */
package com.teldelor.demo.tools.scanstore

interface ExceptionListener {
    fun onException(throwable: Throwable)
}
