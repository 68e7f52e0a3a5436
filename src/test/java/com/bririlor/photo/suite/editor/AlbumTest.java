/*
 * Robolectric tests for the saved-images album and the share screen. Each test starts offline with
 * storage-write permission, writes small JPEGs into the app's Saved folder, opens Select_Gallery
 * and clicks its album button, then follows the started activities through TestSupport.next. The
 * tests cover the listing, the share intent, deletion with both answers, refreshing on return, and
 * native ad replacement.
 */
package com.bririlor.photo.suite.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The album and the share screen, opened from the gallery's album button. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    File saved;

    @Before
    public void offlineWithStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the active network puts every test in an offline state.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same folder the app lists: external storage, then the save_file_location string,
        // then /Saved/.
        saved = new File(Environment.getExternalStorageDirectory()
                + app.getString(R.string.save_file_location) + "/Saved/");
    }

    private String jpeg(String name) throws Exception {
        saved.mkdirs();
        File file = new File(saved, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // The width is 40 so that shareScreenShowsItsImage can check a decoded width of 40.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private GridView openAlbum() {
        Select_Gallery gallery = Robolectric.buildActivity(Select_Gallery.class).setup().get();
        gallery.findViewById(R.id.saveAlbum).performClick();
        GridView grid = TestSupport.next(gallery, Save_Bitmap.class).findViewById(R.id.gvSaved);
        // Idling the main looper lets work posted while the album starts run before the grid is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    private Share_Bitmap openShare() throws Exception {
        jpeg("a.jpg");
        GridView grid = openAlbum();
        shadowOf(grid).performItemClick(0);
        // grid.getContext() is the album activity, and its next started activity is the share
        // screen.
        return TestSupport.next((Save_Bitmap) grid.getContext(), Share_Bitmap.class);
    }

    private AlertDialog askDelete(Share_Bitmap share) {
        share.findViewById(R.id.btnDelete).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idled so that work posted by the button's handler, such as a toast or finish, has run
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String headline(FrameLayout holder) {
        // Exactly one child shows that a new ad replaces the old view instead of stacking under
        // it.
        assertEquals(1, holder.getChildCount());
        return ((TextView) ((UnifiedNativeAdView) holder.getChildAt(0)).getHeadlineView()).getText().toString();
    }

    @Test
    public void albumShowsSavedJpegsAndTapOpensShare() throws Exception {
        // Checks that the album opens with nothing saved.
        assertEquals(0, openAlbum().getChildCount());
        Set<String> paths = Set.of(jpeg("a.jpg"), jpeg("b.jpg"));
        // A non-JPEG file must not be listed, so the grid still holds two children.
        new File(saved, "note.txt").createNewFile();
        GridView grid = openAlbum();
        assertEquals(2, grid.getChildCount());
        // Compared as sets, because this test does not fix the listing order.
        assertEquals(paths, Set.of(grid.getItemAtPosition(0), grid.getItemAtPosition(1)));
        shadowOf(grid).performItemClick(1);
        Intent next = shadowOf((Save_Bitmap) grid.getContext()).getNextStartedActivity();
        assertEquals(Share_Bitmap.class.getName(), next.getComponent().getClassName());
        // The share screen receives the tapped file's path as its intent data.
        assertEquals(Uri.parse((String) grid.getItemAtPosition(1)), next.getData());
    }

    @Test
    public void shareScreenShowsItsImage() throws Exception {
        ImageView image = openShare().findViewById(R.id.imgShare);
        // The drawable is set later, so the test waits until it appears.
        TestSupport.waitFor(() -> image.getDrawable() != null);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void shareSendsTheFileUri() throws Exception {
        Share_Bitmap share = openShare();
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected Uri comes from Share_Bitmap.getImageUri itself, so the test checks the file
        // rather than the Uri scheme.
        assertEquals(Share_Bitmap.getImageUri(share, new File(saved, "a.jpg")),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenNoKeepsAndYesDeletes() throws Exception {
        Share_Bitmap share = openShare();
        File file = new File(saved, "a.jpg");
        AlertDialog dialog = askDelete(share);
        assertEquals("Are you sure want to Delete ?", shadowOf(dialog).getMessage());
        // The negative button must leave both the file and the screen untouched.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertFalse(share.isFinishing());
        // A fresh dialog is requested, because the first one closed when its button was pressed.
        press(askDelete(share), DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void albumBackFromDeleteListsTheRest() throws Exception {
        String kept = jpeg("b.jpg");
        jpeg("a.jpg");
        Select_Gallery gallery = Robolectric.buildActivity(Select_Gallery.class).setup().get();
        gallery.findViewById(R.id.saveAlbum).performClick();
        ActivityController<Save_Bitmap> album =
                Robolectric.buildActivity(Save_Bitmap.class, shadowOf(gallery).getNextStartedActivity()).setup();
        GridView grid = album.get().findViewById(R.id.gvSaved);
        // Taps whichever cell is not the kept file, so a.jpg is the one deleted.
        shadowOf(grid).performItemClick(kept.equals(grid.getItemAtPosition(0)) ? 1 : 0);
        // Pausing and then resuming the album mimics leaving for the share screen and coming back;
        // the asserts then show the list was reloaded without a.jpg.
        album.pause();
        press(askDelete(TestSupport.next(album.get(), Share_Bitmap.class)), DialogInterface.BUTTON_POSITIVE);
        album.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getChildCount());
        assertEquals(kept, grid.getItemAtPosition(0));
    }

    @Test
    public void nativeAdFillsPlaceholderAndNextAdReplacesIt() throws Exception {
        Share_Bitmap share = openShare();
        FrameLayout holder = share.findViewById(R.id.fl_adplaceholder);
        // The ad loaded while the screen opened fills the holder first.
        UnifiedNativeAd first = share.nativeAd;
        assertEquals(first.getHeadline(), headline(holder));
        // Delivers a second ad through AdLoader.lastListener, as a later load would.
        AdLoader.lastListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Second";
            }
        });
        // Once replaced, the earlier ad must be destroyed, and the holder must show only the new
        // headline.
        assertTrue(first.isDestroyed());
        assertEquals("Second", headline(holder));
    }
}
