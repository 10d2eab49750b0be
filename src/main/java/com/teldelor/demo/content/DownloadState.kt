package com.teldelor.demo.content

/**
 * Where the download of a content file stands. Stored by name.
 */
enum class DownloadState {
    NoDownload,
    InProgress,
    Downloaded,
    Failed,
}
