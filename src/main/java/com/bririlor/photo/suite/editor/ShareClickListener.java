/*
 * Click handler that shares the Share_Bitmap screen's image: it turns imagePath into a Uri through
 * Share_Bitmap.getImageUri and opens the system chooser with an ACTION_SEND image intent.
 */
package com.bririlor.photo.suite.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener{
    final Share_Bitmap shareScreen;
    ShareClickListener(Share_Bitmap shareScreen){
        this.shareScreen = shareScreen;
    }

    @Override
    public void onClick(View arg0)
    {

        // Any exception in this block, for example from getImageUri, is swallowed, so the tap then
        // does nothing.
        try
        {
            Uri shareUri;
            shareUri = Share_Bitmap.getImageUri(shareScreen.getApplicationContext(), new File(shareScreen.imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            Intent chooserIntent = Intent.createChooser(intent, "Share");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareScreen.startActivity(chooserIntent);

        }catch(Exception e){}

    }
}
