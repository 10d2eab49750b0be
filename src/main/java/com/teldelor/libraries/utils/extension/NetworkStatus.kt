/*
 * Two-state value that says whether a network connection is available.
 */
package com.teldelor.libraries.utils.extension

enum class NetworkStatus {
    Unavailable,
    Available
}
