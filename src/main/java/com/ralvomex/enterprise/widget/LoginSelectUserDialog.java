/*
 * Centered dialog that shows a list of strings as single-choice rows, reusing the shop-selection
 * layouts, and reports the chosen position. getInstance stores the list as a serializable
 * argument. onActivityCreated reads it back, builds one row per string with the first preselected,
 * and tracks the choice in selectIndex. Confirm passes that index, not the string, to the listener
 * and dismisses; the close icon only dismisses.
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
import com.ralvomex.enterprise.utils.ViewHelper;
import com.mylhyl.circledialog.BaseCircleDialog;

import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class LoginSelectUserDialog extends BaseCircleDialog implements View.OnClickListener{

    TextView mTvTitle;
    ImageView mIvClose;
    RadioGroupPlus mRGPShop;
    TextView mTvConfirm;

    ArrayList<String> mList;
    LoginSelectShopDialogListener listener;
    /**
     * Position of the chosen row in mList; it stays 0 until a row is tapped.
     */
    private int selectIndex = 0;
    /**
     * Check icons of all rows, kept so a tap can clear them before marking one.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();

    public static LoginSelectUserDialog getInstance(ArrayList<String> list){
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        LoginSelectUserDialog dialog = new LoginSelectUserDialog();
        dialog.setArguments(bundle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Width is set when the dialog attaches: 60% of the screen on tablets, 80% on phones.
        if (ScreenAdapt.isPad(getActivity())) {
            setWidth(0.6f);
        } else {
            setWidth(0.8f);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // The listener receives only the position, for example 1 for the second string.
                if(listener!=null && mList!=null){
                    listener.positive(selectIndex);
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
        View view = getView();

        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mRGPShop = (RadioGroupPlus) view.findViewById(R.id.rgp_shop);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        ViewHelper.setTextView(mTvTitle,"选择用户");
        mTvConfirm.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        // The bundle returns a Serializable, so it is cast back to the ArrayList that getInstance
        // stored.
        mList = (ArrayList<String>) getArguments().getSerializable("list");

        int size = mList.size();
        // Removes any existing rows first, so the group holds exactly one row per string.
        mRGPShop.removeAllViews();
        for(int i = 0; i<size; i++){
            RelativeLayout item = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.item_login_select_shop,null);
            TextView titleTv = (TextView) item.findViewById(R.id.tv_title);
            titleTv.setText(mList.get(i));

            ImageView selectIv = (ImageView) item.findViewById(R.id.iv_order_type);
            // The first row starts marked, in line with selectIndex's initial 0.
            if(i==0){
                selectIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                selectIndex = 0;
            }
            mImageViewList.add(selectIv);
            final int finalI = i;
            selectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears all icons, then records this row's index and marks its icon, keeping
                    // a single visible choice.
                    setAllUnselect();
                    selectIndex = finalI;
                    selectIv.setBackground(getResources().getDrawable(R.mipmap.ic_check_agreement_selected));
                }
            });
            mRGPShop.addView(item);
        }

    }

    /**
     * Sets every collected check icon back to the empty image.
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
     * Callback that receives the chosen row's position in the given list.
     */
    public interface LoginSelectShopDialogListener{
        void positive(int index);
    }
}
