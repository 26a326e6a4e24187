/*
 * Binds ranking rows with the organisation name and each entry's name and count. The first row is
 * different: it shows the top block and gives its content a 12dp top margin. Every later row hides
 * the block and resets the margin to 0.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MyRankListBean;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MyRankListAdapter extends BaseQuickAdapter<MyRankListBean.RankData, MyRankListAdapter.ViewHolder> {

    public MyRankListAdapter() {
        super(R.layout.item_my_rank_list);
    }

    @Override
    protected void convert(ViewHolder holder, MyRankListBean.RankData item) {
        // Only adapter position 0 shows ly_top. The else branch is needed because rows are
        // recycled, and a reused first-row view would otherwise keep the block.
        holder.getView(R.id.ly_top).setVisibility(holder.getAdapterPosition() > 0 ? View.GONE : View.VISIBLE);
        View viewContent = holder.getView(R.id.ly_content);
        // This cast requires ly_content's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewContent.getLayoutParams();
        layoutParams.topMargin = holder.getAdapterPosition() > 0 ? 0 : DensityUtil.dp2px(12);
        viewContent.setLayoutParams(layoutParams);
        // Every row shows the same organisation name, read from locally stored org data on each
        // bind.
        holder.setText(R.id.tv_shop_name, UserLocalData.getOrg(viewContent.getContext()).getOrgName());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_count, item.getCount());
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
