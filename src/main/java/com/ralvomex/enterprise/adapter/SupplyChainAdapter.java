/*
 * Fills supply chain rows from designer records with the user's avatar, name, phone, city and
 * order number, then shows or hides three optional rows: a time range, a start time and a
 * completion text. Each optional row is hidden when its text is null or empty and shown with that
 * text otherwise. Both branches run on every bind, so recycled rows match their current record.
 */
package com.ralvomex.enterprise.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class SupplyChainAdapter extends BaseQuickAdapter<DesignerBean.RecordBean, BaseViewHolder> {
    public SupplyChainAdapter() {
        super(R.layout.item_supply_chain);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerBean.RecordBean item) {

        ImageView imageView = helper.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), imageView, item.getUserMObj_HeadImgUrl());
        helper.setText(R.id.tv_user_name, item.getFXOrderBaseInfoMObj_UserName())
                .setText(R.id.tv_user_phone, item.getFXOrderBaseInfoMObj_UserTel())
                .setText(R.id.tv_user_address, item.getFXOrderBaseInfoMObj_CityID__ShowText())
                .setText(R.id.tv_order_no, item.getID());

        if (TextUtils.isEmpty(item.getDateRange())) {
            helper.setGone(R.id.ll_time_limit, false);
        } else {
            helper.setText(R.id.gtv_time_limit, item.getDateRange())
                    .setGone(R.id.ll_time_limit, true);

        }

        if (TextUtils.isEmpty(item.getStartTime())) {
            helper.setGone(R.id.ll_start_time, false);
        } else {
            helper.setGone(R.id.ll_start_time, true)
                    .setText(R.id.tv_start_time, item.getStartTime());
        }

        // The completion text reuses the create time view, which is hidden outright rather than
        // left blank when there is nothing to show.
        if (TextUtils.isEmpty(item.getCompleted())) {
            helper.setGone(R.id.tv_create_time, false);
        } else {
            helper.setGone(R.id.tv_create_time, true);
            helper.setText(R.id.tv_create_time, item.getCompleted());
        }


    }
}
