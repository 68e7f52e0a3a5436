/*
 * Positive-button handler for the confirmation built by DeleteClickListener: it deletes the file
 * at the Share_Bitmap screen's imagePath, notifies the media system, shows a toast, then closes
 * the screen and the dialog.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    ConfirmDeleteListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id)
    {
        try {
            File file = new File(owner.shareScreen.imagePath);
            // Only a regular file is deleted; if it is missing or the delete fails, the screen still
            // closes, without a toast.
            if(file.isFile() && file.delete()) {
                // Above JELLY_BEAN_MR2 (API 18), a scan request for the deleted path asks the
                // media scanner to refresh that entry.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    owner.shareScreen.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(owner.shareScreen.imagePath))));
                }
                // Below KITKAT (API 19), a media-mounted broadcast for external storage is sent
                // instead; the two checks never both pass, since a level above 18 is at least 19.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        owner.shareScreen.sendBroadcast(
                                new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                     }

                Toast.makeText(owner.shareScreen, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            // Exceptions are swallowed, so one thrown before this point leaves the screen open.
            owner.shareScreen.finish(); dialog.cancel();} catch (Exception e) {}

    }

}
