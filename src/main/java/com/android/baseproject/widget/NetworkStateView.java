package com.android.baseproject.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.baseproject.R;

/**
 * Covers a screen's content with its loading, empty, error or no-network view; showSuccess
 * hides it and so shows the content. The empty, error and no-network views retry on a click.
 * Starts hidden.
 */
public class NetworkStateView extends FrameLayout {

  public interface OnRefreshListener {
    void onNetworkSRefresh();
  }

  private View loadingView;
  private View emptyView;
  private View errorView;
  private View noNetworkView;
  private OnRefreshListener onRefreshListener;

  private final OnClickListener retryClick = new OnClickListener() {
    @Override public void onClick(View v) {
      if (onRefreshListener != null) {
        onRefreshListener.onNetworkSRefresh();
      }
    }
  };

  public NetworkStateView(Context context) {
    this(context, null);
  }

  public NetworkStateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NetworkStateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Clickable so touches don't reach the content underneath while a state is shown.
    setClickable(true);
    setVisibility(GONE);
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    onRefreshListener = listener;
  }

  public void showLoading() {
    if (loadingView == null) {
      loadingView = inflateState(R.layout.base_state_loading, false);
    }
    show(loadingView);
  }

  public void showEmpty() {
    if (emptyView == null) {
      emptyView = inflateState(R.layout.base_state_empty, true);
    }
    show(emptyView);
  }

  public void showError() {
    if (errorView == null) {
      errorView = inflateState(R.layout.base_state_error, true);
    }
    show(errorView);
  }

  public void showNoNetwork() {
    if (noNetworkView == null) {
      noNetworkView = inflateState(R.layout.base_state_no_network, true);
    }
    show(noNetworkView);
  }

  /**
   * Hides every state, so the content underneath shows.
   */
  public void showSuccess() {
    show(null);
    setVisibility(GONE);
  }

  private View inflateState(@LayoutRes int layoutId, boolean retry) {
    View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    if (retry) {
      view.setOnClickListener(retryClick);
    }
    addView(view);
    return view;
  }

  private void show(View state) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.setVisibility(child == state ? VISIBLE : GONE);
    }
    if (state != null) {
      setVisibility(VISIBLE);
      bringToFront();
    }
  }
}
