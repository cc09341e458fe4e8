package com.business.xiche.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Alipay account list (ecapi.alipay.list). The list sits under the data key.
 */
public class ZhangHaoJson extends BaseJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String alipay;

        public String getName() {
            return name;
        }

        public String getAlipay() {
            return alipay;
        }
    }
}
