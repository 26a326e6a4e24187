/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists coupon records, each row
 * with a check icon. Tapping the icon flips that record's checked flag. getInstance puts the list
 * into the fragment arguments, and onActivityCreated reads it back and builds one row per record.
 * On confirm, the records whose flag is set go to the listener and the dialog closes. Cancel only
 * closes it. The listener must be set through the setter before confirm for a result to be
 * delivered.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.CouponsBean;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券选择弹出窗口
 */
public class CouponsSelectDialog extends BaseCircleDialog implements View.OnClickListener{
    CouponsSelectDialogListener listener;
    /**
     * Confirm reads the checked flags from these same objects, because each row's click handler
     * holds the element taken from this list.
     */
    ArrayList<CouponsBean.RecordBean> mList;
    TextView mTvTitle, mTvClose, mTvConfirm;
    LinearLayout mLLType;

    /**
     * The list travels in the arguments bundle under "list", and the dialog is read back from
     * there. Outside touches do not cancel it, and a width fraction of 1.0 makes it span the
     * screen.
     */
    public static CouponsSelectDialog getInstance(ArrayList<CouponsBean.RecordBean> list){
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        CouponsSelectDialog commonConfirmDialg = new CouponsSelectDialog();
        commonConfirmDialg.setArguments(args);
        commonConfirmDialg.setCanceledOnTouchOutside(false);
        commonConfirmDialg.setGravity(Gravity.BOTTOM);
        commonConfirmDialg.setWidth(1.0f);
        return commonConfirmDialg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The else pairs with the inner list check. With no listener, neither callback
                // runs, but the dialog still dismisses below. With a null list the listener gets
                // null; with an empty list it gets an empty list.
                if (listener != null)
                    if (mList != null){
                        List<CouponsBean.RecordBean> selectedList = new ArrayList<>();
                        // The scan keeps the original order. For flags [true, false, true], the
                        // listener receives the first and third records.
                        for (int i = 0; i < mList.size(); i++){
                            CouponsBean.RecordBean bean = mList.get(i);
                            if (bean.isChecked()){
                                selectedList.add(bean);
                            }
                        }
                        listener.positive(selectedList);
                    }else {
                        listener.positive(null);
                    }
                dismiss();
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_order_coupon_select, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvClose = (TextView) view.findViewById(R.id.tv_cancel);
        mLLType = (LinearLayout) view.findViewById(R.id.ll_type);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        ViewHelper.setTextView(mTvTitle, "优惠券选择");

        // The list is read here, after the view exists, so any click before this point sees a null
        // list.
        mList = getArguments().getParcelableArrayList("list");
        if (mList != null){
            int size = mList.size();
            // Clearing first keeps a repeated onActivityCreated from stacking duplicate rows in
            // the container.
            mLLType.removeAllViews();
            for (int i = 0; i < size; i++){
                LinearLayout itemView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_order_type_select, null);
                RelativeLayout mRL = (RelativeLayout) itemView.findViewById(R.id.rl);
                // This local shadows the dialog's title field and refers to the row's own title
                // view.
                TextView mTvTitle = (TextView) mRL.findViewById(R.id.tv_title);
                View vLine = itemView.findViewById(R.id.line);
                final ImageView ivSelect = (ImageView) itemView.findViewById(R.id.iv_order_type);
                final CouponsBean.RecordBean item = mList.get(i);
                mTvTitle.setText(item.getCouponMObj_Name());
                mLLType.addView(itemView);

                // The starting icon mirrors the flag the record already carried when the dialog
                // opened.
                if (item.isChecked()){
                    ivSelect.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                }else {
                    ivSelect.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_empty));
                }

                ivSelect.setId(i);
                ivSelect.setTag(i);
                ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag changes first and the icon is then redrawn from it, so the icon
                        // always matches the stored state.
                        item.setChecked(!item.isChecked());
                        if (item.isChecked()){
                            ivSelect.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                        }else {
                            ivSelect.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_empty));
                        }
                    }
                });

                // The divider is hidden on the first and last rows. For size 3, rows 0 and 2 hide
                // it and row 1 shows it; for size 1, the only row hides it.
                if (i == 0 || i == size - 1){
                    vLine.setVisibility(View.GONE);
                }else {
                    vLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setCouponsSelectDialogListener(CouponsSelectDialogListener listener) {
        this.listener = listener;
    }

    public interface CouponsSelectDialogListener{
        void positive(List<CouponsBean.RecordBean> list);
    }
}
