/*
 * First screen of the phone-binding flow. It shows the currently stored phone number with its
 * middle digits masked and offers one button that routes to /Main/BindPhoneSecondActivity. It has
 * no presenter, so all its data comes from the locally stored user.
 */
package com.ralvomex.enterprise.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.base.BasePresenter;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;

import io.reactivex.functions.Consumer;

@Route(path = "/Main/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.btn_bind_phone)
    Button mBtnBindPhone;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // Returning null leaves mPresenter unset; nothing in this class uses it.
        return null;
    }

    @Override
    protected void initView() {
        ViewHelper.throttleClick(mBtnBindPhone, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/BindPhoneSecondActivity").navigation(BindPhoneActivity.this);
            }
        });
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected boolean isResumeRequest() {
        // Returns true. Because requestData re-reads the stored user each time it runs, the masked
        // number reflects whatever was last saved.
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {
        super.requestData();
        // The pattern keeps the first three and last four digits of any eleven-digit run, so
        // 12345678901 becomes 123****8901. A value without eleven consecutive digits is shown
        // unchanged.
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        // 中间四位替换成星号
        ViewHelper.setTextView(mTvUserPhone, user.getUserTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        showContentView();
    }


    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(this, "绑定手机号");
    }
}
