package com.quadarix.core.errors;

/**
 * Thrown when the SDK is used in a way it does not allow, such as before it is initialized.
 */
public class QuadaRixException extends RuntimeException {

    public QuadaRixException(String message) {
        super(message);
    }
}
