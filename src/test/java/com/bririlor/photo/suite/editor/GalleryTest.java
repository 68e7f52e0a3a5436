/*
 * Robolectric tests for Select_Gallery, the home screen: picking and cropping a photo into the
 * editor, the storage permission prompts, rating, the help video, the back/exit ad layer and the
 * promotion grids. Each test builds the activity through gallery(), which fixes network and
 * WRITE_EXTERNAL_STORAGE before setup. Clicks go through click(), which drains the main looper so
 * that posted work has run before the asserts. Online tests start a local ContentServer and wait
 * until both ad adapters exist before they check anything. reset() clears the static state that
 * one test would otherwise leave to the next.
 */
package com.bririlor.photo.suite.editor;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import com.promo.ads.lib.AdsLists;
import com.promo.ads.lib.AppsLists;
import com.yalantis.ucrop.UCropActivity;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * The shadowed application shared by the helpers; its system services and permission grants
     * are what the activity sees once it is built.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Perform_Stage.photo and the promotion lists are static, so they outlive the activity;
        // without this reset, lists filled by an online test would still be present in an offline
        // one.
        Perform_Stage.photo = null;
        AdsLists.icons = new ArrayList<>();
        AdsLists.packages = new ArrayList<>();
        AppsLists.icons = new ArrayList<>();
        AppsLists.packages = new ArrayList<>();
    }

    /**
     * Network and permission state must be set before setup(), because the activity reads them
     * from onCreate onward; online=true leaves Robolectric's default active network in place.
     */
    Select_Gallery gallery(boolean online, boolean permitted) {
        if (!online) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        if (permitted) {
            shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(Select_Gallery.class).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs anything the click posted, such as started activities or
        // shown dialogs, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoToEditor() throws Exception {
        Select_Gallery g = gallery(false, true);
        // The chain traced here is pick for result, crop for result, then start Perform_Stage with
        // the cropped bitmap left in the static Perform_Stage.photo.
        click(g, R.id.appStart);
        ShadowActivity.IntentForResult pick = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(9072, pick.requestCode);
        File png = new File(app.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // A 2000x1000 source, so the crop has to shrink it to a square whose side comes from
            // the shorter edge.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(g).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowActivity.IntentForResult crop = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The crop activity is built from the exact intent the gallery started, and its result is
        // fed back unchanged, so the gallery's own result handling is what gets tested.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(g).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(Perform_Stage.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        // The editor photo is square with side min(screenWidth, 1000): with a screen width of 720
        // the photo is 720x720, and with any width above 1000 it stays at 1000x1000.
        int side = Math.min(App.screenWidth, 1000);
        assertEquals(side, Perform_Stage.photo.getWidth());
        assertEquals(side, Perform_Stage.photo.getHeight());
    }

    @Test
    public void permissionRefused() {
        Select_Gallery g = gallery(false, false);
        click(g, R.id.appStart);
        // Without the grant, the click requests the permission instead of opening the picker.
        ShadowActivity.PermissionsRequest asked = shadowOf(g).getLastRequestedPermission();
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        // The first denial shows a warning dialog, and its "later" button only dismisses it.
        Dialog later = refuse(g, new int[] {PackageManager.PERMISSION_DENIED});
        later.findViewById(R.id.warning_later).performClick();
        assertFalse(later.isShowing());
        // A second denial builds a fresh dialog rather than reusing the first one.
        Dialog again = refuse(g, new int[] {PackageManager.PERMISSION_DENIED});
        assertNotSame(later, again);
        // The other warning button closes the dialog and asks for the permission again, so the
        // latest request is a new object.
        again.findViewById(R.id.warning_dos).performClick();
        assertFalse(again.isShowing());
        assertNotSame(asked, shadowOf(g).getLastRequestedPermission());
        // An empty results array opens no new dialog, so the latest dialog is still the previous
        // one.
        assertSame(again, refuse(g, new int[0]));
    }

    static Dialog refuse(Select_Gallery g, int[] results) {
        // Request code 1 is passed directly, and the newest dialog is returned whether or not this
        // call showed one.
        g.onRequestPermissionsResult(1, new String[] {WRITE_EXTERNAL_STORAGE}, results);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void albumOpens() {
        Select_Gallery g = gallery(false, true);
        click(g, R.id.saveAlbum);
        // With the permission granted, the album button leads straight to Save_Bitmap.
        TestSupport.next(g, Save_Bitmap.class);
    }

    @Test
    public void rateApps() {
        Select_Gallery g = gallery(false, false);
        click(g, R.id.rateApps);
        // When resolution is not checked, the market intent is simply recorded as started.
        assertEquals("market://details?id=" + g.getPackageName(), shadowOf(g).getNextStartedActivity().getDataString());
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing handles, so the second click takes the app's fallback path and shows the toast.
        shadowOf(app).checkActivities(true);
        click(g, R.id.rateApps);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpVideo() throws Exception {
        Select_Gallery g = gallery(false, false);
        click(g, R.id.imgEraseVideo);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The activity keeps the open dialog in videoDialog, which is cleared again once the
        // dialog is dismissed.
        assertSame(dialog, g.videoDialog);
        VideoView video = dialog.findViewById(R.id.mVideoView1);
        assertEquals("android.resource://" + g.getPackageName() + "/" + R.raw.video, shadowOf(video).getVideoURIString());
        // ShadowMediaPlayer refuses a data source it has no media info for, so a provider that
        // answers every source lets setDataSource succeed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("video");
        shadowOf(player).setState(ShadowMediaPlayer.State.PREPARED);
        // Calling the view's prepared listener directly shows that preparation alone starts
        // playback.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        View box = dialog.findViewById(R.id.chk1);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        // The checkbox writes the "manual_help9" preference on each click: the first click stores
        // false and the second stores true, with opposite defaults used so that each read proves
        // the write happened.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(g).getBoolean("manual_help9", true));
        box.performClick();
        assertEquals(true, PreferenceManager.getDefaultSharedPreferences(g).getBoolean("manual_help9", false));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal is posted, so the looper has to run before the dialog and the field are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(g.videoDialog);
    }

    @Test
    public void backAndExit() {
        Select_Gallery g = gallery(false, false);
        View ads = g.findViewById(R.id.ads_layout);
        assertEquals(View.INVISIBLE, ads.getVisibility());
        // Back does not finish the activity; it only reveals the ad layer, which starts out
        // INVISIBLE.
        g.onBackPressed();
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertFalse(g.isFinishing());
        // The ad layer's back button hides it again, and only its exit button finishes the
        // activity.
        click(g, R.id.btnAdsBack);
        assertEquals(View.INVISIBLE, ads.getVisibility());
        click(g, R.id.btnAdsExit);
        assertTrue(g.isFinishing());
    }

    @Test
    public void promotionOnline() throws Exception {
        ContentServer server = TestSupport.startServer();
        try {
            Select_Gallery g = gallery(true, false);
            // The adapters are filled from background work, so the test polls until both exist
            // before reading the static lists the download filled.
            TestSupport.waitFor(() -> g.adsAdapter != null && g.exitAdsAdapter != null);
            assertEquals(Arrays.asList("com.example.promo.first", "com.example.promo.second"), AdsLists.packages);
            assertEquals(Arrays.asList("com.example.apps.first", "com.example.apps.second"), AppsLists.packages);
            // Online, the "no data" text is hidden.
            assertEquals(View.GONE, g.findViewById(R.id.txtData).getVisibility());
            // Index 1 of the ads grid and index 0 of the exit grid must open the market page of
            // the matching package.
            tapIcon(g, R.id.gvAds, 1, "com.example.promo.second");
            tapIcon(g, R.id.gvAdsExit, 0, "com.example.apps.first");
        } finally {
            server.stop();
        }
    }

    void tapIcon(Select_Gallery g, int grid, int index, String pack) throws Exception {
        GridView view = g.findViewById(grid);
        // Grid children appear only after layout, so the wait for exactly two cells comes before
        // any click.
        TestSupport.waitFor(() -> view.getChildCount() == 2);
        view.getChildAt(index).performClick();
        assertEquals("market://details?id=" + pack, shadowOf(g).getNextStartedActivity().getDataString());
    }

    @Test
    public void promotionOffline() {
        Select_Gallery g = gallery(false, false);
        // Offline, the "no data" text shows while the exit grid and its "more apps" label are both
        // removed from layout.
        assertEquals(View.VISIBLE, g.findViewById(R.id.txtData).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.gvAdsExit).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.txtMoreApps).getVisibility());
    }

    @Test
    public void listEntryWithoutPackage() throws Exception {
        File folder = Files.createTempDirectory("promo").toFile();
        new File(folder, "Promo").mkdir();
        // The second entry has no Package field, and the third, which does have one, is still
        // missing from the lists afterwards.
        String list = "{\"Applications\":[{\"Icon\":\"a\",\"Package\":\"p.one\"},{\"Icon\":\"b\"},{\"Icon\":\"c\",\"Package\":\"p.three\"}]}";
        Files.write(new File(folder, "Promo/ads.json").toPath(), list.getBytes());
        Files.write(new File(folder, "Promo/apps.json").toPath(), list.getBytes());
        ContentServer server = TestSupport.startServer(folder);
        try {
            Select_Gallery g = gallery(true, false);
            TestSupport.waitFor(() -> g.adsAdapter != null && g.exitAdsAdapter != null);
            // Parsing keeps only the entries before the first one without a Package, so both lists
            // hold one item each, for ads.json and apps.json alike.
            assertEquals(Arrays.asList("p.one"), AdsLists.packages);
            assertEquals(Arrays.asList("a"), AppsLists.icons);
        } finally {
            server.stop();
        }
    }
}
