/*
 * Shows the emoji art categories read from the local database in a list, and opens the pattern
 * screen for the tapped category. onCreate decides whether to add an ad banner and wires a left
 * side drawer whose entries start other screens as the root of a fresh task. It then starts
 * loadData, whose background step fills listEmojiArtCats and whose onPostExecute binds the
 * adapter, so the list stays empty and takes no item clicks until the query ends. The loading
 * dialog belongs to loadData and is closed by onPostExecute or, if the screen goes first, by
 * onDestroy.
 */
package com.pelrinor.textstyler;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelrinor.textstyler.adapter.EmojiArtListAdapter;
import com.pelrinor.textstyler.data.DBHelper1;
import com.pelrinor.textstyler.data.EmojiArtCat;
import com.pelrinor.textstyler.helper.ConnectionDetector;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class EmojiArtActivity extends FragmentActivity {
	/**
	 * Set in onCreate to this activity and handed to loadData, which uses it for the loading
	 * dialog and the list adapter.
	 */
	Context context;
	loadData load;
	ListView lstEmojiArt;
	/**
	 * Written by loadData on the worker thread and read on the UI thread by the adapter and the
	 * item click handler; it stays null until the query returns.
	 */
	ArrayList<EmojiArtCat> listEmojiArtCats;
	DBHelper1 dbHelper;
	SimpleSideDrawer slide_me;
	Button left_button;
	TextView btnStylerText;
	TextView btnStyleEmojis;
	TextView btnStyleEmojiArt;
	TextView btnStyleStickers;
	TextView btnStyleAscii;
	TextView btnremoveads;
	LinearLayout menus;
	LinearLayout body;
	private AdView adView;
	/**
	 * Preferences file named after the package; its IsPurchased int decides whether any ad is
	 * shown.
	 */
	public SharedPreferences Pref_Name;
	private InterstitialAd interstitial;
	LinearLayout layout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emojiart);
	    Pref_Name = getSharedPreferences((getPackageName()), 0);
	    layout = (LinearLayout) findViewById(R.id.layout_admob_banner);
		// Ads appear only when IsPurchased is 0, which is also the default when the key is absent,
		// and a connection exists; any other value hides the banner container.
		if(Pref_Name.getInt("IsPurchased", 0) == 0)
		{
			ConnectionDetector connection = new ConnectionDetector(getApplicationContext());
			if (connection.isConnectingToInternet()) {
				// The banner view is added to the container before the container is made visible,
				// so no empty strip is shown first.
				setBanner_Admob();
				layout.setVisibility(LinearLayout.VISIBLE);
		    }
		    else
		    {
		    	layout.setVisibility(LinearLayout.GONE);
		    }
		}
		else
		{			
	    	layout.setVisibility(LinearLayout.GONE);
		}
		context = EmojiArtActivity.this;
		dbHelper = new DBHelper1(this);
		TextView txtTitle = (TextView)findViewById(R.id.textView3);
		Typeface tftitle = Typeface.createFromAsset(getAssets(),"font/styles/crumble.ttf");
		txtTitle.setTypeface(tftitle);
		lstEmojiArt = (ListView) findViewById(R.id.lstemojiart);
		// Clicks can only arrive after onPostExecute has set the adapter, which is built from
		// listEmojiArtCats, so position indexes that same list.
		lstEmojiArt.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent intent = new Intent(EmojiArtActivity.this, EmojiartpatternActivity.class);
				// The id travels as a String because EmojiartpatternActivity reads it with
				// getString and parses it back to an int.
				intent.putExtra("EmojiArtItemId", listEmojiArtCats.get(position).getId()+"");
				startActivity(intent);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
		// Sliding Menu
		slide_me = new SimpleSideDrawer(this);
		// The drawer wraps this activity's content, and left_menu supplies the views found below
		// as the menu entries.
		slide_me.setLeftBehindContentView(R.layout.left_menu);
		left_button = (Button) findViewById(R.id.left_buton);
		left_button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						slide_me.toggleLeftDrawer();
					}
				});

		body = (LinearLayout)findViewById(R.id.body);
		menus = (LinearLayout)findViewById(R.id.bodyMenu);
		ViewGroup.LayoutParams params = menus.getLayoutParams();
		// The menu panel takes four fifths of the screen width, dividing first in integer
		// arithmetic: a 1080 px screen gives 1080/5 = 216, then 216*4 = 864; a 1083 px screen also
		// gives 864.
		params.width = getWindowManager().getDefaultDisplay().getWidth()/5*4;
		menus.setLayoutParams(params);
		btnStylerText = (TextView)findViewById(R.id.btnStyleStyle);
		btnStyleEmojis = (TextView)findViewById(R.id.btnStyleEmojis);
		btnStyleEmojiArt = (TextView)findViewById(R.id.btnStyleEmojiArt);
		btnStyleStickers = (TextView)findViewById(R.id.btnStyleStickers);
		btnStyleAscii = (TextView)findViewById(R.id.btnStyleAscii);
		btnremoveads = (TextView)findViewById(R.id.btnRemoveads);
		// End Sliding Menu
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/styles/helvetica.ttf");
		btnStylerText.setTypeface(tf);
		btnStyleEmojis.setTypeface(tf);
		btnStyleEmojiArt.setTypeface(tf);
		btnStyleStickers.setTypeface(tf);
		btnStyleAscii.setTypeface(tf);
		btnremoveads.setTypeface(tf);
		// Each menu entry closes the drawer, then starts its screen with NEW_TASK plus CLEAR_TASK,
		// which clears the activities already in the task, so back from the new screen does not
		// return here.
		btnStylerText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
				Intent intent = new Intent(EmojiArtActivity.this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		btnStyleEmojis.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
				Intent intent = new Intent(EmojiArtActivity.this, EmojisActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		// This screen is already showing, so the entry only closes the drawer.
		btnStyleEmojiArt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});
		btnStyleStickers.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
				Intent intent = new Intent(EmojiArtActivity.this, StickerActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		btnStyleAscii.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
				Intent intent = new Intent(EmojiArtActivity.this, AsciiActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});		
		btnremoveads.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
				Intent intent = new Intent(EmojiArtActivity.this, RemoveAdsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		// Started last, after lstEmojiArt and dbHelper are assigned, because the task reads
		// dbHelper and its onPostExecute sets lstEmojiArt's adapter.
		load = new loadData(context);
		   load.execute();
		
	}
	
	/**
	 * After the default back handling, MainActivity is started with the same task-clearing flags
	 * the menu uses, so it becomes the only screen in the task.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		slide_me.toggleLeftDrawer();
		Intent intent = new Intent(EmojiArtActivity.this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
	
	/**
	 * Builds the banner in code inside layout_admob_banner; the request marks the emulator as a
	 * test device.
	 */
	private void setBanner_Admob() {
 		/*This example uses a BANNER AdSize*/
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.admob_section_id));
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("")
		.build();
		/*Start loading the ad in the background*/
		adView.loadAd(adRequest);
	}
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// A load still running must not leave its dialog on a destroyed screen.
		load.dialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Loads the category list off the UI thread; the String result carries nothing, since
	 * doInBackground always returns null.
	 */
	private class loadData extends AsyncTask<String, Void, String> {
		Context context;
		Dialog dialog;
		public loadData(Context context) {
			this.context = context;
		}
		@Override
		protected void onPreExecute() {
			// The dialog is shown before the query starts and dismissed when the adapter is in
			// place, or when the screen is destroyed first.
			dialog = new Dialog(context, R.style.TransparentBackground);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.activity_loading);
			dialog.show();
		}
		@Override
		protected String doInBackground(String... params) {
			super.onPreExecute();
		   	// The database query runs on the worker thread, and the item count is logged; an empty
		   	// result gives an empty list view.
		   	listEmojiArtCats = dbHelper.getEmojiArtCatData();
		   	Log.w("Item Count",listEmojiArtCats.size()+"");
			return null;
		}
		@Override
		protected void onPostExecute(final String result) {
			// The dialog closes before binding, and the adapter receives the same list object that
			// the click handler indexes.
			dialog.dismiss();
			Log.w("Result Of Async Method", result + "");
			EmojiArtListAdapter adapter = new EmojiArtListAdapter(context, listEmojiArtCats);
			lstEmojiArt.setAdapter(adapter);
			super.onPostExecute(result);
		}
	}
}
