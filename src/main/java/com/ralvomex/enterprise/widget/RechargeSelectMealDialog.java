/*
 * Lets the user pick one recharge package from a list and passes the chosen bean to a listener on
 * confirm. getInstance puts the list into the arguments. onActivityCreated reads the list back and
 * adds one row per package to a RadioGroupPlus, keeping each row's check icon in mImageViewList.
 * Tapping an icon clears every icon through setAllUnselect, checks the tapped one and stores its
 * row number in selectIndex. onClick then uses selectIndex to take the bean from mList. The close
 * icon dismisses without calling the listener.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baseproject.utils.ScreenAdapt;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.RechargeBean;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class RechargeSelectMealDialog extends BaseCircleDialog implements View.OnClickListener {
    TextView mTvTitle;
    ImageView mIvClose;
    RadioGroupPlus mRGPShop;
    TextView mTvConfirm;
    /**
     * Stays null until setProductStateFilterDialogListener is called; confirm still dismisses
     * without one.
     */
    ProductStateFilterDialogListener listener;
    /**
     * Rows are built in list order, so row i and selectIndex value i both refer to mList.get(i).
     */
    ArrayList<RechargeBean.PeanutMenuListBean> mList;

    public static RechargeSelectMealDialog getInstance(ArrayList<RechargeBean.PeanutMenuListBean> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        RechargeSelectMealDialog dialog = new RechargeSelectMealDialog();
        dialog.setArguments(bundle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    if (mList != null && !mList.isEmpty()) {
                        // selectIndex starts at 0, so confirming without a tap picks the first
                        // package.
                        listener.positive(mList.get(selectIndex));
                    } else {
                        // The listener is still called when there is no list or it is empty, but
                        // it receives null.
                        listener.positive(null);
                    }
                }
                // Confirm dismisses the dialog in every case, whether or not a listener is set.
                dismiss();
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        if (ScreenAdapt.isPad(context)) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
        View view = inflater.inflate(R.layout.dialog_recharge_select_meal, container, false);
        return view;
    }

    /**
     * Row index of the checked package; it is set to 0 again when the first row is built.
     */
    private int selectIndex = 0;
    /**
     * Holds the check icons in the same order as mList, which lets setAllUnselect reset them all.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View mView = getView();
        mTvTitle = mView.findViewById(R.id.tv_title);
        mIvClose = mView.findViewById(R.id.iv_close);
        mRGPShop = mView.findViewById(R.id.rgp_shop);
        mTvConfirm = mView.findViewById(R.id.tv_confirm);
        ViewHelper.setTextView(mTvTitle, "选择充值套餐");
        mTvConfirm.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // getInstance must have received a non-null list, because size() is called on it on the
        // next line.
        mList = (ArrayList<RechargeBean.PeanutMenuListBean>) getArguments().getSerializable("list");
        int size = mList.size();
        // Clearing first leaves the group with exactly one row per package.
        mRGPShop.removeAllViews();
        for (int i = 0; i < size; i++) {
            RelativeLayout layout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.item_login_select_shop, null);
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            tvTitle.setText(mList.get(i).getTitle());
            ImageView selectIv = layout.findViewById(R.id.iv_order_type);
            // Only the first row starts checked. For example, with three packages row 0 shows the
            // selected image and selectIndex is 0 until another icon is tapped.
            if (i == 0) {
                selectIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                selectIndex = 0;
            }
            mImageViewList.add(selectIv);
            // Capturing the loop index gives each listener its own row, so tapping the icon in row
            // 2 sets selectIndex to 2.
            final int finalI = i;
            // The click listener is on the icon only, not on the whole row.
            selectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every icon before checking this one keeps exactly one icon checked.
                    setAllUnselect();
                    selectIndex = finalI;
                    selectIv.setBackground(getResources()
                            .getDrawable(R.mipmap.ic_check_agreement_selected));
                }
            });
            mRGPShop.addView(layout);
        }
    }

    /**
     * Only the images change here; selectIndex is updated by the caller.
     */
    private void setAllUnselect() {
        for (ImageView imageView : mImageViewList) {
            imageView.setBackground(getResources()
                    .getDrawable(R.mipmap.ic_check_agreement_empty));
        }
    }

    public interface ProductStateFilterDialogListener {
        void positive(RechargeBean.PeanutMenuListBean bean);
    }

    public void setProductStateFilterDialogListener(ProductStateFilterDialogListener l) {
        listener = l;
    }

}
