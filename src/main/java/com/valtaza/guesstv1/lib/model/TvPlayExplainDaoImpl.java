/*
 * Reads the whole jiedu table into TvPlayExplainBean objects for the TvPlayExplainDao interface,
 * using the RoomDatabase given to the constructor. getAll runs a query with no arguments, resolves
 * each column's index once, copies every row, and closes the cursor and releases the pooled
 * statement in a finally block.
 */
package com.valtaza.guesstv1.lib.model;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class TvPlayExplainDaoImpl implements TvPlayExplainDao {

    public RoomDatabase store;

    public TvPlayExplainDaoImpl(RoomDatabase store) {
        this.store = store;
    }

    @Override
    public List<TvPlayExplainBean> getAll() {
        final String _sql = "select * from jiedu";
        // 0 is the number of bind arguments; the select has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        store.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(store, _statement, false, null);
        try {
            // Looked up by name once per query; a missing column throws IllegalArgumentException
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfMiaoshu = CursorUtil.getColumnIndexOrThrow(_cursor, "miaoshu");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<TvPlayExplainBean> _result = new ArrayList<TvPlayExplainBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TvPlayExplainBean _item;
                _item = new TvPlayExplainBean();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Each text column is checked for NULL first so it maps to a null field.
                _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
                _item.setMiaoshu(_cursor.isNull(_cursorIndexOfMiaoshu) ? null : _cursor.getString(_cursorIndexOfMiaoshu));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs after success or an exception while reading, closing the cursor before the
            // statement goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
