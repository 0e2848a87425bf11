/*
 * Keeps one process-wide list of open activities so screens can be finished one at a time, by
 * class, or all at once. getInstance creates the single holder on its first call, and every other
 * method works on that one list. Activities enter the list only through addActivity.
 * finishActivity removes an activity and finishes it, removeActivityByList only removes it, and
 * finishAllActivity finishes everything and then empties the list. Every removal goes through
 * iteratorDelete, which matches entries by reference.
 */
package com.dranevo.env.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity管理工具
 * <p/>
 */
public class ActivityManagerUtils {

    private static ActivityManagerUtils mActivityManagerUtils;

    /**
     * getActivityList hands out this list itself, so any change a caller makes to it also changes
     * what this class tracks.
     */
    private List<Activity> activities;

    private ActivityManagerUtils() {
        activities = new ArrayList<>();
    }

    public static ActivityManagerUtils getInstance() {
        if (mActivityManagerUtils == null) {
            mActivityManagerUtils = new ActivityManagerUtils();
        }
        return mActivityManagerUtils;
    }

    /**
     * 添加Activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 结束指定的Activity
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            iteratorDelete(activities.iterator(), activity);
            activity.finish();
        }
    }

    /**
     * 从list中移除但在不finsh
     *
     * @param activity
     */
    public void removeActivityByList(Activity activity) {
        if (activity != null) {
            iteratorDelete(activities.iterator(), activity);
        }
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivity() {
        // Null entries are skipped, and the list is cleared only after every remaining entry has
        // been finished.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public List<Activity> getActivityList() {
        return activities;
    }

    /**
     * 结束指定类名的Activity
     *
     * @param cls
     */
    public void finishActivityclass(Class<?> cls) {
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity.getClass().equals(cls)) {
                    iteratorDelete(activities.iterator(), activity);
                    finishActivity(activity);
                    // The loop must stop here because the list was just changed under this
                    // for-each loop, and taking another step would walk a modified list; as a
                    // result, only the first activity of that class is finished.
                    break;
                }
            }
        }
    }

    /**
     * Removes every entry identical (==) to the given activity, so an activity that was added
     * twice is dropped both times; equals is not used.
     */
    private void iteratorDelete(Iterator<Activity> it, Activity delDctivity) {
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity == delDctivity) {
                it.remove();
            }

        }
    }
}
