/*
 * Binds newly sent order rows: type, ID, customer name, phone, memo, creation time, a state label
 * and a status icon chosen from the numeric state. Clicks on the call button go straight to the
 * OnOrderDelegate given at construction. Clicks on tv_view are registered with the base adapter,
 * so they reach its child click listener instead.
 */
package com.ralvomex.enterprise.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MessageSendOrderBean;

public class MessageNewSendOrderAdapter extends BaseQuickAdapter<MessageSendOrderBean.Item, MessageNewSendOrderAdapter.ViewHolder> {

    /**
     * May be null; call clicks are then ignored.
     */
    private final OnOrderDelegate delegate;

    public MessageNewSendOrderAdapter(OnOrderDelegate delegate) {
        super(R.layout.item_order_new_send);
        this.delegate = delegate;
    }

    @Override
    protected void convert(ViewHolder holder, final MessageSendOrderBean.Item item) {
        holder.setText(R.id.tv_type, item.getTypeStr());
        holder.setText(R.id.tv_order_no, item.getID());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_phone_number, item.getTel());
        // A null or empty memo shows "无" after the prefix.
        holder.setText(R.id.tv_memo, "需求：" + (TextUtils.isEmpty(item.getMemo()) ? "无" : item.getMemo()));
        holder.setText(R.id.tv_time, "创建时间：" + item.getCreateTime());

        holder.setText(R.id.tv_status, item.getState() + "");
        // This click is delivered through the adapter's child click listener, not through the
        // delegate.
        holder.addOnClickListener(R.id.tv_view);
        // A new listener is set on each bind and replaces the one left on the recycled row, so a
        // click always reports the item now shown.
        holder.getView(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onCallClick(item);
                }
            }
        });
        ImageView ivStatus = holder.getView(R.id.iv_status);
        // The icon is hidden first so a recycled row never keeps an earlier icon. States other
        // than 0, 10, 20, 30 and 40 leave it hidden.
        ivStatus.setVisibility(View.GONE);
        // 有效/已接受 10 无效 20 已派单 30 已废单 40
        switch (item.getStateNum()) {
            // State 0 gets the same effective icon as state 10.
            case 0:
            case 10:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_effective);
                break;
            case 20:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_invalid);
                break;
            case 30:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_already_dispatch_order);
                break;
            case 40:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_discarded_order);
                break;
            default:
                break;
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnOrderDelegate {
        void onCallClick(MessageSendOrderBean.Item item);
    }
}
