/*
 * Looks up the three views that the activity marks with BindView under a root view, stores them in
 * its fields, and sets them back to null on unbind.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmployeeManagementActivity_ViewBinding implements Unbinder {
    private EmployeeManagementActivity target;

    @UiThread
    public EmployeeManagementActivity_ViewBinding(EmployeeManagementActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeManagementActivity_ViewBinding(EmployeeManagementActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is not found or the view has a different type; the quoted
        // text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mFabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'mFabAdd'", ImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {

        EmployeeManagementActivity target = this.target;
        // The first unbind sets target to null, so calling unbind a second time throws instead of
        // clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mFabAdd = null;

    }
}
