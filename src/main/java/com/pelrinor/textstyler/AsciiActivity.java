/*
 * Shows the list of ASCII art categories read from the database and links the user to the app's
 * other screens. onCreate sets the title font and shows an AdMob banner only when the
 * "IsPurchased" preference is 0 and a connection is found. It then wires the side-drawer menu and
 * the list's row clicks, and starts loadData. loadData shows a loading dialog, fills the shared
 * listAsciiCats field on a background thread, and in onPostExecute binds it to lstAscii through
 * AsciiListAdapter. The row click handler reads listAsciiCats by position, so it depends on that
 * load having finished, which is also when the list first gets rows.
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
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelrinor.textstyler.adapter.AsciiListAdapter;
import com.pelrinor.textstyler.data.AsciiCat;
import com.pelrinor.textstyler.data.DBHelper;
import com.pelrinor.textstyler.helper.ConnectionDetector;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;

public class AsciiActivity extends FragmentActivity {
	TextView btnStylerText, btnStyleEmojis, btnStyleEmojiArt, btnStyleStickers,
			btnStyleAscii,btnremoveads;
	SimpleSideDrawer slide_me;
	Button left_button;
	LinearLayout menus, layout;
	private AdView adView;
	private InterstitialAd interstitial;
	public SharedPreferences Pref_Name;
	Context context;
	loadData load;
	/**
	 * Written by loadData on a background thread and read by the row click handler, which takes a
	 * clicked position as an index into this list.
	 */
	ArrayList<AsciiCat> listAsciiCats;
	DBHelper dbHelper;
	ListView lstAscii, lstAsciiText;

	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ascii);

		TextView txtTitle = (TextView) findViewById(R.id.textView3);
		Typeface tftitle = Typeface.createFromAsset(getAssets(),
				"font/styles/crumble.ttf");
		txtTitle.setTypeface(tftitle);

		// The preferences file is named after the package; a missing "IsPurchased" key reads as 0,
		// so a fresh install is treated as unpurchased and gets the banner.
		Pref_Name = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

		layout = (LinearLayout) findViewById(R.id.layout_admob_banner);
		// The banner is built only when unpurchased and connected; in every other case the
		// container is GONE so it takes no screen space, and adView stays null.
		if (Pref_Name.getInt("IsPurchased", 0) == 0) {
			ConnectionDetector connection = new ConnectionDetector(
					getApplicationContext());
			if (connection.isConnectingToInternet()) {
				setBanner_Admob();
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
			}
		} else {
			layout.setVisibility(View.GONE);
		}

		context = this;
		dbHelper = new DBHelper(this);
		// Lifts all StrictMode thread checks for this thread, so StrictMode does not flag disk or
		// network work done on it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		lstAscii = (ListView) findViewById(R.id.lstAscii);
		lstAscii.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				Intent i = new Intent(AsciiActivity.this,
						AsciipatternActivity.class);
				// The category id travels as a String; AsciipatternActivity trims and parses it
				// back to an int.
				i.putExtra("AsciiItemId",
						"" + listAsciiCats.get(position).getId());
				startActivity(i);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});

		// The drawer holds the left_menu layout; the header button and every menu entry below
		// toggle it.
		slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu);
		left_button = (Button) findViewById(R.id.left_buton);
		left_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});

		menus = (LinearLayout) findViewById(R.id.bodyMenu);
		ViewGroup.LayoutParams params = menus.getLayoutParams();
		// Four fifths of the display width, with the division done first: 1080 px gives 216 * 4 =
		// 864, while 1079 gives 215 * 4 = 860.
		params.width = (getWindowManager().getDefaultDisplay().getWidth() / 5) * 4;
		menus.setLayoutParams(params);

		btnStylerText = (TextView) findViewById(R.id.btnStyleStyle);
		btnStyleEmojis = (TextView) findViewById(R.id.btnStyleEmojis);
		btnStyleEmojiArt = (TextView) findViewById(R.id.btnStyleEmojiArt);
		btnStyleStickers = (TextView) findViewById(R.id.btnStyleStickers);
		btnStyleAscii = (TextView) findViewById(R.id.btnStyleAscii);
		btnremoveads=(TextView) findViewById(R.id.btnRemoveads);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/styles/helvetica.ttf");
		btnStylerText.setTypeface(tf);
		btnStyleEmojis.setTypeface(tf);
		btnStyleEmojiArt.setTypeface(tf);
		btnStyleStickers.setTypeface(tf);
		btnStyleAscii.setTypeface(tf);
		btnremoveads.setTypeface(tf);

		btnStylerText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				slide_me.toggleLeftDrawer();
				Intent i = new Intent(AsciiActivity.this, MainActivity.class);
				// CLEAR_TASK together with NEW_TASK empties the current task, so the target screen
				// becomes its only activity and back from it does not return here.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		btnStyleEmojis.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				slide_me.toggleLeftDrawer();
				Intent i = new Intent(AsciiActivity.this, EmojisActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		btnStyleStickers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				slide_me.toggleLeftDrawer();
				Intent i = new Intent(AsciiActivity.this, StickerActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});

		btnStyleEmojiArt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				slide_me.toggleLeftDrawer();
				Intent i = new Intent(AsciiActivity.this,
						EmojiArtActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});

		// This screen is already showing, so the entry only closes the drawer.
		btnStyleAscii.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});

		btnremoveads.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
				Intent i = new Intent(AsciiActivity.this,
						RemoveAdsActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		
		// execute() runs onPreExecute at once on the calling UI thread, so load.dialog exists by
		// the time onCreate returns and onDestroy can reach it.
		load = new loadData(context);
		load.execute();
	}

	/**
	 * Back always lands on MainActivity as a fresh task rather than on whatever screen started
	 * this one.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		slide_me.toggleLeftDrawer();
		Intent i = new Intent(AsciiActivity.this, MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	private void setBanner_Admob() {

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.admob_section_id));
		layout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("").build();
		adView.loadAd(adRequest);

	}

	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// A load still running must not leave its dialog on a destroyed screen.
		load.dialog.dismiss();
		super.onDestroy();
	}

	/**
	 * The String result is unused: doInBackground returns null, so onPostExecute logs "null".
	 */
	private class loadData extends AsyncTask<String, Void, String> {
		Context context;
		Dialog dialog;

		public loadData(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is built on the activity passed in, uses the transparent style and
			// loading layout, and stays up until onPostExecute.
			dialog = new Dialog(context, R.style.TransparentBackground);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.activity_loading);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			super.onPreExecute();
			// Runs off the main thread; AsyncTask runs onPostExecute on the UI thread after this
			// returns, so the assigned list is ready when the adapter is built.
			listAsciiCats = dbHelper.getAsciiCatData();
			Log.w("Item Count", "" + listAsciiCats.size());
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// The loading dialog is dismissed before the adapter is set, so the list appears as
			// soon as it is bound.
			dialog.dismiss();
			Log.w("Result Of Async Method", "" + result);
			AsciiListAdapter ascii = new AsciiListAdapter(
					context, listAsciiCats);
			lstAscii.setAdapter(ascii);
			super.onPostExecute(result);
		}
	}
}
