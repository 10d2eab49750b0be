package com.quadarix.core;

/**
 * Sorts HTTP status codes: classify gives the hundreds class (2 for 2xx), getCategory turns a
 * class into 1 success, 2 redirection, 3 client error, 4 server error, 0 anything else.
 */
final class HttpErrorCodes {

    private HttpErrorCodes() { }

    static int classify(int statusCode) {
        return statusCode / 100;
    }

    static int getCategory(int statusClass) {
        return statusClass >= 2 && statusClass <= 5 ? statusClass - 1 : 0;
    }
}
