/*
 * Covers the styler screen with the shipped databases. Three fonts render the typed text, unmapped
 * characters pass through, and a tapped line is copied. FontDBHelper.getList returns one font's
 * rows and nothing past the last id. The start copies only the database files that are still
 * missing.
 */
package com.pelrinor.textstyler;

import android.widget.EditText;
import android.widget.ListView;

import com.pelrinor.textstyler.data.FontDBHelper;
import com.pelrinor.textstyler.data.FontDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ArrayList<String> lines(ListView list) {
        ArrayList<String> lines = new ArrayList<String>();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            lines.add((String) list.getAdapter().getItem(k));
        }
        return lines;
    }

    @Test
    public void typedTextShowsInEveryFontAndATappedLineIsCopied() {
        MainActivity main = Screens.startApp();
        EditText input = (EditText) main.findViewById(R.id.edtText);
        ListView list = (ListView) main.findViewById(R.id.lstFonts);
        // Empty input gives one empty line per font, three here.
        assertEquals(Arrays.asList("", "", ""), lines(list));

        input.setText("Hello 123");
        assertEquals(Arrays.asList("𝐇𝐞𝐥𝐥𝐨 𝟏𝟐𝟑", "Ⓗⓔⓛⓛⓞ ①②③", "Ｈｅｌｌｏ １２３"), lines(list));
        // '!' is not in the full-width font and stays as typed, while '0' becomes its full-width
        // digit. Each edit rebuilds every line through afterTextChanged.
        input.append("!0");
        assertEquals("Ｈｅｌｌｏ １２３!０", lines(list).get(2));

        Screens.tap(list, 1);
        assertEquals("Ⓗⓔⓛⓛⓞ ①②③!⓪", Screens.clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getListReadsOneFontOfTheShippedFile() throws Exception {
        FontDBHelper helper = new FontDBHelper(RuntimeEnvironment.getApplication());
        helper.CopyDataBaseFromAsset();
        ArrayList<FontDataModel> circled = helper.getList(2);
        assertEquals(62, circled.size());
        for (FontDataModel row : circled) {
            assertEquals(2, row.getFontid());
            assertEquals("Circled", row.getFontName());
        }
        assertEquals("A", circled.get(0).getFontChar());
        assertEquals("Ⓐ", circled.get(0).getFont_Re_Char());
        // Font 4 has no rows, which is where MainActivity's loading loop stops.
        assertTrue(helper.getList(4).isEmpty());
    }

    @Test
    public void startCopiesOnlyTheDatabasesThatAreNotThereYet() throws Exception {
        File stickers = RuntimeEnvironment.getApplication().getDatabasePath("stickers.db");
        // Writes a one-byte stickers.db first. Because the file exists, the start leaves it at
        // that length, while stickersn.db is copied in full.
        stickers.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(stickers);
        out.write(1);
        out.close();
        Screens.startApp();
        assertEquals(1, stickers.length());
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("stickersn.db").length() > 1);
    }
}
