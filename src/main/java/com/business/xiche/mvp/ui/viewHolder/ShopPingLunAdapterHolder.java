/*
 * Fills one store-review row: the reviewer name, an avatar loaded through Glide, a VIP badge, the
 * star grade, the date and the text, plus a three-column grid of review images. The image adapter
 * is created on the first bind that has images and is refilled on later binds, so one adapter and
 * one layout manager last as long as the holder. A listener given through setOnClickEvent is
 * attached to that adapter during bind and receives image taps. The reply views are hidden on
 * every bind.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.adapter.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.business.xiche.R;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.mvp.model.api.ApiUrl;
import com.business.xiche.mvp.model.entity.CommentJson;
import com.business.xiche.mvp.ui.adapter.CommentImgAdapter;
import com.business.xiche.mvp.ui.widget.GlideCircleTransform;
import com.business.xiche.mvp.ui.widget.NestedRecyclerView;
import com.business.xiche.mvp.ui.widget.StarBar;

import java.util.List;

/**
 * Description: 门店评论的itemHolder
 */
public class ShopPingLunAdapterHolder extends BaseViewHolder<CommentJson.ReviewsBean> {
    @BindView(R.id.nrvCommentImgs)
    NestedRecyclerView nrvCommentImgs;
    @BindView(R.id.ivUserImg)
    ImageView ivUserImg;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivVIP)
    ImageView ivVIP;
    @BindView(R.id.tvCommentTime)
    TextView tvCommentTime;
    @BindView(R.id.tvDaFen)
    TextView tvDaFen;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvHuiFuTime)
    TextView tvHuiFuTime;
    @BindView(R.id.tvHuiFuComtent)
    TextView tvHuiFuComtent;

    private CommentImgAdapter imageAdapter;
    private ImageClickListener imageClickListener;

    public ShopPingLunAdapterHolder(View view) {
        super(view);
    }
    /**
     * The review must not be null, since its user name is read before any check; a review without
     * an author is shown under its user name, with no avatar or badge.
     */
    @Override
    public void bind(CommentJson.ReviewsBean review, int position) {
        super.bind(review, position);
        String user_name = review.getUser_name();
        CommentJson.ReviewsBean.AuthorBean authorBean = review.getAuthor();
        // Putting an empty AuthorBean in place of a missing author keeps the avatar, nickname and
        // VIP reads below from dereferencing null.
        if (authorBean == null) authorBean = new CommentJson.ReviewsBean.AuthorBean();
        if (authorBean!=null){
            String author_avatar = authorBean.getAvatar();
            String author_FullName = authorBean.getNickname();
            authorBean.getUsername();
            int isVIP = authorBean.getIs_vip();
            // created_at is an int. It becomes a string only when the comment time is formatted.
            int created_at = review.getCreated_at();
            int grade = review.getGrade();
            String content = review.getContent();
            List<String> path = review.getPath();

        /*///显示评论的图片//////////////*/
        if (path!=null&&path.size()>0){
            // The first review with images builds the adapter and a GridLayoutManager of 3 columns
            // and attaches both. Later reviews only swap the adapter's items and call
            // notifyDataSetChanged.
            if (imageAdapter == null) {
                imageAdapter = new CommentImgAdapter(path);
                GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(itemView.getContext(), 3);
                nrvCommentImgs.setLayoutManager(gridLayoutManager);
                nrvCommentImgs.setAdapter(imageAdapter);
            } else {
                imageAdapter.setItems(path);
                imageAdapter.notifyDataSetChanged();
            }
            // The image click listener is attached only if setOnClickEvent supplied one before
            // this bind. A listener set later takes effect on the next bind that has images.
            if (imageClickListener != null) {
                imageAdapter.setOnItemClickListener(new BaseAdapter.AdapterClickListener<String>() {
                    @Override
                    public void onItemClick(View view, int position, String itemData, int subPosition) {
                        // The adapter's subPosition is passed on as the position and its item
                        // string as the url. itemView is the whole review row.
                        imageClickListener.onImageClick(itemView, nrvCommentImgs, imageAdapter, subPosition, itemData);
                    }

                    @Override
                    public void onItemLongClick(View view, int position, String itemData, int subPosition) {

                    }
                });
            }
            nrvCommentImgs.setVisibility(View.VISIBLE);
        }else {
            // A null or empty path list hides the grid with GONE, so no space is kept for it in
            // the row.
            nrvCommentImgs.setVisibility(View.GONE);
        }

        /*/////显示用户信息//////*/
        tvUserName.setText(TextUtils.isEmpty(author_FullName)?user_name:author_FullName);
        //头像
        if (!TextUtils.isEmpty(author_avatar)) {
            RequestManager requestManager = Glide.with(itemView.getContext());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.touxaing)//加载成功前显示的图片
                    .error(R.drawable.touxaing);//异常时候显示的图片
            String url = ApiUrl.buildUrl(author_avatar);
            requestManager.load(url).apply(requestOptions.centerCrop().transform(new GlideCircleTransform()).priority(Priority.HIGH)).transition(DrawableTransitionOptions.withCrossFade()).into(ivUserImg);
        }else {
            // The Glide request is cleared first so that an avatar still loading for an earlier
            // review cannot replace the default icon in this reused view.
            Glide.with(itemView.getContext()).clear(ivUserImg);
            ivUserImg.setImageResource(R.mipmap.ic_launcher);
        }
        // Only the value 1 shows the badge. Any other value hides it.
        if(isVIP==1){
            ivVIP.setVisibility(View.VISIBLE);//显示vip
        }else {
            ivVIP.setVisibility(View.GONE);
        }
        starBar.setStarMark(grade);
        // The star bar is made display-only, so taps cannot change the grade it shows.
        starBar.setTouchable(false);
        tvCommentTime.setText(DateUtils.formatDate(String.valueOf(created_at),DateUtils.FORMAT_DATE_TIME));
        tvComment.setText(content);
        /*//////////////隐藏回复///////////////////*/
            tvHuiFuTime.setVisibility(View.GONE);
            tvHuiFuComtent.setVisibility(View.GONE);
        }


    }

    /**
     * 点击事件回传
     *
     * @param listener
     */
    public void setOnClickEvent(ShopPingLunAdapterHolder.ImageClickListener listener) {
        // The listener is read inside bind, so it has to be set before bind for image taps to
        // reach it.
        imageClickListener = listener;
    }

    /**
     * 评论图片点击回调接口
     */
    public interface ImageClickListener {
        /**
         * Receives the review row, the image grid, its adapter, the position reported by the
         * adapter and the tapped entry from the review's path list.
         */
        void onImageClick(View parentView, NestedRecyclerView parent, CommentImgAdapter adapter, int position, String url);
    }
}
