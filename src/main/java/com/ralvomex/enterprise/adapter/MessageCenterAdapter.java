/*
 * Binds message-center category rows: each row shows the item's name, its note, an unread badge
 * and an icon picked from its keyword, using the item_message_center layout. getCountByKey lets
 * callers read one category's count from the adapter's current data without touching any views.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MessageCenterBean;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.Item, MessageCenterAdapter.ViewHolder> {

    public MessageCenterAdapter() {
        super(R.layout.item_message_center);
    }

    @Override
    protected void convert(ViewHolder holder, MessageCenterBean.Item item) {
        holder.setText(R.id.tv_name, item.getName());

        holder.setText(R.id.tv_desc, item.getNote());
        // A count of -1 or lower marks the category as new, so the badge shows a text marker
        // instead of a number.
        if (item.getCount() <= -1) {
            holder.setText(R.id.tv_count, "新");
        } else {
            // Counts above 99 are capped: 150 shows "99+", while 7 shows "7".
            holder.setText(R.id.tv_count, item.getCount() > 99 ? "99+" : String.valueOf(item.getCount()));
        }
        // The badge shows for positive counts and for the new marker. A count of exactly 0 hides
        // it, and setVisible hides the badge without giving up its space.
        holder.setVisible(R.id.tv_count, (item.getCount() > 0 || item.getCount() <= -1));
        // The date column is cleared on every bind.
        holder.setText(R.id.tv_date, "");

        // getKeyWord() must be non-null, because a switch on a null String throws
        // NullPointerException. SystemNotice and any unknown keyword reuse the NewSend icon.
        switch (item.getKeyWord()) {
            case "NewSend":
                holder.setImageResource(R.id.iv_image, R.mipmap.ic_message_center_newsend);
                break;
            case "TodayFollow":
                holder.setImageResource(R.id.iv_image, R.mipmap.ic_message_center_todayfollow);
                break;
            case "MonthLeft":
                holder.setImageResource(R.id.iv_image, R.mipmap.ic_message_center_monthleft);
                break;
            case "Plan":
                holder.setImageResource(R.id.iv_image, R.mipmap.ic_message_center_plan);
                break;
            case "OrderAbandon":
                holder.setImageResource(R.id.iv_image, R.mipmap.ic_message_center_orderabandon);
                break;
            case "SystemNotice":
                holder.setImageResource(R.id.iv_image, R.mipmap.ic_message_center_newsend);
                break;
            default:
                holder.setImageResource(R.id.iv_image, R.mipmap.ic_message_center_newsend);
        }
    }

    /**
     * Scans the data in list order and returns the count of the first item whose keyword equals
     * key, or 0 when nothing matches or the data is null. key must be non-null. A new marker comes
     * back as its negative value, not as 0.
     */
    public int getCountByKey(String key) {
        List<MessageCenterBean.Item> allData = getData();
        if (allData != null) {
            for (MessageCenterBean.Item item : allData) {
                if (key.equals(item.getKeyWord())) {
                    return item.getCount();
                }
            }
        }
        return 0;
    }

    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
