/*
 * Screen that either creates a distribution shop or edits one, depending on the injected mType.
 * The presenter loads the form data through requestData, and the result comes back in showData,
 * which builds the shop-type radio buttons and fills the fields. initView keeps the confirm button
 * enabled only while all five fields are non-empty. initView also routes the city field to an
 * address picker and the confirm button to the presenter's add or edit call. UpdateSuccess shows a
 * message dialog whose button closes the screen.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.AddDistributionShopBean;
import com.ralvomex.enterprise.bean.CityBean;
import com.ralvomex.enterprise.contract.AddDistributionShopContract;
import com.ralvomex.enterprise.presenter.AddDistributionShopPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.jdaddressselector.AddressSelectorDialog;
import com.ralvomex.enterprise.widget.jdaddressselector.AddressSelectorUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * 添加和修改门店Activity
 */
@Route(path = "/Main/AddDistributionShopActivity")
public class AddDistributionShopActivity extends BaseActivity<AddDistributionShopPresenter> implements AddDistributionShopContract.AddDistributionShopView {
    @BindView(R.id.edit_shop_name)
    EditText mEditShopName;
    @BindView(R.id.edit_shop_phone)
    EditText mEditShopPhone;
    @BindView(R.id.edit_shop_address)
    EditText mEditShopAddress;
    @BindView(R.id.tv_shop_city)
    TextView mTvShopCity;
    @BindView(R.id.edit_id_card_no)
    EditText mEditIDCardNO;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rgp_shop)
    RadioGroupPlus mRgpShop;

    /**
     * Created on the first tap of the city field and reused after that; onDestroy closes it.
     */
    AddressSelectorUtil mAddressSelectorUtil;
    /**
     * Holds the value of the deepest address level picked, or the city ID loaded in showData.
     */
    private String mCityID;
    /**
     * Shop type loaded from the bound record; only the edit path submits it.
     */
    private int OrgType;

    public final static int AddType = 1;
    public final static int EditType = 2;
    //页面类型  1为添加门店   2为修改门店
    @Autowired(name = "type")
    int mType;
    //门店ID
    @Autowired(name = "id")
    String mID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_distribution_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void requestData() {
        super.requestData();
        // mID comes from the "id" extra and is null when it was not supplied.
        mPresenter.requestData(mID);
    }

    @Override
    protected AddDistributionShopPresenter loadPresenter() {
        return new AddDistributionShopPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // combineLatest emits only after every source has emitted once. It then re-evaluates all
        // five lengths on each change, so clearing any one field disables confirm again.
        Observable.combineLatest(RxTextView.textChanges(mEditShopName),
                RxTextView.textChanges(mEditShopPhone),
                RxTextView.textChanges(mTvShopCity),
                RxTextView.textChanges(mEditShopAddress),
                RxTextView.textChanges(mEditIDCardNO),
                new Function5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence sequence1, CharSequence sequence2, CharSequence sequence3, CharSequence sequence4, CharSequence sequence5) throws Exception {
                        return sequence1.length() > 0 && sequence2.length() > 0 && sequence3.length() > 0 && sequence4.length() > 0 && sequence5.length() > 0;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtnConfirm.setEnabled(aBoolean);
            }
        });
        //防抖点击事件
        ViewHelper.throttleClick(mTvShopCity, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                initAddressDialog();
            }
        });
        ViewHelper.throttleClick(mBtnConfirm, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // showData gives each radio button an ID parsed from its item value, so this
                // lookup finds the checked type button by that ID.
                RadioButton radioButton = (RadioButton) findViewById(mRgpShop.getCheckedRadioButtonId());
                switch (mType) {
                    case AddType:
                        // If no type button resolves, the add request is skipped with no message
                        // to the user.
                        if (radioButton == null) {
                            break;
                        }
                        // The tag holds the item's value string, which is sent as the shop type.
                        mPresenter.AddDistributionShopData(radioButton.getTag().toString(), mEditShopName.getText().toString().trim(),
                                mEditIDCardNO.getText().toString().trim(), mEditShopPhone.getText().toString().trim(),
                                mCityID, mEditShopAddress.getText().toString().trim());
                        break;
                    case EditType:
                        // The type buttons are hidden in edit mode, so the type comes from OrgType
                        // loaded in showData instead.
                        mPresenter.EditDistributionShopData(mID, OrgType + "", mEditShopName.getText().toString().trim(),
                                mEditIDCardNO.getText().toString().trim(), mEditShopPhone.getText().toString().trim(),
                                mCityID, mEditShopAddress.getText().toString().trim());
                        break;
                }

            }
        });
    }


    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected View getHeadView() {
        // Fills mType and mID from the intent extras; this must run before the title below reads
        // mType.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, mType == AddType ? "添加门店" : "修改门店");
    }

    @Override
    public void showData(AddDistributionShopBean addDistributionShopBean) {
        AddDistributionShopBean.OrgTypeBean orgType = addDistributionShopBean.getOrgType();
        // Clears buttons from any earlier call so repeated loads do not duplicate the type
        // options.
        mRgpShop.removeAllViews();
        // The value 2 is EditType.
        if (mType == 2) {  //修改门店不需要显示门店类型
            mRgpShop.setVisibility(View.GONE);
        }
        if (orgType != null) {
            for (int i = 0; i < orgType.getItems().size(); i++) {
                LinearLayout itemRadioButton = (LinearLayout) getLayoutInflater().inflate(R.layout.item_distribution_shop_type, null);
                RadioButton radioButton = (RadioButton) itemRadioButton.getChildAt(0);
                mRgpShop.addView(itemRadioButton);
                // Parses the item value as an int, so a non-numeric value throws
                // NumberFormatException here.
                radioButton.setId(Integer.parseInt(orgType.getItems().get(i).getValue()));
                radioButton.setText(orgType.getItems().get(i).getText());
                radioButton.setTag(orgType.getItems().get(i).getValue());
                // Appending "" turns the select value into a string before comparing. For example,
                // a select value of 3 checks the item whose value is "3".
                radioButton.setChecked((orgType.getSelectValue() + "").equals(orgType.getItems().get(i).getValue()));
            }
        }
        AddDistributionShopBean.BindValueBean bindValue = addDistributionShopBean.getBindValue();
        if (bindValue != null) {
            ViewHelper.setTextView(mEditShopName, bindValue.getOrgName());
            ViewHelper.setTextView(mEditShopPhone, bindValue.getTel());
            ViewHelper.setTextView(mEditIDCardNO, bindValue.getIDCardNO());
            ViewHelper.setTextView(mTvShopCity, bindValue.getCityID__ShowText());
            ViewHelper.setTextView(mEditShopAddress, bindValue.getAddress());
            // Keeping the loaded ID means an edit resubmits the same city unless a new address is
            // picked.
            mCityID = bindValue.getCityID();
            OrgType = bindValue.getOrgType();
        }
        showContentView();
    }


    //京东地址弹窗
    private void initAddressDialog() {
        if (mAddressSelectorUtil == null)
            mAddressSelectorUtil = new AddressSelectorUtil();
        mAddressSelectorUtil.initAddressDialog(this);
        mAddressSelectorUtil.setOnAddressSelectedListener(new AddressSelectorUtil.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressSelectorDialog dialog, CityBean.CityListBean province, CityBean.CityListBean city, CityBean.CityListBean county, CityBean.CityListBean town) {
                if (dialog != null) {
                    String cityString = "";
                    // Starts from null so that each non-null level below overwrites it. For
                    // example, picking a province and a city with no county or town yields the
                    // city's value and the text "Province City " with a trailing space.
                    mCityID = null;
                    if (province != null) {
                        cityString += province.getText() + " ";
                        mCityID = province.getValue();
                    }
                    if (city != null) {
                        cityString += city.getText() + " ";
                        mCityID = city.getValue();
                    }
                    if (county != null) {
                        cityString += county.getText() + " ";
                        mCityID = county.getValue();
                    }
                    if (town != null) {
                        cityString += town.getText() + " ";
                        mCityID = town.getValue();
                    }
                    // Changing this text feeds the combineLatest check in initView. If no level is
                    // given, the text is empty and confirm is disabled.
                    mTvShopCity.setText(cityString);
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void UpdateSuccess() {
        // The button on the dialog finishes this activity.
        CircleDialogUtils.MessageDialog(this, mType == AddType ? "门店信息添加成功" : "门店信息修改成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDistributionShopActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the picker only if the city field was ever tapped, since the helper is otherwise
        // never created.
        if (mAddressSelectorUtil != null)
            mAddressSelectorUtil.close();
    }
}
