/*
 * Decodes image files at a bounded size without first loading them at full resolution.
 */
package com.bririlor.photo.suite.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * Decodes the file so that its larger side is at most maxSide, keeping the ratio: a power of
     * two sample size first, then an exact scale-down.
     */
    public static Bitmap decodeScaled(String path, int maxSide, boolean filter) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while half the side still reaches maxSide. For a side of 3000 and a
        // maxSide of 1000: 1500 passes and 750 does not, so the sample is 2, the decode gives
        // 1500, and the ratio of 0.667 scales it to 1000.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        float ratio = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A ratio of 1 or more means the sampled image already fits, so it is never scaled up.
        if (ratio >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), filter);
    }
}
