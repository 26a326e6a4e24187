package com.ralvomex.enterprise.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.utils.ImageLoader;

/**
 * Designer order row: customer avatar, name, phone and city, and the order number. On the current
 * tab (type 1) a row also shows the order state and its creation time; on the history tab
 * (type 2) it shows the completion time instead, when there is one.
 */
public class DesignerAdapter extends BaseQuickAdapter<DesignerBean.RecordBean, BaseViewHolder> {
    private static final int TYPE_HISTORY_ORDER = 2;

    private int mCurrentType = 1;

    public DesignerAdapter() {
        super(R.layout.item_designer_list);
    }

    /**
     * Takes the tab the shown rows belong to; rows bound afterwards follow it.
     */
    public void setCurrentType(int currentType) {
        this.mCurrentType = currentType;
    }

    @Override
    protected void convert(BaseViewHolder holder, DesignerBean.RecordBean item) {
        ImageView view = holder.getView(R.id.iv_user_avatar);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), view, item.getUserMObj_HeadImgUrl());
        holder.setText(R.id.tv_user_name, item.getFXOrderBaseInfoMObj_UserName())
                .setText(R.id.tv_user_phone, item.getFXOrderBaseInfoMObj_UserTel())
                .setText(R.id.tv_user_address, item.getFXOrderBaseInfoMObj_CityID__ShowText())
                .setText(R.id.tv_order_no, item.getID());
        // Both branches set every view, because a recycled row may come from the other tab.
        if (mCurrentType == TYPE_HISTORY_ORDER) {
            holder.setGone(R.id.tv_order_state, false);
            holder.setGone(R.id.tv_time, !TextUtils.isEmpty(item.getCompleted()));
            holder.setText(R.id.tv_time, "完成时间：" + item.getCompleted());
        } else {
            holder.setGone(R.id.tv_order_state, true);
            holder.setText(R.id.tv_order_state, item.getState__ShowText());
            holder.setGone(R.id.tv_time, !TextUtils.isEmpty(item.getCreateTime()));
            holder.setText(R.id.tv_time, "创建时间：" + item.getCreateTime());
        }
    }
}
