/*
 * Lists orders with a month label shown above the first order of each run of same-month orders.
 * computeMonthSections turns the items into a per-position flag list, and bindHolder only toggles
 * the label's visibility from that flag. The flags are recomputed in the constructor and in
 * setItems, so item changes made any other way leave them out of step and can make get(position)
 * throw.
 */
package com.business.xiche.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.viewHolder.OrderListAdapterHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private List<Boolean> firstOfMonthFlags;   //用于判断订单是哪月的第一单，如果是返回true，否则返回false

    public OrderListAdapter(List items) {
        super(items);
        computeMonthSections();
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_order;
    }

    @Override
    public BaseViewHolder<OrderListJson.OrdersBean> createViewHolder(View itemView, int viewType) {
        return new OrderListAdapterHolder(itemView);
    }

    @Override
    public void bindHolder(BaseViewHolder baseHolder, int position) {
        super.bindHolder(baseHolder, position);
        OrderListAdapterHolder holder = (OrderListAdapterHolder) baseHolder;
        // Visibility is set in both branches because holders are reused across positions.
        if (firstOfMonthFlags.get(position)) {// 这个的上面是分割线
            //让这个可见
            holder.tvMonth.setVisibility(View.VISIBLE);
        } else {
            // 这个的上面不是分割线
            holder.tvMonth.setVisibility(View.GONE);
        }
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        computeMonthSections();
    }

    /**
     * 计算多少月的按月分组列表
     */
    public void computeMonthSections() {
        firstOfMonthFlags = new ArrayList<>();
        int prevMonth = -1;                                    //hack so that the very first tile is a header
        for (OrderListJson.OrdersBean order : (List<OrderListJson.OrdersBean>) items) {
            // Only the two-digit month is compared, so months 3, 3, 2 give flags true, false,
            // true. Month 3 of one year directly followed by month 3 of another gets no label
            // between them. Months run 1 to 12, so the -1 start value never matches one.
            int currentMonth = Integer.parseInt(DateUtils.formatDate(order.getCreated_at(), "MM"));
            if (prevMonth == -1) {            //this is the first one, so it is first of its section
                firstOfMonthFlags.add(true);
            } else {
                if (prevMonth == currentMonth) {
                    firstOfMonthFlags.add(false);
                } else {
                    firstOfMonthFlags.add(true);
                }
            }
            prevMonth = currentMonth;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

}
