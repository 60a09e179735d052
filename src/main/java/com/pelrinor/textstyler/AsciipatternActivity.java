/*
 * Shows the ASCII art entries of one category and lets the user share or copy one. onCreate reads
 * the "AsciiItemId" extra, loads that category's entries from DBHelper on the UI thread into
 * arrAsciiCodes, and binds them with AsciiListTextAdapter. It applies the same banner rule as the
 * category screen. A tap or long press on a row opens shareDialog for that position. Each dialog
 * button reads the entry's message by that position and sends it to Facebook through
 * FacebookFacade, to a StaticData share helper, or to the clipboard, then closes the dialog. For
 * unpurchased, connected users, each dialog opening also loads an interstitial that is shown once
 * it loads.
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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
import com.pelrinor.textstyler.adapter.AsciiListTextAdapter;
import com.pelrinor.textstyler.data.AsciiCode;
import com.pelrinor.textstyler.data.DBHelper;
import com.pelrinor.textstyler.data.StaticData;
import com.pelrinor.textstyler.helper.ConnectionDetector;
import com.pelrinor.textstyler.helper.FacebookEventObserver;
import com.nostra13.socialsharing.common.AuthListener;
import com.nostra13.socialsharing.facebook.FacebookFacade;

import java.util.ArrayList;

public class AsciipatternActivity extends Activity {
    Button btnback ;
    ListView lstAsciiText;
    private AdView adView;
    /**
     * Replaced with a new ad on every qualifying shareDialog call; displayInterstitial always
     * reads the latest one.
     */
    private InterstitialAd interstitial;
    LinearLayout layout;
    private FacebookEventObserver facebookEventObserver;
    private FacebookFacade facebook;
    // One request for the banner and every interstitial, whatever the connection was in onCreate.
    AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("").build();
    public SharedPreferences Pref_Name;

    /**
     * Starts empty and is replaced by the database result in onCreate; every share handler indexes
     * it with the row position captured when its dialog opened.
     */
    ArrayList<AsciiCode> arrAsciiCodes = new ArrayList<AsciiCode>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_asciipattern);

        layout=(LinearLayout)findViewById(R.id.layout_admob_banner);
        // A missing "IsPurchased" key reads as 0, so ads are shown unless a purchase was stored;
        // when the banner is skipped, adView stays null.
        Pref_Name = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        if (Pref_Name.getInt("IsPurchased",0)==0)
        {
            ConnectionDetector connection= new ConnectionDetector(getApplicationContext());
            if (connection.isConnectingToInternet())
            {
                setBanner_Admob();
                layout.setVisibility(View.VISIBLE);
            }else{
                layout.setVisibility(View.GONE);
            }
        }else{
            layout.setVisibility(View.GONE);
        }

        // Used by publishMessage and by the Facebook button's authorization check.
        facebook = new FacebookFacade(this, "YOUR_FACEBOOK_APP_ID");



        TextView txtTitle=(TextView)findViewById(R.id.textView3);
        Typeface tftitle=Typeface.createFromAsset(getAssets(), "font/styles/crumble.ttf");
        txtTitle.setTypeface(tftitle);

        btnback = (Button)findViewById(R.id.left_buton_back);
        lstAsciiText = (ListView)findViewById(R.id.lstAsciipattern);

        DBHelper dbHelper = new DBHelper(this);
        // The category screen sends the id as a String, so it is trimmed and parsed, e.g. " 12 "
        // gives 12. Missing extras or a non-numeric value throws here and ends onCreate.
        int dataid = Integer.parseInt(getIntent().getExtras().getString("AsciiItemId").trim());
        Log.e("rk", ""+dataid);
        // Loaded synchronously before the adapter is built, so the list is bound once with its
        // full contents.
        arrAsciiCodes  = dbHelper.getAsciiCodeData(dataid);



        AsciiListTextAdapter ascii = new AsciiListTextAdapter(
                this, arrAsciiCodes);
        lstAsciiText.setAdapter(ascii);


        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

            }
        });

        // A tap and a long press both open the same dialog for the touched row.
        lstAsciiText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shareDialog(position);
            }
        });
        lstAsciiText.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                shareDialog(position);
                // consume the event so the item click does not open a second dialog
                return true;
            }
        });

    }
    /**
     * Builds a new popup dialog on each call; position is final so that every button handler reads
     * the same entry from arrAsciiCodes.
     */
    private void shareDialog(final int position) {


        final Dialog dialog = new Dialog(this , R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_popup);

        // Each opening of the dialog may load a fresh interstitial; when it loads, onAdLoaded
        // shows it over the screen through displayInterstitial.
        if (Pref_Name.getInt("IsPurchased",0)==0)
        {
            ConnectionDetector connection= new ConnectionDetector(getApplicationContext());
            if (connection.isConnectingToInternet()) //returns boolean value
            {

                interstitial = new InterstitialAd(this);
                interstitial.setAdUnitId(getResources().getString(R.string.admob_Interstitial_id));
                interstitial.loadAd(adRequest);
                interstitial.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded() {
                        displayInterstitial();
                    }
                });
            }
        }

        final TextView btnFacebook = (TextView) dialog.findViewById(R.id.btnShareFacebook);
        btnFacebook.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The connection is checked at tap time, independent of what was seen in onCreate;
                // offline, ShowMessage is called and nothing is posted.
                ConnectionDetector connection = new ConnectionDetector(getApplicationContext());
                if (connection.isConnectingToInternet()){


                    final String text = arrAsciiCodes.get(position).getMessage();

                    facebookEventObserver = FacebookEventObserver.newInstance();
                    // When already authorized the text posts at once; otherwise it posts from
                    // onAuthSucceed, and a failed authorization posts nothing.
                    if (facebook.isAuthorized()) {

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
                }else{
                    connection.ShowMessage();
                }
                // The dialog closes whether or not posting has happened; the pending post uses the
                // captured text, not the dialog.
                dialog.dismiss();
            }
        });

        final TextView btnTwitter = (TextView) dialog.findViewById(R.id.btnShareTwitter);
        btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String text = arrAsciiCodes.get(position).getMessage();
                StaticData.sharetoTwitterText(text, AsciipatternActivity.this);

                dialog.dismiss();
            }
        });
        final TextView btnWhatsapp = (TextView) dialog.findViewById(R.id.btnShareWhatsapp);
        btnWhatsapp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = arrAsciiCodes.get(position).getMessage();
                StaticData.sharetoWhatsAppText(text, AsciipatternActivity.this);

                dialog.dismiss();
            }
        });
        final TextView btnWechat = (TextView) dialog.findViewById(R.id.btnShareWeChat);
        btnWechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = arrAsciiCodes.get(position).getMessage();
                StaticData.sharetoWechatText(text, AsciipatternActivity.this);

                dialog.dismiss();
            }
        });
        final TextView btnCopy = (TextView) dialog.findViewById(R.id.btnShareCopy);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {



                // Puts the message on the clipboard as plain text labelled "Message", then closes
                // the dialog and confirms with a short toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Message", arrAsciiCodes.get(position).getMessage());
                clipboard.setPrimaryClip(clip);
                dialog.dismiss();
                Toast.makeText(getApplication(), "Copied", Toast.LENGTH_SHORT).show();

            }
        });
        final TextView btnSms = (TextView) dialog.findViewById(R.id.btnShareSms);
        btnSms.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = arrAsciiCodes.get(position).getMessage();
                StaticData.sharetoSmsText(text, AsciipatternActivity.this);

                dialog.dismiss();
            }
        });
        final TextView btnEmail = (TextView) dialog.findViewById(R.id.btnShareEmail);
        btnEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = arrAsciiCodes.get(position).getMessage();
                StaticData.sharetoEmailText(text, AsciipatternActivity.this);
                dialog.dismiss();
            }
        });
        final TextView btnCancel = (TextView) dialog.findViewById(R.id.btnShareCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }
    /**
     * Finishes with the slide-down animation, matching the back button in the header.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
    }

    /**
     * Posts only the message text; every other argument is passed as null, and the toast is shown
     * as soon as the call returns.
     */
    private void publishMessage(String text)
    {
        facebook.publishMessage(text, null,null,null,null,null);
        Toast.makeText(getApplicationContext() , "Post successfully" , Toast.LENGTH_SHORT).show();
    }
    /**
     * The banner uses the shared adRequest field, the same request the interstitials load with.
     */
    private void setBanner_Admob(){

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.admob_section_id));
        layout.addView(adView);

        adView.loadAd(adRequest);
    }
    /**
     * Called from onAdLoaded; the isLoaded check means show() runs only for an ad that has
     * finished loading.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    /**
     * adView is null when the banner was skipped in onCreate, hence the check before destroy.
     */
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
