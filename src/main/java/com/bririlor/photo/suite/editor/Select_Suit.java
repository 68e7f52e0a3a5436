/*
 * Lets the user choose a suit, grouped in seven categories. onCreate points App.suitDir and
 * App.suitJsonPath at the Police category, shows the bundled suitIds in the offline grid and calls
 * loadSuitFiles, then gives each category button its own listener. When online, loadSuitFiles
 * starts SuitListLoadTask; otherwise it lists App.suitDir into ShowUseLists and shows it through
 * SuitDownloadAdapter. onResult refreshes the online adapter and finishes.
 */
package com.bririlor.photo.suite.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Suit picker. It works like the background picker but uses App.suitDir and SuitDownloadAdapter. A
 * chosen online item is stored in App.suitPath.
 */
@SuppressLint("UseValueOf")
public class Select_Suit extends Activity implements StringResultListener
{
	/**
	 * Icon ids of the current category, held statically and shown by the offline adapter.
	 */
	public static int[] suitIds;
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
	SuitDownloadAdapter onlineAdapter;
	GridView onlineGrid;
	int categoryIndex=0;
	
	/**
	 * Builds a new non-cancelable dialog on every call; the online branch leaves it showing for
	 * the task.
	 */
	final void loadSuitFiles()
	{
		loadingDialog=new ProgressDialog(this);
		loadingDialog.setMessage("Please Wait....");
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		
		if(App.isNetworkAvailable(getApplicationContext()))
		{
			new SuitListLoadTask(this).execute();
		}
		
		else
		{
			// Offline: list the suits already stored on the device
			try
			{
				ShowUseLists.shows =new ArrayList<String>();
				ShowUseLists.uses =new ArrayList<String>();
				
				
				File dir = new File(App.suitDir + "/");
				
				// A missing or unreadable directory makes listFiles return null; the loop throws,
				// the catch logs it, and the freshly made lists stay empty.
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
				// Built even after a failed listing, which gives an empty grid; nothing here is
				// async, so the dialog closes at once.
				onlineAdapter=new SuitDownloadAdapter (this, R.layout.item_txt, ShowUseLists.shows,this);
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_suit);
		
		// Must be set before loadSuitFiles(), which reads App.suitDir. The screen opens on
		// the Police category.
		suitIds=EditorIconIds.iconSet01;
		// Police paths, matching the highlighted Police button below.
		App.suitJsonPath = "Suit/Police/Police.json";
		App.suitDir = App.policeDir.getAbsolutePath();
		
		File dir = new File(App.suitDir);
		if(!dir.exists())
		{
			dir.mkdirs();
		}
		
		// The grids must exist before loadSuitFiles, whose offline branch sets the online grid's
		// adapter.
		offlineGrid = (GridView) findViewById(R.id.gvOfflineSuit);
		onlineGrid = (GridView) findViewById(R.id.gvOnlineData);
		offlineAdapter = new StickerAdapter(this, R.layout.item_bg, suitIds);
		offlineGrid.setAdapter(offlineAdapter);
		
		loadSuitFiles();
		
		policeButton = (ImageView) findViewById(R.id.txtPolice);
		bridalButton = (ImageView) findViewById(R.id.txtBridal);
		suitButton = (ImageView) findViewById(R.id.txtSuit);
		shirtButton = (ImageView) findViewById(R.id.txtShirt);
		soldierButton = (ImageView) findViewById(R.id.txtSoldier);
		traditionalButton = (ImageView) findViewById(R.id.txtTraditional);
		womanFashionButton = (ImageView) findViewById(R.id.txtWomanFashion);
		
		// Police gets its highlighted "2" drawable and the others their plain "1" drawables.
		policeButton.setImageResource(R.drawable.btn_abc_police2);
		bridalButton.setImageResource(R.drawable.btn_abc_bridal1);
		suitButton.setImageResource(R.drawable.btn_abc_blazer1);
		shirtButton.setImageResource(R.drawable.btn_abc_shirt1);
		soldierButton.setImageResource(R.drawable.btn_abc_soldier1);
		traditionalButton.setImageResource(R.drawable.btn_abc_traditional1);
		womanFashionButton.setImageResource(R.drawable.btn_abc_woman_fashion1);
			
		policeButton.setOnClickListener(new PoliceSuitClickListener(this));

		bridalButton.setOnClickListener(new BridalSuitClickListener(this));

		suitButton.setOnClickListener(new BlazerSuitClickListener(this));
		
		shirtButton.setOnClickListener(new ShirtSuitClickListener(this));
		
		soldierButton.setOnClickListener(new SoldierSuitClickListener(this));
		
		traditionalButton.setOnClickListener(new TraditionalSuitClickListener(this));
		
		womanFashionButton.setOnClickListener(new WomanFashionSuitClickListener(this));
		
		// Only the offline grid gets a listener here; the online adapter receives this activity as
		// its StringResultListener.
		offlineGrid.setOnItemClickListener(new SuitItemClickListener(this));
	}
	
	@Override
	public void onResult(String id)
	{
		// Refreshes the online adapter when one exists, then stores the chosen string and closes
		// the picker.
		if(onlineAdapter!=null)
		{
			onlineAdapter.notifyDataSetChanged();
		}
		
		App.suitPath=id;
        finish();
	}
}
