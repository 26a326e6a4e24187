package com.android.baseproject.mvp;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * What models need from a screen: a context and transformers that end a request with the
 * screen's lifecycle.
 */
public interface IView {

  /**
   * Ends the stream at the event matching the current one (e.g. bound after RESUME it ends at
   * PAUSE).
   */
  LifecycleTransformer bindLifecycle();

  LifecycleTransformer bindToUntilEvent(ActivityEvent event);

  LifecycleTransformer bindToUntilEvent(FragmentEvent event);

  Context getContext();
}
