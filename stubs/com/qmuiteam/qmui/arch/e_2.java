/*
 * Stand-in for QMUI arch's activity manager (com.qmuiteam.qmui.arch.e_2), which no registry
 * serves: d(app) starts keeping the stack of live activities.
 */
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements Application.ActivityLifecycleCallbacks {
    private static final List<Activity> activities = new ArrayList<>();

    public static void d(Application application) {
        application.registerActivityLifecycleCallbacks(new e_2());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
