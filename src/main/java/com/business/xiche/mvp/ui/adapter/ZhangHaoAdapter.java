/*
 * Binds ZhangHaoJson.DataBean entries to one row layout. The owner can react to button taps in a
 * row through OnBtnEventListener, which is handed to each holder as it is created.
 */
package com.business.xiche.mvp.ui.adapter;

import android.view.View;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import com.business.xiche.mvp.ui.viewHolder.ZhangHaoAdapterHolder;

import java.util.List;

public class ZhangHaoAdapter extends BaseAdapter<ZhangHaoJson.DataBean> {

    public ZhangHaoAdapter(List<ZhangHaoJson.DataBean> items) {
        super(items);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_zhanghao;
    }

    @Override
    public BaseViewHolder<ZhangHaoJson.DataBean> createViewHolder(View itemView, int viewType) {
        ZhangHaoAdapterHolder holder = new ZhangHaoAdapterHolder(itemView);
        // Passed in at creation, so a listener set after rows exist reaches only holders made
        // later. Until setOnBtnEvent is called, holders receive null.
        holder.setOnBtnEvent(btnListener);
        return holder;
    }

    private OnBtnEventListener btnListener;

    public void setOnBtnEvent(OnBtnEventListener btnListener) {
        this.btnListener = btnListener;
    }

    /**
     * Implemented by the owner, and receives the tapped view, that row's bean and its position.
     */
    public interface OnBtnEventListener {
        void onButtonClick(View view, ZhangHaoJson.DataBean bean, int position);
    }
}
