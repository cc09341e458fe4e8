/*
 * Wraps a login-record DAO and a search-history DAO so callers can read and write both without
 * touching the DAOs directly. Both DAOs are built once in the constructor from the same
 * Application and kept for the object's life. The save methods look a row up first and then either
 * insert or update it. exitLogin empties the login table and then clears the current user held by
 * the App object.
 */
package com.business.xiche.mvp.model.db.service;

import android.app.Application;

import com.business.xiche.app.App;
import com.business.xiche.mvp.model.db.BaseAppModel;
import com.business.xiche.mvp.model.db.dao.SearchHistoryDao;
import com.business.xiche.mvp.model.db.dao.UserLoginDao;
import com.business.xiche.mvp.model.entity.SearchHistoryJson;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * <p>
 *
 * @Desc 用户信息数据服务
 */

public class UserDBService extends BaseAppModel {

    /**
     * Built in the constructor; every login-record method below goes through this one DAO, so both
     * this field and mSearchHistoryDao are non-null once construction finishes.
     */
    protected UserLoginDao mUserLoginDao;
    protected SearchHistoryDao mSearchHistoryDao;

    public UserDBService(Application app) {
        super(app);
        mUserLoginDao = new UserLoginDao(app);
        mSearchHistoryDao = new SearchHistoryDao(app);
    }

    /**
     *  清除搜索列表数据
     */
    public long clearSearchHistory(){
        // Passes through the long that deleteAll returns, unchanged.
        return mSearchHistoryDao.deleteAll();
    }

    /**
     * 退出登录
     */
    public long exitLogin() throws RuntimeException {
        //1. 删除数据库中用户表数据
        long row = mUserLoginDao.deleteAll();
        //2 ,重置当前用户数据为null
        ((App)mApp).setCurrentUser(null);
        // The returned value comes from the delete step. Because deletion runs first, a deleteAll
        // that throws leaves the App's current user in place. The cast also requires mApp to be an
        // App instance, or a ClassCastException is raised.
        return row ;
    }

    /**
     * 获取当前登录用户数据
     * @return
     */
    public UserLoginJson getCurrLoginUser() throws RuntimeException {
        // Only the first row is treated as the logged-in user; when several rows exist, queryAll's
        // ordering decides which one that is.
        List<UserLoginJson> users = mUserLoginDao.queryAll();
        UserLoginJson user = null ;
        // Yields null when queryAll returns either null or an empty list.
        if (users != null && users.size()>0){
            user = users.get(0);
        }
        return user ;
    }

    /**
     * 通过用户userId获取用户登录信息
     * @param userId  用户Id
     * @return
     * @throws RuntimeException
     */
    public UserLoginJson getUserLoginDataByUID(int userId) throws RuntimeException {
        return mUserLoginDao.queryById(userId);
    }

    /**
      * 方法描述：查询所有用户数据 （测试调试用的）
      */
    public void queryAllUserLoginData() throws RuntimeException {
        // 测试 查询所有记录
        Logger.i("queryAllUserLoginData -->>" + mUserLoginDao.queryAll());
    }

    /**
     * 查询搜索记录
     * @param pageNum
     * @param pageSize
     * @return
     */
    public List<SearchHistoryJson> querySearchHistory(int pageNum,int pageSize){
        // pageNum and pageSize go straight to the DAO; this class does no range checking on them.
        return mSearchHistoryDao.queryAll(pageNum, pageSize);
    }

    /**
     * 查询搜索记录
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    public List<SearchHistoryJson> querySearchHistoryByUid(String userId,int pageNum,int pageSize){
        return mSearchHistoryDao.queryPageByUid(userId, pageNum, pageSize);
    }

    ////// 保存或更新相关操作 //////////////////////////////

    /**
     * 保存或更新用户登录数据
     * @param userLoginJson
     * @return
     */
    public long saveOrUpdateUserLoginData(UserLoginJson userLoginJson) throws RuntimeException {
        long id_result = -1;
        // 判断 保存更新
        int userId = userLoginJson.getUser().getId();
        // The id is read through getUser(), so a record whose user part is null throws a
        // NullPointerException before any database work. This lookup alone decides between insert
        // and update.
        UserLoginJson user = mUserLoginDao.queryById(userId);
        // 更新保存结果返回
        if (user == null) {
            id_result = mUserLoginDao.insert(userLoginJson);
        } else {
            id_result = mUserLoginDao.update(userLoginJson);
        }
        // 测试更新数据
        Logger.i("queryCount -->>" + mUserLoginDao.queryCount());
        // Each save runs two extra reads, a row count and a full table read, only to write them to
        // the log.
        queryAllUserLoginData();

        // The raw result of insert or update, so its meaning depends on which branch ran; the -1
        // start value is always overwritten.
        return id_result;
    }

    /**
     * 添加或更新搜索数据
     * @param searchHistoryJson
     * @return
     */
    public long saveOrUpdateSearchAddr(SearchHistoryJson searchHistoryJson){
        long id_result = -1;
        /**
         * 查询数据库是否存在该数据
         */
        String primaryKey = searchHistoryJson.getKey();
        SearchHistoryJson userAddr = mSearchHistoryDao.queryByKey(primaryKey);
        if (userAddr == null){
            // A key not yet stored is inserted exactly as passed in.
            id_result = mSearchHistoryDao.insert(searchHistoryJson);
        }else {
            // On a match, only updateTime and uid are copied onto the stored record, and the
            // stored record is what gets written. Example: stored key "k" with uid "1", saved
            // again with uid "2", keeps every other stored field and changes only uid and the
            // time.
            userAddr.setUpdateTime(searchHistoryJson.getUpdateTime());
            userAddr.setUid(searchHistoryJson.getUid());
            id_result = mSearchHistoryDao.update(userAddr);
        }
        return id_result ;
    }


}
