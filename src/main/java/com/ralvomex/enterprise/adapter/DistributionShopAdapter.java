/*
 * Shows distribution shops in a quick adapter with name, phone, address and a circular logo. Three
 * buttons are registered for child clicks. handlerBtn then hides the edit and delete buttons on
 * every bind and pins the commission-setting button to the right edge, so that is the only one
 * left on screen.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class DistributionShopAdapter extends BaseQuickAdapter<DistributionShopBean.RecordBean, BaseViewHolder> {


    public DistributionShopAdapter() {
        super(R.layout.item_distribution_shop_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, DistributionShopBean.RecordBean item) {
        holder.addOnClickListener(R.id.tv_delete);
        holder.addOnClickListener(R.id.tv_edit_message);
        holder.addOnClickListener(R.id.tv_edit_commission_setting);
        holder.setText(R.id.tv_shop_name, item.getOrgName()).setText(R.id.tv_shop_phone, item.getTel()).setText(R.id.tv_shop_address, item.getAddress());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_shop_logo);
        ImageLoader.loadCircleImage(ProApplication.getApplication(), imageView, item.getImgUrl());
        // Runs on every bind; adding the same rule again on a recycled row has no further effect.
        handlerBtn(holder);
    }

    // 控制按钮
    private void handlerBtn(BaseViewHolder helper) {
        helper.getView(R.id.tv_edit_message).setVisibility(View.GONE);
        helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        View view = helper.getView(R.id.tv_edit_commission_setting);
        // The cast needs the button's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Setting the params back makes the view lay out again with the new rule.
        view.setLayoutParams(params);
    }
}
