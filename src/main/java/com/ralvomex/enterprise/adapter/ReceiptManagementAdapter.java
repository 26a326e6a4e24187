/*
 * Lists order products as checkable rows, each with a logo, product text, step and state, and a
 * check image that toggles the record's checked flag. The checked flags live in the records, and
 * setChecked sets them all at once. After every tap the adapter tells a registered
 * OnAllCheckListen whether every record is now checked. setType decides whether the check image is
 * hidden.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OrderProductBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class ReceiptManagementAdapter extends BaseQuickAdapter<OrderProductBean.RecordBean, BaseViewHolder> {

    public ReceiptManagementAdapter() {
        super(R.layout.item_receipt_management);
    }


    /**
     * Type 0 hides the check image during bind; other values leave its visibility as the layout or
     * an earlier bind set it.
     */
    private int mtype;

    public void setType(int type) {
        this.mtype = type;
    }

    /**
     * Changes only the data; rows show the new state when they are next bound.
     */
    public void setChecked(Boolean isChecked) {
        for (OrderProductBean.RecordBean recordBean : mData) {
            recordBean.setChecked(isChecked);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProductBean.RecordBean item) {
        ImageView iv = helper.getView(R.id.iv_product_logo);
        ImageLoader.loadImage(iv, item.getFXProductMObj_ImgUrl());
        helper.setText(R.id.tv_product_name, item.getFXProductID())
                .setText(R.id.tv_product_stage, "所属工序：" + item.getFXStepID__ShowText())
                .setText(R.id.tv_product_state, "状态：" + item.getState__ShowText());

        if (mtype == 0) {
            helper.setGone(R.id.imageview, false);
        }
        ImageView checkIv = helper.getView(R.id.imageview);
        if (item.isChecked()) {
            checkIv.setImageResource(R.mipmap.ic_check_agreement_selected);
        } else {
            checkIv.setImageResource(R.mipmap.ic_check_agreement_empty);
        }
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = item.isChecked();
                item.setChecked(!isCheck);
                // isCheck holds the value from before the toggle, so false here means the row has
                // just become checked.
                if (!isCheck) {
                    checkIv.setImageResource(R.mipmap.ic_check_agreement_selected);
                } else {
                    checkIv.setImageResource(R.mipmap.ic_check_agreement_empty);
                }
                //计算是否全选
                if (mAllCheckListen != null) {
                    mAllCheckListen.isAllCheck(isAllCheck());
                }
            }
        });

    }

    /**
     * Returns true for an empty list, since no record fails the check.
     */
    private boolean isAllCheck() {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (!mData.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    public void setAllCheckListen(OnAllCheckListen allCheckListen) {
        mAllCheckListen = allCheckListen;
    }

    private OnAllCheckListen mAllCheckListen;

    public interface OnAllCheckListen {
        void isAllCheck(boolean isAllCheck);
    }
}
