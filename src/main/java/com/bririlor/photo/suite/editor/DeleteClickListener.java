/*
 * Click handler that asks before deleting the shown image: it builds a new AlertDialog on the
 * Share_Bitmap screen, with Yes wired to ConfirmDeleteListener and No to CancelDeleteListener.
 */
package com.bririlor.photo.suite.editor;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{
    final Share_Bitmap shareScreen;
    DeleteClickListener(Share_Bitmap shareScreen){
        this.shareScreen = shareScreen;
    }

    @Override
    public void onClick(View v)
    {
        shareScreen.alertBuilder = new AlertDialog.Builder(shareScreen);
        shareScreen.alertBuilder.setMessage("Are you sure want to Delete ?");
        // Cancelable, so the back key closes the dialog without deleting.
        shareScreen.alertBuilder.setCancelable(true);
        shareScreen.alertBuilder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        shareScreen.alertBuilder.setNegativeButton("No", new CancelDeleteListener(this));
        shareScreen.alertBuilder.create().show();
    }

}
