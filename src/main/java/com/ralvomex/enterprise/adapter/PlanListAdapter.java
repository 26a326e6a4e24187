/*
 * Shows each plan as a background image, loaded with a default picture resource, with the plan's
 * name as its title. The panorama icon is registered as a child click target, so a tap on it
 * reaches the adapter's child click listener instead of the row click.
 */
package com.ralvomex.enterprise.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.PlanListBean;
import com.ralvomex.enterprise.utils.ImageLoader;

public class PlanListAdapter extends BaseQuickAdapter<PlanListBean.RecordBean, BaseViewHolder> {
    public PlanListAdapter() {
        super(R.layout.item_plan_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.RecordBean item) {

        helper.addOnClickListener(R.id.iv_panorama);
        ImageView imageView = helper.getView(R.id.iv_bg);
        ImageLoader.loadImage(ProApplication.getApplication(), imageView, item.getImgUrl(), R.mipmap.ic_default_big);
        helper.setText(R.id.tv_title, item.getName());

    }


}
