/*
 * Looks up thirteen views of MainActivity by resource id and stores them in its fields, then sets
 * those fields back to null on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any root view it is given. Each binding object serves
 * one activity instance and can be unbound only once; a second unbind throws.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ralvomex.enterprise.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, and a null value marks the binding
   * as already cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted field name appears in that error message, so keep it in step with the field.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mStvNews = Utils.findRequiredViewAsType(source, R.id.stv_news, "field 'mStvNews'", SuperTextView.class);
    target.mStvSetting = Utils.findRequiredViewAsType(source, R.id.stv_setting, "field 'mStvSetting'", SuperTextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIlEmployeeManagement = Utils.findRequiredViewAsType(source, R.id.ll_employee_management, "field 'mIlEmployeeManagement'", LinearLayout.class);
    target.mIlDistributionShop = Utils.findRequiredViewAsType(source, R.id.ll_distribution_shop, "field 'mIlDistributionShop'", LinearLayout.class);
    target.mIlAgentManagement = Utils.findRequiredViewAsType(source, R.id.ll_agent_management, "field 'mIlAgentManagement'", LinearLayout.class);
    target.mIlUserEntry = Utils.findRequiredViewAsType(source, R.id.ll_user_entry, "field 'mIlUserEntry'", LinearLayout.class);
    target.mRvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'mRvMenus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and clears the field before touching any view, so a second call sees null
    // and throws instead of running the clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the thirteen views, so a view
    // field read after unbind is null.
    target.mTvUserName = null;
    target.mTvLevel = null;
    target.mTvRoleName = null;
    target.mTvMoney = null;
    target.mStvNews = null;
    target.mStvSetting = null;
    target.mIvUserAvatar = null;
    target.mTvShopName = null;
    target.mIlEmployeeManagement = null;
    target.mIlDistributionShop = null;
    target.mIlAgentManagement = null;
    target.mIlUserEntry = null;
    target.mRvMenus = null;
  }
}
