/*
 * Lifecycle callbacks that keep a list of live activities and record the one most recently
 * resumed. Activities are added when created and removed when destroyed, so the list keeps
 * creation order. On resume the activity is stored in the static currentActivity and handed to
 * ZxSDK.setTopActivity. None of this runs until an instance is registered with the Application.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zx.sdk.ZxSDK;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final List<Activity> activities = new ArrayList<>();

    public static Activity currentActivity;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.e("MyLifecycle", "onActivityCreated");
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Log.e("MyLifecycle", "onActivityStarted");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // This field is static, so all tracker instances share it, and onActivityDestroyed does
        // not reset it.
        currentActivity = activity;
        ZxSDK.setTopActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }
}
