package com.teldelor.libraries.utils.extension

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Only one ContextWrapper level is unwrapped; a deeper nesting returns null.
 */
fun Context.getLifecycleOwner(): LifecycleOwner? = when (this) {
    is LifecycleOwner -> this
    else -> (this as? ContextWrapper)?.baseContext as? LifecycleOwner
}

/**
 * Retrieves the current network status as a flow.
 * Includes an internet availability check when the network is detected.
 *
 * @return A flow emitting [NetworkStatus] based on the network availability and internet reachability.
 */
fun Context.getNetworkStatus(): Flow<NetworkStatus> = getNetworkStatusLollipop(this).distinctUntilChanged()

/**
 * Monitors the network connectivity status on Android devices running Lollipop (API level 21) or higher.
 *
 * Uses [ConnectivityManager.NetworkCallback] to detect changes in network availability and can check
 * for internet connectivity once a network becomes available.
 *
 * @return A flow emitting [NetworkStatus] reflecting the current network status.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
private fun getNetworkStatusLollipop(context: Context) = callbackFlow {
    // The flow emits nothing until the system invokes one of the callbacks; there is no initial
    // status.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkCallback = object : ConnectivityManager.NetworkCallback() {

        private var availabilityCheckJob: Job? = null

        /**
         * Called when a network becomes available.
         * Performs a connectivity check.
         *
         * @param network The newly available network.
         */
        override fun onAvailable(network: Network) {
            // Each call overwrites the stored job, so onLost and onUnavailable cancel only the
            // most recent check. The job runs in the flow's scope, so closing the flow cancels it.
            availabilityCheckJob = launch {
                val status = when (checkAvailability()) {
                    true -> NetworkStatus.Available
                    false -> NetworkStatus.Unavailable
                }
                // If the job was cancelled, withContext throws on return and this send is skipped,
                // so a late check cannot overwrite the Unavailable sent by onLost.
                send(status)
            }
        }

        /**
         * Called when a network is lost.
         * Cancels any ongoing connectivity check.
         *
         * @param network The lost network.
         */
        override fun onLost(network: Network) {
            availabilityCheckJob?.cancel()
            // The callbacks cannot suspend, so trySend is used. Its result is ignored when the
            // channel is closed or full.
            trySend(NetworkStatus.Unavailable)
        }

        /**
         * Called when no network connection is available.
         * Cancels any ongoing connectivity check.
         */
        override fun onUnavailable() {
            availabilityCheckJob?.cancel()
            trySend(NetworkStatus.Unavailable)
        }
    }

    // Only networks that declare the internet capability trigger callbacks. Declaring it does not
    // prove reachability, so the socket check follows.
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

    // This keeps the flow open until the collector cancels; unregistering here stops callbacks
    // once collection ends.
    awaitClose {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

/**
 * Checks internet availability by attempting to create a socket connection to Google's public DNS server.
 *
 * This method is safe to run on a background thread and does not block the caller.
 *
 * @return `true` if a connection to 8.8.8.8:53 was successfully established, `false` otherwise.
 */
private suspend fun checkAvailability() = withContext(Dispatchers.IO) {
    try {
        // use closes the socket whether or not connect succeeds.
        Socket().use { socket ->
            socket.connect(InetSocketAddress("8.8.8.8", 53))
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Returns a quantity string for the specified quantity, or a custom string if the quantity is zero.
 *
 * @param resId The resource ID of the plural string to be used when the quantity is not zero.
 * @param resIdZero The resource ID of the string to be used when the quantity is zero.
 * @param quantity The quantity for which the string is formatted.
 * @return The formatted quantity string or the resIdZero string if quantity is zero.
 */
fun Resources.getQuantityStringZero(@PluralsRes resId: Int, @StringRes resIdZero: Int, quantity: Int) =
    if (quantity == 0) getString(resIdZero) else getQuantityString(resId, quantity)

/**
 * A missing or invalid id yields null instead of an exception.
 */
fun Context.getStringOpt(@StringRes id: Int) = try {
    getString(id)
} catch (e: Exception) {
    null
}

private const val tag = "Context+ext"

/**
 * Returns the string resource with the given name, or `null` if it cannot be found.
 * A missing resource is logged and reported to Crashlytics.
 *
 * @param stringName The name of the desired resource
 * @return The string that corresponds to [stringName], or `null`
 */
fun Context.getStringOrNull(stringName: String): String? {
    // getIdentifier returns 0 for an unknown name. getString(0) then throws NotFoundException,
    // which is handled below.
    val id = resources.getIdentifier(stringName, "string", this.packageName)

    // Only NotFoundException is caught; other exceptions propagate.
    return try {
        this.getString(id)
    } catch (e: Resources.NotFoundException) {
        val message = "String Name: '$stringName', id: $id"

        Log.e(tag, message, e)
        val ex = Throwable("$message == ${e.message}", e)
        FirebaseCrashlytics.getInstance().recordException(ex)
        null
    }
}

/**
 * Installs an updated security provider through Google Play services.
 */
fun Context.installTls12() {
    try {
        ProviderInstaller.installIfNeeded(this)
    } catch (e: GooglePlayServicesRepairableException) {
        // Only the repairable case posts a user notification; both cases are logged and reported.
        GoogleApiAvailability.getInstance().showErrorNotification(this, e.connectionStatusCode)
        Log.e(tag, "installTls12", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    } catch (e: GooglePlayServicesNotAvailableException) {
        Log.e(tag, "installTls12", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}


/**
 * Extension function for getting the Drawable Resource Tint Color
 *
 * @param drawableRes - drawable Resource ex: R.drawable.my_drawable_res
 * @param colorRes the color ID specified to do the tinting function ex: R.color.my_color
 */
fun Context.getTintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? {
    // mutate keeps the tint from spreading to other drawables that share this resource's state.
    // `!!` throws if the resource resolves to null.
    var thumbDrawable = ContextCompat.getDrawable(this, drawableRes)!!.mutate()
    thumbDrawable = DrawableCompat.wrap(thumbDrawable)
    DrawableCompat.setTint(thumbDrawable, color(colorRes))
    return thumbDrawable
}

fun Context.getTintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorResources: IntArray, states: Array<IntArray>): Drawable {
    var thumbDrawable = ContextCompat.getDrawable(this, drawableRes)!!.mutate()
    thumbDrawable = DrawableCompat.wrap(thumbDrawable)
    // Colors and states pair by index: states[i] uses colorResources[i], so both arrays need the
    // same length.
    val arrColor = colorResources.map { color(it) }.toIntArray()
    DrawableCompat.setTintList(thumbDrawable, ColorStateList(states, arrColor))
    return thumbDrawable
}
