/*
 * Checks the emoticon screen against the databases copied at start: categories in order, the first
 * category shown at once, the grid replaced on each category tap, and a tapped emoticon copied
 * with a toast.
 */
package com.pelrinor.textstyler;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EmojisActivityTest {

    /**
     * Builds each cell through the adapter, so it reads what the grid would show even without a
     * layout pass.
     */
    private static ArrayList<String> shown(GridView grid) {
        ArrayList<String> texts = new ArrayList<String>();
        for (int k = 0; k < grid.getAdapter().getCount(); k++) {
            texts.add(((TextView) grid.getAdapter().getView(k, null, grid)).getText().toString());
        }
        return texts;
    }

    @Test
    public void chosenCategoryShowsItsEmoticonsAndATappedOneIsCopied() throws Exception {
        Activity emojis = Screens.drawer(Screens.drawer(Screens.startApp(), R.id.btnStyleAscii),
                R.id.btnStyleEmojis);
        ListView categories = (ListView) emojis.findViewById(R.id.lstEmoticCat);
        GridView grid = (GridView) emojis.findViewById(R.id.gridEmotic);
        assertEquals(Arrays.asList("Happy", "Sad", "Love"),
                Arrays.asList(categories.getAdapter().getItem(0), categories.getAdapter().getItem(1),
                        categories.getAdapter().getItem(2)));
        assertEquals(Arrays.asList("(^_^)", "(^o^)/", "\\(^▽^)/"), shown(grid));

        // Position 1 is Sad, since the names keep the category order.
        Screens.tap(categories, 1);
        assertEquals(Arrays.asList("(T_T)", "(;_;)", "(╥﹏╥)"), shown(grid));
        Screens.tap(categories, 2);
        assertEquals(Arrays.asList("(♥_♥)", "(づ｡◕‿‿◕｡)づ"), shown(grid));

        // Position 0 after the Love tap is the first Love emoticon, which shows that the grid's
        // tap reads the current list.
        Screens.tap(grid, 0);
        assertEquals("(♥_♥)", Screens.clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
