/*
 * Drives a login screen where the user enters a phone number and a verification code. RxBinding
 * text streams enable the code button once the phone field holds 11 characters, and the login
 * button once a code is also present. Throttled clicks pass the trimmed inputs to the presenter,
 * which calls back setCodeCountdown after a code request and toMainActivity with the user's
 * service organisations after login. userType, picked in a role dialog, goes with the login
 * request, is saved locally and decides where login() navigates. One organisation is saved at
 * once, several open a picker first, and none shows a toast and keeps the user here.
 */
package com.ralvomex.enterprise.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ActivityUtils;
import com.android.baseproject.utils.ToastUtils;
import com.android.baseproject.utils.UIUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.LoginContract;
import com.ralvomex.enterprise.presenter.LoginPresenter;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.DrawableUtil;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.utils.jpushUtils.TagAliasOperatorHelper;
import com.ralvomex.enterprise.widget.ConfirmDialog;
import com.ralvomex.enterprise.widget.EditClearText;
import com.ralvomex.enterprise.widget.LoginSelectShopDialog;
import com.ralvomex.enterprise.widget.LoginSelectUserDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen under an ARouter path string so other code can open it by path rather than
 * by class.
 */
@Route(path = "/Main/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView{

    /**
     * These view fields are assigned by LoginActivity_ViewBinding from the layout ids and set back
     * to null by its unbind.
     */
    @BindView(R.id.tv_login_select_user)
    TextView mSelectUserTv;
    @BindView(R.id.edit_login_phone)
    EditClearText mEditLoginPhone;
    @BindView(R.id.edit_verification_code)
    EditClearText mEditVerificationCode;
    @BindView(R.id.btn_validation_code)
    Button mBtnValidationCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Role code sent with login and saved with the organisation: "1" for the first dialog entry,
     * "2" for the second; it starts as "1" to match the label shown by default.
     */
    private String userType = "1";

    @Override
    protected void requestData() {
        super.requestData();
        // No data has to load before the form is usable, so the content view is shown straight
        // away.
        showContentView();
    }

    @Override
    protected LoginPresenter loadPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View getHeadView() {
        return null;
    }

    @Override
    protected void initView() {
        setUserTypeView();
        // Each edit of the phone field re-checks the code button: for example, 10 characters
        // disable it and the 11th enables it.
        RxTextView.textChanges(mEditLoginPhone).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // while the countdown is running the button text ends with "秒" and must stay disabled
                if(!mBtnValidationCode.getText().toString().endsWith("秒")){
                    mBtnValidationCode.setEnabled(charSequence.length() == 11);
                }
            }
        });
        // combineLatest pairs the latest text of both fields, and RxTextView emits each field's
        // current text on subscribe, so the login button's state is set from the start and then on
        // every edit of either field.
        Observable.combineLatest(RxTextView.textChanges(mEditLoginPhone),RxTextView.textChanges(mEditVerificationCode),
                new BiFunction<CharSequence,CharSequence,Boolean>(){
                    @Override
                    public Boolean apply(CharSequence s1, CharSequence s2) throws Exception {
                        // Only lengths are checked: an 11-character phone with a 4-character code
                        // gives true, and clearing the code gives false.
                        return s1.length() == 11 && s2.length() > 0;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtnLogin.setEnabled(aBoolean);
            }
        });
        ViewHelper.throttleClick(mBtnValidationCode, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The number is trimmed first, so surrounding spaces do not reach the presenter;
                // the constant 1 is the second argument of the code request.
                mPresenter.validationCode(mEditLoginPhone.getText().toString().trim(), 1);
            }
        });
        ViewHelper.throttleClick(mBtnLogin, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // userType is read at click time, so a role chosen after typing still applies to
                // this login.
                mPresenter.login(mEditLoginPhone.getText().toString().trim(),mEditVerificationCode.getText().toString().trim(),userType);
            }
        });
    }

    private void setUserTypeView() {
        // Final because the click and dialog callbacks capture it; the dialog's positions index
        // into this same list.
        final ArrayList<String> list = new ArrayList<>();
        list.add("员工");
        list.add("代理人");
        GradientDrawable gradientDrawable = DrawableUtil.getDrawable(LoginActivity.this, UIUtils.dp2px(5.0f), UIUtils.dp2px(0.5f), R.color.bg_color_3285ff);
        // Shows the first label by default, which matches userType's initial value "1".
        mSelectUserTv.setText(list.get(0));
        mSelectUserTv.setBackground(gradientDrawable);
        mSelectUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginSelectUserDialog loginSelectUserDialog = LoginSelectUserDialog.getInstance(list);
                loginSelectUserDialog.setLoginSelectShopDialogListener(new LoginSelectUserDialog.LoginSelectShopDialogListener() {
                    @Override
                    public void positive(int position) {
                        mSelectUserTv.setText(list.get(position));
                        // Maps the chosen position to a role code: 0 gives "1" and 1 gives "2".
                        switch (position){
                            case 0:
                                userType = "1";
                                break;
                            case 1:
                                userType = "2";
                                break;
                            default:
                                break;
                        }
                    }
                });
                loginSelectUserDialog.show(getSupportFragmentManager(),"LoginSelectUserDialog");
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
    protected void setOrientation() {

    }

    @Override
    public void setCodeCountdown() {
        // Starts a 60-second countdown on the code button; while the text ends with the seconds
        // suffix, the phone watcher leaves the button's enabled state alone.
        CommonUtils.setCodeCountdown(mBtnValidationCode, 60);
    }

    @Override
    public void toMainActivity(ArrayList<UserBean.ServiceOrgBean> serviceOrgBeanList) {
        // A null list and an empty list both mean the user has no organisation access: a toast is
        // shown and the user stays on this screen.
        if(serviceOrgBeanList == null){
            ToastUtils.setToast("你没有网点权限，暂时无法登陆");
        }else {
            final int size = serviceOrgBeanList.size();
            if(size == 0){
                ToastUtils.setToast("你没有网点权限，暂时无法登陆");
            }else if(size == 1){
                // With a single organisation there is nothing to choose, so the push alias is set
                // from the stored user's id and the organisation, role name, menu ids and userType
                // are saved before navigating.
                TagAliasOperatorHelper.getInstance().setAlias(String.valueOf(UserLocalData.getUser(ProApplication.getApplication()).getUserID()));
                UserLocalData.putOrg(ProApplication.getApplication(),serviceOrgBeanList.get(0));
                UserLocalData.putRoleName(ProApplication.getApplication(),serviceOrgBeanList.get(0).getRoleName());
                UserLocalData.putMenuIDs(ProApplication.getApplication(),serviceOrgBeanList.get(0).getMenuIDs());
                UserLocalData.putUserType(LoginActivity.this,userType);
                login();
            }else{
                // With several organisations nothing is saved and no navigation happens until the
                // picker returns a choice.
                LoginSelectShopDialog loginSelectShopDialog = LoginSelectShopDialog.getInstance(serviceOrgBeanList);
                loginSelectShopDialog.setLoginSelectShopDialogListener(new LoginSelectShopDialog.LoginSelectShopDialogListener() {
                    @Override
                    public void positive(UserBean.ServiceOrgBean serviceOrgBean) {
                        // A null choice is ignored, which leaves the user on this screen.
                        if(serviceOrgBean != null){
                            UserLocalData.putOrg(ProApplication.getApplication(),serviceOrgBean);
                            UserLocalData.putMenuIDs(ProApplication.getApplication(), serviceOrgBean.getMenuIDs());
                            UserLocalData.putRoleName(ProApplication.getApplication(), serviceOrgBean.getRoleName());
                            TagAliasOperatorHelper.getInstance().setAlias(String.valueOf(UserLocalData.getUser(ProApplication.getApplication()).getUserID()));
                            UserLocalData.putUserType(LoginActivity.this,userType);
                            login();
                        }
                    }
                });
                loginSelectShopDialog.show(getSupportFragmentManager(),"LoginSelectShopDialog");
            }
        }
    }

    private void login() {
        // Routes by role: "1" opens the main screen, "2" opens the customer info proxy screen, and
        // any other value navigates nowhere.
        switch (userType){
            case "1":
                ARouter.getInstance().build("/Main/MainActivity").navigation(LoginActivity.this);
                break;
            case "2":
                ARouter.getInstance().build("/Main/CustomerInfoProxyActivity").navigation(LoginActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen; it asks for confirmation, and only Positive removes all
        // activities, while Negative does nothing.
        ConfirmDialog confirmDialog = ConfirmDialog.getInstance(null, "确定要退出应用程序？");
        confirmDialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Positive() {
                ActivityUtils.removeAllActivity();
            }

            @Override
            public void Negative() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(), "ConfirmDialog");
    }
}
