package com.android.baseproject.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.baseproject.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment base: a view for presenters and models whose requests end with the fragment's
 * lifecycle.
 */
public abstract class BaseFragment extends Fragment
    implements IView, LifecycleProvider<FragmentEvent> {

  private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

  @Override @CallSuper public void onAttach(Context context) {
    super.onAttach(context);
    lifecycleSubject.onNext(FragmentEvent.ATTACH);
  }

  @Override @CallSuper public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE);
  }

  @Override @CallSuper
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
  }

  @Override @CallSuper public void onStart() {
    super.onStart();
    lifecycleSubject.onNext(FragmentEvent.START);
  }

  @Override @CallSuper public void onResume() {
    super.onResume();
    lifecycleSubject.onNext(FragmentEvent.RESUME);
  }

  /**
   * Closing events are emitted before super, so bound streams stop first.
   */
  @Override @CallSuper public void onPause() {
    lifecycleSubject.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }

  @Override @CallSuper public void onStop() {
    lifecycleSubject.onNext(FragmentEvent.STOP);
    super.onStop();
  }

  @Override @CallSuper public void onDestroyView() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }

  @Override @CallSuper public void onDestroy() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY);
    super.onDestroy();
  }

  @Override @CallSuper public void onDetach() {
    lifecycleSubject.onNext(FragmentEvent.DETACH);
    super.onDetach();
  }

  @Override @CheckResult @NonNull public final Observable<FragmentEvent> lifecycle() {
    return lifecycleSubject.hide();
  }

  @Override @CheckResult @NonNull
  public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @Override @CheckResult @NonNull public final <T> LifecycleTransformer<T> bindToLifecycle() {
    return RxLifecycleAndroid.bindFragment(lifecycleSubject);
  }

  @Override public LifecycleTransformer bindLifecycle() {
    return this.bindToLifecycle();
  }

  @Override public LifecycleTransformer bindToUntilEvent(@NonNull FragmentEvent event) {
    return this.bindUntilEvent(event);
  }

  /**
   * A fragment has no activity events of its own; each maps to the fragment event of the same
   * name (CREATE, START, RESUME, PAUSE, STOP, DESTROY).
   */
  @Override public LifecycleTransformer bindToUntilEvent(@NonNull ActivityEvent event) {
    return this.bindUntilEvent(FragmentEvent.valueOf(event.name()));
  }
}
