/*
 * Screen for adding or editing an employee, with name and phone fields, a wrapping grid of eight
 * toggleable role items and a confirm button. ARouter injection in getHeadView fills mType and
 * mData from the intent. In edit mode, initData then pre-fills the fields and checks the matching
 * roles in the adapter built by initView. On confirm, the checked role ids are joined with commas
 * and sent to the presenter as an add or an edit. Either success callback shows a dialog whose
 * button closes the screen.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.LogUtils;
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.EmployeeSkillAdapter;
import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.EmployeeManagementBean;
import com.ralvomex.enterprise.bean.EmployeeSkillBean;
import com.ralvomex.enterprise.bean.StringBean;
import com.ralvomex.enterprise.contract.AddEmployeeContract;
import com.ralvomex.enterprise.event.AddEmployeeEvent;
import com.ralvomex.enterprise.presenter.AddEmployeePresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/Main/AddEmployeeActivity")
public class AddEmployeeActivity extends BaseActivity<AddEmployeePresenter> implements AddEmployeeContract.AddEmployeeView {

    @BindView(R.id.edit_user_name)
    EditText mEditUserName;
    @BindView(R.id.edit_user_phone)
    EditText mEditUserPhone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Any value other than AddType or EditType gives the edit title, and confirm then sends
     * nothing after the role check passes.
     */
    @Autowired(name = "type")
    int mType;//1添加，2修改

    public static final int AddType = 1;
    public static final int EditType = 2;

    /**
     * Read only in edit mode: it supplies the pre-filled name, phone and role ids, and the ID sent
     * with the edit request.
     */
    @Autowired(name = "data")
    EmployeeManagementBean.RecordBean mData;

    /**
     * The fixed set of role choices, built in initView and handed to the adapter as its data.
     */
    List<EmployeeSkillBean> mList;

    EmployeeSkillAdapter mEmployeeSkillAdapter;

    @Override
    protected View getHeadView() {
        // Injection runs here, so mType is filled before the title is chosen from it; every later
        // use of mType or mData depends on this call having run first.
        ARouter.getInstance().inject(this);
        return CommonUtils.getCommonToolBar(this, mType == AddType ? "添加员工" : "修改信息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_employee;
    }

    @Override
    protected AddEmployeePresenter loadPresenter() {
        return new AddEmployeePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Walks the adapter's data, so initView must already have filled the adapter. Nothing is
        // pre-filled for add mode or for a missing record.
        if (mType == EditType && mData != null) {
            mEditUserName.setText(mData.getTrueName());
            // Puts the cursor after the name; the guard keeps length() from running on a null name
            // and skips an empty one.
            if(!TextUtils.isEmpty(mData.getTrueName())){
                mEditUserName.setSelection(mData.getTrueName().length());
            }
            mEditUserPhone.setText(mData.getUserMObj_UserTel());
            // Role ids arrive as one comma list: "5,9" checks the 运营 and 财务 items, and empty
            // pieces such as those from "5,,9" are skipped below.
            String[] Roles = mData.getRoleUserIDs().split(",");
            for (String str : Roles) {
                if (!TextUtils.isEmpty(str)) {
                    for (int i = 0; i < mEmployeeSkillAdapter.getData().size(); i++) {
                        LogUtils.d(TAG,str+"--"+mEmployeeSkillAdapter.getData().get(i).getId());
                        // Matching is exact string equality, so an id not in the list, or written
                        // differently such as "05", checks nothing.
                        if (str.equals(mEmployeeSkillAdapter.getData().get(i).getId())) {
                            mEmployeeSkillAdapter.getData().get(i).setChecked(true);
                        }
                    }
                }
            }
            // One full refresh after every match, instead of one refresh per item.
            mEmployeeSkillAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        // There is nothing to load, so the content view is shown at once.
        showContentView();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // Each role has a string id, matched against record role ids and sent in requests, a
        // label, and separate checked and unchecked icons.
        mList.add(new EmployeeSkillBean("5", "运营", R.mipmap.ic_main_operatior, R.mipmap.ic_main_operatior_unchecked));
        mList.add(new EmployeeSkillBean("6", "设计", R.mipmap.ic_main_design, R.mipmap.ic_main_design_unchecked));
        mList.add(new EmployeeSkillBean("7", "供应链", R.mipmap.ic_main_supply_chain, R.mipmap.ic_main_supply_chain_unchecked));
        mList.add(new EmployeeSkillBean("8", "工程", R.mipmap.ic_main_engineering, R.mipmap.ic_main_engineering_unchecked));
        mList.add(new EmployeeSkillBean("9", "财务", R.mipmap.ic_main_finance, R.mipmap.ic_main_finance_unchecked));
        mList.add(new EmployeeSkillBean("12", "商学院", R.mipmap.ic_main_business_school, R.mipmap.ic_main_business_school_unchecked));
        mList.add(new EmployeeSkillBean("14", "消息中心", R.mipmap.ic_main_message_center, R.mipmap.ic_main_message_center_unchecked));
        mList.add(new EmployeeSkillBean("15", "系统公告", R.mipmap.ic_main_system_notice, R.mipmap.ic_main_system_notice_unselected));
        // Lays items out left to right and wraps them onto new rows when a row fills.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.FLEX_END);
        mRecyclerView.setLayoutManager(manager);

        mEmployeeSkillAdapter = new EmployeeSkillAdapter();
        mEmployeeSkillAdapter.bindToRecyclerView(mRecyclerView);
        mEmployeeSkillAdapter.setNewData(mList);
        // A tap flips that item's checked flag and redraws only its row.
        mEmployeeSkillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmployeeSkillBean bean = (EmployeeSkillBean) adapter.getData().get(position);
                bean.setChecked(!bean.isChecked());
                adapter.notifyItemChanged(position);
            }
        });
        // combineLatest emits only after both fields have emitted, then on every change to either
        // one. The button is enabled only while both fields hold at least one character.
        Observable.combineLatest(RxTextView.textChanges(mEditUserName), RxTextView.textChanges(mEditUserPhone), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence userName, CharSequence userPhone) throws Exception {
                return userName.length() > 0 && userPhone.length() > 0;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtnConfirm.setEnabled(aBoolean);
            }
        });
        ViewHelper.throttleClick(mBtnConfirm, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Joins checked ids in list order without a leading comma; with 设计 and 财务 checked
                // the result is "6,9".
                String id = "";
                int size = mEmployeeSkillAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    if (mEmployeeSkillAdapter.getData().get(i).isChecked()) {
                        if (TextUtils.isEmpty(id)) {
                            id = id + mEmployeeSkillAdapter.getData().get(i).getId();
                        } else {
                            id = id + "," + mEmployeeSkillAdapter.getData().get(i).getId();
                        }
                    }
                }
                // With no role checked, a toast is shown and no request is made.
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.setToast("您还没选择身份");
                    return;
                }
                // Name and phone are trimmed before sending; an edit also sends the record's ID,
                // taken from mData.
                switch (mType) {
                    case AddType:
                        mPresenter.AddEmployeeData(id, mEditUserName.getText().toString().trim(), mEditUserPhone.getText().toString().trim());
                        break;
                    case EditType:
                        mPresenter.EditEmployeeData(mData.getID(), id, mEditUserName.getText().toString().trim(), mEditUserPhone.getText().toString().trim());
                        break;
                }
            }
        });
    }


    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void UPdateSuccess(AddEmployeeBean data) {
        // The event is posted right away, without waiting for the dialog; the screen closes only
        // when its button is pressed.
        CircleDialogUtils.MessageDialog(this, mType == AddType ? "员工信息添加成功" : "员工信息修改成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        EventBus.getDefault().post(new AddEmployeeEvent());
    }
    @Override
    public void UpdateSuccess(StringBean data) {
        CircleDialogUtils.MessageDialog(this, mType == AddType ? "员工信息添加成功" : "员工信息修改成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }
}
