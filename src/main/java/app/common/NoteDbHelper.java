/*
 * Keeps notes in one SQLite table, bijimax, through a single helper shared by the whole process. A
 * caller gets a database from getDatabase and passes it to one insert, delete, update or query
 * call. Each of those calls closes the database it receives, so a new getDatabase call is needed
 * for every operation. Query rows are copied into InforBean objects. The schema is created at
 * version 1, and upgrades do nothing.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvovo.pros.bean.InforBean;

import java.util.ArrayList;

public class NoteDbHelper extends SQLiteOpenHelper {

	/**
	 * Created lazily by getDatabase with the first context passed in, and reused afterwards.
	 */
	public static NoteDbHelper instance;

	/**
	 * id is the primary key, so each note id appears at most once. age is the only integer column.
	 */
	public static final String CREATE_SQL = "create table bijimax(" + "id text primary key not null," + "phone text,"
			+ "context text," + "title text,"+ "fenlei text," + "color text," + "time text," + "data text,"
			+ "age INT,"+ "icon text," + "iconx text," + "icony text)";

	public NoteDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Synchronized, so concurrent first calls cannot build two helpers. isRead selects a readable
	 * or a writable handle.
	 */
	public synchronized static SQLiteDatabase getDatabase(Context context, boolean isRead) {
		if (instance == null) {
			instance = new NoteDbHelper(context, "bijimax.db", null, 1);
		}
		if (isRead) {
			return instance.getReadableDatabase();
		} else {
			return instance.getWritableDatabase();
		}
	}

	public static void insertNote(SQLiteDatabase db, String id, String phone, String context, String title, String fenlei, String color,
			String time, String data,int age,  String icon, String iconx, String icony) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("phone", phone);
		values.put("context", context);
		values.put("title", title);
		values.put("fenlei", fenlei);
		values.put("color", color);
		values.put("time", time);
		values.put("data", data);
		values.put("icon", icon);
		values.put("iconx", iconx);
		values.put("icony", icony);
		values.put("age", age);
		// With a duplicate id, SQLiteDatabase.insert reports failure by returning -1 rather than
		// throwing, and the result is ignored here.
		db.insert("bijimax", null, values);
		// Closing here means the handle passed in cannot be used again after this call.
		db.close();
	}

	public static void deleteNote(SQLiteDatabase db, String id) {
		db.delete("bijimax", "id = ?", new String[] { id });
		db.close();
	}

	/**
	 * Overwrites every column except id in the row whose id matches. If no row matches, nothing
	 * changes.
	 */
	public static void updateNote(SQLiteDatabase db, String id, String phone, String context, String title,String fenlei, String color,
			String time, String data,  int age,String icon, String iconx, String icony) {
		ContentValues values = new ContentValues();
		values.put("phone", phone);
		values.put("context", context);
		values.put("title", title);
		values.put("fenlei", fenlei);
		values.put("color", color);
		values.put("time", time);
		values.put("data", data);
		values.put("icon", icon);
		values.put("iconx", iconx);
		values.put("icony", icony);
		values.put("age", age);
		db.update("bijimax", values, "id = ?", new String[] { id });
		db.close();
	}

	/**
	 * mode picks what is listed: "" lists all notes for phone, "sousu" matches data inside context
	 * across every phone, and any other value must equal time for that phone.
	 */
	@SuppressLint("Range")
	public static ArrayList<InforBean> queryNotes(SQLiteDatabase db, String mode, String phone,String data) {
		ArrayList<InforBean> notes = new ArrayList<>();
		Cursor cursor = null;
		if ("".equals(mode)) {
			cursor = db.query("bijimax", null, "phone=?", new String[] { phone }, null, null, null);
		} else if ("sousu".equals(mode)){
			// data is wrapped in % so it may match anywhere in context. Any % or _ inside data
			// also acts as a wildcard.
			cursor = db.query("bijimax", null, "context  LIKE ? ", new String[] { "%" + data + "%" }, null, null, null);
		} else
			cursor = db.query("bijimax", null, "time=? and phone=?", new String[] { mode,phone }, null, null, null);
			// This loop runs after whichever query the mode selected, not only the last one.
			while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String phone1 = cursor.getString(cursor.getColumnIndex("phone"));
			String context = cursor.getString(cursor.getColumnIndex("context"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			String fenlei = cursor.getString(cursor.getColumnIndex("fenlei"));
			String color = cursor.getString(cursor.getColumnIndex("color"));
			String time = cursor.getString(cursor.getColumnIndex("time"));
			String data1 = cursor.getString(cursor.getColumnIndex("data"));
			String icon = cursor.getString(cursor.getColumnIndex("icon"));
			String iconx = cursor.getString(cursor.getColumnIndex("iconx"));
			String icony = cursor.getString(cursor.getColumnIndex("icony"));
			int age = cursor.getInt(cursor.getColumnIndex("age"));
			// InforBean takes age last, unlike the column order used in insertNote.
			InforBean note = new InforBean(id, phone1, context,title,fenlei, color, time, data1,  icon, iconx, icony,age);
			notes.add(note);
		}
		// The cursor is closed before the database it reads from.
		cursor.close();
		db.close();
		return notes;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_SQL);
	}

	/**
	 * Since getDatabase always asks for version 1, this upgrade hook is not reached by that path.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
