/*
 * Stores category rows in one SQLite table and offers static helpers to open, insert, update,
 * delete and list them. getDatabase lazily builds a single shared helper for fenleidata.db at
 * version 1, and onCreate runs the table script the first time that file is opened. Each data
 * helper closes the database it is handed once done, so callers must fetch a fresh handle from
 * getDatabase before every call.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvovo.pros.bean.HuoBiBean;

import java.util.ArrayList;

/**
 * 分类数据库
 */
public class CategoryDbHelper extends SQLiteOpenHelper {
    /**
     * The id text is the primary key, so inserting an id that already exists makes db.insert
     * return -1 and leaves the stored row as it was.
     */
    public static final String CREATE_TABLE_SQL = "create table fenleidata (" +
            "id text primary key not null," +
            "name text," +
            "phone text," +
            "age INT)";
    /**
     * Shared helper built on the first getDatabase call; it keeps the Context given in that first
     * call.
     */
    public static CategoryDbHelper instance;

    public CategoryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, name, factory, version);
    }

    /**
     * Synchronized so two threads cannot both see a null instance and build two helpers.
     */
    public static synchronized SQLiteDatabase getDatabase(Context context, boolean readOnly) {
        if (instance == null) {
            instance = new CategoryDbHelper(context, "fenleidata.db", null, 1);
        }
        if (readOnly) {
            return instance.getReadableDatabase();
        }
        return instance.getWritableDatabase();
    }

    /**
     * Writes id, name and age only, then closes db, so the handle cannot be reused afterwards.
     */
    public static void insert(SQLiteDatabase db, String id, String name, int age) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("age", age);
        db.insert("fenleidata", null, values);
        db.close();
    }

    /**
     * Matches on id alone; an id with no row changes nothing and raises no error.
     */
    public static void update(SQLiteDatabase db, String id, String newName, int newAge) {
        ContentValues values = new ContentValues();
        values.put("name", newName);
        values.put("age", newAge);
        db.update("fenleidata", values, "id = ?", new String[]{id});
        db.close();
    }

    public static void delete(SQLiteDatabase db, String id) {
        db.delete("fenleidata", "id = ?", new String[]{id});
        db.close();
    }

    /**
     * Walks every row of fenleidata in cursor order and builds one bean per row from id, name and
     * age; an empty table gives an empty list. The cursor is closed before the database.
     */
    @SuppressLint("Range")
    public static ArrayList<HuoBiBean> queryAll(SQLiteDatabase db, String tableName) {
        ArrayList<HuoBiBean> categoryBeans = new ArrayList<>();
        Cursor cursor = db.query("fenleidata", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int age = cursor.getInt(cursor.getColumnIndex("age"));
            HuoBiBean bean = new HuoBiBean(id, name, age);
            categoryBeans.add(bean);
        }
        cursor.close();
        db.close();
        return categoryBeans;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
