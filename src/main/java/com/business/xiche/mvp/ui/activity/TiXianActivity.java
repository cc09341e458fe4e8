/*
 * Hosts TiXianFragment and adds a link to the record screen. The TextView tvTiXianJiLv is made
 * visible, and tapping it opens TiXianMingXiActivity. TiXianActivity_ViewBinding fills that field,
 * so binding must finish before initView reads it without a null check. The title is tiXian, there
 * is no presenter, and the navigation type is 2.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.TiXianFragment;

public class TiXianActivity extends MvpActivity {
    public static void start(Activity activity){
        Intent intent = new Intent(activity,TiXianActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ti_xian;
    }
    /**
     * Package-private so the binding class in this package can assign it directly.
     */
    @BindView(R.id.tvTiXianJiLv)
    TextView tvTiXianJiLv;
    @Override
    public void initView(Bundle savedInstanceState) {
        // Visibility is forced on here, whatever the layout sets.
        tvTiXianJiLv.setVisibility(View.VISIBLE);
        tvTiXianJiLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the inherited activity field as the start context.
                TiXianMingXiActivity.start(activity);
            }
        });

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentTiXian;
    }

    @Override
    protected int getTitleRes() {
        return R.string.tiXian;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        return TiXianFragment.newInstance();
    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getNavigationType() {
        return 2;
    }
}
