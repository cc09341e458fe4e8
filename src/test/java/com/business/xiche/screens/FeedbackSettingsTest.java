/*
 * Drives the feedback and settings screens through Robolectric and checks two things: what the UI
 * reports through toasts and started intents, and what the fake server recorded in its JSON data.
 * clickToast pairs a toast reset with a click, so each assertion reads only the toast that click
 * produced. The cache check plants a nested file and clears it, then deletes the emptied
 * directories so that a second clear reports an empty cache. The logout check presets FIRST_LAUNCH
 * to "false", and with it the launcher is expected to route to the login screen.
 */
package com.business.xiche.screens;

import android.app.Activity;
import android.content.Intent;

import com.business.xiche.AppTest;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.ui.activity.FanKuiActivity;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.ResetPWDActivity;
import com.business.xiche.mvp.ui.activity.SettingActivity;
import com.business.xiche.mvp.ui.webview.WebViewActivityFix;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrovex.xiche.framework.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sending feedback, and the settings screen: version, cache, links, password and logout. */
public class FeedbackSettingsTest extends AppTest {

    /**
     * Resets the recorded toasts and lets queued work settle before clicking, so the toast
     * returned belongs to this click rather than to opening the screen.
     */
    private String clickToast(Activity activity, int id) {
        ShadowToast.reset();
        idle();
        click(activity, id);
        return waitForToast();
    }

    @Test
    public void feedbackChecksFieldsAndIsStored() {
        // Required fields are checked in turn, each with its own toast: the title first, then the
        // content. The commit succeeds only when both are filled.
        logIn();
        FanKuiActivity fanKui = open(FanKuiActivity.class);
        assertEquals("请输入标题", clickToast(fanKui, R.id.btnCommit));
        type(fanKui, R.id.etTitle, "建议");
        assertEquals("请输入反馈内容", clickToast(fanKui, R.id.btnCommit));
        type(fanKui, R.id.etContent, "希望增加夜间服务");
        assertEquals("反馈提交成功", clickToast(fanKui, R.id.btnCommit));
        // Waiting for the screen to finish gives the request time to reach the fake server before
        // its data is read.
        waitFor(fanKui::isFinishing);
        JsonArray feedback = server.data().getAsJsonArray("feedback");
        // Exactly one stored entry shows that the two rejected clicks sent nothing.
        assertEquals(1, feedback.size());
        JsonObject sent = feedback.get(0).getAsJsonObject();
        assertEquals("建议", sent.get("title").getAsString());
        assertEquals("希望增加夜间服务", sent.get("content").getAsString());
    }

    @Test
    public void settingsVersionCacheLinksAndUpdate() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("当前版本：1.0", text(setting, R.id.tvVersion));

        // Files are planted under the app's cache directory so that clearing has something to
        // remove.
        File cache = App.instance.getAppComponent().cacheFile();
        File nested = new File(cache, "Glide/a.0");
        // Both mkdirs and createNewFile return false when the path already exists, so this also
        // asserts that the cache starts without this file.
        assertTrue(nested.getParentFile().mkdirs() && nested.createNewFile());
        assertEquals("清除缓存成功", clickToast(setting, R.id.llClearCache));
        assertFalse(nested.exists());
        // Clearing removes the file but keeps its directory.
        assertTrue(nested.getParentFile().exists());
        // With the leftover directory and the cache root deleted by hand, no cache directory
        // remains, so the next clear takes the no-cache branch.
        assertTrue(nested.getParentFile().delete() && cache.delete());
        assertEquals("暂无缓存", clickToast(setting, R.id.llClearCache));

        // About and terms open the same web-view screen and differ only in the URL and title
        // extras.
        click(setting, R.id.llAbout);
        Intent about = nextIntent(setting);
        assertEquals(WebViewActivityFix.class.getName(), about.getComponent().getClassName());
        assertEquals("http://carwash.example/protocol/about.html", about.getStringExtra(WebViewActivityFix.EXTRA_URL));
        assertEquals("关于我们", about.getStringExtra(WebViewActivityFix.EXTRA_TITLE));
        click(setting, R.id.llFuWuXieYi);
        Intent protocol = nextIntent(setting);
        assertEquals("http://carwash.example/protocol/protocol.html", protocol.getStringExtra(WebViewActivityFix.EXTRA_URL));
        assertEquals("服务条款", protocol.getStringExtra(WebViewActivityFix.EXTRA_TITLE));
        // The password entry is checked only by the class name of the screen it starts.
        click(setting, R.id.llUpdatePwd);
        assertEquals(ResetPWDActivity.class.getName(), waitForStarted(setting));
    }

    @Test
    public void logoutRemovesUserClosesMainAndRoutesToLogin() {
        logIn();
        // The preference is set before any screen opens, so the launcher opened after logout reads
        // it.
        PreferenceUtils.putString(App.instance, "FIRST_LAUNCH", "false");
        MainActivity main = open(MainActivity.class);
        SettingActivity setting = open(SettingActivity.class);
        // Logging out must start the launcher, finish both the settings screen and the main screen
        // opened beneath it, and clear the current user.
        click(setting, R.id.btnExitLogin);
        assertEquals(LauncherActivity.class.getName(), waitForStarted(setting));
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertNull(App.instance.getCurrentUser());
        // A fresh launcher with no user sends the user on to the login screen.
        LauncherActivity launcher = open(LauncherActivity.class);
        assertEquals(LoginDXActivity.class.getName(), waitForStarted(launcher));
    }
}
