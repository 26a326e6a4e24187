/*
 * Shows a centred input dialog that collects a text reason, using the same input layout.
 * getInstance stores the hint and confirm label in the arguments. The width fraction is set in
 * onAttach, before the view is created, and onActivityCreated reads the arguments and wires the
 * buttons. Confirm sends the trimmed text to the listener and leaves the dialog open. Cancel
 * closes it with no callback.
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
public class InputReasonDailog extends BaseCircleDialog {
    private OnPositiveClickListen mListen;//点击确定接口
    private static final String KEY_ET_HINT = "KEY_ET_HINT";
    private static final String KEY_POSITIVE = "KEY_POSITIVE";
    EditText mEtInput;

    /**
     * The arguments bundle carries the hint and label so that onActivityCreated can read them.
     * Outside touches are set not to cancel.
     */
    public static InputReasonDailog getInstance(String etHint, String positive){
        Bundle args = new Bundle();
        args.putString(KEY_ET_HINT, etHint);
        args.putString(KEY_POSITIVE, positive);
        InputReasonDailog commonConfirmDialg = new InputReasonDailog();
        commonConfirmDialg.setArguments(args);
        commonConfirmDialg.setCanceledOnTouchOutside(false);
        commonConfirmDialg.setGravity(Gravity.CENTER);
        return commonConfirmDialg;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The width is decided when the fragment attaches: 60% of the screen on tablets and 80%
        // otherwise.
        if(ScreenAdapt.isPad(getActivity())){
            setWidth(0.6f);
        }else{
            setWidth(0.8f);
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_input, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // Either value may be null if getInstance was given null, which leaves the hint empty.
        String etHint = getArguments().getString(KEY_ET_HINT);
        String btnText = getArguments().getString(KEY_POSITIVE);

        mEtInput = view.findViewById(R.id.et_input);
        mEtInput.setHint(etHint);

        GradualTextView btnConfirm = (GradualTextView) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before delivery. With no listener set, the tap does nothing
                // and the dialog stays open.
                if (mListen != null)
                    mListen.positiveClick(mEtInput.getText().toString().trim());
            }
        });
        ViewHelper.setTextView(btnConfirm, btnText);

        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through cancel skips the listener entirely.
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
