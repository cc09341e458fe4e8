package com.business.xiche.mvp.model.entity;

/**
 * Does not extend BaseJson, so it has no error_code and no isRequestSuccess().
 */
public class GiftJson {
    private String uid;
    private String giftid;
    public String getGiftid() {
        return giftid;
    }
    public String getUid() {
        return uid;
    }
    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

}
