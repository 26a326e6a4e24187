/*
 * Adds a new agent or edits an existing one, depending on the "type" extra. getHeadView injects
 * the extras and sets the toolbar title, and initView builds five fixed identity options and wires
 * the input check and the confirm button. In edit mode, initData then prefills the form from the
 * passed record. Confirming sends the chosen identity code with the trimmed name and phone to the
 * presenter, and UpdateSuccess closes the screen once its message dialog is acknowledged.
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
import com.android.baseproject.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.AgentManagementTypeAdapter;
import com.ralvomex.enterprise.bean.AddAgentManagementBean;
import com.ralvomex.enterprise.bean.AgentManagementBean;
import com.ralvomex.enterprise.bean.AgentManagementTypeBean;
import com.ralvomex.enterprise.contract.AddAgentManagementContract;
import com.ralvomex.enterprise.presenter.AddAgentManagementPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 添加/修改代理人
 */

@Route(path = "/Main/AddAgentManagementActivity")
public class AddAgentManagementActivity extends BaseActivity<AddAgentManagementPresenter> implements AddAgentManagementContract.AddAgentManagementView {
    /**
     * Values of the "type" extra; they pick the toolbar text, the presenter call and the success
     * message.
     */
    public static final int AddType = 1;
    public static final int EditType = 2;

    @BindView(R.id.edit_user_name)
    EditText mEditUserName;
    @BindView(R.id.edit_user_phone)
    EditText mEditUserPhone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    AgentManagementTypeAdapter mAgentManagementTypeAdapter;
    /**
     * Holds the five identity options. Their numeric ids are what gets submitted, and their
     * display names are matched against the record in edit mode.
     */
    List<AgentManagementTypeBean> mList;

    @Autowired(name = "type")
    int mType;
    /**
     * ID of the record being edited. It is used for the initial load and for the edit call; the
     * add call sends no ID.
     */
    @Autowired(name = "id")
    String mID;
    @Autowired(name = "data")
    AgentManagementBean.RecordBean mData;

    @Override
    protected AddAgentManagementPresenter loadPresenter() {
        return new AddAgentManagementPresenter();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Requests data by mID; showData only reveals the content and does not use the response.
        mPresenter.requestData(mID);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This uses mAgentManagementTypeAdapter, which is created in initView, so it relies on
        // initView running first. Prefill happens only when editing and a record was passed.
        if (mType == EditType) {
            if (mData != null) {
                mEditUserName.setText(mData.getName());
                if (!TextUtils.isEmpty(mData.getName())) {
                    // Moves the cursor to the end of the prefilled name.
                    mEditUserName.setSelection(mData.getName().length());
                }
                mEditUserPhone.setText(mData.getUserMObj_UserTel());
                for (int i = 0; i < mAgentManagementTypeAdapter.getData().size(); i++) {
                    // Ticks the first option whose display name equals the record's identity text.
                    // If none matches, nothing is ticked and submit will ask for a choice.
                    if (mData.getUserType__ShowText().equals(mAgentManagementTypeAdapter.getData().get(i).getName())) {
                        mAgentManagementTypeAdapter.getData().get(i).setChecked(true);
                        mAgentManagementTypeAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // The ids 10 to 50, in steps of 10, are the codes sent to the presenter; each option also
        // carries two icon resources.
        mList.add(new AgentManagementTypeBean(10, "工长", R.mipmap.ic_agent_foreman, R.mipmap.ic_agent_foreman_unchecked));
        mList.add(new AgentManagementTypeBean(20, "项目经理", R.mipmap.ic_agent_project_manager, R.mipmap.ic_agent_project_manager_unchecked));
        mList.add(new AgentManagementTypeBean(30, "装企", R.mipmap.ic_agent_decoration_enterprise, R.mipmap.ic_agent_decoration_enterprise_unchecked));
        mList.add(new AgentManagementTypeBean(40, "中介", R.mipmap.ic_agent_intermediary, R.mipmap.ic_agent_intermediary_unchecked));
        mList.add(new AgentManagementTypeBean(50, "物业", R.mipmap.ic_agent_property, R.mipmap.ic_agent_property_unchecked));

        // Options flow left to right and wrap onto new lines, with items aligned to the end of
        // each line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.FLEX_END);

        mRecyclerView.setLayoutManager(layoutManager);

        mAgentManagementTypeAdapter = new AgentManagementTypeAdapter(mList);
        mAgentManagementTypeAdapter.bindToRecyclerView(mRecyclerView);
        mAgentManagementTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every option is cleared before the tapped one is ticked, so up to
                // two rows change and the whole list is refreshed.
                for (int i = 0; i < mAgentManagementTypeAdapter.getData().size(); i++) {
                    mAgentManagementTypeAdapter.getData().get(i).setChecked(false);
                }
                ((AgentManagementTypeBean) adapter.getData().get(position)).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
        // combineLatest waits for a value from both fields, and RxTextView emits each field's
        // current text on subscribe, so the button state is set at once and again after every
        // edit. The check uses raw length, so whitespace-only input enables the button even though
        // the values are trimmed on submit.
        Observable.combineLatest(
                RxTextView.textChanges(mEditUserName),
                RxTextView.textChanges(mEditUserPhone),
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence t1, CharSequence t2) throws Exception {
                        return t1.length() > 0 && t2.length() > 0;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mBtnConfirm.setEnabled(aBoolean);
                    }
                });
        ViewHelper.throttleClick(mBtnConfirm, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Takes the id of the first ticked option as text, for example "20" when 项目经理 is
                // ticked; ID stays null if no option is ticked.
                String ID = null;
                for (int i = 0; i < mAgentManagementTypeAdapter.getData().size(); i++) {
                    if (mAgentManagementTypeAdapter.getData().get(i).isChecked()) {
                        ID = String.valueOf(mAgentManagementTypeAdapter.getData().get(i).getId());
                        break;
                    }
                }

                if (TextUtils.isEmpty(ID)) {
                    ToastUtils.setToast("您还没选择身份");
                } else {
                    // The two calls take their arguments in different orders: add gets identity,
                    // name and phone, while edit gets record ID, name, identity and phone. Any
                    // other mType sends nothing.
                    switch (mType) {
                        case AddType:
                            mPresenter.AddAgentData(ID, mEditUserName.getText().toString().trim(), mEditUserPhone.getText().toString().trim());
                            break;
                        case EditType:
                            mPresenter.EditAgentData(mID, mEditUserName.getText().toString().trim(), ID, mEditUserPhone.getText().toString().trim());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected View getHeadView() {
        ARouter.getInstance().inject(this);
        // Injection must come before this line because mType chooses the title; any value other
        // than AddType shows the edit title.
        return CommonUtils.getCommonToolBar(this, mType == AddType ? "添加代理人" : "修改代理人");
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_agent_management;
    }

    @Override
    public void showData(AddAgentManagementBean data) {
        showContentView();
    }

    @Override
    public void UpdateSuccess() {
        // The activity finishes only when the dialog's button is pressed.
        CircleDialogUtils.MessageDialog(AddAgentManagementActivity.this, mType == AddType ? "代理人信息添加成功" : "代理人信息修改成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
