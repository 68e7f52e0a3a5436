/*
 * Handles a tap on an online sticker tile by storing the tile's tag on the adapter as selectedUrl.
 * If a file with that name is already under App.backgroundDir, its path goes straight to the
 * adapter's listener. Otherwise, when the network is up, it shows a progress dialog that cannot be
 * cancelled and starts a download task with the adapter and that URL.
 */
package com.bririlor.photo.suite.editor;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class StickerItemClickListener
  implements View.OnClickListener
{
  final StickerDownloadAdapter adapter;

  StickerItemClickListener(StickerDownloadAdapter paramStickerDownloadAdapter)
  {
    adapter = paramStickerDownloadAdapter;
  }
  
  @Override
  public void onClick(View paramView)
  {
    adapter.selectedUrl = paramView.getTag().toString();
    // The folder is created here too, so it exists before any download writes into it.
    File localFile = new File(App.backgroundDir);
    if (!localFile.exists()) {
      localFile.mkdirs();
    }
    String fileName = App.fileNameFromPath(adapter.selectedUrl);
    if (!new File(App.backgroundDir + File.separator + fileName).exists()) {
    	
      if (App.isNetworkAvailable(adapter.context))
      {
    	  
        adapter.progressDialog = new ProgressDialog(adapter.context);
        adapter.progressDialog.setMessage("Please Wait....");
        adapter.progressDialog.setCancelable(false);
        adapter.progressDialog.show();
        new ImageDownloadTask(adapter).execute(new String[]{adapter.selectedUrl});
        return;
      }
      // Nothing else happens when offline.
      Toast.makeText(adapter.context, "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
      return;
    }
    // The reported path joins the folder and file name with a plain slash.
    adapter.listener.onResult(App.backgroundDir + "/" + fileName);
  }
}
