package com.teldelor.demo.content.pdf

/**
 * The page arrows of the PDF preview.
 */
interface PdfPreviewDialogViewHandler {
    fun onLeft()
    fun onRight()
}
