// Stand-in for the Downloader's Extra (com.download.library): the request a download callback belongs to.
package com.download.library;

import java.io.File;

public class Extra {
    private final String url;
    private File file;

    Extra(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    void setFile(File file) {
        this.file = file;
    }
}
