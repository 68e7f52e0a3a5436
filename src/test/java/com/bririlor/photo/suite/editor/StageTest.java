/*
 * Robolectric tests for Perform_Stage, the editor, on a fixed 360x640 dp screen with no network,
 * so none of the pickers it starts goes online. A test puts a bitmap into the static
 * Perform_Stage.photo, builds the stage, and then drives it through clicks, confirmation dialogs,
 * raw multi-pointer touches on the frame view, and handed-back results from the pickers, the
 * eraser and the share screen. Pickers return no data; a test sets App's static path, id or flag
 * fields and then delivers a cancelled result, which is when the stage reads and clears them.
 * reset() clears those fields and the photo again after each test.
 */
package com.bririlor.photo.suite.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.bitmap.eraser.Act_Erase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor stage, opened as Select_Gallery opens it (offline: the suit picker is never built). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StageTest {
    /**
     * Set by open() and read by every helper that finds views or reads started activities.
     */
    Perform_Stage stage;

    @Before
    public void offline() {
        // Static stage state is reset before each build, as are network state and photo.
        Perform_Stage.pendingLayer = false;
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @After
    public void reset() {
        Perform_Stage.photo = null;
        App.suitPath = App.backgroundPath = App.ownBackgroundPath = null;
        App.suitId = App.backgroundId = 0;
        App.ownBackgroundPicked = false;
    }

    Perform_Stage open(Bitmap photo) {
        Perform_Stage.photo = photo;
        stage = Robolectric.buildActivity(Perform_Stage.class,
                new Intent(RuntimeEnvironment.getApplication(), Perform_Stage.class)).setup().get();
        return stage;
    }

    Perform_Stage open() {
        open(solid(100, 100, Color.GREEN));
        // Drops the suit picker the stage starts on open, so that later checks see only what the
        // test caused.
        shadowOf(stage).clearNextStartedActivities();
        return stage;
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static File png(File file, Bitmap b) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    File dir(String name) {
        // Files are written under external storage plus the app's save_file_location string, such
        // as the "ERASE" and "Saved" folders.
        return new File(Environment.getExternalStorageDirectory()
                + stage.getString(R.string.save_file_location) + "/" + name);
    }

    <T extends View> T view(int id) {
        return stage.findViewById(id);
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    IntentForResult started(int requestCode, Class<?> type) {
        // Fails unless the next started-for-result activity has both the given class and the given
        // request code.
        IntentForResult next = shadowOf(stage).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    // Pickers finish without a result: the stage reads what they left in App.
    void picked(int button, int requestCode, Class<?> picker) {
        view(button).performClick();
        // RESULT_CANCELED with no data is enough, because the stage takes the choice from App, not
        // from the intent.
        shadowOf(stage).receiveResult(started(requestCode, picker).intent, Activity.RESULT_CANCELED, null);
    }

    static AlertDialog confirm(String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Fails if the newest alert dialog's message differs.
        assertEquals(message, shadowOf(d).getMessage().toString());
        return d;
    }

    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        idle();
    }

    // A touch on the stage frame, routed to its views as the window would; xy holds one pair per finger.
    void touch(int action, float... xy) {
        // Pairs map to pointers in order, so pointer i has id i at (xy[2i], xy[2i+1]).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The event goes to the suitSave frame, so coordinates are relative to that frame, not to
        // the screen.
        MotionEvent e = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view(R.id.suitSave).dispatchTouchEvent(e);
        e.recycle();
    }

    void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    static int[] ids(GridView grid) {
        // Same check as in the picker tests: each cell is built unattached, and its first child's
        // id is read as the icon's resource id.
        int[] ids = new int[grid.getAdapter().getCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((ViewGroup) grid.getAdapter().getView(i, null, grid)).getChildAt(0).getId();
        }
        return ids;
    }

    static View cell(GridView grid, int i) {
        // The grid's children exist only after layout, which idling runs.
        idle();
        return grid.getChildAt(i);
    }

    // Opens a sticker dialog, checks the group each tab shows, and taps the first sticker of the last.
    StickerView sticker(int opener, int[] first, int[] tabs, int[]... groups) {
        // The dialog must open on the first group, each tab must swap in its own group, and
        // tapping a sticker must dismiss the dialog.
        view(opener).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(R.id.dialogGVSticker);
        assertArrayEquals(first, ids(grid));
        for (int i = 0; i < tabs.length; i++) {
            d.findViewById(tabs[i]).performClick();
            assertArrayEquals(groups[i], ids(grid));
        }
        StickerView layer = tapFirst(grid);
        assertFalse(d.isShowing());
        return layer;
    }

    StickerView tapFirst(GridView grid) {
        ((ViewGroup) cell(grid, 0)).getChildAt(0).performClick();
        idle();
        // New layers are appended, so the last list entry is the one just added.
        return stage.stickerViews.get(stage.stickerViews.size() - 1);
    }

    StickerView addLayer() {
        // Adds a layer from the man-sticker dialog, using its first sticker.
        view(R.id.relStickMan).performClick();
        return tapFirst(ShadowDialog.getLatestDialog().findViewById(R.id.dialogGVSticker));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    // Edit mode shows as the frame's blue scale/rotate corner.
    static boolean framed(StickerView layer) {
        // The layer is drawn into a fresh bitmap, and only an exact Color.BLUE pixel counts, which
        // the sticker images themselves are assumed not to contain.
        Bitmap b = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return Arrays.stream(px).anyMatch(c -> c == Color.BLUE);
    }

    @Test
    public void openWithoutPhotoBindsNothing() {
        open(null);
        // With no photo, the stage only shows a toast: no save listener is bound and nothing is
        // started.
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
        assertFalse(view(R.id.relSave).hasOnClickListeners());
        assertNull(shadowOf(stage).getNextStartedActivity());
    }

    @Test
    public void openShowsPhotoAndPicksSuit() {
        Bitmap photo = solid(100, 100, Color.GREEN);
        open(photo);
        assertSame(photo, shown(view(R.id.imgFace)));
        // Opening with a photo shows that very bitmap on the face view and starts the suit picker
        // under code 1010.
        started(1010, Select_Suit.class);
    }

    @Test
    public void faceMovesScalesAndRotates() {
        open();
        ImageView face = view(R.id.imgFace);
        assertTrue(face.getWidth() > 0);
        float x = face.getLeft() + face.getWidth() / 2f, y = face.getTop() + face.getHeight() / 2f;
        // One finger moves the face by exactly the drag: 30 right and 20 down.
        drag(x, y, 30, 20);
        assertEquals(30, face.getTranslationX(), 0.01);
        assertEquals(20, face.getTranslationY(), 0.01);
        touch(MotionEvent.ACTION_DOWN, x + 30, y + 20);
        // The second pointer goes down at index 1, 10 pixels right of the first, so the starting
        // span is 10 at angle 0.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                x + 30, y + 20, x + 40, y + 20);
        // Moving it to 15 pixels straight below gives span 15 at 90 degrees, so scale 15/10 = 1.5
        // and rotation 90.
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20, x + 30, y + 35);
        assertEquals(1.5f, face.getScaleX(), 0.01);
        assertEquals(90, face.getRotation(), 0.01);
        // A span of 200 would mean scale 20, but the face stops at 10.
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20, x + 30, y + 220);
        assertEquals(10, face.getScaleX(), 0.01);
    }

    @Test
    public void pickersApplyTheirChoice() throws Exception {
        open();
        App.backgroundPath = png(new File(stage.getCacheDir(), "bg.png"), solid(30, 20, Color.BLUE)).getPath();
        picked(R.id.relBackground, 1009, Select_Background.class);
        // A background file is shown at its own 30-pixel width, and the path is cleared once it
        // has been used.
        assertEquals(30, shown(view(R.id.imgBG123)).getWidth());
        assertNull(App.backgroundPath);
        App.suitId = R.drawable.polic_suite_1;
        // A suit given by resource id is scaled to exactly the suit view's size, and the id goes
        // back to 0.
        picked(R.id.relSuit, 1010, Select_Suit.class);
        ImageView suit = view(R.id.imgSuits);
        assertTrue(suit.getWidth() > 0);
        assertEquals(suit.getWidth(), shown(suit).getWidth());
        assertEquals(suit.getHeight(), shown(suit).getHeight());
        assertEquals(0, App.suitId);
    }

    @Test
    public void pickerResultBranches() throws Exception {
        open();
        String own = png(new File(stage.getCacheDir(), "own.png"), solid(40, 30, Color.RED)).getPath();
        App.suitPath = own;
        picked(R.id.relSuit, 1010, Select_Suit.class);
        ImageView suit = view(R.id.imgSuits), bg = view(R.id.imgBG123);
        assertEquals(suit.getWidth(), shown(suit).getWidth());
        // A suit given by file path is scaled to the view as well, keeping its red pixels, and the
        // path is cleared.
        assertEquals(Color.RED, shown(suit).getPixel(0, 0));
        assertNull(App.suitPath);
        // The user's own cropped image comes first; a pending file stays for a later result.
        App.ownBackgroundPicked = true;
        App.ownBackgroundPath = own;
        App.backgroundPath = "later";
        picked(R.id.relBackground, 1009, Select_Background.class);
        // The own crop (40 wide) wins over the pending backgroundPath, clears its own fields, and
        // leaves "later" untouched.
        assertEquals(40, shown(bg).getWidth());
        assertFalse(App.ownBackgroundPicked);
        assertNull(App.ownBackgroundPath);
        assertEquals("later", App.backgroundPath);
        App.backgroundPath = null;
        App.backgroundId = EditorIconIds.iconSet22[0];
        picked(R.id.relBackground, 1009, Select_Background.class);
        // A background id is decoded from resources unscaled and shown as it is, then reset to 0.
        assertTrue(shown(bg).sameAs(BitmapFactory.decodeResource(stage.getResources(), EditorIconIds.iconSet22[0])));
        assertEquals(0, App.backgroundId);
    }

    @Test
    public void stickerDialogsAddLayers() throws Exception {
        open();
        // The man dialog opens on iconGroup03, and its five tabs show groups 01 to 05 in order.
        StickerView man = sticker(R.id.relStickMan, ToolIconIds.iconGroup03, new int[] {R.id.relManCap,
                R.id.relManHair, R.id.relManMustache, R.id.relManBeard, R.id.relManSunglasses},
                ToolIconIds.iconGroup01, ToolIconIds.iconGroup02, ToolIconIds.iconGroup03,
                ToolIconIds.iconGroup04, ToolIconIds.iconGroup05);
        // The woman dialog opens on iconGroup07; its sunglasses tab reuses iconGroup05 from the
        // man dialog.
        StickerView woman = sticker(R.id.relStickWoman, ToolIconIds.iconGroup07, new int[] {R.id.relWomanHair,
                R.id.relWomanBindi, R.id.relWomanNecklace, R.id.relWomanSunglasses, R.id.relWomanTattoo},
                ToolIconIds.iconGroup06, ToolIconIds.iconGroup07, ToolIconIds.iconGroup08,
                ToolIconIds.iconGroup05, ToolIconIds.iconGroup09);
        assertEquals(Arrays.asList(man, woman), stage.stickerViews);
        ViewGroup layers = view(R.id.photoSorterView);
        assertEquals(2, layers.getChildCount());
        // Layers stack in the order they were added, with the newest on top and the only one in
        // edit mode.
        assertSame(woman, layers.getChildAt(1));
        assertTrue(framed(woman));
        assertFalse(framed(man));
    }

    @Test
    public void layersSelectMoveAndDelete() {
        open();
        View frame = view(R.id.suitSave);
        // x is 110 pixels left of the frame's centre, where new layers appear, so layer a can be
        // dragged there and b added at the centre without the two overlapping.
        float x = frame.getWidth() / 2f - 110, y = frame.getHeight() / 2f;
        StickerView a = addLayer();
        drag(x + 110, y, -110, 0);
        StickerView b = addLayer();
        assertFalse(framed(a));
        // Touching a puts it into edit mode, moves it to the end of stickerViews and to the top of
        // the view stack.
        touch(MotionEvent.ACTION_DOWN, x, y);
        assertTrue(framed(a));
        assertFalse(framed(b));
        assertEquals(Arrays.asList(b, a), stage.stickerViews);
        ViewGroup layers = view(R.id.photoSorterView);
        assertSame(a, layers.getChildAt(1));
        touch(MotionEvent.ACTION_UP, x, y);
        // A tap on empty frame near the bottom-left corner leaves edit mode.
        tap(5, frame.getHeight() - 5);
        assertFalse(framed(a));
        tap(x, y);
        // The delete corner is the image's top-left: centred, shown at a third of the layer's smaller side.
        Bitmap s = BitmapFactory.decodeResource(stage.getResources(), ToolIconIds.iconGroup03[0]);
        // With a 300x300 layer and a 200x100 sticker, scale = 300/3/200 = 0.5, so the corner sits
        // 50 left of and 25 above the layer's centre at (x, y).
        float scale = Math.min(a.getWidth(), a.getHeight()) / 3f / Math.max(s.getWidth(), s.getHeight());
        tap(x - s.getWidth() * scale / 2, y - s.getHeight() * scale / 2);
        // Tapping that corner removes a from both the list and the layer view group.
        assertEquals(Arrays.asList(b), stage.stickerViews);
        assertEquals(1, layers.getChildCount());
    }

    @Test
    public void eraseWritesCutOutAndFaceShowsIt() throws Exception {
        // As Select_Gallery makes it: decoded from the JPEG crop, so opaque
        File crop = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(crop)) {
            solid(100, 100, Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        open(BitmapFactory.decodeFile(crop.getPath()));
        shadowOf(stage).clearNextStartedActivities();
        view(R.id.relErase).performClick();
        // Cancelling the confirm starts no activity.
        press(confirm("Are you sure want to Erase ?"), AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(stage).getNextStartedActivityForResult());
        view(R.id.relErase).performClick();
        press(confirm("Are you sure want to Erase ?"), AlertDialog.BUTTON_POSITIVE);
        // Confirming starts Act_Erase under code 1008, and the eraser is built from that intent.
        IntentForResult next = started(1008, Act_Erase.class);
        Act_Erase erase = Robolectric.buildActivity(Act_Erase.class, next.intent).setup().get();
        View canvas = erase.findViewById(R.id.eraseView);
        float w = canvas.getWidth(), h = canvas.getHeight();
        assertTrue(w > 0);
        // One stroke across the middle, from 30% to 70% of the width, so the centre is erased
        // while the top edge stays untouched.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = action == MotionEvent.ACTION_DOWN ? w * 0.3f : w * 0.7f;
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, h / 2, 0));
        }
        erase.findViewById(R.id.btnEraseDone).performClick();
        // Done writes exactly one PNG named by digits in the ERASE folder, with a transparent
        // centre and an opaque top.
        File[] cut = dir("ERASE").listFiles();
        assertEquals(1, cut.length);
        assertTrue(cut[0].getName().matches("\\d+\\.png"));
        Bitmap out = BitmapFactory.decodeFile(cut[0].getPath());
        assertEquals(0, Color.alpha(out.getPixel(50, 50)));
        assertEquals(255, Color.alpha(out.getPixel(50, 5)));
        // Handing back the eraser's result makes the stage show the same pixels on the face.
        shadowOf(stage).receiveResult(next.intent, shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        assertTrue(shown(view(R.id.imgFace)).sameAs(out));
    }

    @Test
    public void cutImagesUseAndDelete() throws Exception {
        open();
        view(R.id.relCropImages).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With no saved cut images, the dialog still opens but has no adapter.
        assertNull(((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gvCreation)).getAdapter());
        File file = png(new File(dir("ERASE"), "1.png"), solid(1000, 500, Color.RED));
        Dialog images = openCut();
        // The option dialog's positive button uses the image and closes the list.
        press(confirm("Image option : Delete ? Use"), AlertDialog.BUTTON_POSITIVE);
        assertFalse(images.isShowing());
        ImageView face = view(R.id.imgFace);
        // The 1000x500 cut is shown at 720x360, keeping its 2:1 ratio.
        assertEquals(720, shown(face).getWidth());
        assertEquals(360, shown(face).getHeight());
        // The face can be dragged once it shows the cut image.
        drag(face.getLeft() + 5, face.getTop() + 5, 0, 40);
        assertEquals(40, face.getTranslationY(), 0.01);
        images = openCut();
        AlertDialog option = confirm("Image option : Delete ? Use");
        // The negative button deletes the file, shows a toast, and closes both dialogs.
        press(option, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(file.exists());
        assertEquals("Creation remove.", ShadowToast.getTextOfLatestToast());
        assertFalse(option.isShowing() || images.isShowing());
    }

    Dialog openCut() {
        view(R.id.relCropImages).performClick();
        Dialog images = ShadowDialog.getLatestDialog();
        // Opens the cut-image list and taps the first cell, which shows the option dialog.
        cell(images.findViewById(R.id.gvCreation), 0).performClick();
        return images;
    }

    @Test
    public void saveWritesTrimmedJpegAndShares() throws Exception {
        open();
        File clear = png(new File(stage.getCacheDir(), "clear.png"), solid(10, 10, Color.TRANSPARENT));
        // Fully transparent background and suit files mean that only the face and the layer carry
        // visible pixels.
        App.backgroundPath = App.suitPath = clear.getPath();
        picked(R.id.relBackground, 1009, Select_Background.class);
        picked(R.id.relSuit, 1010, Select_Suit.class);
        // A layer that lies within the face: only its edit frame would reach beyond the face.
        ImageView face = view(R.id.imgFace);
        StickerView layer = addLayer();
        // The drag moves the layer straight down until its centre is level with the face's centre.
        drag(layer.getWidth() / 2f, layer.getHeight() / 2f, 0, face.getTop() + face.getHeight() / 2f - layer.getHeight() / 2f);
        view(R.id.relSave).performClick();
        press(confirm("Are you sure want to save?"), AlertDialog.BUTTON_NEGATIVE);
        // Cancelling the save writes no folder at all.
        assertFalse(dir("Saved").exists());
        view(R.id.relSave).performClick();
        press(confirm("Are you sure want to save?"), AlertDialog.BUTTON_POSITIVE);
        // Edit mode is turned off before drawing, so the frame corner is not saved.
        assertFalse(framed(layer));
        // Saving runs in the background; the path is set and the progress dialog closes only when
        // it is done.
        TestSupport.waitFor(() -> stage.savedImagePath != null && !stage.progressDialog.isShowing());
        File saved = new File(stage.savedImagePath);
        assertEquals(dir("Saved"), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        // The saved JPEG is trimmed to the face's bounds, because everything else is transparent.
        assertEquals(face.getWidth(), out.getWidth());
        assertEquals(face.getHeight(), out.getHeight());
        Intent share = shadowOf(stage).getNextStartedActivity();
        assertEquals(Share_Bitmap.class.getName(), share.getComponent().getClassName());
        // The share screen gets the saved file's plain path as its data, not a file URI.
        assertEquals(saved.getPath(), share.getData().toString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        open();
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(stage.isFinishing());
            // Both key actions are sent, since back is handled on the key release.
            stage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            stage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // The negative button keeps the stage open, and the loop checks that before the
            // positive button is pressed.
            press(confirm("Are you sure want to back?"), button);
        }
        assertTrue(stage.isFinishing());
    }
}
