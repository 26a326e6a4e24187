/*
 * Binds plan list rows with a running number, a title built from the creation date, and the
 * creation date formatted for the date column.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MessagePlanListBean;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.util.Date;

public class MessagePlanListAdapter extends BaseQuickAdapter<MessagePlanListBean.Item, MessagePlanListAdapter.ViewHolder> {

    public MessagePlanListAdapter() {
        super(R.layout.item_message_plan_list);
    }

    @Override
    protected void convert(ViewHolder holder, MessagePlanListBean.Item item) {
        // Numbering is 1-based and comes from the layout position: the row at position 0 shows
        // "1", and position 4 shows "5".
        holder.setText(R.id.tv_num, (holder.getLayoutPosition() + 1) + "");
        // The creation time is parsed once, and the same Date feeds both the title and the date
        // column.
        Date date = CommonUtils.parseDateTime(item.getCreateTime());
        holder.setText(R.id.tv_name, String.format("%s推广获客计划", CommonUtils.formatDateV2(date)));
        holder.setText(R.id.tv_date, CommonUtils.formatDate(date));
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
