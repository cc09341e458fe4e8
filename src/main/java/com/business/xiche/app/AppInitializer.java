/*
 * Runs third-party setup once from App.onCreate: crash reporting, leak watching, screen-size
 * layout scaling and logging.
 */
package com.business.xiche.app;

import com.selrovex.xiche.framework.base.component.BaseApplication;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.AndroidLogAdapter;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class AppInitializer {
    /**
     * 初始化 Bugly、LeakCanary、AutoLayout 和日志
     */
    public static void init(final BaseApplication application) {

        //bugly
        Bugly.init(application, "YOUR_BUGLY_APP_ID", false);

        //leakcanary
        application.getAppComponent().extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);

        //autolayout
        AutoLayoutConifg.getInstance().useDeviceSize();

        //logger
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Accepts every priority and tag, so nothing is filtered out.
                return true;
            }
        });

    }
}
