/*
 * Callback given the new state first and the previous state second, both as ints.
 */
package com.quadarix.core;

interface StateChangeListener {

    void onStateChanged(int newState, int prevState);
}
