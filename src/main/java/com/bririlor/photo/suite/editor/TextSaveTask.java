/*
 * Saves a captured text canvas off the UI thread, then leaves or shares. The constructor shows
 * TextViews' progress dialog. doInBackground publishes the bitmap through App.cropBitmap and, when
 * sharing, writes it as PNG to the owner's sharePath. onPostExecute closes the dialog and either
 * finishes the activity or starts a send chooser for that file.
 */
package com.bririlor.photo.suite.editor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TextSaveTask extends AsyncTask
{
  Bitmap bitmap;
  final TextViews owner;
  private boolean share;
  
  public TextSaveTask(TextViews paramTextViews, Bitmap paramBitmap, boolean paramBoolean)
  {
    super();
    owner = paramTextViews;
    bitmap = paramBitmap;
    share = paramBoolean;
    // The dialog is built and shown in the constructor, so the task must be created on the UI
    // thread.
    owner.progressDialog = new ProgressDialog(paramTextViews);
    owner.progressDialog.setMessage("Loading..");
    owner.progressDialog.show();
  }

@Override
protected Object doInBackground(Object[] objects) {

  	// Hands the bitmap over through App.cropBitmap; to share, it is also written to sharePath.
  	App.cropBitmap = bitmap;
  	if (share) {
  	  try {
  	    FileOutputStream out = new FileOutputStream(owner.sharePath);
  	    // PNG ignores the quality value of 100; being lossless, it also keeps the transparency
  	    // around the text.
  	    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
  	    out.close();
  	  } catch (IOException e) {
  	  }
  	}

	return null;
}

@Override
protected void onPostExecute(Object o) {

    super.onPostExecute(o);

    owner.progressDialog.dismiss();

    // An empty sharePath or share set to false ends the activity; a null sharePath throws here.
    if ((owner.sharePath.equals("")) || (!share)) {

      owner.finish();

    }else{

       // Reached only when sharing, after doInBackground has written the PNG, so the stream points
       // at the new file.
       Intent localIntent = new Intent("android.intent.action.SEND");
       localIntent.setType("image/*");
       localIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
       localIntent.putExtra("android.intent.extra.TEXT", "Here is the share content body");
       localIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(owner.sharePath)));
       owner.startActivity(Intent.createChooser(localIntent, "Share via"));
       
    }
}

}
