/*
 * Shows one customer record for the engineering department: a header with avatar, name, phone and
 * city text, and a wrapping grid of six menu tiles, each opening another routed screen with the
 * same record. The record arrives as the Parcelable "data" extra and is put into mData by
 * ARouter.inject, which runs inside getHeadView. initView reads mData to fill the header, so
 * getHeadView has to run before initView. initData rebuilds the menu list, sets up the Flexbox
 * layout and adapter, and routes each click by the tapped bean's id rather than by its position.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.base.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.CustomerInformationMenuAdapter;
import com.ralvomex.enterprise.bean.CustomerInformationMenuBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户信息（工程部）
 */
@Route(path = "/Main/CustomerInformationEngineeringDepartmentActivity")
public class CustomerInformationEngineeringDepartmentActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from activity_customer_information; the amount button is hidden
     * in initView.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    GradualTextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.stv_recipient_amount)
    SuperButton mStvRecipientAmount;

    /**
     * Filled from the Intent's "data" extra by ARouter.inject in getHeadView, and passed unchanged
     * as "data" to every menu destination.
     */
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;

    /**
     * Cleared at the start of initData, so calling it again does not append duplicate tiles.
     */
    List<CustomerInformationMenuBean> mMenuList = new ArrayList<>();

    CustomerInformationMenuAdapter mCustomerInformationDesignerMenuAdapter;

    /**
     * The supply-chain variant uses the same layout, so both screens bind the same view ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_information;
    }

    /**
     * Nothing is loaded remotely; everything shown comes from mData, so after the base behaviour
     * it switches straight to the content view.
     */
    @Override
    protected void requestData() {
        super.requestData();
        showContentView();
    }

    /**
     * Returns null because the screen uses no presenter.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Clicks are wired in initData (menu) and initView (back button) instead.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mMenuList.clear();
        // Arguments: the id that the click switch tests, a Chinese title, an English subtitle,
        // three icon resources (identical here), and a trailing 0.
        CustomerInformationMenuBean materialListData = new CustomerInformationMenuBean(0, "材料清单", "MATERIAL LIST", R.mipmap.ic_warehouse_queries_black, R.mipmap.ic_warehouse_queries_black, R.mipmap.ic_warehouse_queries_black, 0);
        CustomerInformationMenuBean receiptManagementData = new CustomerInformationMenuBean(1, "收货管理", "MANAGEMENT", R.mipmap.ic_receipt_management_black, R.mipmap.ic_receipt_management_black, R.mipmap.ic_receipt_management_black, 0);
        CustomerInformationMenuBean constructionStateData = new CustomerInformationMenuBean(2, "施工状态", "CONSTRUCTION STATE", R.mipmap.ic_construction_state_uncheck, R.mipmap.ic_construction_state_uncheck, R.mipmap.ic_construction_state_uncheck, 0);
        CustomerInformationMenuBean orderStateData = new CustomerInformationMenuBean(3, "订单状态", "THE ORDER", R.mipmap.ic_order_state_black, R.mipmap.ic_order_state_black, R.mipmap.ic_order_state_black, 0);
        CustomerInformationMenuBean acceptanceData = new CustomerInformationMenuBean(4, "验收", "ACCEPTANCE", R.mipmap.ic_acceptance_black, R.mipmap.ic_acceptance_black, R.mipmap.ic_acceptance_black, 0);
        CustomerInformationMenuBean paymentData = new CustomerInformationMenuBean(5, "付款清单", "PAYMENT LIST", R.mipmap.bt_payment_detailed_list, R.mipmap.bt_payment_detailed_list, R.mipmap.bt_payment_detailed_list, 0);

        // Insertion order sets tile order; here ids 0–5 equal positions, but the click handler
        // switches on the id, not the position.
        mMenuList.add(materialListData);
        mMenuList.add(receiptManagementData);
        mMenuList.add(constructionStateData);
        mMenuList.add(orderStateData);
        mMenuList.add(acceptanceData);
        mMenuList.add(paymentData);

        // Row direction with wrapping lets six tiles flow onto several lines; FLEX_END aligns
        // items to the end of each line's cross axis.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.FLEX_END);
        mRecyclerView.setLayoutManager(manager);

        // bindToRecyclerView attaches the adapter to mRecyclerView, so the adapter is not set on
        // the RecyclerView separately.
        mCustomerInformationDesignerMenuAdapter = new CustomerInformationMenuAdapter();
        mCustomerInformationDesignerMenuAdapter.bindToRecyclerView(mRecyclerView);
        mCustomerInformationDesignerMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean from the adapter's current data, so reordering mMenuList does not
                // change where a tile leads.
                List<CustomerInformationMenuBean> data = adapter.getData();
                CustomerInformationMenuBean bean = data.get(position);
                int id = bean.getId();
                switch (id) {
                    // Example: tapping tile 0 gives id 0 and opens ReceiptManagementActivity with
                    // type 0; tile 1 opens the same screen with type 20, so only title and type
                    // tell the two apart.
                    case 0:
                        // 材料清单
                        ARouter.getInstance().build("/Main/ReceiptManagementActivity")
                                .withString("title", "材料清单")
                                .withInt("type", 0)
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationEngineeringDepartmentActivity.this);
                        break;
                    case 1:
                        // 收货管理
                        ARouter.getInstance().build("/Main/ReceiptManagementActivity")
                                .withString("title", "收货管理")
                                .withInt("type", 20)
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationEngineeringDepartmentActivity.this);
                        break;
                    // Construction state is the only destination here that gets neither a title
                    // nor a type.
                    case 2:
                        // 施工状态
                        ARouter.getInstance().build("/Main/ConstructionStateActivity")
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationEngineeringDepartmentActivity.this);
                        break;
                    case 3:
                        // 订单状态
                        ARouter.getInstance().build("/Main/OrderStateActivity")
                                .withString("title", "订单状态")
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationEngineeringDepartmentActivity.this);
                        break;
                    case 4:
                        // 验收
                        ARouter.getInstance().build("/Main/AcceptanceCheckActivity")
                                .withString("title", "验收")
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationEngineeringDepartmentActivity.this);
                        break;
                    // Also passes the record's total price as "referenceAmount"; this is the only
                    // case that reads a field of mData while routing.
                    case 5:
                        // 付款清单
                        ARouter.getInstance().build("/Main/OrderContractSecondActivity")
                                .withParcelable("data", mData)
                                .withString("referenceAmount", mData.getTotalPrice())
                                .navigation(CustomerInformationEngineeringDepartmentActivity.this);
                        break;
                }
            }
        });
        // Supplies the six tiles after the click listener is attached; the adapter shows them in
        // the bound RecyclerView.
        mCustomerInformationDesignerMenuAdapter.setNewData(mMenuList);

    }

    /**
     * Serves as the injection point: ARouter.inject fills mData here, and null is returned as the
     * head view.
     */
    @Override
    protected View getHeadView() {
        ARouter.getInstance().inject(this);
        return null;
    }

    /**
     * Requires mData set by getHeadView, since every header value is read from it.
     */
    @Override
    protected void initView() {
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), mIvUserAvatar, mData.getUserMObj_HeadImgUrl());
        ViewHelper.setTextView(mTvUserName, mData.getFXOrderBaseInfoMObj_UserName());
        ViewHelper.setTextView(mTvUserPhone, mData.getFXOrderBaseInfoMObj_UserTel());
        ViewHelper.setTextView(mTvUserAddress, mData.getFXOrderBaseInfoMObj_CityID__ShowText());
        // The shared layout's amount button has no use on this screen, so it is removed from
        // layout with GONE.
        mStvRecipientAmount.setVisibility(View.GONE);
        // The back arrow closes the activity through ViewHelper's throttled click wrapper.
        ViewHelper.throttleClick(mIvBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    /**
     * No other views route clicks here, so this stays empty.
     */
    @Override
    protected void otherViewClick(View view) {

    }

}
