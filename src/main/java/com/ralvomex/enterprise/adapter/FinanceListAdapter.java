/*
 * Shows finance records in a quick adapter with the memo, the time and a signed amount in a
 * gradient text view.
 */
package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.FinanceListBean;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;

public class FinanceListAdapter extends BaseQuickAdapter<FinanceListBean.RecordBean, BaseViewHolder> {


    public FinanceListAdapter() {
        super(R.layout.item_finance_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FinanceListBean.RecordBean item) {
        holder.setText(R.id.tv_name, item.getMemo());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // Only "N" counts as an expense: an amount of "20" shows as "-20" when isIncome is "N" and
        // "+20" for any other value, and a null isIncome throws.
        ViewHelper.setTextView((GradualTextView) holder.getView(R.id.gtv_income), item.getIsIncome().equals("N") ? "-" + item.getAmount() : "+" + item.getAmount());
    }
}
