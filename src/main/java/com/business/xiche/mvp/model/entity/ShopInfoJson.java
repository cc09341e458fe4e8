/*
 * A plain holder for a shop's address, office phone and opening hours, all Strings. It does not
 * extend BaseJson, so it has no error code or success check.
 */
package com.business.xiche.mvp.model.entity;

/**
 * 描述：门店信息
 */

public class ShopInfoJson {
    /**
     * address : 门店地址
     * office_phone : 门店电话
     * shop_hours : 10:00—23:00
     */

    public String getShop_hours() {
        return shop_hours;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOffice_phone(String office_phone) {
        this.office_phone = office_phone;
    }

    public void setShop_hours(String shop_hours) {
        this.shop_hours = shop_hours;
    }

    /**
     * These fields sit after the accessors, which Java permits; each is null until its setter is
     * called.
     */
    private String shop_hours;
    private String office_phone;
    private String address;


}
