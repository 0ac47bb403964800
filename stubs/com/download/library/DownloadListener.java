// Stand-in for the Downloader's DownloadListener (com.download.library): start and result of a download.
package com.download.library;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    /** Returns true when the caller handled the file, so it is not opened automatically. */
    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
