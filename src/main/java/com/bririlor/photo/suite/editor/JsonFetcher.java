/*
 * Downloads a URL's body over HTTP and parses it as one JSON object. The raw text and the parsed
 * result are kept in static fields, so every instance shares them and each call overwrites them.
 */
package com.bririlor.photo.suite.editor;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {
    public static String primaryKey = "l";
    public static String secondaryKey = "i";
    static InputStream responseStream = null;
    final String sourceTag;
    final String errorTag;
    static JSONObject parsedJson = null;
    static String rawBody = "";
    static String cachedText = "";
    static JSONObject cachedJson = null;

    public JsonFetcher() {
        sourceTag = "JsonParser.java";
        errorTag = "JsonParser.java";
    }

    /**
     * Blocks on network reads, so it must run off the main thread. Lines are joined without
     * newlines. A network error is printed and parsing goes ahead on whatever was read, so an
     * empty or cut-off body yields null.
     */
    public JSONObject fetchJson(String str) {
        StringBuilder jsonInput = new StringBuilder();
        HttpURLConnection urlConnection = null;
        String line;
        try {
            URL url = new URL(str);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));


            while ((line = bufferedReader.readLine()) != null) {
                jsonInput.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        rawBody = jsonInput.toString();
        try {
            // parsedJson is static. When parsing fails, the method returns null, never the result
            // of an earlier call.
            parsedJson = new JSONObject(rawBody);
        } catch (JSONException parseException) {
            Log.e(errorTag, (new StringBuilder()).append("Error parsing data ").append(parseException.toString()).toString());
            parsedJson = null;
        }
        return parsedJson;

    }
}
