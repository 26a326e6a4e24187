/*
 * Shows commission rules as rows of a quick adapter, each displaying the price threshold and the
 * rate, with update and delete buttons.
 */
package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.CommissionSettingBean;

public class CommisonSettingAdapter extends BaseQuickAdapter<CommissionSettingBean.RetPointItemBean, BaseViewHolder> {
    public CommisonSettingAdapter() {
        super(R.layout.item_commision_setting);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommissionSettingBean.RetPointItemBean item) {
        // Registering both buttons as child clicks sends their taps to the adapter's item-child
        // click listener along with the row position.
        holder.addOnClickListener(R.id.gtv_update_order);
        holder.addOnClickListener(R.id.ll_delete);
        holder.setText(R.id.tv_commission_type, String.valueOf(item.getPriceOver()));
        holder.setText(R.id.tv_commission_rate_symbol, String.valueOf(item.getRetPoint()));
    }
}
