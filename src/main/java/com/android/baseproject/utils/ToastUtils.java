package com.android.baseproject.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.baseproject.BaseProject;

/**
 * Toasts through the application context, so they outlive the screen that shows them. Empty
 * messages are not shown.
 */
public class ToastUtils {

  public static void setToast(String msg) {
    show(msg, Toast.LENGTH_SHORT);
  }

  public static void showShort(String msg) {
    show(msg, Toast.LENGTH_SHORT);
  }

  public static void showLong(String msg) {
    show(msg, Toast.LENGTH_LONG);
  }

  private static void show(String msg, int duration) {
    if (TextUtils.isEmpty(msg) || BaseProject.getApplication() == null) {
      return;
    }
    Toast.makeText(BaseProject.getApplication(), msg, duration).show();
  }
}
