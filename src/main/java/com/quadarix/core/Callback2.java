package com.quadarix.core;

/**
 * @exclude
 */
interface Callback2 {

    void onStart();
}
