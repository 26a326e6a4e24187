/*
 * Lists dashboard entries, one row per node with its name and a count.
 */
package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.BossKBNewDataBean;

/**
 * Dashboard entry row: the node's name and its order count for the month.
 */
public class BossKanBanAdapter extends BaseQuickAdapter<BossKBNewDataBean.Item, BaseViewHolder> {

    public BossKanBanAdapter() {
        super(R.layout.item_boss_kan_ban_entry);
    }

    @Override
    protected void convert(BaseViewHolder holder, BossKBNewDataBean.Item item) {
        // String.valueOf turns the count into text; a bare int passed to setText would pick the
        // resource-id overload instead.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, String.valueOf(item.getCount()));
    }
}
