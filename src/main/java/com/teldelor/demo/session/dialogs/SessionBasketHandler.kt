/*
 * Click callbacks that the basket dialog's layout binding invokes.
 */
package com.teldelor.demo.session.dialogs

import android.view.View

internal interface SessionBasketHandler {
    fun onBasket(view: View)
    fun onContinue(view: View)
}
