/*
 * Lists sticker categories and shows the stickers of the chosen category as images in a grid.
 * onCreate reads the categories once through DBHelper1 and lists their names in the same order, so
 * a tapped position indexes listStickerCats. Each call of showStickers builds a new adapter, and
 * its getView decodes the image from the assets every time it is asked for a cell.
 */
package com.pelrinor.textstyler;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelrinor.textstyler.data.DBHelper1;
import com.pelrinor.textstyler.data.Sticker;
import com.pelrinor.textstyler.data.StickerCat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists the sticker categories of stickersn.db and shows the stickers of the chosen one, each
 * image read from the assets path its row gives.
 */
public class StickerActivity extends TopScreenActivity {
	ArrayList<StickerCat> listStickerCats;
	DBHelper1 dbHelper;
	GridView gridSticker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpTopScreen(R.layout.activity_sticker);
		dbHelper = new DBHelper1(this);
		listStickerCats = dbHelper.getStickerCatData();
		ArrayList<String> names = new ArrayList<String>();
		for (StickerCat cat : listStickerCats) {
			names.add(cat.getName());
		}
		ListView lstStickerCat = (ListView) findViewById(R.id.lstStickerCat);
		lstStickerCat.setAdapter(new ArrayAdapter<String>(this, R.layout.list_row_item,
				R.id.emoticon_cat, names));
		lstStickerCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showStickers(position);
			}
		});
		gridSticker = (GridView) findViewById(R.id.gridSticker);
		// With no categories, get(0) would throw, so the grid stays empty.
		if (!listStickerCats.isEmpty()) {
			showStickers(0);
		}
	}

	private void showStickers(int position) {
		// getStickerData binds the category id as text.
		ArrayList<Sticker> stickers = dbHelper.getStickerData("" + listStickerCats.get(position).getId());
		gridSticker.setAdapter(new ArrayAdapter<Sticker>(this, 0, stickers) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled view the grid passes in. Resource id 0 is never inflated,
				// because getView is overridden and does not call the superclass.
				ImageView image = convertView != null ? (ImageView) convertView
						: new ImageView(getContext());
				try {
					InputStream in = getAssets().open(getItem(position).getPath());
					image.setImageBitmap(BitmapFactory.decodeStream(in));
					in.close();
				} catch (IOException e) {
					// A missing asset is only logged, and the view is returned without a new
					// bitmap.
					e.printStackTrace();
				}
				return image;
			}
		});
	}
}
