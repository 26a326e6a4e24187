/*
 * Shows employees in a quick adapter with avatar, name, phone, and the role text in the address
 * slot. A checkable control and an edit button send their taps to the item-child click listener.
 * The control's checked state follows whether the employee's state equals Contants.isTure.
 */
package com.ralvomex.enterprise.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.utils.Contants;
import com.ralvomex.enterprise.utils.ImageLoader;

public class EmployeeManagementAdapter extends BaseQuickAdapter<EmployeeManagementBean.RecordBean, BaseViewHolder> {

    public EmployeeManagementAdapter() {
        super(R.layout.item_employee_management_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmployeeManagementBean.RecordBean item) {
        holder.addOnClickListener(R.id.ctv_agreement);
        holder.addOnClickListener(R.id.tv_edit_message);
        holder.setText(R.id.tv_user_name, item.getTrueName())
                .setText(R.id.tv_user_phone, item.getUserMObj_UserTel())
                .setText(R.id.tv_user_address, item.getRoleUserIDs__ShowText());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), imageView, item.getUserMObj_HeadImgUrl());
        // The check is set again on every bind, so a recycled row shows the bean's state rather
        // than an earlier tap; a tap alone does not change the item here.
        holder.setChecked(R.id.ctv_agreement, item.getState() == Contants.isTure);

    }

}
