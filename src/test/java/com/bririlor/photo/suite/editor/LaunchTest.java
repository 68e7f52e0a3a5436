/*
 * Drives the app from its launch screen: Loder_Views finishes by itself and opens Select_Gallery
 * directly when offline, or opens Skip_Ads_Act first when a ContentServer is reachable. The online
 * run follows the skip button into the gallery, waits for both ad adapters, and renders the
 * gallery window into a PNG.
 */
package com.bririlor.photo.suite.editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import contentserver.ContentServer;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start. launchOnline is also the README's start command: it writes the screen reached to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launchOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how offline is simulated, and it sends the loader straight to
        // the gallery.
        shadowOf(cm).setActiveNetworkInfo(null);
        Loder_Views loader = Robolectric.buildActivity(Loder_Views.class).setup().get();
        // The loader finishes from background work, so the test polls for it before reading the
        // next started activity.
        TestSupport.waitFor(loader::isFinishing);
        TestSupport.next(loader, Select_Gallery.class);
    }

    @Test
    public void launchOnline() throws Exception {
        ContentServer server = TestSupport.startServer();
        try {
            Loder_Views loader = Robolectric.buildActivity(Loder_Views.class).setup().get();
            TestSupport.waitFor(loader::isFinishing);
            Skip_Ads_Act skip = TestSupport.next(loader, Skip_Ads_Act.class);
            skip.findViewById(R.id.btnSkip).performClick();
            assertTrue(skip.isFinishing());
            Select_Gallery gallery = TestSupport.next(skip, Select_Gallery.class);
            // The screenshot is only useful once both promotion grids have adapters, so the test
            // waits for them first.
            TestSupport.waitFor(() -> gallery.adsAdapter != null && gallery.exitAdsAdapter != null);
            View root = gallery.getWindow().getDecorView();
            // The decor view is measured and laid out at exactly 1080x1920 so that the drawing
            // matches the bitmap size regardless of Robolectric's default display.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // The path is relative to the working directory, and the target folder must already
            // exist or FileOutputStream throws.
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }
}
