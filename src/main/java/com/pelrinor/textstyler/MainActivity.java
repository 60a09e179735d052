package com.pelrinor.textstyler;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.pelrinor.textstyler.data.FontDBHelper;
import com.pelrinor.textstyler.data.FontDataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's start and its text styler: one line per font of fontdb.sqlite shows the typed text in
 * that font, and a tapped line goes to the clipboard.
 */
public class MainActivity extends TopScreenActivity {
	ArrayList<HashMap<String, String>> fonts = new ArrayList<HashMap<String, String>>();
	ArrayList<String> lines = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		copyDataBase("stickers.db");
		copyDataBase("stickersn.db");
		FontDBHelper fontDBHelper = new FontDBHelper(this);
		try {
			fontDBHelper.CopyDataBaseFromAsset();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Font ids run 1, 2, 3, ...; the first id without rows ends the fonts.
		for (int fontid = 1;; fontid++) {
			ArrayList<FontDataModel> rows = fontDBHelper.getList(fontid);
			if (rows.isEmpty()) {
				break;
			}
			HashMap<String, String> font = new HashMap<String, String>();
			for (FontDataModel row : rows) {
				font.put(row.getFontChar(), row.getFont_Re_Char());
			}
			fonts.add(font);
		}
		fontDBHelper.close();

		setUpTopScreen(R.layout.activity_main);
		ListView lstFonts = (ListView) findViewById(R.id.lstFonts);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines);
		lstFonts.setAdapter(adapter);
		showLines("");
		lstFonts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				copyToClipboard(lines.get(position));
			}
		});
		EditText edtText = (EditText) findViewById(R.id.edtText);
		edtText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				showLines(s.toString());
			}
		});
	}

	/**
	 * Each character the font maps is replaced by its styled one; any other is kept as it is.
	 */
	void showLines(String text) {
		lines.clear();
		for (HashMap<String, String> font : fonts) {
			StringBuilder line = new StringBuilder();
			for (char c : text.toCharArray()) {
				String styled = font.get(String.valueOf(c));
				if (styled != null) {
					line.append(styled);
				} else {
					line.append(c);
				}
			}
			lines.add(line.toString());
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Copies assets/db/name into the app's database folder, where DBHelper and DBHelper1 open it,
	 * unless it is there already.
	 */
	private void copyDataBase(String name) {
		File file = getDatabasePath(name);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		try (InputStream in = getAssets().open("db/" + name);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The start has nothing behind it: Back leaves the app.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
}
