/*
 * Reads every row of the jiedu table as TvPlayExplainBean objects.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TvPlayExplainDao {

    @Query("select * from jiedu")
    List<TvPlayExplainBean> getAll();

}
