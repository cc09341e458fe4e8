/*
 * Common response shape for server replies: a state string, an error part (code, debug id,
 * description), a message, a count and a paging block, all plain fields with accessors. Subclasses
 * add their own payload beside these. isRequestSuccess is the one success test, and
 * PagedBean.hasMore tells a caller whether another page exists. RequestPageBean holds a page and
 * per_page pair. The class and both nested classes implement Serializable.
 */
package com.business.xiche.mvp.model.entity;

import java.io.Serializable;

/**
 * <p>描述：请求数据的基类</p>
 */


public class BaseJson implements Serializable {
    private String state ;
    // 头数据 (不一样的数据)
    private int error_code;
    private String debug_id;
    private String error_desc;

    private String msg ;
    // 分页用的 数据
    private String count;

    /**
     * Null until setPaged is called; callers should check it before calling hasMore.
     */
    private PagedBean paged;


    /**
     * count is kept as a String, so it must be parsed before any arithmetic.
     */
    public String getCount() {
        return count;
    }
    public String getDebug_id() {
        return debug_id;
    }
    public int getError_code() {
        return error_code;
    }
    public String getError_desc() {
        return error_desc;
    }

    public String getMsg() {
        return msg;
    }

    public PagedBean getPaged() {
        return paged;
    }

    public String getState() {
        return state;
    }

    /**
     * 判断请求是否成功
     * @return
     */
    public boolean isRequestSuccess(){
        // Zero is the only success code. Because an int field starts at 0, an object whose
        // error_code was never set also reports success; state and msg are not consulted.
        return error_code == 0;
    }
    public void setCount(String count) {
        this.count = count;
    }
    public void setDebug_id(String debug_id) {
        this.debug_id = debug_id;
    }
    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPaged(PagedBean paged) {
        this.paged = paged;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Concatenates all seven fields; null fields print as the text null.
        return "BaseJson{" +
                "state='" + state + "'" +
                "debug_id='" + debug_id + '\'' +
                ", count=" + count +
                ", error_code=" + error_code +
                ", error_desc='" + error_desc + '\'' +
                ", msg='" + msg + '\'' +
                ", paged=" + paged +
                '}';
    }

    // 分页实体类
    public static class PagedBean implements Serializable{
        /**
         * Read through hasMore rather than directly; only 1 counts as more data.
         */
        private int more; // 是否还有更多数据

        private int page ; // 当前页数

        private int size; // 分页大小(每页数据大小)

        private int total; // 总页数

        public int getMore() {
            return more;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean hasMore(){
            // Example: more of 1 returns true, while 0, 2 or any other value returns false.
            return more == 1 ;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "PagedBean{" +
                    "more=" + more +
                    ", page=" + page +
                    ", size=" + size +
                    ", total=" + total +
                    '}';
        }
    }
    /**
     * Pairs a page number with per_page; both start at 0 and neither is range-checked.
     */
    public static class RequestPageBean implements Serializable{
        private int page;
        private int per_page;
        public int getPage() {
            return page;
        }
        public int getPer_page() {
            return per_page;
        }
        public void setPage(int page) {
            this.page = page;
        }
        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }
        @Override
        public String toString() {
            return "RequestPageBean{" +
                    "page=" + page +
                    ", per_page=" + per_page +
                    '}';
        }
    }

}
