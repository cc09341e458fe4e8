/*
 * Shows a list of orders filtered by a start and stop time, with pull-to-refresh and load-more.
 * The presenter built in buildPresenter fetches orders through loadOrders and hands back a
 * DataInfoAdapter through showAdapter, which also sets the empty view. Two time labels open a
 * date-time picker, and picked values are stored in startTime and stopTime. A fetch with the range
 * runs only once both are set, while a pull-to-refresh clears both and fetches with empty values.
 * The finishRefresh and finishLoadMore callbacks stop the refresh layout's spinners once the
 * presenter is done.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.selrovex.xiche.framework.base.adapter.BaseAdapter;
import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.mvp.contract.OrderFilterContract;
import com.business.xiche.mvp.model.repository.OrderByTimeRepository;
import com.business.xiche.mvp.presenter.OrderFilterPresenter;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.adapter.DataInfoAdapter;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.business.xiche.mvp.ui.widget.RefreshLoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.Date;

public class ShuJvGaiKuangFragment extends BaseFragment implements OrderFilterContract.OrderFilterView {

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.ivEmptyImage)
    ImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvStopTime)
    TextView tvStopTime;

    public static ShuJvGaiKuangFragment newInstance() {
        return new ShuJvGaiKuangFragment();
    }

    /**
     * Empty string means no bound has been picked; both are passed to every loadOrders call as
     * they stand.
     */
    private String startTime = "", stopTime = "";

    /**
     * Fixes the header's arrow and text colour, and routes pull-to-refresh and load-more to the
     * presenter with the current range.
     */
    private void setupRefreshLayout() {
        RefreshLoadingView headerView = new RefreshLoadingView(host);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh drops any chosen range, so the labels go back to their prompts and
                // both bounds are emptied before fetching.
                tvStartTime.setText(getString(R.string.selectStartTime));
                tvStopTime.setText(getString(R.string.selectStopTime));
                startTime = "";
                stopTime = "";
                ((OrderFilterPresenter) presenter).loadOrders(false, true, startTime, stopTime);
            }

            // Load-more keeps the range in force, so the next rows match the filter of the rows
            // already shown.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                ((OrderFilterPresenter) presenter).loadOrders(false, false, startTime, stopTime);
            }
        });
    }


    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        setupRefreshLayout();
        // Tapping the empty view opens the login screen when requireLogin(host) returns false, and
        // otherwise retries the fetch with the current range.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((App) component).requireLogin(host)) {
                    LoginDXActivity.start(host);
                } else {
                    ((OrderFilterPresenter) presenter).loadOrders(true, true, startTime, stopTime);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shu_jv_gai_kuang;
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    /**
     * The first fetch passes true as both flags, as the empty-view retry does.
     */
    @Override
    public void lazyLoad() {
        ((OrderFilterPresenter) presenter).loadOrders(true, true, startTime, stopTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and relies on recyclerView still being bound at this point.
        BaseAdapter.clearHolders(recyclerView);
    }

    @Override
    public void showAdapter(DataInfoAdapter adapter) {
        recyclerView.setAdapter(adapter);
        // The empty view is attached together with each new adapter, so EmptyRecyclerView can
        // switch to it when the adapter has no rows.
        recyclerView.setEmptyView(empty_view);
    }

    /**
     * 显示日期时间选择器
     */
    public void showDateTimePicker(final boolean isStart) {
        // A new picker is built on each tap and preset to the current date and time, so it never
        // reopens on the last picked value.
        DateTimePicker picker = new DateTimePicker(host, 0);
        Date date = new Date();
        final int month = DateUtils.getMonth(date);
        final int day = DateUtils.getDay(date);
        final int year = DateUtils.getYear(date);
        final int hour = DateUtils.getHour(date);
        final int minute = DateUtils.getMinute(date);
        // The selectable dates span from 1 January three years back to 1 January three years
        // ahead; for a current year Y that is Y-3 to Y+3.
        picker.setDateRangeStart(year - 3, 1, 1);
        picker.setDateRangeEnd(year + 3, 1, 1);
        picker.setTimeRangeStart(1, 0);
        picker.setSelectedItem(year, month, day, hour, minute);
        picker.setTimeRangeEnd(23, 59);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The stored value is the picker's own strings joined as year-month-day
                // hour:minute, with no reformatting.
                String time = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                if (isStart) {
                    startTime = time;
                    tvStartTime.setText(time);
                } else {
                    stopTime = time;
                    tvStopTime.setText(time);
                }

                // Picking only one bound just updates its label; the fetch waits until both fields
                // are non-empty, and after that each new pick fetches again.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime)) {
                    ((OrderFilterPresenter) presenter).loadOrders(false, true, startTime, stopTime);
                }
            }
        });


        picker.show();
    }


    /**
     * Both rows share one handler; the clicked view's id picks whether the result is stored as the
     * start or the stop bound.
     */
    @OnClick({R.id.llStartTime, R.id.llStopTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llStartTime:
                showDateTimePicker(true);
                break;
            case R.id.llStopTime:
                showDateTimePicker(false);
                break;
        }
    }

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
     * Builds the presenter from an OrderByTimeRepository over the app's repository manager, plus
     * this view, the error handler, the app manager and the component.
     */
    public OrderFilterPresenter buildPresenter() {
        return new OrderFilterPresenter(new OrderByTimeRepository(component.getAppComponent()
                .repositoryManager()), this, errorHandler, component.getAppComponent()
                .appManager(), component);
    }
}
