/*
 * Each share method builds an Intent and passes it to start, which shows a toast naming the app
 * instead of failing when no activity takes the intent. Twitter, WhatsApp and WeChat get a
 * plain-text ACTION_SEND pinned to their package by sendTo. SMS and email use ACTION_SENDTO with a
 * bare smsto: or mailto: address, leaving the recipient open.
 */
package com.pelrinor.textstyler.data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Hands a text to another app through an Intent, one method per app of the share popup.
 */
public class StaticData {

	public static void sharetoTwitterText(String text, Activity activity) {
		sendTo("com.twitter.android", "Twitter", text, activity);
	}

	public static void sharetoWhatsAppText(String text, Activity activity) {
		sendTo("com.whatsapp", "WhatsApp", text, activity);
	}

	public static void sharetoWechatText(String text, Activity activity) {
		sendTo("com.tencent.mm", "WeChat", text, activity);
	}

	public static void sharetoSmsText(String text, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", text);
		start(intent, "SMS", activity);
	}

	public static void sharetoEmailText(String text, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		start(intent, "Email", activity);
	}

	private static void sendTo(String packageName, String appName, String text, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// setPackage limits the intent to that one app, so an app that is not installed raises
		// ActivityNotFoundException instead of opening a chooser.
		intent.setPackage(packageName);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		start(intent, appName, activity);
	}

	/**
	 * Tells the user when no app on the device takes the intent.
	 */
	private static void start(Intent intent, String appName, Activity activity) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
		}
	}
}
