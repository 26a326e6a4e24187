/*
 * Centred dialog with a title and two text fields, created by getInstance from a title kept in the
 * fragment arguments. Views are looked up and click handlers attached in onActivityCreated, after
 * createView has inflated the layout. Cancel notifies the listener and closes the dialog. Confirm
 * hands the dialog and both field texts to the listener without closing, so the listener decides
 * when to call dismiss.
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

public class OrderPaymentTermsDialog extends BaseCircleDialog implements View.OnClickListener {

    OrderPaymentTermsDialogListener listener;

    TextView mTvTitle;
    EditText mEditStage;
    EditText mEditActualAmount;

    public static OrderPaymentTermsDialog getInstance(String title) {
        Bundle args = new Bundle();
        // Stored in the arguments, which the fragment framework restores when the dialog is
        // recreated, instead of in a field.
        args.putString("Title", title);
        OrderPaymentTermsDialog dialog = new OrderPaymentTermsDialog();
        dialog.setArguments(args);
        dialog.setCanceledOnTouchOutside(false);//触摸外部不可取消
        dialog.setGravity(Gravity.CENTER);//对话框的位置配置在中间
        return dialog;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel: {
                if (null != listener) {
                    listener.Negative();
                }
                // Dismisses even when no listener is set.
                dismiss();
                break;
            }
            case R.id.btn_confirm: {
                if (null != listener) {
                    // Both texts are passed untrimmed, and the stage field's text arrives as the
                    // prepayDay argument.
                    listener.Positive(this, mEditStage.getText().toString(),
                            mEditActualAmount.getText().toString());
                }
                break;
            }
        }

    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_update_order_payment_terms, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The width factor is 0.6 on tablets and 0.8 otherwise, decided from the hosting activity.
        if (ScreenAdapt.isPad(getActivity())) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }

        String mTitle = getArguments().getString("Title");

        View rootView = getView();
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mEditStage = (EditText) rootView.findViewById(R.id.edit_stage);
        mEditActualAmount = (EditText) rootView.findViewById(R.id.edit_actual_amount);

        // These filters apply only to the amount field. Besides InputMoney(10), the LengthFilter
        // caps its text at 10 characters.
        InputFilter[] filters = {new InputMoney(10), new InputFilter.LengthFilter(10)};
        mEditActualAmount.setFilters(filters);

        ViewHelper.setTextView(mTvTitle, mTitle);
    }


    public void setOrderPaymentTermsDialogListener(OrderPaymentTermsDialogListener listener) {
        this.listener = listener;
    }


    public interface OrderPaymentTermsDialogListener {
        void Positive(OrderPaymentTermsDialog orderPaymentTermsDialog, String prepayDay, String actualAmount);

        void Negative();
    }

}
