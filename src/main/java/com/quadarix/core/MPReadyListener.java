/*
 * Package-private callback whose only method takes no arguments and returns nothing.
 */
package com.quadarix.core;

interface MPReadyListener {

    void onResult();
}
