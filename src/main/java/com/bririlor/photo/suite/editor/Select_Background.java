/*
 * Lets the user choose a background, grouped in seven categories. onCreate points the shared App
 * statics at the Police category, binds its bundled ids to the offline grid and calls
 * loadBackgrounds. A category tap goes through selectCategory, which rewrites the same statics and
 * reloads. When online, loadBackgrounds starts BackgroundListLoadTask; otherwise it lists the
 * category's directory into ShowUseLists and shows it in the online grid. A list pick returns
 * through onResult, while a result for request 9073 is cropped at 3:5 by UCrop and its path lands
 * in App.ownBackgroundPath.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.MediaColumns;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Picker for background images. The offline grid shows the bundled icon ids. The online grid shows
 * either the network list or the files already saved under App.backgroundDir. Choosing an item ends
 * the activity.
 */
@SuppressLint("UseValueOf")
public class Select_Background extends Activity implements StringResultListener
{
	/**
	 * Icon ids of the current category, held statically; onCreate and selectCategory replace it
	 * and rebuild the offline adapter from it each time.
	 */
	public static int[] backgroundIds;
	ImageView policeButton;
	ImageView bridalButton;
	ImageView suitButton;
	ImageView shirtButton;
	ImageView soldierButton;
	ImageView traditionalButton;
	ImageView womanFashionButton;
	ProgressDialog loadingDialog;
	
	GridView offlineGrid;
	StickerAdapter offlineAdapter;
	StickerDownloadAdapter onlineAdapter;
	GridView onlineGrid;
	/**
	 * 0 matches the Police category that onCreate opens on.
	 */
	int categoryIndex=0;
	private RelativeLayout topLayout;
	
	/**
	 * Builds a new non-cancelable progress dialog on every call, so the field always refers to the
	 * latest one.
	 */
	final void loadBackgrounds()
	{
		loadingDialog=new ProgressDialog(this);
		loadingDialog.setMessage("Please Wait....");
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		
		// With a connection the list task takes over, and this method leaves the dialog showing.
		if(App.isNetworkAvailable(getApplicationContext()))
		{
			new BackgroundListLoadTask(this).execute();
		}
		
		else
		{
			// Offline: list the backgrounds already stored on the device
			try
			{
				// Both lists are replaced rather than appended to, so a repeated call never
				// duplicates entries. Each file adds its file: Uri, which Picasso
				// loads, to shows and its absolute path to uses.
				ShowUseLists.shows = new ArrayList<String>();
				ShowUseLists.uses = new ArrayList<String>();
				
				File dir = new File(App.backgroundDir + "/");
				// listFiles gives null when the directory is missing or unreadable; the loop then
				// throws, the catch logs it, and both lists stay empty but non-null.
				for(File file : dir.listFiles())
				{
					ShowUseLists.shows.add(Uri.fromFile(file).toString());
					ShowUseLists.uses.add(file.getAbsolutePath());
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			
			try
			{
				// This runs even after a failed listing, so the grid then shows an empty list.
				// Nothing here is async, so the dialog is dismissed at once; any failure in this
				// block is dropped.
				onlineAdapter = new StickerDownloadAdapter(this, R.layout.item_txt, ShowUseLists.shows,this);
				onlineGrid.setAdapter(onlineAdapter);
				if(loadingDialog.isShowing())
				{
					loadingDialog.dismiss();
				}
			}
			catch (Exception ex)
			{}
		}
	}
		
	/**
	 * The body of the seven category listeners: highlights the tapped button, shows the category's
	 * bundled backgrounds and reloads its list. BackgroundItemClickListener reads categoryIndex
	 * (0..6).
	 */
	final void selectCategory(ImageView button, int highlight, int number, int[] ids, String category, File dir)
	{
		// Every button goes back to its plain drawable before the tapped one gets its highlight,
		// so one category looks selected at a time.
		policeButton.setImageResource(R.drawable.btn_abc_police1);
		bridalButton.setImageResource(R.drawable.btn_abc_bridal1);
		suitButton.setImageResource(R.drawable.btn_abc_blazer1);
		shirtButton.setImageResource(R.drawable.btn_abc_shirt1);
		soldierButton.setImageResource(R.drawable.btn_abc_soldier1);
		traditionalButton.setImageResource(R.drawable.btn_abc_traditional1);
		womanFashionButton.setImageResource(R.drawable.btn_abc_woman_fashion1);
		button.setImageResource(highlight);
		
		categoryIndex = number;
		backgroundIds = ids;
		offlineAdapter = new StickerAdapter(this, R.layout.item_bg, backgroundIds);
		offlineGrid.setAdapter(offlineAdapter);
		
		// For category "Bridal" this gives "Suit/Background/Bridal/Bridal.json".
		App.backgroundJsonPath = "Suit/Background/" + category + "/" + category + ".json";
		App.backgroundDir = dir.getAbsolutePath();
		// The directory is created before loadBackgrounds lists it, so a new category lists as
		// empty instead of null.
		dir.mkdirs();
		
		loadBackgrounds();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_background);
		
		// These statics must be set before loadBackgrounds(), which reads App.backgroundDir. The
		// screen opens on the Police category.
		backgroundIds=EditorIconIds.iconSet15;
		App.backgroundJsonPath = "Suit/Background/Police/Police.json";
		App.backgroundDir = App.bgPoliceDir.getAbsolutePath();
		
		File dir = new File(App.backgroundDir);
		if(!dir.exists())
		{
			dir.mkdirs();
		}
		
		// Both grids are found before loadBackgrounds, whose offline branch sets the online grid's
		// adapter; the buttons are only needed later, by selectCategory.
		offlineGrid = (GridView) findViewById(R.id.gvOfflineSuit);
		onlineGrid = (GridView) findViewById(R.id.gvOnlineData);
		offlineAdapter = new StickerAdapter(this, R.layout.item_bg, backgroundIds);
		offlineGrid.setAdapter(offlineAdapter);
		
		loadBackgrounds();
		
		policeButton = (ImageView) findViewById(R.id.txtPolice);
		bridalButton = (ImageView) findViewById(R.id.txtBridal);
		suitButton = (ImageView) findViewById(R.id.txtSuit);
		shirtButton = (ImageView) findViewById(R.id.txtShirt);
		soldierButton = (ImageView) findViewById(R.id.txtSoldier);
		traditionalButton = (ImageView) findViewById(R.id.txtTraditional);
		womanFashionButton = (ImageView) findViewById(R.id.txtWomanFashion);
		
		// Police starts with its highlighted "2" drawable to match the Police statics set above,
		// and the others use their plain "1" drawables.
		policeButton.setImageResource(R.drawable.btn_abc_police2);
		bridalButton.setImageResource(R.drawable.btn_abc_bridal1);
		suitButton.setImageResource(R.drawable.btn_abc_blazer1);
		shirtButton.setImageResource(R.drawable.btn_abc_shirt1);
		soldierButton.setImageResource(R.drawable.btn_abc_soldier1);
		traditionalButton.setImageResource(R.drawable.btn_abc_traditional1);
		womanFashionButton.setImageResource(R.drawable.btn_abc_woman_fashion1);
			
		policeButton.setOnClickListener(new BackgroundPoliceClickListener(this));

		bridalButton.setOnClickListener(new BackgroundBridalClickListener(this));

		suitButton.setOnClickListener(new BackgroundSuitClickListener(this));
		
		shirtButton.setOnClickListener(new BackgroundShirtClickListener(this));
		
		soldierButton.setOnClickListener(new BackgroundSoldierClickListener(this));
		
		traditionalButton.setOnClickListener(new BackgroundTraditionalClickListener(this));
		
		womanFashionButton.setOnClickListener(new BackgroundWomanFashionClickListener(this));
		
		// Only the offline grid gets a listener here; the online adapter receives this activity as
		// its StringResultListener.
		offlineGrid.setOnItemClickListener(new BackgroundItemClickListener(this));
		
		topLayout = (RelativeLayout) findViewById(R.id.relTop);
		topLayout.setOnClickListener(new BackgroundTopLayoutClickListener(this));
	}
	
	/**
	 * Sets the path and then the flag before finishing. A null crop output leaves the activity
	 * open.
	 */
	private void handleCropIntent(Intent data)
	{
		Uri output1 = UCrop.getOutput(data);
		if (output1 != null)
		{
			App.ownBackgroundPath = getPathFromUri(output1);
			App.ownBackgroundPicked = true;
			finish();
		}
	}
	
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
	
	private void handleEditResult(Intent data)
	{}
	
	private void startCrop(Uri source)
	{
		// The crop goes to a fixed file name in the cache directory, so each crop overwrites the
		// last one.
		Uri destination = Uri.fromFile(new File(getCacheDir(), App.cropImageName));
		UCrop options = UCrop.of(source, destination);
		options = configureCrop(options);
		options = applyJpegOptions(options);
		options.start(this);
	}
	
	private UCrop configureCrop(UCrop options)
	{
		// Both sides are capped at 1440, so a 3:5 crop comes out at most 864 by 1440.
		options = options.withAspectRatio(3, 5);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		try
		{
			// A RESULT_OK for request 9073 with null data also goes to handleCropIntent, and any
			// exception in either step is swallowed.
			if (resultCode == RESULT_OK)
			{
				// 9073: image picked, crop it next; otherwise this is the crop result
				if (requestCode == 9073 && data != null)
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

	@Override
	public void onResult(String id)
	{
		// Stores the chosen id in App.backgroundPath and closes the picker.
		if(onlineAdapter!=null)
		{
			onlineAdapter.notifyDataSetChanged();
		}
		
		App.backgroundPath=id;
        finish();
	}
}
