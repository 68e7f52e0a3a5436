/*
 * Broadcast receiver tied to a Loder_Views screen. Its onReceive is empty, so each broadcast it
 * gets is ignored.
 */
package com.bririlor.photo.suite.editor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ViewsReceiver extends BroadcastReceiver {
    final Loder_Views views;

    ViewsReceiver(Loder_Views loder_Views) {
        views = loder_Views;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
