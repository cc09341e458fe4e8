/*
 * Gives each DAO subclass the shared DbHelper singleton, looked up from the application when the
 * DAO is constructed.
 */
package com.business.xiche.mvp.model.db;

import android.app.Application;

public abstract class BaseDao<T> {
    protected DbHelper dbHelper;

    public BaseDao(Application application) {
        dbHelper = DbHelper.getInstance(application);
    }
}
