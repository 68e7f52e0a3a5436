package com.bririlor.photo.suite.editor;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background Async Task to load the suit list
 */
public class SuitListLoadTask extends AsyncTask {
    JSONArray applications = null;
    final Select_Suit suit;

    public SuitListLoadTask(Select_Suit suit) {
        this.suit = suit;
    }

    @Override
    protected void onPreExecute() {

    }

    /**
     * getting the suit list from url
     */
    protected String loadShows(String... args) {
        try {
            // The base URL comes from App.encodedValue, unlike the ad tasks, which use
            // AdsConfig.baseUrlKey.
            String baseUrl = Perform_Stage.getBaseUrl(App.encodedValue);
            String url = App.suitJsonPath;
            url = baseUrl + url;
            JsonFetcher jParser = new JsonFetcher();

            // getting JSON from URL
            JSONObject json = jParser.fetchJson(url);
            // The lists are reset before the null check, so a failed fetch leaves an empty grid.
            ShowUseLists.shows = new ArrayList();
            ShowUseLists.uses = new ArrayList();

            if (json != null) {
                // Getting Array of Applications
                applications = json.getJSONArray("Applications");

                // looping through All Applications
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject c = applications.getJSONObject(i);

                    // Storing each json item in variable
                    String show = c.getString("Show");
                    // Show and Use are appended in pairs, keeping their indexes aligned.
                    String use = c.getString("Use");
                    ShowUseLists.shows.add(show);
                    ShowUseLists.uses.add(use);
                }
            }

        }
        catch (JSONException u) {
            u.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the loaded suits in the grid and dismisses the loading dialog
     */
    protected void populateShows(String file_url) {
        try {
            // Only the Show values are handed to the adapter.
            suit.onlineAdapter = new SuitDownloadAdapter(suit, R.layout.item_txt, ShowUseLists.shows, suit);
            suit.onlineGrid.setAdapter(suit.onlineAdapter);

            //Dismiss the progress dialog
            if(suit.loadingDialog.isShowing()){
                suit.loadingDialog.dismiss();
            }
        } catch (Exception u) {}
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // execute() hands over an empty Object[], which a String[] cast would reject.
        return loadShows();
    }

    @Override
    protected void onPostExecute(Object obj) {
        populateShows((String) obj);
    }
}
