package com.business.xiche.mvp.ui.activity;

import android.os.Bundle;

import com.selrovex.xiche.framework.base.activity.BaseActivity;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.LauncherContract;
import com.business.xiche.mvp.model.repository.LocalUserRepository;
import com.business.xiche.mvp.presenter.StartupPresenter;

/**
 * Entry screen with no toolbar. It only builds a StartupPresenter and asks it to route.
 */
public class LauncherActivity extends BaseActivity implements LauncherContract.LauncherView {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_launcher;
    }


    /**
     * The cast expects presenter to be the StartupPresenter that createPresenter builds; any other
     * type throws ClassCastException.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        ((StartupPresenter) presenter).route();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }


    public StartupPresenter createPresenter() {
        // Repository and presenter take the API service and schedulers from the app component, and
        // each call builds a new pair.
        LocalUserRepository localUserRepository = new LocalUserRepository(appContext.getAppComponent().getApiService());
        return new StartupPresenter(localUserRepository,this,rxManager,appContext.getAppComponent().getSchedulers(),appContext);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getPageType() {
        return 2;
    }

}
