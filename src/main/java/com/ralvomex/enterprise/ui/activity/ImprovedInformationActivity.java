/*
 * Form where the user fills in eight profile fields, loads the current values and saves them.
 * requestData asks the presenter for the stored profile, which comes back through showData to fill
 * the fields and reveal the content. initView combines the text of all eight fields so the phone
 * layout's save button is enabled only while none is empty. Tablets instead get a toolbar "save"
 * button from getHeadView, which calls the same saveData. saveData checks the fields in order and
 * passes them to the presenter, whose success callback opens a dialog that closes the screen.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MFXUserDesignerUpdateBean;
import com.ralvomex.enterprise.contract.ImprovedInformationContract;
import com.ralvomex.enterprise.presenter.ImprovedInformationPresenter;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.widget.MyToolBar;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function8;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/Main/ImprovedInformationActivity")
public class ImprovedInformationActivity extends BaseActivity<ImprovedInformationPresenter> implements ImprovedInformationContract.ImprovedInformationView{

    @BindView(R.id.edit_user_name)
    EditText mEditUserName;
    @BindView(R.id.edit_user_phone)
    EditText mEditUserPhone;
    @BindView(R.id.edit_user_mail)
    EditText mEditUserMail;
    @BindView(R.id.edit_user_cardID)
    EditText mEditUserCardID;
    @BindView(R.id.edit_user_school)
    EditText mEditUserSchool;
    @BindView(R.id.edit_user_hobby)
    EditText mEditUserHobby;
    @BindView(R.id.edit_user_style)
    EditText mEditUserStyle;
    @BindView(R.id.edit_user_design_idea)
    EditText mEditUserDesignIdea;
    /**
     * Not bound by ButterKnife: it is looked up in initView only on phone layouts and stays null
     * on tablets, so every use checks for null.
     */
    Button mBtnSave;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_improved_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {
        super.requestData();

        // The presenter's result arrives in showData, which fills the fields and shows the
        // content.
        mPresenter.requestData();
    }

    @Override
    protected ImprovedInformationPresenter loadPresenter() {
        return new ImprovedInformationPresenter();
    }

    @Override
    protected void initView() {
        // Tablets get no wiring here because their save action lives on the toolbar from
        // getHeadView.
        if(!ScreenAdapt.isPad(this)){
            mBtnSave =  findViewById(R.id.btn_save);
            ViewHelper.throttleClick(mBtnSave, new Consumer() {

                @Override
                public void accept(Object o) throws Exception {
                    saveData();
                }
            });
        }
        // combineLatest emits only after all eight sources have emitted; textChanges emits each
        // field's current text on subscribe, so the button state is set at once and again on every
        // edit, including the fills from showData.
        Observable.combineLatest(RxTextView.textChanges(mEditUserName), RxTextView.textChanges(mEditUserPhone),
                RxTextView.textChanges(mEditUserMail),RxTextView.textChanges(mEditUserCardID),
                RxTextView.textChanges(mEditUserSchool), RxTextView.textChanges(mEditUserHobby),
                RxTextView.textChanges(mEditUserStyle), RxTextView.textChanges(mEditUserDesignIdea),
                new Function8<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3,CharSequence charSequence4,
                                         CharSequence charSequence5, CharSequence charSequence6,
                                         CharSequence charSequence7, CharSequence charSequence8) throws Exception {
                        // True only when every field is non-empty; one empty field disables the
                        // button.
                        return charSequence.length() > 0 && charSequence2.length() > 0&& charSequence3.length() > 0
                                &&charSequence4.length() > 0&&charSequence5.length() > 0
                                &&charSequence6.length()>0&&charSequence7.length()>0
                                &&charSequence8.length()>0;
                    }
                }).subscribe(new Consumer<Boolean>() {
            // The null check covers tablets, where mBtnSave is never found.
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                //设置是否可以点击
                if(mBtnSave!=null)
                    mBtnSave.setEnabled(aBoolean);
            }
        });
    }

    @Override
    protected void initListener() {


    }

    /**
     * Both the phone button and the tablet toolbar call this; it checks the fields in form order
     * and stops at the first empty one with a toast naming that field, so at most one toast is
     * shown per call.
     */
    public void saveData(){
        String name = mEditUserName.getText().toString();
        String phone = mEditUserPhone.getText().toString();
        String mail = mEditUserMail.getText().toString();
        String cardID = mEditUserCardID.getText().toString();
        String school = mEditUserSchool.getText().toString();
        String hobby = mEditUserHobby.getText().toString();
        String style = mEditUserStyle.getText().toString();
        String designIdea = mEditUserDesignIdea.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtils.setToast("请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            ToastUtils.setToast("请输入手机号码");
            return;
        }
        if(TextUtils.isEmpty(mail)){
            ToastUtils.setToast("请输入电子邮箱");
            return;
        }
        if(TextUtils.isEmpty(cardID)){
            ToastUtils.setToast("请输入身份证号码");
            return;
        }
        if(TextUtils.isEmpty(school)){
            ToastUtils.setToast("请输入院校");
            return;
        }
        if(TextUtils.isEmpty(hobby)){
            ToastUtils.setToast("请输入兴趣/爱好");
            return;
        }
        if(TextUtils.isEmpty(style)){
            ToastUtils.setToast("请输入擅长风格");
            return;
        }
        if(TextUtils.isEmpty(designIdea)){
            ToastUtils.setToast("请输入设计理念");
            return;
        }


        // The first argument is passed as null and the eight values follow in form order; the
        // presenter reports success through saveSuccess.
        mPresenter.saveData(null,name,phone,mail,cardID,school,hobby,style,designIdea);

    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected View getHeadView() {
        View view = null;
        // On tablets the toolbar's right button is labelled for saving and calls saveData,
        // standing in for the phone layout's button.
        if (ScreenAdapt.isPad(this)){
            view = CommonUtils.getCommonToolBar(this,"完善信息");
            MyToolBar myToolBar = view.findViewById(R.id.toolbar);
            myToolBar.setRightButtonText("保存");
            myToolBar.setRightButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveData();
                }
            });
        }else {
            view = CommonUtils.getCommonToolBar(this,"完善信息");
        }
        return view;
    }

    @Override
    public void saveSuccess() {
        // The screen closes only when the dialog's confirm button is pressed.
        CircleDialogUtils.MessageDialog(this, "修改成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showData(MFXUserDesignerUpdateBean data) {
        // With no bound value the fields keep their current text, but the content view is still
        // shown below.
        MFXUserDesignerUpdateBean.BindValueBean bindValue = data.getBindValue();
        if(bindValue!=null){
            ViewHelper.setTextView(mEditUserName,bindValue.getTrueName());
            ViewHelper.setTextView(mEditUserPhone,bindValue.getUserTel());
            ViewHelper.setTextView(mEditUserMail,bindValue.getEmail());
            ViewHelper.setTextView(mEditUserCardID,bindValue.getIDCardNO());
            ViewHelper.setTextView(mEditUserSchool,bindValue.getYX());
            ViewHelper.setTextView(mEditUserHobby,bindValue.getXQ());
            ViewHelper.setTextView(mEditUserStyle,bindValue.getSCFG());
            ViewHelper.setTextView(mEditUserDesignIdea,bindValue.getSJLN());
        }
        // Shown after filling so the form never appears with the fields still being set.
        showContentView();
    }
}
