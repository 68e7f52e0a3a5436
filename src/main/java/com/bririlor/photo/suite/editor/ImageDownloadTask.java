package com.bririlor.photo.suite.editor;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the URL given to execute, then always downloads the owner's selectedUrl too, both into
 * App.backgroundDir. Afterwards it closes the owner's progress dialog and reports the file's path
 * to the owner's listener, if the file is there.
 */
public class ImageDownloadTask extends AsyncTask {
    String fileName;
    URL fallbackUrl;
    StringBuilder fallbackPath;
    URL sourceUrl;
    StringBuilder primaryPath;
    final StickerDownloadAdapter owner;
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }
    protected void onDownloadComplete(String str)
    {
        if(owner.progressDialog.isShowing())
        {
            owner.progressDialog.dismiss();
        }
        // fileName comes only from the first URL, so the reported path names that file, never the
        // fallback file. A failed download leaves no file there, and nothing is reported.
        String path = (new StringBuilder()).append(App.backgroundDir).append("/").append(fileName).toString();
        if (fileName != null && new File(path).isFile())
            owner.listener.onResult(path);
    }

    public ImageDownloadTask(StickerDownloadAdapter stickerdownloadadapter) {
        super();
        owner = stickerdownloadadapter;
    }

    /**
     * strings[0] is the primary URL. A file already at the target path is replaced.
     */
    protected String downloadFile(String... strings) {
        File fileFolder;
        byte[] bytes;
        File file;
        InputStream inputstream;
        int len;
        java.io.OutputStream outputstream;
        try {
            sourceUrl = new URL(strings[0]);
            URLConnection connection = sourceUrl.openConnection();
            connection.connect();
            inputstream = new BufferedInputStream(sourceUrl.openStream(), 8192);
            fileFolder = new File(App.backgroundDir);
            // mkdirs also creates any missing parent folders.
            if (!fileFolder.exists())
                fileFolder.mkdirs();
            primaryPath = new StringBuilder();
            primaryPath.append(App.backgroundDir);
            primaryPath.append(File.separator);
            // Files are named after the last segment of the URL path; see App.fileNameFromUrl.
            primaryPath.append(App.fileNameFromUrl(sourceUrl));
            fileName = App.fileNameFromUrl(sourceUrl);
            file = new File(primaryPath.toString());
            if (file.isFile()) {
                file.delete();
            }
            outputstream = new FileOutputStream(file);
            bytes = new byte[1024];
            // read returns -1 at end of stream. Only len bytes are written because the last chunk
            // is usually shorter than 1024.
            while ((len = inputstream.read(bytes)) != -1) {
                outputstream.write(bytes, 0, len);
            }
            outputstream.flush();
            outputstream.close();
            inputstream.close();
        } catch (Exception exception) {
            Log.e("Error: ", exception.getMessage());
            // A partly written file would later pass for a whole one.
            if (primaryPath != null)
                new File(primaryPath.toString()).delete();
        } finally {
            // The owner's URL is downloaded as well, whether or not the first download worked.
            try {
                // A failure in this block removes a partly written file, and onPostExecute still runs.
                fallbackUrl = new URL((new StringBuilder()).append(owner.selectedUrl).toString());
                URLConnection fallbackConnection = fallbackUrl.openConnection();
                fallbackConnection.connect();
                inputstream = new BufferedInputStream(fallbackUrl.openStream(), 8192);
                fileFolder = new File(App.backgroundDir);
                if (!fileFolder.exists())
                    fileFolder.mkdirs();
                fallbackPath = new StringBuilder();
                fallbackPath.append(App.backgroundDir);
                fallbackPath.append(File.separator);
                fallbackPath.append(App.fileNameFromUrl(fallbackUrl));
                file = new File(fallbackPath.toString());
                if (file.isFile()) {
                    file.delete();
                }
                int count;
                outputstream = new FileOutputStream(file);
                bytes = new byte[1024];
                while ((count = inputstream.read(bytes)) != -1) {
                    outputstream.write(bytes, 0, count);
                }
                outputstream.flush();
                outputstream.close();
                inputstream.close();
            } catch (Exception fallbackException) {
                Log.e("Error: ", fallbackException.getMessage());
                if (fallbackPath != null)
                    new File(fallbackPath.toString()).delete();
            }
        }

        // This always returns null, so onDownloadComplete never receives a path and rebuilds one
        // from fields.
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast succeeds only if execute was given an actual String[] array.
        return downloadFile((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onDownloadComplete((String) result);
    }
}
