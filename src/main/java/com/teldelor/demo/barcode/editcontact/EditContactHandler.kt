/*
 * Single callback that passes an Int star value to its implementer.
 */
package com.teldelor.demo.barcode.editcontact

interface EditContactHandler {
    fun updateStar(star: Int)
}
