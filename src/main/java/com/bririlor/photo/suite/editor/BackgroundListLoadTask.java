/*
 * Fetches a JSON list off the UI thread and fills the shared ShowUseLists with each entry's Show
 * and Use strings, then binds them to Select_Background's online grid. doInBackground builds the
 * URL from Perform_Stage.getBaseUrl and App.backgroundJsonPath. onPostExecute wraps
 * ShowUseLists.shows in a StickerDownloadAdapter and closes the loading dialog.
 */
package com.bririlor.photo.suite.editor;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SuitListLoadTask's twin for Select_Background: loads the list at App.backgroundJsonPath.
 */
public class BackgroundListLoadTask extends AsyncTask {
    final Select_Background bg;

    public BackgroundListLoadTask(Select_Background bg) {
        this.bg = bg;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            String url = Perform_Stage.getBaseUrl(App.encodedValue) + App.backgroundJsonPath;
            JSONObject json = new JsonFetcher().fetchJson(url);
            // The lists are reset before the null check, so a failed fetch leaves an empty grid.
            ShowUseLists.shows = new ArrayList<String>();
            ShowUseLists.uses = new ArrayList<String>();

            if (json != null) {
                // A JSONException from a missing key or wrong type stops the loop and is only
                // printed, so the lists keep the entries read before it.
                JSONArray applications = json.getJSONArray("Applications");
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject c = applications.getJSONObject(i);
                    ShowUseLists.shows.add(c.getString("Show"));
                    ShowUseLists.uses.add(c.getString("Use"));
                }
            }
        }
        catch (JSONException u) {
            u.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        try {
            // This runs on the UI thread once doInBackground has returned, and reads the lists
            // that doInBackground just replaced.
            bg.onlineAdapter = new StickerDownloadAdapter(bg, R.layout.item_txt, ShowUseLists.shows, bg);
            bg.onlineGrid.setAdapter(bg.onlineAdapter);
            if (bg.loadingDialog.isShowing()) {
                bg.loadingDialog.dismiss();
            }
        } catch (Exception u) {}
    }
}
