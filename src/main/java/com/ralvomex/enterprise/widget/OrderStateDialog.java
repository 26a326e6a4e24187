/*
 * Centred dialog with a title and a single remark field; the title travels through the fragment
 * arguments and is shown once the views are bound in onActivityCreated. Cancel notifies the
 * listener and then dismisses. Confirm passes the dialog and the trimmed remark to the listener
 * and leaves closing to it.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.os.Bundle;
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

public class OrderStateDialog extends BaseCircleDialog implements View.OnClickListener {

    /**
     * May remain null; both click branches check it before calling.
     */
    OrderStateDialogListener listener;

    TextView mTvTitle;
    EditText mEditStage;

    public static OrderStateDialog getInstance(String title) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        OrderStateDialog dialog = new OrderStateDialog();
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
                dismiss();
                break;
            }
            case R.id.btn_confirm: {
                if (null != listener) {
                    // The remark is trimmed, so input made only of whitespace arrives as an empty
                    // string.
                    listener.Positive(this, mEditStage.getText().toString().trim());
                }
                break;
            }
        }

    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // The width factor is chosen here, from the context passed to createView, before the
        // layout is inflated: 0.6 on tablets, 0.8 otherwise.
        if (ScreenAdapt.isPad(context)) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
        View view = inflater.inflate(R.layout.dialog_order_state, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The key "Title" must match the one written in getInstance.
        String mTitle = getArguments().getString("Title");

        View rootView = getView();
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mEditStage = (EditText) rootView.findViewById(R.id.edit_stage);

        ViewHelper.setTextView(mTvTitle, mTitle);
    }


    public void setOrderStateDialogListener(OrderStateDialogListener listener) {
        this.listener = listener;
    }


    public interface OrderStateDialogListener {
        public void Positive(OrderStateDialog orderStateDialog, String remark);

        public void Negative();
    }

}
