/*
 * Shows orders waiting for dispatch in a quick adapter. Each row has the customer's avatar, name,
 * phone, a city field and the order ID. A dispatch button sends its taps to the adapter's
 * item-child click listener.
 */
package com.ralvomex.enterprise.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.DistributeOrderListBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class DistributeOrderListAdapter extends BaseQuickAdapter<DistributeOrderListBean.RecordBean, BaseViewHolder> {

    public DistributeOrderListAdapter() {
        super(R.layout.item_distribute_order_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DistributeOrderListBean.RecordBean item) {
        holder.addOnClickListener(R.id.tv_dispatch_order);
        ImageView view = (ImageView) holder.getView(R.id.iv_shop_logo);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), view, item.getUserMObj_HeadImgUrl());
        holder.setText(R.id.tv_shop_name, item.getFXOrderBaseInfoMObj_UserName());
        holder.setText(R.id.tv_shop_phone, item.getFXOrderBaseInfoMObj_UserTel());
        // The address line shows the value of getFXOrderBaseInfoMObj_CityID as it is, with no
        // lookup.
        holder.setText(R.id.tv_shop_address, item.getFXOrderBaseInfoMObj_CityID());
        holder.setText(R.id.tv_order_no, item.getID());
    }
}
