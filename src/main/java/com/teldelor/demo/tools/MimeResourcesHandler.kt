/*
 * Chooses a file-type drawable either from a URL's extension or from an OkHttp MediaType. Both
 * paths look up the MIME type in one fixed table and fall back to file_type_file on any miss.
 */
package com.teldelor.demo.tools

import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import com.teldelor.demo.R
import okhttp3.MediaType
import java.util.Locale

object MimeResourcesHandler {

    /**
     * Mime type -> drawable
     * for icons
     */
    private val iconMime = mapOf<String, Int>(
            "image/bmp" to R.drawable.file_type_bmp,
            "application/msword" to R.drawable.file_type_doc,
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to R.drawable.file_type_docx,
            "image/gif" to R.drawable.file_type_gif,
            "audio/mpeg" to R.drawable.file_type_mp3,
            "application/pdf" to R.drawable.file_type_pdf,
            "image/png" to R.drawable.file_type_png,
            "text/plain" to R.drawable.file_type_txt,
            "application/vnd.ms-excel" to R.drawable.file_type_xls,
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to R.drawable.file_type_xlsx
    )

    /**
     * Get mime by the web path
     */
    private fun getMimeType(url: String): String? {
        var type: String? = null
        // Lowercasing first means .PDF and .pdf give the same extension for the lookup.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url.lowercase(Locale.getDefault()))
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    @DrawableRes
    fun mimeIconForUrl(url: String): Int {
        // Two misses both land on the generic icon: an extension with no known MIME type, or a
        // MIME type outside iconMime; for example, notes.zip yields a type missing from the table.
        return getMimeType(url)?.let { mime ->
            iconMime[mime]
        } ?: R.drawable.file_type_file
    }

    @DrawableRes
    fun mimeIconFromType(mime: MediaType?): Int = mime?.let { iconMime[mime.toString().substringBefore(';').trim()] } 
            ?: R.drawable.file_type_file
}
