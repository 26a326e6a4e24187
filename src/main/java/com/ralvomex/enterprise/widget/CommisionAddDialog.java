/*
 * Shows a centered dialog with a title, a stage field and an amount field, and reports button
 * presses to an OrderPaymentTermsDialogListener. Outside taps don't close it. The title travels
 * through the arguments, and the views are bound in onActivityCreated, so onClick reads the fields
 * only after they exist.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.baseproject.utils.ScreenAdapt;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

public class CommisionAddDialog extends BaseCircleDialog implements View.OnClickListener {
    OrderPaymentTermsDialogListener listener;
    TextView mTvTitle;
    EditText mEditStage;
    EditText mEditActualAmount;

    public static CommisionAddDialog getInstance(String title) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        CommisionAddDialog dialog = new CommisionAddDialog();
        dialog.setArguments(args);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel notifies the listener and then dismisses. Confirm hands this dialog and both raw
        // field texts to the listener and does not dismiss, leaving that to the listener.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.Negative();
                }
                dismiss();
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.Positive(this, mEditStage.getText().toString(), mEditActualAmount.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // setWidth gets 0.6f on a pad and 0.8f otherwise, set before the layout is inflated.
        if (ScreenAdapt.isPad(context)) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
        return inflater.inflate(R.layout.dialog_commision_add, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is read from the arguments that getInstance stored.
        String title = getArguments().getString("Title");
        View view = getView();
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mEditStage = (EditText) view.findViewById(R.id.edit_stage);
        mEditActualAmount = (EditText) view.findViewById(R.id.edit_actual_amount);
        // The amount field gets InputMoney with 10 plus a LengthFilter capping it at 10
        // characters, applied in array order on each edit.
        InputFilter[] filters = {new InputMoney(10), new InputFilter.LengthFilter(10)};
        mEditActualAmount.setFilters(filters);

        ViewHelper.setTextView(mTvTitle, title);
    }

    /**
     * The listener lives only in this field, not in the arguments, so a recreated dialog has none.
     */
    public void setOrderPaymentTermsDialogListener(OrderPaymentTermsDialogListener orderPaymentTermsDialogListener) {
        this.listener = orderPaymentTermsDialogListener;
    }

    /**
     * 带编辑文本的弹框
     */
    public interface OrderPaymentTermsDialogListener {
        void Negative();

        void Positive(CommisionAddDialog dialog,String stage,String actualAmount);
    }

}
