// Stands in for uCrop's crop screen. It shows nothing: it crops the source to the largest centred
// region of the requested ratio, caps the size, writes the destination and finishes at once.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            crop(getIntent(), output);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            // An undecodable source shows up here as a NullPointerException.
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Intent request, Uri output) throws IOException {
        Bitmap source;
        Uri input = request.getParcelableExtra(UCrop.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        float ratio = request.getFloatExtra(UCrop.EXTRA_RATIO_X, 0) / request.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0);
        int width = source.getWidth();
        int height = source.getHeight();
        // Unlike uCrop, where the user places the crop, the region here is fixed. For example, a
        // 4000×3000 source at ratio 1 keeps width 3000 from x 500, and a 1000×1000 cap then scales
        // it by 1/3 to 1000×1000.
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        float scale = Math.min(1f, Math.min(request.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0) / (float) width,
                request.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0) / (float) height));
        Bitmap result = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) request.getSerializableExtra(UCrop.EXTRA_FORMAT);
        // The callers' destinations are files in the cache folder.
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            result.compress(format, 90, out);
        }
    }
}
