/*
 * Works only through the adapter's fields. It records the tapped URL in selectedUrl and the shown
 * dialog in progressDialog, and the ImageDownloader it starts is given that same adapter.
 */
package com.bririlor.photo.suite.editor;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * StickerItemClickListener's twin for SuitDownloadAdapter: a tap passes the stored suit's path to
 * the listener, or starts a download into App.suitDir if the file is missing.
 */
class SuitStoreItemClickListener implements View.OnClickListener
{
    final SuitDownloadAdapter adapter;

    SuitStoreItemClickListener(SuitDownloadAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // SuitDownloadAdapter.getView set this tag, so a view without a tag would throw here.
        adapter.selectedUrl = v.getTag().toString();
        String path = App.suitDir + "/" + App.fileNameFromPath(adapter.selectedUrl);
        if (new File(path).exists()) {
            adapter.resultListener.onResult(path);
        } else if (App.isNetworkAvailable(adapter.context)) {
            adapter.progressDialog = new ProgressDialog(adapter.context);
            adapter.progressDialog.setMessage("Please Wait....");
            // The dialog is not cancelable, so the grid stays blocked while the download runs.
            adapter.progressDialog.setCancelable(false);
            adapter.progressDialog.show();
            new ImageDownloader(adapter).execute(new String[]{adapter.selectedUrl});
        } else {
            Toast.makeText(adapter.context, "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
    }
}
