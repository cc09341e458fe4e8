/*
 * Binds shop review entries to one row layout and passes an image click listener on to each row
 * holder.
 */
package com.business.xiche.mvp.ui.adapter;

import android.view.View;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.mvp.model.entity.CommentJson;
import com.business.xiche.mvp.ui.viewHolder.ShopPingLunAdapterHolder;

import java.util.List;

public class ShopPingLunAdapter extends BaseAdapter<CommentJson.ReviewsBean> {

    public ShopPingLunAdapter(List<CommentJson.ReviewsBean> items) {
        super(items);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_shop_ping_jia;
    }

    @Override
    public BaseViewHolder<CommentJson.ReviewsBean> createViewHolder(View itemView, int viewType) {
        ShopPingLunAdapterHolder holder = new ShopPingLunAdapterHolder(itemView);
        // The listener is copied into the holder when it is created, so setOnClickEvent must be
        // called before rows are built. Holders made earlier keep the listener they got, which is
        // null if none was set yet.
        holder.setOnClickEvent(clickListener);
        return holder;
    }

    private ShopPingLunAdapterHolder.ImageClickListener clickListener;
    public void setOnClickEvent(ShopPingLunAdapterHolder.ImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
