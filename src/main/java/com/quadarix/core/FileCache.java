package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * The folder, under the SDK's file root, that holds one dataset's cached files.
 */
public class FileCache {

    @SerializedName("path")
    private final String path;

    FileCache(String dataSetId) {
        this.path = "datasets" + File.separator + toFileName(dataSetId);
    }

    String getPath() {
        return path;
    }

    /**
     * A file name for a URL or resource name: path separators and characters that file systems
     * refuse become '_'; query characters such as '?' and '=' stay.
     */
    static String toFileName(String url) {
        return url.replaceAll("[/\\\\:*\"<>|]", "_");
    }
}
