/*
 * Opens the sticker screen from the drawer and checks that its grid shows the chosen category's
 * images, telling each image apart by the colour of its centre pixel. Tapping the second category
 * keeps two cells but swaps both images.
 */
package com.pelrinor.textstyler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    private static int colour(GridView grid, int position) {
        // A fresh cell is built with no view to reuse, so the image is read without the grid being
        // laid out; each cell must be an ImageView holding a BitmapDrawable.
        ImageView image = (ImageView) grid.getAdapter().getView(position, null, grid);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Samples the centre as an ARGB int, e.g. (50, 50) on a 100 by 100 bitmap; Color.rgb has
        // full alpha, so a translucent centre would not match.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void chosenCategoryShowsItsStickerImages() throws Exception {
        Activity stickers = Screens.drawer(Screens.startApp(), R.id.btnStyleStickers);
        ListView categories = (ListView) stickers.findViewById(R.id.lstStickerCat);
        GridView grid = (GridView) stickers.findViewById(R.id.gridSticker);
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals("Squares", categories.getAdapter().getItem(1));

        // Before any tap, the grid shows the first category's two stickers.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(Color.rgb(229, 57, 53), colour(grid, 0));
        assertEquals(Color.rgb(30, 136, 229), colour(grid, 1));
        Screens.tap(categories, 1);
        // The count stays 2 while both colours change, showing the grid's contents were replaced
        // by the tapped category's.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(Color.rgb(67, 160, 71), colour(grid, 0));
        assertEquals(Color.rgb(251, 140, 0), colour(grid, 1));
    }
}
