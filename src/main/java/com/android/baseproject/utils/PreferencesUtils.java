package com.android.baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in one shared preferences file.
 */
public class PreferencesUtils {

  public static final String PREFERENCE_NAME = "base_preferences";

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
  }

  /**
   * A null value removes the key.
   */
  public static void putString(Context context, String key, String value) {
    prefs(context).edit().putString(key, value).apply();
  }

  /**
   * Null when the key is not set.
   */
  public static String getString(Context context, String key) {
    return prefs(context).getString(key, null);
  }

  public static void putBoolean(Context context, String key, boolean value) {
    prefs(context).edit().putBoolean(key, value).apply();
  }

  public static boolean getBoolean(Context context, String key, boolean defaultValue) {
    return prefs(context).getBoolean(key, defaultValue);
  }
}
