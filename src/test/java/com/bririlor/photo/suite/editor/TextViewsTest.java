/*
 * Tests the TextViews text editor under Robolectric with native graphics, so captured bitmaps hold
 * real pixels. The tests cover typing into the preview, choosing the font, colour, shadow, size
 * and gravity, adding, selecting and deleting text stickers, saving into Perform_Stage, and
 * sharing. Each test either builds TextViews directly or reaches it from Perform_Stage through the
 * relText button. Touches are sent through the window's decor view, and each helper then advances
 * the main looper so that posted work has run before the asserts. Static state left on TextViews,
 * Perform_Stage and App is cleared after every test.
 */
package com.bririlor.photo.suite.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * NATIVE graphics makes drawing produce real pixels, which assertCut and the size checks of the
 * saved bitmap depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextViewsTest {
    /**
     * The stage controller is kept so that the save test can pause and resume Perform_Stage around
     * the editor, as the system would.
     */
    private ActivityController<Perform_Stage> stage;
    private TextViews tv;
    /**
     * This holds the time of the last ACTION_DOWN, so later MOVE and UP events carry the same
     * downTime and form one gesture.
     */
    private long down;

    @After
    public void reset() {
        // Static fields outlive the activities, so without this reset one test's sticker, bubble,
        // pending layer or bitmap would still be there in the next test.
        TextViews.currentSticker = null;
        TextViews.currentBubble = null;
        Perform_Stage.pendingLayer = false;
        Perform_Stage.photo = null;
        App.cropBitmap = null;
    }

    private void fromStage() {
        // With this shadow setting, getActiveNetworkInfo returns null while Perform_Stage is
        // built.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Perform_Stage needs a photo before setup. A blank 60 by 60 bitmap is enough here.
        Perform_Stage.photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        stage = Robolectric.buildActivity(Perform_Stage.class).setup();
        stage.get().findViewById(R.id.relText).performClick();
        tv = TestSupport.next(stage.get(), TextViews.class);
    }

    private void open() {
        tv = Robolectric.buildActivity(TextViews.class).setup().get();
    }

    private TextView preview() {
        return tv.findViewById(R.id.txtPreview);
    }

    private void type(String text) {
        ((EditText) tv.findViewById(R.id.edtText)).setText(text);
    }

    private void click(int id) {
        // idle(0) runs the main-looper tasks that are already due, without moving the clock
        // forward.
        tv.findViewById(id).performClick();
        idle(0);
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void send(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        down = action == MotionEvent.ACTION_DOWN ? now : down;
        // Sending through the decor view lets the window route the event to whichever view is
        // under the point, as a real touch would.
        tv.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, now, action, x, y, 0));
        // After UP the looper runs for 400 ms, which is longer than Android's 300 ms double-tap
        // timeout, so delayed tap handling finishes and the next tap is not seen as a double tap.
        idle(action == MotionEvent.ACTION_UP ? 400 : 50);
    }

    private void tap(float x, float y) {
        send(MotionEvent.ACTION_DOWN, x, y);
        send(MotionEvent.ACTION_UP, x, y);
    }

    private static boolean inEdit(StickerView v) {
        return ReflectionHelpers.getField(v, "inEdit");
    }

    /**
     * This is a depth-first search for the first view whose background is a ColorDrawable of
     * exactly this colour. It returns null if there is none, and pickColour then fails with a
     * NullPointerException.
     */
    private static View swatch(View v, int color) {
        if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == color) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = swatch(((ViewGroup) v).getChildAt(i), color);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // The capture is cut to what it shows: each edge holds a pixel that is not transparent.
    private static void assertCut(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        int[] top = new int[w], bottom = new int[w], left = new int[h], right = new int[h];
        b.getPixels(top, 0, w, 0, 0, w, 1);
        b.getPixels(bottom, 0, w, 0, h - 1, w, 1);
        // A stride of 1 with a width of 1 copies a single column into consecutive array slots.
        b.getPixels(left, 0, 1, 0, 0, 1, h);
        b.getPixels(right, 0, 1, w - 1, 0, 1, h);
        for (int[] edge : new int[][] {top, bottom, left, right}) {
            assertTrue(Arrays.stream(edge).anyMatch(c -> c != Color.TRANSPARENT));
        }
    }

    private void pickColour(int button, int color) {
        // The colour button opens a framework AlertDialog. Clicking the swatch only chooses the
        // colour; the positive button applies it.
        click(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        swatch(dialog.getWindow().getDecorView(), color).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void typingShowsTextInPreview() {
        fromStage();
        type("Hello");
        assertEquals("Hello", preview().getText().toString());
    }

    @Test
    public void fontStripScrollsAndTapSetsTypeface() {
        open();
        ViewGroup strip = tv.findViewById(R.id.hscFonts);
        int[] at = new int[2];
        strip.getLocationOnScreen(at);
        // The drag starts 300 px right of the strip's left edge and moves to 300 px left of it,
        // 600 px in all, which is more than the strip can scroll.
        send(MotionEvent.ACTION_DOWN, at[0] + 300, at[1] + 20);
        send(MotionEvent.ACTION_MOVE, at[0] - 300, at[1] + 20);
        TextView last = (TextView) strip.getChildAt(strip.getChildCount() - 1);
        assertEquals(8, last.getId());
        assertEquals("dragged to the end, not past it", strip.getWidth(), last.getRight());
        // UP is sent only after the position check, so the clamping is checked in the middle of
        // the drag. The last view's position is then read again, because the scroll has moved it.
        send(MotionEvent.ACTION_UP, at[0] - 300, at[1] + 20);
        last.getLocationOnScreen(at);
        tap(at[0] + 5, at[1] + 5);
        // assertSame requires the preview to take the same Typeface instance as the tapped font
        // view, not an equal copy.
        assertSame(last.getTypeface(), preview().getTypeface());
    }

    @Test
    public void colourShadowAndSize() {
        open();
        pickColour(R.id.btnColour, Color.RED);
        assertEquals(Color.RED, preview().getCurrentTextColor());
        pickColour(R.id.btnShadowColour, Color.BLUE);
        ((SeekBar) tv.findViewById(R.id.seekShadowRadius)).setProgress(6);
        ((SeekBar) tv.findViewById(R.id.seekShadowX)).setProgress(20);
        ((SeekBar) tv.findViewById(R.id.seekShadowY)).setProgress(10);
        ((SeekBar) tv.findViewById(R.id.seekTextSize)).setProgress(40);
        assertEquals(Color.BLUE, preview().getShadowColor());
        assertEquals(6f, preview().getShadowRadius(), 0);
        // Both shadow offsets fit progress minus 15: X progress 20 gives 5, and Y progress 10
        // gives -5.
        assertEquals(5f, preview().getShadowDx(), 0);
        assertEquals(-5f, preview().getShadowDy(), 0);
        // The size bar's progress is read as sp, so the expected value is 40 sp converted to
        // pixels with the test display's metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40,
                tv.getResources().getDisplayMetrics()), preview().getTextSize(), 0.01);
    }

    @Test
    public void gravityDialogButtons() {
        open();
        String[] labels = {"RIGHT", "CENTER", "LEFT"};
        int[] gravity = {Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
        for (int i = 0; i < 3; i++) {
            click(R.id.btnGravity);
            // This dialog is the appcompat AlertDialog, unlike the framework one in pickColour, so
            // the cast has to match.
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            // Button indices -3 to -1 are neutral, negative and positive. The button is found by
            // its label, so the test does not depend on which slot holds which gravity.
            for (int b = -3; b <= -1; b++) {
                if (labels[i].contentEquals(dialog.getButton(b).getText())) {
                    dialog.getButton(b).performClick();
                }
            }
            idle(0);
            // The mask keeps only the horizontal bits, so any vertical gravity on the preview does
            // not affect the check.
            assertEquals(gravity[i], preview().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void applySelectDeleteAndClose() {
        open();
        View canvas = tv.findViewById(R.id.canvasLayout);
        type("Zero");
        // Closing without Apply hides the panel and adds nothing, so the typed "Zero" never
        // becomes a sticker.
        click(R.id.btnClose);
        assertEquals(View.GONE, tv.findViewById(R.id.editPanel).getVisibility());
        assertEquals(0, tv.canvasLayout.getChildCount());
        click(R.id.btnAddText);
        type("First");
        click(R.id.btnApply);
        click(R.id.btnAddText);
        type("Second");
        click(R.id.btnApply);
        StickerView a = (StickerView) tv.canvasLayout.getChildAt(0);
        StickerView b = (StickerView) tv.canvasLayout.getChildAt(1);
        // The newest sticker takes edit mode and the earlier one loses it.
        assertTrue(inEdit(b) && !inEdit(a));
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // Both stickers lie at the canvas centre, and the touch there hits the later one, b, which
        // is dragged 100 px down, away from a.
        send(MotionEvent.ACTION_DOWN, cx, cy);
        send(MotionEvent.ACTION_MOVE, cx, cy + 100);
        send(MotionEvent.ACTION_UP, cx, cy + 100);
        // A tap in the empty lower-left corner clears the selection.
        tap(5, canvas.getHeight() - 5);
        assertFalse(inEdit(b));
        // The centre now hits only a. Selecting it moves a to the end of both the sticker list and
        // the canvas children, as the next two asserts show.
        tap(cx, cy);
        assertTrue(inEdit(a) && !inEdit(b));
        assertSame(a, tv.stickers.get(1));
        assertSame(a, tv.canvasLayout.getChildAt(1));
        float[] corner = ReflectionHelpers.callInstanceMethod(a, "corners");
        // Tapping the point at corners()[0] and [1] deletes the selected sticker, leaving b alone
        // at index 0.
        tap(corner[0], corner[1]);
        assertEquals(1, tv.canvasLayout.getChildCount());
        assertEquals(1, tv.stickers.size());
        assertSame(b, tv.canvasLayout.getChildAt(0));
    }

    @Test
    public void saveAddsCanvasAsStageLayer() throws Exception {
        fromStage();
        // The stage is paused because the editor is in front of it, so that the resume below is
        // what picks up the new layer.
        stage.pause();
        type("Layer");
        click(R.id.btnApply);
        click(R.id.btnSave);
        // Saving finishes in the background, so the test waits for the editor to finish rather
        // than checking at once.
        TestSupport.waitFor(tv::isFinishing);
        assertTrue(Perform_Stage.pendingLayer);
        assertCut(App.cropBitmap);
        float[] corner = ReflectionHelpers.callInstanceMethod(tv.stickers.get(0), "corners");
        // The capture must be no wider than the sticker's span from corner[0] to corner[2] plus 2
        // px, so the edit frame is not included.
        assertTrue("no edit frame", App.cropBitmap.getWidth() <= corner[2] - corner[0] + 2);
        // After the second pause and resume there is still exactly one layer, so the pending layer
        // is added only once.
        stage.resume().pause().resume();
        Perform_Stage s = stage.get();
        assertEquals(1, s.stickerViews.size());
        StickerView layer = s.stickerViews.get(0);
        assertSame(layer, s.layerContainer.getChildAt(s.layerContainer.getChildCount() - 1));
        // The layer holds the saved bitmap instance itself, not a copy.
        assertSame(App.cropBitmap, ReflectionHelpers.getField(layer, "bitmap"));
        assertTrue(inEdit(layer));
        assertTrue(ReflectionHelpers.getField(layer, "listener") instanceof TextLayerCallbacks);
        // Posted layout work has to run before the layer's on-screen corners are read.
        idle(0);
        float[] shown = ReflectionHelpers.callInstanceMethod(layer, "corners");
        // The layer's shown height, corners [7] minus [1], must be at least half the captured
        // bitmap's height.
        assertTrue("text as high as half the text screen's", shown[7] - shown[1] >= App.cropBitmap.getHeight() / 2f);
        // A touch on the text layer brings it in front of a later one.
        s.stickerViews.add(new StickerView(s));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, layer.getWidth() / 2f, layer.getHeight() / 2f, 0));
        assertSame(layer, s.stickerViews.get(1));
    }

    @Test
    public void shareSendsCanvasImage() throws Exception {
        open();
        type("Share");
        click(R.id.btnApply);
        click(R.id.btnShare);
        // The shared image is written in the background, so the test waits until the chooser has
        // been started.
        TestSupport.waitFor(() -> shadowOf(tv).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(tv).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // EXTRA_STREAM must be the file: Uri of the exact file that sharePath names.
        assertEquals(Uri.fromFile(new File(tv.sharePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap file = BitmapFactory.decodeFile(tv.sharePath);
        assertNotNull(file);
        assertCut(file);
        // Unlike Save, Share leaves the editor open.
        assertFalse(tv.isFinishing());
    }
}
