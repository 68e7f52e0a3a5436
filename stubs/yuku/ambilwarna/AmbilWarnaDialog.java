// Stands in for the AmbilWarna colour picker: a small chooser with a row of colour swatches and a
// preview of the chosen colour, answering OK or Cancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class AmbilWarnaDialog implements View.OnClickListener, DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener {
    static final int[] SWATCHES = { Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA };

    final AlertDialog dialog;
    final OnAmbilWarnaListener listener;
    final View preview;
    int color;

    public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
        // The colour keeps any alpha here; AmbilWarna's picker, when alpha is not supported, makes
        // the colour opaque first.
        this.color = color;
        this.listener = listener;
        LinearLayout swatches = new LinearLayout(context);
        for (int swatchColor : SWATCHES) {
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(this);
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
        preview = new View(context);
        preview.setBackgroundColor(color);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        content.addView(swatches);
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this)
                .setOnCancelListener(this)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /** A swatch tap. */
    @Override
    public void onClick(View swatch) {
        color = ((ColorDrawable) swatch.getBackground()).getColor();
        preview.setBackgroundColor(color);
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.onOk(this, color);
        } else {
            listener.onCancel(this);
        }
    }

    @Override
    public void onCancel(DialogInterface d) {
        listener.onCancel(this);
    }

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }
}
