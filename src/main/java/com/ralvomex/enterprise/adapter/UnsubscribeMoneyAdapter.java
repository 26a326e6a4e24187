/*
 * Lists deposit refund orders with the user's avatar, contact details, creation time and deposit
 * amount, plus a confirm button whose taps go to the adapter's child click listener. A record in
 * state 130 gets a grey, disabled button labelled as already refunded; every other state gets an
 * enabled button on the blue gradient background.
 */
package com.ralvomex.enterprise.adapter;

import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UnsubscribeMoneyBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class UnsubscribeMoneyAdapter extends BaseQuickAdapter<UnsubscribeMoneyBean.RecordBean, BaseViewHolder> {
    public UnsubscribeMoneyAdapter() {
        super(R.layout.item_unsubscribe_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnsubscribeMoneyBean.RecordBean item) {
        // Registered before the button state is set; a disabled button sends no click, so refunded
        // rows cannot trigger the listener.
        helper.addOnClickListener(R.id.btn_confirm);
        ImageView imageView = helper.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), imageView, item.getUserMObj_HeadImgUrl());
        helper.setText(R.id.tv_user_name, item.getFXOrderBaseInfoMObj_UserName())
                .setText(R.id.tv_user_phone, item.getFXOrderBaseInfoMObj_UserTel())
                .setText(R.id.tv_user_address, item.getFXOrderBaseInfoMObj_CityID__ShowText())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_deposit, "定金：" + item.getOrderAmount());

        Button btn_confirm = helper.getView(R.id.btn_confirm);
        // Both branches set the text, the enabled flag and the background, so a recycled button
        // never keeps the disabled look of an earlier row.
        if (item.getState() == 130) {
            btn_confirm.setText("已退");
            btn_confirm.setBackgroundResource(R.color.bg_color_cccccc);
            btn_confirm.setEnabled(false);
        } else {
            btn_confirm.setText("确定");
            btn_confirm.setEnabled(true);
            btn_confirm.setBackgroundResource(R.drawable.shape_blue_gradient_three_corners_soild_bg);
        }

    }
}
