/*
 * Fills each row of the item_order_proxy_list layout from a proxy order record: avatar, user name,
 * phone, city, order number, state text and creation time. BaseQuickAdapter calls convert for each
 * row as it is bound, and every view is written on every call, so a recycled row never keeps text
 * left over from a previous record.
 */
package com.ralvomex.enterprise.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OrderListProxyBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class OrderListProxyAdapter extends BaseQuickAdapter<OrderListProxyBean.RecordBean, BaseViewHolder> {
    public OrderListProxyAdapter() {
        super(R.layout.item_order_proxy_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListProxyBean.RecordBean item) {

        ImageView imageView = helper.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), imageView, item.getUserMObj_HeadImgUrl());
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_user_phone, item.getUserTel())
                .setText(R.id.tv_user_address, item.getCityID())
                .setText(R.id.tv_order_no, item.getID())
                .setText(R.id.tv_order_state, item.getState__ShowText())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_order_state_prefix, "当前状态：");
    }
}
