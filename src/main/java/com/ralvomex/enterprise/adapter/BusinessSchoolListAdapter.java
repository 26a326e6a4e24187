/*
 * Binds business school articles into the rows of a quick adapter. Each row shows the creation
 * time behind a fixed label, then the title, then a title image loaded into the row's image view.
 * The raw create time is parsed with CommonUtils.parseDateTime and then reformatted with
 * CommonUtils.formatDate before display.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.BusinessSchoolListBean;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;

public class BusinessSchoolListAdapter extends BaseQuickAdapter<BusinessSchoolListBean.Item, BusinessSchoolListAdapter.ViewHolder> {

    public BusinessSchoolListAdapter() {
        super(R.layout.item_business_school_list);
    }

    @Override
    protected void convert(ViewHolder holder, BusinessSchoolListBean.Item item) {
        holder.setText(R.id.tv_date, "时间：" + CommonUtils.formatDate(CommonUtils.parseDateTime(item.getCreateTime())));
        holder.setText(R.id.tv_name, item.getTitle());
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_image), item.getTitleImg());
    }

    /**
     * Holds no extra state; it only gives the adapter a concrete holder type to build.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
