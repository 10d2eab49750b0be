/*
 * Downloads one URL into a file through a streaming Retrofit call, and can resume by requesting
 * only the bytes not yet on disk. downloadOrResume waits for the response headers, then hands the
 * response to handleDownloadResponse. That method returns a cold flow which, when collected,
 * writes the body and emits percent progress, then a finished or error value. The Retrofit service
 * is built lazily, once per instance, from the URL's scheme and host. Its OkHttp interceptor adds
 * keep-alive, a user agent and optional Basic credentials to every request.
 */
package com.teldelor.libraries.utils.download

import android.net.Uri
import android.util.Log
import com.teldelor.libraries.utils.extension.outputStreamAppend
import com.teldelor.libraries.utils.networking.LoggingInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class FileDownloader(private val url: String, private val base64Credentials: String? = null) {
    companion object {
        private val TAG = FileDownloader::class.java.simpleName
    }

    sealed class Progress {
        object None : Progress()
        data class Error(val exception: Throwable) : Progress()
        data class ProgressDownload(val percent: Int) : Progress()
        data class DownloadFinished(val file: File) : Progress()
    }

    interface DownloadApi {
        @Streaming
        @GET
        fun downloadFile(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>
    }

    private var destinationDirectory: File? = null

    private val uri: Uri by lazy { Uri.parse(url) }
    private val baseUrl: String by lazy {
        "${uri.scheme ?: "https"}://${uri.host}/"
    }
    private val uriPath: String by lazy { uri.path ?: "" }
    private val service: DownloadApi by lazy { serviceBuilder().create(DownloadApi::class.java) }

    /**
     * The caller's headers map is changed in place. A Range header is added only when the
     * destination exists and the file is non-empty: 1000 bytes on disk gives "bytes=1000-". HTTP
     * error codes come back as an Error emission, but network failures in awaitResponse are thrown
     * to the caller.
     */
    suspend fun downloadOrResume(destination: File, zipFile: File, headers: HashMap<String, String> = HashMap()): Flow<Progress> {
        destinationDirectory = destination
        if (destination.exists() && zipFile.exists() && zipFile.length() > 0) {
            headers["Range"] = "bytes=${zipFile.length()}-"
        }
        val call = service.downloadFile(url, headers)
        val response = call.awaitResponse()
        return handleDownloadResponse(response, zipFile)
    }

    /**
     * Consecutive equal values are collapsed, so many buffer reads within the same percent produce
     * one ProgressDownload. Network and file work run on the IO dispatcher.
     */
    private fun handleDownloadResponse(response: Response<ResponseBody>, zipFileDestination: File): Flow<Progress> = flow {
        if (!response.isSuccessful) {
            emit(Progress.Error(exception = HttpException(response)))
            return@flow
        }
        val body = response.body()!!
        var fileSize: Long = body.contentLength()
        var partialStart = 0L
        var partialEnd = fileSize
        // Partial request (range) support
        val contentRangeHeader = response.headers()["Content-Range"]
        // A 206 reply such as "bytes 1000-4999/5000" gives start 1000, end 4999 and size 5000. A
        // total of "*" leaves the size at -1, which turns off the percent and size checks.
        if (contentRangeHeader != null && response.code() == 206) {
            // Content-Range: bytes <start>-<end>/<total>
            val pattern = Pattern.compile("bytes ([0-9]*)-([0-9]*)/([0-9]*)")
            val matcher = pattern.matcher(contentRangeHeader)
            if (matcher.find()) {
                partialStart = matcher.group(1)?.toLong() ?: 0L
                partialEnd = matcher.group(2)?.toLong() ?: 0
                fileSize = matcher.group(3)?.toLongOrNull() ?: -1L
            } else {
                partialEnd = 0
                fileSize = 0
            }
        } else {
            // Any other successful reply holds the whole file, so stale bytes are removed and
            // writing starts from zero.
            println("- new download")
            if (zipFileDestination.exists()) {
                zipFileDestination.delete()
            }
        }
        Log.d(TAG, "Getting range from $partialStart to $partialEnd of $fileSize bytes")
        try {
            // A resumed download is appended to the existing file
            val outputStream = when (partialStart > 0) {
                true -> zipFileDestination.outputStreamAppend()
                false -> FileOutputStream(zipFileDestination)
            }
            outputStream.channel
            body.source().use { source ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                // Counting starts at the resume offset, so progress and size checks cover the
                // whole file: 1000 bytes already present plus 4000 read gives 5000 of 5000.
                var currentTotalBytes = partialStart
                outputStream.use { output ->
                    while (true) {
                        val len = source.read(buffer)
                        // At end of stream, a short or long count ends the flow with an Error and
                        // no DownloadFinished. A size of -1 passes both checks.
                        if (len == -1) {
                            // Compare the written byte count with the expected total size
                            if (currentTotalBytes < fileSize) {
                                emit(Progress.Error(exception = IllegalStateException("missing bytes")))
                                return@flow
                            } else if (fileSize >= 0 && currentTotalBytes > fileSize) {
                                emit(Progress.Error(exception = IllegalStateException("too many bytes")))
                                return@flow
                            }
                            break
                        }
                        output.write(buffer, 0, len)
                        currentTotalBytes += len
                        // Multiplying before dividing keeps integer precision: 2500 * 100 / 5000 =
                        // 50.
                        if (fileSize > 0) emit(Progress.ProgressDownload(percent = (currentTotalBytes * 100 / fileSize).toInt()))
                    }
                }
            }
            emit(Progress.DownloadFinished(file = zipFileDestination))
        } catch (ex: FileNotFoundException) {
            Log.e(TAG, "", ex)
            emit(Progress.Error(exception = ex))
        } catch (ex: IOException) {
            Log.e(TAG, "", ex)
            emit(Progress.Error(exception = ex))
        }
    }.flowOn(Dispatchers.IO).distinctUntilChanged()

    private fun serviceBuilder(): Retrofit {
        val okkHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
        okkHttpClientBuilder.addInterceptor(LoggingInterceptor())
        // header() replaces any User-Agent or Authorization already set, while addHeader appends
        // Connection.
        okkHttpClientBuilder.addInterceptor { chain ->
            val builder: Request.Builder = chain.request().newBuilder().addHeader("Connection", "keep-alive")
                   .header("User-Agent", "downloader")
            base64Credentials?.let {
                builder.header("Authorization", "Basic $it")
            }
            return@addInterceptor chain.proceed(builder.build())
        }
        return Retrofit.Builder()
            .client(okkHttpClientBuilder.build())
            .baseUrl(baseUrl)
            .build()
    }
}
