package com.bririlor.photo.suite.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener{
    final Share_Bitmap bitmap;
    ShareClickListener(Share_Bitmap bitmap){
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View arg0)
    {

        // Any failure, such as a null imagePath, ends silently with no chooser shown.
        try
        {
            Uri shareUri;
            shareUri = Share_Bitmap.getImageUri(bitmap.getApplicationContext(), new File(bitmap.imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A wildcard image type lets any app that accepts images appear in the chooser.
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            Intent chooserIntent = Intent.createChooser(intent, "Share");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            bitmap.startActivity(chooserIntent);

        }catch(Exception e){}

    }
}
