/*
 * Room database at version 1 holding the zwmodel and jiedu tables. TvPlayDatabase_Impl supplies
 * both DAO getters.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {TvPlayBean.class,TvPlayExplainBean.class}, version = 1,exportSchema = false)
public abstract class TvPlayDatabase extends RoomDatabase {
    public abstract TvPlayDao getTvPlayDao();
    public abstract TvPlayExplainDao getTvPlayExplainDao();
}
