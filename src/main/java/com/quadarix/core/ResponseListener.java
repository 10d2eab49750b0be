package com.quadarix.core;

import java.io.InputStream;

/**
 * Interface that is needed to deliver a response from {@link ScopingQueue#loadWithListener(DownloadRequest,
 * ResponseListener)}
 */
interface ResponseListener {
    /**
     * Handles getting data back from loading methods.
     *
     * @param url          The url that was used to download the data
     * @param is           A InputStream from which to read the downloaded data
     * @param responseCode the httpCode. 200 if successful
     * @param lastModified timestamp string from http "Last-Modified".
     */
    void onResponse(DownloadRequest url, InputStream is, int responseCode, String lastModified);

}
