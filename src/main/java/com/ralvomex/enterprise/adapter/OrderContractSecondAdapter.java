/*
 * Binds contract payment-stage rows. The stage name and the agreed and actual amounts appear in
 * disabled EditTexts, and the action buttons shown depend on the stage state. Clicks on update,
 * reminder, QR and delete go to the base adapter's child click listener.
 */
package com.ralvomex.enterprise.adapter;

import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OrderContractSecondBean;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;

public class OrderContractSecondAdapter extends BaseQuickAdapter<OrderContractSecondBean.RecordBean, BaseViewHolder> {

    public OrderContractSecondAdapter() {
        super(R.layout.item_order_contract_second);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderContractSecondBean.RecordBean item) {
        helper.addOnClickListener(R.id.gtv_update_order);
        helper.addOnClickListener(R.id.gtv_reminder_order);

        helper.addOnClickListener(R.id.gtv_qr);
        // Clicks are registered on ll_delete, while the visibility below is toggled on rl_delete.
        helper.addOnClickListener(R.id.ll_delete);

        GradualTextView gtvUpdate = helper.getView(R.id.gtv_update_order);
        TextView gtvReminder = helper.getView(R.id.gtv_reminder_order);
        TextView gtvGathering = helper.getView(R.id.gtv_gathering);
        TextView tvOrderMoney = helper.getView(R.id.tv_order_reality_money);

        EditText editStage = helper.getView(R.id.edit_stage);
        EditText editAgreedAmount = helper.getView(R.id.edit_agreed_amount);
        EditText editActualAmount = helper.getView(R.id.edit_actual_amount);
        // The fields are disabled so the amounts are display-only in this list.
        editStage.setEnabled(false);
        editAgreedAmount.setEnabled(false);
        editActualAmount.setEnabled(false);

        ViewHelper.setTextView(editStage, item.getName());
        ViewHelper.setTextView(editAgreedAmount, item.getOrderAmount());
        ViewHelper.setTextView(editActualAmount, item.getRealAmount());

        // The bottom bar always shows; only its buttons vary by state.
        helper.setGone(R.id.ll_bottom, true);

        // States 0 and 10 show update, reminder, QR and delete, hide gathering, and label the
        // amount "应收金额". State 20 reverses each of these and uses "实际支付". Any other state only
        // hides the delete area, so the other buttons and the label stay as the recycled row last
        // had them.
        switch (item.getState()) {
            case 0:
            case 10:
                helper.setGone(R.id.gtv_update_order, true);
                helper.setGone(R.id.gtv_reminder_order, true);
                helper.setGone(R.id.gtv_qr, true);
                helper.setGone(R.id.gtv_gathering, false);
                helper.setGone(R.id.rl_delete, true);
                tvOrderMoney.setText("应收金额");
                break;
            case 20:
                helper.setGone(R.id.rl_delete, false);
                helper.setGone(R.id.gtv_update_order, false);
                helper.setGone(R.id.gtv_reminder_order, false);
                helper.setGone(R.id.gtv_qr, false);
                helper.setGone(R.id.gtv_gathering, true);
                tvOrderMoney.setText("实际支付");
                break;
            default:
                helper.setGone(R.id.rl_delete, false);
                break;
        }
    }
}
