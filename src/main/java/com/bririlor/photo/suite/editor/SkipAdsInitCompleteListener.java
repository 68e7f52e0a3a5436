/*
 * Mobile Ads initialization callback for Skip_Ads_Act; its empty body means finishing
 * initialization starts nothing further here.
 */
package com.bririlor.photo.suite.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SkipAdsInitCompleteListener implements OnInitializationCompleteListener {

    final Skip_Ads_Act act;

    SkipAdsInitCompleteListener(Skip_Ads_Act act) {
        this.act = act;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
