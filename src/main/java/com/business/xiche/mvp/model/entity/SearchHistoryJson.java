/*
 * Mutable bean for one search-history row, holding a row id, uid, shop_id, a key string and an
 * updateTime stored as a long. It has a plain getter and setter for each field and no other logic,
 * so whoever reads a row fills it one field at a time.
 */
package com.business.xiche.mvp.model.entity;

/**
 * One row of SearchHistTable.
 */
public class SearchHistoryJson {
    private int id;
    private String uid;
    private String shop_id;
    private String key;
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
