/*
 * Keeps one process-wide list of activities so they can all be finished together. push and remove
 * ignore null, and finishAll finishes every activity in the list and then empties it. The list is
 * a plain ArrayList; locking exists only around creating the singleton.
 */
package com.ixvevel.chuji.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 堆栈队列  管理多个activity
 * */
public class ActivityStack {

    private static ActivityStack instance;
    private List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance(){
        if (null == instance){
            synchronized (ActivityStack.class){
                if (null == instance){
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity){
        if (null != activity){
            activities.add(activity);
        }
    }

    public void finishAll(){
        for (Activity activity : activities) {
            activity.finish();
        }
        // The list is cleared after the loop rather than inside it, because removing entries
        // during the for-each would throw ConcurrentModificationException.
        activities.clear();
    }

    public void remove(Activity activity){
        if (null != activity){
            activities.remove(activity);
        }
    }


}
