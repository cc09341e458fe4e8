/*
 * Tracks live activities through lifecycle callbacks registered in the constructor and uses the
 * most recent one to start, replace or finish screens. An activity moves to the end of the list
 * whenever it is created or resumed and leaves it when destroyed; getActivity reads that end.
 * Methods touching the list share the instance lock; navigate and replace take it only through
 * getActivity.
 */
package com.selrovex.xiche.framework.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 界面导航, 通过ActivityLifecycleCallbacks记录存活的Activity
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    /** Live activities; the last one is the one most recently created or resumed. */
    private final List<Activity> activities = new LinkedList<>();

    public AppManager(Application application) {
        this.application = application;
        // Activities created before this runs are picked up only when they next resume.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 当前界面, 没有时为null
     */
    public synchronized Activity getActivity() {
        // The last entry is the latest created or resumed activity not yet destroyed; it may be
        // finishing.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 打开界面, 没有可用界面时从Application以新任务打开
     */
    public void navigate(Class<?> activityClass) {
        Activity current = getActivity();
        // A missing or finishing activity is not used to start from; the Application starts it
        // instead, which needs FLAG_ACTIVITY_NEW_TASK outside an activity.
        if (current == null || current.isFinishing()) {
            Intent intent = new Intent(application, activityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            current.startActivity(new Intent(current, activityClass));
        }
    }

    /**
     * 打开界面并关闭当前界面
     */
    public void replace(Class<?> activityClass) {
        Activity current = getActivity();
        // The current activity is read before navigating, so the old screen is the one finished.
        navigate(activityClass);
        if (current != null) {
            current.finish();
        }
    }

    /**
     * 关闭该类的所有界面
     */
    public synchronized void killActivity(Class<?> activityClass) {
        // Loops over a copy; finish only schedules destruction, and the entry leaves the list
        // later in onActivityDestroyed. Only the exact class matches, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有界面
     */
    public synchronized void killAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Creation counts as resumption, so a new activity is current at once.
        onActivityResumed(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // Remove then add moves a tracked activity to the end without a duplicate.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
