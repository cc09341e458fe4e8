/*
 * Response holding a list of reviews on top of the BaseJson header. Each review carries a grade, a
 * moderation state, text, two int time values, an anonymity flag, an author record and a list of
 * path strings. The author record is a wide profile with account, membership and shop fields. A
 * separate nested PagedBean mirrors the paging block with page and size as Strings, while the
 * inherited getPaged still returns BaseJson.PagedBean with int fields. Every member is plain
 * storage with a getter and setter, so nothing is checked or derived here.
 */
package com.business.xiche.mvp.model.entity;

import java.util.List;

public class CommentJson extends BaseJson {
    /**
     * Null until setReviews is called; check before iterating.
     */
    private List<ReviewsBean> reviews;

    public List<ReviewsBean> getReviews() {
        return reviews;
    }

    public void setReviews(List<ReviewsBean> reviews) {
        this.reviews = reviews;
    }

    /**
     * One review entry. Its flags (state, is_anonymous) are ints, so compare them with numbers,
     * not booleans.
     */
    public static class ReviewsBean {
        /**
         * id : 14
         * user_name :
         * grade : 3
         * clike : 0
         * state : 0   0待审核 1审核通过 -1 审核拒绝
         * content : hghioioiol
         * created_at : 1523004909
         * updated_at : 1523006462
         * is_anonymous : 1   是否匿名0/1
         * author : {"id":2,"avatar":"..."}
         * path : ["..."]
         */
        private int id;
        /**
         * Can be an empty string, as in the sample above.
         */
        private String user_name;
        private int grade;  // 评分
        private int clike;
        /**
         * Stored raw: the three codes in the note above are not mapped to anything, and any other
         * value passes through unchanged.
         */
        private int state;
        private String content;
        /**
         * created_at and updated_at are ints, unlike the String time fields in
         * OrderListJson.OrdersBean.
         */
        private int created_at;
        private int updated_at;
        private int is_anonymous;
        /**
         * Null when never set; display code should check it before reading the avatar.
         */
        private AuthorBean author;
        /**
         * A list of Strings that is null until setPath is called.
         */
        private List<String> path;

        public AuthorBean getAuthor() {
            return author;
        }

        public int getClike() {
            return clike;
        }

        public String getContent() {
            return content;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getGrade() {
            return grade;
        }

        public int getId() {
            return id;
        }

        public int getIs_anonymous() {
            return is_anonymous;
        }

        public List<String> getPath() {
            return path;
        }

        public int getState() {
            return state;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public void setClike(int clike) {
            this.clike = clike;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_anonymous(int is_anonymous) {
            this.is_anonymous = is_anonymous;
        }

        public void setPath(List<String> path) {
            this.path = path;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Author profile attached to a review. Its flags mix types: is_completed and is_auth are
         * booleans, while is_vip and is_shop are ints.
         */
        public static class AuthorBean {
            /**
             * id : 2
             * avatar : 头像地址
             */
            private int id;
            private String username;
            private String nickname;
            private String avatar;
            private String birthday;

            /**
             * money and card_money are Strings, so they need parsing before they can be summed or
             * compared.
             */
            private String money;
            private String mobile;
            private int sex;
            /**
             * An int flag, unlike the boolean is_auth and is_completed below, so test it against a
             * number.
             */
            private int is_vip;
            private String address;
            private boolean is_completed; // 是否完善资料
            private String card_money;  //卡内余额
            private boolean is_auth;    // 是否是认证用户
            private String shop_hours; // 营业时间
            /**
             * reg_time and both vip times are ints, stored as given with no conversion.
             */
            private int reg_time;
            private int vip_start_time;
            private int vip_end_time;

            public String getAddress() {
                return address;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCard_money() {
                return card_money;
            }

            public int getId() {
                return id;
            }

            public boolean isIs_auth() {
                return is_auth;
            }

            public boolean isIs_completed() {
                return is_completed;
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

            public String getShop_hours() {
                return shop_hours;
            }

            public String getUsername() {
                return username;
            }

            public int getVip_end_time() {
                return vip_end_time;
            }

            public int getVip_start_time() {
                return vip_start_time;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCard_money(String card_money) {
                this.card_money = card_money;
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

            public void setShop_hours(String shop_hours) {
                this.shop_hours = shop_hours;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setVip_end_time(int vip_end_time) {
                this.vip_end_time = vip_end_time;
            }

            public void setVip_start_time(int vip_start_time) {
                this.vip_start_time = vip_start_time;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * These accessors use the is_shop field declared at the end of the class; Java allows
             * a field to be declared after the methods that use it.
             */
            public int getIs_shop() {
                return is_shop;
            }

            public void setIs_shop(int is_shop) {
                this.is_shop = is_shop;
            }

            /**
             * Starts at 0 when never set.
             */
            private int is_shop;
        }


    }
    /**
     * Inside CommentJson the simple name PagedBean means this class, not BaseJson.PagedBean. Here
     * page and size are Strings, and there is no hasMore helper; BaseJson.PagedBean.hasMore treats
     * only 1 as more.
     */
    public static class PagedBean {
        /**
         * total : 1
         * page : 1
         * size : 300
         * more : 0
         */
        private int total;
        private String page;
        private String size;
        /**
         * Raw int; compare it with 1 directly, since this class has no helper for it.
         */
        private int more;
        public int getMore() {
            return more;
        }
        public String getPage() {
            return page;
        }
        public String getSize() {
            return size;
        }
        public int getTotal() {
            return total;
        }
        public void setMore(int more) {
            this.more = more;
        }
        public void setPage(String page) {
            this.page = page;
        }
        public void setSize(String size) {
            this.size = size;
        }
        public void setTotal(int total) {
            this.total = total;
        }
    }
}
