/*
 * Lists shops as a single-choice list: each row shows logo, organisation name, phone and a check
 * icon taken from the item's checked flag. A tap on an unchecked row unchecks all items, checks
 * the tapped one and refreshes the list, so at most one shop is chosen as long as flags change
 * only here.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class DiscardedOrderShopAdapter extends BaseQuickAdapter<DistributionShopBean.RecordBean, BaseViewHolder> {

    public DiscardedOrderShopAdapter() {
        super(R.layout.item_dispatch_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, DistributionShopBean.RecordBean item) {
        ImageView view = (ImageView) holder.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), view, item.getLogo());

        holder.setText(R.id.tv_user_name, item.getOrgName());
        holder.setText(R.id.tv_user_phone, item.getTel());
        ImageView checkIv = (ImageView) holder.getView(R.id.rb);
        setCheck(checkIv, item.isChecked());
        // The handler captures this row's item and icon view, and it is replaced each time the
        // holder is bound to another item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A checked row ignores taps, so the current choice stays until another row is
                // tapped.
                if (item.isChecked()) {
                    return;
                }
                // All flags are reset before the tapped item is set, so the new flag survives the
                // reset.
                clearCheck();
                item.setChecked(true);
                setCheck(checkIv, item.isChecked());
            }
        });
    }

    /**
     * Resets every item's checked flag and requests a full rebind so the rows show their empty
     * icons.
     */
    private void clearCheck() {
        for (int i = 0; i < mData.size(); i++) {
            DistributionShopBean.RecordBean data = mData.get(i);
            data.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Picks the selected or empty icon and sets it as the view's background.
     */
    private void setCheck(ImageView view, boolean isCheck) {
        if (isCheck) {
            view.setBackgroundResource(R.mipmap.ic_check_agreement_selected);
        } else {
            view.setBackgroundResource(R.mipmap.ic_check_agreement_empty);
        }
    }
}
