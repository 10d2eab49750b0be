/*
 * Builds a Google Directions API request URL from two points and the query settings, sends it on a
 * background thread with app identity headers, and turns the JSON reply into a route or an error
 * for the caller's listener. query() first rebuilds the settings from the config into the
 * companion-held sQuerySettings, which all instances share and which is read back through
 * querySettings. The HTTP result travels back through HttpResultListener to handleResponse. That
 * runs on the worker thread, so OnRouteResultListener is called there too.
 */
package com.quadarix.googlemaps.services.directions

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.quadarix.core.MPDebugLog
import com.quadarix.core.MPDirectionsConfig
import com.quadarix.core.MPDirectionsServiceExternalInterface
import com.quadarix.core.MPPoint
import com.quadarix.core.MPRouteResult
import com.quadarix.core.MPUriTemplate
import com.quadarix.core.OnRouteResultListener
import com.quadarix.core.errors.MIError
import com.quadarix.googlemaps.services.HttpClient
import com.quadarix.googlemaps.services.HttpResultListener
import com.quadarix.googlemaps.services.directions.enums.DirectionsStatusCodes
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.HttpURLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class DirectionsService(
    val key: String?,
    mContext: Context
) : MPDirectionsServiceExternalInterface {

    /**
     * Taken from HttpClient.client on each send rather than at construction.
     */
    private var client: OkHttpClient? = null
    private val context: Context = mContext
    private val tag: String = "DirectionsService"

    /**
     * Returns the current query settings for the directions query
     *
     * @return [DirectionsQuerySettings] object
     */
    val querySettings: DirectionsQuerySettings
        get() = sQuerySettings

    /**
     * The names in braces are the keys filled into placeholders in query(). The remaining
     * parameters are appended after generation.
     */
    private val urlTemplate =
        "https://maps.googleapis.com/maps/api/directions/json?origin={fromLat}," +
                "{fromLng}&destination={toLat},{toLng}&mode={mode}&language={language}"

    /**
     * Joins with a pipe and no trailing one: [tolls, ferries] gives "tolls|ferries", and an empty
     * list gives an empty string.
     */
    private fun join(list: List<String>): String {
        val builder = StringBuilder()
        for (x in list.indices) {
            builder.append(list[x])
            if (x < list.size - 1) builder.append("|")
        }
        return builder.toString()
    }

    /**
     * Method to query the Google Directions API
     *
     * @param origin  [MPPoint] - the origin from where the route should begin
     * @param destination [MPPoint] - the destination to where the route ends
     * @param mpDirectionsConfig    [MPDirectionsConfig] - the configuration of the Directions query
     */
    override fun query(
        origin: MPPoint,
        destination: MPPoint,
        mpDirectionsConfig: MPDirectionsConfig,
        onRouteResultListener: OnRouteResultListener
    ) {
        // The config fully replaces the earlier settings, so options set through another Builder
        // are not kept for this call.
        setQuerySettings(mpDirectionsConfig)
        val querySettings = querySettings
        val placeholders = HashMap<String, String>(10)

        placeholders["fromLat"] = formatCoordinate(origin.lat)
        placeholders["fromLng"] = formatCoordinate(origin.lng)
        placeholders["toLat"] = formatCoordinate(destination.lat)
        placeholders["toLng"] = formatCoordinate(destination.lng)
        placeholders["mode"] = querySettings.travelMode.name.lowercase(Locale.ROOT)

        placeholders["language"] = querySettings.language

        val template = MPUriTemplate(urlTemplate)

        val urlBuilder: StringBuilder = StringBuilder()

        urlBuilder.append(template.generate(placeholders))

        // Milliseconds become whole seconds, so 5999 ms gives "5". A null time is stringified to
        // the literal "null", which the checks below test for.
        val departure = (querySettings.departure?.time?.div(1000)).toString()
        val arrival = (querySettings.arrival?.time?.div(1000)).toString()

        if (departure != "null" && arrival != "null") {
            throw java.lang.IllegalStateException("Both departure and arrival times were set on route query!")
        }
        if (departure != "null") {
            urlBuilder.append("&departure_time=").append(departure)
        }
        if (arrival != "null") {
            urlBuilder.append("&arrival_time=").append(arrival)
        }
        // With neither time given, the request departs now, in seconds since the epoch.
        if (arrival == "null" && departure == "null") {
            urlBuilder.append("&departure_time=").append(System.currentTimeMillis() / 1000)
        }
        if (querySettings.trafficModel != null) {
            urlBuilder.append("&traffic_model=")
                .append(querySettings.trafficModel!!.name.lowercase(Locale.ROOT))
        }
        if (querySettings.transitRoutingPreference != null) {
            urlBuilder.append("&transit_routing_preference=")
                .append(querySettings.transitRoutingPreference!!.name.lowercase(Locale.ROOT))
        }
        if (querySettings.transitModes.isNotEmpty()) {
            val list: MutableList<String> = ArrayList()
            for (t in querySettings.transitModes) {
                list.add(t.name.lowercase(Locale.ROOT))
            }
            urlBuilder.append("&transit_mode=").append(join(list))
        }
        if (querySettings.avoid.isNotEmpty()) {
            val list: MutableList<String> = ArrayList()
            for (t in querySettings.avoid) {
                list.add(t.name.lowercase(Locale.ROOT))
            }
            urlBuilder.append("&avoid=").append(join(list))
        }
        // Units and key are always appended, whatever the other options.
        urlBuilder.append("&units=").append(querySettings.unit.name.lowercase(Locale.ROOT))
            .append("&key=").append(key)

        // Returns at once; the result arrives later on the request thread.
        sendRequest(urlBuilder.toString(), object : HttpResultListener {
            override fun onResult(result: String?, responseCode: Int) {
                handleResponse(result, responseCode, onRouteResultListener)
            }
        })
    }

    /**
     * Method to set the query settings for the Directions Service
     *
     * @param mpDirectionsConfig the [MPDirectionsConfig] to set
     */
    fun setQuerySettings(mpDirectionsConfig: MPDirectionsConfig) {
        sQuerySettings = DirectionsQuerySettings.Builder(mpDirectionsConfig).build()
    }

    /**
     * Passes straight to handleResponse so tests can feed a response body and code without a
     * network call.
     */
    fun testHandleResponse(uri: String?, responseCode: Int, listener: OnRouteResultListener) {
        handleResponse(uri, responseCode, listener)
    }

    private fun handleResponse(
        uri: String?,
        responseCode: Int,
        listener: OnRouteResultListener
    ) {
        // A non-200 code, a null body or an empty body all end in the else branch with error 3001
        // carrying the code. A failed send arrives here as -1.
        if (responseCode == HttpURLConnection.HTTP_OK && uri != null && uri.isNotEmpty()) {
            var result: MPRouteResult? = null
            val gson = Gson()
            var error: MIError? = null
            try {
                result = gson.fromJson(uri, MPRouteResult::class.java)
            } catch (e: JsonSyntaxException) {
                val message = e.message
                // With no exception message, the listener gets null for both the route and the
                // error.
                error = if (message != null) MIError(
                    3009,
                    message
                ) else null
                listener.onRouteResult(null, error)
                return
            }
            // The status is compared against the OK name ignoring case. A null result also fails
            // this check and reaches the 3001 branch.
            if (result?.status.equals(
                    DirectionsStatusCodes.OK.name,
                    ignoreCase = true
                )) {
                // A success status with a missing or empty routes list yields error 3006.
                if (result?.routes == null || result.routes.isEmpty()) {
                    error = MIError(3006)
                    listener.onRouteResult(null, error)
                } else {

                    // Only the first route is delivered, after replaceGeometryWithPolyline has
                    // been called on every step of its legs.
                    val route = result.routes[0]

                    for (leg in route.legs) {
                        for (step in leg.steps) {
                            step.replaceGeometryWithPolyline()
                        }
                    }

                    listener.onRouteResult(route, null)
                }
            } else {
                // Builds text such as "ZERO_RESULTS : msg" from the reply; missing parts show as
                // "null".
                val statusMessage = result?.status + " : " + result?.errorMessage
                error = MIError(3001, statusMessage)
                listener.onRouteResult(null, error)
            }
        } else {
            val error: MIError
            error = MIError(3001, responseCode)
            listener.onRouteResult(null, error)
        }
    }

    private fun formatCoordinate(coord: Double): String {
        // The root locale keeps a dot as the decimal separator with eight decimals, so 55.5
        // becomes "55.50000000".
        return String.format(Locale.ROOT, "%.8f", coord)
    }

    private fun sendRequest(url: String, listener: HttpResultListener) {
        client = HttpClient.client

        val requestBuilder = Request.Builder()
        requestBuilder.url(url)

        // The package name and, when available, the signing certificate digest are sent as headers
        // with every request.
        val packageName = context.packageName
        requestBuilder.header("X-Android-Package", packageName)
        val pm = context.packageManager
        val sig = getSigningCertificate(pm, context.packageName)
        if (sig != null) {
            requestBuilder.header("X-Android-Cert", sig)
        }

        val request = requestBuilder.build()

        // The blocking execute() runs off the caller's thread, and use closes the response after
        // the body is read.
        val thread = Thread(Runnable {
            try {
            client
                ?.newCall(request)
                ?.execute()
                .use { response ->
                    if (response != null) {
                        MPDebugLog.LogI(
                            tag,
                            "Response from: " + response.request.url + " ResponseCode : " + response.code
                        )
                        listener.onResult(response.body?.string(), response.code)
                    }
                }
            } catch (e: IOException) {
                // A network failure is reported as code -1 with no body.
                MPDebugLog.LogI(tag, "Request failed: " + e.message)
                listener.onResult(null, -1)
            }
        })
        thread.start()
    }

    /**
     * Returns the SHA-1 of the certificate bytes as lowercase hex, two digits per byte, so 40
     * characters. Returns null if SHA-1 is unavailable.
     */
    private fun signatureDigest(sig: Signature): String? {
        val signature: ByteArray = sig.toByteArray()
        try {
            val md: MessageDigest = MessageDigest.getInstance("SHA1")
            val digest: ByteArray = md.digest(signature)
            return digest.joinToString("") { String.format(Locale.ROOT, "%02x", it) }
        } catch (e: NoSuchAlgorithmException) {
            // do nothing
        }
        return null
    }

    @SuppressLint("PackageManagerGetSignatures")
    private fun getSigningCertificate(pm: PackageManager, packageName: String?): String? {
        try {
            // API 28 and later read the first current signer from signingInfo, while older
            // versions use the deprecated signatures array. Either way, null is returned when the
            // package is unknown or no signer exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return signatureDigest(
                    pm.getPackageInfo(
                        packageName!!,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )?.signingInfo?.apkContentsSigners
                        ?.get(0) ?: return null
                )
            } else {
                @Suppress("DEPRECATION") val sigs =
                    pm.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES)?.signatures
                if (sigs != null && sigs.isNotEmpty()) {
                    return signatureDigest(sigs[0] ?: return null)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    companion object {
        /**
         * The default settings come from an empty Builder: walking, English, metric, best-guess
         * traffic and no times. They last until the first query or setQuerySettings call replaces
         * them.
         */
        @JvmStatic
        var sQuerySettings: DirectionsQuerySettings = DirectionsQuerySettings.Builder().build()
    }
}
