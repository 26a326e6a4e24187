package com.android.baseproject.base;

import com.android.baseproject.mvp.IModel;
import com.android.baseproject.mvp.IView;

import java.util.HashMap;

/**
 * Presenter base: holds the attached view between attachView and detachView, and names the
 * models a presenter works with.
 */
public abstract class BasePresenter<V extends IView> {

  private V mView;

  /**
   * Called by BaseActivity once the layout is bound.
   */
  public void attachView(V view) {
    mView = view;
  }

  /**
   * Called by BaseActivity on destroy; afterwards getIView() returns null, so callbacks that
   * arrive late must check it.
   */
  public void detachView() {
    mView = null;
  }

  /**
   * The attached view, or null before attachView and after detachView.
   */
  public V getIView() {
    return mView;
  }

  /**
   * The models this presenter uses, keyed by name; usually loadModelMap(new SomeModel()).
   */
  public abstract HashMap<String, IModel> getModelMap();

  /**
   * Puts the given models into a map under the names getModelMap's callers look up.
   */
  public abstract HashMap<String, IModel> loadModelMap(IModel... models);
}
