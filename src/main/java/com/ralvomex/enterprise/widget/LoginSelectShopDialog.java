/*
 * Centered dialog that lists service organisations from a user bean as single-choice rows and
 * reports the chosen one. getInstance stores the list in the argument bundle. onActivityCreated
 * reads it back, builds one row per entry with the first preselected, and tracks the chosen row in
 * selectIndex. Confirm passes the entry at selectIndex to the registered listener and closes the
 * dialog; the close icon only dismisses.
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
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class LoginSelectShopDialog extends BaseCircleDialog implements View.OnClickListener{

    TextView mTvTitle;
    ImageView mIvClose;
    RadioGroupPlus mRGPShop;
    TextView mTvConfirm;

    ArrayList<UserBean.ServiceOrgBean> mList;
    LoginSelectShopDialogListener listener;
    /**
     * Position in mList of the chosen row; it starts at 0, so confirm picks the first entry when
     * the user taps nothing.
     */
    private int selectIndex = 0;
    /**
     * Check icons of every row, kept so one tap can reset them all before marking the new choice.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();

    public static LoginSelectShopDialog getInstance(ArrayList<UserBean.ServiceOrgBean> list){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        LoginSelectShopDialog dialog = new LoginSelectShopDialog();
        dialog.setArguments(bundle);
        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // mList.get needs selectIndex inside the list, so the list must hold at least one
                // entry when confirm is tapped.
                if(listener!=null && mList!=null){
                    listener.positive(mList.get(selectIndex));
                }
                this.dismiss();
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_login_select_shop, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tablets get 60% of the screen width, phones 80%.
        if (ScreenAdapt.isPad(getActivity())) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
        View view = getView();

        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mRGPShop = (RadioGroupPlus) view.findViewById(R.id.rgp_shop);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        ViewHelper.setTextView(mTvTitle,"选择门店");
        mTvConfirm.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        mList = getArguments().getParcelableArrayList("list");

        int size = mList.size();
        // Clears any existing rows so the group ends up with exactly one row per list entry.
        mRGPShop.removeAllViews();
        for(int i = 0; i<size; i++){
            RelativeLayout item = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.item_login_select_shop,null);
            TextView titleTv = (TextView) item.findViewById(R.id.tv_title);
            titleTv.setText(mList.get(i).getOrgName());

            ImageView selectIv = (ImageView) item.findViewById(R.id.iv_order_type);
            // Only the first row starts marked, matching selectIndex's initial 0.
            if(i==0){
                selectIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                selectIndex = 0;
            }
            mImageViewList.add(selectIv);
            // Copy of i for the click handler, which records this row's position.
            final int finalI = i;
            selectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every icon, then marks this one, so a single row shows as chosen; for
                    // example, tapping the third row sets selectIndex to 2.
                    setAllUnselect();
                    selectIndex = finalI;
                    selectIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                }
            });
            mRGPShop.addView(item);
        }

    }

    /**
     * Resets every collected check icon to the empty image.
     */
    private void setAllUnselect() {
        for(ImageView imageView : mImageViewList){
            imageView.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_empty));
        }
    }

    public void setLoginSelectShopDialogListener(LoginSelectShopDialogListener listener){
        this.listener = listener;
    }

    /**
     * Callback that receives the organisation entry chosen at confirm.
     */
    public interface LoginSelectShopDialogListener{
        void positive(UserBean.ServiceOrgBean data);
    }
}
