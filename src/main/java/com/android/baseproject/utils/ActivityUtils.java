package com.android.baseproject.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first, as they add and remove themselves.
 */
public class ActivityUtils {

  private static final List<Activity> activities = new ArrayList<>();

  public static void addActivity(Activity activity) {
    if (!activities.contains(activity)) {
      activities.add(activity);
    }
  }

  public static void removeActivity(Activity activity) {
    activities.remove(activity);
  }

  /**
   * Finishes every open activity.
   */
  public static void removeAllActivity() {
    List<Activity> all = new ArrayList<>(activities);
    activities.clear();
    for (Activity activity : all) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  /**
   * Finishes the activities opened after the newest one of class cls, and that one too when
   * isIncludeSelf. Nothing is finished when no activity of cls is open.
   */
  public static void finishToActivity(Class<?> cls, boolean isIncludeSelf) {
    for (int i = activities.size() - 1; i >= 0; i--) {
      if (activities.get(i).getClass() == cls) {
        int from = isIncludeSelf ? i : i + 1;
        List<Activity> above = new ArrayList<>(activities.subList(from, activities.size()));
        for (int j = above.size() - 1; j >= 0; j--) {
          Activity activity = above.get(j);
          activities.remove(activity);
          if (!activity.isFinishing()) {
            activity.finish();
          }
        }
        return;
      }
    }
  }
}
