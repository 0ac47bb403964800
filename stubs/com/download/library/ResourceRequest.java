// Stand-in for the Downloader's ResourceRequest (com.download.library): downloads a URL into the app's files on a background thread, reporting on the main thread.
package com.download.library;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ResourceRequest {
    private static final String USER_AGENT = "Downloader";
    private final Context context;
    private final String url;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean autoOpen;

    ResourceRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** A notification indicator is not drawn by this stand-in. */
    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        return this;
    }

    /** Opens the downloaded file when the listener's onResult does not handle it. */
    public ResourceRequest autoOpenIgnoreMD5() {
        autoOpen = true;
        return this;
    }

    public void enqueue(final DownloadListener listener) {
        final Extra extra = new Extra(url);
        new Thread(() -> {
            try {
                File file = download(listener, extra);
                Uri uri = Uri.fromFile(file);
                main.post(() -> {
                    boolean handled = listener != null && listener.onResult(null, uri, url, extra);
                    if (!handled && autoOpen) open(uri);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listener != null) listener.onResult(e, null, url, extra);
                });
            }
        }, "Downloader").start();
    }

    private File download(DownloadListener listener, Extra extra) throws IOException {
        long startTime = SystemClock.elapsedRealtime();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", USER_AGENT);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            final String disposition = connection.getHeaderField("Content-Disposition");
            final String mime = connection.getContentType();
            final long length = connection.getContentLengthLong();
            File file = new File(directory(), fileName(disposition));
            extra.setFile(file);
            main.post(() -> {
                if (listener != null) listener.onStart(url, USER_AGENT, disposition, mime, length, extra);
            });
            long downloaded = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= 200 || downloaded == length) {
                        lastReport = now;
                        reportProgress(listener, downloaded, length, now - startTime);
                    }
                }
            }
            if (length > 0 && downloaded != length) throw new IOException("Incomplete download: " + downloaded + "/" + length);
            return file;
        } finally {
            connection.disconnect();
        }
    }

    private void reportProgress(DownloadListener listener, long downloaded, long length, long usedTime) {
        if (!(listener instanceof DownloadingListener)) return;
        main.post(() -> ((DownloadingListener) listener).onProgress(url, downloaded, length, usedTime));
    }

    private File directory() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        if (!dir.exists() && !dir.mkdirs()) dir = context.getFilesDir();
        return dir;
    }

    private String fileName(String disposition) {
        if (disposition != null) {
            int index = disposition.indexOf("filename=");
            if (index >= 0) {
                String name = disposition.substring(index + 9).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) name = name.substring(0, end);
                name = new File(name).getName();
                if (!name.isEmpty()) return name;
            }
        }
        String path = Uri.parse(url).getLastPathSegment();
        return path == null || path.isEmpty() ? "download" : new File(path).getName();
    }

    private void open(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
