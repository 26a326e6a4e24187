/*
 * Shows a centered confirm dialog with an optional title and content and two buttons whose labels
 * come from the arguments. Each press calls the ConfirmDialogListener method first, then the
 * matching View.OnClickListener set through setConfirmDialogClickListener, and then dismisses.
 * Either callback may be absent. Views are looked up in onActivityCreated, after createView has
 * inflated the layout and set the width.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baseproject.utils.ScreenAdapt;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

/**
 * 确定对话框
 */

public class ConfirmDialog extends BaseCircleDialog implements View.OnClickListener {
    /**
     * Both kinds of callback are plain fields, so a dialog recreated by the system loses them.
     */
    ConfirmDialogListener listener;
    ImageView mIvLogo;
    TextView mTvTitle;
    TextView mTvContent;
    Button mBtnNegativeString;
    GradualTextView mGtvPositiveString;
    View.OnClickListener v1ClickListener;
    View.OnClickListener v2ClickListener;

    public static ConfirmDialog getInstance(String title, String content, String negativeString, String positiveString) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putString("Content", content);
        args.putString("NegativeString", negativeString);
        args.putString("PositiveString", positiveString);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        // Outside taps do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public static ConfirmDialog getInstance(String title, String content) {
        // The two-argument form fills in the default labels 取消 and 确定.
        return getInstance(title, content, "取消", "确定");
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss only after their callbacks return, so a callback that throws
        // leaves the dialog open.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.Negative();
                }
                if (v1ClickListener != null) {
                    v1ClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.gtv_confirm:
                if (listener != null) {
                    listener.Positive();
                }
                if (v2ClickListener != null) {
                    v2ClickListener.onClick(v);
                }
                dismiss();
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
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because createView has already returned the inflated layout.
        View view = getView();
        String title = getArguments().getString("Title");
        String content = getArguments().getString("Content");
        String negativeString = getArguments().getString("NegativeString");
        String positiveString = getArguments().getString("PositiveString");
        mIvLogo = view.findViewById(R.id.iv_logo);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mBtnNegativeString = view.findViewById(R.id.btn_cancel);
        mGtvPositiveString = view.findViewById(R.id.gtv_confirm);
        mBtnNegativeString.setOnClickListener(this);
        mGtvPositiveString.setOnClickListener(this);

        ViewHelper.setTextView(mBtnNegativeString, negativeString);
        ViewHelper.setTextView(mGtvPositiveString, positiveString);
        // A null or empty title is hidden with GONE so it takes no space, and content follows the
        // same rule below.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(content);
            mTvContent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 给按钮设置点击事件
     *
     * @param v1ClickListener
     * @param v2ClickListener
     */
    public void setConfirmDialogClickListener(View.OnClickListener v1ClickListener, View.OnClickListener v2ClickListener
    ) {
        // Either listener may be null; onClick skips a null one.
        this.v1ClickListener = v1ClickListener;
        this.v2ClickListener = v2ClickListener;
    }


    public interface ConfirmDialogClickListener {
        void click(View.OnClickListener v1ClickListener, View.OnClickListener v2ClickListener);

    }


    /**
     * Replaces any earlier ConfirmDialogListener. It and the click listeners both fire if set.
     */
    public void setConfirmDialogListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public interface ConfirmDialogListener {
        void Negative();//NegativeString

        void Positive();//PositiveString
    }
}
