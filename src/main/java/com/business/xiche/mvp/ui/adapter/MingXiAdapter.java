/*
 * Binds order entries to one fixed row layout, leaving all field binding to MingXiAdapterHolder
 * through the shared BaseAdapter.
 */
package com.business.xiche.mvp.ui.adapter;

import android.view.View;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.viewHolder.MingXiAdapterHolder;

import java.util.List;

public class MingXiAdapter extends BaseAdapter<OrderListJson.OrdersBean> {

    public MingXiAdapter(List<OrderListJson.OrdersBean> items) {
        super(items);
    }

    /**
     * The layout never depends on position, so every row shares it.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_ming_xi;
    }

    @Override
    public BaseViewHolder<OrderListJson.OrdersBean> createViewHolder(View itemView, int viewType) {
        return new MingXiAdapterHolder(itemView);
    }
}
