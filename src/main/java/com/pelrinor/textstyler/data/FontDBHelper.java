/*
 * Serves per-font character mappings from fontdb.sqlite, a file that CopyDataBaseFromAsset copies
 * from assets/db into the app's databases directory. The copy must happen before getList, because
 * onCreate builds no tables and FontTable exists only in the copied file. getList reads through
 * SQLiteOpenHelper's getWritableDatabase, while openDataBase opens the same path directly into the
 * db field, giving two separate handles on one file.
 */
package com.pelrinor.textstyler.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FontDBHelper extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;// Database version
	/**
	 * Date Base Name;
	 */
	private static final String DATABASE_NAME = "fontdb.sqlite";

	private static final String TABLE_Font = "FontTable";

	private static final String KEY_ID = "id";
	private static final String KEY_FONT_ID = "font_id";
	private static final String KEY_NAME = "Font_name";
	private static final String KEY_CHAR = "Font_char";
	private static final String KEY_RE_CHAR = "Font_re_char";

	/**
	 * The context's databases directory, where getWritableDatabase opens DATABASE_NAME.
	 */
	private final String DATABASE_PATH;

	private SQLiteDatabase db;

	Context ctx;

	public FontDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ctx = context;
		// The trailing slash lets DATABASE_NAME be appended directly when building the copy target
		// and the open path.
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * for getting Font Details
	 * 
	 * @param fontid
	 * @return the list of Font Detail models
	 */

	public ArrayList<FontDataModel> getList(int fontid) {
		// This local variable shadows the field set by openDataBase; the connection opened here
		// stays open after the cursor closes.
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<FontDataModel> fontlist = new ArrayList<FontDataModel>();
		// Select all Query
		String query_select = "SELECT * FROM " + TABLE_Font + " WHERE " + KEY_FONT_ID + "="
				+ fontid;
		Cursor cursor = db.rawQuery(query_select, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {

			do {
				FontDataModel fd = new FontDataModel();
				// The font id comes from the argument, not the row. The other fields are read by
				// position: columns 2, 3 and 4 of SELECT * are the table's third to fifth columns,
				// so reordering FontTable would shift these values.
				fd.setFontid(fontid);
				fd.setFontName(cursor.getString(2));
				fd.setFontChar(cursor.getString(3));
				fd.setFont_Re_Char(cursor.getString(4));
				// Adding font model to list
				fontlist.add(fd);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// returning list
		return fontlist;
	}

	/*
	 * Initial DB Copied from Assect Folder.
	 * 
	 * 
	 */

	public void CopyDataBaseFromAsset() throws IOException {

		InputStream in = null;
		OutputStream out = null;
		String outputFileName = null;

		in = ctx.getAssets().open("db/"+DATABASE_NAME);
		Log.e("sample", "Starting copying font");

		outputFileName = DATABASE_PATH + DATABASE_NAME;
		// make sure that the database directory exists
		File databaseFile = new File(DATABASE_PATH);

		// mkdir creates only the final directory level; if that level cannot be made, opening the
		// FileOutputStream below throws.
		if (!databaseFile.exists()) {
			databaseFile.mkdir();
		}

		try {
			// FileOutputStream truncates an existing file, so each call replaces the database
			// already there.
			out = new FileOutputStream(outputFileName);

			byte[] buffer = new byte[1024];

			int length;

			// Copies in 1024-byte chunks until read returns -1 at the end of the asset.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}

			Log.e("sample", "font cpoy Completed");

			out.flush();
		} finally {
			if (out != null) {
				out.close();
			}
			in.close();
		}
	}

	/*
	 * 
	 * Opening the copied Db file.
	 */

	public void openDataBase() throws SQLException {

		String path = DATABASE_PATH + DATABASE_NAME;
		// CREATE_IF_NECESSARY creates an empty database at path if the copy is absent;
		// NO_LOCALIZED_COLLATORS opens it without the LOCALIZED collator.
		db = SQLiteDatabase.openDatabase(path, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.CREATE_IF_NECESSARY);
	}

}
