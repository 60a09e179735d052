/*
 * Drives the real screens through Screens. Each drawer entry is tapped on a screen reached first,
 * the started screen is built from the recorded intent, and then Back is checked. The banner tests
 * count the children of layout_admob_banner, treating a hidden banner as none, and change
 * IsPurchased or the network between builds, since setUpTopScreen reads both only when a screen is
 * created.
 */
package com.pelrinor.textstyler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side drawer between the top-level screens, Back from them, and the banner rule.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private static final int[] ENTRIES = { R.id.btnStyleStyle, R.id.btnStyleEmojis,
            R.id.btnStyleEmojiArt, R.id.btnStyleStickers, R.id.btnStyleAscii, R.id.btnRemoveads };
    /**
     * Kept in the same order as ENTRIES, pairing by index like the drawer's own arrays.
     */
    private static final Class<?>[] SCREENS = { MainActivity.class, EmojisActivity.class,
            EmojiArtActivity.class, StickerActivity.class, AsciiActivity.class,
            RemoveAdsActivity.class };

    @Test
    public void everyEntryStartsItsScreenAndBackLeadsToMain() throws Exception {
        for (int k = 0; k < ENTRIES.length; k++) {
            // The starting screen always differs from the target (EmojiArt before AsciiActivity,
            // Ascii before every other), so each tap starts a new screen instead of only closing
            // the drawer.
            Activity from = Screens.drawer(Screens.startApp(),
                    SCREENS[k] == AsciiActivity.class ? R.id.btnStyleEmojiArt : R.id.btnStyleAscii);
            Activity screen = Screens.drawer(from, ENTRIES[k]);
            assertEquals(SCREENS[k], screen.getClass());
            screen.onBackPressed();
            Intent back = shadowOf(screen).getNextStartedActivity();
            // MainActivity's own Back only finishes, so it starts nothing.
            if (screen instanceof MainActivity) {
                assertNull(back);
            } else {
                assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            }
            // Every screen finishes on Back, whether or not it also starts MainActivity.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aScreensOwnEntryOnlyClosesTheDrawer() throws Exception {
        Activity[] screens = { Screens.startApp(), Screens.drawer(Screens.startApp(), R.id.btnStyleAscii) };
        int[] own = { R.id.btnStyleStyle, R.id.btnStyleAscii };
        for (int k = 0; k < screens.length; k++) {
            View menu = screens[k].findViewById(R.id.bodyMenu);
            screens[k].findViewById(R.id.left_buton).performClick();
            assertTrue(menu.isShown());
            // Taps each screen's own entry: Style on MainActivity, Ascii on AsciiActivity.
            screens[k].findViewById(own[k]).performClick();
            assertFalse(menu.isShown());
            assertNull(shadowOf(screens[k]).getNextStartedActivity());
        }
    }

    private static int banners(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.layout_admob_banner);
        // isShown is false for GONE, so a screen without a banner counts 0.
        return banner.isShown() ? banner.getChildCount() : 0;
    }

    @Test
    public void bannerOnlyWhenNotPurchasedAndOnline() {
        Screens.startApp();
        assertEquals(1, banners(MainActivity.class));
        assertEquals(1, banners(EmojiArtActivity.class));
        // The preferences file is named after the package, as setUpTopScreen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.pelrinor.textstyler",
                Context.MODE_PRIVATE).edit().putInt("IsPurchased", 1).commit();
        assertEquals(0, banners(MainActivity.class));
        assertEquals(0, banners(AsciiActivity.class));
    }

    @Test
    public void noBannerOffline() {
        Screens.startApp();
        Screens.goOffline();
        assertEquals(0, banners(StickerActivity.class));
        assertEquals(0, banners(EmojiArtActivity.class));
    }
}
