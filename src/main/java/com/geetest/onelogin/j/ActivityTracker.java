/*
 * Tracks which activities the app has created and whether the app is in the foreground, through
 * one lifecycle callback registered on the Application. register builds the activity list and
 * installs the callback once. Each created activity is pushed to the front of the list, which is
 * capped at a fixed size, and each destroyed activity is removed from it. getTopAliveActivity
 * scans that list from newest to oldest. unregister detaches the callback and drops the list and
 * the singleton, so register must be called again before tracking resumes.
 */
package com.geetest.onelogin.j;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.geetest.onelogin.network.DebugLogger;

import java.util.LinkedList;

public class ActivityTracker {

    /**
     * Cap on the tracked list; when a 101st activity is created, the oldest entry at the tail is
     * dropped.
     */
    private static final int MAX_ACTIVITIES = 100;

    /**
     * Volatile so that threads passing the unlocked null check in getInstance see a fully
     * constructed tracker.
     */
    private static volatile ActivityTracker instance;

    /**
     * Stays null until register runs and is set back to null by unregister; the newest activity is
     * at index 0.
     */
    private LinkedList<Activity> activities = null;

    private boolean foreground;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating a tracker.
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when tracking is off, the list is empty or every tracked activity is finishing;
     * for example, with [A finishing, B alive], index 0 is skipped and B is returned.
     */
    public Activity getTopAliveActivity() {
        if (activities == null || activities.size() <= 0) {
            return null;
        }
        int index = 0;
        Activity topActivity;
        // Newest activities are at the front; return the first one that is not finishing
        do {
            topActivity = activities.get(index);
            DebugLogger.debug("getTopAliveActivity index=" + index +
                    ", size=" + activities.size() + ", activity=" + topActivity);
            if (!topActivity.isFinishing()) {
                return topActivity;
            }
            index++;
        } while (topActivity.isFinishing() && index < activities.size());
        return null;
    }

    public void register(Application application) {
        if (application == null) {
            return;
        }
        if (activities == null) {
            activities = new LinkedList<>();
        }
        // Creating the callback only once keeps repeated register calls from registering it twice.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                // Number of started activities minus stopped ones; it drops to zero when nothing
                // is visible.
                private int activityCount = 0;

                // Records whether the most recent stop came from a configuration change such as a
                // rotation.
                private boolean changingConfigurations = false;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    if (activities != null) {
                        activities.addFirst(activity);
                        if (activities.size() > MAX_ACTIVITIES) {
                            activities.removeLast();
                        }
                    }
                    DebugLogger.log("onActivityCreated activity=" + activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    activityCount++;
                    // Only the first start after a real stop marks the app foreground; after a
                    // rotation, foreground was never cleared.
                    if (activityCount == 1 && !changingConfigurations) {
                        foreground = true;
                    }
                    DebugLogger.log("onActivityStarted activity=" + activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    DebugLogger.log("onActivityResumed activity=" + activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    DebugLogger.log("onActivityPaused activity=" + activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Read before the count drops, so a rotation that briefly takes the count to
                    // zero leaves foreground true.
                    changingConfigurations = activity.isChangingConfigurations();
                    activityCount--;
                    if (activityCount == 0 && !changingConfigurations) {
                        foreground = false;
                    }
                    DebugLogger.log("onActivityStopped activity=" + activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activities != null) {
                        // Does nothing if the activity was already evicted by the size cap.
                        activities.remove(activity);
                    }
                    DebugLogger.log("onActivityDestroyed activity=" + activity);
                }
            };
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public void unregister(Application application) {
        if (application == null) {
            return;
        }
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        activities = null;
        // Clearing the singleton makes the next getInstance return a new tracker with no list and
        // no callback.
        instance = null;
    }
}
