/*
 * Screen that assigns one order to either a designer or a shop picked from a list. The RoleUserIDs
 * extra sets the toolbar title and decides whether the designer/shop radio group is visible. The
 * checked radio button decides which adapter the list shows, which presenter request fills it and
 * which submit variant runs. Each loaded list gets its first entry pre-checked. Confirm sends the
 * first checked entry's ID together with the order ID, and after a successful submit a dialog is
 * shown whose dismissal finishes the screen.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.DiscardedOrderDesignerAdapter;
import com.ralvomex.enterprise.adapter.DiscardedOrderShopAdapter;
import com.ralvomex.enterprise.bean.DistributionShopBean;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.contract.DispatchOrderContract;
import com.ralvomex.enterprise.event.OrderEvent;
import com.ralvomex.enterprise.presenter.DispatchOrderPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.MyToolBar;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/*****
 * 派单
 *****/
@Route(path = "/Main/DispatchOrderActivity")
public class DispatchOrderActivity extends BaseActivity<DispatchOrderPresenter> implements DispatchOrderContract.DispatchOrderView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @Autowired(name = "id")
    String mID;
    /**
     * Defaults to 0 without the extra; only 6, 7 and 8 mean anything in initView and getHeadView.
     */
    @Autowired(name = "RoleUserIDs")
    int mRoleUserIDs;
    @BindView(R.id.rb_designer)
    RadioButton mRBDesigner;
    @BindView(R.id.rb_shop)
    RadioButton mRBshop;
    @BindView(R.id.rgp_menu)
    RadioGroup mRGPMenu;
    MyToolBar mToolbar;

    /**
     * Role codes compared with mRoleUserIDs; the designer request and the designer submit also
     * carry this value.
     */
    public static final int TYPE_ROLEUSER_OPERATE = 6;//运营部

    public static final int TYPE_ROLEUSER_SUPPLY_CHAIN = 7;//供应链

    public static final int TYPE_ROLEUSER_ENGINEERING = 8;//工程部

    /**
     * Both adapters are created in initView, and requestData and the radio listener attach them,
     * so initView has to run before either of those.
     */
    DiscardedOrderDesignerAdapter mDiscardedOrderDesignerAdapter;
    DiscardedOrderShopAdapter mDiscardedOrderShopAdapter;


    /**
     * 获取布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_order;
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {
        super.requestData();

        // Loads the list for the checked tab, and does nothing when no button is checked. The
        // tab's adapter is attached before the request, and the show methods fill that tab's
        // adapter.
        switch (mRGPMenu.getCheckedRadioButtonId()){
            case R.id.rb_designer://设计师
                mRecyclerView.setAdapter(mDiscardedOrderDesignerAdapter);
                mPresenter.requestDesigner(mRoleUserIDs);
                break;
            case R.id.rb_shop://门店
                mRecyclerView.setAdapter(mDiscardedOrderShopAdapter);
                mPresenter.requestShop();
                break;
        }
    }

    @Override
    protected DispatchOrderPresenter loadPresenter() {
        return new DispatchOrderPresenter();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Role 6 shows the designer/shop choice and roles 7 and 8 hide it; any other value leaves
        // the group's visibility as set in the layout.
        switch (mRoleUserIDs){//区分类型
            case TYPE_ROLEUSER_OPERATE:
                mRGPMenu.setVisibility(View.VISIBLE);
                break;
            case TYPE_ROLEUSER_SUPPLY_CHAIN:
            case TYPE_ROLEUSER_ENGINEERING:
                mRGPMenu.setVisibility(View.GONE);
                break;
        }
        // Items flow left to right, wrap onto new rows and are aligned to the cross-axis end of
        // each row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_END);

        mRecyclerView.setLayoutManager(flexboxLayoutManager);

        mDiscardedOrderDesignerAdapter = new DiscardedOrderDesignerAdapter();
        mDiscardedOrderShopAdapter = new DiscardedOrderShopAdapter();

        mRGPMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked ID rather than checkedId; both name the same button.
                // This switch mirrors the one in requestData, so a change to one belongs in the
                // other.
                switch (mRGPMenu.getCheckedRadioButtonId()) {
                    case R.id.rb_designer://设计师
                        mRecyclerView.setAdapter(mDiscardedOrderDesignerAdapter);
                        mPresenter.requestDesigner(mRoleUserIDs);
                        break;
                    case R.id.rb_shop://门店
                        mRecyclerView.setAdapter(mDiscardedOrderShopAdapter);
                        mPresenter.requestShop();
                        break;
                }
            }
        });

        ViewHelper.throttleClick(mBtnConfirm, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Both stay null unless a checked entry is found, so an empty list, or one with
                // nothing checked, submits a null ID.
                String mDesignerID=null;
                String mShopID=null;
                switch (mRGPMenu.getCheckedRadioButtonId()){
                    case R.id.rb_designer://设计师
                        // Takes the first checked designer; any later checked entries are ignored.
                        for (int i = 0; i <mDiscardedOrderDesignerAdapter.getData().size() ; i++) {
                            if (mDiscardedOrderDesignerAdapter.getData().get(i).isChecked()) {
                                mDesignerID=mDiscardedOrderDesignerAdapter.getData().get(i).getID();
                                break;
                            }
                        }
                        // The designer path passes the role code and a null shop ID.
                        mPresenter.submitData(mID,mRoleUserIDs,mDesignerID,mShopID);
                        break;
                    case R.id.rb_shop://门店
                        for (int i = 0; i <mDiscardedOrderShopAdapter.getData().size() ; i++) {
                            if (mDiscardedOrderShopAdapter.getData().get(i).isChecked()) {
                                mShopID=mDiscardedOrderShopAdapter.getData().get(i).getID();
                                break;
                            }
                        }

                        // The shop path passes role 0 instead of mRoleUserIDs, plus a null
                        // designer ID.
                        mPresenter.submitData(mID,0,mDesignerID,mShopID);
                        break;
                }
            }
        });
    }


    /**
     * 初始化ToolBar
     */
    @Override
    protected View getHeadView() {
        // Has to run before the title choice reads mRoleUserIDs; any role other than 6, 7 or 8,
        // including the default 0, gets a null title.
        ARouter.getInstance().inject(this);
        View toolbar= CommonUtils.getCommonToolBar(this, mRoleUserIDs==TYPE_ROLEUSER_ENGINEERING?"工程部派单":
                mRoleUserIDs==TYPE_ROLEUSER_SUPPLY_CHAIN?"供应链派单":
                        mRoleUserIDs==TYPE_ROLEUSER_OPERATE?"派单":null);
        // Keeps a typed handle to the toolbar view found inside the returned header.
        mToolbar = ((MyToolBar) toolbar.findViewById(R.id.toolbar));
        return toolbar;
    }


    /**
     * 初始化事件
     */
    @Override
    protected void initListener() {

    }

    /**
     * 其他控件事件
     */
    @Override
    protected void otherViewClick(View v) {

    }

    /***
     * 返回数据
     */
    @Override
    public void showDesignerData(EmployeeManagementBean info) {
        // Records land in the designer adapter, whichever tab is attached.
        mDiscardedOrderDesignerAdapter.setNewData(info.getRecord());
        if (mDiscardedOrderDesignerAdapter.getData() != null && mDiscardedOrderDesignerAdapter.getData().size() != 0) {
            // Pre-checking the first designer gives confirm a default, so submitting without a tap
            // sends record 0's ID.
            mDiscardedOrderDesignerAdapter.getData().get(0).setChecked(true);
        }
        // Content is shown even when the list is empty.
        showContentView();
    }


    @Override
    public void showShopData(DistributionShopBean info) {
        mDiscardedOrderShopAdapter.setNewData(info.getRecord());
        if (mDiscardedOrderShopAdapter.getData() != null && mDiscardedOrderShopAdapter.getData().size() != 0) {
            // Same default for shops; a null or empty record list leaves nothing checked.
            mDiscardedOrderShopAdapter.getData().get(0).setChecked(true);
        }
        showContentView();
    }

    @Override
    public void submitSuccess() {
            String message = null;
            // Only the designer branch posts an OrderEvent; with no button checked, the dialog
            // message stays null.
            switch (mRGPMenu.getCheckedRadioButtonId()){
                case R.id.rb_designer://设计师
                    EventBus.getDefault().post(new OrderEvent(123));
                    message = "派单成功";
                    break;
                case R.id.rb_shop://门店
                    message = "转单成功";
                    break;
            }
            CircleDialogUtils.MessageDialog(this, message, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes without setting a result, unlike the reason screen.
                    finish();
                }
            });
    }
}
