/*
 * Implements TvPlayDao's two zwmodel queries over a Room database and maps each row into a
 * TvPlayBean. It also carries a keyed lookup map, a route set and error-reporting helpers, and all
 * of these share one untyped store field. Which methods work depends on how the instance was
 * built. The RoomDatabase constructor serves the queries; the int constructor with 1 (or the
 * default) gives the map that getByKey and removeByKey use; 4 gives the set that removeRoute
 * needs; the third object constructor serves reportError. getInstance returns a lazily built
 * map-backed instance, and TvPlayDatabase_Impl builds the query-backed one.
 */
package com.valtaza.guesstv1.lib.model;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.unity3d.services.ads.webplayer.g;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import okhttp3.Route;

import org.json.JSONException;

public class TvPlayDaoImpl implements TvPlayDao {

    /**
     * Set by getInstance on first use to the variant built with 1, so its store is a HashMap:
     * getByKey, removeByKey and mapException suit it.
     */
    public static TvPlayDaoImpl defaultInstance;

    public static TvPlayDaoImpl sharedInstance;

    public static TvPlayDaoImpl getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new TvPlayDaoImpl(1);
        }
        return defaultInstance;
    }

    /**
     * Its real type is fixed by the constructor. Each method casts it to the one type it needs, so
     * calling a method on an instance built with a different store throws ClassCastException.
     */
    public Object store;

    public TvPlayDaoImpl(Context context) {
        this.store = context;
    }

    /**
     * TvPlayDatabase_Impl uses this form; findByType and findTypeAtLeastFive cast the store back
     * to RoomDatabase.
     */
    public TvPlayDaoImpl(RoomDatabase store) {
        this.store = store;
    }

    public TvPlayDaoImpl(com.google.android.exoplayer2.source.hls.playlist.a store) {
        this.store = store;
    }

    // The kind of backing store depends on the requested variant.
    public TvPlayDaoImpl(int type) {
        // Any value other than 2 or 4, including 3, falls into default, which shares case 1 and
        // yields a HashMap. 2 yields a single-thread executor, and 4 yields the LinkedHashSet that
        // removeRoute needs.
        switch (type) {
            default:
            case 1:
                store = new HashMap<>();
                break;
            case 2:
                store = Executors.newSingleThreadExecutor();
                break;
            case 4:
                store = new LinkedHashSet<>();
                break;
        }
    }

    /**
     * Returns the value stored under key, or null when the key is absent or maps to null. It locks
     * this instance, as removeByKey does, so a lookup and a removal on the shared map never run at
     * the same time.
     */
    public synchronized g getByKey(String key) {
        g value = null;
        if (((HashMap) store).containsKey(key)) {
            value = (g) ((HashMap) store).get(key);
        }
        return value;
    }

    /**
     * Tests the exception against each listed class in turn and returns the matching constant. For
     * example, a JSONException gives JSON_ERROR. Any other class, or a null argument (instanceof
     * is false for null), leaves UNKNOWN_ERROR.
     */
    public com.unity3d.services.store.a mapException(Exception exception) {
        com.unity3d.services.store.a errorType = com.unity3d.services.store.a.UNKNOWN_ERROR;
        if (exception instanceof NoSuchMethodException) {
            errorType = com.unity3d.services.store.a.NO_SUCH_METHOD;
        } else if (exception instanceof IllegalAccessException) {
            errorType = com.unity3d.services.store.a.ILLEGAL_ACCESS;
        } else if (exception instanceof JSONException) {
            errorType = com.unity3d.services.store.a.JSON_ERROR;
        } else if (exception instanceof InvocationTargetException) {
            errorType = com.unity3d.services.store.a.INVOCATION_TARGET;
        } else if (exception instanceof ClassNotFoundException) {
            errorType = com.unity3d.services.store.a.CLASS_NOT_FOUND;
        }
        return errorType;
    }

    /**
     * Packs the bridge, the listener id, the error constant and the exception's message, passed in
     * two positions, into one record and hands it to the store. The store must be the object given
     * to the third constructor, and e must be non-null or e.getMessage() throws
     * NullPointerException. mapException produces a value of the type the error parameter takes.
     */
    public void reportError(com.unity3d.services.store.b bridge, com.unity3d.services.store.a error,
                            int nativeListenerId, Exception e) {
        ((com.google.android.exoplayer2.source.hls.playlist.a) store)
                .a(new com.unity3d.services.store.core.b(bridge, e.getMessage(),
                        nativeListenerId, error, e.getMessage()));
    }

    /**
     * Removes key if it is present; a missing key leaves the map unchanged. It holds the same lock
     * as getByKey.
     */
    public synchronized void removeByKey(String key) {
        if (((HashMap) store).containsKey(key)) {
            ((HashMap) store).remove(key);
        }
    }

    /**
     * Rejects a null route with an exception before the set is touched. The store must be the
     * LinkedHashSet from variant 4.
     */
    public synchronized void removeRoute(Route route) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(route, "route");
        ((Set) store).remove(route);
    }

    /**
     * Runs the bound query on the Room database and converts each row into a new TvPlayBean. When
     * nothing matches, it returns an empty list, never null.
     */
    @Override
    public List<TvPlayBean> findByType(int type) {
        final String _sql = "select * from zwmodel where type=?";
        // Borrows a pooled statement with one bind slot. The finally block releases it, so it
        // returns to the pool even if mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind indexes start at 1, not 0.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        ((RoomDatabase) store).assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(((RoomDatabase) store), _statement, false, null);
        try {
            // Each column position is looked up once by name and reused for every row. A column
            // missing from the table throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfOptiona = CursorUtil.getColumnIndexOrThrow(_cursor, "optiona");
            final int _cursorIndexOfOptionb = CursorUtil.getColumnIndexOrThrow(_cursor, "optionb");
            final int _cursorIndexOfOptionc = CursorUtil.getColumnIndexOrThrow(_cursor, "optionc");
            final int _cursorIndexOfOptiond = CursorUtil.getColumnIndexOrThrow(_cursor, "optiond");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
            // getCount() presizes the list to the number of rows.
            final List<TvPlayBean> _result = new ArrayList<TvPlayBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TvPlayBean _item;
                _item = new TvPlayBean();
                final int _tmpId;
                // id and type are NOT NULL in the schema, so they are read without a null check.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpTitle;
                // Each nullable TEXT column is tested with isNull first, so an SQL NULL becomes a
                // Java null.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                final String _tmpOptiona;
                if (_cursor.isNull(_cursorIndexOfOptiona)) {
                    _tmpOptiona = null;
                } else {
                    _tmpOptiona = _cursor.getString(_cursorIndexOfOptiona);
                }
                _item.setOptiona(_tmpOptiona);
                final String _tmpOptionb;
                if (_cursor.isNull(_cursorIndexOfOptionb)) {
                    _tmpOptionb = null;
                } else {
                    _tmpOptionb = _cursor.getString(_cursorIndexOfOptionb);
                }
                _item.setOptionb(_tmpOptionb);
                final String _tmpOptionc;
                if (_cursor.isNull(_cursorIndexOfOptionc)) {
                    _tmpOptionc = null;
                } else {
                    _tmpOptionc = _cursor.getString(_cursorIndexOfOptionc);
                }
                _item.setOptionc(_tmpOptionc);
                final String _tmpOptiond;
                if (_cursor.isNull(_cursorIndexOfOptiond)) {
                    _tmpOptiond = null;
                } else {
                    _tmpOptiond = _cursor.getString(_cursorIndexOfOptiond);
                }
                _item.setOptiond(_tmpOptiond);
                final Integer _tmpContent;
                // content is a nullable INTEGER, so it is held as a boxed Integer and a NULL stays
                // null rather than being read as an int.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getInt(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpTypename;
                if (_cursor.isNull(_cursorIndexOfTypename)) {
                    _tmpTypename = null;
                } else {
                    _tmpTypename = _cursor.getString(_cursorIndexOfTypename);
                }
                _item.setTypename(_tmpTypename);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both steps run whether the
            // mapping finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as findByType, but the threshold is written into the SQL. A row of
     * type 5 or 10 is returned, and one of type 4 is not.
     */
    @Override
    public List<TvPlayBean> findTypeAtLeastFive() {
        final String _sql = "select * from zwmodel where type>=5";
        // The SQL has no placeholders, so the statement is acquired with 0 bind slots and nothing
        // is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        ((RoomDatabase) store).assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(((RoomDatabase) store), _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfOptiona = CursorUtil.getColumnIndexOrThrow(_cursor, "optiona");
            final int _cursorIndexOfOptionb = CursorUtil.getColumnIndexOrThrow(_cursor, "optionb");
            final int _cursorIndexOfOptionc = CursorUtil.getColumnIndexOrThrow(_cursor, "optionc");
            final int _cursorIndexOfOptiond = CursorUtil.getColumnIndexOrThrow(_cursor, "optiond");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
            final List<TvPlayBean> _result = new ArrayList<TvPlayBean>(_cursor.getCount());
            // There is no ORDER BY, so rows arrive in whatever order SQLite scans them.
            while(_cursor.moveToNext()) {
                final TvPlayBean _item;
                _item = new TvPlayBean();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                final String _tmpOptiona;
                if (_cursor.isNull(_cursorIndexOfOptiona)) {
                    _tmpOptiona = null;
                } else {
                    _tmpOptiona = _cursor.getString(_cursorIndexOfOptiona);
                }
                _item.setOptiona(_tmpOptiona);
                final String _tmpOptionb;
                if (_cursor.isNull(_cursorIndexOfOptionb)) {
                    _tmpOptionb = null;
                } else {
                    _tmpOptionb = _cursor.getString(_cursorIndexOfOptionb);
                }
                _item.setOptionb(_tmpOptionb);
                final String _tmpOptionc;
                if (_cursor.isNull(_cursorIndexOfOptionc)) {
                    _tmpOptionc = null;
                } else {
                    _tmpOptionc = _cursor.getString(_cursorIndexOfOptionc);
                }
                _item.setOptionc(_tmpOptionc);
                final String _tmpOptiond;
                if (_cursor.isNull(_cursorIndexOfOptiond)) {
                    _tmpOptiond = null;
                } else {
                    _tmpOptiond = _cursor.getString(_cursorIndexOfOptiond);
                }
                _item.setOptiond(_tmpOptiond);
                final Integer _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getInt(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpTypename;
                if (_cursor.isNull(_cursorIndexOfTypename)) {
                    _tmpTypename = null;
                } else {
                    _tmpTypename = _cursor.getString(_cursorIndexOfTypename);
                }
                _item.setTypename(_tmpTypename);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The same cleanup order as findByType, which keeps the statement pool balanced.
            _cursor.close();
            _statement.release();
        }
    }
}
