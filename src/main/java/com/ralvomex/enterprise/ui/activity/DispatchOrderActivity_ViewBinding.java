/*
 * Binds DispatchOrderActivity's list, confirm button, two radio buttons and their group to its
 * fields by resource ID, and nulls them on unbind. The one-argument constructor searches the
 * activity's decor view, the other any root it is given. mToolbar is not bound here; the activity
 * assigns it itself in getHeadView.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class DispatchOrderActivity_ViewBinding implements Unbinder {
  private DispatchOrderActivity target;

  @UiThread
  public DispatchOrderActivity_ViewBinding(DispatchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchOrderActivity_ViewBinding(DispatchOrderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mRBDesigner = Utils.findRequiredViewAsType(source, R.id.rb_designer, "field 'mRBDesigner'", RadioButton.class);
    target.mRBshop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'mRBshop'", RadioButton.class);
    target.mRGPMenu = Utils.findRequiredViewAsType(source, R.id.rgp_menu, "field 'mRGPMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchOrderActivity target = this.target;
    // A binding can be unbound only once; the target is dropped before the fields, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnConfirm = null;
    target.mRBDesigner = null;
    target.mRBshop = null;
    target.mRGPMenu = null;
  }
}
