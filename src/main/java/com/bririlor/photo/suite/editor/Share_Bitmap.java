/*
 * Share screen for one saved image. onCreate reads the file path from the intent data, loads it
 * with Picasso and wires the Share and Delete buttons to their listeners. It also starts a native
 * ad request whose result and failure go to separate listeners. getImageUri turns the file into a
 * FileProvider Uri for other apps, populateNativeAdView binds a loaded ad's headline, and
 * onDestroy releases the ad.
 */
package com.bririlor.photo.suite.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows a saved image (its path is the intent data) with Share and Delete, and a native ad.
 */
public class Share_Bitmap extends Activity {
    String imagePath;
    ImageView shareImage;
    AlertDialog.Builder alertBuilder;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_bitmap);
        // The intent must carry data, or this throws NullPointerException.
        imagePath = getIntent().getData().getPath();
        shareImage = (ImageView) findViewById(R.id.imgShare);
        Picasso.with(this).load(new File(imagePath)).into(shareImage);
        ((Button) findViewById(R.id.btnShare)).setOnClickListener(new ShareClickListener(this));
        ((Button) findViewById(R.id.btnDelete)).setOnClickListener(new DeleteClickListener(this));

        MobileAds.initialize(this, new AdsInitCompleteListener(this));
        new AdLoader.Builder(this, getString(R.string.full_screen))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdLoadFailListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * A content Uri through the app's FileProvider, so the receiving app may read the file.
     */
    static Uri getImageUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The headline view is registered and filled before setNativeAd, so the ad view knows its
        // asset when it binds the ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        adView.setNativeAd(ad);
        ad.getVideoController().setVideoLifecycleCallbacks(new VideoEndCallback(this));
    }

    @Override
    protected void onDestroy() {
        // nativeAd is null when no ad has been stored, and destroying a stored ad releases its
        // resources.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
