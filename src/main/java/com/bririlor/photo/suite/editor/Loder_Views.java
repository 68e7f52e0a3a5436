/*
 * Splash activity that listens for connectivity changes through a ViewsReceiver while it lives,
 * and posts LaunchNextRunnable on a main-thread Handler to run after 2000 ms.
 */
package com.bririlor.photo.suite.editor;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher: a splash that moves on (LaunchNextRunnable) after a short delay.
 */
public class Loder_Views extends Activity {
    Handler handler;
    LaunchNextRunnable launchNext;
    ViewsReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loder_views);
        receiver = new ViewsReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        handler = new Handler();
        launchNext = new LaunchNextRunnable(this);
        handler.postDelayed(launchNext, 2000);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable means a splash closed within 2 s launches nothing. The
        // receiver registered in onCreate must be unregistered here, or Android reports it as
        // leaked.
        handler.removeCallbacks(launchNext);
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
