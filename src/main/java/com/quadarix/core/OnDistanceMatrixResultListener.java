/*
 * Receives a response and an error together; MPDistanceMatrixServiceInterface.getMatrix reports
 * through it.
 */
package com.quadarix.core;

import com.quadarix.core.errors.MIError;

public interface OnDistanceMatrixResultListener {

    void onDistanceMatrixResult(MPDistanceMatrixResponse response, MIError error);
}
