/*
 * Binds TiXianMingXiJson.DataBean entries to one fixed row layout, with TiXianMingXiAdapterHolder
 * doing the field binding through the shared BaseAdapter.
 */
package com.business.xiche.mvp.ui.adapter;

import android.view.View;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.mvp.model.entity.TiXianMingXiJson;
import com.business.xiche.mvp.ui.viewHolder.TiXianMingXiAdapterHolder;

import java.util.List;

public class TiXianMingXiAdapter extends BaseAdapter<TiXianMingXiJson.DataBean> {

    public TiXianMingXiAdapter(List<TiXianMingXiJson.DataBean> items) {
        super(items);
    }

    /**
     * The layout never depends on position, so all rows share it.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_ti_xian_ming_xi;
    }

    @Override
    public BaseViewHolder<TiXianMingXiJson.DataBean> createViewHolder(View itemView, int viewType) {
        return new TiXianMingXiAdapterHolder(itemView);
    }
}
