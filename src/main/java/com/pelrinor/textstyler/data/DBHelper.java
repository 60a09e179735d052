/*
 * Loads emoticon categories, emoticons, ASCII-art categories and ASCII-art messages from the
 * SQLite file stickers.db into lists of model objects. Every query method follows one pattern: it
 * opens the database, runs a single rawQuery, builds one object per row, then closes the database
 * and the cursor in finally, so no connection is kept between calls. An SQLiteException is
 * printed, and the method returns whatever rows it had already collected, which may be none.
 * getAsciiCatData calls getAsciiCodeData once per category row, so each AsciiCat arrives with its
 * messages already attached.
 */
package com.pelrinor.textstyler.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "stickers.db";

    public DBHelper(Context context) {
        // This helper uses version 1 with empty onCreate and onUpgrade, so it never creates or
        // alters tables. The queried tables must already exist in the file; otherwise rawQuery
        // throws SQLiteException and the caller gets an empty list.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns one EmoticCat per row of emoticon_cat, in whatever order SQLite yields them, since
     * the query has no ORDER BY.
     */
    public ArrayList<EmoticCat> getEmoticCatData() {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			EmoticCat data = null;
			// This is opened outside the try, so a failure to open the file reaches the caller
			// instead of being caught below.
			db = getWritableDatabase();
			ArrayList<EmoticCat> arr = new ArrayList<EmoticCat>();

			try {
				cursor = db.rawQuery("SELECT _id, cat_name FROM emoticon_cat",null);
				// The count check is needed because the do-while reads before it tests; with zero
				// rows, the first getInt would throw.
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					do{
						data = new EmoticCat(
								cursor.getInt(cursor.getColumnIndex("_id")),
								cursor.getString(cursor.getColumnIndex("cat_name")));
						arr.add(data);
						}while (cursor.moveToNext());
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
     * Returns every emoticon from all categories; category holds the value that getEmoticDataList
     * and getEmoticByCatData compare with cat_id.
     */
    public ArrayList<Emotic> getEmoticData() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Emotic data = null;
		db = getWritableDatabase();
		ArrayList<Emotic> arr = new ArrayList<Emotic>();

		try {
			cursor = db.rawQuery("SELECT _id, content, category FROM emoticon",null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do{
					data = new Emotic(
							cursor.getInt(cursor.getColumnIndex("_id")),
							cursor.getString(cursor.getColumnIndex("content")),
							cursor.getInt(cursor.getColumnIndex("category")));
					
					arr.add(data);
					}while (cursor.moveToNext());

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
     * Runs the same filtered query as getEmoticByCatData but keeps only each row's content string;
     * for example, cat_id 3 yields the content of every emoticon whose category equals 3.
     */
    public ArrayList<String> getEmoticDataList(int cat_id) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Emotic data = null;
		db = getWritableDatabase();
		ArrayList<String> arr = new ArrayList<String>();

		try {
			String query = "SELECT _id, content, category FROM emoticon WHERE category = ?";
			String[] argUser = { String.valueOf(cat_id) };
			
			cursor = db.rawQuery(query,argUser);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do{
					data = new Emotic(
							cursor.getInt(cursor.getColumnIndex("_id")),
							cursor.getString(cursor.getColumnIndex("content")),
							cursor.getInt(cursor.getColumnIndex("category")));
					
					arr.add(cursor.getString(cursor.getColumnIndex("content")));
					}while (cursor.moveToNext());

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
     * Returns full Emotic objects for rows whose category equals cat_id; an id with no rows gives
     * an empty list.
     */
    public ArrayList<Emotic> getEmoticByCatData(int cat_id) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Emotic data = null;
		db = getWritableDatabase();
		ArrayList<Emotic> arr = new ArrayList<Emotic>();

		try {
			String query = "SELECT _id, content, category FROM emoticon WHERE category = ?";
			String[] argUser = { String.valueOf(cat_id) };
			
			cursor = db.rawQuery(query,argUser);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do{
					data = new Emotic(
							cursor.getInt(cursor.getColumnIndex("_id")),
							cursor.getString(cursor.getColumnIndex("content")),
							cursor.getInt(cursor.getColumnIndex("category")));
					
					arr.add(data);
					}while (cursor.moveToNext());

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
     * Builds the ASCII-art category list, with each AsciiCat carrying the ascii_msg rows whose
     * acid equals that category's id.
     */
    public ArrayList<AsciiCat> getAsciiCatData() {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			AsciiCat data = null;
			ArrayList<AsciiCode> arrAsciiCode;
			db = getWritableDatabase();
			ArrayList<AsciiCat> arr = new ArrayList<AsciiCat>();

			try {
				cursor = db.rawQuery("SELECT id, name FROM ascii_cat",null);
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					do{
						// getAsciiCodeData opens and closes the database itself while this cursor
						// is still being read; the reference taken here keeps the connection open
						// until the finally below closes it.
						db.acquireReference();
						// Runs a second query for each category row, so N categories cost N+1
						// queries and N nested open/close cycles on this helper.
						arrAsciiCode = getAsciiCodeData(cursor.getInt(cursor.getColumnIndex("id")));
						data = new AsciiCat(
								cursor.getInt(cursor.getColumnIndex("id")),
								cursor.getString(cursor.getColumnIndex("name")),arrAsciiCode);
						arr.add(data);
						}while (cursor.moveToNext());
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
     * Returns the messages of ASCII category id from ascii_msg, with carriage returns turned into
     * line feeds before the messages are stored.
     */
    public ArrayList<AsciiCode> getAsciiCodeData(int id) {
			Boolean s = true;
			SQLiteDatabase db = null;
			Cursor cursor = null;
			AsciiCode data = null;
			db = getWritableDatabase();
			ArrayList<AsciiCode> arr = new ArrayList<AsciiCode>();

			try {
				String query = "SELECT aid, name, message FROM ascii_msg WHERE acid = ?";
				String[] argUser = { String.valueOf(id) };
				
				cursor = db.rawQuery(query,argUser);
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					do{
						// The message is read by position 2, which is the third selected column
						// (message), rather than by name.
						data = new AsciiCode(
								cursor.getInt(cursor.getColumnIndex("aid")),
								cursor.getString(cursor.getColumnIndex("name")),
								cursor.getString(2));
							// s is set true above, so the rewrite below runs for every row and
							// replaces the raw message that was passed to the constructor.
							if(s){
								// Replace carriage returns with line feeds
								final String mString = cursor.getString(2);
								char[] chararray = mString.toCharArray();
								String newStr = "";
								for (char temp : chararray){
									    int value = temp;
									    // Code 13 is the carriage return. Each one becomes a
									    // single line feed and all other characters are copied, so
									    // "a\r\nb" becomes "a\n\nb", not "a\nb".
									    if(value ==13){
									    	newStr += "\n";
									    }else{
									    	newStr += temp;
								    	}
								   }
								data.setMessage(newStr);
							}
						arr.add(data);
						}while (cursor.moveToNext());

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
