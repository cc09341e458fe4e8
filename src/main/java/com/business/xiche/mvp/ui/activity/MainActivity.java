/*
 * Main screen that hosts MainFragment, sets up bars through BarHelper and listens for three map
 * status broadcasts. initView builds an IntentFilter, registers the inner MapReceiver and keeps it
 * in mapReceiver; onDestroy unregisters it. The receiver shows a short toast for the two error
 * actions and ignores the success action. There is no presenter.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.BarHelper;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.MainFragment;

public class MainActivity extends MvpActivity {

    /**
     * Set in initView and read in onDestroy; it stays null if initView never ran, which the
     * unregister guard allows for.
     */
    private MapReceiver mapReceiver;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutId(Bundle saveInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected int getContainerId() {
        return R.id.flContentMain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarHelper.with(this).setup();
        // The filter admits exactly these three action strings, and onReceive compares against the
        // same literals with equals, so both places must change together.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("permission check ok");
        intentFilter.addAction("permission check error");
        intentFilter.addAction("network error");
        mapReceiver = new MapReceiver();
        // From API 33 (TIRAMISU) registration passes RECEIVER_NOT_EXPORTED, so only this app or
        // the system can deliver to the receiver. That flag constant does not exist on older
        // releases, which use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mapReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mapReceiver, intentFilter);
        }
    }


    public BasePresenter createPresenter() {
        return null;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getNavigationType() {
        return 2;
    }

    @Override
    protected Fragment getCurrentFragment() {
        return MainFragment.newInstance();
    }

    /**
     * Inner non-static class, so its toasts can reach the outer activity's inherited activity and
     * app fields.
     */
    public class MapReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            com.orhanobut.logger.Logger.d("action: " + action);
            // The ok action reaches an empty branch, so success shows nothing. Only the two error
            // actions produce toasts.
            if (action.equals("permission check error")) {
                // The error code comes from the int extra error_code; if the sender left it out,
                // getIntExtra yields 0.
                Toast.makeText(activity, "百度地图初始化失败：key 验证出错! " +
                        "错误码 :" + intent.getIntExtra("error_code", 0) + " ;" +
                        " 请在 AndroidManifest.xml 文件中检查 key 设置", Toast.LENGTH_SHORT).show();
            } else if (action.equals("permission check ok")) {

            } else if (action.equals("network error")) {
                // This toast uses app, while the key-error toast above uses the activity.
                Toast.makeText(app, "百度地图初始化失败：网络出错" +
                        "", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Unregisters the MapReceiver registered in initView.
     */
    @Override
    protected void onDestroy() {
        // Skips unregistering when no receiver was created, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        if (mapReceiver != null) {
            unregisterReceiver(mapReceiver);
        }
        // The base cleanup runs only after the receiver is removed.
        super.onDestroy();
    }
}
