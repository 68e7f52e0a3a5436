/*
 * Background task that fills the exit-screen app grid of a Select_Gallery screen. On the worker
 * thread, loadApps joins Perform_Stage.getBaseUrl with AdsConfig.appsListPath, fetches JSON, and
 * rebuilds the static AppsLists.icons and AppsLists.packages from its Applications array;
 * onPostExecute then gives the icons to a new ExitAdsAdapter set on adsExitGrid.
 */
package com.bririlor.photo.suite.editor;

import android.os.AsyncTask;

import com.promo.ads.lib.AdsConfig;
import com.moreapps.ads.list.ExitAdsAdapter;
import com.promo.ads.lib.AppsLists;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryAppsLoadTask extends AsyncTask {
    JSONArray applications = null;
    final Select_Gallery gallery;

    public GalleryAppsLoadTask(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    protected void onPreExecute() {

    }

    /**
     * getting the apps list from url
     */
    protected String loadApps(String... args) {
        try {
            String baseUrl = Perform_Stage.getBaseUrl(AdsConfig.baseUrlKey);
            String url = AdsConfig.appsListPath;
            url = baseUrl + url;
            JsonFetcher jParser = new JsonFetcher();

            // getting JSON from URL
            JSONObject json = jParser.fetchJson(url);
            // Both lists are replaced before parsing, so a null fetch leaves them empty rather
            // than holding older entries.
            AppsLists.icons = new ArrayList();
            AppsLists.packages = new ArrayList();

            // A missing key makes getJSONArray or getString throw; the catch then ends the loop,
            // keeping the items added before it, index-aligned across both lists.
            if (json != null) {
                // Getting Array of Applications
                applications = json.getJSONArray("Applications");

                // looping through All Applications
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject c = applications.getJSONObject(i);

                    // Storing  json item in variable
                    String icon = c.getString("Icon");
                    String pack = c.getString("Package");
                    AppsLists.icons.add(icon);
                    AppsLists.packages.add(pack);
                }
            }
        } catch (JSONException u) {
            u.printStackTrace();
        }

        // Always null; populateApps does not read the value it receives.
        return null;
    }

    /**
     * Shows the loaded apps in the exit grid
     */
    protected void populateApps(String file_url) {

        // Exceptions here, such as an unset adsExitGrid, are swallowed and leave the grid without
        // an adapter.
        try {
            gallery.exitAdsAdapter = new ExitAdsAdapter(gallery, R.layout.ads_l1, AppsLists.icons, gallery);
            gallery.adsExitGrid.setAdapter(gallery.exitAdsAdapter);
        } catch (Exception u) {
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // execute() hands over an empty Object[], which a String[] cast would reject.
        return loadApps();
    }

    @Override
    protected void onPostExecute(Object obj) {
        // onPostExecute runs on the UI thread, where the grid may be touched.
        populateApps((String) obj);
    }
}
