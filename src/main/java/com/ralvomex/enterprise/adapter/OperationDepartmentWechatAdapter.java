/*
 * Binds WeChat order rows with org name, phone, creation time, state text and referrer. Two
 * buttons are wired straight to the OnCallDelegate: one places a call and one toggles the handled
 * state. The adapter itself never changes an item's state, so the toggle button's label follows
 * the item's state only when the row next binds.
 */
package com.ralvomex.enterprise.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.GetWechatOrderListBean;

public class OperationDepartmentWechatAdapter extends BaseQuickAdapter<GetWechatOrderListBean.WeChatOrder, BaseViewHolder> {


    /**
     * May be null; both button clicks are then ignored.
     */
    private OnCallDelegate delegate;

    public OperationDepartmentWechatAdapter(OnCallDelegate delegate) {
        super(R.layout.item_operation_department_wechat_list);
        this.delegate = delegate;
    }


    @Override
    protected void convert(BaseViewHolder holder, final GetWechatOrderListBean.WeChatOrder item) {
        holder.setText(R.id.tv_user_name, item.getOrgNameName());
        // setGone's flag is the visible state, so the name view hides when the name is empty.
        holder.setGone(R.id.tv_user_name, !TextUtils.isEmpty(item.getOrgNameName()));
        holder.setText(R.id.tv_user_phone, item.getTel());
        holder.setText(R.id.tv_order_time, item.getCreateTime());
        holder.setText(R.id.tv_order_state, item.getStartStr());
        // The referrer shows only when getAgentStr() is non-empty. Its text is set either way.
        holder.setGone(R.id.tv_agent_name, !TextUtils.isEmpty(item.getAgentStr()));
        holder.setText(R.id.tv_agent_name, "推荐人:" + item.getAgentStr());
        // State 0 gets the first label, and any other state gets the second.
        holder.setText(R.id.tv_set_handled, item.getState() == 0 ? "设置为已处理" : "设置为未处理");

        // This click bypasses the adapter's child click listener and goes straight to the delegate
        // with the bound item.
        holder.getView(R.id.tv_set_handled).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickSetHandled(item);
                }
            }
        });

        holder.getView(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickCallPhone(item);
                }
            }
        });
    }

    public interface OnCallDelegate {

        void onClickCallPhone(GetWechatOrderListBean.WeChatOrder item);

        void onClickSetHandled(GetWechatOrderListBean.WeChatOrder item);
    }
}
