/*
 * Lists banks to choose from. Each row shows the bank's logo, loaded through the context given to
 * the constructor with a default bank logo resource, and the bank name.
 */
package com.ralvomex.enterprise.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.BankListBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class SelectBankAdapter extends BaseQuickAdapter<BankListBean.BankInfoBean, BaseViewHolder> {
    /**
     * Kept from the constructor and used for every logo load in convert.
     */
    Context mContext;

    public SelectBankAdapter(Context context) {
        super(R.layout.item_select_bank_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.BankInfoBean item) {
        ImageView imageView = helper.getView(R.id.iv_bank_logo);
        ImageLoader.loadImage(mContext, imageView, item.getImgUrl(), R.mipmap.ic_bank_logo_default);
        helper.setText(R.id.tv_bank_name, item.getBankName());
    }
}
