package com.bririlor.photo.suite.editor;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * StickerItemClickListener's twin for StickerHost: a tap passes the stored suit's path to the
 * listener, or starts a download into App.suitDir if the file is missing.
 */
class SuitStoreItemClickListener implements View.OnClickListener
{
    final StickerHost host;

    SuitStoreItemClickListener(StickerHost host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.stickerUrl = v.getTag().toString();
        String path = App.suitDir + "/" + App.fileNameFromPath(host.stickerUrl);
        if (new File(path).exists()) {
            host.resultListener.onResult(path);
        } else if (App.isNetworkAvailable(host.context)) {
            host.progressDialog = new ProgressDialog(host.context);
            host.progressDialog.setMessage("Please Wait....");
            host.progressDialog.setCancelable(false);
            host.progressDialog.show();
            new ImageDownloader(host).execute(new String[]{host.stickerUrl});
        } else {
            Toast.makeText(host.context, "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
    }
}
