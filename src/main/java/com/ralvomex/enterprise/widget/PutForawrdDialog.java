/*
 * Shows a centered dialog that asks for a verification code sent to a phone number and reports the
 * code through PutForawrdDialogListener. getInstance stores the title and phone number in the
 * arguments. createView sets the width and keeps the context, and onActivityCreated binds the
 * views, shows the masked number and tracks whether the input is empty. The resend control starts
 * unclickable: callers drive its countdown text with onTick and enable it with onFinish. Tapping
 * it posts a PutForwardEvent on the default EventBus rather than calling the listener.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.baseproject.utils.ScreenAdapt;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.event.PutForwardEvent;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

public class PutForawrdDialog extends BaseCircleDialog implements View.OnClickListener {

    public interface PutForawrdDialogListener {
        /**
         * Receives the dialog itself because confirm does not dismiss it, which leaves closing the
         * dialog to the listener.
         */
        void Positive(PutForawrdDialog dialog, String code);
        void Negative();
    }

    private PutForawrdDialogListener listener;
    private TextView mTvTitle; //标题
    private EditText et_verification_code;
    private TextView tv_phone_number;
    private TextView tv_count_down;
    private TextView tv_ture;
    /**
     * Saved in createView and used as the context for the Toast.
     */
    private Context mcontext;


    public static PutForawrdDialog getInstance(String title,String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("Title",title);
        bundle.putString("Phone",mobile);
        PutForawrdDialog dialog = new PutForawrdDialog();
        dialog.setArguments(bundle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ture:
                // Empty input shows a toast and skips the listener; any non-empty text is passed
                // on without further checks.
                int length = et_verification_code.getText().toString().length();
                if (length > 0) {
                    if (listener != null) {
                        listener.Positive(PutForawrdDialog.this, et_verification_code.getText().toString());
                    }
                }else{
                    Toast.makeText(mcontext, "请输入验证码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_back:
                if (listener != null) {
                    listener.Negative();
                }
                // Clears the typed code before the dialog is dismissed.
                et_verification_code.setText("");
                this.dismiss();
                break;
            case R.id.tv_count_down:
                // Requests a resend through the event bus; the listener is not involved in this
                // path.
                EventBus.getDefault().post(new PutForwardEvent(true));
                break;
            default:
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Sets the width here, before the inflated view is returned.
        mcontext=context;
        if (ScreenAdapt.isPad(context)) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
        return layoutInflater.inflate(R.layout.dialog_put_forward, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = getArguments().getString("Title");
        String phone = getArguments().getString("Phone");

        View view = getView();
        view.findViewById(R.id.tv_ture).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.tv_count_down).setOnClickListener(this);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        et_verification_code = (EditText)view.findViewById(R.id.et_verification_code);
        tv_phone_number = (TextView)view.findViewById(R.id.tv_phone_number);
        tv_count_down = (TextView)view.findViewById(R.id.tv_count_down);
        tv_ture = (TextView)view.findViewById(R.id.tv_ture);

        ViewHelper.setTextView(mTvTitle, title);
        // Keeps the first three characters and everything from index 7 onward, putting four
        // asterisks in place of indexes 3 to 6, so "13812345678" becomes "138****5678". The phone
        // argument must have at least seven characters for substring(7) to work.
        String warn_msg = "请输入手机号" +
                phone.substring(0, 3) + "****" + phone.substring(7,phone.length()) +
                "收到的验证码";
        ViewHelper.setTextView(tv_phone_number, warn_msg);
        // Resend stays disabled until onFinish enables it.
        tv_count_down.setClickable(false);

        et_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Marks the confirm view as selected whenever the input has text, which the layout
                // can use for styling; this does not gate the click, which onClick checks
                // separately.
                int length = s.length();
                if(length > 0){
                    tv_ture.setSelected(true);
                }else{
                    tv_ture.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows whole seconds left using integer division, so 59999 ms displays as "59s重发". Usable
     * only after onActivityCreated has bound tv_count_down.
     */
    public void onTick(long millisUntilFinished){
        tv_count_down.setText(millisUntilFinished/1000 + "s重发");
    }

    public void onFinish(){
        // Makes the resend view clickable again once the countdown ends.
        tv_count_down.setText("重新发送");
        tv_count_down.setClickable(true);
    }

    public void setPutForawrdDialogListener(PutForawrdDialogListener listener) {
        this.listener = listener;
    }
}
