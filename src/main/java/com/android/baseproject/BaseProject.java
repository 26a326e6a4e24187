package com.android.baseproject;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.android.baseproject.utils.FileUtils;

public class BaseProject {

  private static Context mContext;
  /**
   * A color resource id, not a color value.
   */
  @ColorRes private static int statusBarColor = R.color.white;

  /**
   * Must run before any BaseActivity is created, since its onCreate reads the stored context; a
   * null application returns early and leaves it null.
   */
  public static void init(Application application) {
    if (application == null) {
      return;
    }
    mContext = application.getApplicationContext();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      FileUtils.init(application);
    }
    BGASwipeBackHelper.init(application, null);
  }

  public static Context getApplication() {
    return mContext;
  }

  public static void setStatusBarColor(@ColorRes int statusBarColor) {
    BaseProject.statusBarColor = statusBarColor;
  }

  public static int getStatusBarColor() {
    return BaseProject.statusBarColor;
  }
}
