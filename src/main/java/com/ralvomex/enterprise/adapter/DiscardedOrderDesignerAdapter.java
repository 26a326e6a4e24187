/*
 * Lists employees as a single-choice list: each row shows avatar, name, phone and a check icon
 * taken from the item's checked flag. Tapping an unchecked row clears the flag on every item, sets
 * it on the tapped item and refreshes the list. When every change goes through that path, at most
 * one item stays checked.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class DiscardedOrderDesignerAdapter extends BaseQuickAdapter<EmployeeManagementBean.RecordBean, BaseViewHolder> {

    public DiscardedOrderDesignerAdapter() {
        super(R.layout.item_dispatch_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmployeeManagementBean.RecordBean item) {
        ImageView view = (ImageView) holder.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), view, item.getUserMObj_HeadImgUrl());
        holder.setText(R.id.tv_user_name, item.getTrueName());
        holder.setText(R.id.tv_user_phone, item.getUserMObj_UserTel());
        ImageView checkIv = (ImageView) holder.getView(R.id.rb);
        setCheck(checkIv, item.isChecked());
        // Tapping the row that is already checked returns early, so a choice cannot be undone by
        // tapping it again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isChecked()) {
                    return;
                }
                // The flags are cleared before the new one is set; doing it the other way round
                // would wipe out the new choice.
                clearCheck();
                item.setChecked(true);
                // The tapped row's icon is updated directly, while the full refresh requested in
                // clearCheck redraws the other rows from their flags.
                setCheck(checkIv, item.isChecked());
            }
        });
    }

    /**
     * Sets every item's flag to false and requests a full rebind; on an empty list only the
     * refresh happens.
     */
    private void clearCheck() {
        for (int i = 0; i < mData.size(); i++) {
            EmployeeManagementBean.RecordBean data = mData.get(i);
            data.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Changes the background resource, not the image content, of the check view.
     */
    private void setCheck(ImageView view, boolean isCheck) {
        if (isCheck) {
            view.setBackgroundResource(R.mipmap.ic_check_agreement_selected);
        } else {
            view.setBackgroundResource(R.mipmap.ic_check_agreement_empty);
        }
    }
}
