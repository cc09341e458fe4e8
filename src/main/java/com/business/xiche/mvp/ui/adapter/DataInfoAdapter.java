/*
 * Shows orders grouped by calendar day, with a header row carrying the day's summed amount above
 * the first order of each run of same-day orders. computeSections walks the items once and builds
 * a per-position flag list and a day-to-total map. bindHolder then reads both by position. Both
 * are rebuilt in the constructor and in setItems, so they stay aligned with the item list only
 * while items change through setItems.
 */
package com.business.xiche.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.app.utils.MoneyFormat;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.viewHolder.DataInfoAdapterHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataInfoAdapter extends BaseAdapter {

    public DataInfoAdapter(List items) {
        super(items);
        // Field initializers run after super(items) returns, so dayTotals already exists when this
        // runs.
        computeSections();
    }

    /**
     * Rebuilt as a fresh list by each computeSections call. Its size equals the item count at that
     * moment, and reading a position past it throws.
     */
    private List<Boolean> firstOfDayFlags;       //for each index i, is this the first in the section
    /**
     * Keyed by the whole date (yyyyMMdd), so the 5th of two different months are two keys.
     */
    private Map<Integer, Float> dayTotals = new HashMap<>();

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_data_info;
    }

    @Override
    public BaseViewHolder<OrderListJson.OrdersBean> createViewHolder(View itemView, int viewType) {
        return new DataInfoAdapterHolder(itemView);
    }

    @Override
    public void bindHolder(BaseViewHolder baseHolder, int position) {
        super.bindHolder(baseHolder, position);
        DataInfoAdapterHolder holder = (DataInfoAdapterHolder) baseHolder;
        if (firstOfDayFlags.get(position)) {// 这个的上面是分割线
            //让这个可见
            holder.llTotal.setVisibility(View.VISIBLE);
            holder.driver.setVisibility(View.VISIBLE);
            // Rebuilds the yyyyMMdd key the same way computeSections did, so the lookup finds that
            // day's total.
            int dayInt = Integer.parseInt(DateUtils.formatDate(((OrderListJson.OrdersBean) (getItems().get(position))).getCreated_at(), "yyyyMMdd"));
            holder.tvHeJi.setText("合计：￥" + MoneyFormat.format(dayTotals.get(dayInt)));
        } else {
            // 这个的上面不是分割线
            holder.llTotal.setVisibility(View.GONE);
            holder.driver.setVisibility(View.GONE);
            // Holders are reused for other rows, so the header is hidden and its text reset here
            // rather than left over from an earlier binding.
            holder.tvHeJi.setText("合计：￥0.00");
        }
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        computeSections();
    }

    /**
     * 按天分组，并计算每天的合计金额
     */
    public void computeSections() {
        firstOfDayFlags = new ArrayList<>();
        dayTotals.clear();
        int prevDay = -1;
        // The raw items list is cast to orders, so an element of any other type fails with
        // ClassCastException in this loop.
        for (OrderListJson.OrdersBean order : (List<OrderListJson.OrdersBean>) items) {
            int currDay = Integer.parseInt(DateUtils.formatDate(order.getCreated_at(), "yyyyMMdd"));
            if (prevDay == -1) {            //this is the first one, so it is first of its section
                firstOfDayFlags.add(true);
            } else {
                // Only adjacent orders are compared. Days A, A, B, A give flags true, false, true,
                // true, while the map merges both A runs under one key, so each A header shows the
                // combined A total.
                if (prevDay == currDay) {
                    firstOfDayFlags.add(false);
                } else {
                    firstOfDayFlags.add(true);
                }
            }
            if (dayTotals.containsKey(currDay)) {
                // Each order adds the first goods entry's audit_price when it is non-empty,
                // otherwise the order total. For example, a day already at 12.5 plus an order with
                // audit_price 30 becomes 42.5. An empty goods list throws on get(0), and a
                // non-numeric audit_price throws NumberFormatException.
                if (TextUtils.isEmpty(order.getGoods().get(0).getAudit_price())) {
                    dayTotals.put(currDay, (float) (order.getTotal() + dayTotals.get(currDay).doubleValue()));
                } else {
                    dayTotals.put(currDay, dayTotals.get(currDay) + Float.parseFloat(order.getGoods().get(0).getAudit_price()));
                }
            } else {
                if (TextUtils.isEmpty(order.getGoods().get(0).getAudit_price())) {
                    dayTotals.put(currDay, (float) order.getTotal());
                } else {
                    dayTotals.put(currDay, Float.parseFloat(order.getGoods().get(0).getAudit_price()));
                }
            }
            prevDay = currDay;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes every bind through bindHolder, so the header logic above runs for each row.
        bindHolder((BaseViewHolder) holder, position);
    }

}
