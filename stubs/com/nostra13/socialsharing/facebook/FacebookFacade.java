/*
 * Stand-in for the social sharing library's Facebook sign-in and post, which no registry serves
 * and whose service is not here: signing in always succeeds, and a post is only logged.
 */
package com.nostra13.socialsharing.facebook;

import android.app.Activity;
import android.util.Log;

import com.nostra13.socialsharing.common.AuthListener;

public class FacebookFacade {
    private final String appId;
    private boolean authorized;

    public FacebookFacade(Activity activity, String appId) {
        this.appId = appId;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void authorize(AuthListener listener) {
        authorized = true;
        listener.onAuthSucceed();
    }

    public void publishMessage(String message, String link, String linkName, String linkDescription,
            String pictureUrl, String actions) {
        Log.i("FacebookFacade", "app " + appId + " posts: " + message);
    }
}
