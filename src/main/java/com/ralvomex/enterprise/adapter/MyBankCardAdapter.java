/*
 * Binds the user's bank card rows: background and bank logo images loaded from the item's URLs,
 * the bank name, a fixed card-type label and the card number.
 */
package com.ralvomex.enterprise.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.GetUserBankListBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class MyBankCardAdapter extends BaseQuickAdapter<GetUserBankListBean.GetUserBankBean, BaseViewHolder> {

    /**
     * The Context held here is passed to ImageLoader for every image load in convert.
     */
    private Context mContext;

    public MyBankCardAdapter(Context context) {
        super(R.layout.item_my_card_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetUserBankListBean.GetUserBankBean item) {
        ImageView ivBg = holder.getView(R.id.iv_bg);
        ImageView ivSmallLogo = holder.getView(R.id.iv_small_logo);
        ImageLoader.loadImage(mContext, ivBg, item.getBgImgUrl());
        // Only the small logo has a fallback, the default bank logo; the background load passes
        // none.
        ImageLoader.loadImage(mContext, ivSmallLogo, item.getImgUrl(), R.mipmap.ic_bank_logo_default);
        holder.setText(R.id.tv_bank_name, item.getBankName());
        // The card type label is the same fixed text for every card and is not read from the item.
        holder.setText(R.id.tv_bank_type, "储蓄卡");
        holder.setText(R.id.tv_bank_no, item.getBankNo());
    }
}
