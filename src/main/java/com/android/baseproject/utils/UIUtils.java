package com.android.baseproject.utils;

import android.util.DisplayMetrics;

import com.android.baseproject.BaseProject;

/**
 * Size conversions with the application's display metrics. The lay* methods take sizes from the
 * design draft, DESIGN_WIDTH x DESIGN_HEIGHT px (360 x 640 dp at 2x), and scale them to the
 * screen.
 */
public class UIUtils {

  public static final int DESIGN_WIDTH = 720;
  public static final int DESIGN_HEIGHT = 1280;

  private static DisplayMetrics metrics() {
    return BaseProject.getApplication().getResources().getDisplayMetrics();
  }

  /**
   * dp to px, rounded.
   */
  public static int dp2px(float dp) {
    return (int) (dp * metrics().density + 0.5f);
  }

  /**
   * A horizontal design size to px: the same share of the screen's width.
   */
  public static int layX2dp(int designX) {
    return (int) (designX * (float) metrics().widthPixels / DESIGN_WIDTH + 0.5f);
  }

  /**
   * A vertical design size to px: the same share of the screen's height.
   */
  public static int layY2dp(int designY) {
    return (int) (designY * (float) metrics().heightPixels / DESIGN_HEIGHT + 0.5f);
  }

  /**
   * A horizontal design size to sp, for TextView.setTextSize.
   */
  public static float layX2sp(int designX) {
    return layX2dp(designX) / metrics().scaledDensity;
  }
}
