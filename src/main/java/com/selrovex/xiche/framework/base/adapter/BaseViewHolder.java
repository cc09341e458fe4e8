/*
 * Base row holder that resizes its view with AutoUtils, binds ButterKnife fields and keeps the
 * bound item. It forwards row clicks and long clicks to a listener, together with the item and the
 * adapter position. The adapter calls bind on each rebind and may set a click listener and binder
 * once, at creation.
 */
package com.selrovex.xiche.framework.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * Explain:
 * 1, item点击
 * 2,事件绑定
 * 3, 对应泛型
 * 4,AutoSize
 */

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    protected final String className = getClass().getSimpleName();
    protected T data;
    protected ViewHolderClickListener<T> clickListener = null;
    protected Binder<T> binder = null;
    protected boolean selected = false;
    /**
     * Autosizing and ButterKnife binding run in this constructor, so annotated views are bound
     * before a subclass constructor body runs.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        // autosize处理
        AutoUtils.autoSize(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public void clear() {
        this.data = null;
        this.clickListener = null;
    }

    /**
     * 为每一项设置是否选中绑定器
     */
    public void setBinder(Binder<T> binder) {
        this.binder = binder;
    }

    /**
     * 数据绑定
     * 默认实现
     */
    public void bind(T data, int position) {
        this.data = data;
    }

    /**
     * 数据绑定
     * 可以处理是否选中
     */
    public void bind(T data, int position, boolean selected) {
        // The two-argument bind runs before selected is updated, so an override of it still sees
        // the previous flag.
        bind(data, position);
        this.selected = selected;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, data, getPosition());
        }
    }

    /**
     * Returns true, consuming the long press, only when a listener is set. Otherwise the press is
     * left unconsumed.
     */
    @Override
    public boolean onLongClick(View view) {
        if (clickListener != null) {
            clickListener.onItemLongClick(view, data, getPosition());
            return true;
        }
        return false;
    }

    public void setOnItemClickListener(BaseViewHolder.ViewHolderClickListener listener) {
        clickListener = listener;
    }

    public interface ViewHolderClickListener<T> {
        void onItemClick(View view, T data, int pos);
        void onItemLongClick(View view, T data, int pos);
    }

    public interface Binder<T> {
    }
}
