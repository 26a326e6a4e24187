/*
 * Draws the filter options of a plan list head as text cells. The option whose value equals the
 * selected value gets white text on a blue background, and every other option gets black text on
 * grey. Clicking a cell hands the item's value, not its row position, to the item click listener.
 * setSelectPosition stores a new selected value and redraws every row.
 */
package com.ralvomex.enterprise.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.base.BaseRecyclerviewAdapter;
import com.ralvomex.enterprise.adapter.base.ViewHolder;
import com.ralvomex.enterprise.bean.PlanListHeadBean;

import java.util.List;

/**
 * 筛选列表
 */
public class PLanListHeadAdapter extends BaseRecyclerviewAdapter<PlanListHeadBean.ItemsBean> {
    /**
     * Compared with each item's value, not its index; it starts at 1, so the item whose value is 1
     * is highlighted until another value is set.
     */
    private int defaultSelection = 1;


    public PLanListHeadAdapter(Context context, List<PlanListHeadBean.ItemsBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_planlist_head, parent, false));
    }

    @Override
    protected void onBindView(ViewHolder holder, int position) {

        PlanListHeadBean.ItemsBean itemsBean = mList.get(position);
        ((TextView) holder.getView(R.id.tv_option)).setText(itemsBean.getText());
        if (itemsBean.getValue() == defaultSelection) {
            ((TextView) holder.getView(R.id.tv_option)).setTextColor(holder.getView(R.id.tv_option).getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.tv_option)).setBackgroundResource(R.color.bg_color_2bc4ff);
        } else {
            ((TextView) holder.getView(R.id.tv_option)).setTextColor(holder.getView(R.id.tv_option).getResources().getColor(R.color.black));
            ((TextView) holder.getView(R.id.tv_option)).setBackgroundResource(R.color.bg_color_f5f5f5);
        }
        // The click handler is attached only if a listener was already set when this row was
        // bound.
        if (mItemClickListener != null) {
            holder.getView(R.id.tv_option).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.OnRecyclerItemClick(v, itemsBean.getValue());
                }
            });
        }
    }

    public void setSelectPosition(int position) {
        // Negative input is ignored; with item values 1, 2 and 3, passing 3 moves the highlight to
        // the third item after the full redraw.
        if (position >= 0) {
            defaultSelection = position;
            notifyDataSetChanged();
        }
    }
}
