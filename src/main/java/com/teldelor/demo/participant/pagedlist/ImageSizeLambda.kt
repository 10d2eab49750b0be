/*
 * Supplies a fixed image size of 100 dp, converted to pixels by dpToPx.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.libraries.utils.extension.dpToPx

internal class ImageSizeLambda : () -> Int {
    override fun invoke(): Int = 100.dpToPx
}
