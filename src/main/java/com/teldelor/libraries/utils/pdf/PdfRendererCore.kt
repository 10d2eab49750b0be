package com.teldelor.libraries.utils.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Opens a PDF file for rendering. Cancelling this scope closes the file.
 */
class PdfRendererCore(
    context: Context,
    file: File
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    private val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = runCatching { PdfRenderer(fileDescriptor) }.onFailure { fileDescriptor.close() }.getOrThrow()

    val pageCount: Int = renderer.pageCount

    /**
     * Draws the page on a white bitmap of the given width, keeping the page's proportions, and
     * hands it to onRendered on the main thread; null when the page can't be drawn.
     */
    fun renderPage(page: Int, width: Int, onRendered: (Int, Bitmap?) -> Unit) {
        launch {
            val bitmap = runCatching {
                // The renderer holds one open page at a time.
                synchronized(renderer) {
                    renderer.openPage(page).use {
                        Bitmap.createBitmap(width, width * it.height / it.width, Bitmap.Config.ARGB_8888).apply {
                            eraseColor(Color.WHITE)
                            it.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
            }.getOrNull()
            withContext(Dispatchers.Main) { onRendered(page, bitmap) }
        }
    }

    init {
        coroutineContext[Job]?.invokeOnCompletion {
            renderer.close()
            fileDescriptor.close()
        }
    }
}
