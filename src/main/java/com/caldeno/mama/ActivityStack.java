/*
 * One static instance keeps a list, and every method that touches the list locks the same monitor.
 * finishActivity and finishAll take activities off the list before they finish them. exitApp only
 * calls finishAll.
 */
package com.caldeno.mama;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities, oldest first. BaseActivity adds each one on create and removes it on
 * destroy.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        // A no-op for an activity not in the list, such as one already taken off by finishActivity
        // or finishAll.
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of the class and takes it off the stack.
     */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // An exact class match, so subclasses of cls stay open.
            if (activity.getClass() == cls) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                it.remove();
                activity.finish();
            }
        }
    }

    public synchronized void finishAll() {
        // Works on a copy, so the list is already empty while each activity is finished.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            activity.finish();
        }
    }

    /**
     * Leaves the app by finishing all its activities.
     */
    public void exitApp(Context context) {
        finishAll();
    }
}
