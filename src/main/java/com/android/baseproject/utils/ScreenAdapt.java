package com.android.baseproject.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: on phones the density is set so that the screen's shorter side is
 * DESIGN_WIDTH_DP wide, so layouts written for that width fill every phone alike. Pads keep the
 * system density and use their own layouts.
 */
public class ScreenAdapt {

  /**
   * The width, in dp, that phone layouts are designed for.
   */
  public static final int DESIGN_WIDTH_DP = 360;

  /**
   * Call before setContentView. Sets the density of the activity's and the application's
   * resources; the user's font scale is kept. Works from the system metrics, so calling it again
   * gives the same result.
   */
  public static void setCustomDensity(Activity activity, Application application) {
    if (isPad(activity)) {
      return;
    }
    DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
    int shortSide = Math.min(system.widthPixels, system.heightPixels);
    if (shortSide <= 0) {
      return;
    }
    float targetDensity = (float) shortSide / DESIGN_WIDTH_DP;
    float targetScaledDensity = targetDensity * (system.scaledDensity / system.density);
    int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

    apply(activity.getResources().getDisplayMetrics(), targetDensity, targetScaledDensity,
        targetDensityDpi);
    if (application != null) {
      apply(application.getResources().getDisplayMetrics(), targetDensity, targetScaledDensity,
          targetDensityDpi);
    }
  }

  private static void apply(DisplayMetrics metrics, float density, float scaledDensity,
      int densityDpi) {
    metrics.density = density;
    metrics.scaledDensity = scaledDensity;
    metrics.densityDpi = densityDpi;
  }

  /**
   * True on large and extra-large screens. Dialogs ask before they are attached (a null context);
   * the system's configuration answers then.
   */
  public static boolean isPad(Context context) {
    Resources resources = context == null ? Resources.getSystem() : context.getResources();
    return (resources.getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
