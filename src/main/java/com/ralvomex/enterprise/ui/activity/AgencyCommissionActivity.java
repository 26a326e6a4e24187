/*
 * Edits a list of commission rows for the record named by the "id" extra, where each row pairs an
 * order type with a percentage, and "type" picks the toolbar title. The presenter loads data into
 * showData, which keeps the selectable order types and inflates one row view per bean through
 * addItemView. Each row view carries its bean as its tag, so the text watcher and the type picker
 * write straight into that bean. The add button appends blank rows, and a confirmed delete records
 * the row's ID in mDeleteIDs. The toolbar's save button checks every row's tag and then sends the
 * rows and the deleted IDs to the presenter.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.AgencyCommissionBean;
import com.ralvomex.enterprise.bean.SelectBean;
import com.ralvomex.enterprise.contract.AgencyCommissionContract;
import com.ralvomex.enterprise.presenter.AgencyCommissionPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.ralvomex.enterprise.widget.InputMoney;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.ralvomex.enterprise.widget.OrderTypeSelectDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/Main/AgencyCommissionActivity")
public class AgencyCommissionActivity extends BaseActivity<AgencyCommissionPresenter>
        implements AgencyCommissionContract.AgencyCommissionView{

    /**
     * The switch in getHeadView uses the literals 1 and 2, matching these two constants, to choose
     * the toolbar title.
     */
    public static final int TYPE_AGENCY_COMMISSION = 1;//代理人返佣设置
    public static final int TYPE_SHOP_COMMISSION =2 ; //商家返佣设置

    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.iv_user_type)
    GradualTextView mIvUserType;
    @BindView(R.id.btn_add)
    GradualTextView mBtnAdd;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_add_agency_commission)
    LinearLayout mLLAddAgencyCommission;

    /**
     * Filled from the "type" extra by ARouter.inject in getHeadView; when the extra is absent it
     * keeps the field default of 0.
     */
    @Autowired(name = "type")
    int  mType;
    /**
     * Filled from the "id" extra and passed unchanged to both requestData and saveCommission.
     */
    @Autowired(name = "id")
    String mID;

    /**
     * IDs of rows removed since the last showData: showData clears it, the delete confirm appends
     * to it, and save sends it joined. Rows added locally and then deleted also land here, with
     * their "newjsid" IDs.
     */
    List<String> mDeleteIDs=new ArrayList<>();
    /**
     * One array instance is set on every row's rate field: InputMoney(10) plus a cap of 10
     * characters.
     */
    InputFilter[] filters = {new InputMoney(10),new InputFilter.LengthFilter(10)};
    /**
     * Order types offered by the loaded data, or null when the response has none. Its size is the
     * row count at which checkIsAddFinish hides the add area.
     */
    private ArrayList<SelectBean.ItemsBean> mOrderTypeList;
    /**
     * Counter for local row IDs. showData seeds it with the sum of the loaded rows' numeric IDs,
     * and each add pre-increments it to build "newjsid" + n. For example, loaded IDs 3 and 5 give
     * 8, so the next new row is "newjsid9".
     */
    private int randomID;

    @Override
    protected AgencyCommissionPresenter loadPresenter() {
        return new AgencyCommissionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_commission;
    }

    @Override
    protected View getHeadView() {
        // Injects the "id" and "type" extras before the switch below reads mType.
        ARouter.getInstance().inject(this);
        View commonToolBar = null;
        switch (mType){
            case 1:
                commonToolBar = CommonUtils.getCommonToolBar(this, "返佣设置");
                break;
            case 2:
                commonToolBar = CommonUtils.getCommonToolBar(this, "转单佣金");
                break;
        }
        MyToolBar myToolBar = commonToolBar.findViewById(R.id.toolbar);
        myToolBar.setRightButtonText("保存");
        myToolBar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save walks the row views in on-screen order. The first failing row shows a toast
                // naming its 1-based position or its type and stops the whole save, so no partial
                // list is sent.
                int count = mLlContent.getChildCount();
                if(count==0){
                    ToastUtils.setToast("您还没有填写返佣数据。");
                    return;
                }
                List<AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean> savelist=new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    View child = mLlContent.getChildAt(i);
                    // The tag is the bean set in addItemView, already updated by that row's text
                    // watcher and type dialog.
                    AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean tag = (AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean) child.getTag();
                    // A row with no chosen type blocks saving, for example a freshly added blank
                    // row.
                    if(TextUtils.isEmpty(tag.getFXOrderTypeID__ShowText())){
                        ToastUtils.setToast("第"+(i+1)+"条目还未选择订单类型");
                        return;
                    }
                    // Only 0 < RetPoint ≤ 1 passes. An entry of 50 (stored as 0.5) is accepted,
                    // while 0 or 150 (stored as 1.5) is rejected.
                    try {
                        // RetPoint is stored as a fraction, so 100% corresponds to 1
                        if(tag.getRetPoint()>1 || tag.getRetPoint()<=0){
                            ToastUtils.setToast("类型："+tag.getFXOrderTypeID__ShowText()+"的佣金比例需要在0至100之间");
                            return;
                        }
                    }catch (Exception e){
                        ToastUtils.setToast("类型："+tag.getFXOrderTypeID__ShowText()+"的佣金比例填写错误");
                        return;
                    }
                    savelist.add(tag);
                }

                // Sends mType, mID, the deleted IDs joined by CommonUtils.join with ',' as the
                // separator, and the rows that passed the checks.
                mPresenter.saveCommission(mType,mID,CommonUtils.join(mDeleteIDs.toArray(),','),savelist);
            }
        });
        return commonToolBar;
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Loads with the same type and id injected in getHeadView; the result comes back through
        // showData.
        mPresenter.requestData(mType,mID);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ViewHelper.throttleClick(mBtnAdd, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // A blank row has no order type, a rate of 0 and a local ID taken from randomID,
                // so save rejects it until a type is picked.
                AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean bean = new AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean();
                bean.setFXOrderTypeID(null);
                bean.setFXOrderTypeID__ShowText(null);
                bean.setRetPoint(0);
                bean.setID("newjsid" + ++randomID);
                addItemView(bean);
                // Checks again so the add area hides once the rows reach the order-type count.
                checkIsAddFinish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showData(AgencyCommissionBean bean) {
        // Without an order type list, mOrderTypeList is null, which checkIsAddFinish counts as
        // zero and the type picker treats as empty.
        if(bean.getFXOrderTypeID()!=null) {
            mOrderTypeList = bean.getFXOrderTypeID().getItems();
        }else {
            mOrderTypeList = null;
        }
        List<AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean> list = bean.getT_FXAgentRetPointItemsFXAgentID();
        // Resets the delete list and the ID counter for the freshly loaded data.
        mDeleteIDs.clear();
        randomID=0;
        for (int i = 0; i < list.size(); i++) {
            // Each loaded ID must parse as an int; their sum seeds randomID for new row IDs.
            randomID +=Integer.parseInt(list.get(i).getID());
            addItemView(list.get(i));
        }
        checkIsAddFinish();
        showContentView();
    }

    /**
     * 添加条目的view
     */
    private void addItemView(AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean item) {
        // Inflated without a parent and then added to mLlContent. Its tag is the bean, which the
        // save handler and the type picker read back.
        View childView = getLayoutInflater().inflate(R.layout.item_agency_commission_list, null);
        mLlContent.addView(childView);
        childView.setTag(item);
        TextView mTvCommissionType=childView.findViewById(R.id.tv_commission_type);
        RelativeLayout mLLCommissionType=childView.findViewById(R.id.rl_commission_type);
        LinearLayout mLlDelete=childView.findViewById(R.id.ll_delete);
        EditText mEditCommissionRate=childView.findViewById(R.id.edit_commission_rate);
        mTvCommissionType.setText(item.getFXOrderTypeID__ShowText());
        // The stored fraction is shown as a percentage, so 0.5 shows as "50.0".
        mEditCommissionRate.setText(String.valueOf(item.getRetPoint()*100));

        mEditCommissionRate.setFilters(filters);
        mEditCommissionRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, so "12.5" stores 0.125. Empty or unparseable text
                // stores 0 and writes "0" back into the field, which fires this watcher again with
                // "0".
                String text = mEditCommissionRate.getText().toString().trim();
                if(TextUtils.isEmpty(text)){
                    item.setRetPoint(0);
                    mEditCommissionRate.setText("0");
                    return;
                }
                try {
                    item.setRetPoint(Double.valueOf(text.toString().trim())/100);
                }catch (Exception e){
                    item.setRetPoint(0);
                    mEditCommissionRate.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mLlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleDialogUtils.AlertDialog(AgencyCommissionActivity.this, "是否删除？", "否", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the row's ID for deletion on save and drops its view so save no
                        // longer sees it. The add area shows again if the rows fall below the type
                        // count.
                        mDeleteIDs.add(item.getID());
                        mLlContent.removeView(childView);
                        checkIsAddFinish();
                    }
                });
            }
        });
        mLLCommissionType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the choices in a copy, so mOrderTypeList itself keeps every type.
                ArrayList<SelectBean.ItemsBean> arrayList=new ArrayList<>();
                if (mOrderTypeList != null) {
                    arrayList.addAll(mOrderTypeList);
                }
                // Removes each order type already chosen by a row, comparing the item value with
                // the row's FXOrderTypeID parsed as an int. Rows without a type are skipped, and
                // the clicked row's own type is removed too.
                if(mLlContent.getChildCount()!=0){
                    Iterator<SelectBean.ItemsBean> iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        SelectBean.ItemsBean itemsBean = iterator.next();
                        for (int j = 0; j < mLlContent.getChildCount(); j++) {
                            AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean tag = (AgencyCommissionBean.TFXAgentRetPointItemsFXAgentIDBean) mLlContent.getChildAt(j).getTag();
                            if(tag.getFXOrderTypeID()!=null){
                                if(itemsBean.getValue()==Integer.parseInt(tag.getFXOrderTypeID())){
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }

                // Nothing is left to pick when every type is taken or no list was loaded.
                if (arrayList.size() == 0) {
                    ToastUtils.setToast("没有可以选择的订单类型");
                    return;
                }
                OrderTypeSelectDialog orderTypeSelectDialog = OrderTypeSelectDialog.getInstance(arrayList);
                orderTypeSelectDialog.setOrderTypeSelectDialogListener(new OrderTypeSelectDialog.OrderTypeSelectDialogListener() {
                    @Override
                    public void positive(SelectBean.ItemsBean itemsBean) {
                        // A chosen type updates both the row's bean and its label; a null pick
                        // leaves the row unchanged and shows a toast.
                        if (itemsBean != null) {
                            item.setFXOrderTypeID(String.valueOf(itemsBean.getValue()));
                            item.setFXOrderTypeID__ShowText(itemsBean.getText());
                            mTvCommissionType.setText(itemsBean.getText());
                        } else {
                            ToastUtils.setToast("请选择订单类型");
                        }
                    }
                });
                orderTypeSelectDialog.show(getSupportFragmentManager(), "OrderTypeSelectDialog");
            }
        });
    }

    private void checkIsAddFinish() {
        // The add area shows while the row count differs from the number of order types. For
        // example, with 3 types it shows at 2 rows and hides at 3; with no list (0 types) it hides
        // only at 0 rows.
        Boolean isFinish = ((mOrderTypeList == null ? 0 : mOrderTypeList.size()) != mLlContent.getChildCount());
        mLLAddAgencyCommission.setVisibility(isFinish?View.VISIBLE:View.GONE);
    }

    @Override
    public void saveSuccess() {
        // Confirming the success dialog closes this screen.
        CircleDialogUtils.MessageDialog(this, "佣金设置修改成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
