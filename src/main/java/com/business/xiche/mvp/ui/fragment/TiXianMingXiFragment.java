/*
 * Shows the withdrawal history in a pull-to-refresh list whose adapter WithdrawListPresenter
 * supplies through setAdapter. lazyLoad and a tap on the empty view request a load; pulling down
 * refreshes through the refresh listener, and the presenter ends the spinner via finishRefresh or
 * finishLoadMore. Tapping the empty view opens the login screen when requireLogin returns false.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.WithdrawListContract.WithdrawListView;
import com.business.xiche.mvp.model.repository.WithdrawRepository;
import com.business.xiche.mvp.presenter.WithdrawListPresenter;
import com.business.xiche.mvp.ui.adapter.TiXianMingXiAdapter;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.business.xiche.mvp.ui.widget.RefreshLoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 提现明细
 */
public class TiXianMingXiFragment extends BaseFragment<WithdrawListPresenter> implements WithdrawListView {

    public static TiXianMingXiFragment newInstance() {
        return new TiXianMingXiFragment();
    }

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ti_xian_ming_xi;
    }

    /**
     * Load-more is disabled, so only pull-down refresh is active; the two callbacks differ only in
     * the second argument.
     */
    private void initRefreshLayout() {
        RefreshLoadingView header = new RefreshLoadingView(host);
        header.setArrowResource(R.drawable.arrow);
        header.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(header);
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.loadWithdrawDetails(false, true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadWithdrawDetails(false, false);
            }
        });
    }

    @Override
    public void initView(View rootView, ViewGroup viewContentContainer, Bundle savedInstanceState) {
        initRefreshLayout();
        // A false result from requireLogin sends the user to login; otherwise the list reloads
        // with the same arguments as lazyLoad.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((App) component).requireLogin(host)) {
                    LoginDXActivity.start(host);
                } else {
                    presenter.loadWithdrawDetails(true, true);
                }
            }
        });
    }

    //成功获取到提现明细
    @Override
    public void setAdapter(TiXianMingXiAdapter adapter) {
        recyclerView.setAdapter(adapter);
        // empty_view is handed to the list right after each new adapter.
        recyclerView.setEmptyView(empty_view);
    }


    @Override
    public void lazyLoad() {
        // The first load passes true for both flags, unlike pull-down refresh, which passes false
        // first.
        presenter.loadWithdrawDetails(true, true);
    }
    @Override
    public WithdrawListPresenter createPresenter() {
        // Each call builds a new repository on the app component's repository manager.
        WithdrawRepository repository = new WithdrawRepository(component.getAppComponent().repositoryManager());
        return new WithdrawListPresenter(repository
                , this, errorHandler, component.getAppComponent().appManager(), component);
    }

    @Override
    public void finishRefresh() {
        // The base class handling runs first, then the header animation stops.
        super.finishRefresh();
        twinklingRefreshLayout.finishRefreshing();
    }

    @Override
    public void finishLoadMore() {
        super.finishLoadMore();
        // Same order as finishRefresh, for the load-more footer.
        twinklingRefreshLayout.finishLoadmore();
    }
}
