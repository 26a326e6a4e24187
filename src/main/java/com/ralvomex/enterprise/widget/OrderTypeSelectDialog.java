/*
 * Full-width dialog anchored at the bottom that lists order types as rows, one per item of the
 * list passed to getInstance. onActivityCreated reads that list back from the arguments and builds
 * one row per item inside the RadioGroupPlus. Each row's check image is kept in mImageViewList at
 * the same index as its item. Tapping an image clears every image through setAllUnselect, marks
 * the tapped one and stores its index in selectIndex. Confirm hands mList.get(selectIndex) to the
 * listener and closes the dialog, while cancel only closes it.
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
import com.ralvomex.enterprise.bean.SelectBean;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class OrderTypeSelectDialog extends BaseCircleDialog implements View.OnClickListener {

    OrderTypeSelectDialogListener listener;

    RadioGroupPlus mRGPType;
    TextView mTvClose;
    TextView mTvConfirm;
    TextView mTvTitle;
    ArrayList<SelectBean.ItemsBean> mList;

    /**
     * Indexes mList and mImageViewList alike, and starts at 0 to match the first row being shown
     * as checked.
     */
    private int selectIndex = 0; //当前选择的下标，默认为0

    /**
     * Row check images in list order; setAllUnselect walks this list to reset every row.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();

    public static OrderTypeSelectDialog getInstance(ArrayList<SelectBean.ItemsBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        OrderTypeSelectDialog dialog = new OrderTypeSelectDialog();
        dialog.setArguments(args);
        dialog.setCanceledOnTouchOutside(false);//触摸外部不可取消
        dialog.setGravity(Gravity.BOTTOM);//对话框的位置配置在底部
        dialog.setWidth(1.0f);
        return dialog;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: { //取消
                dismiss();
                break;
            }
            case R.id.tv_confirm: {
                // Without a listener, confirm only closes the dialog; when no list was given, null
                // is passed to the listener.
                if (listener != null) {
                    if (mList != null) {
                        listener.positive(mList.get(selectIndex));
                    } else {
                        listener.positive(null);
                    }
                }
                dismiss();
                break;
            }
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_order_type_select, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = getView();
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvClose = (TextView) rootView.findViewById(R.id.tv_cancel);
        mRGPType = (RadioGroupPlus) rootView.findViewById(R.id.rgp_type);
        mTvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);

        mTvConfirm.setOnClickListener(this);
        mTvClose.setOnClickListener(this);

        ViewHelper.setTextView(mTvTitle, "订单类型选择");

        // Unchecked cast back from the Serializable stored by getInstance under the same "list"
        // key.
        mList = (ArrayList<SelectBean.ItemsBean>) getArguments().getSerializable("list");
        if (mList != null) {
            int size = mList.size();
            // Clears any children from the layout file so that only the generated rows remain.
            mRGPType.removeAllViews();
            for (int i = 0; i < size; i++) {
                // Copied to a final local so the anonymous click handler captures this row's own
                // index.
                final int finalI = i;
                LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_order_type_select, null);
                RelativeLayout rl = (RelativeLayout) linearLayout.findViewById(R.id.rl);
                TextView name = (TextView) rl.findViewById(R.id.tv_title);
                View line = linearLayout.findViewById(R.id.line);
                name.setText(mList.get(i).getText());
                final ImageView iv = (ImageView) linearLayout.findViewById(R.id.iv_order_type);
                // Only the first row gets the selected drawable here. The other rows keep whatever
                // their item layout shows until a tap runs setAllUnselect.
                if (i == 0) {
                    iv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));//默认选中第一个
                    selectIndex = 0;
                }
                mImageViewList.add(iv);
                // Selection runs only through this handler on the image itself, not through a tap
                // on the whole row.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setAllUnselect();
                        selectIndex = finalI; //选中当前下标
                        iv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));//选中当前项
                    }
                });
                // Dividers are hidden on the first and last rows. With 3 items only row 1 shows
                // its line, and with 1 item the single row has no line.
                if (i == 0 || i == size - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                mRGPType.addView(linearLayout);
            }
        }

    }

    private void setAllUnselect() {
        for (ImageView view : mImageViewList) {
            // Resets each image to the empty drawable so that exactly the next tapped image shows
            // as selected.
            view.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_empty));
        }
    }



    public void setOrderTypeSelectDialogListener(OrderTypeSelectDialogListener listener) {
        this.listener = listener;
    }


    public interface OrderTypeSelectDialogListener {
        void positive(SelectBean.ItemsBean item);
    }

}
