/*
 * Stand-in for the app store's in-app billing, which is not here: every purchase is answered
 * unpaid. Only a test's own call to setAnswerPaidForTest makes it answer paid.
 */
package com.android.vending.billing;

import android.app.Activity;

public class InAppBilling {
    public interface PurchaseListener {
        void onPurchaseFinished(boolean paid);
    }

    private static boolean answerPaid;

    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseFinished(answerPaid);
    }
}
