/*
 * Pages through a list of drawable resource ids, creating one stretched ImageView per page and
 * loading the resource into it with Glide. The object handed to the pager for each page is the
 * view itself. isViewFromObject compares against that view and destroyItem removes it.
 */
package com.business.xiche.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.business.xiche.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<Integer> images;
    private Context context;

    public ImagePagerAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the added view as the page
        // key.
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so no page is requested and images is not read.
        return images != null ? images.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int imageRes = images.get(position);
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestManager manager = Glide.with(container.getContext());
        // index_1 shows while the image loads and again if the load fails. The load runs at high
        // priority and fades in.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.index_1)
                .error(R.drawable.index_1);
        manager.load(imageRes).apply(options.priority(Priority.HIGH))
                .transition(DrawableTransitionOptions.withCrossFade()).into(view);
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
