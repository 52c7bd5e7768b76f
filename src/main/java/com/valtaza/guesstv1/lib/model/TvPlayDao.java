/*
 * Declares the two Room queries on the zwmodel table: rows with one exact type, or every row whose
 * type is five or above.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TvPlayDao {

    @Query("select * from zwmodel where type=:type")
    List<TvPlayBean> findByType(int type);

    @Query("select * from zwmodel where type>=5")
    List<TvPlayBean> findTypeAtLeastFive();
}
