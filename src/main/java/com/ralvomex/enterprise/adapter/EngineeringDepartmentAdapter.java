/*
 * Binds designer order records into a quick adapter. Avatar, customer name, phone, city text and
 * order ID always show. The time limit, start time and completion rows show only when their text
 * is non-empty. setGone(id, true) makes a view visible and false hides it, so each optional view
 * is set in both branches to undo the state a recycled row kept from before.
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

public class EngineeringDepartmentAdapter extends BaseQuickAdapter<DesignerBean.RecordBean, BaseViewHolder> {
    public EngineeringDepartmentAdapter() {
        super(R.layout.item_engineering_department);
    }

    @Override
    protected void convert(BaseViewHolder holder, DesignerBean.RecordBean item) {
        ImageView view = (ImageView) holder.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), view, item.getUserMObj_HeadImgUrl());
        holder.setText(R.id.tv_user_name, item.getFXOrderBaseInfoMObj_UserName());
        holder.setText(R.id.tv_user_phone, item.getFXOrderBaseInfoMObj_UserTel());
        holder.setText(R.id.tv_user_address, item.getFXOrderBaseInfoMObj_CityID__ShowText());
        holder.setText(R.id.tv_order_no, item.getID());
        // The time-limit text is set only when the row is shown; a hidden row keeps whatever text
        // it had.
        if (TextUtils.isEmpty(item.getDateRange())) {
            holder.setGone(R.id.ll_time_limit, false);
        } else {
            holder.setText(R.id.gtv_time_limit, item.getDateRange());
            holder.setGone(R.id.ll_time_limit, true);
        }
        if (TextUtils.isEmpty(item.getStartTime())) {
            holder.setGone(R.id.ll_start_time, false);
        } else {
            holder.setGone(R.id.ll_start_time, true);
            holder.setText(R.id.tv_start_time, item.getStartTime());
        }
        // An empty or null amount shows as "0元"; otherwise "元" is appended, so "1500" becomes
        // "1500元".
        if (TextUtils.isEmpty(item.getOrderAmount())) {
            holder.setText(R.id.tv_deposit, "0元");
        } else {
            holder.setText(R.id.tv_deposit, item.getOrderAmount() + "元");
        }
        // The completion text is shown in the tv_create_time view.
        if (TextUtils.isEmpty(item.getCompleted())) {
            holder.setGone(R.id.tv_create_time, false);
        } else {
            holder.setGone(R.id.tv_create_time, true);
            holder.setText(R.id.tv_create_time, item.getCompleted());
        }
    }
}
