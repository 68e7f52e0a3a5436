package com.bririlor.photo.suite.editor;

import android.graphics.Color;
import android.os.AsyncTask;

import com.promo.ads.lib.AdsConfig;
import com.moreapps.ads.list.AdsAdapter;
import com.promo.ads.lib.AdsLists;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background Async Task to load the ads list
 */
public class GalleryAdsLoadTask extends AsyncTask {
    JSONArray applications = null;
    final Select_Gallery gallery;

    public GalleryAdsLoadTask(Select_Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    protected void onPreExecute() {

    }

    /**
     * getting the ads list from url
     */
    protected String loadAds(String... args) {
        try {
            String baseUrl = Perform_Stage.getBaseUrl(AdsConfig.baseUrlKey);
            String url = AdsConfig.adsListPath;
            url = baseUrl + url;
            JsonFetcher jParser = new JsonFetcher();

            // getting JSON from URL
            JSONObject json = jParser.fetchJson(url);
            // Both lists are replaced before the response is checked, so a null response leaves
            // them empty instead of holding the previous load.
            AdsLists.icons = new ArrayList();
            AdsLists.packages = new ArrayList();

            if (json != null) {
                // Getting Array of Applications
                applications = json.getJSONArray("Applications");

                // looping through All Applications
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject c = applications.getJSONObject(i);

                    // Storing each json item in variable
                    String icon = c.getString("Icon");
                    // A missing Icon or Package throws JSONException, which ends the loop; entries
                    // added before it stay in the lists.
                    String pack = c.getString("Package");
                    // Icons and packages are appended in pairs, so index i refers to the same
                    // entry in both lists.
                    AdsLists.icons.add(icon);
                    AdsLists.packages.add(pack);
                }
            }
        } catch (JSONException u) {
            u.printStackTrace();
        }

        return null;
    }

    /**
     * Shows the loaded ads in the grid
     */
    protected void populateAds(String file_url) {

        try {
            gallery.adsGrid = (ScrollableGridView) gallery.findViewById(R.id.gvAds);
            gallery.adsGrid.setBackgroundColor(Color.parseColor("#272727"));
            gallery.adsAdapter = new AdsAdapter(gallery, R.layout.ads_l1, AdsLists.icons, gallery);
            gallery.adsGrid.setAdapter(gallery.adsAdapter);
        } catch (Exception u) {
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on a worker thread, where the network fetch belongs.
        // execute() hands over an empty Object[], which a String[] cast would reject.
        return loadAds();
    }

    @Override
    protected void onPostExecute(Object obj) {
        // Runs on the main thread, where the grid views can be touched.
        populateAds((String) obj);
    }
}
