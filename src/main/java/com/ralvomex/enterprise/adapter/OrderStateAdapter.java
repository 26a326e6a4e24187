/*
 * Lists order steps with either a state label or a checkbox: state 30 shows the checkbox and hides
 * the label, and any other state does the opposite. The checkbox writes its value back into the
 * bound record, so the checked flags live in the data list rather than in the views.
 */
package com.ralvomex.enterprise.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OrderStateBean;

public class OrderStateAdapter extends BaseQuickAdapter<OrderStateBean.RecordBean, BaseViewHolder> {

    public OrderStateAdapter() {
        super(R.layout.item_order_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStateBean.RecordBean item) {
        helper.setText(R.id.tv_product_name, item.getFXStepName());
        if (item.getState() == 30) {
            helper.setGone(R.id.tv_order_state, false);
            helper.setGone(R.id.rb, true);
        } else {
            helper.setText(R.id.tv_order_state, item.getState__ShowText());
            helper.setGone(R.id.tv_order_state, true);
            helper.setGone(R.id.rb, false);
        }
        // The old listener is removed before setChecked, so restoring this record's value on a
        // recycled holder cannot fire into the record that holder showed earlier.
        helper.setOnCheckedChangeListener(R.id.rb, null);
        helper.setChecked(R.id.rb, item.isChecked());
        helper.setOnCheckedChangeListener(R.id.rb, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                item.setChecked(b);
            }
        });
    }

    private String mtitle;

    public void setTitle(String title) {
        this.mtitle = title;
    }
}
