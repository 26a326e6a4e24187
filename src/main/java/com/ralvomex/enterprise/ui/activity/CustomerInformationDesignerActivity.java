/*
 * Shows one customer order's contact header and a row of five step entries, and sends taps on
 * those entries to other screens. The order record arrives as the "data" intent extra and is
 * copied into mData by the ARouter injection in getHeadView; initView, requestData and the click
 * handlers all read mData, so a caller routing here must supply it. requestData asks the presenter
 * for the order's details by ID. showData takes a CustomerInformationDesignerBean, stores its
 * order state in `state`, and rebuilds mMenuList with one state code per entry. The click listener
 * then reads the tapped entry's code together with `state` to choose a route and its extras.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.android.baseproject.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.CustomerInformationMenuAdapter;
import com.ralvomex.enterprise.bean.CustomerInformationDesignerBean;
import com.ralvomex.enterprise.bean.CustomerInformationMenuBean;
import com.ralvomex.enterprise.bean.DesignerBean;
import com.ralvomex.enterprise.contract.CustomerInformationDesignerContract;
import com.ralvomex.enterprise.presenter.CustomerInformationDesignerPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.ralvomex.enterprise.widget.RecipientAmountDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户信息
 */
@Route(path = "/Main/CustomerInformationDesignerActivity")
public class CustomerInformationDesignerActivity extends BaseActivity<CustomerInformationDesignerPresenter>
        implements CustomerInformationDesignerContract.CustomerInformationView {

    /**
     * These views are assigned by CustomerInformationDesignerActivity_ViewBinding from
     * activity_customer_information, and every one of them is required to exist in that layout.
     */
    @BindView(R.id.iv_back)
    ImageView                             mIvBack;
    @BindView(R.id.iv_user_avatar)
    ImageView                             mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    GradualTextView                       mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView                              mTvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView                              mTvUserAddress;
    @BindView(R.id.recyclerView)
    RecyclerView                          mRecyclerView;
    @BindView(R.id.stv_recipient_amount)
    SuperButton                           mStvRecipientAmount;
    /**
     * Created in initData and refilled by showData, so initData has to run before the first
     * showData.
     */
    CustomerInformationMenuAdapter        mCustomerInformationDesignerMenuAdapter;
    /**
     * The same list object is cleared and refilled on every showData and handed to the adapter, so
     * the adapter holds this very list.
     */
    List<CustomerInformationMenuBean>     mMenuList = new ArrayList<>();
    /**
     * Injected under the key "data"; the header, the presenter request and every route use this
     * record.
     */
    @Autowired(name = "data")
    DesignerBean.RecordBean               mData;
    /**
     * Order state from the most recent showData, 0 before any response; click cases 1 and 3
     * compare it against 50.
     */
    private int                           state;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_information;
    }

    @Override
    protected CustomerInformationDesignerPresenter loadPresenter() {
        return new CustomerInformationDesignerPresenter();
    }

    /**
     * Runs ARouter injection so mData is filled from the intent extras, and supplies no header
     * view.
     */
    @Override
    protected View getHeadView() {
        ARouter.getInstance().inject(this);
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A wrapping flexbox row lets the five entries flow left to right and start a new line
        // when the width runs out, with items aligned to the end of the cross axis.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.FLEX_END);
        mRecyclerView.setLayoutManager(manager);
        mCustomerInformationDesignerMenuAdapter = new CustomerInformationMenuAdapter();
        // The adapter is attached to mRecyclerView here, so showData only has to replace its data.
        mCustomerInformationDesignerMenuAdapter.bindToRecyclerView(mRecyclerView);
        mCustomerInformationDesignerMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which after showData is
                // mMenuList in id order 0 to 4.
                CustomerInformationMenuBean menuBean = (CustomerInformationMenuBean) adapter.getData().get(position);
                // Only entries whose code is 0 or 2 react to a tap. For example, at order state 20
                // the plan entry has code 1, so tapping it does nothing.
                if (menuBean.getState() != 0 && menuBean.getState() != 2) {
                    return;
                }
                // Code 0 sends isModify true and code 2 sends false. Routes that take no flag
                // ignore this value.
                boolean isModify = menuBean.getState() == 0;
                // Switches on the entry id set in showData; any id outside 0 to 4 leaves the tap
                // without effect.
                switch (menuBean.getId()) {
                    case 0:
                        ARouter.getInstance().build("/Main/AppointMeasureRoomActivity")
                               .withParcelable("data", mData)
                               .withBoolean("isModify", isModify)
                               .navigation(CustomerInformationDesignerActivity.this);
                        break;
                    case 1:
                        // From order state 50 upward the plan entry opens a web page built from
                        // the package ID and order ID with sources=1. Below 50 it opens
                        // PlanListActivity instead; at state 40 the plan code is 0, so a tap goes
                        // to PlanListActivity.
                        if (state >= 50) {
                            String appraiseUrl = "http://api.example/H5/Pac/pacpage.html?dynamicpackageid=" +
                                    mData.getFXPacID() + "&orderID=" + mData.getID() +"&sources=1";
                            CommonUtils.toWebViewActivity(CustomerInformationDesignerActivity.this,appraiseUrl);
                        } else {
                            ARouter.getInstance()
                                   .build("/Main/PlanListActivity")
                                   .withParcelable("data", mData)
                                   .navigation(CustomerInformationDesignerActivity.this);
                        }
                        break;
                    case 2:
                        // The listing page needs a package ID. When FXPacID is empty the tap does
                        // nothing, even if the entry's code allows it.
                        if (!TextUtils.isEmpty(mData.getFXPacID())) {
                            String appraiseUrl = "http://api.example/H5/Pac/pacinventory.html?dynamicpackageid=" +
                                            mData.getFXPacID() + "&orderID=" + mData.getID() +"&sources=2";
                            CommonUtils.toWebViewActivity(CustomerInformationDesignerActivity.this,appraiseUrl);
                        }
                        break;
                    case 3:
                        // At state exactly 50 the contract screen always opens editable. Other
                        // states pass the flag from the entry code, so the default branch's code 2
                        // opens it with isModify false.
                        if (state == 50) {
                            ARouter.getInstance()
                                   .build("/Main/OrderContractActivity")
                                   .withParcelable("data", mData)
                                   .withBoolean("isModify", true)
                                   .navigation(CustomerInformationDesignerActivity.this);
                        } else {
                            ARouter.getInstance()
                                   .build("/Main/OrderContractActivity")
                                   .withParcelable("data", mData)
                                   .withBoolean("isModify", isModify)
                                   .navigation(CustomerInformationDesignerActivity.this);
                        }
                        break;
                    // The construction entry gets code 0 in every branch except states 0 to 2,
                    // where its code equals the state, so outside those states a tap always
                    // reaches this screen.
                    case 4:
                        ARouter.getInstance()
                               .build("/Main/ConstructionStateActivity")
                               .withParcelable("data", mData)
                               .navigation(CustomerInformationDesignerActivity.this);
                        break;
                }

            }
        });
    }

    @Override
    protected void initView() {
        // The header is filled straight from the intent record, without waiting for the
        // presenter's response.
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), mIvUserAvatar, mData.getUserMObj_HeadImgUrl());

        ViewHelper.setTextView(mTvUserName, mData.getFXOrderBaseInfoMObj_UserName());
        ViewHelper.setTextView(mTvUserPhone, mData.getFXOrderBaseInfoMObj_UserTel());
        ViewHelper.setTextView(mTvUserAddress, mData.getFXOrderBaseInfoMObj_CityID__ShowText());

        // The back control finishes the activity; every click here goes through
        // ViewHelper.throttleClick.
        ViewHelper.throttleClick(mIvBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        ViewHelper.throttleClick(mTvUserPhone, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty phone number makes the tap do nothing.
                if (TextUtils.isEmpty(mData.getFXOrderBaseInfoMObj_UserTel())) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but places no call
                // itself.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mData.getFXOrderBaseInfoMObj_UserTel()));
                startActivity(dialIntent);
            }
        });

        ViewHelper.throttleClick(mStvRecipientAmount, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens RecipientAmountDialog for this order ID, with two null arguments and the
                // label "定金：".
                RecipientAmountDialog.getInstance(mData.getID(), null, null, "定金：").show(getSupportFragmentManager(), "RecipientAmountDialog");
            }
        });

        // The order state and amount are parsed from the record so they can be compared as
        // numbers.
        int OrderState = Integer.valueOf(mData.getState());
        //界面初始化时根据state和已收款金额判断是否显示
        float OrderAmount = Float.valueOf(mData.getOrderAmount());
        // This code only ever hides the button and never shows it again, so otherwise its layout
        // visibility holds. It stays as laid out only while the state is at most 50 and the amount
        // is at most 0. State 40 with amount 0 keeps it; state 40 with amount 1200, or state 60
        // with amount 0, hides it.
        if (OrderState > 50 || OrderAmount > 0) {
            mStvRecipientAmount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showData(CustomerInformationDesignerBean bean) {
        // Clearing first makes a repeated response replace the entries rather than append to them.
        mMenuList.clear();
        CustomerInformationDesignerBean.BindValueBean bindValueBean = bean.getBindValue();
        // Without a bind value, `state` keeps its old value and setNewData is not called, but the
        // content view is still shown below.
        if (bindValueBean != null) {
            // Kept so the click handler can branch on the order state later.
            state = bindValueBean.getState();
            CustomerInformationMenuBean amountOfRoom;
            CustomerInformationMenuBean plan;
            CustomerInformationMenuBean listing;
            CustomerInformationMenuBean contract;
            CustomerInformationMenuBean constructionState;
            // Codes per entry in the order measure, plan, listing, contract, construction. States
            // 0 to 2 give every entry the state itself. States 20 and 30 give 0,1,1,1,0. States 40
            // and 45 give 0,0,x,1,0, where x is 1 without a package ID and 0 with one. State 50
            // gives 0,y,y,0,0 and any other state gives 2,y,y,2,0, where y is 1 without a package
            // ID and 2 with one.
            switch (bindValueBean.getState()) {
                case 0:
                case 1:
                case 2:
                    // With code s equal to the order state, state 1 locks all five entries. States
                    // 0 and 2 make all five tappable, and only state 0 passes isModify true.
                    amountOfRoom = new CustomerInformationMenuBean(0, "量房", "AMOUNT of ROOM",
                            R.mipmap.ic_amount_of_room_checked,
                            R.mipmap.ic_amount_of_room_uncheck,
                            R.mipmap.ic_amount_of_room_finish,
                            bindValueBean.getState()
                    );
                    plan = new CustomerInformationMenuBean(1, "方案", "PLAN",
                            R.mipmap.ic_plan_checked,
                            R.mipmap.ic_plan_uncheck,
                            R.mipmap.ic_plan_finish,
                            bindValueBean.getState()
                    );
                    listing = new CustomerInformationMenuBean(2, "清单", "LISTING",
                            R.mipmap.ic_listing_checked,
                            R.mipmap.ic_listing_uncheck,
                            R.mipmap.ic_listing_finish,
                            bindValueBean.getState()
                    );
                    contract = new CustomerInformationMenuBean(3, "合同", "CONTRACT",
                            R.mipmap.ic_contract_checked,
                            R.mipmap.ic_contract_uncheck,
                            R.mipmap.ic_contract_finish,
                            bindValueBean.getState()
                    );
                    constructionState = new CustomerInformationMenuBean(4, "施工状态", "CONSTRUCTION STATE",
                            R.mipmap.ic_construction_state_checked,
                            R.mipmap.ic_construction_state_uncheck,
                            R.mipmap.ic_construction_state_finish,
                            bindValueBean.getState()
                    );
                    break;
                // Only the measure and construction entries are tappable here.
                case 20:
                case 30:
                    amountOfRoom = new CustomerInformationMenuBean(0, "量房", "AMOUNT of ROOM",
                            R.mipmap.ic_amount_of_room_checked,
                            R.mipmap.ic_amount_of_room_uncheck,
                            R.mipmap.ic_amount_of_room_finish,
                            0
                    );
                    plan = new CustomerInformationMenuBean(1, "方案", "PLAN",
                            R.mipmap.ic_plan_checked,
                            R.mipmap.ic_plan_uncheck,
                            R.mipmap.ic_plan_finish,
                            1
                    );
                    // Both arms use code 1, so the package ID does not change the listing entry in
                    // these states.
                    listing = TextUtils.isEmpty(mData.getFXPacID()) ?
                            new CustomerInformationMenuBean(2, "清单", "LISTING",
                            R.mipmap.ic_listing_checked,
                            R.mipmap.ic_listing_uncheck,
                            R.mipmap.ic_listing_finish,
                            1
                    ) : new CustomerInformationMenuBean(2, "清单", "LISTING",
                                    R.mipmap.ic_listing_checked,
                                    R.mipmap.ic_listing_uncheck,
                                    R.mipmap.ic_listing_finish,
                                    1
                            );
                    contract = new CustomerInformationMenuBean(3, "合同", "CONTRACT",
                            R.mipmap.ic_contract_checked,
                            R.mipmap.ic_contract_uncheck,
                            R.mipmap.ic_contract_finish,
                            1
                    );
                    constructionState = new CustomerInformationMenuBean(4, "施工状态", "CONSTRUCTION STATE",
                            R.mipmap.ic_construction_state_checked,
                            R.mipmap.ic_construction_state_uncheck,
                            R.mipmap.ic_construction_state_finish,
                            0
                    );
                    break;
                // Measure, plan and construction open with isModify true. Listing is tappable only
                // when a package ID exists, and the contract stays locked.
                case 40:
                case 45:
                    amountOfRoom = new CustomerInformationMenuBean(0, "量房", "AMOUNT of ROOM",
                            R.mipmap.ic_amount_of_room_checked,
                            R.mipmap.ic_amount_of_room_uncheck,
                            R.mipmap.ic_amount_of_room_finish,
                            0
                    );
                    plan = new CustomerInformationMenuBean(1, "方案", "PLAN",
                            R.mipmap.ic_plan_checked,
                            R.mipmap.ic_plan_uncheck,
                            R.mipmap.ic_plan_finish,
                            0
                    );
                    listing = TextUtils.isEmpty(mData.getFXPacID()) ?
                            new CustomerInformationMenuBean(2, "清单", "LISTING",
                                    R.mipmap.ic_listing_checked,
                                    R.mipmap.ic_listing_uncheck,
                                    R.mipmap.ic_listing_finish,
                                    1
                            ) : new CustomerInformationMenuBean(2, "清单", "LISTING",
                                    R.mipmap.ic_listing_checked,
                                    R.mipmap.ic_listing_uncheck,
                                    R.mipmap.ic_listing_finish,
                                    0
                            );
                    contract = new CustomerInformationMenuBean(3, "合同", "CONTRACT",
                            R.mipmap.ic_contract_checked,
                            R.mipmap.ic_contract_uncheck,
                            R.mipmap.ic_contract_finish,
                            1
                    );
                    constructionState = new CustomerInformationMenuBean(4, "施工状态", "CONSTRUCTION STATE",
                            R.mipmap.ic_construction_state_checked,
                            R.mipmap.ic_construction_state_uncheck,
                            R.mipmap.ic_construction_state_finish,
                            0
                    );
                    break;
                // Measure and contract are editable. Plan and listing become tappable with code 2
                // only once a package ID exists.
                case 50:
                    amountOfRoom = new CustomerInformationMenuBean(0, "量房", "AMOUNT of ROOM",
                            R.mipmap.ic_amount_of_room_checked,
                            R.mipmap.ic_amount_of_room_uncheck,
                            R.mipmap.ic_amount_of_room_finish,
                            0
                    );
                    plan = TextUtils.isEmpty(mData.getFXPacID()) ?
                            new CustomerInformationMenuBean(1, "方案", "PLAN",
                                    R.mipmap.ic_plan_checked,
                                    R.mipmap.ic_plan_uncheck,
                                    R.mipmap.ic_plan_finish,
                                    1
                            ) : new CustomerInformationMenuBean(1, "方案", "PLAN",
                                    R.mipmap.ic_plan_checked,
                                    R.mipmap.ic_plan_uncheck,
                                    R.mipmap.ic_plan_finish,
                                    2
                            );
                    listing = TextUtils.isEmpty(mData.getFXPacID()) ?
                            new CustomerInformationMenuBean(2, "清单", "LISTING",
                                    R.mipmap.ic_listing_checked,
                                    R.mipmap.ic_listing_uncheck,
                                    R.mipmap.ic_listing_finish,
                                    1
                            ) : new CustomerInformationMenuBean(2, "清单", "LISTING",
                                    R.mipmap.ic_listing_checked,
                                    R.mipmap.ic_listing_uncheck,
                                    R.mipmap.ic_listing_finish,
                                    2
                            );
                    contract = new CustomerInformationMenuBean(3, "合同", "CONTRACT",
                            R.mipmap.ic_contract_checked,
                            R.mipmap.ic_contract_uncheck,
                            R.mipmap.ic_contract_finish,
                            0
                    );
                    constructionState = new CustomerInformationMenuBean(4, "施工状态", "CONSTRUCTION STATE",
                            R.mipmap.ic_construction_state_checked,
                            R.mipmap.ic_construction_state_uncheck,
                            R.mipmap.ic_construction_state_finish,
                            0
                    );
                    break;

                // This branch covers every state not listed above: values over 50, and unlisted
                // ones such as 10 or 35 or negatives. It opens measure and contract with isModify
                // false and keeps construction at 0.
                default:
                    amountOfRoom = new CustomerInformationMenuBean(0, "量房", "AMOUNT of ROOM",
                            R.mipmap.ic_amount_of_room_checked,
                            R.mipmap.ic_amount_of_room_uncheck,
                            R.mipmap.ic_amount_of_room_finish,
                            2
                    );
                    plan = TextUtils.isEmpty(mData.getFXPacID()) ?
                            new CustomerInformationMenuBean(1, "方案", "PLAN",
                                    R.mipmap.ic_plan_checked,
                                    R.mipmap.ic_plan_uncheck,
                                    R.mipmap.ic_plan_finish,
                                    1
                            ) : new CustomerInformationMenuBean(1, "方案", "PLAN",
                                    R.mipmap.ic_plan_checked,
                                    R.mipmap.ic_plan_uncheck,
                                    R.mipmap.ic_plan_finish,
                                    2
                            );
                    listing = TextUtils.isEmpty(mData.getFXPacID()) ?
                            new CustomerInformationMenuBean(2, "清单", "LISTING",
                                    R.mipmap.ic_listing_checked,
                                    R.mipmap.ic_listing_uncheck,
                                    R.mipmap.ic_listing_finish,
                                    1
                            ) : new CustomerInformationMenuBean(2, "清单", "LISTING",
                                    R.mipmap.ic_listing_checked,
                                    R.mipmap.ic_listing_uncheck,
                                    R.mipmap.ic_listing_finish,
                                    2
                            );
                    contract = new CustomerInformationMenuBean(3, "合同", "CONTRACT",
                            R.mipmap.ic_contract_checked,
                            R.mipmap.ic_contract_uncheck,
                            R.mipmap.ic_contract_finish,
                            2
                    );
                    constructionState = new CustomerInformationMenuBean(4, "施工状态", "CONSTRUCTION STATE",
                            R.mipmap.ic_construction_state_checked,
                            R.mipmap.ic_construction_state_uncheck,
                            R.mipmap.ic_construction_state_finish,
                            0
                    );
                    break;
            }
            // Adding in id order keeps each entry's position equal to its id 0 to 4.
            mMenuList.add(amountOfRoom);
            mMenuList.add(plan);
            mMenuList.add(listing);
            mMenuList.add(contract);
            mMenuList.add(constructionState);
            // Gives the adapter the rebuilt list in one replacement.
            mCustomerInformationDesignerMenuAdapter.setNewData(mMenuList);
        }
        // The content view is shown whether or not a bind value arrived.
        showContentView();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Requests this order's details by its ID; showData is the view callback that consumes a
        // CustomerInformationDesignerBean.
        mPresenter.requestData(mData.getID());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View v) {

    }
}
