/*
 * Stores logged-in user records in UserLoginDataTable, keyed by the user's own id, and converts
 * rows through UserLoginMapper. Its methods cover insert, update by id, lookup, listing, counting
 * and clearing, and each one closes its cursor before returning.
 */
package com.business.xiche.mvp.model.db.dao;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.business.xiche.app.utils.CursorReader;
import com.business.xiche.mvp.model.db.BaseDao;
import com.business.xiche.mvp.model.db.mapper.UserLoginMapper;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import com.orhanobut.logger.Logger;

import java.util.List;

public class UserLoginDao extends BaseDao<UserLoginJson> {

    public UserLoginDao(Application application) {
        super(application);
    }

    public long insert(UserLoginJson jsonBean) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // toValues sets id to the user's id, so on success the returned row id equals that user
        // id.
        long result = db.insertOrThrow("UserLoginDataTable", null, UserLoginMapper.toValues(jsonBean));
        Logger.i("add -->>" + result);
        return result;
    }

    public int update(UserLoginJson jsonBean) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // getUser() must not be null; its id picks the row that is overwritten with every field
        // from toValues.
        int id = jsonBean.getUser().getId();
        int result = db.update("UserLoginDataTable", UserLoginMapper.toValues(jsonBean), "id=?", new String[]{id + ""});
        Logger.i("update -->>" + result);
        return result;
    }

    public UserLoginJson queryById(int userId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        StringBuilder builder = new StringBuilder("SELECT * FROM ").append("UserLoginDataTable");
        builder.append(" WHERE ").append("id").append("=?");
        Cursor cursor = db.rawQuery(builder.toString(), new String[]{userId + ""});
        UserLoginJson result = null;
        // Stops after the first row; null when no user has this id.
        while (cursor.moveToNext()) {
            result = UserLoginMapper.fromCursor(cursor);
            break;
        }
        Logger.i("querByID -->>" + result);
        cursor.close();
        return result;
    }

    public List<UserLoginJson> queryAll() {
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + "UserLoginDataTable", new String[]{});
        List<UserLoginJson> result = UserLoginMapper.toList(cursor);
        cursor.close();
        return result;
    }

    public long queryCount() {
        // COUNT(*) yields a single row, read back through the alias count; the result stays 0 only
        // if the cursor has no row.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT COUNT(*) AS count FROM " + "UserLoginDataTable", new String[]{});
        long result = 0;
        while (cursor.moveToNext()) {
            result = CursorReader.getLong(cursor, "count");
            break;
        }
        Logger.i("queryCount -->>" + result);
        cursor.close();
        return result;
    }


    public long deleteAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Clears every row with a positive id; the int count of removed rows is widened to long.
        int result = db.delete("UserLoginDataTable", "id>?", new String[]{"0"});
        Logger.i("deleteAll -->>" + result);
        return result;
    }
}
