/*
 * Chooses the screen after the loader: Skip_Ads_Act when a network is available or connecting,
 * Select_Gallery otherwise. It then finishes the loader so the loader closes.
 */
package com.bririlor.photo.suite.editor;

import android.content.Intent;

class LaunchNextRunnable
		implements Runnable {

    final Loder_Views views;

    LaunchNextRunnable(Loder_Views loder_views) {
        views = loder_views;
    }

    @Override
    public void run()
    {
        try
        {
            Intent intent;
            if (App.isNetworkAvailable(views.getApplicationContext()))
            {
                intent = new Intent(views, Skip_Ads_Act.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                views.startActivity(intent);
                views.finish();
                return;
            }
            intent = new Intent(views, Select_Gallery.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            views.startActivity(intent);
            views.finish();
            return;
        }
        catch (Exception exception) {
            return;
        }

    }
}
