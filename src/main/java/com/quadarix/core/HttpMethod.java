package com.quadarix.core;

/**
 * The request methods of a DownloadRequest: 1 GET, 2 POST, 3 DELETE.
 */
final class HttpMethod {

    private static final String[] NAMES = {"GET", "POST", "DELETE"};

    private HttpMethod() { }

    /**
     * The position of the method among GET, POST and DELETE, from 0.
     */
    static int indexOf(int method) {
        return method - 1;
    }

    static boolean requiresBody(int method) {
        return method == 2;
    }

    static String getName(int method) {
        int i = indexOf(method);
        return i >= 0 && i < NAMES.length ? NAMES[i] : String.valueOf(method);
    }
}
