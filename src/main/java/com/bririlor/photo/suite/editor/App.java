/*
 * Holds static state that the editor's screens share: chosen suit and background ids and paths, a
 * cropped bitmap, default screen size, and the folders under external storage where suit and
 * background packs are unpacked per category. The folder tree is external root, then PhotoSuit or
 * PhotoBg, then .tempZIP, then one folder per category. Small helpers save a help flag, check
 * connectivity, scale a bitmap and cut a file name from a path or URL.
 */
package com.bririlor.photo.suite.editor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.net.URL;

public class App extends Application {
    public static int selectedIndex = 0;
    public static String cropImageName = "CropImage.jpg";
    public static String marketUrl = "market://search?q=pub:Sample+Studio";
    public static int screenWidth = 1080;
    public static int screenHeight = 1920;
    public static String encodedValue = "OWL+muWbk+XvZcTAdUx3inIbzclqMXPTMIAtGUUaZ66ulDq5XZbq0w==";
    public static String suitJsonPath = "Suit/Police/Police.json";
    public static String suitDir = "";
    public static String backgroundJsonPath = "Suit/Background/Police/Police.json";
    public static String backgroundDir = "";
    /**
     * Read once, when the class first loads, and never updated afterwards.
     */
    public static File externalRoot = new File(Environment.getExternalStorageDirectory()
            .getAbsolutePath());
    private static String photoFolder = "photosuiteditormw/PhotoSuit";
    public static File photoDir = new File(externalRoot, photoFolder);
    /**
     * Final and built from photoDir's value at class load, so reassigning photoDir later leaves
     * this folder and the category folders below it where they were.
     */
    public static final File tempZipDir = new File(photoDir, ".tempZIP");
    public static final File policeDir = new File(tempZipDir, "Police");
    public static final File bridalDir = new File(tempZipDir, "Bridal");
    public static final File professionalDir = new File(tempZipDir,
            "Proffesional");
    public static final File shirtDir = new File(tempZipDir, "Shirt");
    public static final File soldierDir = new File(tempZipDir, "Soldier");
    public static final File traditionalDir = new File(tempZipDir, "Traditional");
    public static final File womanFashionDir = new File(tempZipDir,
            "WomanFashion");

    private static String bgFolder = "photosuiteditormw/PhotoBg";
    public static File bgDir = new File(externalRoot, bgFolder);
    public static final File bgTempZipDir = new File(bgDir, ".tempZIP");
    public static final File bgPoliceDir = new File(bgTempZipDir, "Police");
    public static final File bgBridalDir = new File(bgTempZipDir, "Bridal");
    public static final File bgProfessionalDir = new File(bgTempZipDir,
            "Proffesional");
    public static final File bgShirtDir = new File(bgTempZipDir, "Shirt");
    public static final File bgSoldierDir = new File(bgTempZipDir, "Soldier");
    public static final File bgTraditionalDir = new File(bgTempZipDir,
            "Traditional");
    public static final File bgWomanFashionDir = new File(bgTempZipDir,
            "WomanFashion");
    public static Bitmap cropBitmap;
    public static Boolean ownBackgroundPicked = false;
    public static String backgroundPath = null;
    public static int  backgroundId = 0;
    public static String suitPath = null;
    public static int  suitId = 0;
    public static String ownBackgroundPath = null;
    public static String basePath;
    /**
     * Stores the flag under "manual_help9" using commit, which writes synchronously. A null
     * activity stores nothing.
     */
    public static void setHelpShown(Activity activity, boolean helpShownGot) {
        if (activity != null) {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("manual_help9", helpShownGot);
            editor.commit();
        }
    }

    /**
     * A network that is still connecting counts as available. With no active network,
     * getActiveNetworkInfo gives null and this returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }


    /**
     * Each axis is scaled on its own, so the aspect ratio can change: 540x960 to 1080x1920 gives
     * factors 2.0 and 2.0. The source is recycled unless it comes back unchanged, so callers must
     * use only the returned bitmap afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix m = new Matrix();
        m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        // createBitmap may hand back the source itself when nothing changes
        if (bm != bitmap) {
            bitmap.recycle();
        }
        return bm;
    }

    /**
     * With no slash, lastIndexOf gives -1 and the whole string comes back. "a/b/c.jpg" gives
     * "c.jpg", and a trailing slash gives an empty name.
     */
    public static String fileNameFromPath(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Works on getPath, so any query or fragment is dropped: a path of "/x/y.png" gives "y.png".
     */
    public static String fileNameFromUrl(URL url) {
        String path = url.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
