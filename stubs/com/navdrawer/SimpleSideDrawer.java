/*
 * Stand-in for the SimpleSideDrawer library, which no registry serves: a small working drawer.
 * The menu layout is laid over the activity's content, hidden, so its views are found by the
 * activity's findViewById; toggleLeftDrawer shows and hides it.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SimpleSideDrawer {
    private final Activity activity;
    private View leftBehind;

    public SimpleSideDrawer(Activity activity) {
        this.activity = activity;
    }

    public View setLeftBehindContentView(int layoutId) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        leftBehind = activity.getLayoutInflater().inflate(layoutId, content, false);
        leftBehind.setVisibility(View.GONE);
        // a tap beside the menu closes the drawer
        leftBehind.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toggleLeftDrawer();
            }
        });
        content.addView(leftBehind);
        return leftBehind;
    }

    public void toggleLeftDrawer() {
        leftBehind.setVisibility(leftBehind.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
