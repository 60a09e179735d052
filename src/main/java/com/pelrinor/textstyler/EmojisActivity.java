/*
 * Shows emoticon categories in a list and, in a grid, the emoticons of the category last tapped.
 * Category names are listed in the order of listEmoticCats, so a list position is also an index
 * into it. showEmotics replaces listEmotics and the grid's adapter together, because the grid's
 * tap handler reads listEmotics by position.
 */
package com.pelrinor.textstyler;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.pelrinor.textstyler.adapter.EmoticListAdapter;
import com.pelrinor.textstyler.adapter.EmoticListByCatAdapter;
import com.pelrinor.textstyler.data.DBHelper;
import com.pelrinor.textstyler.data.EmoticCat;

import java.util.ArrayList;

/**
 * Lists the emoticon categories of stickers.db and the emoticons of the chosen one; a tapped
 * emoticon goes to the clipboard.
 */
public class EmojisActivity extends TopScreenActivity {
	ArrayList<EmoticCat> listEmoticCats;
	ArrayList<String> listEmotics;
	DBHelper dbHelper;
	GridView gridEmotic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpTopScreen(R.layout.activity_emojis);
		dbHelper = new DBHelper(this);
		listEmoticCats = dbHelper.getEmoticCatData();
		ArrayList<String> names = new ArrayList<String>();
		for (EmoticCat cat : listEmoticCats) {
			names.add(cat.getName());
		}
		ListView lstEmoticCat = (ListView) findViewById(R.id.lstEmoticCat);
		lstEmoticCat.setAdapter(new EmoticListAdapter(this, R.layout.activity_emotic_item, names));
		lstEmoticCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showEmotics(position);
			}
		});

		gridEmotic = (GridView) findViewById(R.id.gridEmotic);
		gridEmotic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				copyToClipboard(listEmotics.get(position));
			}
		});
		// With no categories, get(0) would throw, so the grid is left without an adapter.
		if (!listEmoticCats.isEmpty()) {
			showEmotics(0);
		}
	}

	private void showEmotics(int position) {
		// Looks the emoticons up by the category's id, not by its list position.
		listEmotics = dbHelper.getEmoticDataList(listEmoticCats.get(position).getId());
		gridEmotic.setAdapter(new EmoticListByCatAdapter(this, R.layout.activity_emotic_item,
				listEmotics));
	}
}
