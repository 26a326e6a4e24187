/*
 * Finds five required views by ID, in either the activity's decor view or a given root view, and
 * assigns them to the activity's fields; unbind sets those fields back to null.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiptManagementActivity_ViewBinding implements Unbinder {
    private ReceiptManagementActivity target;

    @UiThread
    public ReceiptManagementActivity_ViewBinding(ReceiptManagementActivity target) {
        // With no root view given, the search covers the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptManagementActivity_ViewBinding(ReceiptManagementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an ID is missing or its view has another type, and the
        // quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        target.ll_check_all = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'll_check_all'", LinearLayout.class);
        target.rb_check_all = Utils.findRequiredViewAsType(source, R.id.rb_check_all, "field 'rb_check_all'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptManagementActivity target = this.target;
        // A second unbind throws because the first one clears target; clearing target also means
        // this binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mBtnConfirm = null;
        target.ll_check_all = null;
        target.rb_check_all = null;
    }
}
