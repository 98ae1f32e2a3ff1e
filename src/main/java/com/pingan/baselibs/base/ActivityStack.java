/*
 * BaseActivity adds each screen on create and removes it on destroy, so the list holds only
 * screens still alive, in creation order.
 */
package com.pingan.baselibs.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest open screen of that class, or null.
     */
    public Activity findActivity(Class<? extends Activity> type) {
        // Searching from the end finds the newest; the exact class check means a subclass of type
        // does not match.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == type) {
                return activities.get(i);
            }
        }
        return null;
    }
}
