/*
 * Loads sticker categories, stickers, emoji-art categories and emoji-art texts from the SQLite
 * file stickersn.db into model lists, logging each row it builds. Each method opens the database,
 * runs one rawQuery, turns every row into an object, and closes the database and cursor in
 * finally. An SQLiteException is printed, and the method returns the rows gathered so far. The
 * scid and eid values read by the category methods carry the same column names that getStickerData
 * and getEmojiArtData filter on.
 */
package com.pelrinor.textstyler.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DBHelper1 extends SQLiteOpenHelper {
	private static String DB_NAME = "stickersn.db";

	public DBHelper1(Context context) {
		// As in DBHelper, version 1 with empty onCreate and onUpgrade means no tables are created
		// here; they must already be present in stickersn.db.
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<StickerCat> getStickerCatData() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		StickerCat data = null;
		db = getWritableDatabase();
		ArrayList<StickerCat> arr = new ArrayList<StickerCat>();

		try {
			cursor = db.rawQuery("SELECT scid, name FROM stickers_cat", null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					data = new StickerCat(cursor.getInt(cursor.getColumnIndex("scid")),
							cursor.getString(cursor.getColumnIndex("name")));
					Log.w("Sticker", data.getId() + "-" +data.getName());
					arr.add(data);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}

		return arr;
	}
	
	/**
	 * Binds the category id to the placeholder as the given String, so a numeric scid must be
	 * converted by the caller. Each row becomes a Sticker with id, name and path.
	 */
	public ArrayList<Sticker> getStickerData(String id) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Sticker data = null;
		db = getWritableDatabase();
		ArrayList<Sticker> arr = new ArrayList<Sticker>();

		try {
			String query = "SELECT sid, name, path FROM stickers where scid = ?";
			String[] argUser = { id };
			cursor = db.rawQuery(query, argUser);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					data = new Sticker(cursor.getInt(cursor.getColumnIndex("sid")),
							cursor.getString(cursor.getColumnIndex("name")),
							cursor.getString(cursor.getColumnIndex("path")));
					Log.w("Sticker", data.getId() + "-" +data.getName() + "-" +data.getPath());
					arr.add(data);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}

		return arr;
	}
	
	public ArrayList<EmojiArtCat> getEmojiArtCatData() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		EmojiArtCat data = null;
		db = getWritableDatabase();
		ArrayList<EmojiArtCat> arr = new ArrayList<EmojiArtCat>();

		try {
			cursor = db.rawQuery("SELECT eid, ename FROM emoji_cat", null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					data = new EmojiArtCat(cursor.getInt(cursor.getColumnIndex("eid")),
							cursor.getString(cursor.getColumnIndex("ename")));
					Log.w("EmojiArt", data.getId() + "-" +data.getName());
					arr.add(data);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}

		return arr;
	}
	
	/**
	 * Returns the emoji-art entries of category dataid, with each text normalised by turning
	 * carriage returns into line feeds and trimming surrounding whitespace.
	 */
	public ArrayList<EmojiArt> getEmojiArtData(int dataid) {
		Boolean s = true;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		EmojiArt data = null;
		db = getWritableDatabase();
		ArrayList<EmojiArt> arr = new ArrayList<EmojiArt>();

		try {
			// dataid is an int, so the concatenation puts only digits or a minus sign into the SQL
			// text.
			String query = "SELECT emoji_id, name, etext FROM emojis where eid = "+dataid;
			cursor = db.rawQuery( query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					data = new EmojiArt(cursor.getInt(cursor.getColumnIndex("emoji_id")),
							cursor.getString(cursor.getColumnIndex("name")), 
							cursor.getString(cursor.getColumnIndex("etext")));
					Log.w("EmojiArt", data.getId() + "-" +data.getName() + "-" + data.getText());
					// Column 2 is etext; sqlEscapeString wraps it in single quotes and doubles any
					// embedded quote, and here the result is only logged.
					Log.w("Art Code", DatabaseUtils.sqlEscapeString(cursor.getString(2)));
					// s is true from the start, so every row's text is rewritten here.
					if(s){
						// Replace carriage returns with line feeds
						final String mString = cursor.getString(2);
						char[] chararray = mString.toCharArray();
						String newStr = "";
						for (char temp : chararray){
								int value = temp;
							    // Each carriage return (code 13) becomes a line feed and every
							    // other character is appended unchanged; for example, "ab\r\n"
							    // becomes "ab\n\n" before trimming.
							    if(value ==13){
							    	newStr += "\n";
							    }
							    else{
							    	newStr += temp;
						    	}
							    System.out.println(temp +"-"+value);
					   }
					   System.out.println("Final - \n"+newStr.trim());
					   // trim strips leading and trailing whitespace, including the line feeds
					   // just produced, so "ab\r\n" is stored as "ab"; line breaks inside the text
					   // stay.
					   data.setText(newStr.trim());
					   
					}
					
					
					arr.add(data);
				} while (cursor.moveToNext());
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}

		return arr;
	}
}
