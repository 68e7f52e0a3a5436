/*
 * Sets up the skip-ads screen: onCreate inflates its layout, starts the Mobile Ads SDK with a
 * completion listener bound to this activity, and then hands the skip button a click listener
 * holding the same activity.
 */
package com.bririlor.photo.suite.editor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

/**
 * Shown on start when online; Skip goes on to Select_Gallery.
 */
public class Skip_Ads_Act extends Activity {
    Button skipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skip_ads_act);
        MobileAds.initialize(this, new SkipAdsInitCompleteListener(this));
        skipButton = (Button) findViewById(R.id.btnSkip);
        skipButton.setOnClickListener(new SkipClickListener(this));
    }
}
