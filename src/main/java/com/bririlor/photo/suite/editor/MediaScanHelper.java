/*
 * Asks the system media scanner to index one file. The constructor records the file's absolute
 * path and connects, the connect callback starts the scan, and the completion callback
 * disconnects, so each instance serves one scan.
 */
package com.bririlor.photo.suite.editor;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    private String mimeType;
    private String path;
    private MediaScannerConnection scanner;
    final Perform_Stage stage;

    public MediaScanHelper(Perform_Stage perform_Stage, Context context, File target, String type) {
        this.stage = perform_Stage;
        this.path = target.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // This runs only after connect() succeeds, since scanFile needs a live connection.
        this.scanner.scanFile(this.path, this.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.scanner.disconnect();
    }
}
