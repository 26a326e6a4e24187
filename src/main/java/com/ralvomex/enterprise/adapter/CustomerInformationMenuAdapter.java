package com.ralvomex.enterprise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.CustomerInformationMenuBean;

/**
 * Customer menu tile: an icon picked by the tile's state and its Chinese and English names. State
 * 0 (editable) shows the checked icon, 1 (locked) the unchecked one and 2 (read-only) the finished
 * one.
 */
public class CustomerInformationMenuAdapter extends BaseQuickAdapter<CustomerInformationMenuBean, BaseViewHolder> {

    public CustomerInformationMenuAdapter() {
        super(R.layout.item_customer_information_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerInformationMenuBean item) {
        int icon;
        switch (item.getState()) {
            case 0:
                icon = item.getPicChecked();
                break;
            case 2:
                icon = item.getPicFinish();
                break;
            default:
                icon = item.getPicUnchecked();
                break;
        }
        holder.setImageResource(R.id.iv_logo, icon);
        holder.setText(R.id.tv_name, item.getChText());
        holder.setText(R.id.tv_en_name, item.getEnText());
    }
}
