package com.bririlor.photo.suite.editor;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{
    final Share_Bitmap bitmap;
    DeleteClickListener(Share_Bitmap bitmap){
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v)
    {
        // A new builder is made on every tap; Yes deletes the file and closes the screen, and No
        // only closes the dialog.
        bitmap.alertBuilder = new AlertDialog.Builder(bitmap);
        bitmap.alertBuilder.setMessage("Are you sure want to Delete ?");
        bitmap.alertBuilder.setCancelable(true);
        bitmap.alertBuilder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        bitmap.alertBuilder.setNegativeButton("No", new CancelDeleteListener(this));
        bitmap.alertBuilder.create().show();
    }

}
