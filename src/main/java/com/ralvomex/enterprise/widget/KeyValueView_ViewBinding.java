/*
 * Binds a KeyValueView's title text, value text and line view fields to views found by ID under a
 * source view, and clears them again on unbind. The one-argument constructor searches inside the
 * target itself. unbind may run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.ralvomex.enterprise.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;

public class KeyValueView_ViewBinding implements Unbinder {
    private KeyValueView target;

    @UiThread
    public KeyValueView_ViewBinding(KeyValueView target) {
        // Uses the target as its own view root.
        this(target, target);
    }

    @UiThread
    public KeyValueView_ViewBinding(KeyValueView target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_key_value_title, "field 'mTitleTv'", TextView.class);
        target.mValueTv = Utils.findRequiredViewAsType(source, R.id.tv_key_value_value, "field 'mValueTv'", TextView.class);
        target.mLineView = Utils.findRequiredView(source, R.id.view_key_value_line, "field 'mLineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        KeyValueView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mValueTv = null;
        target.mLineView = null;
    }
}
