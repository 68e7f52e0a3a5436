/*
 * Robolectric tests for the suit and background pickers, each reached the way Perform_Stage opens
 * it, so one private job checks both pickers with a flag. setUp puts a small photo into the stage,
 * clears App's static choice fields and empties both temp zip folders, so only files a test copies
 * count as already downloaded. Pickers return no data: they leave a path or resource id in App,
 * and closesToStage hands the result back to the stage to confirm that its image view changed.
 * Online jobs serve content from a local ContentServer, which tearDown stops, while the saved
 * App.encodedValue and AdsConfig.baseUrlKey are restored.
 */
package com.bririlor.photo.suite.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.promo.ads.lib.AdsConfig;
import com.yalantis.ucrop.UCropActivity;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Select_Suit and Select_Background, opened by the stage; each job is one shape run on both pickers. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * CATS, NAMES and BUTTONS are parallel: index c is one category's server folder, drawable name
     * stem and button id, with Police at index 0.
     */
    private static final String[] CATS = {"Police", "Bridal", "Proffesional", "Shirt", "Soldier", "Traditional", "WomanFashion"};
    private static final String[] NAMES = {"police", "bridal", "blazer", "shirt", "soldier", "traditional", "woman_fashion"};
    private static final int[] BUTTONS = {R.id.txtPolice, R.id.txtBridal, R.id.txtSuit, R.id.txtShirt,
            R.id.txtSoldier, R.id.txtTraditional, R.id.txtWomanFashion};
    /**
     * Set by open() or a job, bg chooses the background side in the helpers stageView, dir and
     * use.
     */
    private boolean bg;
    private Perform_Stage stage;
    private Activity picker;
    /**
     * The stage image before picking, which closesToStage compares against so that an unchanged
     * view fails.
     */
    private Drawable before;
    private ContentServer server;
    private String[] keys;

    @Before
    public void setUp() {
        Perform_Stage.photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        App.suitPath = App.backgroundPath = App.ownBackgroundPath = null;
        App.suitId = App.backgroundId = 0;
        App.ownBackgroundPicked = false;
        // Both static keys are captured before a test runs, so tearDown can put them back whatever
        // the test changed.
        keys = new String[] {App.encodedValue, AdsConfig.baseUrlKey};
        // Emptying these folders keeps files left by an earlier test from showing as stored, and
        // keeps store() from failing on an existing target.
        clear(App.tempZipDir);
        clear(App.bgTempZipDir);
    }

    @After
    public void tearDown() {
        Perform_Stage.photo = null;
        App.encodedValue = keys[0];
        AdsConfig.baseUrlKey = keys[1];
        if (server != null) {
            server.stop();
        }
    }

    @Test public void suitOpensOnPolice() { opensOnPolice(false); }
    @Test public void backgroundOpensOnPolice() { opensOnPolice(true); }
    @Test public void suitCategories() { categories(false); }
    @Test public void backgroundCategories() { categories(true); }
    @Test public void suitOfflineGridTap() { offlineGridTap(false); }
    @Test public void backgroundOfflineGridTap() { offlineGridTap(true); }
    @Test public void suitOnlineList() throws Exception { onlineList(false); }
    @Test public void backgroundOnlineList() throws Exception { onlineList(true); }
    @Test public void suitStoredList() throws Exception { storedList(false); }
    @Test public void backgroundStoredList() throws Exception { storedList(true); }
    @Test public void suitMissingOnServer() throws Exception { missingOnServer(false); }
    @Test public void backgroundMissingOnServer() throws Exception { missingOnServer(true); }

    @Test
    public void backgroundOwnPhoto() throws Exception {
        File own = new File(RuntimeEnvironment.getApplication().getCacheDir(), "own.png");
        try (OutputStream out = new FileOutputStream(own)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        offline();
        open(true).findViewById(R.id.relTop).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        // Tapping the top bar lets the user pick their own photo, under request code 9073, which
        // then goes through the crop.
        assertEquals(9073, pick.requestCode);
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(own)));
        handBack(picker, TestSupport.next(picker, UCropActivity.class));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(App.ownBackgroundPath, size);
        // The cropped background keeps a 3:5 width-to-height ratio: a 600x1000 file gives 5*600 =
        // 3*1000.
        assertEquals(5 * size.outWidth, 3 * size.outHeight);
        assertTrue(App.ownBackgroundPicked);
        closesToStage();
    }

    private void opensOnPolice(boolean bg) {
        offline();
        open(bg);
        assertEquals(R.drawable.btn_abc_police2, resOf(BUTTONS[0]));
        // Offline, the Police button shows its selected drawable (suffix 2), and the offline grid
        // shows iconSet01 for suits or iconSet15 for backgrounds.
        assertArrayEquals(set(bg ? 15 : 1), shownIds(grid(R.id.gvOfflineSuit)));
    }

    private void categories(boolean bg) {
        offline();
        open(bg);
        // Each pass selects category c and checks every piece of state the choice drives: only
        // button c shows the suffix-2 drawable, and the offline grid shows set base+c, so Bridal
        // (c=1) on backgrounds shows iconSet16.
        for (int c = 0; c < 7; c++) {
            Adapter list = grid(R.id.gvOnlineData).getAdapter();
            picker.findViewById(BUTTONS[c]).performClick();
            for (int b = 0; b < 7; b++) {
                assertEquals(picker.getResources().getIdentifier("btn_abc_" + NAMES[b] + (b == c ? 2 : 1),
                        "drawable", picker.getPackageName()), resOf(BUTTONS[b]));
            }
            assertArrayEquals(set((bg ? 15 : 1) + c), shownIds(grid(R.id.gvOfflineSuit)));
            assertEquals(c, bg ? ((Select_Background) picker).categoryIndex : ((Select_Suit) picker).categoryIndex);
            // The JSON path is relative to the server root, for example
            // "Suit/Background/Bridal/Bridal.json" for background category 1.
            assertEquals((bg ? "Suit/Background/" : "Suit/") + CATS[c] + "/" + CATS[c] + ".json",
                    bg ? App.backgroundJsonPath : App.suitJsonPath);
            assertEquals(dir(c).getAbsolutePath(), bg ? App.backgroundDir : App.suitDir);
            assertTrue(dir(c).isDirectory());
            // A click must install a new online adapter each time, so the old one is captured
            // before the click.
            assertNotSame(list, grid(R.id.gvOnlineData).getAdapter());
        }
    }

    private void offlineGridTap(boolean bg) {
        offline();
        open(bg).findViewById(BUTTONS[1]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = grid(R.id.gvOfflineSuit);
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        // The stored id is taken from a parallel set eight numbers after the base, not from the
        // shown Bridal thumbnails: position 2 of iconSet09 for suits, or of iconSet23 for
        // backgrounds.
        assertEquals(set(bg ? 23 : 9)[2], bg ? App.backgroundId : App.suitId);
        closesToStage();
    }

    private void onlineList(boolean bg) throws Exception {
        this.bg = bg;
        // Copying police_2 in beforehand means the second cell shows no download icon and the
        // first one still does.
        store(2);
        server = TestSupport.startServer();
        GridView grid = open(bg).findViewById(R.id.gvOnlineData);
        // A thumbnail 60 pixels wide tells a loaded cell apart from one still showing its
        // placeholder.
        waitForCells(grid, 2, 60);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.img_dowenoad).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.img_dowenoad).getVisibility());
        // The live network info is kept so it can be restored after the offline tap.
        NetworkInfo network = cm().getActiveNetworkInfo();
        offline();
        // Offline, a tap on an item not yet downloaded only shows a toast and keeps the picker
        // open.
        cell(grid, 0).performClick();
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        shadowOf(cm()).setActiveNetworkInfo(network);
        cell(grid, 0).performClick();
        TestSupport.waitFor(picker::isFinishing);
        // Once online, the tap downloads police_1 into the Police folder and finishes with that
        // file's path.
        assertEquals(new File(dir(0), use(1).getName()).getPath(), bg ? App.backgroundPath : App.suitPath);
        closesToStage();
    }

    // The server lists an image it lacks, and has no Bridal list: neither shows as loaded.
    private void missingOnServer(boolean bg) throws Exception {
        File folder = Files.createTempDirectory("content").toFile();
        File list = new File(folder, "Suit/" + (bg ? "Background/" : "") + "Police/Police.json");
        list.getParentFile().mkdirs();
        // The one listed entry names a file the server folder does not contain.
        Files.write(list.toPath(), "{\"Applications\":[{\"Show\":\"{base}a.png\",\"Use\":\"{base}a.png\"}]}".getBytes());
        server = TestSupport.startServer(folder);
        GridView grid = open(bg).findViewById(R.id.gvOnlineData);
        TestSupport.waitFor(() -> grid.getChildCount() == 1);
        cell(grid, 0).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // The wait dialog closes after the failed download, and nothing is recorded or written.
        TestSupport.waitFor(() -> !wait.isShowing());
        assertFalse(picker.isFinishing());
        assertNull(bg ? App.backgroundPath : App.suitPath);
        assertFalse(new File(dir(0), "a.png").exists());
        Adapter police = grid.getAdapter();
        picker.findViewById(BUTTONS[1]).performClick();
        // The server has no Bridal list, so the new adapter appears with no items.
        TestSupport.waitFor(() -> grid.getAdapter() != police);
        assertEquals(0, grid.getAdapter().getCount());
    }

    private void storedList(boolean bg) throws Exception {
        this.bg = bg;
        // The stored file is in place before going offline, so the grid must come from disk.
        File stored = store(1);
        offline();
        GridView grid = open(bg).findViewById(R.id.gvOnlineData);
        // A stored cell shows the full image, 300 pixels wide, rather than a 60-pixel thumbnail.
        waitForCells(grid, 1, 300);
        // The tap needs no network and returns the stored file's path directly.
        cell(grid, 0).performClick();
        assertEquals(stored.getPath(), bg ? App.backgroundPath : App.suitPath);
        closesToStage();
    }

    private Activity open(boolean bg) {
        this.bg = bg;
        // The stage starts the suit picker on its own; for the background side that start is
        // dropped and the background button is clicked instead.
        stage = Robolectric.buildActivity(Perform_Stage.class).setup().get();
        if (bg) {
            shadowOf(stage).getNextStartedActivity();
            stage.findViewById(R.id.relBackground).performClick();
        }
        before = stageView().getDrawable();
        // The picker is whichever activity the stage started last, and it is kept for the helpers
        // that read its views.
        return picker = bg ? TestSupport.next(stage, Select_Background.class) : TestSupport.next(stage, Select_Suit.class);
    }

    private ImageView stageView() {
        return stage.findViewById(bg ? R.id.imgBG123 : R.id.imgSuits);
    }

    private void closesToStage() {
        assertTrue(picker.isFinishing());
        // Feeding the picker's result back is what makes the stage read the choice from App and
        // load it into the view.
        handBack(stage, picker);
        assertNotNull(stageView().getDrawable());
        assertNotSame(before, stageView().getDrawable());
    }

    private static void handBack(Activity to, Activity from) {
        // The picker's own intent serves as the request intent, which receiveResult uses to match
        // the original start.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private GridView grid(int id) {
        return picker.findViewById(id);
    }

    private static ImageView cell(GridView grid, int i) {
        return grid.getChildAt(i).findViewById(R.id.imgStickerItem);
    }

    private static void waitForCells(GridView grid, int n, int width) throws Exception {
        // The wait holds until exactly n cells exist and each shows a bitmap of the given width.
        TestSupport.waitFor(() -> grid.getChildCount() == n && IntStream.range(0, n).allMatch(i ->
                cell(grid, i).getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) cell(grid, i).getDrawable()).getBitmap().getWidth() == width));
    }

    private static int[] shownIds(GridView grid) {
        // Each adapter view is built without layout, and its first child's id is compared with
        // icon ids, so the adapter must put the icon's resource id on that child.
        return IntStream.range(0, grid.getAdapter().getCount())
                .map(i -> ((ViewGroup) grid.getAdapter().getView(i, null, grid)).getChildAt(0).getId()).toArray();
    }

    private int resOf(int button) {
        return shadowOf(((ImageView) picker.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    private static int[] set(int n) {
        try {
            // The field name is padded to two digits, so set(1) reads iconSet01 and set(23) reads
            // iconSet23; a missing field fails the test.
            return (int[]) EditorIconIds.class.getField(String.format("iconSet%02d", n)).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private File dir(int c) {
        return new File(bg ? App.bgTempZipDir : App.tempZipDir, CATS[c]);
    }

    private File use(int i) {
        // The source files come from the server content folder: "Police/police_i.png" for suits
        // and "Background/Police/bg_police_i.png" for backgrounds.
        return new File("stubs/content/Suit/" + (bg ? "Background/Police/bg_" : "Police/") + "police_" + i + ".png");
    }

    private File store(int i) throws Exception {
        File stored = new File(dir(0), use(i).getName());
        dir(0).mkdirs();
        // Files.copy throws if the target already exists, which setUp rules out by emptying the
        // folders.
        Files.copy(use(i).toPath(), stored.toPath());
        return stored;
    }

    private static ConnectivityManager cm() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void offline() {
        shadowOf(cm()).setActiveNetworkInfo(null);
    }

    private static void clear(File dir) {
        // Deletes a folder's contents depth-first and keeps the folder itself; a missing folder
        // gives null and nothing is deleted.
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            clear(files[i]);
            files[i].delete();
        }
    }
}
