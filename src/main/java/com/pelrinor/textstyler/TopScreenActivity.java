/*
 * A screen calls setUpTopScreen in onCreate instead of setContentView. It reads the preferences
 * named after the package, where RemoveAdsActivity writes IsPurchased, and keeps adView so that
 * onDestroy can release it. Every drawer entry and every Back go through startScreen, which makes
 * the target the root of a new task.
 */
package com.pelrinor.textstyler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.navdrawer.SimpleSideDrawer;
import com.pelrinor.textstyler.helper.ConnectionDetector;

/**
 * A top-level screen laid out as AsciiActivity and EmojiArtActivity are: title font, banner unless
 * purchased or offline, and the side drawer between the screens; Back leads to MainActivity.
 */
public abstract class TopScreenActivity extends FragmentActivity {
	/**
	 * Paired by index with SCREENS: entry k starts SCREENS[k], so both arrays must keep the same
	 * length and order.
	 */
	private static final int[] MENU_ENTRIES = { R.id.btnStyleStyle, R.id.btnStyleEmojis,
			R.id.btnStyleEmojiArt, R.id.btnStyleStickers, R.id.btnStyleAscii, R.id.btnRemoveads };
	private static final Class<?>[] SCREENS = { MainActivity.class, EmojisActivity.class,
			EmojiArtActivity.class, StickerActivity.class, AsciiActivity.class,
			RemoveAdsActivity.class };
	SimpleSideDrawer slide_me;
	private AdView adView;
	public SharedPreferences Pref_Name;

	/**
	 * Sets the layout, which holds textView3, layout_admob_banner and left_buton; the drawer
	 * entry of this screen's own class only closes the drawer.
	 */
	protected void setUpTopScreen(int layoutId) {
		setContentView(layoutId);
		setTitleFont();

		// IsPurchased defaults to 0, so a fresh install shows the banner whenever a network is
		// connected.
		Pref_Name = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_admob_banner);
		if (Pref_Name.getInt("IsPurchased", 0) == 0
				&& new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getResources().getString(R.string.admob_section_id));
			layout.addView(adView);
			adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("").build());
			layout.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the empty banner area takes no space.
			layout.setVisibility(View.GONE);
		}

		slide_me = new SimpleSideDrawer(this);
		// Must come before the lookups of bodyMenu and the drawer entries below.
		slide_me.setLeftBehindContentView(R.layout.left_menu);
		findViewById(R.id.left_buton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});
		View menus = findViewById(R.id.bodyMenu);
		ViewGroup.LayoutParams params = menus.getLayoutParams();
		// The division happens first, so a 1080-pixel display gives 216 * 4 = 864, and a
		// 1083-pixel display also gives 864.
		params.width = (getWindowManager().getDefaultDisplay().getWidth() / 5) * 4;
		menus.setLayoutParams(params);

		Typeface tf = Typeface.createFromAsset(getAssets(), "font/styles/helvetica.ttf");
		for (int k = 0; k < MENU_ENTRIES.length; k++) {
			final Class<?> screen = SCREENS[k];
			TextView entry = (TextView) findViewById(MENU_ENTRIES[k]);
			entry.setTypeface(tf);
			entry.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					slide_me.toggleLeftDrawer();
					// getClass is the running subclass, so on AsciiActivity the Ascii entry only
					// closes the drawer.
					if (screen != TopScreenActivity.this.getClass()) {
						startScreen(screen);
					}
				}
			});
		}
	}

	void setTitleFont() {
		TextView txtTitle = (TextView) findViewById(R.id.textView3);
		txtTitle.setTypeface(Typeface.createFromAsset(getAssets(), "font/styles/crumble.ttf"));
	}

	/**
	 * Starts the screen as the only entry of a new task, as the drawers of the other screens do.
	 */
	private void startScreen(Class<?> screen) {
		Intent i = new Intent(this, screen);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// CLEAR_TASK takes effect only together with NEW_TASK, which is added next.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		// Called right after startActivity so that the slide animation applies to this switch.
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	void copyToClipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("Message", text));
		Toast.makeText(getApplication(), "Copied", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onBackPressed() {
		// The superclass finishes this screen before MainActivity is started anew. MainActivity
		// overrides this method, so Back there only finishes.
		super.onBackPressed();
		startScreen(MainActivity.class);
	}

	@Override
	protected void onDestroy() {
		// adView stays null when no banner was added.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
