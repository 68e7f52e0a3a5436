/*
 * Handles the DELETE button of the image-option dialog. It removes the file at the stage's
 * selectedImagePath, tells the media system the file changed, and shows a toast. It then closes
 * both this dialog and the stage's eraseDialog.
 */
package com.bririlor.photo.suite.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteImageConfirmListener implements DialogInterface.OnClickListener {
    final ImageItemClickListener parent;

    DeleteImageConfirmListener(ImageItemClickListener imageItemClickListener) {
        this.parent = imageItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            // Only regular files are deleted. For a missing path or a failed delete, both dialogs
            // still close, without a toast.
            if (new File(this.parent.adapter.stage.selectedImagePath).isFile()
                    && new File(this.parent.adapter.stage.selectedImagePath).delete()) {
                // Notify the media store that the file is gone
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    this.parent.adapter.stage.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.parent.adapter.stage.selectedImagePath))));
                }
                // The two version checks never both hold, because the first needs an API level
                // above 18 and this one below 19. On API 18 only MEDIA_MOUNTED is sent; on API 19
                // and above only the single-file scan is sent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    this.parent.adapter.stage.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(this.parent.adapter.stage, "Creation remove.", Toast.LENGTH_SHORT).show();
            }
            // Any exception thrown above skips these cancels, so both dialogs stay open.
            dialog.cancel();
            this.parent.adapter.stage.eraseDialog.cancel();
        } catch (Exception e) {
        }
    }
}
