/*
 * Binds plan detail rows, each showing an item's name in tv_name and its note in tv_value using
 * the item_message_plan_detail_item layout; the adapter adds no click handling of its own.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MessagePlanDetailItemBean;

public class MessagePlanDetailListAdapter extends BaseQuickAdapter<MessagePlanDetailItemBean.Items, MessagePlanDetailListAdapter.ViewHolder> {

    public MessagePlanDetailListAdapter() {
        super(R.layout.item_message_plan_detail_item);
    }

    @Override
    protected void convert(ViewHolder holder, MessagePlanDetailItemBean.Items item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_value, item.getNote());
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
