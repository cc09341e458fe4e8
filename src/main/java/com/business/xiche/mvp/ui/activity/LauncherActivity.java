/*
 * Entry screen that hands routing to StartupPresenter. initView asks the presenter to route. The
 * presenter is built with a LocalUserRepository and this view, and can close the screen through
 * finishActivity. It shows no fragment of its own and returns 2 from getNavigationType.
 */
package com.business.xiche.mvp.ui.activity;

import android.os.Bundle;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.LauncherContract;
import com.business.xiche.mvp.model.repository.LocalUserRepository;
import com.business.xiche.mvp.presenter.StartupPresenter;

public class LauncherActivity extends MvpActivity implements LauncherContract.LauncherView {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_launcher;
    }


    /**
     * The inherited presenter field is cast to StartupPresenter, so it must hold that type:
     * another type throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        ((StartupPresenter) presenter).route();
    }

    /**
     * Calls createPresenter, so each call returns a newly built presenter, not the one held in the
     * presenter field.
     */
    public Object getPresenter() {
        return createPresenter();
    }


    public StartupPresenter createPresenter() {
        // Repository and presenter take the repository manager and AppManager from the app component, and
        // each call builds a new pair.
        LocalUserRepository localUserRepository = new LocalUserRepository(app.getAppComponent().repositoryManager());
        return new StartupPresenter(localUserRepository,this,errorHandler,app.getAppComponent().appManager(),app);
    }

    @Override
    protected int getNavigationType() {
        return 2;
    }

    /**
     * LauncherView callback that lets the presenter end this screen with finish.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
