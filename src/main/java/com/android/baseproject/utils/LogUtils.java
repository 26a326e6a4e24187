package com.android.baseproject.utils;

import android.util.Log;

/**
 * Logging through android.util.Log, one method per level the app uses.
 */
public class LogUtils {

  public static void d(String tag, String msg) {
    Log.d(tag, String.valueOf(msg));
  }

  public static void i(String tag, String msg) {
    Log.i(tag, String.valueOf(msg));
  }

  public static void w(String tag, String msg, Throwable tr) {
    Log.w(tag, String.valueOf(msg), tr);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, String.valueOf(msg));
  }
}
