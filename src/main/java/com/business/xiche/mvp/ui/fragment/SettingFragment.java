/*
 * Settings screen that shows the app version and handles six clickable rows. They log out through
 * LogoutPresenter, open two web pages, open the password reset activity, run a Bugly upgrade
 * check, and clear the app's cache directory. Cache clearing hands the recursive delete to
 * RxUtils.execute, with callbacks that show and hide the loading indicator and report success.
 * Errors go to errorHandler.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.utils.AppUtils;
import com.selrovex.xiche.framework.utils.RxUtils;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.LogoutContract;
import com.business.xiche.mvp.model.repository.LogoutRepository;
import com.business.xiche.mvp.presenter.LogoutPresenter;
import com.business.xiche.mvp.ui.activity.ResetPWDActivity;
import com.business.xiche.mvp.ui.webview.WebViewActivityFix;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.beta.Beta;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment implements LogoutContract.LogoutView {


  @BindView(R.id.llUpdatePwd)
  LinearLayout llUpdatePwd;
  @BindView(R.id.llClearCache)
  LinearLayout llClearCache;
  @BindView(R.id.llAbout)
  LinearLayout llAbout;
  @BindView(R.id.btnExitLogin)
  Button btnExitLogin;
  @BindView(R.id.tvVersion)
  TextView tvVersion;
  @BindView(R.id.llCheckVersion)
  LinearLayout llCheckVersion;
  @BindView(R.id.llFuWuXieYi)
  LinearLayout llFuWuXieYi;


  /**
   * Recurses into subdirectories and deletes only regular files, logging each path and whether its
   * delete succeeded. Directories themselves, including the root passed in, are left in place.
   */
  private void clearDirectory(File file) {

    File[] files = file.listFiles();
    for (File f : files) {
      if (f.isDirectory()) {
        clearDirectory(f);
      } else {
        boolean delete = f.delete();
        Logger.i("删除缓存文件：" + f.getAbsolutePath() + " , 是否删除成功：" + delete);
      }
    }

  }
  public static SettingFragment newInstance() {

    return new SettingFragment();
  }

  @Override
  public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_setting;
  }

  @Override
  public Object createPresenter() {

    return buildPresenter();
  }

  @Override
  public void lazyLoad() {
    // Reads the version name from host and shows it after a fixed prefix.
    String versionName = AppUtils.getVersionName(host);
    AppUtils.getVersionCode(host);
    tvVersion.setText("当前版本：" + versionName);
  }


  @OnClick({R.id.btnExitLogin, R.id.llAbout, R.id.llUpdatePwd, R.id.llClearCache,R.id.llFuWuXieYi,R.id.llCheckVersion})
  public void onViewClicked(View view) {
    // Routes each click by view id, and the cases match the six ids bound to this method. Two of
    // them open a web page with a fixed URL and a title.
    switch (view.getId()) {
      case R.id.btnExitLogin:
        ((LogoutPresenter) presenter).logout();
        break;
      case R.id.llAbout:
        WebViewActivityFix.start(host, "http://carwash.example/protocol/about.html", getString(R.string.guanYuWoMen));
        break;
      case R.id.llUpdatePwd:
        ResetPWDActivity.start(host);
        break;
      case R.id.llClearCache://清理缓存
        clearCache();
        break;
      case R.id.llFuWuXieYi:
        WebViewActivityFix.start(host, "http://carwash.example/protocol/protocol.html", "服务条款");
        break;
      case R.id.llCheckVersion:
        Beta.checkUpgrade();
        break;
    }
  }

  private void clearCache() {
    // The cache directory comes from the app component. If it does not exist, no background work
    // starts and only the already-cleared message is shown.
    final File cacheDir = component.getAppComponent().cacheFile();
    if (cacheDir.exists()) {
      // The first consumer runs the deletion, and the Disposable consumer shows loading once the
      // work is subscribed. The Action hides loading and reports success, and errors are passed to
      // errorHandler.
      RxUtils.execute(new Consumer<Object>() {
        @Override
        public void accept(@NonNull Object o) throws Exception {
          clearDirectory(cacheDir);
        }
      }, new Consumer<Disposable>() {
        @Override
        public void accept(@NonNull Disposable disposable) throws Exception {
          showLoading();
        }
      }, new Action() {
        @Override
        public void run() throws Exception {
          hideLoading();
          showMessage(getString(R.string.clearCacheSuccess));
        }
      }, errorHandler);


    } else {
      showMessage(getString(R.string.cacheIsCleared));
    }

  }

  /**
   * createPresenter returns this object, and the LogoutPresenter cast in onViewClicked relies on
   * it. The repository and the presenter take the app component's repository manager and app
   * manager.
   */
  public LogoutPresenter buildPresenter() {
    LogoutRepository logoutRepository = new LogoutRepository(component.getAppComponent().repositoryManager());
    return new LogoutPresenter(logoutRepository, this, errorHandler,
      component.getAppComponent().appManager(), component);
  }
}
