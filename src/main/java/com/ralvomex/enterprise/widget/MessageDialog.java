/*
 * Centered message dialog with an optional title, optional content and one confirm button; the
 * two-argument getInstance fills in a default button label. The texts travel through the argument
 * bundle and are applied in onActivityCreated, where an empty title or content hides its view.
 * Tapping the button calls the registered click listener, if any, with the button view, and then
 * dismisses.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baseproject.utils.ScreenAdapt;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

public class MessageDialog extends BaseCircleDialog implements View.OnClickListener {

    TextView mTvTitle;
    TextView mTvContent;
    GradualTextView mGtvPositiveString;

    /**
     * Optional click handler run when the confirm button is tapped.
     */
    View.OnClickListener Listener;

    public static MessageDialog getInstance(String title,String content,String positiveString){
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Content", content);
        bundle.putString("PositiveString", positiveString);
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(bundle);
        // Outside touches do not cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public static MessageDialog getInstance(String title,String content){
        // Supplies a fixed default label for the confirm button.
        return getInstance(title,content,"确定");
    }

    public void setConfirmDialogListener(View.OnClickListener listener){
        this.Listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.gtv_confirm:
                if(Listener!=null){
                    Listener.onClick(view);
                }
                // Dismisses whether or not a listener was set.
                this.dismiss();
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_message, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 60% of the screen width on tablets, 80% on phones.
        if (ScreenAdapt.isPad(getActivity())) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
        View view = getView();

        String title = getArguments().getString("Title");
        String content = getArguments().getString("Content");
        String positiveString = getArguments().getString("PositiveString");


        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mGtvPositiveString = (GradualTextView) view.findViewById(R.id.gtv_confirm);

        mGtvPositiveString.setOnClickListener(this);
        ViewHelper.setTextView(mGtvPositiveString,positiveString);

        // A null or empty title hides the title view so it takes no space; otherwise the view
        // shows the text.
        if(TextUtils.isEmpty(title)){
            mTvTitle.setVisibility(View.GONE);
        }else {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }

        // The same rule applies to the content: it is hidden when null or empty.
        if(TextUtils.isEmpty(content)){
            mTvContent.setVisibility(View.GONE);
        }else {
            mTvContent.setText(content);
            mTvContent.setVisibility(View.VISIBLE);
        }
    }
}
