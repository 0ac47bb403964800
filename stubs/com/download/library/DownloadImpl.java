// Stand-in for the Downloader's DownloadImpl (com.download.library): entry point, DownloadImpl.with(context).url(url)...enqueue(listener).
package com.download.library;

import android.content.Context;

public final class DownloadImpl {
    private final Context context;

    private DownloadImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DownloadImpl with(Context context) {
        return new DownloadImpl(context);
    }

    public ResourceRequest url(String url) {
        return new ResourceRequest(context, url);
    }
}
