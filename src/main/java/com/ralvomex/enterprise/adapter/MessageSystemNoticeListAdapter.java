/*
 * Binds system notice rows with the notice title, a row number and the formatted creation date.
 * formatCount turns the holder's adapter position into the number text.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MessageSystemNoticeListBean;
import com.ralvomex.enterprise.utils.CommonUtils;

public class MessageSystemNoticeListAdapter extends BaseQuickAdapter<MessageSystemNoticeListBean.Item, MessageSystemNoticeListAdapter.ViewHolder> {

    public MessageSystemNoticeListAdapter() {
        super(R.layout.item_message_system_notice_list);
    }

    @Override
    protected void convert(ViewHolder holder, MessageSystemNoticeListBean.Item item) {

        holder.setText(R.id.tv_name, item.getTitle());

        // Numbered by adapter position, which counts the list's header row, so the first notice
        // is 1. Positions above 99 show as "99+".
        holder.setText(R.id.tv_num, formatCount(holder.getAdapterPosition()));
        // The creation time string is parsed into a Date and then formatted for display.
        holder.setText(R.id.tv_date, CommonUtils.formatDate(CommonUtils.parseDateTime(item.getCreateTime())));
    }

    /**
     * Position 3 returns "3". The position is used as given, with no offset added here.
     */
    private String formatCount(int adapterPosition) {
        return adapterPosition > 99 ? "99+" : "" + adapterPosition ;
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
