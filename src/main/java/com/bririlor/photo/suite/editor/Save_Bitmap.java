/*
 * Shows the saved creations as a grid. onResume rebuilds imagePaths from the Saved folder, the
 * SavedImageAdapter draws one cell per path, and SavedItemClickListener opens the tapped path on
 * the share screen.
 */
package com.bririlor.photo.suite.editor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

/**
 * The album: the saved JPEGs in a grid; a tap opens Share_Bitmap on that file.
 */
public class Save_Bitmap extends Activity {
    /**
     * Shared by the adapter and the click listener, which both read it by position, so it must
     * only change on the UI thread and be followed by notifyDataSetChanged.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    GridView savedGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_bitmap);
        MobileAds.initialize(this, new AdInitListener(this));
        savedGrid = (GridView) findViewById(R.id.gvSaved);
        // The adapter is attached while the list is still empty, and it is filled in onResume,
        // which always follows onCreate.
        savedGrid.setAdapter(new SavedImageAdapter(this));
        savedGrid.setOnItemClickListener(new SavedItemClickListener(this));
    }

    // Listed each time the album comes to the front, so a creation deleted on the share screen is gone
    @Override
    protected void onResume() {
        super.onResume();
        imagePaths.clear();
        File[] files = new File(Environment.getExternalStorageDirectory()
                + getString(R.string.save_file_location) + "/Saved/").listFiles();
        // A missing folder gives null: the grid stays empty.
        if (files != null) {
            for (File file : files) {
                // The suffix test is case-sensitive, so ".JPG" or ".png" files are skipped.
                // listFiles gives no set order, so the grid is not sorted.
                if (file.getName().endsWith(".jpg")) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
        }
        ((SavedImageAdapter) savedGrid.getAdapter()).notifyDataSetChanged();
    }
}
