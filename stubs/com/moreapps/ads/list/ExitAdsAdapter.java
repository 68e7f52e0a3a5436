// Stands in for the cross-promotion library's exit grid adapter: AdsAdapter on the apps list.
package com.moreapps.ads.list;

import android.app.Activity;

import com.promo.ads.lib.AppsLists;

import java.util.ArrayList;

public class ExitAdsAdapter extends AdsAdapter {

    public ExitAdsAdapter(Activity activity, int layout, ArrayList<String> icons, AppLinkListener listener) {
        super(activity, layout, icons, AppsLists.packages, listener);
    }
}
