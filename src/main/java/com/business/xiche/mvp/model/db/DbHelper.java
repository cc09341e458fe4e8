/*
 * Owns the local SQLite database file through a lazily created, synchronized singleton opened at
 * schema version 1000. onCreate builds the login and search-history tables, and onUpgrade adds
 * columns one version step at a time.
 */
package com.business.xiche.mvp.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    private static DbHelper instance;

    public DbHelper(Context context) {
        // The version passed here is the newVersion that SQLiteOpenHelper hands to onUpgrade when
        // a file with a lower version is opened.
        super(context, "XieChe.db", null, 1000);
    }

    /**
     * Synchronized so two threads cannot both see null and build separate helpers; the context
     * from the first call is the one used to build the instance.
     */
    public synchronized static DbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbHelper(context);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE UserLoginDataTable (id INTEGER PRIMARY KEY AUTOINCREMENT,token TEXT ,birthday TEXT ,is_auth INT ,is_shop INT ,mobile TEXT ,money TEXT ,nickname TEXT ,reg_time INT ,sex INT ,username TEXT ,UNIQUE (id)  ON CONFLICT REPLACE ); ");
        db.execSQL("CREATE TABLE SearchHistTable (id INTEGER PRIMARY KEY AUTOINCREMENT,uid TEXT,shop_id TEXT,key TEXT,updateTime LONG,UNIQUE (id)  ON CONFLICT REPLACE ); ");
        initTables(db);
        onUpgrade(db, 1000, 1000);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 按版本号逐级执行升级
        int version = oldVersion;
        // Example: opening a file at 1000 with a target of 1002 runs case 1000, then case 1001;
        // versions with no case only advance the counter.
        while (version < newVersion) {
            switch (version) {
                case 1000:
                    addDeletedColumn(db);
                    break;
                case 1001:
                    addMessageAndTypeColumns(db);
                    break;
            }
            version++;
        }
    }

    private void initTables(SQLiteDatabase db) {

    }


    private void addDeletedColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + "favorite" + " ADD COLUMN deleted VARCHAR");
    }

    private void addMessageAndTypeColumns(SQLiteDatabase db) {
        String message = "ALTER TABLE " + "favorite" + " ADD COLUMN message VARCHAR";
        String type = "ALTER TABLE " + "favorite" + " ADD COLUMN type VARCHAR";
        db.execSQL(message);
        db.execSQL(type);
    }


}
