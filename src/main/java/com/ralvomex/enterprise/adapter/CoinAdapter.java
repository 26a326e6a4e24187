package com.ralvomex.enterprise.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.CoinBean;

/**
 * Coin log row, laid out like a finance row: memo, time, and the amount signed by IsIncome.
 */
public class CoinAdapter extends BaseQuickAdapter<CoinBean.PeanutLogBean, BaseViewHolder> {

    public CoinAdapter() {
        super(R.layout.item_finance_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinBean.PeanutLogBean item) {
        holder.setText(R.id.tv_name, item.getMemo());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // As in the finance list, only "N" is spending; any other value counts as income. The unit
        // follows the number when the server sends one.
        String amount = ("N".equals(item.getIsIncome()) ? "-" : "+") + item.getPeanutNum()
                + (TextUtils.isEmpty(item.getUnit()) ? "" : item.getUnit());
        holder.setText(R.id.gtv_income, amount);
    }
}
