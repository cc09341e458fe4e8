/*
 * Feeds a list of strings to the shared BaseAdapter, giving every entry the same image item layout
 * and a CommemtImgAdapterHolder to bind it.
 */
package com.business.xiche.mvp.ui.adapter;

import android.view.View;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.viewHolder.CommemtImgAdapterHolder;

import java.util.List;

public class CommentImgAdapter extends BaseAdapter<String>{

    public CommentImgAdapter(List<String> items) {
        super(items);
    }

    /**
     * The position is ignored, so the whole list uses one layout.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_ping_jia_img;
    }

    @Override
    public BaseViewHolder<String> createViewHolder(View itemView, int viewType) {
        return new CommemtImgAdapterHolder(itemView);
    }

}
