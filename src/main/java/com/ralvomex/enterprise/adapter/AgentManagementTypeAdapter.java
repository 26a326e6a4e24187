/*
 * Binds the agent-type options passed to the constructor, one cell each, swapping each cell's icon
 * between two drawable resources by the item's checked flag.
 */
package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.AgentManagementTypeBean;

import java.util.List;

/**
 * Agent type option: its icon, checked or unchecked by the item's flag, and its name.
 */
public class AgentManagementTypeAdapter extends BaseQuickAdapter<AgentManagementTypeBean, BaseViewHolder> {

    public AgentManagementTypeAdapter(List<AgentManagementTypeBean> data) {
        super(R.layout.item_agent_management_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgentManagementTypeBean item) {
        // Both icon states are handled on every bind, so a recycled cell never keeps another
        // option's icon; the flag is read only here, so a changed flag shows once the cell is
        // bound again.
        holder.setImageResource(R.id.iv_logo, item.isChecked() ? item.getPicChecked() : item.getPicUnchecked());
        holder.setText(R.id.tv_name, item.getName());
    }
}
