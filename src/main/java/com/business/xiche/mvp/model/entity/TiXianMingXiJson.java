/*
 * Response listing withdrawal or refund records: the BaseJson header plus a data list of DataBean
 * entries. Each entry holds an amount, two int times, payee details, a paid flag, a payment label,
 * notes and a process type. Every member is a stored value with a getter and setter; nothing is
 * computed or checked.
 */
package com.business.xiche.mvp.model.entity;

import java.util.List;

public class TiXianMingXiJson extends BaseJson {
    /**
     * amount : 100.00
     * add_time : 1519974115
     * paid_time : 0
     * id : 2
     * user_id : 2
     * name :
     * alipay :
     * is_paid : 0
     * payment : 支付宝
     * admin_note :
     * user_note :
     * process_type : 0  0，提现 1，退款
     * admin_user :
     */
    private List<DataBean> data;

    /**
     * Null until setData is called; check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record. Its flags is_paid and process_type are ints, not booleans.
     */
    public static class DataBean {
        /**
         * A String such as "100.00" in the sample; parse it before any arithmetic.
         */
        private String amount;
        /**
         * add_time and paid_time are ints; the sample shows paid_time as 0.
         */
        private int add_time;
        private int paid_time;
        private int id;
        private int user_id;
        /**
         * name and alipay can be empty strings, as in the sample.
         */
        private String name;
        private String alipay;
        /**
         * An int flag, so compare it with a number.
         */
        private int is_paid;
        /**
         * A plain String label here, unlike the PaymentBean object used in OrderListJson.
         */
        private String payment;
        private String admin_note;
        private String user_note;
        /**
         * Stored raw: values other than the two in the note above pass through unchanged.
         */
        private int process_type;
        /**
         * Like admin_note and user_note, this can be an empty string.
         */
        private String admin_user;

        public int getAdd_time() {
            return add_time;
        }

        public String getAdmin_note() {
            return admin_note;
        }

        public String getAdmin_user() {
            return admin_user;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public int getIs_paid() {
            return is_paid;
        }

        public String getName() {
            return name;
        }

        public int getPaid_time() {
            return paid_time;
        }

        public String getPayment() {
            return payment;
        }

        public int getProcess_type() {
            return process_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_note() {
            return user_note;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setAdmin_note(String admin_note) {
            this.admin_note = admin_note;
        }

        public void setAdmin_user(String admin_user) {
            this.admin_user = admin_user;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_paid(int is_paid) {
            this.is_paid = is_paid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaid_time(int paid_time) {
            this.paid_time = paid_time;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setProcess_type(int process_type) {
            this.process_type = process_type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_note(String user_note) {
            this.user_note = user_note;
        }
    }
}
