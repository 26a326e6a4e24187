/*
 * Renders payment steps as a vertical timeline. Each row shows the step time, a message built from
 * state, name and real amount, and an icon that marks state 20 as done and any other state as in
 * progress.
 */
package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OrderContractSecondBean;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;

public class OrderPayStepListAdapter extends BaseQuickAdapter<OrderContractSecondBean.RecordBean, BaseViewHolder> {
    public OrderPayStepListAdapter() {
        super(R.layout.item_order_pay_step_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderContractSecondBean.RecordBean item) {
        GradualTextView gradualTextView = helper.getView(R.id.gtv_time);
        ViewHelper.setTextView(gradualTextView, item.getCreateTime());
        String message;
        // State 20 uses the record's own state text as the prefix, and every other state gets the
        // fixed pending prefix; both then append name, amount and the currency unit.
        if (item.getState() == 20) {
            message = item.getState__ShowText() + item.getName() + item.getRealAmount() + "元";
        } else {
            message = "待支付" + item.getName() + item.getRealAmount() + "元";
        }
        helper.setText(R.id.tv_remark, message);

        if (item.getState() == 20) {
            helper.setImageResource(R.id.iv_construction_state, R.mipmap.ic_construction_state_success);
        } else {
            helper.setImageResource(R.id.iv_construction_state, R.mipmap.ic_construction_state_ing);

        }

        // setGone shows the connector when its argument is true, so with three rows positions 0
        // and 1 show it and position 2, the last, hides it.
        helper.setGone(R.id.line, helper.getAdapterPosition() != (getItemCount() - 1));

    }
}
