package com.android.baseproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.baseproject.BaseProject;

/**
 * Values in a shared preferences file of the application, read by the type of the default.
 */
public class SpUtils {

  private static final String FILE_NAME = "sp_data";

  /**
   * The stored value of key, of the default's type (String, Integer, Boolean, Float or Long), or
   * the default when the key is not set or the type is another.
   */
  public static Object get(String key, Object defaultValue) {
    SharedPreferences sp =
        BaseProject.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    if (!sp.contains(key)) {
      return defaultValue;
    }
    if (defaultValue instanceof String) {
      return sp.getString(key, (String) defaultValue);
    } else if (defaultValue instanceof Integer) {
      return sp.getInt(key, (Integer) defaultValue);
    } else if (defaultValue instanceof Boolean) {
      return sp.getBoolean(key, (Boolean) defaultValue);
    } else if (defaultValue instanceof Float) {
      return sp.getFloat(key, (Float) defaultValue);
    } else if (defaultValue instanceof Long) {
      return sp.getLong(key, (Long) defaultValue);
    }
    return defaultValue;
  }
}
