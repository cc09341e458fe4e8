/*
 * Shows a list of comments with pull-to-refresh and load-more, all driven by CommentPresenter. The
 * presenter passes in a ShopPingLunAdapter through setAdapter, and this fragment attaches an
 * image-tap handler that opens a preview of the comment's pictures. It also registers the empty
 * view on the list. lazyLoad and a tap on the empty view call load(true, true), a pull-down calls
 * load(false, true) and load-more calls load(false, false). The presenter ends each gesture's
 * indicator through finishRefresh and finishLoadMore.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.CommentContract;
import com.business.xiche.mvp.model.api.ApiUrl;
import com.business.xiche.mvp.model.repository.CommentRepository;
import com.business.xiche.mvp.presenter.CommentPresenter;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.adapter.CommentImgAdapter;
import com.business.xiche.mvp.ui.adapter.ShopPingLunAdapter;
import com.business.xiche.mvp.ui.viewHolder.ShopPingLunAdapterHolder;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.business.xiche.mvp.ui.widget.NestedRecyclerView;
import com.business.xiche.mvp.ui.widget.RefreshLoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PingJiaFragment extends BaseFragment implements CommentContract.CommentView {


    @BindView(R.id.ivEmptyImage)
    ImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    /**
     * Also clickable: a tap sends a logged-out user to the login screen and reloads for a
     * logged-in one.
     */
    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;


    /**
     * Takes no arguments; data arrives only through the presenter.
     */
    public static PingJiaFragment newInstance() {
        PingJiaFragment fragment = new PingJiaFragment();
        return fragment;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        initRefreshLayout();
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This casts component to App, so the cast fails unless the fragment runs under
                // that application class.
                App app = (App) component;
                // When requireLogin returns false, the login screen starts and no load is made.
                if (!app.requireLogin(host)) {
                    LoginDXActivity.start(host);
                } else {
                    ((CommentPresenter) presenter).load(true, true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void setAdapter(ShopPingLunAdapter adapter) {

        // The adapter's image handler is set before the adapter is attached, so the first rows
        // bound already carry it.
        adapter.setOnClickEvent(new ShopPingLunAdapterHolder.ImageClickListener() {
            @Override
            public void onImageClick(View v, NestedRecyclerView nestedRecyclerView, CommentImgAdapter adapter,
                                     int position, String url) {
                List<String> items = adapter.getItems();
                // A null or empty image list returns early, and no preview opens.
                if (items == null || items.size() <= 0) {
                    return;
                }
                // 图片预览
                List<LocalMedia> previews = new ArrayList<>();
                // Each stored string goes through ApiUrl.buildUrl and is wrapped in a LocalMedia
                // in the same order. With three images and position 1, the preview opens on the
                // second image.
                for (String str : items) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(ApiUrl.buildUrl(str));
                    previews.add(localMedia);
                }
                PictureSelector.create(fragment).externalPicturePreview(position, previews);// 预览图片
            }
        });

        recyclerView.setAdapter(adapter);
        // The list switches to empty_view whenever the adapter has no items.
        recyclerView.setEmptyView(empty_view);
    }

    @Override
    public void finishRefresh() {
        // The base class runs first, then the pull-down indicator is stopped.
        super.finishRefresh();
        twinklingRefreshLayout.finishRefreshing();
    }

    @Override
    public void finishLoadMore() {
        // The base class runs first, then the load-more indicator is stopped.
        super.finishLoadMore();
        twinklingRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the adapter's holders through
        // BaseAdapter.clearHolders.
        BaseAdapter.clearHolders(recyclerView);
    }

    @Override
    public void lazyLoad() {
        ((CommentPresenter) presenter).load(true, true);
    }

    private void initRefreshLayout() {
        // The custom header view replaces the layout's default pull-down header before the
        // listener is attached.
        RefreshLoadingView headerView = new RefreshLoadingView(host);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745d5c);
        twinklingRefreshLayout.setHeaderView(headerView);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                ((CommentPresenter) presenter).load(false, true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                ((CommentPresenter) presenter).load(false, false);
            }
        });
    }


    @Override
    public CommentPresenter createPresenter() {
        // Builds the presenter over a CommentRepository from the app's repository manager. The
        // casts elsewhere in this class depend on it being a CommentPresenter.
        CommentRepository commentRepository = new CommentRepository(component.getAppComponent().repositoryManager());
        return new CommentPresenter(commentRepository, this, errorHandler,
                component.getAppComponent().appManager(), component);
    }
}
