/*
 * Shows a centred dialog with one text field and confirm and cancel buttons. The hint and the
 * confirm label come from the fragment arguments set in getInstance and are applied in
 * onActivityCreated. Confirm passes the trimmed input to the listener but does not close the
 * dialog. Cancel closes it without a callback.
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

/**
 * 获取输入内容的弹出框
 */
public class InputDailog extends BaseCircleDialog {
    private OnPositiveClickListen mListen;//点击确定接口
    private static final String KEY_ET_HINT = "KEY_ET_HINT";
    private static final String KEY_POSITIVE = "KEY_POSITIVE";
    EditText mEtInput;

    /**
     * The hint and button text are stored in the arguments bundle, so they are read back even if
     * the fragment is rebuilt. Outside touches are not allowed to cancel.
     */
    public static InputDailog getInstance(String etHint, String positive){
        Bundle args = new Bundle();
        args.putString(KEY_ET_HINT, etHint);
        args.putString(KEY_POSITIVE, positive);
        InputDailog commonConfirmDialg = new InputDailog();
        commonConfirmDialg.setArguments(args);
        commonConfirmDialg.setCanceledOnTouchOutside(false);
        commonConfirmDialg.setGravity(Gravity.CENTER);
        return commonConfirmDialg;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_input, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The width is a fraction of the screen: 0.6 on tablets and 0.8 otherwise. It is chosen
        // each time the view is set up.
        if(ScreenAdapt.isPad(getActivity())){
            setWidth(0.6f);
        }else{
            setWidth(0.8f);
        }
        View view = getView();
        String etHint = getArguments().getString(KEY_ET_HINT);
        String btnText = getArguments().getString(KEY_POSITIVE);

        mEtInput = view.findViewById(R.id.et_input);
        mEtInput.setHint(etHint);

        GradualTextView btnConfirm = (GradualTextView) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed, so input of only spaces arrives as an
                // empty string. The caller must call dismiss when it accepts the value.
                if (mListen != null)
                    mListen.positiveClick(mEtInput.getText().toString().trim());
            }
        });
        // The label is applied after the click handler is attached. The order does not matter, as
        // neither step depends on the other.
        ViewHelper.setTextView(btnConfirm, btnText);

        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and the listener is never called on this path.
                dismiss();
            }
        });
    }

    public void setConfirmDialogListener(OnPositiveClickListen listen) {
        this.mListen = listen;
    }

    public interface OnPositiveClickListen{
        void positiveClick(String content);
    }
}
