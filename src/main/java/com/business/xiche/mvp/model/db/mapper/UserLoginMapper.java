/*
 * Maps between UserLoginDataTable rows and UserLoginJson, whose token sits at the top level while
 * the profile fields live in a nested UserBean. toValues flattens both into one row, fromCursor
 * rebuilds the pair from the current row, and toList collects the remaining rows. cursorMapper
 * wraps fromCursor as an RxJava Function for code that expects one.
 */
package com.business.xiche.mvp.model.db.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.business.xiche.app.utils.CursorReader;
import com.business.xiche.mvp.model.entity.UserLoginJson;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class UserLoginMapper {
    /**
     * Holds no state, so a single shared instance can serve every caller.
     */
    public static Function<Cursor, UserLoginJson> cursorMapper = new Function<Cursor, UserLoginJson>() {
        @Override
        public UserLoginJson apply(Cursor cursor) throws Exception {
            return fromCursor(cursor);
        }
    };

    public static List<UserLoginJson> toList(Cursor cursor) {
        List<UserLoginJson> result = new ArrayList<>();
        // Reads from the cursor's current position onward and leaves closing the cursor to the
        // caller.
        while (cursor.moveToNext()) {
            result.add(fromCursor(cursor));
        }
        return result;
    }


    public static ContentValues toValues(UserLoginJson jsonBean) {
        ContentValues contentValues = new ContentValues();
        String token = jsonBean.getToken();
        // getUser() must not return null; every column except token comes from it, including id,
        // which becomes the row key.
        UserLoginJson.UserBean user = jsonBean.getUser();
        contentValues.put("id", user.getId());
        contentValues.put("token", token);
        contentValues.put("birthday", user.getBirthday());
        contentValues.put("is_auth", user.getIs_auth());
        contentValues.put("is_shop", user.getIs_shop());
        contentValues.put("mobile", user.getMobile());
        contentValues.put("money", user.getMoney());
        contentValues.put("nickname", user.getNickname());
        contentValues.put("reg_time", user.getReg_time());
        contentValues.put("sex", user.getSex());
        contentValues.put("username", user.getUsername());
        return contentValues;
    }


    public static UserLoginJson fromCursor(Cursor cursor) {
        // id is read as a long and narrowed to int below when it is set on the UserBean.
        long id = CursorReader.getLong(cursor, "id");
        String token = CursorReader.getString(cursor, "token");
        String birthday = CursorReader.getString(cursor, "birthday");
        // is_auth is stored in an INT column but read back as a boolean through CursorReader,
        // while is_shop stays an int.
        boolean is_auth = CursorReader.getBoolean(cursor, "is_auth");
        int is_shop = CursorReader.getInt(cursor, "is_shop");
        String mobile = CursorReader.getString(cursor, "mobile");
        String money = CursorReader.getString(cursor, "money");
        String nickname = CursorReader.getString(cursor, "nickname");
        int reg_time = CursorReader.getInt(cursor, "reg_time");
        int sex = CursorReader.getInt(cursor, "sex");
        String username = CursorReader.getString(cursor, "username");
        UserLoginJson.UserBean userBean = new UserLoginJson.UserBean();
        userBean.setId((int) id);
        userBean.setBirthday(birthday);
        userBean.setIs_auth( is_auth);
        userBean.setIs_shop(is_shop);
        userBean.setMobile(mobile);
        userBean.setMoney(money);
        userBean.setNickname(nickname);
        userBean.setReg_time(reg_time);
        userBean.setSex(sex);
        userBean.setUsername(username);
        UserLoginJson userLoginJson = new UserLoginJson();
        userLoginJson.setToken(token);
        userLoginJson.setUser(userBean);
        return userLoginJson;
    }
}
