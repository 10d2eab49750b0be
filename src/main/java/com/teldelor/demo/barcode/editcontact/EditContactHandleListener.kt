/*
 * Callbacks to expand or collapse the contact editor and to confirm it.
 */
package com.teldelor.demo.barcode.editcontact

interface EditContactHandleListener {
    fun onToggleExpand()
    fun onConfirm()
}
