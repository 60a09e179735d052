/*
 * Lists the emoji art patterns of one category, chosen by the EmojiArtItemId extra, and offers a
 * share popup for the tapped pattern. onCreate parses the extra, reads the patterns from the
 * database on the UI thread and binds them, and a tap or long press passes the row position to
 * sharedialog. sharedialog builds a new popup on each call and, for users who have not purchased
 * and are online, also loads an interstitial that is shown as soon as it loads. Each share button
 * reads the text at that same position from arrEmojiartCodes.
 */
package com.pelrinor.textstyler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelrinor.textstyler.adapter.EmojiArtTextAdapter;
import com.pelrinor.textstyler.data.DBHelper1;
import com.pelrinor.textstyler.data.EmojiArt;
import com.pelrinor.textstyler.data.StaticData;
import com.pelrinor.textstyler.helper.ConnectionDetector;
import com.pelrinor.textstyler.helper.FacebookEventObserver;
import com.nostra13.socialsharing.common.AuthListener;
import com.nostra13.socialsharing.facebook.FacebookFacade;

import java.util.ArrayList;

public class EmojiartpatternActivity extends Activity{
	ListView lstEmojiartText;
	/**
	 * Replaced once in onCreate by the database result; list positions index into it because the
	 * adapter is built from this list.
	 */
	ArrayList<EmojiArt> arrEmojiartCodes = new ArrayList<EmojiArt>();
	Button btnback;
	// One request for the banner and every interstitial, whatever the connection was in onCreate.
	AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("")
	.build();
	private FacebookFacade facebook;
	private FacebookEventObserver facebookEventObserver;
	private AdView adView;
	public SharedPreferences Pref_Name;
	private InterstitialAd interstitial;
	LinearLayout layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emojiartpattern);
		TextView txtTitle = (TextView)findViewById(R.id.textView3);
		Typeface tftitle = Typeface.createFromAsset(getAssets(),"font/styles/crumble.ttf");
		txtTitle.setTypeface(tftitle);
	    layout = (LinearLayout) findViewById(R.id.layout_admob_banner);
	    Pref_Name = getSharedPreferences((getPackageName()), 0);
		// Same rule as the category screen: IsPurchased 0 with a connection adds the banner, and
		// the container then keeps the visibility its layout gives it.
		if(Pref_Name.getInt("IsPurchased", 0) == 0)
		{
			ConnectionDetector connection = new ConnectionDetector(getApplicationContext());
			if (connection.isConnectingToInternet()) {
				setBanner_Admob();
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
		// One facade is kept for the activity's lifetime; the Facebook button checks isAuthorized
		// on it before posting.
		facebook = new FacebookFacade(this, "YOUR_FACEBOOK_APP_ID");
		btnback = (Button) findViewById(R.id.left_buton_back);
	    lstEmojiartText = (ListView) findViewById(R.id.lstEmojiArtpattern);
	   
	     DBHelper1 dbHelper = new DBHelper1(EmojiartpatternActivity.this);
	     // The extra arrives as a String; it is trimmed and parsed, and text that is not a number
	     // throws NumberFormatException inside onCreate.
	     int dataid = Integer.parseInt(getIntent().getExtras().getString("EmojiArtItemId").trim());
	     // The query runs synchronously on the UI thread, so the list is filled before it is first
	     // shown.
	     arrEmojiartCodes = dbHelper.getEmojiArtData(dataid);
		   EmojiArtTextAdapter adapter = new EmojiArtTextAdapter(this, arrEmojiartCodes);
		   lstEmojiartText.setAdapter(adapter);
		    btnback.setOnClickListener(new OnClickListener() {
		    	 
				@Override
				public void onClick(View v) {
					// Closes with the push_down animation, mirroring the push_up transition that
					// opened this screen.
					finish();
					overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
				}
			});
		    
		    lstEmojiartText.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					sharedialog(position);
				}
			});

		    lstEmojiartText.setOnItemLongClickListener(new OnItemLongClickListener() {
				
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {
					sharedialog(position);
					// consume the long press so the item click does not open a second dialog
					return true;
				}
			});
	}
	/**
	 * Position is captured as final so every button handler in this popup reads the row that was
	 * tapped.
	 */
	private void sharedialog(final int position) {
		final Dialog dialog = new Dialog(EmojiartpatternActivity.this, R.style.TransparentBackground);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_popup);
		// Each opening of the popup creates and loads a new interstitial, and the listener shows
		// it once loaded, so the ad can appear over the popup.
		if(Pref_Name.getInt("IsPurchased", 0) == 0)
		{
			ConnectionDetector connection = new ConnectionDetector(getApplicationContext());
			if (connection.isConnectingToInternet()) {
			    interstitial = new InterstitialAd(EmojiartpatternActivity.this);
				interstitial.setAdUnitId(getResources().getString(R.string.admob_Interstitial_id));
				interstitial.loadAd(adRequest);
			    interstitial.setAdListener(new AdListener() {
			        public void onAdLoaded() {
			            displayInterstitial();
			        }
			    });

		    }
		}
		
		TextView btnFacebook = (TextView)dialog.findViewById(R.id.btnShareFacebook);
		btnFacebook.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The connection is checked at click time; when offline, ConnectionDetector shows
				// its message and nothing is posted.
				ConnectionDetector connection = new ConnectionDetector(getApplicationContext());
				if (connection.isConnectingToInternet()) {
					final String text = arrEmojiartCodes.get(position).getText();
					facebookEventObserver = FacebookEventObserver.newInstance();
					// If authorized, the text is posted at once; otherwise authorization runs
					// first and the post happens in onAuthSucceed, while a failed authorization
					// posts nothing.
					if (facebook.isAuthorized()){
						publishMessage(text);
					} else {
						facebook.authorize(new AuthListener() {
							@Override
							public void onAuthSucceed() {
								publishMessage(text);
							}
							@Override
							public void onAuthFail(String error) {
							}
						});
					}
				}
				else
				{
					connection.ShowMessage();
				}
				// The popup closes right away in every branch, without waiting for authorization
				// to finish.
				dialog.dismiss();
			}
		});
		
		TextView btnTwitter = (TextView)dialog.findViewById(R.id.btnShareTwitter);
		btnTwitter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String text = arrEmojiartCodes.get(position).getText();
				// Twitter, WhatsApp, WeChat, SMS and email sharing each hand the text and this
				// activity to a StaticData helper, then close the popup.
				StaticData.sharetoTwitterText(text, EmojiartpatternActivity.this);
				dialog.dismiss();
			}
		});
		
		TextView btnWhatsapp = (TextView)dialog.findViewById(R.id.btnShareWhatsapp);
		btnWhatsapp.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String text = arrEmojiartCodes.get(position).getText();
				StaticData.sharetoWhatsAppText(text, EmojiartpatternActivity.this);
				dialog.dismiss();
			}
		});
		
		TextView btnWechat = (TextView)dialog.findViewById(R.id.btnShareWeChat);
		btnWechat.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String text = arrEmojiartCodes.get(position).getText();
				StaticData.sharetoWechatText(text, EmojiartpatternActivity.this);
				dialog.dismiss();
			}
		});
		
		TextView btnCopy  = (TextView)dialog.findViewById(R.id.btnShareCopy);
		btnCopy.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
			        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
					// The text replaces the primary clip as plain text labelled Message; no
					// confirmation is shown before the popup closes.
					ClipData clip = ClipData
							.newPlainText("Message", arrEmojiartCodes.get(position).getText());
					clipboard.setPrimaryClip(clip);
				dialog.dismiss();
			}
		});
		
		TextView btnSms = (TextView)dialog.findViewById(R.id.btnShareSms);
		btnSms.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String text = arrEmojiartCodes.get(position).getText();
				StaticData.sharetoSmsText(text, EmojiartpatternActivity.this);
				dialog.dismiss();
			}
		});
		
		TextView btnEmail = (TextView)dialog.findViewById(R.id.btnShareEmail);
		btnEmail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String text = arrEmojiartCodes.get(position).getText();
				StaticData.sharetoEmailText(text, EmojiartpatternActivity.this);
				dialog.dismiss();
			}
		});
		
		TextView btnCancel = (TextView)dialog.findViewById(R.id.btnShareCancel);
		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	
	}
	
	/**
	 * Back plays the same down animation as the back button.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
	}
	
	private void publishMessage(String txt) {
		// Only the text is sent, with every other argument null.
		facebook.publishMessage(txt, null, null, null, null, null);
		// The toast appears as soon as the call returns, whatever the post's outcome.
		Toast.makeText(getApplicationContext(), "Post successfully", Toast.LENGTH_SHORT).show();
	}
	private void setBanner_Admob() {
		/*This example uses a BANNER AdSize*/
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.admob_section_id));
		layout.addView(adView);
		/*The ad size and ad unit ID must be set before loadAd is called*/
		/*Start loading the ad in the background*/
		adView.loadAd(adRequest);
	}

	public void displayInterstitial() {
		  // Called from onAdLoaded; the isLoaded check keeps show from running on an ad that has
		  // not loaded.
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		}
	@Override
	protected void onDestroy() {
		// adView is non-null only when onCreate created the banner.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
