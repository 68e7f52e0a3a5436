/*
 * Receives the Google Mobile Ads initialization-complete callback.
 */
package com.bririlor.photo.suite.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class StageInitListener
        implements OnInitializationCompleteListener
{
    final Perform_Stage stage;
    StageInitListener(Perform_Stage perform_stage)
    {
        stage = perform_stage;
    }

    /**
     * The status is ignored, so finishing ad setup triggers nothing here.
     */
    @Override
    public void onInitializationComplete(
            InitializationStatus initializationstatus) {
    }
}
