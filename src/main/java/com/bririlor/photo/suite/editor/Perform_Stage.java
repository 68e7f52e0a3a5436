/*
 * Runs the stage editor: it shows the bitmap held in the static photo field over a suit image and
 * a background, lets the user add sticker and text layers on top, and saves the result as a JPEG.
 * Picker screens are started with request codes 1010 for suits, 1009 for backgrounds and 9073 for
 * a crop source, and 1008 refreshes the face view. onActivityResult reads each picker's choice
 * from static App fields and clears that field after use. Layers are StickerViews kept in
 * layerContainer and stickerViews, and selectLayer keeps only the newest one in edit.
 * getEditedBitmap renders the suitSave frame, saveBitmap passes a bitmap to SaveImageTask through
 * stageBitmap, and writeImageFile trims and writes stageBitmap.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@SuppressLint("UseValueOf")
public class Perform_Stage extends Activity implements IntResultListener {
  /**
   * Held statically and read both by onCreate and by the 1008 result, which put it into faceView.
   * When it is null at creation, the stage views are never set up.
   */
  public static Bitmap photo = null;
  String selectedImagePath;
  /**
   * Set outside this class and consumed by onResume, which turns App.cropBitmap into a new layer
   * and then clears the flag.
   */
  static public boolean pendingLayer = false;
  private Dialog itemDialog;
  private ImageView eraseButton;
  private ImageView backgroundButton;
  private ImageView cropButton;
  private ImageView mainButton;
  private ImageView textButton;
  private ImageView manButton;
  private ImageView womanButton;
  private ImageView saveButton;

  private RelativeLayout eraseLayout;
  private RelativeLayout cropLayout;
  private RelativeLayout suitLayout;
  private RelativeLayout backgroundLayout;
  private RelativeLayout stickManLayout;
  private RelativeLayout stickWomanLayout;
  private RelativeLayout textLayout;
  private RelativeLayout saveLayout;
  private RelativeLayout manHairLayout;
  private RelativeLayout manMustacheLayout;
  private RelativeLayout manBeardLayout;
  private RelativeLayout manSunglassesLayout;
  private RelativeLayout manCapLayout;
  private RelativeLayout womanHairLayout;
  private RelativeLayout womanBindiLayout;
  private RelativeLayout womanNecklaceLayout;
  private RelativeLayout womanSunglassesLayout;
  private RelativeLayout womanTattooLayout;

  String savedImagePath;
  private String croppedPath;
  StageAdapter stickerAdapter;
  GridView stickerList;
  private Animation pulseAnimation;

  private GridView eraseGrid;
  FrameLayout suitSaveLayout;

  private ImageView suitImage;
  private ImageView backgroundImage;
  private InterstitialAd interstitialAd;
  AlertDialog.Builder dialogBuilder;

  private void loadInterstitial() {
    // Skips the whole setup when an ad is already loaded, so repeated calls do not request a
    // second one. The child-directed flag is set before initialize so that it applies to this
    // request.
    if (!interstitialAd.isLoaded()) {
      MobileAds.setRequestConfiguration(
          new RequestConfiguration.Builder()
              .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());

      MobileAds.initialize(this, new StageInitListener(this));

      AdRequest adRequest = new AdRequest.Builder().build();
      interstitialAd.loadAd(adRequest);
    }
  }

  /**
   * pickerMode 1 opens the suit picker under code 1010; any other value opens the background
   * picker under 1009. Both answers come back through onActivityResult.
   */
  protected void openPicker() {
    if (pickerMode == 1) {
      Intent pickPhoto =
          new Intent(Perform_Stage.this, Select_Suit.class);
      startActivityForResult(pickPhoto, 1010);
    } else {
      Intent pickPhoto = new Intent(Perform_Stage.this,
          Select_Background.class);
      startActivityForResult(pickPhoto, 1009);
    }

  }

  Dialog eraseDialog;

  /**
   * Builds a new full-screen dialog on each call and fills its grid with one entry per file in the
   * ERASE folder.
   */
  void showEraseDialog() {
    eraseDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    eraseDialog.setContentView(R.layout.view_erase_images);
    eraseDialog.setCancelable(true);
    eraseDialog.setCanceledOnTouchOutside(true);
    eraseGrid = (GridView) eraseDialog.findViewById(R.id.gvCreation);
    // When the folder does not exist, the dialog opens with no adapter and the grid stays empty.
    if (new File(Environment.getExternalStorageDirectory().toString()
        + getString(R.string.save_file_location) + "/ERASE/").exists()) {
      eraseAdapter = new ImagePathAdapter(this, this);
      eraseGrid.setAdapter(eraseAdapter);
      File f;
      try {
        f = new File(Environment.getExternalStorageDirectory().toString(),
            getResources().getString(R.string.save_file_location) + "/ERASE/" + "/");
        // listFiles gives null when the path can't be listed, and the catch then prints the error
        // and leaves the adapter empty. Files are added in whatever order listFiles returns.
        File[] fList = f.listFiles();
        for (File file : fList) {
          eraseAdapter.addPath(file.getAbsolutePath());
        }
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }

    eraseDialog.show();
  }

  private ImagePathAdapter eraseAdapter;

  protected void showManDialog() {

    itemDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    itemDialog.setContentView(R.layout.view_item_man);
    itemDialog.setCancelable(true);
    itemDialog.setCanceledOnTouchOutside(true);
    manHairLayout = (RelativeLayout) itemDialog.findViewById(R.id.relManHair);
    manMustacheLayout = (RelativeLayout) itemDialog.findViewById(R.id.relManMustache);
    manBeardLayout = (RelativeLayout) itemDialog.findViewById(R.id.relManBeard);
    manSunglassesLayout = (RelativeLayout) itemDialog.findViewById(R.id.relManSunglasses);
    manCapLayout = (RelativeLayout) itemDialog.findViewById(R.id.relManCap);
    stickerList = (GridView) itemDialog.findViewById(R.id.dialogGVSticker);
    // A new adapter over icon group 03 replaces the previous one on each call; with this activity
    // as listener, a tap on an icon reaches onResult.
    stickerAdapter = new StageAdapter(Perform_Stage.this,
        R.layout.item_txt,
        ToolIconIds.iconGroup03, Perform_Stage.this);
    stickerList.setAdapter(stickerAdapter);

    manCapLayout.setOnClickListener(new ManCapClickListener(Perform_Stage.this));


    manHairLayout.setOnClickListener(new ManHairClickListener(Perform_Stage.this));
    manMustacheLayout.setOnClickListener(new ManMustacheClickListener(Perform_Stage.this));
    manBeardLayout.setOnClickListener(new ManBeardClickListener(Perform_Stage.this));
    manSunglassesLayout.setOnClickListener(new ManSunglassesClickListener(Perform_Stage.this));
    itemDialog.show();

  }

  protected void showWomanDialog() {

    itemDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    itemDialog.setContentView(R.layout.view_item_woman);
    itemDialog.setCancelable(true);
    itemDialog.setCanceledOnTouchOutside(true);
    womanHairLayout = (RelativeLayout) itemDialog.findViewById(R.id.relWomanHair);
    womanBindiLayout = (RelativeLayout) itemDialog.findViewById(R.id.relWomanBindi);
    womanNecklaceLayout = (RelativeLayout) itemDialog.findViewById(R.id.relWomanNecklace);
    womanSunglassesLayout = (RelativeLayout) itemDialog.findViewById(R.id.relWomanSunglasses);
    womanTattooLayout = (RelativeLayout) itemDialog.findViewById(R.id.relWomanTattoo);
    stickerList = (GridView) itemDialog.findViewById(R.id.dialogGVSticker);
    stickerAdapter = new StageAdapter(Perform_Stage.this,
        R.layout.item_txt,
        ToolIconIds.iconGroup07, Perform_Stage.this);
    stickerList.setAdapter(stickerAdapter);
    womanHairLayout.setOnClickListener(new WomanHairClickListener(Perform_Stage.this));
    womanBindiLayout.setOnClickListener(new WomanBindiClickListener(Perform_Stage.this));
    womanNecklaceLayout.setOnClickListener(new WomanNecklaceClickListener(Perform_Stage.this));
    womanSunglassesLayout.setOnClickListener(new WomanSunglassesClickListener(Perform_Stage.this));
    womanTattooLayout.setOnClickListener(new WomanTattooClickListener(Perform_Stage.this));
    itemDialog.show();

  }


  ImageView faceView = null;

  boolean imageSelected = true;
  /**
   * One controller is shared by every TouchTransformListener given to faceView, including the one
   * attached again after a 1008 result.
   */
  StageTouchDownListener editController = new StageTouchDownListener(this);

  Boolean visible = true;

  @Override
  public void onResult(int path) {

    // Adds a tapped sticker resource as a new layer; path is a drawable resource id, not a file
    // path.
    final StickerView layer = new StickerView(this);
    layer.setImageResource(path);
    layer.setOperationListener(new StickerLayerCallbacks(this, layer));
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
        Gravity.CENTER);
    // addView with lp replaces these 200 by 200 params, so the layer is added filling its
    // container.
    layer.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
    layerContainer.addView(layer, lp);
    stickerViews.add(layer);
    selectLayer(layer);
    // Closes the man or woman item dialog once a sticker is chosen; itemDialog holds whichever of
    // the two was opened last.
    if (itemDialog.isShowing()) {
      itemDialog.dismiss();
    }
  }


  private int currentSuitRes = R.drawable.polic_suite_1;
  int pickerMode = 1;


  /**
   * Base64-decodes the message and decrypts it with DES, using a key built from the fixed string.
   * When any of the listed checked exceptions occurs, the trace is printed and the input string is
   * returned unchanged.
   */
  public static String decrypt(String message) {
    try {
      byte[] messageBytes = Base64.decode(message, Base64.DEFAULT);

      DESKeySpec keySpec = new DESKeySpec("hotelpapillon".getBytes("UTF8"));
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      SecretKey key = keyFactory.generateSecret(keySpec);

      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, key);
      byte[] plainText = cipher.doFinal(messageBytes);//decryption text
      message = new String(plainText);

    } catch (InvalidKeyException e) {

      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {

      e.printStackTrace();
    } catch (InvalidKeySpecException e) {

      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {

      e.printStackTrace();
    } catch (BadPaddingException e) {

      e.printStackTrace();
    } catch (NoSuchPaddingException e) {

      e.printStackTrace();
    } catch (IllegalBlockSizeException e) {

      e.printStackTrace();
    }

    // message holds the plaintext only when doFinal succeeded.
    return message;

  }

  static String getBaseUrl(String key) {
    return decrypt(key);
  }

  private void handleEditResult(Intent result) {
  }

  private UCrop applyJpegOptions(UCrop uCrop) {
    UCrop.Options option = new UCrop.Options();
    option.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    return uCrop.withOptions(option);
  }

  /**
   * Locks the crop frame to a 3 by 5 aspect ratio and caps the output at 1440 by 1440 pixels.
   */
  private UCrop configureCrop(UCrop uCrop) {

    int orientationRatioX = 3, orientationRatioY = 5;

    final int widthSampleSize = 1440, heightSampleSize = 1440;

    uCrop = uCrop.withAspectRatio(orientationRatioX, orientationRatioY).withMaxResultSize(heightSampleSize, widthSampleSize);

    return uCrop;
  }

  /**
   * Takes the old layer out of edit before marking the new one, so at most one sticker shows its
   * edit state.
   */
  private void selectLayer(StickerView layer) {
    if (activeSticker != null) {
      activeSticker.setInEdit(false);
    }
    activeSticker = layer;
    layer.setInEdit(true);
  }

  private void handleCropIntent(Intent data) {// creating bitmap here
    final Uri resultUri = UCrop.getOutput(data);
    if (resultUri != null) {

      ImageView mainImage = (ImageView) this.findViewById(R.id.imgBG123);

      // The cropped file's path is kept in croppedPath and the file is decoded at full size into
      // the background view.
      croppedPath = getPathFromUri(resultUri);
      Bitmap cbit = BitmapFactory.decodeFile(croppedPath);
      mainImage.setImageBitmap(cbit);
    }
  }

  Bitmap stageBitmap;

  ProgressDialog progressDialog;

  void saveBitmap(Bitmap bm) {
    // writeImageFile reads this field, so it must be set before the task runs.
    stageBitmap = bm;
    new SaveImageTask(Perform_Stage.this).execute();
  }

  /**
   * Start UCrop activity
   */
  private void startCrop(Uri uri) {
    // The crop output goes to a fixed file name in the cache directory, so each crop overwrites
    // the previous one.
    String destinationFileName = App.cropImageName;

    UCrop uCrop =
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

    // Aspect ratio and size limits are applied first, then the JPEG output format.
    uCrop = configureCrop(uCrop);
    uCrop = applyJpegOptions(uCrop);
    uCrop.start(this);// calling crop lib
  }

  StickerView activeSticker;
  ArrayList<StickerView> stickerViews;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    try {
      // Any OK result other than 9073 with data is treated as a finished crop, so handleCropIntent
      // also runs for the picker results below. Any exception thrown anywhere in this method is
      // swallowed, and the branches after it are skipped.
      if (resultCode == RESULT_OK) {

        if (requestCode == 9073 && data != null) {// if crop used
          startCrop(data.getData());
        } else {
          handleCropIntent(data);
        }
      }
      if (resultCode == UCrop.RESULT_ERROR) {
        handleEditResult(data);
      }
      // Runs for any result code: faceView is cleared, then shows photo again if it is set, and
      // its touch listener is attached anew.
      if (requestCode == 1008) {
        faceView.setImageBitmap(null);
        try {
          if (photo != null) {
            faceView.setImageBitmap(photo);
          }
        } catch (Exception e) {
          Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
        }
        faceView.setOnTouchListener(new TouchTransformListener(editController));
      }
      // The ownBackgroundPicked/ownBackgroundPath pair is checked first. When it applies, the
      // backgroundPath and backgroundId values are left for a later result.
      if (requestCode == 1009 && App.ownBackgroundPicked && App.ownBackgroundPath != null) {
        ImageView mainImage = (ImageView) this.findViewById(R.id.imgBG123);
        Bitmap cbit = BitmapFactory.decodeFile(App.ownBackgroundPath);
        mainImage.setImageBitmap(cbit);
        App.ownBackgroundPath = null;
        App.ownBackgroundPicked = false;
      } else if (requestCode == 1009 && (App.backgroundPath != null || App.backgroundId != 0)) {//backgound picker
        // A file path wins over a resource id; only the value used is reset, so the other one is
        // left for a later result.
        if (App.backgroundPath != null) {
          backgroundImage.setImageBitmap(BitmapFactory.decodeFile(App.backgroundPath));
          App.backgroundPath = null;
        } else {
          backgroundImage.setImageResource(App.backgroundId);
          App.backgroundId = 0;
        }
      }
      // Runs only when the picker left a file path or a non-zero resource id in App.
      if (requestCode == 1010 && (App.suitPath != null || App.suitId != 0)) {// Suit Selector
        // The chosen suit is scaled to the view's current size, for example a 1200 by 1600 image
        // into a 600 by 800 view, so it matches the frame that is saved. A zero size makes
        // createScaledBitmap throw, and the catch below then drops the result.
        int w = suitImage.getWidth();
        int h = suitImage.getHeight();
        if (App.suitPath != null) {
          Bitmap bg = BitmapFactory.decodeFile(App.suitPath);
          Bitmap scaled = Bitmap.createScaledBitmap(bg, w, h, false);
          suitImage.setImageBitmap(scaled);
          App.suitPath = null;
        } else {
          Bitmap bg = BitmapFactory.decodeResource(this.getResources(), App.suitId);
          Bitmap scaled = Bitmap.createScaledBitmap(bg, w, h, false);
          suitImage.setImageBitmap(scaled);
          App.suitId = 0;

        }
      }

    } catch (Exception e) {
    }

  }

  FrameLayout layerContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.perfrom_stage);

    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(this.getString(R.string.full_screen));
    loadInterstitial();
    // Without a photo, only the ad setup has run and every view field stays null;
    // onWindowFocusChanged checks for that.
    if (photo == null) {
      try {
        Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {

      pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
      suitSaveLayout = (FrameLayout) findViewById(R.id.suitSave);
      suitImage = (ImageView) findViewById(R.id.imgSuits);
      backgroundImage = (ImageView) findViewById(R.id.imgBG123);
      // currentSuitRes is the suit shown before the picker opened below returns a choice.
      suitImage.setImageResource(currentSuitRes);
      suitImage.setOnTouchListener(new StageTouchListener(this));
      faceView = (ImageView) findViewById(R.id.imgFace);

      try {
        if (photo != null) {
          faceView.setImageBitmap(photo);
        }
      } catch (Exception e) {
        Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
      }

      faceView.setOnTouchListener(new TouchTransformListener(editController));

      layerContainer = (FrameLayout) findViewById(R.id.photoSorterView);
      // The list is created only on this branch, so onResult and onResume can add layers only
      // after a photo was given.
      stickerViews = new ArrayList<StickerView>();

      eraseLayout = (RelativeLayout) findViewById(R.id.relErase);
      cropLayout = (RelativeLayout) findViewById(R.id.relCropImages);
      suitLayout = (RelativeLayout) findViewById(R.id.relSuit);
      backgroundLayout = (RelativeLayout) findViewById(R.id.relBackground);
      stickManLayout = (RelativeLayout) findViewById(R.id.relStickMan);
      stickWomanLayout = (RelativeLayout) findViewById(R.id.relStickWoman);
      textLayout = (RelativeLayout) findViewById(R.id.relText);
      saveLayout = (RelativeLayout) findViewById(R.id.relSave);
      eraseButton = (ImageView) findViewById(R.id.btn_suit_erase);
      backgroundButton = (ImageView) findViewById(R.id.btn_suit_background);
      cropButton = (ImageView) findViewById(R.id.btn_suit_cropImages);
      mainButton = (ImageView) findViewById(R.id.btn_suit_main);
      textButton = (ImageView) findViewById(R.id.btn_suit_text);
      manButton = (ImageView) findViewById(R.id.btnMan1);
      womanButton = (ImageView) findViewById(R.id.btnwoman1);
      saveButton = (ImageView) findViewById(R.id.btn_suit_save);

      eraseButton.startAnimation(pulseAnimation);
      backgroundButton.startAnimation(pulseAnimation);
      cropButton.startAnimation(pulseAnimation);
      mainButton.startAnimation(pulseAnimation);
      textButton.startAnimation(pulseAnimation);
      manButton.startAnimation(pulseAnimation);
      womanButton.startAnimation(pulseAnimation);
      saveButton.startAnimation(pulseAnimation);

      cropLayout.setOnClickListener(new CropImagesClickListener(this));

      eraseLayout.setOnClickListener(new EraseConfirmClickListener(this));

      suitLayout.setOnClickListener(new PickSuitClickListener(this));
      backgroundLayout.setOnClickListener(new PickBackgroundClickListener(this));
      stickManLayout.setOnClickListener(new StickManClickListener(this));
      stickWomanLayout.setOnClickListener(new StickWomanClickListener(this));
      textLayout.setOnClickListener(new OpenTextViewsClickListener(this));
      saveLayout.setOnClickListener(new SaveConfirmClickListener(this));

      // The suit picker opens as soon as the stage is set up; its choice arrives as result 1010.
      Intent pickPhoto = new Intent(Perform_Stage.this, Select_Suit.class);
      startActivityForResult(pickPhoto, 1010);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      dialogBuilder = new AlertDialog.Builder(this);
      dialogBuilder.setMessage("Are you sure want to back?");
      dialogBuilder.setCancelable(true);
      dialogBuilder.setPositiveButton("Yes", new BackPressConfirmListener(this));
      dialogBuilder.setNegativeButton("No", new NoOpDialogListener(this));
      dialogBuilder.create().show();
      // Consumed, so that only the dialog's Yes leaves the stage.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public String getPathFromUri(Uri url) {
    String path = null;
    // Reads the DATA column of the first row. When the resolver returns no cursor, the URI's own
    // path is used instead.
    Cursor c = getContentResolver().query(url, new String[]{MediaColumns.DATA}, null, null, null);
    if (c == null) {
      path = url.getPath();
    } else {
      c.moveToFirst();
      path = c.getString(c.getColumnIndexOrThrow(MediaColumns.DATA));
      c.close();
    }
    return path;
  }

  final String writeImageFile() throws InterruptedException {


    // Names the file by the current time in milliseconds, so each save gets a new file under the
    // Saved folder.
    String path =
        Environment.getExternalStorageDirectory().toString() + getString(R.string.save_file_location)
            + "/Saved/" + System.currentTimeMillis() + ".jpg";
    File f = new File(path);
    // Creates the Saved folder, and any missing parent folders, before the stream is opened.
    f.getParentFile().mkdirs();
    try {
      OutputStream out = null;

      out = new FileOutputStream(path);
      // Trims fully transparent borders from stageBitmap, then writes it as a JPEG at quality 90.
      Bitmap bm = trimTransparent(stageBitmap);
      bm.compress(Bitmap.CompressFormat.JPEG, 90, out);

      out.flush();
      out.close();

    } catch (FileNotFoundException e) {
      e.printStackTrace();

    } catch (IOException e) {
      e.printStackTrace();
    }
    // The path is returned even when the write failed, because the catches only print the error.
    return path;
  }

  /**
   * Finds the bounding box of all pixels that are not fully transparent. If none exist, firstX
   * stays at the width and lastX at 0, so the size is negative and the bitmap is returned as is.
   */
  static Bitmap trimTransparent(Bitmap map) {
    // Starting each minimum at the full size and each maximum at 0 lets the first opaque pixel set
    // all four bounds.
    int firstX = map.getWidth();
    int firstY = map.getHeight();
    int lastX = 0, lastY = 0;

    // Bounds of all non-transparent pixels
    for (int x = 0; x < map.getWidth(); x++) {
      for (int y = 0; y < map.getHeight(); y++) {
        if (map.getPixel(x, y) != Color.TRANSPARENT) {
          if (firstY > y) {
            firstY = y;
          }
          lastY = lastY < y ? y : lastY;
          if (firstX > x) {
            firstX = x;
          }
          if (lastX < x) {
            lastX = x;
          }
        }
      }
    }

    // Example: on a 10 by 10 bitmap whose only opaque pixels are at (2,3) and (5,7), firstX is 2
    // and lastX 5, giving sizeX 4; firstY is 3 and lastY 7, giving sizeY 5.
    int sizeX = lastX - firstX + 1;
    int sizeY = lastY - firstY + 1;

    // When there is no opaque pixel, sizeX is 0 minus the width plus 1, which is below 1, so the
    // bitmap is returned uncropped.
    return (sizeX > 0 && sizeY > 0) ? Bitmap.createBitmap(map, firstX, firstY, sizeX, sizeY) : map;
  }

  final Bitmap getEditedBitmap() {
    final FrameLayout view = (FrameLayout) findViewById(R.id.suitSave);

    // The bitmap takes the frame's current size; createBitmap throws if the frame has not been
    // laid out and either size is 0.
    Bitmap returnedBitmap =
        Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(returnedBitmap);
    // draw renders the frame and all its children, so the suit, face and layers inside it end up
    // in one bitmap.
    view.draw(canvas);

    return returnedBitmap;
  }

  @Override
  protected void onResume() {

    super.onResume();

    try {
      // The new layer uses TextLayerCallbacks rather than the sticker callbacks that onResult
      // sets.
      if (pendingLayer) {
        final StickerView layer = new StickerView(this);
        layer.setImageBitmap(App.cropBitmap);
        layer.setOperationListener(new TextLayerCallbacks(this, layer));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER);
        layer.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        layerContainer.addView(layer, lp);
        stickerViews.add(layer);
        selectLayer(layer);
      }
      // The flag is cleared whether or not a layer was added, so each request adds at most one
      // layer.
      pendingLayer = false;
    } catch (Exception e) {
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    // Views are not set up when no photo was given
    if (suitImage == null || suitSaveLayout == null) {
      return;
    }

    int w = suitImage.getWidth();
    int h = suitImage.getHeight();

    // Sizes the save frame to the suit image, so getEditedBitmap captures exactly the suit's area.
    suitSaveLayout.getLayoutParams().width = w;
    suitSaveLayout.getLayoutParams().height = h;

  }


  /**
   * Shows the interstitial only if loadInterstitial's request has finished loading; otherwise it
   * does nothing.
   */
  final void showAd() {
    if (interstitialAd != null && interstitialAd.isLoaded()) {
      interstitialAd.show();
    }
  }


}
