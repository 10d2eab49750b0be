package com.teldelor.libraries.utils.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.io.File

/**
 * Opens a PDF file for rendering. Cancelling this scope closes the file.
 */
class PdfRendererCore(
    context: Context,
    file: File
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    private val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = PdfRenderer(fileDescriptor)

    val pageCount: Int = renderer.pageCount

    init {
        coroutineContext[Job]?.invokeOnCompletion {
            renderer.close()
            fileDescriptor.close()
        }
    }
}
