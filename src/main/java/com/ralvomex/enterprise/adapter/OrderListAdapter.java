/*
 * Binds order records to rows of the item_order_list layout; BaseQuickAdapter calls convert once
 * for each row it binds, passing that row's record. Each row shows the user's avatar, name, phone,
 * city text, creation time and a deposit line, and no click targets are registered here.
 */
package com.ralvomex.enterprise.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class OrderListAdapter extends BaseQuickAdapter<UnsubscribeMoneyBean.RecordBean, BaseViewHolder> {
    public OrderListAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnsubscribeMoneyBean.RecordBean item) {

        ImageView imageView = helper.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), imageView, item.getUserMObj_HeadImgUrl());
        // The deposit line is a fixed label followed by the order amount appended as is, so it
        // always carries the label even when the amount is empty.
        helper.setText(R.id.tv_user_name, item.getFXOrderBaseInfoMObj_UserName())
                .setText(R.id.tv_user_phone, item.getFXOrderBaseInfoMObj_UserTel())
                .setText(R.id.tv_user_address, item.getFXOrderBaseInfoMObj_CityID__ShowText())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_deposit, "定金：" + item.getOrderAmount());

    }
}
