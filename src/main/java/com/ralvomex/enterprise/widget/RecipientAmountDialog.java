/*
 * Shows a payment amount and a QR code for an order, and first asks for the amount when none was
 * passed in. getInstance puts the order ID, deposit, FX order ID and name into the arguments.
 * onActivityCreated reads them, wires the buttons and shows either the amount-entry panel or the
 * QR panel. Confirming an amount that parses and is not negative switches to the QR panel and
 * calls GenerateQRCode. That method writes the name and amount into the label and builds the code
 * image from the amount and the order IDs. Each path here sets one of the two panels VISIBLE and
 * the other GONE.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.utils.ToastUtils;
import com.android.baseproject.utils.UIUtils;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.utils.QRCodeUtil;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

public class RecipientAmountDialog extends BaseCircleDialog implements View.OnClickListener {

    /**
     * Starts as the passed-in amount and is replaced by the entered text when a valid amount is
     * confirmed.
     */
    String mDeposit;
    String mOrderID;
    /**
     * When it is not empty, the code payload uses the combined order form with the "-FQ" suffix.
     */
    String FXOrderID;
    String name;
    LinearLayout mLLAmount;
    LinearLayout mLLQr;
    EditClearText mEditAmount;
    GradualTextView mGtvDeposit;
    Bitmap mBitmap;
    ImageView mIvQr;


    /**
     * A null or empty Deposit makes the dialog open on the amount-entry panel instead of the QR
     * panel.
     */
    public static RecipientAmountDialog getInstance(String OrderID, String Deposit, String FXOrderID,String name) {
        Bundle bundle = new Bundle();
        bundle.putString("OrderID", OrderID);
        bundle.putString("Deposit", Deposit);
        bundle.putString("FXOrderID", FXOrderID);
        bundle.putString("Name", name);
        RecipientAmountDialog dialog = new RecipientAmountDialog();
        dialog.setArguments(bundle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel button and the close area both just dismiss the dialog.
            case R.id.btn_cancel:
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.gtv_confirm:
                try {
                    // Empty or non-numeric text throws, and the catch keeps the entry panel
                    // visible and shows an error toast.
                    double amount = Double.parseDouble(mEditAmount.getText().toString());
                    // Negative values are rejected and zero is accepted. For example, typing
                    // "12.5" passes this check, switches panels and generates the code.
                    if (amount >= 0.0) {
                        mLLAmount.setVisibility(View.GONE);
                        mLLQr.setVisibility(View.VISIBLE);
                        // The raw text is encoded, not the parsed double, so "12.50" stays "12.50"
                        // in the label and the payload.
                        mDeposit = mEditAmount.getText().toString();
                        GenerateQRCode(mDeposit);
                    } else {
                        ToastUtils.setToast("收款金额输入错误，请重新输入");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLLAmount.setVisibility(View.VISIBLE);
                    mLLQr.setVisibility(View.GONE);
                    ToastUtils.setToast("收款金额输入错误，请重新输入");
                }
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_recipient_amount, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The width is set here, after the view exists, using 0.6 of the screen on tablets and 0.8
        // on every other device.
        if (ScreenAdapt.isPad(getActivity())) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
        mDeposit = getArguments().getString("Deposit");
        mOrderID = getArguments().getString("OrderID");
        FXOrderID = getArguments().getString("FXOrderID");
        name = getArguments().getString("Name");
        View mView = getView();
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mView.findViewById(R.id.ll_close).setOnClickListener(this);
        mView.findViewById(R.id.gtv_confirm).setOnClickListener(this);
        mLLAmount = mView.findViewById(R.id.ll_amount);
        mLLQr = mView.findViewById(R.id.ll_qr);
        mEditAmount = mView.findViewById(R.id.edit_amount);
        mGtvDeposit = mView.findViewById(R.id.gtb_deposit);
        mIvQr = mView.findViewById(R.id.iv_qr);
        // Input goes through InputMoney(10) and a 10-character length limit.
        InputFilter[] filters = {new InputMoney(10), new InputFilter.LengthFilter(10)};
        mEditAmount.setFilters(filters);
        // When an amount was passed in, the code is generated right away without asking the user.
        if (TextUtils.isEmpty(mDeposit)) {
            mLLAmount.setVisibility(View.VISIBLE);
            mLLQr.setVisibility(View.GONE);
        } else {
            mLLAmount.setVisibility(View.GONE);
            mLLQr.setVisibility(View.VISIBLE);
            GenerateQRCode(mDeposit);
        }
    }

    private void GenerateQRCode(String amount) {
        ViewHelper.setTextView(mGtvDeposit, name + amount + "元");
        // The same path is built on every call and handed to QRCodeUtil together with the payload.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qrcode.png";
        // With FXOrderID "A1", OrderID "B2" and amount "10", the order number becomes "A1-B2-FQ".
        // Without an FX order ID it becomes "B2-DJ".
        if (!TextUtils.isEmpty(FXOrderID)) {
            // The code is square, 152dp converted to pixels for both its width and its height.
            mBitmap = QRCodeUtil.createQRImage("http://pay.example/User/OnlinePayForHSNew.ashx?Amount=" + amount + "&PayForOrderNO=" + FXOrderID + "-" + mOrderID + "-FQ",
                    UIUtils.dp2px(152f), UIUtils.dp2px(152f), null, filePath);
        } else {
            mBitmap = QRCodeUtil.createQRImage("http://pay.example/User/OnlinePayForHSNew.ashx?Amount=" + amount + "&PayForOrderNO=" + mOrderID + "-DJ",
                    UIUtils.dp2px(152f), UIUtils.dp2px(152f), null, filePath);
        }
        // When no bitmap is returned, a toast is shown and the image view keeps whatever it showed
        // before.
        if (mBitmap != null) {
            mIvQr.setImageBitmap(mBitmap);
        } else {
            ToastUtils.setToast("生成二维码失败");
        }
    }

    public interface RecipientAmountListener {
        void Positive();

        void Negative();
    }

}
