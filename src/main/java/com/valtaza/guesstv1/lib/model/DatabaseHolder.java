/*
 * Lazily builds one Room database for the whole process, seeded from a bundled asset file, and
 * hands that same instance to every caller of getInstance.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

public class DatabaseHolder {

    public static DatabaseHolder instance;

    public TvPlayDatabase database;

    public static synchronized DatabaseHolder getInstance() {
        if (instance == null) {
            instance = new DatabaseHolder();
        }
        return instance;
    }

    public DatabaseHolder() {
        // Queries may run on the main thread, and a missing migration drops and recreates the
        // tables instead of throwing.
        database = Room.databaseBuilder(Utils.getApp(), TvPlayDatabase.class, "guesstv_korea.db")
                .createFromAsset("guesstv_korea.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

}
