/*
 * Converts between SearchHistTable rows and SearchHistoryJson objects. toValues and toValuesWithId
 * build ContentValues for writes, fromCursor reads the current cursor row by column name, and
 * toList walks a cursor from its current position to the end.
 */
package com.business.xiche.mvp.model.db.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.business.xiche.app.utils.CursorReader;
import com.business.xiche.mvp.model.entity.SearchHistoryJson;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryMapper {

    public static List<SearchHistoryJson> toList(Cursor cursor) {
        List<SearchHistoryJson> result = new ArrayList<>();
        // Starts from the cursor's current position, so rows already passed are skipped; closing
        // the cursor is left to the caller.
        while (cursor.moveToNext()) {
            result.add(fromCursor(cursor));
        }
        return result;
    }

    public static ContentValues toValuesWithId(SearchHistoryJson jsonBean) {
        ContentValues contentValues = toValues(jsonBean);
        // Adds id on top of the plain values, for updates that target an existing row.
        contentValues.put("id", jsonBean.getId());
        return contentValues;
    }

    public static ContentValues toValues(SearchHistoryJson jsonBean) {
        // id is left out so that SQLite assigns it on insert.
        ContentValues contentValues = new ContentValues();
        contentValues.put("uid", jsonBean.getUid());
        contentValues.put("shop_id", jsonBean.getShop_id());
        contentValues.put("key", jsonBean.getKey());
        contentValues.put("updateTime", jsonBean.getUpdateTime());
        return contentValues;
    }


    public static SearchHistoryJson fromCursor(Cursor cursor) {
        int id = CursorReader.getInt(cursor, "id");
        String uid = CursorReader.getString(cursor, "uid");
        String key = CursorReader.getString(cursor, "key");
        String shop_id = CursorReader.getString(cursor, "shop_id");
        long updateTime = CursorReader.getLong(cursor, "updateTime");
        SearchHistoryJson searchHistoryJson = new SearchHistoryJson();
        searchHistoryJson.setId(id);
        searchHistoryJson.setUid(uid);
        searchHistoryJson.setShop_id(shop_id);
        searchHistoryJson.setKey(key);
        searchHistoryJson.setUpdateTime(updateTime);
        return searchHistoryJson;
    }

}
