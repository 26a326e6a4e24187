package com.android.baseproject.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.baseproject.R;

/**
 * One screen's progress dialog: a spinner with an optional text, or a success / failure message
 * that closes itself after a delay.
 */
public class ProgressDialogUtils {

  private static final long DEFAULT_DELAY = 1500;

  private final Context context;
  private final Dialog dialog;
  private final ProgressBar progressBar;
  private final TextView textView;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable dismissRunnable = new Runnable() {
    @Override public void run() {
      dismissProgressDialog();
    }
  };

  public ProgressDialogUtils(Context context, @StyleRes int themeResId) {
    this.context = context;
    dialog = new Dialog(context, themeResId);
    dialog.setContentView(R.layout.base_progress_dialog);
    dialog.setCanceledOnTouchOutside(false);
    progressBar = (ProgressBar) dialog.findViewById(R.id.base_progress_bar);
    textView = (TextView) dialog.findViewById(R.id.base_progress_text);
  }

  /**
   * The spinner alone.
   */
  public void showProgressDialog() {
    show(true, null, -1);
  }

  public void showProgressDialogWithText(String message) {
    show(true, message, -1);
  }

  public void showProgressSuccess(String message, long delayTime) {
    show(false, message, delayTime);
  }

  public void showProgressSuccess(String message) {
    show(false, message, DEFAULT_DELAY);
  }

  public void showProgressFail(String message, long delayTime) {
    show(false, message, delayTime);
  }

  public void showProgressFail(String message) {
    show(false, message, DEFAULT_DELAY);
  }

  /**
   * Safe to call when nothing is showing.
   */
  public void dismissProgressDialog() {
    handler.removeCallbacks(dismissRunnable);
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * A delay below 0 keeps the dialog up until dismissProgressDialog.
   */
  private void show(boolean spinning, String message, long delayTime) {
    if (context instanceof Activity && ((Activity) context).isFinishing()) {
      return;
    }
    handler.removeCallbacks(dismissRunnable);
    progressBar.setVisibility(spinning ? View.VISIBLE : View.GONE);
    textView.setText(message);
    textView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    if (!dialog.isShowing()) {
      dialog.show();
    }
    if (delayTime >= 0) {
      handler.postDelayed(dismissRunnable, delayTime);
    }
  }
}
