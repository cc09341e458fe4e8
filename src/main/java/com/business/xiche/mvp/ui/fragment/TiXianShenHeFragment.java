/*
 * Shows a withdrawal's account and amount, passed to newInstance and displayed once lazyLoad runs;
 * the llKeFu row starts a phone call and btnSure returns to the previous screen. It uses no
 * presenter.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.PhoneUtils;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.activity.TiXianShenHeActivity;

/**
 * 提现审核
 */
public class TiXianShenHeFragment extends BaseFragment {

    @BindView(R.id.ivFillInfo)
    ImageView ivFillInfo;
    @BindView(R.id.llKeFu)
    LinearLayout llKeFu;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.llShenHeZhong)
    LinearLayout llShenHeZhong;
    @BindView(R.id.tvAlAccount)
    TextView tvAlAccount;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Set from arguments before lazyLoad uses them for display.
     */
    private String account;
    private String price;

    /**
     * Values travel through the arguments bundle under TiXianShenHeActivity's keys and are read
     * back in onArgumentsReady.
     */
    public static TiXianShenHeFragment newInstance(String account, String price) {
        TiXianShenHeFragment fragment = new TiXianShenHeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TiXianShenHeActivity.EXTRA_ACCOUNT, account);
        bundle.putString(TiXianShenHeActivity.EXTRA_PRICE, price);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onArgumentsReady(Bundle arguments) {
        super.onArgumentsReady(arguments);
        // A missing key leaves the field null.
        account = arguments.getString(TiXianShenHeActivity.EXTRA_ACCOUNT);
        price = arguments.getString(TiXianShenHeActivity.EXTRA_PRICE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ti_xian_shen_he;
    }

    @Override
    public BasePresenter createPresenter() {
        // Null presenter: this screen makes no requests.
        return null;
    }

    @Override
    public void initView(View rootView, ViewGroup viewContentContainer, Bundle savedInstanceState) {

    }

    @Override
    public void lazyLoad() {
        tvAlAccount.setText(account);
        // The amount is prefixed with the yuan sign, e.g. price "50" shows as ￥50; a null price
        // shows as ￥null.
        tvPrice.setText("￥" + price);
    }

    @OnClick({R.id.llKeFu, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llKeFu:
                // Passes a fixed number to PhoneUtils.call.
                PhoneUtils.call(host,"4000000000");
                break;
            case R.id.btnSure:
                // Returns through the host rather than finishing it directly.
                host.goBack();
                break;
        }
    }
}
