package com.business.xiche.jobs;

import com.business.xiche.JobTest;
import com.business.xiche.app.App;
import com.business.xiche.mvp.ui.activity.GuidActivity;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.selrovex.xiche.framework.utils.PreferenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartRoutingTest extends JobTest {

    @Test
    public void firstLaunchOpensGuideThenLoginWithoutUser() {
        LauncherActivity launcher = open(LauncherActivity.class);
        assertEquals(GuidActivity.class.getName(), waitForStarted(launcher));
        assertTrue(launcher.isFinishing());

        PreferenceUtils.putString(App.instance, "FIRST_LAUNCH", "false");
        LauncherActivity again = open(LauncherActivity.class);
        assertEquals(LoginDXActivity.class.getName(), waitForStarted(again));
    }
}
