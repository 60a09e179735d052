/*
 * Builds activities with Robolectric and idles the main looper after each step, so posted work
 * finishes before a test asserts. A drawer tap only records an intent. drawer reads that intent
 * and start builds the named class with it, which is how tests move from screen to screen.
 */
package com.pelrinor.textstyler;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.AdapterView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: start screens as the app does, tap rows, read the clipboard.
 */
class Screens {

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so only explicit intents work here.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // the categories' background load runs at once, and its result is bound by idle()
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static MainActivity startApp() {
        // Unlike start, leaves the AsyncTask executor as it is.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the drawer entry and starts the screen that it asked for. */
    static Activity drawer(Activity from, int entryId) throws ClassNotFoundException {
        // Opens the drawer first, as a user would, before tapping the entry.
        from.findViewById(R.id.left_buton).performClick();
        from.findViewById(entryId).performClick();
        return start(shadowOf(from).getNextStartedActivity());
    }

    static void tap(AdapterView<?> list, int position) {
        // Passes the position as the id as well; the screens' listeners read only the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so it throws if nothing has been copied yet.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void setNetwork(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets what getActiveNetworkInfo returns, which ConnectionDetector reads; null means
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    static void goOffline() {
        setNetwork(null);
    }

    static void goOnline() {
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
