/*
 * Shows a paged list backed by OrderListPresenter, with pull-down refresh, pull-up load-more and
 * an empty state. The first lazy display and every refresh or confirmation event call loadOrders.
 * The presenter hands back the adapter through setAdapter and ends the spinner state through
 * finishRefresh or finishLoadMore. When the list is empty, a tap on the empty view can route the
 * user to login.
 */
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
import com.business.xiche.app.event.OrderConfirmedEvent;
import com.business.xiche.mvp.contract.OrderListContract;
import com.business.xiche.mvp.model.repository.OrderPageRepository;
import com.business.xiche.mvp.presenter.OrderListPresenter;
import com.business.xiche.mvp.ui.adapter.OrderListAdapter;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.business.xiche.mvp.ui.widget.RefreshLoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List screen driven by OrderListPresenter. It has the same refresh, load-more and empty-state
 * behaviour as MingXiFragment, and it also reloads when an OrderConfirmedEvent is posted.
 */
public class OrderListFragment extends BaseFragment implements OrderListContract.OrderListView {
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


    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    /**
     * The refresh header is a RefreshLoadingView with a custom arrow and fully opaque text colour,
     * in ARGB with alpha ff.
     */
    private void initRefreshLayout() {
        RefreshLoadingView head = new RefreshLoadingView(host);
        head.setArrowResource(R.drawable.arrow);
        head.setTextColor(0xff745d5c);
        twinklingRefreshLayout.setHeaderView(head);
        // Pull-down calls loadOrders(false, true), the same call the confirmation event makes,
        // while pull-up passes false as the second argument to continue instead.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                ((OrderListPresenter) presenter).loadOrders(false, true);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                ((OrderListPresenter) presenter).loadOrders(false, false);

            }
        });
    }

    /**
     * Any OrderConfirmedEvent reloads from the start on the main thread, and its contents are
     * ignored. The null check covers events that arrive before createPresenter has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHeXiaoEvent(OrderConfirmedEvent event) {
        if (null != presenter) {
            ((OrderListPresenter) presenter).loadOrders(false, true);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        // When requireLogin returns false, a tap on the empty view starts LoginDXActivity.
        // Otherwise the tap does nothing more here.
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
     * This is the only call that passes true as the first argument, marking the first load when
     * the fragment is first shown.
     */
    @Override
    public void lazyLoad() {
        ((OrderListPresenter) presenter).loadOrders(true, true);
    }

    /**
     * The presenter owns the adapter and passes it in, so this fragment never builds one itself.
     */
    @Override
    public void setAdapter(OrderListAdapter orderListAdapter) {
        recyclerView.setAdapter(orderListAdapter);
        // The empty view shows until an adapter is attached; from then on it follows its items.
        recyclerView.setEmptyView(empty_view);
    }

    /**
     * The presenter calls this when a refresh ends. The layout's own finishRefreshing is needed,
     * or the header keeps spinning.
     */
    @Override
    public void finishRefresh() {
        super.finishRefresh();
        twinklingRefreshLayout.finishRefreshing();
    }

    /**
     * This is the load-more counterpart: it stops the footer animation after the base class has
     * done its own work.
     */
    @Override
    public void finishLoadMore() {
        super.finishLoadMore();
        twinklingRefreshLayout.finishLoadmore();
    }


    /**
     * A new OrderPageRepository is built each time from the app component's repository manager,
     * and it is passed with this fragment as the view to the presenter.
     */
    @Override
    public OrderListPresenter createPresenter() {
        OrderPageRepository orderModel = new OrderPageRepository(component.getAppComponent().repositoryManager());
        return new OrderListPresenter(orderModel, this, errorHandler, component.getAppComponent().appManager(), component);
    }

    /**
     * The adapter's holders are cleared only after the base class has finished destroying.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseAdapter.clearHolders(recyclerView);
    }
}
