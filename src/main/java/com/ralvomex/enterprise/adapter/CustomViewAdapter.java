/*
 * Renders order type options in a recycler list where a row can show a selection mark.
 * defaultSelection holds the marked position, and setSelectPosition changes it and redraws the
 * rows. Row taps are passed, with the row position, to the item click listener kept by the base
 * class.
 */
package com.ralvomex.enterprise.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.base.BaseRecyclerviewAdapter;
import com.ralvomex.enterprise.adapter.base.ViewHolder;
import com.ralvomex.enterprise.bean.OrderTypeBean;

import java.util.List;

public class CustomViewAdapter extends BaseRecyclerviewAdapter<OrderTypeBean.ItemsBean> {

    /**
     * -1 means no row is marked, since no bound position equals it.
     */
    private int defaultSelection = -1;

    public CustomViewAdapter(Context context, List<OrderTypeBean.ItemsBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_custom_popwindow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(final ViewHolder viewHolder, final int position) {
        final OrderTypeBean.ItemsBean itemBean = mList.get(position);
        TextView tv_custom=(TextView) viewHolder.getView(R.id.tv_custom);
        tv_custom.setText(itemBean.getText());
        // Both branches set the visibility because a recycled holder keeps the state of the row it
        // showed last.
        if(position==defaultSelection){
            ((ImageView) viewHolder.getView(R.id.rb)).setVisibility(View.VISIBLE);
        }else{
            ((ImageView) viewHolder.getView(R.id.rb)).setVisibility(View.GONE);
        }
        // The tap handler is attached only if a listener exists at bind time, so a listener set
        // later applies only to rows bound after that.
        if (mItemClickListener != null) {
            viewHolder.getView(R.id.rl_custom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ImageView) viewHolder.getView(R.id.rb)).setVisibility(View.VISIBLE);
                    // The tap shows this row's mark at once but does not hide the others; they
                    // change only when their rows are rebound.
                    mItemClickListener.OnRecyclerItemClick(v, position);
                }
            });
        }
    }

    public void setSelectPosition(int position) {
        // A negative position is ignored and the current mark stays; otherwise the whole list is
        // redrawn, so the old mark is hidden and the new one is shown.
        if (position >= 0 && position <= mList.size()) {
            defaultSelection = position;
            notifyDataSetChanged();
        }

    }

}
