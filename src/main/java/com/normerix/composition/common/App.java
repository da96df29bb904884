/*
 * Application subclass that stores itself in a static field for getInstance() and keeps a live
 * list of every Activity, adding each on create and removing it on destroy through lifecycle
 * callbacks. exit() uses that list to finish each open Activity and then kills the process.
 * initThirdSdk() is separate from onCreate, so the utilcode Utils library is only set up when
 * something calls it.
 */
package com.normerix.composition.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /**
     * Public, mutable static string that starts as "official".
     */
    public static String viterbi_app_channel = "official";
    /**
     * Null until onCreate runs, so getInstance() returns null before that point.
     */
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered, so the instance is available to any Activity
        // created afterwards.
        instance = this;
        // Kept so that exit() can finish every open screen.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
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
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    /**
     * Starts the third-party SDK the app uses; called only once the user has agreed to the privacy
     * policy.
     */
    public void initThirdSdk() {
        Utils.init(this);
    }

    public void exit() {
        // Iterates over a copy, so removals made by onActivityDestroyed cannot change the list in
        // the middle of the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Kills the process right after asking each screen to finish, without waiting for those
        // finishes to complete.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
