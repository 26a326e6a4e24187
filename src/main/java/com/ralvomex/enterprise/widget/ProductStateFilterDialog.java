/*
 * Shows a centered dialog that lists stage items from a parcelable list as rows with a check
 * indicator; one row can be chosen and is handed to ProductStateFilterDialogListener on confirm.
 * getInstance stores the list in the arguments and onAttach sets the width. onActivityCreated
 * reads the list back, inflates one row per item and hooks a click handler onto each indicator.
 * selectIndex and mImageViewList are shared between those row handlers and onClick: a row click
 * clears every indicator and checks its own, and confirm reads the item at selectIndex.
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
import com.ralvomex.enterprise.bean.StageFilterBean;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class ProductStateFilterDialog extends BaseCircleDialog implements View.OnClickListener{

    ProductStateFilterDialogListener listener;
    TextView mTvTitle; //标题
    ImageView mIvClose; //关闭
    RadioGroupPlus mRGPShop; //施工步骤列表
    TextView mTvConfirm; //确定
    /**
     * Starts at 0, so confirming without tapping any row returns the first item, which is also the
     * row drawn as checked.
     */
    private int selectIndex = 0; //施工步骤列表选中索引
    /**
     * Holds one indicator per row, in list order; setAllUnselect walks it to clear every check
     * before a new one is drawn.
     */
    private List<ImageView> mImageViewList = new ArrayList<>(); //选中状态指示列表

    ArrayList<StageFilterBean.DdlFXStepIDBean.ItemsBean> mList;

    /**
     * The list travels in the arguments Bundle under the key "list" and is read back in
     * onActivityCreated; tapping outside the dialog does not close it.
     */
    public static ProductStateFilterDialog getInstance(ArrayList<StageFilterBean.DdlFXStepIDBean.ItemsBean> list){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list",list);
        ProductStateFilterDialog dialog = new ProductStateFilterDialog();
        dialog.setArguments(bundle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses 60% of the available width on tablets and 80% otherwise.
        if (ScreenAdapt.isPad(context)){
            setWidth(0.6f);
        }else {
            setWidth(0.8f);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener is called before the dialog is dismissed. If no list was read, it
                // receives null, as it does when the list is empty.
                if (listener != null){
                    if (mList != null && !mList.isEmpty()){
                        listener.positive(mList.get(selectIndex));
                    }else{
                        listener.positive(null);
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.dialog_login_select_shop,viewGroup,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mRGPShop = (RadioGroupPlus) view.findViewById(R.id.rgp_shop);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ViewHelper.setTextView(mTvTitle,"按施工步骤筛选");

        mTvConfirm.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // mList is filled only from the arguments, so the dialog has to be created through
        // getInstance.
        mList = getArguments().getParcelableArrayList("list");
        int size = mList.size();
        // Removes any rows already in the group before adding one row per item.
        mRGPShop.removeAllViews();
        for (int i = 0;i < size;i++){
            RelativeLayout layout = (RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.item_login_select_shop ,null);
            TextView tvTitle = (TextView)layout.findViewById(R.id.tv_title);
            final ImageView selectIv = (ImageView) layout.findViewById(R.id.iv_order_type);
            tvTitle.setText(mList.get(i).getText());
            // Only the first row gets the checked drawable at start; the other rows keep the
            // background their layout gives them.
            if (i == 0){
                selectIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                selectIndex = 0;
            }
            // Copies the loop index into a final local so the click handler can capture it.
            final int finalI = i;
            mImageViewList.add(selectIv);
            selectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every indicator first, so exactly one stays checked after the click.
                    setAllUnselect();
                    selectIndex = finalI;
                    selectIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                }
            });
            mRGPShop.addView(layout);
        }
    }

    /**
     * ImageView列表状态设置为未选中
     */
    private void setAllUnselect(){
        for (ImageView imageView : mImageViewList){
            imageView.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_empty));
        }
    }

    /**
     * Without a listener, confirm only dismisses the dialog.
     */
    public void setProductStateFilterDialogListener(ProductStateFilterDialogListener listener) {
        this.listener = listener;
    }

    public interface ProductStateFilterDialogListener {
        void positive(StageFilterBean.DdlFXStepIDBean.ItemsBean stageInfo);
    }
}
