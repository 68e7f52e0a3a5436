/*
 * Runs the text screen. onCreate prepares sharePath on external storage and wires each control to
 * a small listener class that holds this activity. applyText captures the preview into a new
 * StickerView on canvasLayout, keeps it in stickers and makes it currentSticker. captureView, also
 * used when sharing, renders any view to a bitmap cut down to its drawn area.
 */
package com.bririlor.photo.suite.editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.c.a.c;

import java.io.File;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The text screen. The editor panel styles a preview; Apply turns the preview into a sticker on a
 * transparent canvas, and Save hands the canvas to the stage as a new layer.
 */
public class TextViews extends Activity
{
    /**
     * Static, so TextShareClickListener can reach it without an instance. applyText takes the old
     * sticker out of edit mode before replacing it.
     */
    static StickerView currentSticker;
    /**
     * Like currentSticker, it is taken out of edit mode before the canvas is captured.
     */
    static c currentBubble;
    TextView textView;
    FrameLayout canvasLayout;
    View editPanel;
    ArrayList<StickerView> stickers = new ArrayList<StickerView>();
    /**
     * Start values handed to AmbilWarnaDialog as the colour it first shows.
     */
    int selectedColor = Color.BLACK;
    int shadowColor = Color.BLACK;
    float shadowRadius;
    float shadowDx;
    float shadowDy;
    ProgressDialog progressDialog;
    /**
     * Full path of text_share.png, set in onCreate; TextSaveTask writes the shared PNG here.
     */
    String sharePath;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_views);

        File shareDir = new File(Environment.getExternalStorageDirectory() + getString(R.string.save_file_location));
        // Created up front so TextSaveTask can open sharePath for writing; an existing directory
        // is left as it is.
        shareDir.mkdirs();
        sharePath = new File(shareDir, "text_share.png").getPath();

        textView = (TextView) findViewById(R.id.txtPreview);
        canvasLayout = (FrameLayout) findViewById(R.id.canvasLayout);
        editPanel = findViewById(R.id.editPanel);

        EditText editText = (EditText) findViewById(R.id.edtText);
        editText.addTextChangedListener(new TextChangeWatcher(this, editText));

        HscView fontList = (HscView) findViewById(R.id.hscFonts);
        fontList.setAdapter(new FontAdapter(this));
        fontList.setOnItemClickListener(new FontItemClickListener(this));

        ((SeekBar) findViewById(R.id.seekShadowRadius)).setOnSeekBarChangeListener(new ShadowRadiusSeekListener(this));
        ((SeekBar) findViewById(R.id.seekShadowX)).setOnSeekBarChangeListener(new ShadowXSeekListener(this));
        ((SeekBar) findViewById(R.id.seekShadowY)).setOnSeekBarChangeListener(new ShadowYSeekListener(this));
        ((SeekBar) findViewById(R.id.seekTextSize)).setOnSeekBarChangeListener(new TextSizeSeekListener(this));

        findViewById(R.id.btnGravity).setOnClickListener(new GravityDialogClickListener(this));
        findViewById(R.id.btnApply).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new EditCloseClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new TextShareClickListener(this));
        canvasLayout.setOnClickListener(new ClearEditClickListener(this));
        // The panels lie over the canvas: their taps must not clear the selection
        editPanel.setOnClickListener(new NoOpClickListener(this));
        // Setting a click listener makes the top bar consume its own taps, so they never reach the
        // canvas beneath it.
        findViewById(R.id.topBar).setOnClickListener(new IdleClickListener(this));
    }

    // android:onClick of the colour buttons
    public void pickColour(View v)
    {
        new AmbilWarnaDialog(this, selectedColor, new TextColorListener(this)).show();
    }

    public void pickShadowColour(View v)
    {
        new AmbilWarnaDialog(this, shadowColor, new ShadowColorListener(this)).show();
    }

    // android:onClick of the Text button: a new text after Apply or Close
    public void openEdit(View v)
    {
        // Passing true shows the panel, and applyText passes false to hide it again.
        closeEdit(true);
    }

    static Bitmap captureView(View view)
    {
        // Needs a laid-out view, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Cut to what is drawn, so a sticker or layer made of it is the text, not the empty view
        return Perform_Stage.trimTransparent(bitmap);
    }

    /**
     * The styled preview becomes a sticker on the canvas, the current one; inEdit selects it.
     */
    void applyText(boolean inEdit)
    {
        StickerView sticker = new StickerView(this);
        // The sticker gets the preview's trimmed pixels, so later edits to the preview do not
        // change it.
        sticker.setImageBitmap(captureView(textView));
        sticker.setOperationListener(new StickerListener(this, sticker));
        // Each sticker fills the whole canvas. StickerView itself places the image and tests hits
        // on it, so stacked stickers still pass misses down.
        canvasLayout.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stickers.add(sticker);
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        sticker.setInEdit(inEdit);
        // The panel is hidden after each apply, and openEdit shows it again for the next text.
        closeEdit(false);
    }

    // Shows or hides the editor panel
    void closeEdit(boolean show)
    {
        editPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
