/*
 * Tracks the app's live activities in creation order and answers package and display questions
 * from the registered Application. registerLifecycle must run first. It stores the Application and
 * hooks this shared instance into its lifecycle, after which onActivityCreated and
 * onActivityDestroyed keep the list that getTopActivity and getPreviousActivity read. The package,
 * version and metric methods all dereference the stored Application.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The running app: its Application (set by registerLifecycle), the started activities in order,
 * package facts and screen metrics.
 */
public class AppInfo implements Application.ActivityLifecycleCallbacks {
    private static final AppInfo instance = new AppInfo();
    private Application application;
    private final List<Activity> activities = new ArrayList<>();

    public static AppInfo getInstance() {
        return instance;
    }

    public void registerLifecycle(Application application) {
        // A repeat call with the same Application returns early, so activities are not recorded
        // twice. A different Application starts with an empty list.
        if (this.application == application) {
            return;
        }
        this.application = application;
        activities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The Application, or null before registerLifecycle ran. */
    public Context getContext() {
        return application;
    }

    public Activity getTopActivity() {
        // Gives the most recently created activity still alive, not necessarily the one in front.
        // If A and then B are created and B is destroyed, this gives A and getPreviousActivity
        // gives null.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getPreviousActivity() {
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    public int getActivityCount() {
        return activities.size();
    }

    public String getPackageName() {
        return application.getPackageName();
    }

    /**
     * Null when the package manager does not know the name; the version getters turn that into ""
     * and "0".
     */
    private PackageInfo packageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public String getAppLabel() {
        return String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
    }

    public float dpToPx(float dp) {
        // Multiplies by the screen density: 16 dp at density 2.0 gives 32 px.
        return dp * application.getResources().getDisplayMetrics().density;
    }

    public int getScreenWidth() {
        return application.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return application.getResources().getDisplayMetrics().heightPixels;
    }

    public int getStatusBarHeight() {
        // Looks up the system's status bar dimension by name and gives 0 when the platform has
        // none.
        int id = application.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? application.getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Only creation and destruction change the list.
     */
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
