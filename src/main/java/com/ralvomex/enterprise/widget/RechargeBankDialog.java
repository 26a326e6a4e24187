/*
 * Shows a centered, modal dialog with bank-transfer details taken from an OnlinePayBean, and
 * passes that bean's payment order ID to a registered callback when submit is tapped. getInstance
 * puts the bean into the fragment arguments. createView sizes and inflates the layout.
 * onActivityCreated reads the bean back, styles the two buttons and fills in the text. onClick
 * dismisses the dialog on cancel or calls the callback on submit, so setOnClickListen has to be
 * called before the user taps submit for that tap to do anything.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baseproject.utils.ScreenAdapt;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.OnlinePayBean;
import com.ralvomex.enterprise.utils.shape.ShapeBuilder;
import com.mylhyl.circledialog.BaseCircleDialog;

public class RechargeBankDialog extends BaseCircleDialog implements View.OnClickListener {

    private OnlinePayBean mOnlinePayBean;
    private OnClickListen mOnClickListen;

    /**
     * The bean travels in the arguments bundle under the key "data" and is read back in
     * onActivityCreated rather than kept from this call, so it has to be Serializable.
     */
    public static RechargeBankDialog getInstance(OnlinePayBean mOnlinePayBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mOnlinePayBean);
        RechargeBankDialog dialog = new RechargeBankDialog();
        dialog.setArguments(bundle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // The width is a fraction of the screen: 0.6 on tablets and 0.8 on every other device.
        if (ScreenAdapt.isPad(context)) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
        View view = inflater.inflate(R.layout.dialog_recharge_bank, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reading the bean from the arguments means it comes back when the framework re-creates
        // the fragment.
        mOnlinePayBean = (OnlinePayBean) getArguments().getSerializable("data");
        View mView = getView();
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        TextView mTvSubmit = mView.findViewById(R.id.tv_submit);
        TextView mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvSubmit.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        // Each button rounds a single, different corner by 15, and only submit also gets a
        // left-to-right gradient between two colors.
        ShapeBuilder.create(getContext())
                .radius(0f, 0f, 0f, 15f)
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, R.color.bg_color_2bc4ff, R.color.bg_color_3480ff)
                .build(mTvSubmit);
        ShapeBuilder.create(getContext())
                .radius(0f, 0f, 15f, 0f)
                .build(mTvCancel);
        // The user can select and copy the account name and card number from the text.
        mTvContent.setTextIsSelectable(true);
        // The message joins four formatted resources: a heading with no arguments, the account
        // name, the card number, and a last line that takes the amount and the pay price, both
        // turned into strings with + "".
        String result = String.format(getString(R.string.recharge_bank))
                + String.format(getString(R.string.recharge_huming), mOnlinePayBean.getMainAccountName())
                + String.format(getString(R.string.recharge_kahao), mOnlinePayBean.getPingAnBankNo())
                + String.format(getString(R.string.recharge_xuzhuanzhang), mOnlinePayBean.getAmount() + "", mOnlinePayBean.getPayPrice() + "");
        mTvContent.setText(result);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // Submit never dismisses the dialog, and with no listener set the tap does
                // nothing.
                if (mOnClickListen != null) {
                    mOnClickListen.submit(mOnlinePayBean.getPayOrderID());
                }
                break;

        }
    }

    public void setOnClickListen(OnClickListen onClickListen) {
        mOnClickListen = onClickListen;
    }

    public interface OnClickListen {
        void submit(String payOrderID);
    }

}
