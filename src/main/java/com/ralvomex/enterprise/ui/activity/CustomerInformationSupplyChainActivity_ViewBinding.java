/*
 * Looks up the seven views of the supply-chain customer screen, stores them in its fields, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, and the
 * other searches any given root. findRequiredViewAsType throws if an id is missing or has the
 * wrong type. unbind may run only once.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;

public class CustomerInformationSupplyChainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards means the bindings are cleared.
     */
    private CustomerInformationSupplyChainActivity target;

    @UiThread
    public CustomerInformationSupplyChainActivity_ViewBinding(CustomerInformationSupplyChainActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerInformationSupplyChainActivity_ViewBinding(CustomerInformationSupplyChainActivity target, View source) {
        this.target = target;

        // The field-name string is used in the exception message if the lookup fails.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", GradualTextView.class);
        target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
        target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mStvRecipientAmount = Utils.findRequiredViewAsType(source, R.id.stv_recipient_amount, "field 'mStvRecipientAmount'", SuperButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerInformationSupplyChainActivity target = this.target;
        // A second unbind sees a null target and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so any later call trips the guard above.
        this.target = null;

        // Releases the view references so the activity stops holding its views.
        target.mIvBack = null;
        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mTvUserPhone = null;
        target.mTvUserAddress = null;
        target.mRecyclerView = null;
        target.mStvRecipientAmount = null;
    }
}
