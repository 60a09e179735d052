package com.pelrinor.textstyler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.InAppBilling;

/**
 * Buys the removal of ads from the app store; a paid answer stores IsPurchased 1 in the
 * preferences that every screen reads before it adds a banner.
 */
public class RemoveAdsActivity extends TopScreenActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remove_ads);
		setTitleFont();
		Pref_Name = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		findViewById(R.id.btnBuy).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new InAppBilling().purchase(RemoveAdsActivity.this, "remove_ads",
						new InAppBilling.PurchaseListener() {
							public void onPurchaseFinished(boolean paid) {
								if (paid) {
									Pref_Name.edit().putInt("IsPurchased", 1).commit();
									Toast.makeText(getApplication(), "Ads are removed",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(getApplication(),
											"The purchase did not complete", Toast.LENGTH_SHORT)
											.show();
								}
							}
						});
			}
		});
	}
}
