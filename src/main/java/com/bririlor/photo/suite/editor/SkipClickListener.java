/*
 * Click handler that leaves Skip_Ads_Act for the Select_Gallery screen and then finishes the
 * current activity.
 */
package com.bririlor.photo.suite.editor;

import android.content.Intent;
import android.view.View;

class SkipClickListener implements View.OnClickListener{

    final Skip_Ads_Act act;

    SkipClickListener(Skip_Ads_Act act) {
        this.act = act;
    }

    @Override
    public void onClick(View v)
    {
        final Intent intentGallery = new Intent(act, Select_Gallery.class);
        intentGallery.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // setFlags replaced any earlier flags, and CLEAR_TOP is added on top of them.
        intentGallery.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intentGallery);
        act.finish();
    }

}
