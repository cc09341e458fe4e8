package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.MingXiContract;
import com.business.xiche.mvp.model.repository.OrderListRepository;
import com.business.xiche.mvp.presenter.OrderPresenter;
import com.business.xiche.mvp.ui.adapter.MingXiAdapter;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.business.xiche.mvp.ui.widget.RefreshLoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Its presenter loads the list, and the presenter supplies the adapter through setAdapter.
 */
public class MingXiFragment extends BaseFragment implements MingXiContract.OrderView {
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.ivEmptyImage)
    ImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;


    public static MingXiFragment newInstance() {
        return new MingXiFragment();
    }

    /**
     * The first argument to load is true only on the lazy first load. The second is true for the
     * first load and for a pull-down refresh, and false for loading more.
     */
    private void initRefreshLayout() {
        RefreshLoadingView head = new RefreshLoadingView(host);
        head.setArrowResource(R.drawable.arrow);
        // This is an ARGB colour with alpha ff, so the header text is fully opaque.
        head.setTextColor(0xff745d5c);
        twinklingRefreshLayout.setHeaderView(head);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                ((OrderPresenter) presenter).load(false, true);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                ((OrderPresenter) presenter).load(false, false);

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(final View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        // requireLogin decides whether the login screen is opened. When it returns false, a tap on
        // the empty view starts LoginDXActivity.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App app = (App) component;
                if (!app.requireLogin(host)) {
                    LoginDXActivity.start(host);
                }
            }
        });
    }

    /**
     * This runs when the fragment is first shown, not when it is created, so the presenter already
     * exists because createPresenter ran earlier.
     */
    @Override
    public void lazyLoad() {
        ((OrderPresenter) presenter).load(true, true);
    }

    @Override
    public void setAdapter(MingXiAdapter orderListAdapter) {
        recyclerView.setAdapter(orderListAdapter);
        // The empty view shows until an adapter is attached; from then on it follows its items.
        recyclerView.setEmptyView(empty_view);
    }

    /**
     * The presenter calls this when loading ends. Without finishRefreshing, the pull-down header
     * would stay in its loading state.
     */
    @Override
    public void finishRefresh() {
        super.finishRefresh();
        twinklingRefreshLayout.finishRefreshing();
    }

    @Override
    public void finishLoadMore() {
        super.finishLoadMore();
        twinklingRefreshLayout.finishLoadmore();
    }


    /**
     * The repository and presenter are built from the app component's shared managers, and this
     * fragment is passed in as the view the presenter reports back to.
     */
    @Override
    public OrderPresenter createPresenter() {
        OrderListRepository orderModel = new OrderListRepository(component.getAppComponent().repositoryManager());
        return new OrderPresenter(orderModel, this, errorHandler, component.getAppComponent().appManager(), component);
    }

    /**
     * The adapter's holders are cleared only after the base class has run its own destroy steps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseAdapter.clearHolders(recyclerView);
    }
}
