package com.android.baseproject.utils;

import android.content.Context;

import java.io.File;

/**
 * App storage set-up.
 */
public class FileUtils {

  /**
   * Makes sure the app's directory on external storage exists (before API 23 no runtime
   * permission is needed for it).
   */
  public static void init(Context context) {
    File dir = context.getExternalFilesDir(null);
    if (dir != null && !dir.exists()) {
      dir.mkdirs();
    }
  }
}
