/*
 * Binds rank records to the item_rank_list layout, writing only each record's name into the row.
 */
package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.RankListBean;

public class RankListAdapter extends BaseQuickAdapter<RankListBean.RankData, BaseViewHolder> {

    public RankListAdapter() {
        super(R.layout.item_rank_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.RankData item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
