/*
 * SQLite store with one table of scripts, published as LiveData. The helper and its writable
 * database are opened lazily on first access from the application context. The list exists only
 * after the first getTaiciBeans call; before that, insert and delete still write rows, but refresh
 * skips loading. Each refresh rereads the whole table.
 */
package com.valtaza.teleprompter.lib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 台词数据库：保存的台词，新的在前；增删后通知getTaiciBeans()的观察者。
 */
@Keep
public class TaiciDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "tp_taici.db";
    private static final String TABLE = "taici";

    private static TaiciDbHelper sInstance;
    /**
     * Null until getTaiciBeans is first called; refresh checks it to avoid querying when no list
     * has been requested.
     */
    private static MutableLiveData<List<TaiciBean>> sTaiciBeans;

    private TaiciDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The first call builds the helper; getWritableDatabase then opens or creates the file, and
     * runs onCreate on a new file.
     */
    private static synchronized SQLiteDatabase getDb() {
        if (sInstance == null) {
            sInstance = new TaiciDbHelper(Utils.getApp());
        }
        return sInstance.getWritableDatabase();
    }

    public static synchronized LiveData<List<TaiciBean>> getTaiciBeans() {
        if (sTaiciBeans == null) {
            sTaiciBeans = new MutableLiveData<>();
            // The first load runs on the calling thread; its result reaches observers through
            // postValue.
            refresh();
        }
        return sTaiciBeans;
    }

    public static void insert(TaiciBean bean) {
        ContentValues values = new ContentValues();
        values.put("title", bean.getTitle());
        values.put("content", bean.getContent());
        values.put("create_time", bean.getCreateTime());
        // SQLite insert returns the new row id, or -1 if it fails, and that value is stored in the
        // bean either way.
        bean.setId(getDb().insert(TABLE, null, values));
        refresh();
    }

    public static void delete(TaiciBean bean) {
        // Matches by id only; an unsaved bean with id 0 matches no row, because AUTOINCREMENT ids
        // start at 1.
        getDb().delete(TABLE, "_id = ?", new String[]{String.valueOf(bean.getId())});
        refresh();
    }

    private static void refresh() {
        if (sTaiciBeans == null) {
            return;
        }
        List<TaiciBean> list = new ArrayList<>();
        try (Cursor cursor = getDb().query(TABLE, new String[]{"_id", "title", "content", "create_time"},
                null, null, null, null, "create_time DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                TaiciBean bean = new TaiciBean();
                bean.setId(cursor.getLong(0));
                bean.setTitle(cursor.getString(1));
                bean.setContent(cursor.getString(2));
                bean.setCreateTime(cursor.getLong(3));
                list.add(bean);
            }
        }
        // postValue may be called from any thread; several posts before the main thread runs can
        // collapse into the last list.
        sTaiciBeans.postValue(list);
    }
}
