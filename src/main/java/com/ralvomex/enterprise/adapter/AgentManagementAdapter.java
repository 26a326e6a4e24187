package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.AgentManagementBean;
import com.ralvomex.enterprise.utils.Contants;

/**
 * Agent row: name, phone and agent type, a permission switch and two edit links. The switch, the
 * edit link and the commission link report through the child-click listener.
 */
public class AgentManagementAdapter extends BaseQuickAdapter<AgentManagementBean.RecordBean, BaseViewHolder> {

    public AgentManagementAdapter() {
        super(R.layout.item_agent_management_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgentManagementBean.RecordBean item) {
        holder.addOnClickListener(R.id.ctv_agreement);
        holder.addOnClickListener(R.id.tv_edit_message);
        holder.addOnClickListener(R.id.tv_edit_commission_setting);
        holder.setText(R.id.tv_user_name, item.getName())
                .setText(R.id.tv_user_phone, item.getUserMObj_UserTel())
                .setText(R.id.tv_user_type, item.getUserType__ShowText());
        // Checked only when the state equals Contants.isTure; the screen toggles it on a tap.
        holder.setChecked(R.id.ctv_agreement, item.getState() == Contants.isTure);
    }
}
