package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OrderStateBean;

/**
 * Row for one order step: its name, its state text and a check mark for the item's checked flag.
 * The screen toggles the flag on a tap. The check mark shows only for the "订单状态" entry, the
 * one that can submit the selection; other titles show the steps read-only.
 */
public class AcceptanceCheckAdapter extends BaseQuickAdapter<OrderStateBean.RecordBean, BaseViewHolder> {

    private String mTitle;

    public AcceptanceCheckAdapter() {
        super(R.layout.item_acceptance_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStateBean.RecordBean item) {
        helper.setText(R.id.tv_step_name, item.getFXStepName())
                .setText(R.id.tv_step_state, item.getState__ShowText());
        helper.setGone(R.id.iv_check, "订单状态".equals(mTitle));
        helper.setImageResource(R.id.iv_check, item.isChecked()
                ? R.mipmap.ic_check_agreement_selected : R.mipmap.ic_check_agreement_empty);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyDataSetChanged();
    }
}
