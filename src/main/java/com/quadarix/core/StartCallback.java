/*
 * Package-private callback whose only method, onStart, takes no arguments and returns nothing.
 */
package com.quadarix.core;

/**
 * @exclude
 */
interface StartCallback {

    void onStart();
}
