/*
 * Requests distances and durations between lists of points from the Google distance matrix web
 * service and reports the outcome to an OnDistanceMatrixResultListener. getMatrix fills the URL
 * template and appends the key. sendRequest adds app headers and starts a worker thread, where
 * executeRequest runs the blocking OkHttp call. handleResponse then parses the body with Gson and
 * turns bad statuses into an MIError. The listener gets a converted response or an error, never
 * both, and is called on that worker thread.
 */
package com.quadarix.googlemaps.services.distancematrix

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.quadarix.core.MPDebugLog
import com.quadarix.core.MPDistanceMatrixServiceInterface
import com.quadarix.core.MPPoint
import com.quadarix.core.MPUriTemplate
import com.quadarix.core.OnDistanceMatrixResultListener
import com.quadarix.core.errors.MIError
import com.quadarix.googlemaps.services.HttpClient
import com.quadarix.googlemaps.services.HttpResultListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class DistanceMatrixService(private val mApiKey: String?, private val mContext: Context) :
    MPDistanceMatrixServiceInterface {

    /**
     * Set by sendRequest before the worker thread starts and read there by executeRequest; it
     * stays null until the first request.
     */
    private var httpClient : OkHttpClient? = null

    val TAG = "DistanceMatrixService"

    /**
     * The key is not a template variable; getMatrix appends it after the template is filled.
     */
    private val urlTemplate =
        "https://maps.googleapis.com/maps/api/distancematrix/json?origins={origins}&destinations={destinations}&language=en"

    override fun getMatrix(
        origins: List<MPPoint>,
        destinations: List<MPPoint>,
        listener: OnDistanceMatrixResultListener,
        travelModeDriving: Boolean
    ) {
        val mpUriTemplate = MPUriTemplate(urlTemplate)

        val uriParams = HashMap<String, String>().apply {
            put("origins", formatPoints(origins))
            put("destinations", formatPoints(destinations))
        }

        val url = mpUriTemplate.generate(uriParams) + "&key=$mApiKey"

        sendRequest(url, object : HttpResultListener {
            override fun onResult(response: String?, responseCode: Int) {
                // Runs on the worker thread, so the caller's listener is invoked there too.
                handleResponse(response, responseCode, listener);
            }
        })
    }

    /**
     * Feeds a given body and status code straight into handleResponse without any network request.
     */
    fun testHandleResponse(response: String?, responseCode: Int, listener: OnDistanceMatrixResultListener){
        handleResponse(response, responseCode, listener)
    }

    private fun handleResponse(response: String?, responseCode: Int, listener: OnDistanceMatrixResultListener){
        var distanceMatrixResponse: DistanceMatrixResponse? = null
        var miError: MIError? = null

        // A code of 300 or more or a null or empty body skips parsing, so the listener receives
        // null for both result and error; a failed request arrives as code -1 with no body and
        // ends the same way.
        if (responseCode < 300 && !response.isNullOrEmpty()) {
            try {
                distanceMatrixResponse = Gson().fromJson(response, DistanceMatrixResponse::class.java)
            } catch (e: JsonSyntaxException) {
                // Malformed JSON ends here with error code 3010 and no result; if the exception
                // has no message, the error passed is null too.
                listener.onDistanceMatrixResult(
                    null,
                    e.message?.let {
                        MIError(
                            3010,
                            it
                        )
                    }
                )
                return
            }
            distanceMatrixResponse?.let { parsedResponse ->
                val status = parsedResponse.status
                // Any other top-level status becomes error 3008 carrying that status and the
                // service's error_message.
                if (status.equals("OK", ignoreCase = true)) {
                    // A null or empty rows list skips the element check, so an OK reply without
                    // rows is still converted and passed on.
                    parsedResponse.rows?.takeIf { it.isNotEmpty() }?.let {
                        var elementCounter = 0
                        var okStatusCounter = 0
                        var errorMessage: StringBuilder? = null
                        // Counts every element across all rows and collects a "status: message"
                        // line for each non-OK one. For example, three elements with one non-OK
                        // give 3 elements and 2 OK, so no error is set and the collected text is
                        // dropped.
                        it.forEach { row ->
                            row.elements.forEach { element ->
                                elementCounter++
                                if (element.status.equals("OK", ignoreCase = true)) {
                                    okStatusCounter++
                                } else {
                                    if (errorMessage == null) errorMessage = StringBuilder()
                                    errorMessage
                                        ?.append(element.status)
                                        ?.append(": ")
                                        ?.append(element.errorMessage)
                                        ?.append('\n')
                                }
                            }
                        }
                        // Return error if no element has an OK status
                        if(elementCounter <= 0 || okStatusCounter <= 0){
                            // Reached only when no element was OK or there were no elements;
                            // without any collected text, error 3008 carries no message.
                            miError = if(errorMessage != null)
                                MIError(
                                    3008,
                                    errorMessage.toString()
                                )
                            else MIError(3008)
                        }
                    }
                } else {
                    miError =
                        MIError(
                            3008,
                            "$status: ${parsedResponse.errorMessage}"
                        )
                }
            }

        }
        // Conversion happens only when no error was set, so partial element failures still reach
        // the caller inside the result.
        listener.onDistanceMatrixResult(
            if (miError == null && distanceMatrixResponse != null) distanceMatrixResponse.toMPDistanceMatrixResponse() else null,
            miError
        )
    }

    private fun sendRequest(url: String, listener: HttpResultListener) {
        httpClient = HttpClient.client

        val builder = Request.Builder().apply {
            url(url)
            // Identifies the calling app by package name and, when a hash is available, by the hex
            // SHA-1 of its signing certificate.
            header("X-Android-Package", mContext.packageName)
            val packageManager = mContext.packageManager
            getCertificateHash(packageManager, mContext.packageName)?.let {
                header("X-Android-Cert", it)
            }
        }

        val request = builder.build()
        // The blocking execute runs on a new thread, since Android does not allow network calls on
        // the main thread.
        Thread {
            executeRequest(this, request, listener)
        }.start()
    }

    private fun executeRequest(service: DistanceMatrixService, request: Request, listener: HttpResultListener){
        val call = service.httpClient?.newCall(request)
        val response = try {
            call?.execute()
        } catch (e: IOException) {
            MPDebugLog.LogI(service.TAG, "Request failed: ${e.message}")
            // A transport failure is passed on as code -1 with a null body.
            listener.onResult(null, -1)
            return
        }
        response.use { response ->
            if (response != null) {
                MPDebugLog.LogI(
                    service.TAG,
                    "Response from: ${response.request.url} ResponseCode : ${response.code}"
                )
                // The body is read whole and passed on with the HTTP code, even for error codes;
                // use closes the response afterwards.
                listener.onResult(response.body?.string(), response.code)
            }
        }
    }


        /**
         * Joins points as lat,lng pairs separated by '|', so two points give
         * 1.50000000,2.00000000|3.00000000,4.00000000. At least one point is required, because
         * points[0] is read before the loop.
         */
        private fun formatPoints(points: List<MPPoint>): String {
        val stringBuilder = StringBuilder()
        val point = points[0]
        stringBuilder.append(formatCoordinate(point.lat, point.lng))
        val n = points.size
        for (i in 1 until n) {
            val pt = points[i]
            stringBuilder.append('|').append(formatCoordinate(pt.lat, pt.lng))
        }
        return stringBuilder.toString()
    }


    private fun formatCoordinate(x: Double, y: Double): String {
        // Locale.ROOT keeps a dot as the decimal separator on any device locale, and exactly eight
        // decimals are written.
        return String.format(Locale.ROOT, "%.8f,%.8f", x, y)
    }

    /**
     * Returns the SHA-1 fingerprint of a signature as a hex string.
     *
     * @param signature signature to hash.
     * @return hex fingerprint, or null if SHA1 is unavailable.
     */
    private fun sha1Hash(signature: Signature): String? {
        val cert = signature.toByteArray()
        var hexString: String? = null
        try {
            val md = MessageDigest.getInstance("SHA1")

            val digest = md.digest(cert)
            // Signum 1 reads the digest as positive. toString(16) drops leading zeros, so the
            // result is padded back to two hex digits per digest byte.
            val number = BigInteger(1, digest)
            hexString = number.toString(16).padStart(digest.size * 2, '0')
        } catch (ignore: NoSuchAlgorithmException) {
        }
        return hexString
    }

    /**
     * Retrieves certificate hash.
     *
     * @param pm PackageManager (to retrieve signatures from).
     * @param packageName name of the package (app).
     * @return null if something goes wrong or cert hash.
     */
    @SuppressLint("PackageManagerGetSignatures")
    private fun getCertificateHash(pm: PackageManager, packageName: String?): String? {
        var hash: String? = null
        try {
            // Android P and newer expose signers through signingInfo, and older versions use the
            // signatures array; in both cases only the first signer is hashed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = pm.getPackageInfo(
                    packageName!!,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                if (packageInfo?.signingInfo != null) {
                    if (packageInfo.signingInfo!!.apkContentsSigners[0] != null) {
                        val signature = packageInfo.signingInfo!!.apkContentsSigners[0]
                        hash = sha1Hash(signature)
                    }
                }
            } else {
                val packageInfo = pm.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES)
                if (packageInfo?.signatures != null &&
                    packageInfo.signatures!!.isNotEmpty() &&
                    packageInfo.signatures!![0] != null
                ) {
                    val signature = packageInfo.signatures!![0]
                    hash = sha1Hash(signature)
                }
            }
        } catch (ignore: PackageManager.NameNotFoundException) {
        }
        return hash;
    }
}
