// Stands in for the com.image.loader image loading library; hands every request on to Picasso 2.5.2.
package com.image.loader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class ImageLoader {
    final Picasso picasso;
    RequestCreator request;

    ImageLoader(Context context) {
        picasso = Picasso.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * A URL (http, file:, content:) goes to Picasso as it is; a plain file path has no scheme and
     * goes as a File.
     */
    public ImageLoader load(String urlOrFilePath) {
        if (Uri.parse(urlOrFilePath).getScheme() == null) {
            request = picasso.load(new File(urlOrFilePath));
        } else {
            request = picasso.load(urlOrFilePath);
        }
        return this;
    }

    public ImageLoader load(Integer drawableId) {
        request = picasso.load(drawableId);
        return this;
    }

    public ImageLoader placeholder(int res) {
        request.placeholder(res);
        return this;
    }

    public void into(ImageView imageView) {
        request.into(imageView);
    }

    public void into(ImageView imageView, Callback callback) {
        request.into(imageView, callback);
    }
}
