/*
 * Collects a new user's name, an optional promotional activity, phone, verification code, region,
 * detailed address and remark, then submits them through the presenter. initView wires RxBinding
 * text streams that enable the code button, show the code row and enable the submit button, and it
 * also attaches throttled clicks for the activity picker, the address picker, code requests and
 * submission. The activity TextView's tag is shared state: null means no activity, and the
 * visibility rule, the submit-enable rule, the submit call and UserEntrySuccess all read it.
 * showData fills the picker list, and the address dialog sets mCityID.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.CityBean;
import com.ralvomex.enterprise.bean.SelectBean;
import com.ralvomex.enterprise.bean.UserEntryBean;
import com.ralvomex.enterprise.contract.UserEntryContract;
import com.ralvomex.enterprise.presenter.UserEntryPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.OrderTypeSelectDialog;
import com.ralvomex.enterprise.widget.jdaddressselector.AddressSelectorDialog;
import com.ralvomex.enterprise.widget.jdaddressselector.AddressSelectorUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function7;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/Main/UserEntryActivity")
public class UserEntryActivity extends BaseActivity<UserEntryPresenter> implements UserEntryContract.UserEntryView {
    @BindView(R.id.edit_user_name)
    EditText mEditUserName;

    @BindView(R.id.tv_user_favourable)
    TextView mTvUserFavourable;

    @BindView(R.id.ll_user_favourable)
    LinearLayout mLlUserFavourable;

    @BindView(R.id.edit_user_phone)
    EditText mEditUserPhone;

    @BindView(R.id.edit_user_validation)
    EditText mEditUserValidation;

    @BindView(R.id.btn_validation_code)
    Button mBtnValidationCode;

    @BindView(R.id.ll_user_validation)
    LinearLayout mLLUserValidation;

    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;

    @BindView(R.id.rl_user_address)
    RelativeLayout mRLUserAddress;

    @BindView(R.id.edit_user_remark)
    EditText mEditUserRemark;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @BindView(R.id.et_user_address)
    EditText etUserAddress;

    /**
     * Picker options set by showData, with a leading entry of value -1; null when the server
     * returned no activities.
     */
    ArrayList<SelectBean.ItemsBean> mActivityTypeList;

    AddressSelectorUtil mAddressSelectorUtil;

    /**
     * Value of the deepest region level chosen in the address dialog, sent as the region on
     * submit; null until a region is picked.
     */
    private String mCityID;

    @BindView(R.id.rl_detailed_address)
    RelativeLayout rlDetailedAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_entry;
    }

    @Override
    protected void initView() {

        //电话发生变化时处理验证码的状态-一个是判断是否是11位数，另一个是判断是否处于倒计时状态
        RxTextView.textChanges(mEditUserPhone).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // During a countdown the button text ends with 秒, so phone edits leave the button
                // alone; otherwise 10 digits disable it and exactly 11 enable it.
                if (!mBtnValidationCode.getText().toString().endsWith("秒")) {
                    mBtnValidationCode.setEnabled(charSequence.length() == 11);
                }
            }
        });

        //选择了活动时才显示验证码一栏
        RxTextView.textChanges(mTvUserFavourable).subscribe((CharSequence charSequence) -> {
            // The text change is only the trigger and the tag decides: positive() calls setTag
            // before setText, so the new tag is already in place when this runs.
            mLLUserValidation.setVisibility(mTvUserFavourable.getTag() == null ? View.GONE : View.VISIBLE);
        });

        //提交按钮是否可用由各输入项是否已填写决定
        Observable.combineLatest(RxTextView.textChanges(mEditUserName),
            RxTextView.textChanges(mTvUserFavourable),
            RxTextView.textChanges(mEditUserPhone),
            RxTextView.textChanges(mEditUserValidation),
            RxTextView.textChanges(mTvUserAddress),
            RxTextView.textChanges(mEditUserRemark),
            RxTextView.textChanges(etUserAddress),
            (CharSequence name, CharSequence activity, CharSequence phone, CharSequence validation, CharSequence address, CharSequence remark, CharSequence userAddress) ->
                mTvUserFavourable.getTag() == null ? (name.length() > 0 && phone.length() > 0 && address.length() > 0) : (name.length() > 0 && activity.length() > 0 && phone.length() > 0 && validation.length() > 0 && address.length() > 0 && userAddress.length() > 0))
            .subscribe(isEnable -> mBtnConfirm.setEnabled(isEnable));

        //点击获取验证码
        ViewHelper.throttleClick(mBtnValidationCode, o -> mPresenter.validationCode(mEditUserPhone.getText().toString().trim(), 31));

        ViewHelper.throttleClick(mLlUserFavourable, o -> {
            // A new dialog is built on every click from the current mActivityTypeList.
            OrderTypeSelectDialog mOrderTypeSelectDialog = OrderTypeSelectDialog.getInstance(mActivityTypeList);
            mOrderTypeSelectDialog.setOrderTypeSelectDialogListener(new OrderTypeSelectDialog.OrderTypeSelectDialogListener() {
                @Override
                public void positive(SelectBean.ItemsBean value) {
                    if (value != null) {
                        // The -1 option from showData clears the tag, which returns the form to
                        // the no-activity rules and hides the code row.
                        if (value.getValue() == -1) {
                            mTvUserFavourable.setTag(null);
                        } else {
                            mTvUserFavourable.setTag(value.getValue());
                        }
                        mTvUserFavourable.setText(value.getText());
                    } else {
                        // A null selection only shows a toast and keeps the previous choice and
                        // tag.
                        ToastUtils.setToast("请选择活动类型");
                    }
                }
            });
            mOrderTypeSelectDialog.show(getSupportFragmentManager(), "ActivityTypeSelectDialog");
        });

        // A null tag is sent as null, not as the string "null"; mCityID may also be null if no
        // region was picked.
        ViewHelper.throttleClick(mBtnConfirm, o -> mPresenter.UserEntry(mEditUserName.getText().toString().trim(), mTvUserFavourable.getTag() != null ?
            String.valueOf(mTvUserFavourable.getTag()) : null, mEditUserPhone.getText().toString().trim(), mEditUserValidation.getText().toString().trim(), mCityID, mEditUserRemark.getText().toString().trim(), etUserAddress.getText().toString().trim()));

        ViewHelper.throttleClick(mRLUserAddress, o -> initAddressDialog());
    }

    //开启地址选择器
    private void initAddressDialog() {
        // Created on first use and reused after that; the listener is set again on each open.
        if (mAddressSelectorUtil == null) {
            mAddressSelectorUtil = new AddressSelectorUtil();
        }
        mAddressSelectorUtil.initAddressDialog(UserEntryActivity.this);
        mAddressSelectorUtil.setOnAddressSelectedListener(new AddressSelectorUtil.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressSelectorDialog dialog, CityBean.CityListBean province, CityBean.CityListBean city, CityBean.CityListBean area, CityBean.CityListBean street) {
                if (dialog != null) {
                    // Builds a space-separated path, and mCityID ends as the value of the deepest
                    // non-null level. For example, province A and city B with no area or street
                    // give "A B " and B's value.
                    String address = "";
                    // Reset here so an earlier pick cannot survive a selection where every level
                    // is null.
                    mCityID = null;
                    if (province != null) {
                        address = address + province.getText() + " ";
                        mCityID = province.getValue();
                    }
                    if (city != null) {
                        address = address + city.getText() + " ";
                        mCityID = city.getValue();
                    }
                    if (area != null) {
                        address = address + area.getText() + " ";
                        mCityID = area.getValue();
                    }
                    if (street != null) {
                        address = address + street.getText() + " ";
                        mCityID = street.getValue();
                    }
                    mTvUserAddress.setText(address);
                    // dismissAllowingStateLoss closes the dialog even if the activity state has
                    // already been saved.
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "用户录入");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected UserEntryPresenter loadPresenter() {
        return new UserEntryPresenter();
    }

    @Override
    protected void otherViewClick(View v) {

    }

    /**
     * Runs the base request first and then asks the presenter for the form data, which comes back
     * through showData.
     */
    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.requestData();
    }

    @Override
    public void showData(UserEntryBean UserEntryBean) {
        // The activity row is shown only when the bean has an activity list with at least one
        // item; a null or empty list hides it.
        if (UserEntryBean.getFXActivityID() != null && UserEntryBean.getFXActivityID().getItems().size() != 0) {
            mLlUserFavourable.setVisibility(View.VISIBLE);
            mActivityTypeList = UserEntryBean.getFXActivityID().getItems();
            SelectBean.ItemsBean itemsBean = new SelectBean.ItemsBean();
            itemsBean.setValue(-1);
            itemsBean.setText("未参加活动");
            // The -1 entry goes at index 0, so it is listed first and clears the tag in
            // positive().
            mActivityTypeList.add(0, itemsBean);
        } else {
            mActivityTypeList = null;
            mLlUserFavourable.setVisibility(View.GONE);
        }
        // The content view is shown in both branches.
        showContentView();
    }

    @Override
    public void setCodeCountdown() {
        // Starts a 60-second countdown on the code button; its 秒 suffix is what the phone watcher
        // checks.
        CommonUtils.setCodeCountdown(mBtnValidationCode, 60);
    }

    @Override
    public void UserEntrySuccess() {
        // The success dialog appears only when no activity tag is set, and its OK button closes
        // the screen; when an activity is selected, this method does nothing.
        if (mTvUserFavourable.getTag() == null) {
            CircleDialogUtils.MessageDialog(this, "用户录入成功", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserEntryActivity.this.finish();
                }
            });
        }
    }
}
