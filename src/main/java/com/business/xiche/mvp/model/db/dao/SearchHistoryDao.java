/*
 * Reads and writes search-history rows in SearchHistTable, converting between rows and
 * SearchHistoryJson through SearchHistoryMapper. Each method gets the database from the inherited
 * helper, runs one statement, logs the outcome and closes any cursor before returning. Listing is
 * paged with the newest updateTime first, either for rows with no uid or for one given uid.
 */
package com.business.xiche.mvp.model.db.dao;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.business.xiche.mvp.model.db.BaseDao;
import com.business.xiche.mvp.model.db.mapper.SearchHistoryMapper;
import com.business.xiche.mvp.model.entity.SearchHistoryJson;
import com.orhanobut.logger.Logger;

import java.util.List;

public class SearchHistoryDao extends BaseDao<SearchHistoryJson> {

    public SearchHistoryDao(Application application) {
        super(application);
    }

    public long insert(SearchHistoryJson jsonBean) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // insertOrThrow raises an SQLException on failure instead of returning -1; on success the
        // result is the new row id.
        long result = db.insertOrThrow("SearchHistTable", null, SearchHistoryMapper.toValues(jsonBean));
        Logger.i("add -->>" + result);
        return result;
    }

    public int update(SearchHistoryJson jsonBean) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int id = jsonBean.getId();
        // The entity's id selects the row and is also written back into the id column; the result
        // is the number of rows changed, 0 when none match.
        int result = db.update("SearchHistTable", SearchHistoryMapper.toValuesWithId(jsonBean), "id=?", new String[]{id + ""});
        Logger.i("update -->>" + result);
        return result;
    }

    public SearchHistoryJson queryByKey(String key) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        StringBuilder builder = new StringBuilder("SELECT * FROM ").append("SearchHistTable");
        builder.append(" WHERE ").append("key").append("=?");
        // Only the first matching row is mapped, and null is returned when no row has this key;
        // concatenating "" sends a null key as the text null.
        Cursor cursor = db.rawQuery(builder.toString(), new String[]{key + ""});
        SearchHistoryJson result = null;
        while (cursor.moveToNext()) {
            result = SearchHistoryMapper.fromCursor(cursor);
            break;
        }
        Logger.i("querByID -->>" + result);
        cursor.close();
        return result;
    }

    public List<SearchHistoryJson> queryAll( int Page, int pageSize) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        StringBuilder builder = new StringBuilder("SELECT * FROM ").append("SearchHistTable");
            builder.append(" WHERE ").append("uid").append(" IS NULL ");
        builder.append(" ORDER BY  ").append("updateTime").append(" DESC ");
        // Page is zero-based: SQLite reads LIMIT a , b as offset a and count b, so Page 2 with
        // pageSize 10 skips 20 rows and returns up to 10.
        builder.append(" Limit ").append(Page * pageSize).append(" , ").append(pageSize);
        Cursor cursor = db.rawQuery(builder.toString(), new String[]{});
        List<SearchHistoryJson> result = SearchHistoryMapper.toList(cursor);
        cursor.close();
        Logger.i("queryAll -->>" + result.size() + "-->>" + result);
        return result;
    }


    /**
     * Uses the same paging as queryAll, limited to rows whose uid equals the given uid.
     */
    public List<SearchHistoryJson> queryPageByUid(String uid, int Page, int pageSize) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        StringBuilder builder = new StringBuilder("SELECT * FROM ").append("SearchHistTable");
        builder.append(" WHERE ").append("uid").append("=?");

        builder.append(" ORDER BY  ").append("updateTime").append(" DESC ");
        builder.append(" Limit ").append(Page * pageSize).append(" , ").append(pageSize);
        Cursor cursor = db.rawQuery(builder.toString(), new String[]{uid});
        List<SearchHistoryJson> result = SearchHistoryMapper.toList(cursor);
        cursor.close();
        Logger.i("queryPageByUid -->>" + result.size() + "-->>" + result);
        return result;
    }

    public long deleteAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Removes every row with a positive id and returns how many were removed.
        int result = db.delete("SearchHistTable", "id>?", new String[]{"0"});
        Logger.i("deleteAll -->>" + result);
        return result;
    }

}
