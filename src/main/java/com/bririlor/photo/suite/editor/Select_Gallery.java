/*
 * Runs the start screen. openAlbum handles the three main taps, and the storage actions first pass
 * checkStoragePermission. An image picked under request 9072 goes to UCrop for a square crop; the
 * crop result is decoded, scaled to the screen width and passed through the static
 * Perform_Stage.photo before Perform_Stage starts. onCreate caches the screen size in static
 * fields and in App, wires the ads layout buttons, and starts the ads loading tasks only when a
 * network is available. A denied permission brings up a full-screen dialog, and store links from
 * the ads lists open through openStoreLink.
 */
package com.bririlor.photo.suite.editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore.MediaColumns;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;

import com.moreapps.ads.list.AdsAdapter;
import com.moreapps.ads.list.AppLinkListener;
import com.moreapps.ads.list.ExitAdsAdapter;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Start screen. A picked image is cropped to a square and decoded into Perform_Stage.photo, and then
 * Perform_Stage is opened. Back reveals the ads/exit layout instead of leaving.
 */
public class Select_Gallery extends Activity implements AppLinkListener
{
	ScrollableGridView adsGrid;
	ScrollableGridView adsExitGrid;
	AdsAdapter adsAdapter;
	ExitAdsAdapter exitAdsAdapter;
	private TextView dataText;
	private TextView moreAppsText;
	private Button adsExitButton;
	private Button adsBackButton;
	RelativeLayout adsLayout;
	/**
	 * Set each time showVideoDialog builds a dialog.
	 */
	AlertDialog videoDialog;
	Uri photoUri;
	private ImageView appStartView;
	private ImageView saveAlbumView;
	private ImageView rateAppsView;
	private ImageView eraseVideoView;
	/**
	 * Display size cached for the whole process; 0 means not read yet.
	 */
	private static int cachedScreenWidth = 0;
	private static int cachedScreenHeight = 0;
	/**
	 * Per-instance copies that handleCropIntent scales against.
	 */
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Decodes the crop at full size and shrinks it only when it is wider than the screen. With
	 * screenWidth 1080 and a 1440x1440 crop, the height is 1080*1440/1440 = 1080; multiplying
	 * before dividing keeps integer division from truncating the ratio. A null decode opens
	 * nothing.
	 */
	private void handleCropIntent(Intent data)
	{
		Uri output1 = UCrop.getOutput(data);
		
		if (output1 != null)
		{
			Perform_Stage.photo = BitmapFactory.decodeFile(getPathFromUri(output1));
			if (Perform_Stage.photo != null)
			{
				// Scale down to the screen width, keeping the aspect ratio
				if (Perform_Stage.photo.getWidth() > screenWidth)
				{
					Perform_Stage.photo = App.scaleBitmap(Perform_Stage.photo, screenWidth,screenWidth * Perform_Stage.photo.getHeight() / Perform_Stage.photo.getWidth());
				}
				
				// The bitmap travels through the static field, not the intent, and this activity
				// stays on the back stack.
				Intent stageIntent = new Intent(this, Perform_Stage.class);
				stageIntent.setData(photoUri);
				startActivity(stageIntent);
			}
		}
	}

	private void handleEditResult(Intent data)
	{}

	private void startCrop(Uri source)
	{
		// The crop goes to a fixed cache file name, so each crop overwrites the previous one.
		Uri destination = Uri.fromFile(new File(getCacheDir(), App.cropImageName));
		UCrop options = UCrop.of(source, destination);
		options = configureCrop(options);
		options = applyJpegOptions(options);
		options.start(this);
	}
	
	private UCrop configureCrop(UCrop options)
	{
		// Square and capped at 1440 per side, so the result is at most 1440x1440 before the
		// screen-width scaling.
		options = options.withAspectRatio(1, 1);
		options = options.withMaxResultSize(1440, 1440);
		return options;
	}
	
	private UCrop applyJpegOptions(UCrop options)
	{
		UCrop.Options uCrop = new UCrop.Options();
		uCrop.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		options = options.withOptions(uCrop);
		return options;
	}
	
	@Override
	public void onBackPressed()
	{
		adsLayout.setVisibility(View.VISIBLE);
	}
	
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_gallery);
		
		// Both values come from the static cache, so the first activity that reads them fixes them
		// for every later call.
		screenWidth = getScreenWidth(this);
        screenHeight = getScreenHeight(this);
        
        App.screenWidth = getScreenWidth(this);
        App.screenHeight = getScreenHeight(this);
		
		appStartView = (ImageView) findViewById(R.id.appStart);
		saveAlbumView = (ImageView) findViewById(R.id.saveAlbum);
		rateAppsView = (ImageView) findViewById(R.id.rateApps);
		eraseVideoView = (ImageView) findViewById(R.id.imgEraseVideo);
		
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
		appStartView.startAnimation(anim);
		saveAlbumView.startAnimation(anim);
		rateAppsView.startAnimation(anim);
		eraseVideoView.startAnimation(anim);
		
		adsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
		// Hidden until the back key is pressed.
		adsLayout.setVisibility(View.INVISIBLE);
		
		adsExitButton = (Button) findViewById(R.id.btnAdsExit);
		adsBackButton = (Button) findViewById(R.id.btnAdsBack);

		adsExitButton.setOnClickListener(new GalleryAdsExitClickListener(this));
		adsBackButton.setOnClickListener(new GalleryHideClickListener(this));
		
		eraseVideoView.setOnClickListener(new GalleryEraseVideoClickListener(this));
		
		// Looks up the same layout and buttons again and sets up the ads views; a failure in here,
		// such as a missing view, is swallowed and the rest of the screen still works.
		try
		{
			dataText = (TextView) findViewById(R.id.txtData);
			adsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
			adsLayout.setVisibility(View.INVISIBLE);
			
			adsExitButton = (Button) findViewById(R.id.btnAdsExit);
			adsBackButton = (Button) findViewById(R.id.btnAdsBack);

			adsExitButton.setOnClickListener(new GalleryAdsExitClickListener(this));
			adsBackButton.setOnClickListener(new GalleryHideClickListener(this));
			
			moreAppsText = (TextView) findViewById(R.id.txtMoreApps);
			adsExitGrid = (ScrollableGridView) findViewById(R.id.gvAdsExit);
			// Online, the two tasks load the ads and the more-apps heading shows. Offline, the
			// exit grid and heading are hidden and the data text shows instead.
			if(App.isNetworkAvailable(getApplicationContext()))
			{
				dataText.setVisibility(View.GONE);
				moreAppsText.setVisibility(View.VISIBLE);
				new GalleryAdsLoadTask(this).execute();
				new GalleryAppsLoadTask(this).execute();
				
			}
			else
			{
				adsExitGrid.setVisibility(View.GONE);
				moreAppsText.setVisibility(View.GONE);
				dataText.setVisibility(View.VISIBLE);
			}
		}
		
		catch (Exception ex)
		{}
	}
	
	@SuppressLint("NewApi")
	public boolean checkStoragePermission()
	{
		// Below API 23 the permission is granted at install, so this returns true. On 23 and up a
		// missing grant starts a request with code 1 and returns false, so the caller's action
		// does not run and the user must tap again after granting.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
			{
				ActivityCompat.requestPermissions(this, new String[] {	Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
				return false;
			}
		}
		return true;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int code, String permissions[], int[] results)
	{
		super.onRequestPermissionsResult(code, permissions, results);
		// Any result but PERMISSION_GRANTED means denied. An empty array from a
		// cancelled request shows nothing. The request code is not checked.
		if (results.length > 0 && results[0]!= PackageManager.PERMISSION_GRANTED)
		{
			showPermissionDialog();
		}
	}
	
	private void showPermissionDialog()
	{	
		// A full-screen dialog with a transparent window background; touches outside it do not
		// close it.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dialog.setContentView(R.layout.view_permission);
		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		dialog.setCanceledOnTouchOutside(false);		
		
		Button warningLaterButton = (Button) dialog.findViewById(R.id.warning_later);
		
		Button warningDosButton = (Button) dialog.findViewById(R.id.warning_dos);
		
		// Each button's listener gets the dialog itself along with this activity.
		warningLaterButton.setOnClickListener(new GalleryDialogDismissClickListener(this, dialog));

		warningDosButton.setOnClickListener(new GalleryPermissionClickListener(this, dialog));
		
		dialog.show();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		try
		{
			// A failure in either the crop start or the result handling is dropped silently, and
			// the screen stays as it is.
			if (resultCode == Activity.RESULT_OK)
			{
				// 9072: image picked, crop it next; otherwise this is the crop result
				if (requestCode == 9072 && data != null)
				{
					startCrop(data.getData());
				}
				
				else
				{
					handleCropIntent(data);
				}
			}
			if (resultCode == UCrop.RESULT_ERROR)
			{
				handleEditResult(data);
			}
		}
		
		catch (Exception ex)
		{}
	}
	
	/**
	 * Takes the first row of the MediaStore DATA column; when the resolver returns no cursor, the
	 * Uri's own path is used instead.
	 */
	public String getPathFromUri(Uri uri)
	{
        String path = null;
        
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaColumns.DATA }, null, null, null);
		
		if (cursor == null)
		{
			path = uri.getPath();
		}
		
		else
		{
			cursor.moveToFirst();
			
			int column_index = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
			path = cursor.getString(column_index);
			cursor.close();
		}
		
		return path;
	}

	/**
	 * Chooses an action by the tapped view's id; any other id does nothing.
	 */
	public void openAlbum(View v)
	{
		switch(v.getId())
		{
			case R.id.appStart:
			if (checkStoragePermission())
			{
				Intent photoPickIntent;
				// Before KitKat this uses GET_CONTENT, and from KitKat on the document picker
				// limited to openable items. Request code 9072 is the one onActivityResult passes
				// to the cropper.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
				{
					photoPickIntent = new Intent(Intent.ACTION_GET_CONTENT);}
					else
					{
						photoPickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
						photoPickIntent.addCategory(Intent.CATEGORY_OPENABLE);
					}
					
				photoPickIntent.setType("image/*");
				startActivityForResult(Intent.createChooser(photoPickIntent, "Select Picture"), 9072);
			}
			break;
			
			case R.id.saveAlbum:
			if (checkStoragePermission())
			{
				startActivity(new Intent(getApplicationContext(), Save_Bitmap.class));
			}
			break;
			
			case R.id.rateApps:
			// The market: scheme opens the store page for this package; with no app to handle it,
			// ActivityNotFoundException leads to the toast.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			try
			{
				startActivity(marketIntent);
			}
			catch (ActivityNotFoundException ex)
			{
				Toast.makeText(this, "You don't have Google Play installed",Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	
	@SuppressLint("InflateParams")
	void showVideoDialog(boolean showHelpCheckBox)
	{
		// Builds an android.resource Uri from the package name and the raw resource id to play the
		// bundled video.
		Uri uri = Uri.parse("android.resource://" + getPackageName()+ "/" + R.raw.video);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view2 = getLayoutInflater().inflate(R.layout.view_video, null);
		VideoView videoView1 = (VideoView) view2.findViewById(R.id.mVideoView1);
		videoView1.setVideoURI(uri);
		// Puts the video surface above the window so it shows inside the dialog.
		videoView1.setZOrderOnTop(true);
		videoView1.setOnPreparedListener(new GalleryPlayOnPreparedListener(this));
		
		CheckBox chk1 = (CheckBox) view2.findViewById(R.id.chk1);
		// The checkbox gets a listener only when asked for; otherwise it is removed from the
		// layout.
		if (showHelpCheckBox)
		{
			chk1.setOnCheckedChangeListener(new GalleryHelpCheckedChangeListener(this));
		}

		else
		{
			chk1.setVisibility(View.GONE);
		}
		
		builder.setView(view2);
		
		builder.setPositiveButton("OK", new GalleryDialogClickListener(this));
		
		videoDialog = builder.create();
		videoDialog.setOnDismissListener(new GalleryDialogDismissListener(this));
		videoDialog.show();
	}
	
	/**
	 * Returns -1 for a null context. Otherwise the first call reads the display and caches the
	 * width, and later calls return it even for another context; a cached 0 is read again on the
	 * next call.
	 */
	public static int getScreenWidth(Context c)
    {
        if (c == null)
        {
            return -1;
        }
        
        if (cachedScreenWidth == 0)
        {
            cacheScreenWidth(c);
        }
        
        return cachedScreenWidth;
    }

    public static int getScreenHeight(Context c)
    {
        if (c == null)
        {
            return -1;
        }
        
        if (cachedScreenHeight == 0)
        {
            cacheScreenHeight(c);
        }
        
        return cachedScreenHeight;
    }
    
    /**
     * The context must be an Activity, since any other Context makes the cast throw
     * ClassCastException.
     */
    private static void cacheScreenHeight(Context c)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        cachedScreenHeight = displaymetrics.heightPixels;
    }
    
    private static void cacheScreenWidth(Context c)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        cachedScreenWidth = displaymetrics.widthPixels;
    }

	/**
	 * AppLinkListener callback. A missing store app gives the toast; any other failure, such as
	 * Uri.parse throwing on a null url, is ignored.
	 */
	@Override
	public void openStoreLink(String url)
	{
		try
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			
			try
			{
				startActivity(intent);
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
			}
		}
		
		catch (Exception e)
		{}
	}
}
