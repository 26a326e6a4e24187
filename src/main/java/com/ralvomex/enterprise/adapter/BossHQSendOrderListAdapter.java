/*
 * Fills each order row of a dashboard list from one OrderItem, copying six text fields straight
 * into the row's views without any formatting or mapping.
 */
package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.BossKBOrderListBean;

/**
 * Order row of a dashboard entry: customer name and phone, state text, order type, memo and time.
 */
public class BossHQSendOrderListAdapter extends BaseQuickAdapter<BossKBOrderListBean.OrderItem, BaseViewHolder> {

    /**
     * No data is passed here, so the list stays empty until items are set on the base adapter.
     */
    public BossHQSendOrderListAdapter() {
        super(R.layout.item_boss_hq_send_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, BossKBOrderListBean.OrderItem item) {
        // Every view is set on each bind, so a recycled row never shows the previous order's
        // values.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_tel, item.getTel())
                .setText(R.id.tv_state, item.getState())
                .setText(R.id.tv_type, item.getTypeStr())
                .setText(R.id.tv_memo, item.getMemo())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
