/*
 * Binds withdrawal records into a quick adapter. Each row shows the amount and a time, which is
 * shortened to a "today" label plus hour and minute when the record is from the current day. A row
 * can also carry a month header.
 */
package com.ralvomex.enterprise.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.DetailedBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailedAdapter extends BaseQuickAdapter<DetailedBean.WithdrawListBean, BaseViewHolder> {
    public DetailedAdapter() {
        super(R.layout.item_detailed);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailedBean.WithdrawListBean item) {
        holder.setText(R.id.tv_money,item.getItems().getMoney());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String cursDate =simpleDateFormat.format(curDate);
          // addTime needs at least 16 characters with the yyyy-MM-dd date in its first 10; for a
          // "yyyy-MM-dd HH:mm:ss" value from today, substring(10,16) gives the space and HH:mm
          // placed after the label.
          if (cursDate.equals(item.getItems().getAddTime().substring(0,10))){
              holder.setText(R.id.tv_time,"今天"+item.getItems().getAddTime().substring(10,16));
          }else {
              holder.setText(R.id.tv_time,item.getItems().getAddTime());
          }
        // The month header shows only on items with a non-empty month, so the grouping depends on
        // which records the data carries a month for.
        if (!TextUtils.isEmpty(item.getMonth())) {
            holder.setGone(R.id.rl_month, true);
            holder.setText(R.id.tv_month, item.getMonth());
        } else {
            holder.setGone(R.id.rl_month, false);
        }
    }
}
