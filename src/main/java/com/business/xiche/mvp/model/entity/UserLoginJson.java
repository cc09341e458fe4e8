/*
 * Holds the result of a login: a token string plus a nested UserBean with a smaller profile than
 * UserInfoJson.UserBean, with twelve fields and no VIP or avatar data. Both classes only store
 * values through accessors and override toString for readable output. The outer toString prints
 * the bean through the bean's own toString via string concatenation. Only the nested bean
 * implements Serializable, so the token holder itself cannot go through Java serialization.
 */
package com.business.xiche.mvp.model.entity;

import java.io.Serializable;

public class UserLoginJson extends BaseJson {

    /**
     * Null until assigned; getToken hands it back unchanged.
     */
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Concatenation turns a null token or user into the text null, giving for example
        // UserLoginJson{token='null', user=null}. A non-null user is printed through
        // UserBean.toString.
        return "UserLoginJson{" + "token='" + token + '\'' + ", user=" + user + '}';
    }

    /**
     * Implements Serializable without a serialVersionUID, so the JVM derives one from the class
     * shape. Adding, removing or retyping a field changes that value, and copies serialized before
     * the change no longer read back.
     */
    public static class UserBean implements Serializable {

        private String birthday;
        private int id;
        private boolean is_auth;
        private boolean is_completed;
        private int is_shop;
        private String mobile;
        private String money;
        private String nickname;
        private int reg_time;
        private int sex;
        private String username;
        private String address;

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getId() {
            return id;
        }

        /**
         * Boolean getters here use the get prefix, as in getIs_auth, unlike the isIs_ names in
         * UserInfoJson.UserBean.
         */
        public boolean getIs_auth() {
            return is_auth;
        }

        public boolean getIs_completed() {
            return is_completed;
        }

        public int getIs_shop() {
            return is_shop;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReg_time() {
            return reg_time;
        }

        public int getSex() {
            return sex;
        }

        public String getUsername() {
            return username;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_auth(boolean is_auth) {
            this.is_auth = is_auth;
        }

        public void setIs_completed(boolean is_completed) {
            this.is_completed = is_completed;
        }

        public void setIs_shop(int is_shop) {
            this.is_shop = is_shop;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReg_time(int reg_time) {
            this.reg_time = reg_time;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers and booleans are not. An
            // unset string therefore prints as 'null', while an unset id prints as 0.
            return "UserBean{" + "birthday='" + birthday + '\'' + ", id=" + id + ", is_auth=" + is_auth + ", is_completed=" + is_completed + ", is_shop=" + is_shop + ", mobile='" + mobile + '\'' + ", money='" + money + '\'' + ", nickname='" + nickname + '\'' + ", reg_time=" + reg_time + ", sex=" + sex + ", username='" + username + '\'' + ", address='" + address + '\'' + '}';
        }
    }
}
