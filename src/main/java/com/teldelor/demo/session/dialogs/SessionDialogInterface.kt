/*
 * Click callbacks for a session dialog: star clicks from OnStarClickInterface, plus basket, close,
 * detail and location.
 */
package com.teldelor.demo.session.dialogs

import android.view.View
import com.teldelor.demo.filterable.OnStarClickInterface

internal interface SessionDialogInterface: OnStarClickInterface {
    fun onBasket(view: View)
    fun onClose(view: View)
    fun onDetail(view: View)
    fun onLocation(view: View)
}
