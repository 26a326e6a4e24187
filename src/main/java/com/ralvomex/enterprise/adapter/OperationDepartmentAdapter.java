/*
 * Binds operation-department order rows: order state text, the order's source with its creator,
 * customer details, referrer and action buttons. Four action views are registered with the base
 * adapter's child click listener, while the call button goes directly to the OnCallDelegate.
 * setFormType changes only the label of the discard button. After convert hides all four actions,
 * handleState decides from the item's state whether the dispatch button shows again.
 */
package com.ralvomex.enterprise.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OperationDepartmentBean;
import com.ralvomex.enterprise.utils.ViewHelper;

public class OperationDepartmentAdapter extends BaseQuickAdapter<OperationDepartmentBean.RecordBean, BaseViewHolder> {


    /**
     * May be null; call clicks then do nothing.
     */
    private OnCallDelegate delegate;
    /**
     * Defaults to 0, and only 60 changes the discard label. Set it before rows bind, because rows
     * already bound keep their label until they bind again.
     */
    private int formType;

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public OperationDepartmentAdapter(OnCallDelegate delegate) {
        super(R.layout.item_operation_department_list);
        this.delegate = delegate;
    }


    @Override
    protected void convert(BaseViewHolder holder, final OperationDepartmentBean.RecordBean item) {
        // These clicks reach the base adapter's child click listener with the view ID; they do not
        // go to the delegate.
        holder.addOnClickListener(R.id.tv_discarded_order);
        holder.addOnClickListener(R.id.tv_dispatch_order);
        holder.addOnClickListener(R.id.gtv_valid_order);
        holder.addOnClickListener(R.id.gtv_invalid_order);
        holder.setText(R.id.tv_order_state, item.getOrderState__ShowText());
        TextView tvAgentUserName = holder.getView(R.id.tv_agent_user_name);
        if (formType == 60) {
            holder.setText(R.id.tv_discarded_order,"移除");
        }else {
            holder.setText(R.id.tv_discarded_order,"废单");
        }
        // The creator type picks the source label. Types 0 and 10 both show the headquarters label
        // and hide the creator name. Types 20, 25 and 30 show the creating org ID, and type 50
        // shows the agent ID. Any other value changes neither view, so both keep whatever the
        // recycled row last showed.
        switch (item.getCreateUserType()) {
            case 0:
                holder.setText(R.id.tv_agent_type, "总部派单");
                tvAgentUserName.setVisibility(View.GONE);
                break;
            case 10:
                holder.setText(R.id.tv_agent_type, "总部派单");
                tvAgentUserName.setVisibility(View.GONE);
                break;
            case 20:
                holder.setText(R.id.tv_agent_type, "门店录单");
                ViewHelper.setTextView(tvAgentUserName, item.getCreateOrgID());
                tvAgentUserName.setVisibility(View.VISIBLE);
                break;
            case 25:
                holder.setText(R.id.tv_agent_type, "小程序");
                ViewHelper.setTextView(tvAgentUserName, item.getCreateOrgID());
                tvAgentUserName.setVisibility(View.VISIBLE);
                break;
            case 30:
                holder.setText(R.id.tv_agent_type, "分销门店");
                ViewHelper.setTextView(tvAgentUserName, item.getCreateOrgID());
                tvAgentUserName.setVisibility(View.VISIBLE);
                break;
            case 50:
                holder.setText(R.id.tv_agent_type, "代理人");
                ViewHelper.setTextView(tvAgentUserName, item.getCreateAgentID());
                tvAgentUserName.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // All four actions are hidden first; setGone's flag is the visible state, so false means
        // GONE. Only tv_dispatch_order can be shown again, by handleState, so the other three stay
        // hidden in this adapter.
        holder.setGone(R.id.gtv_invalid_order, false);
        holder.setGone(R.id.gtv_valid_order, false);
        holder.setGone(R.id.tv_dispatch_order, false);
        holder.setGone(R.id.tv_discarded_order, false);
        handleState(item, holder);
        holder.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_user_phone, item.getUserTel())
                .setText(R.id.tv_user_address, item.getCityID())
                .setText(R.id.tv_user_memo, "需求：" + (TextUtils.isEmpty(item.getMemo()) ? "无" : item.getMemo()))
                .setText(R.id.tv_order_no, item.getID())
                .setText(R.id.tv_order_time, item.getCreateTime());

        // The referrer line shows only for creator type 25 with a non-empty agent ID. Its text is
        // set either way.
        holder.setGone(R.id.tv_agent_name, item.getCreateUserType() == 25 && !TextUtils.isEmpty(item.getCreateAgentID()));
        holder.setText(R.id.tv_agent_name, "推荐人:" + item.getCreateAgentID());
        // The listener is replaced on each bind, so it always reports the item now shown.
        holder.getView(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickCallPhone(item);
                }
            }
        });
    }

    /**
     * Shows tv_dispatch_order for states 0, 1, 2, 4 and 10, and leaves it hidden for state 3 and
     * every other state. The creator-admin check picks a branch, but both branches show the button
     * for the same states. For example, state 4 shows it whether CreateAdminID is empty, "0" or
     * any other value.
     */
    private void handleState(OperationDepartmentBean.RecordBean item, BaseViewHolder holder) {
        // A null, empty or "0" admin ID takes the second branch.
        if (!TextUtils.isEmpty(item.getCreateAdminID()) && !"0".equals(item.getCreateAdminID())) {
            switch (item.getState()) {
                case 0:
                case 1:
                case 2:
                    holder.setVisible(R.id.tv_dispatch_order, true);
                    break;
                case 3:
                    break;
                case 4:
                    holder.setVisible(R.id.tv_dispatch_order, true);
                    break;
                case 10:
                    holder.setVisible(R.id.tv_dispatch_order, true);
                    break;
                default:
                    break;
            }
        } else {
            switch (item.getState()) {
                case 0:
                case 1:
                case 2:
                    holder.setVisible(R.id.tv_dispatch_order, true);
                    break;
                case 3:
                    break;
                case 4:
                case 10:
                    holder.setVisible(R.id.tv_dispatch_order, true);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnCallDelegate {

        void onClickCallPhone(OperationDepartmentBean.RecordBean item);
    }
}
