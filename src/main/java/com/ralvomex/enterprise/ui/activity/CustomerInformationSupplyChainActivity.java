/*
 * Shows one customer record for the supply chain: a header with avatar, name, phone and city text,
 * and a wrapping grid of four menu tiles, each opening another routed screen with the same record.
 * The record comes in as the Parcelable "data" extra and ARouter.inject writes it to mData inside
 * getHeadView. initView reads mData, so getHeadView has to run first. initData rebuilds the tile
 * list, sets up the Flexbox layout and adapter, and routes each click by the tapped bean's id.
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
 * 客户信息-供应链
 */
@Route(path = "/Main/CustomerInformationSupplyChainActivity")
public class CustomerInformationSupplyChainActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from the layout shared with the engineering-department screen.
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
     * Set from the Intent's "data" extra by ARouter.inject in getHeadView, and forwarded unchanged
     * as "data" to every tile's destination.
     */
    @Autowired(name = "data")
    DesignerBean.RecordBean mData;

    /**
     * Cleared at the start of initData so a repeated call does not duplicate tiles.
     */
    List<CustomerInformationMenuBean> mMenuList = new ArrayList<>();

    CustomerInformationMenuAdapter mCustomerInformationDesignerMenuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_information;
    }

    /**
     * The screen needs no remote load; it shows the content view right after the base behaviour.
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

    @Override
    protected void initListener() {

    }

    /**
     * Only the menu is built here; header values are filled in initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mMenuList.clear();
        // Arguments: the id tested by the click switch, Chinese title, English subtitle, three
        // identical icon resources, and a trailing 0.
        CustomerInformationMenuBean inboundData = new CustomerInformationMenuBean(0, "入库", "PUT IN STORAGE", R.mipmap.ic_warehouse_queries_black, R.mipmap.ic_warehouse_queries_black, R.mipmap.ic_warehouse_queries_black, 0);
        CustomerInformationMenuBean outboundData = new CustomerInformationMenuBean(1, "出库", "OUTBOUND", R.mipmap.ic_outbound_black, R.mipmap.ic_outbound_black, R.mipmap.ic_outbound_black, 0);
        CustomerInformationMenuBean constructionStateData = new CustomerInformationMenuBean(2, "施工状态", "CONSTRUCTION STATE", R.mipmap.ic_construction_state_uncheck, R.mipmap.ic_construction_state_uncheck, R.mipmap.ic_construction_state_uncheck, 0);
        // Reuses the inbound tile's icon; its id 3 routes to the material list.
        CustomerInformationMenuBean warehouseQueriesData = new CustomerInformationMenuBean(3, "材料清单", "MATERIAL LIST", R.mipmap.ic_warehouse_queries_black, R.mipmap.ic_warehouse_queries_black, R.mipmap.ic_warehouse_queries_black, 0);

        // Insertion order sets tile order; ids 0–3 equal positions here, but routing depends on
        // the id only.
        mMenuList.add(inboundData);
        mMenuList.add(outboundData);
        mMenuList.add(constructionStateData);
        mMenuList.add(warehouseQueriesData);

        // Row direction with wrapping lets the tiles flow onto new lines; FLEX_END aligns them to
        // the end of each line's cross axis.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.FLEX_END);
        mRecyclerView.setLayoutManager(manager);

        // bindToRecyclerView attaches the adapter to mRecyclerView as well.
        mCustomerInformationDesignerMenuAdapter = new CustomerInformationMenuAdapter();
        mCustomerInformationDesignerMenuAdapter.bindToRecyclerView(mRecyclerView);
        // Supplies the four tiles before the click listener is attached.
        mCustomerInformationDesignerMenuAdapter.setNewData(mMenuList);
        mCustomerInformationDesignerMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 客户信息－供应链
                // 0-入库，1-出库，2-施工状态，3-材料清单
                List<CustomerInformationMenuBean> data = adapter.getData();
                // Reads the bean from the adapter's current data, so tile order can change without
                // changing routes.
                CustomerInformationMenuBean bean = data.get(position);
                int id = bean.getId();
                switch (id) {
                    // Example: ids 0, 1 and 3 all open ReceiptManagementActivity, told apart only
                    // by title and type: 10 for inbound, 15 for outbound, 0 for the material list.
                    case 0:
                        // 入库
                        ARouter.getInstance().build("/Main/ReceiptManagementActivity")
                                .withString("title", "入库")
                                .withInt("type", 10)
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationSupplyChainActivity.this);
                        break;
                    case 1:
                        //出库
                        ARouter.getInstance().build("/Main/ReceiptManagementActivity")
                                .withString("title", "出库")
                                .withInt("type", 15)
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationSupplyChainActivity.this);
                        break;
                    // Construction state receives only the record, with no title or type.
                    case 2:
                        // 施工状态
                        ARouter.getInstance().build("/Main/ConstructionStateActivity")
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationSupplyChainActivity.this);
                        break;
                    case 3:
                        //材料清单
                        ARouter.getInstance().build("/Main/ReceiptManagementActivity")
                                .withString("title", "材料清单")
                                .withInt("type", 0)
                                .withParcelable("data", mData)
                                .navigation(CustomerInformationSupplyChainActivity.this);

                        break;
                }
            }
        });
    }

    /**
     * Serves as the injection point for mData and returns null as the head view.
     */
    @Override
    protected View getHeadView() {
        ARouter.getInstance().inject(this);
        return null;
    }

    /**
     * Depends on mData set by getHeadView; every header value is read from it.
     */
    @Override
    protected void initView() {
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), mIvUserAvatar, mData.getUserMObj_HeadImgUrl());
        ViewHelper.setTextView(mTvUserName, mData.getFXOrderBaseInfoMObj_UserName());
        ViewHelper.setTextView(mTvUserPhone, mData.getFXOrderBaseInfoMObj_UserTel());
        ViewHelper.setTextView(mTvUserAddress, mData.getFXOrderBaseInfoMObj_CityID__ShowText());
        // The shared layout's amount button is not used here and is hidden with GONE.
        mStvRecipientAmount.setVisibility(View.GONE);
        // The back arrow finishes the activity through ViewHelper's throttled click wrapper.
        ViewHelper.throttleClick(mIvBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    /**
     * Left empty because no other views send clicks here.
     */
    @Override
    protected void otherViewClick(View view) {

    }

}
