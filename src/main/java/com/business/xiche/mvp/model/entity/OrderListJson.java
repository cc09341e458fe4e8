/*
 * Response for an order list: the BaseJson header plus a list of orders. Each order keeps ids, a
 * status code, an order number, money values, six time values and a note. It also holds small
 * nested objects for payment, invoice, cash gift, used score, score and shop avatar, plus its
 * goods lines, each of which nests one product. Most money and time values are Strings while total
 * is a double, so arithmetic across them needs parsing first. Like CommentJson, it declares its
 * own PagedBean with String page and size, separate from the one getPaged returns. Nothing is
 * computed; every member is a stored value with a getter and setter.
 */
package com.business.xiche.mvp.model.entity;

import java.util.List;

/**
 * 描述：全品类订单列表
 */

public class OrderListJson extends BaseJson {
    /**
     * Null until setOrders is called; check before iterating.
     */
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * One order as returned in the list. Nested objects stay null when their JSON part is never
     * set, so check each before reading through it.
     */
    public static class OrdersBean {

        /**
         * id : 66
         * user_id : 2
         * shipping_id : 0
         * status : 1
         * sn : 1522542477431814
         * total : 100
         * discount : 0
         * created_at : 1522542477
         * updated_at : 1522542551
         * paied_at : 1522542551
         * shipping_at : 0
         * finish_at : 0
         * canceled_at : 0
         * audit_price : 100
         * payment : {"name":"余额"}
         * postscript : ddd
         * user_name :
         * invoice : {"type":"个人","content":"经济管理与控制系数的","title":"服务费"}
         * cashgift : {"price":0}
         * use_score : {"score":0}
         * score : {"score":"0"}
         * avatar : {"avatar":"30K1"}
         * goods : [{"id":41,"product":{"id":23,"name":"清洁保养表蜡","photos":[],"price":"30.00"},"shop_name":"示例洗车店","property":"","total_amount":1,"total_price":"100.00","is_reviewed":false,"original_price":"0","audit_price":"0","product_price":"0"}]
         */

        private int id;
        /**
         * user_id and shipping_id are ints; the sample shows shipping_id as 0.
         */
        private int user_id;
        private int shipping_id;
        /**
         * Stored raw: codes other than those in the note pass through unchanged, and nothing here
         * maps them to names.
         */
        private int status; // 0未付款 1已付款等待服务 5进行中（开始服务）9已完成10已取消
        /**
         * The sample order number has 16 digits, beyond int range; kept as a String, it keeps
         * every digit.
         */
        private String sn; // 订单号
        /**
         * The only numeric money field on the order. discount and audit_price are Strings and must
         * be parsed before they can be compared with total.
         */
        private double total; // 订单总金额
        private String discount; //折扣
        /**
         * All six time fields are Strings, unlike the int times in CommentJson, so comparing or
         * formatting them needs parsing first.
         */
        private String created_at; // 创建时间
        private String updated_at; // 更新时间
        private String paied_at; // 支付时间
        private String shipping_at; // 发货时间
        private String finish_at; // 完成时间
        private String canceled_at; // 取消时间
        private String audit_price; // 机审金额
        /**
         * Holds only a display name; the sample value is a label, not a code.
         */
        private PaymentBean payment; // 支付方式
        /**
         * Free text stored as given (the sample holds "ddd").
         */
        private String postscript;
        private String user_name;
        /**
         * A nested object with type, content and title, all Strings.
         */
        private InvoiceBean invoice;
        /**
         * cashgift and use_score each wrap one int, so neither can hold a fractional value.
         */
        private CashgiftBean cashgift;
        private UseScoreBean use_score;
        /**
         * ScoreBean keeps its score as a String while UseScoreBean keeps an int, matching the
         * sample, where "score":"0" is quoted and "score":0 is not.
         */
        private ScoreBean score;
        /**
         * Wraps a single avatar string rather than holding it directly.
         */
        private AvatarBean avatar;
        /**
         * One entry per goods line in the order; null until setGoods is called.
         */
        private List<GoodsBean> goods;

        public String getAudit_price() {
            return audit_price;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public String getCanceled_at() {
            return canceled_at;
        }

        public CashgiftBean getCashgift() {
            return cashgift;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFinish_at() {
            return finish_at;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public int getId() {
            return id;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        public String getPaied_at() {
            return paied_at;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        public String getPostscript() {
            return postscript;
        }

        public ScoreBean getScore() {
            return score;
        }

        public String getShipping_at() {
            return shipping_at;
        }

        public int getShipping_id() {
            return shipping_id;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public double getTotal() {
            return total;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public UseScoreBean getUse_score() {
            return use_score;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAudit_price(String audit_price) {
            this.audit_price = audit_price;
        }

        public void setAvatar(AvatarBean avatar) {
            this.avatar = avatar;
        }

        public void setCanceled_at(String canceled_at) {
            this.canceled_at = canceled_at;
        }

        public void setCashgift(CashgiftBean cashgift) {
            this.cashgift = cashgift;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setFinish_at(String finish_at) {
            this.finish_at = finish_at;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public void setPaied_at(String paied_at) {
            this.paied_at = paied_at;
        }

        public void setPayment(PaymentBean payment) {
            this.payment = payment;
        }

        public void setPostscript(String postscript) {
            this.postscript = postscript;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public void setShipping_at(String shipping_at) {
            this.shipping_at = shipping_at;
        }

        public void setShipping_id(int shipping_id) {
            this.shipping_id = shipping_id;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUse_score(UseScoreBean use_score) {
            this.use_score = use_score;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Wraps the one name field of the payment object.
         */
        public static class PaymentBean {
            /**
             * name : 余额
             */

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The three invoice parts, each kept as a String with no validation.
         */
        public static class InvoiceBean {
            /**
             * type : 个人
             * content : 经济管理与控制系数的
             * title : 服务费
             */

            private String type; // 发票类型  0 不开发票 1个人 2公司
            private String content; // 发票内容
            private String title; // 发票抬头

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * price is an int here, while most other money values in this class are Strings.
         */
        public static class CashgiftBean {
            /**
             * price : 0
             */

            private int price;

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }

        /**
         * A one-field wrapper whose int score starts at 0 when never set.
         */
        public static class UseScoreBean {
            /**
             * score : 0
             */

            private int score;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * Same shape as UseScoreBean, but the score is a String, so it needs parsing before
         * arithmetic.
         */
        public static class ScoreBean {
            /**
             * score : 0
             */

            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /**
         * Holds the avatar string exactly as received.
         */
        public static class AvatarBean {
            /**
             * avatar : 30K1 门店头像
             */

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }



        /**
         * One goods line of an order. total_amount is an int count, while every price field is a
         * String.
         */
        public static class GoodsBean {

            /**
             * id : 41
             * product : {"id":23,"name":"清洁保养表蜡","photos":[],"price":"30.00"}
             * shop_name : 示例洗车店
             * property :
             * total_amount : 1   总数量
             * total_price : 100.00  总价格
             * is_reviewed : false
             * original_price : 0
             * audit_price : 0
             * product_price : 0
             */

            private int id;
            /**
             * The nested product; null when the line carries no product object.
             */
            private ProductBean product;
            private String shop_name;
            private String property;
            private int total_amount;
            private String total_price;
            /**
             * A boolean, unlike the int flags used in CommentJson.
             */
            private boolean is_reviewed;
            /**
             * original_price, audit_price and product_price are Strings ("0" in the sample) and
             * need parsing before use as numbers.
             */
            private String original_price; // 红豆对应的商品原价
            private String audit_price;  // 机审金额
            private String product_price;

            public String getAudit_price() {
                return audit_price;
            }

            public int getId() {
                return id;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public ProductBean getProduct() {
                return product;
            }

            public String getProduct_price() {
                return product_price;
            }

            public String getProperty() {
                return property;
            }

            public String getShop_name() {
                return shop_name;
            }

            public int getTotal_amount() {
                return total_amount;
            }

            public String getTotal_price() {
                return total_price;
            }

            public boolean isIs_reviewed() {
                return is_reviewed;
            }

            public void setAudit_price(String audit_price) {
                this.audit_price = audit_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_reviewed(boolean is_reviewed) {
                this.is_reviewed = is_reviewed;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setTotal_amount(int total_amount) {
                this.total_amount = total_amount;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            /**
             * A product's id, name, photo list and price, with price kept as a String such as
             * "30.00".
             */
            public static class ProductBean {
                /**
                 * id : 23
                 * name : 清洁保养表蜡
                 * photos : []
                 * price : 30.00
                 */

                private int id;
                private String name;
                /**
                 * The element type is unspecified, so elements come back as Object and need a
                 * check or cast; the sample list is empty.
                 */
                private List<?> photos;
                private String price;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<?> getPhotos() {
                    return photos;
                }

                public String getPrice() {
                    return price;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPhotos(List<?> photos) {
                    this.photos = photos;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }

    }

    /**
     * Within OrderListJson this name means this class, not BaseJson.PagedBean. page and size are
     * Strings, and there is no hasMore helper.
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
