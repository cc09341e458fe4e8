/*
 * Lists account entries in a pull-to-refresh list with an empty view. lazyLoad triggers the first
 * load with load(true), and each pull and each AccountSavedEvent calls load(false). Results come
 * back through showAccounts, which builds the adapter once and afterwards only swaps its items.
 * The row button and the empty view both open SaveZhangHaoActivity. hideLoading and finishLoadMore
 * also stop the refresh layout's indicators, and onDestroy drops the adapter so a later
 * showAccounts builds a new one.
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
import com.business.xiche.app.event.AccountSavedEvent;
import com.business.xiche.mvp.contract.AccountContract;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import com.business.xiche.mvp.model.repository.AlipayListRepository;
import com.business.xiche.mvp.presenter.AccountPresenter;
import com.business.xiche.mvp.ui.adapter.ZhangHaoAdapter;
import com.business.xiche.mvp.ui.activity.SaveZhangHaoActivity;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.business.xiche.mvp.ui.widget.RefreshLoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhangHaoListFragment extends BaseFragment
        implements AccountContract.AccountListView {
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    /**
     * Null until the first showAccounts and again after onDestroy; whether it is null decides if
     * the list is built or only refreshed.
     */
    private ZhangHaoAdapter adapter;
    @BindView(R.id.ivEmptyImage)
    ImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;

    private void initRefreshLayout() {
        //设置下拉刷新样式
        RefreshLoadingView headerView = new RefreshLoadingView(host);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xFF745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);

        //关闭上拉加载
        twinklingRefreshLayout.setEnableLoadmore(false);

        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // A pull reloads with load(false), whereas the first load in lazyLoad passes true.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                ((AccountPresenter) presenter).load(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    public static ZhangHaoListFragment newInstance() {
        ZhangHaoListFragment fragment = new ZhangHaoListFragment();
        return fragment;
    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {
        initRefreshLayout();
    }

    @Override
    public void showAccounts(List<ZhangHaoJson.DataBean> dataBeanList) {
        // The first call wires the listeners and attaches the adapter. Later calls reuse it and
        // redraw every row with the new list.
        if (adapter == null) {
            adapter = new ZhangHaoAdapter(dataBeanList);
            adapter.setOnBtnEvent(new ZhangHaoAdapter.OnBtnEventListener() {
                @Override
                public void onButtonClick(View v, ZhangHaoJson.DataBean dataBean, int position) {
                    // The row button opens the edit screen with that row's entry; row taps and
                    // long presses do nothing.
                    SaveZhangHaoActivity.startWithBean(host, dataBean);
                }
            });
            adapter.setOnItemClickListener(new BaseAdapter.AdapterClickListener<ZhangHaoJson.DataBean>() {
                @Override
                public void onItemClick(View v, int position, ZhangHaoJson.DataBean item, int type) {


                }

                @Override
                public void onItemLongClick(View v, int position, ZhangHaoJson.DataBean item, int type) {

                }
            });
            recyclerView.setAdapter(adapter);
            // The empty view shows until an adapter is attached; from then on it follows its items.
            recyclerView.setEmptyView(empty_view);
        } else {
            adapter.setItems(dataBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-down animation whenever the base class hides its loading state.
        twinklingRefreshLayout.finishRefreshing();
    }

    @Override
    public void finishLoadMore() {
        super.finishLoadMore();
        twinklingRefreshLayout.finishLoadmore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhang_hao_list;
    }

    @Override
    public void lazyLoad() {
        ((AccountPresenter) presenter).load(true);
        tvEmptyTitle.setText("您还没有添加支付宝账号，请点击屏幕添加");
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the empty view opens the edit screen with the first entry if the
                // adapter holds any items, or with null otherwise.
                if (adapter != null && adapter.getItems().size() > 0) {
                    ZhangHaoJson.DataBean dataBean = adapter.getItems().get(0);
                    SaveZhangHaoActivity.startWithBean(host, dataBean);
                } else {
                    SaveZhangHaoActivity.startWithBean(host, null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the list's view holders, then drops the adapter, so a later showAccounts builds
        // a new one and sets the empty view again.
        BaseAdapter.clearHolders(recyclerView);
        adapter = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(AccountSavedEvent event) {
        // The null check skips the reload when no presenter is set.
        if (presenter != null) {
            ((AccountPresenter) presenter).load(false);
        }
    }

    /**
     * Builds the presenter that lazyLoad, refreshes and saved events call load on, passing this
     * fragment as the AccountListView that receives showAccounts.
     */
    public AccountPresenter createPresenter() {
        AlipayListRepository repository = new AlipayListRepository(component.getAppComponent().repositoryManager());
        return new AccountPresenter(repository, this, errorHandler, component.getAppComponent().appManager(), component);
    }
}
