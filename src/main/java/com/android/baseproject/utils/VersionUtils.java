package com.android.baseproject.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.baseproject.BaseProject;

/**
 * The installed app's package name and version code.
 */
public class VersionUtils {

  public static String getPackageName() {
    return BaseProject.getApplication().getPackageName();
  }

  /**
   * 0 when the package can't be read.
   */
  public static int getVersionCode() {
    Context context = BaseProject.getApplication();
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }
}
