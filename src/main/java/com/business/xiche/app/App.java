/*
 * Holds the application-wide instance and the logged-in user. onCreate publishes the instance,
 * runs third-party setup, registers the framework config and its services, and then subscribes to
 * EventBus. The user is cached in a static field that is loaded lazily from the user database
 * service on first access. getToken, getLoginUserId and requireLogin all read through
 * getCurrentUser. Location events from the bus replace the stored location on the main thread.
 */
package com.business.xiche.app;

import com.selrovex.xiche.framework.base.component.BaseApplication;
import com.selrovex.xiche.framework.di.ConfigModuleRegistry;
import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.R;
import com.business.xiche.app.event.GeoLocation;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.UserLoginJson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends BaseApplication {

    public static App instance;
    private GeoLocation currentLocation;
    private static UserLoginJson currentUser;


    /**
     * 设置当前登录用户信息
     */
    public void setCurrentUser(UserLoginJson user){
        // Replaces the static cache; passing null makes the next getCurrentUser query the database
        // again.
        currentUser=user;
    }
    /**
     * 登录判断
     */
    public boolean requireLogin(BaseView view) {
        if (getCurrentUser() == null) {
            view.hideLoading();
            view.showMessage(getString(R.string.notUserLoginInFO));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 当前用户
     */
    public UserLoginJson getCurrentUser() {
        // The database is queried only while the cache is null, so a null result leaves it empty
        // and later calls query again.
        if (currentUser == null) {
            currentUser = getAppComponent().repositoryManager().obtainDBService(UserDBService.class).getCurrLoginUser();
        }
        return currentUser;
    }

    public String getToken() {
        UserLoginJson user = getCurrentUser();
        if (user != null){
            return user.getToken();
        } else {
             return null;
        }
    }
    public long getLoginUserId() {
        UserLoginJson user = getCurrentUser();
        if (user != null){
            return user.getUser().getId();
        } else {
            // -1 stands for no logged-in user.
            return -1;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Published first so static callers such as the global HTTP handler can reach the
        // application.
        instance=this;

        AppInitializer.init(this);

        //mvp框架初始化
        AppFrameworkConfig appConfig = AppFrameworkConfig.getInstance(this);
        // Registers the config and then injects the API and user database services; getCurrentUser
        // relies on the latter being injected.
        ConfigModuleRegistry.register(appConfig);
        appConfig.registerComponents(this, getAppComponent().repositoryManager());

        //eventbus
        EventBus.getDefault().register(this);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GeoLocation geoLocation) {
        this.currentLocation = geoLocation;
    }


}
