/*
 * Saves the stage's image off the main thread. onPreExecute shows a progress dialog stored on the
 * stage, and doInBackground stores writeImageFile's path in stage.savedImagePath through
 * saveInBackground. onPostExecute then passes control to onSaveFinished, which reads that path to
 * report the result or share it.
 */
package com.bririlor.photo.suite.editor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final Perform_Stage stage;

    public SaveImageTask(Perform_Stage stage) {
        this.stage = stage;
    }

    public Void saveInBackground(Void... params) {
        try {
            // This runs on a worker thread. On InterruptedException the field keeps its previous
            // value, which onSaveFinished then reads.
            this.stage.savedImagePath = this.stage.writeImageFile();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onSaveFinished(Void result) {
        if (this.stage.progressDialog != null && this.stage.progressDialog.isShowing()) {
            this.stage.progressDialog.dismiss();
        }
        // An empty path is treated as failure and only shows the error toast. Otherwise the file
        // is sent to the media scanner, Share_Bitmap opens with the path as its data URI, and
        // showAd runs.
        if (this.stage.savedImagePath.equals("")) {
            Toast.makeText(this.stage, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        } else {
            new MediaScanHelper(this.stage, this.stage.getApplicationContext(), new File(this.stage.savedImagePath), "0");
            Intent shareIntent = new Intent().setClass(this.stage, Share_Bitmap.class);
            shareIntent.setData(Uri.parse(this.stage.savedImagePath));
            this.stage.startActivity(shareIntent);
            this.stage.showAd();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveFinished(result);
    }

    @Override
    protected void onPreExecute() {
        this.stage.progressDialog = new ProgressDialog(this.stage);
        this.stage.progressDialog.setMessage("Please wait ...");
        this.stage.progressDialog.setCanceledOnTouchOutside(false);
        this.stage.progressDialog.show();
        super.onPreExecute();
    }
}
