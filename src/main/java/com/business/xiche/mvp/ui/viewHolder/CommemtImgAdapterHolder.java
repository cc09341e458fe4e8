/*
 * Holds one image cell in a list and shows the picture for a path string, which ApiUrl.buildUrl
 * turns into the URL that Glide loads.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.business.xiche.R;
import com.business.xiche.mvp.model.api.ApiUrl;

public class CommemtImgAdapterHolder extends BaseViewHolder<String> {
    @BindView(R.id.imageView)
    ImageView imageView;

    public CommemtImgAdapterHolder(View view) {
        super(view);
    }

    @Override
    public void bind(String data, int position) {
        super.bind(data, position);
        if (!TextUtils.isEmpty(data)) {
            RequestManager requestManager = Glide.with(itemView.getContext());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop();
            // Loads at high priority, centre-cropped, with a cross-fade, showing the launcher icon
            // while loading and on error.
            requestManager.load(ApiUrl.buildUrl(data))
                    .apply(options.priority(Priority.HIGH))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } else {
            // For an empty or null path, any pending or finished load on this recycled view is
            // cancelled first, so an older request cannot replace the launcher icon set next.
            Glide.with(itemView.getContext()).clear(imageView);
            imageView.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
