/*
 * Drives the app from the drawer into the ASCII and emoji-art category screens, opens a pattern
 * screen from a chosen category and checks what the pattern's popup does. The popup must copy the
 * text, hand it on in the Intent each share button starts, and report a post by toast, both online
 * and offline. The patterns helper reads the next started activity of the categories screen, popup
 * taps a row and takes the latest dialog, and tap presses a popup button and asserts the dialog
 * closed. The last test destroys each categories screen while its load is held back.
 */
package com.pelrinor.textstyler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrinor.textstyler.data.AsciiCat;
import com.pelrinor.textstyler.data.AsciiCode;
import com.pelrinor.textstyler.data.EmojiArt;
import com.pelrinor.textstyler.data.EmojiArtCat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the drawer to a category, its patterns, and the share popup of one pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Taps the category, starts the pattern screen that it asked for and returns its list. */
    private static ListView patterns(Activity categories, ListView list, int position, int patternList)
            throws ClassNotFoundException {
        // The tap must come first: getNextStartedActivity takes intents off the screen's queue of
        // started activities, so this reads the one intent the tap just produced.
        Screens.tap(list, position);
        return (ListView) Screens.start(shadowOf(categories).getNextStartedActivity())
                .findViewById(patternList);
    }

    private static Dialog popup(ListView patterns, int position) {
        // getLatestDialog returns the most recent dialog, so this is the popup only if the tap
        // showed one.
        Screens.tap(patterns, position);
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog popup, int button) {
        ((TextView) popup.findViewById(button)).performClick();
        // Every popup button must close the popup, which is why callers open a fresh popup before
        // each button.
        assertFalse(popup.isShowing());
    }

    /** Each app button of the popup hands the text on in an Intent; Facebook posts it. */
    private static void sharesEverywhere(ListView patterns, String text) {
        // The list's context is the pattern screen, whose shadow records the intents that the
        // popup buttons start.
        Activity screen = (Activity) patterns.getContext();
        // buttons and apps are parallel: button k must send to package apps[k], e.g. k = 1 pairs
        // the second button with "com.whatsapp".
        int[] buttons = { R.id.btnShareTwitter, R.id.btnShareWhatsapp, R.id.btnShareWeChat };
        String[] apps = { "com.twitter.android", "com.whatsapp", "com.tencent.mm" };
        for (int k = 0; k < buttons.length; k++) {
            tap(popup(patterns, 0), buttons[k]);
            // Reading the queue right after each tap keeps it in step with the buttons; a button
            // that started nothing would leave null and fail here.
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[k], sent.getPackage());
            assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
        tap(popup(patterns, 0), R.id.btnShareSms);
        Intent sms = shadowOf(screen).getNextStartedActivity();
        // SMS and email carry no package; they target a bare URI scheme with no address, and the
        // text rides in an extra.
        assertEquals("smsto:", sms.getDataString());
        assertEquals(text, sms.getStringExtra("sms_body"));
        tap(popup(patterns, 0), R.id.btnShareEmail);
        Intent email = shadowOf(screen).getNextStartedActivity();
        assertEquals("mailto:", email.getDataString());
        assertEquals(text, email.getStringExtra(Intent.EXTRA_TEXT));

        // The post button starts no activity; its result shows only as a toast.
        tap(popup(patterns, 0), R.id.btnShareFacebook);
        assertEquals("Post successfully", ShadowToast.getTextOfLatestToast());
        tap(popup(patterns, 0), R.id.btnShareCancel);
        // The queue was emptied after the email intent, so null proves that neither the post
        // button nor cancel started anything.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void asciiPatternIsCopiedAndShared() throws Exception {
        // The two category names are checked first to pin the order that later positions rely on.
        Activity ascii = Screens.drawer(Screens.startApp(), R.id.btnStyleAscii);
        ListView categories = (ListView) ascii.findViewById(R.id.lstAscii);
        assertEquals("Animals", ((AsciiCat) categories.getAdapter().getItem(0)).getName());
        assertEquals("Faces", ((AsciiCat) categories.getAdapter().getItem(1)).getName());

        // Position 0 is "Animals", whose pattern screen lists three patterns.
        ListView patterns = patterns(ascii, categories, 0, R.id.lstAsciipattern);
        ListAdapter adapter = patterns.getAdapter();
        assertEquals(3, adapter.getCount());
        String cat = ((AsciiCode) adapter.getItem(0)).getMessage();
        // Escaped backslashes and newlines are kept exactly, since copy and every share must pass
        // the pattern on unchanged.
        assertEquals(" /\\_/\\ \n( o.o )\n > ^ < ", cat);

        // Copy both fills the clipboard and toasts; the same first row is then shared everywhere.
        tap(popup(patterns, 0), R.id.btnShareCopy);
        assertEquals(cat, Screens.clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        sharesEverywhere(patterns, cat);
    }

    @Test
    public void emojiArtIsCopiedAndShared() throws Exception {
        Activity emojiArt = Screens.drawer(Screens.startApp(), R.id.btnStyleEmojiArt);
        ListView categories = (ListView) emojiArt.findViewById(R.id.lstemojiart);
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals("Smileys", ((EmojiArtCat) categories.getAdapter().getItem(1)).getName());

        // Category 1 is tapped so the test also proves that the tapped position, not just the
        // first row, picks the category.
        ListView patterns = patterns(emojiArt, categories, 1, R.id.lstEmojiArtpattern);
        assertEquals(2, patterns.getAdapter().getCount());
        String tower = ((EmojiArt) patterns.getAdapter().getItem(0)).getText();
        // The multi-line emoji text is the exact string that every share is checked against.
        assertEquals("😀\n😀😀\n😀😀😀", tower);

        tap(popup(patterns, 0), R.id.btnShareCopy);
        assertEquals(tower, Screens.clipboard());
        sharesEverywhere(patterns, tower);
    }

    @Test
    public void facebookOfflineSaysThereIsNoConnection() throws Exception {
        Activity ascii = Screens.drawer(Screens.startApp(), R.id.btnStyleAscii);
        // Position 1 is "Faces", by the order checked in the ASCII test.
        ListView patterns = patterns(ascii, (ListView) ascii.findViewById(R.id.lstAscii), 1,
                R.id.lstAsciipattern);
        // Connectivity drops after the pattern screen is open, so only the post button meets the
        // offline state.
        Screens.goOffline();
        tap(popup(patterns, 0), R.id.btnShareFacebook);
        // Offline, the post button toasts this text instead of the success text.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    /** A pattern screen opened offline still opens its popup once the connection is back. */
    @Test
    public void patternScreenOpenedOfflineSharesOnceOnline() throws Exception {
        Activity ascii = Screens.drawer(Screens.startApp(), R.id.btnStyleAscii);
        // Two launches give two drawer screens, so both categories screens exist before
        // connectivity changes.
        Activity emojiArt = Screens.drawer(Screens.startApp(), R.id.btnStyleEmojiArt);
        Screens.goOffline();
        // Both pattern screens start while offline.
        ListView asciiPatterns = patterns(ascii, (ListView) ascii.findViewById(R.id.lstAscii), 0,
                R.id.lstAsciipattern);
        ListView emojiArtPatterns = patterns(emojiArt,
                (ListView) emojiArt.findViewById(R.id.lstemojiart), 0, R.id.lstEmojiArtpattern);
        // Connectivity returns before any popup is opened, and both popups must still show.
        Screens.goOnline();
        assertTrue(popup(asciiPatterns, 0).isShowing());
        assertTrue(popup(emojiArtPatterns, 0).isShowing());
    }

    /** A categories screen left while it loads takes its loading dialog with it. */
    @Test
    public void categoriesScreenLeftWhileLoadingClosesItsDialog() {
        // The app is started once; each categories screen is then built directly without the
        // drawer.
        Screens.startApp();
        Class<?>[] screens = { AsciiActivity.class, EmojiArtActivity.class };
        for (Class<?> screen : screens) {
            // A fresh paused executor for each screen holds the AsyncTask work unrun, so the
            // loading dialog is still up when setup returns.
            PausedExecutorService load = new PausedExecutorService();
            ShadowPausedAsyncTask.overrideExecutor(load);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Destroying the screen mid-load must dismiss its loading dialog.
            controller.destroy();
            assertFalse(loading.isShowing());
            // Running the held load after destroy, then idling the main looper to deliver its
            // results, makes the test throw if finishing on a destroyed screen fails.
            load.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
