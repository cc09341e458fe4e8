/*
 * Response carrying an income summary: the BaseJson header plus one AmountBean with today's and
 * this month's received amounts and transfer figures, all floats.
 */
package com.business.xiche.mvp.model.entity;

/**
 * 描述：消费记录数据
 */

public class SalesInfoJson extends BaseJson {
    /**
     * Null until setAmount is called; check it before reading any figure.
     */
    private AmountBean amount; // key1 今日收入 key2 本月已收 key3今日转让 key4本月转让

    public AmountBean getAmount() {
        return amount;
    }

    public void setAmount(AmountBean amount) {
        this.amount = amount;
    }

    public static class AmountBean {

        /**
         * Float fields start at 0 when never set, so a missing figure reads as 0.0 rather than
         * null.
         */
        private float month; // 本月已收
        private float today; //今日收入

        private float today_num; // 今日转让
        private float month_num; // 本月转让


        public float getMonth() {
            return month;
        }

        public float getMonth_num() {
            return month_num;
        }

        public float getToday() {
            return today;
        }

        public float getToday_num() {
            return today_num;
        }

        public void setMonth(float month) {
            this.month = month;
        }

        public void setMonth_num(float month_num) {
            this.month_num = month_num;
        }

        public void setToday(float today) {
            this.today = today;
        }

        public void setToday_num(float today_num) {
            this.today_num = today_num;
        }
    }
}
