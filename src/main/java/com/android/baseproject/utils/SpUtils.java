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

  /**
   * Stores value under key by its type (String, Integer, Boolean, Float or Long); a value of
   * another type is not stored.
   */
  public static void put(String key, Object value) {
    SharedPreferences.Editor editor = BaseProject.getApplication()
        .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
    if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    }
    editor.apply();
  }
}
