/*
 * Callback with separate no-argument methods for the success and the failure outcome.
 */
package com.quadarix.core;

public interface MPSuccessListener {

    void onSuccess();

    void onFailure();
}
