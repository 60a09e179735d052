/*
 * Buys ad removal through InAppBilling, whose answer stays unpaid unless set, and checks both
 * outcomes: the toast, the IsPurchased preference, and the banner of a screen started afterwards.
 */
package com.pelrinor.textstyler;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.vending.billing.InAppBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {

    private static int isPurchased(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getInt("IsPurchased", 0);
    }

    @After
    public void answerUnpaidAgain() {
        // Resets the static answer so that a paid answer does not carry into later tests.
        InAppBilling.setAnswerPaidForTest(false);
    }

    @Test
    public void unpaidPurchaseChangesNothing() throws Exception {
        Activity removeAds = Screens.drawer(Screens.startApp(), R.id.btnRemoveads);
        removeAds.findViewById(R.id.btnBuy).performClick();
        assertEquals("The purchase did not complete", ShadowToast.getTextOfLatestToast());
        assertEquals(0, isPurchased(removeAds));
        // IsPurchased stayed 0, so a newly started MainActivity still makes its banner visible.
        assertEquals(View.VISIBLE, Screens.startApp().findViewById(R.id.layout_admob_banner).getVisibility());
    }

    @Test
    public void paidPurchaseRemovesTheBanners() throws Exception {
        Activity removeAds = Screens.drawer(Screens.startApp(), R.id.btnRemoveads);
        InAppBilling.setAnswerPaidForTest(true);
        removeAds.findViewById(R.id.btnBuy).performClick();
        assertEquals(1, isPurchased(removeAds));
        // A screen started after the purchase reads IsPurchased 1 and hides its banner.
        Activity ascii = Screens.drawer(Screens.startApp(), R.id.btnStyleAscii);
        assertEquals(View.GONE, ascii.findViewById(R.id.layout_admob_banner).getVisibility());
    }
}
