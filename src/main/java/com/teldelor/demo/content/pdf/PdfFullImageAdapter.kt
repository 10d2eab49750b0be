package com.teldelor.demo.content.pdf

import android.content.res.Resources

/**
 * The PDF pages at the width of the screen, one per page of the pager.
 */
class PdfFullImageAdapter : PdfPageAdapter(Resources.getSystem().displayMetrics.widthPixels)
