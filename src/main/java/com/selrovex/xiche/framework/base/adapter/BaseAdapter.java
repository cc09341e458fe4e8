/*
 * Binds a list of items to RecyclerView rows through BaseViewHolder subclasses, and can keep a
 * parallel list of selection flags. onCreateViewHolder inflates the subclass's layout and wraps it
 * in the subclass's holder. It also attaches a click bridge that looks items up in the adapter's
 * current list. onBindViewHolder hands each holder its item, plus its flag when selection is on.
 * Subclasses supply getLayoutId and createViewHolder, and turn selection on by overriding
 * isSelectable.
 */
package com.selrovex.xiche.framework.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain:
 * 1, 数据处理
 * - 输入泛型
 * 2, item点击
 * - 输出泛型
 * 3, createViewHolder,  要返回一个BaseViewHolder的子类 => 换一种方式,create
 * 4, bindViewHolder
 */

public abstract class BaseAdapter<T> extends RecyclerView.Adapter {
    protected List<T> items;
    /**
     * Holds one flag per item position. It is created only when isSelectable returns true and
     * stays null otherwise.
     */
    protected List<Boolean> selections;
    protected AdapterClickListener itemClickListener = null;
    protected SelectionCallback selectionCallback = null;
    private BaseViewHolder<T> currentHolder;

    /**
     * isSelectable is called here, during construction, so an override must not read subclass
     * fields, which are not set yet. The list must be non-null.
     */
    public BaseAdapter(List<T> items) {
        this.items = items;
        if (this.isSelectable()) {
            this.initSelections();
        }
    }

    /**
     * Walks the attached child views from last to first and clears the data and click listener of
     * each BaseViewHolder. Other holder types and a null view are skipped.
     */
    public static void clearHolders(RecyclerView view) {
        if (view != null) {
            for (int i = view.getChildCount() - 1; i >= 0; --i) {
                RecyclerView.ViewHolder holder = view.getChildViewHolder(view.getChildAt(i));
                if (holder != null && holder instanceof BaseViewHolder) {
                    ((BaseViewHolder) holder).clear();
                }
            }
        }
    }

    /**
     * 根据viewType返回布局id
     */
    public abstract int getLayoutId(int viewType);

    public abstract BaseViewHolder<T> createViewHolder(View view, int viewType);

    public BaseViewHolder<T> createHolder(ViewGroup parent, final int viewType) {

        // Inflating against the parent gives the row its layout params. attachToRoot stays false
        // because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        currentHolder = createViewHolder(v, viewType);

        // The click bridge is attached only when a listener is already set and the list is
        // non-empty at creation time, so holders created otherwise keep no bridge. The bridge
        // reads items.get(pos) from the adapter's list at click time, not the holder's data. It
        // drops clicks while the holder has no position.
        if (itemClickListener != null && items.size() > 0) {
            currentHolder.setOnItemClickListener(new BaseViewHolder.ViewHolderClickListener<T>() {

                @Override
                public void onItemClick(View view, T data, int pos) {
                    if (pos == RecyclerView.NO_POSITION) return;
                    itemClickListener.onItemClick(view, viewType, items.get(pos), pos);
                }

                @Override
                public void onItemLongClick(View view, T data, int pos) {
                    if (pos == RecyclerView.NO_POSITION) return;
                    itemClickListener.onItemLongClick(view, viewType, items.get(pos), pos);
                }

            });
        }
        // The binder is set only when selection is on, a selection callback exists and both lists
        // are non-empty.
        if (this.isSelectable() && selectionCallback != null
                && items.size() > 0 && selections.size() > 0) {
            currentHolder.setBinder(new BaseViewHolder.Binder<T>() {
            });
        }

        return currentHolder;
    }

    public void bindHolder(BaseViewHolder<T> holder, int position) {
        // A position at or past the end of the list binds null data instead of throwing.
        if (position >= items.size()) {
            holder.bind(null, position);
        } else {
            if (isSelectable()) {
                // The selections list needs an entry at every item position; setItems adds the
                // missing ones.
                holder.bind(items.get(position), position, selections.get(position));
            } else {
                holder.bind(items.get(position), position);
            }
        }
    }

    public void setItems(List<T> list) {
        // The list is stored as given and is not copied. Selections keep their entries and get an
        // unselected one for each new position.
        this.items = list;
        // Example: with 3 flags, a new list of 5 items appends two false flags, while a shorter
        // list leaves the extra flags in place. Nothing runs when selection is off.
        while (isSelectable() && selections.size() < list.size()) {
            selections.add(false);
        }
    }

    protected boolean isSelectable() {
        return false;
    }

    /**
     * Replaces any earlier flags with one unselected flag per current item.
     */
    public void initSelections() {
        selections = new ArrayList<>();
        int count = items.size();
        for (int i = 0; i < count; ++i) {
            selections.add(false);
        }
    }

    public List<T> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because createHolder only returns BaseViewHolder subclasses.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //noinspection unchecked
        bindHolder((BaseViewHolder<T>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public void setOnItemClickListener(AdapterClickListener listener) {
        itemClickListener = listener;
    }

    public interface SelectionCallback<T> {
    }

    public interface AdapterClickListener<T> {
        void onItemClick(View view, int viewType, T data, int pos);

        void onItemLongClick(View view, int viewType, T data, int pos);
    }


}
