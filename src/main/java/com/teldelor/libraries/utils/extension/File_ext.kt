package com.teldelor.libraries.utils.extension

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream

/**
 * This file as the form part name, sent under its own file name.
 */
fun File.createMultipart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("application/octet-stream".toMediaTypeOrNull()))

/**
 * A stream that writes after the bytes already in this file.
 */
fun File.outputStreamAppend(): FileOutputStream = FileOutputStream(this, true)
