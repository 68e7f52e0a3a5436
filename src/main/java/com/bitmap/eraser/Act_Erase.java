/*
 * Lets the user rub pixels out of a copy of the shared Perform_Stage.photo, then saves the result
 * as a PNG and puts it back into Perform_Stage.photo. onCreate builds a mutable copy with a Canvas
 * and a round CLEAR-mode stroke. onTouch maps each touch into bitmap coordinates and draws a line
 * from the previous point. onClick writes the file, replaces the shared photo and finishes with
 * RESULT_OK.
 */
package com.bitmap.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bririlor.photo.suite.editor.Perform_Stage;
import com.bririlor.photo.suite.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Erases parts of the stage's photo with the finger and hands the result back as a PNG cut-out.
 */
public class Act_Erase extends Activity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Every erase stroke is drawn into this copy, and Done makes it the new Perform_Stage.photo.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageView eraseView;
    private float lastX;
    private float lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_erase);
        // The copy must be mutable because a Canvas can only draw on a mutable bitmap, and the
        // stage's own photo stays unchanged until Done.
        bitmap = Perform_Stage.photo.copy(Bitmap.Config.ARGB_8888, true);
        // A photo decoded from the JPEG crop is opaque: without alpha an erased pixel shows black
        bitmap.setHasAlpha(true);
        canvas = new Canvas(bitmap);
        // CLEAR makes every pixel under the stroke fully transparent, whatever the paint colour.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        // The width is in bitmap pixels, because strokes are drawn in bitmap coordinates, so it
        // looks thinner on screen when a large photo is shown scaled down.
        eraser.setStrokeWidth(40);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraseView = (ImageView) findViewById(R.id.eraseView);
        eraseView.setImageBitmap(bitmap);
        eraseView.setOnTouchListener(this);
        findViewById(R.id.btnEraseDone).setOnClickListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // The touch is mapped from the view to the bitmap, so the stroke lands under the finger
        // whatever the image's scale on screen.
        Matrix toBitmap = new Matrix();
        eraseView.getImageMatrix().invert(toBitmap);
        // getImageMatrix works inside the content area, so the padding is removed before the point
        // is mapped.
        float[] p = {event.getX() - eraseView.getPaddingLeft(),
                event.getY() - eraseView.getPaddingTop()};
        toBitmap.mapPoints(p);
        // A new touch starts from its own point, so the first drawLine has zero length and the
        // round cap erases one dot instead of joining the end of the last stroke.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = p[0];
            lastY = p[1];
        }
        canvas.drawLine(lastX, lastY, p[0], p[1], eraser);
        lastX = p[0];
        lastY = p[1];
        eraseView.invalidate();
        return true;
    }

    @Override
    public void onClick(View v) {
        File file = new File(Environment.getExternalStorageDirectory()
                + getString(R.string.save_file_location) + "/ERASE/",
                System.currentTimeMillis() + ".png");
        // The result of mkdirs is not checked, so a folder that cannot be created surfaces as the
        // FileNotFoundException caught below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The shared photo is replaced even when the file could not be written, because the
        // exception is only printed.
        Perform_Stage.photo = bitmap;
        // An empty Intent rather than none: the stage passes every OK result to UCrop.getOutput
        // before its 1008 branch, and that needs an Intent to read.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
