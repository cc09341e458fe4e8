/*
 * Serves as the merchant home tab: it shows today's and the month's sales and confirms orders. An
 * order is confirmed either by an id typed into the search field or by a scanned QR code.
 * OrderConfirmPresenter supplies the sales figures through showSalesInfo, and the figures reload
 * on resume, on pull-to-refresh and on two EventBus events. A scan asks for the camera permission,
 * then starts the capture screen with request code 11002 and reads the result in onActivityResult.
 * Other rows open the data overview, order list and comment screens.
 */
package com.business.xiche.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.utils.PermissionUtils;
import com.business.xiche.R;
import com.business.xiche.app.event.OrderConfirmedEvent;
import com.business.xiche.app.event.UpdateUserInfoEvent;
import com.business.xiche.app.utils.JsonUtils;
import com.business.xiche.mvp.contract.TabMainContract;
import com.business.xiche.mvp.model.repository.SalesRepository;
import com.business.xiche.mvp.model.entity.CodeJson;
import com.business.xiche.mvp.model.entity.GiftJson;
import com.business.xiche.mvp.model.entity.SalesInfoJson;
import com.business.xiche.mvp.presenter.OrderConfirmPresenter;
import com.business.xiche.mvp.ui.activity.OrderListActivity;
import com.business.xiche.mvp.ui.activity.PingJiaActivity;
import com.business.xiche.mvp.ui.activity.ShuJvGaiKuangActivity;
import com.business.xiche.mvp.ui.widget.RefreshLoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMainFragment extends BaseFragment implements TabMainContract.OrderConfirmView {


    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.ivZxing)
    ImageView ivZxing;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.etOrderNo)
    EditText etOrderNo;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.tvJiRiYeJi)
    TextView tvJiRiYeJi;
    @BindView(R.id.tvJiRiDanShu)
    TextView tvJiRiDanShu;
    @BindView(R.id.llShuJvQingKuang)
    LinearLayout llShuJvQingKuang;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.tvZuiJinYeJi)
    TextView tvZuiJinYeJi;

    public static TabMainFragment newInstance() {
        return new TabMainFragment();
    }


    /**
     * Only pull-to-refresh is active here; load-more is turned off, so the refresh callback is the
     * only one overridden.
     */
    private void setupRefreshLayout() {
        RefreshLoadingView headerView = new RefreshLoadingView(host);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                ((OrderConfirmPresenter) presenter).loadSalesInfo(true);
            }

        });
    }

    /**
     * Asks for the camera permission through the host's permission object and the app's Rx error
     * handler; the scanner opens only when the permission is granted.
     */
    private void startScan() {

        PermissionUtils.requestCamera(new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(host, CaptureActivity.class);
                // 11002 must stay equal to the code checked in onActivityResult, or scan results
                // will be ignored.
                startActivityForResult(intent, 11002);
            }

            @Override
            public void onDenied() {
                showMessage("Request  launchCamera permissons failure");
            }
        }, host.getPermissions(), host.app.getAppComponent()
                .getRxErrorHandler());

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        setupRefreshLayout();
        toolbarTitle.setText(getString(R.string.shangHuZhongXin));
        // Handles only the keyboard's search action. An id that is blank after trimming is
        // ignored, yet the action is still reported as handled, so the keyboard does nothing more
        // with it.
        etOrderNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String orderId = etOrderNo.getText()
                            .toString()
                            .trim();
                    if (!TextUtils.isEmpty(orderId)) {
                        ((OrderConfirmPresenter) presenter).confirmOrder(orderId);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // The null check keeps a refresh that finishes after the view has been unbound from
        // failing.
        if (twinklingRefreshLayout != null) {
            twinklingRefreshLayout.finishRefreshing();
        }
    }

    /**
     * The amounts are joined as floats with their unit, so 12.5 shows as 12.5元 and 100 as 100.0元.
     * The order count is cast to int, which drops any fraction.
     */
    @Override
    public void showSalesInfo(SalesInfoJson.AmountBean salesInfo) {
        float jiriyeji = salesInfo.getToday();
        int jiridanshu = (int) salesInfo.getToday_num();
        float zuijinyeji = salesInfo.getMonth();
        int zuijindanshu = (int) salesInfo.getMonth_num();
        tvJiRiYeJi.setText(jiriyeji + "元");
        tvJiRiDanShu.setText(jiridanshu + "单");
        tvZuiJinYeJi.setText(zuijinyeji + "元");


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_main;
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * The scan result is read from the "result" extra. An empty result shows a message, and any
     * other result is parsed first as a confirm code and then as a gift code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            com.orhanobut.logger.Logger.d("扫码结果：" + result);
            if (TextUtils.isEmpty(result)) {
                showMessage(getString(R.string.emptyScan));
            } else {
                try {
                    // Only a CodeJson whose type is "confirm" confirms an order, with its data
                    // field as the id. Any exception in this block, from parsing or from the call,
                    // moves on to the gift parse below.
                    CodeJson confirmJson = JsonUtils.fromJson(result, CodeJson.class);
                    if (confirmJson.getType()
                            .equals("confirm")) {
                        ((OrderConfirmPresenter) presenter).confirmOrder(confirmJson.getData());
                    } else {
                        showMessage(getString(R.string.wuFaShiBie));
                    }
                } catch (Exception ex) {
                    try {
                        // The fallback treats the text as a gift code and confirms it by gift id
                        // and user id. If that parse also fails, the "cannot recognise" message is
                        // shown.
                        GiftJson giftJson = JsonUtils.fromJson(result, GiftJson.class);
                        ((OrderConfirmPresenter) presenter).confirmGiftOrder(giftJson.getGiftid(), giftJson.getUid());
                    } catch (Exception ex1) {
                        showMessage(getString(R.string.wuFaShiBie));
                    }
                }


            }
        }
    }


    /**
     * Routes the scan icon to startScan and each of the three rows to its own activity.
     */
    @OnClick({R.id.ivZxing, R.id.llShuJvQingKuang, R.id.llOrder, R.id.llComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivZxing:
                startScan();
                break;
            case R.id.llShuJvQingKuang:
                ShuJvGaiKuangActivity.start(host);
                break;
            case R.id.llOrder:
                OrderListActivity.start(host);
                break;
            case R.id.llComment:
                PingJiaActivity.start(host);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter can be null when buildPresenter found no component, so each reload outside
        // setup checks for it first. A resume reloads with true, while the two event handlers
        // below pass false.
        if (presenter != null) {
            ((OrderConfirmPresenter) presenter).loadSalesInfo(true);
        }
    }

    /**
     * Reloads the sales figures on the main thread when user info changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UpdateUserInfoEvent event) {
        if (presenter != null) {
            ((OrderConfirmPresenter) presenter).loadSalesInfo(false);
        }
    }

    /**
     * Reloads the sales figures after an order-confirmed event, so the totals include the newly
     * confirmed order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHeXiaoEvent(OrderConfirmedEvent event) {
        if (presenter != null) {
            ((OrderConfirmPresenter) presenter).loadSalesInfo(false);
        }
    }

    public OrderConfirmPresenter buildPresenter() {
        // Returns null when the component or its app component is missing, leaving presenter null
        // for the checks above.
        if (component != null && component.getAppComponent() != null) {
            return new OrderConfirmPresenter(new SalesRepository(component.getAppComponent()
                    .repositoryManager()), this, errorHandler, component.getAppComponent()
                    .appManager(), component);
        }
        return null;

    }
}
