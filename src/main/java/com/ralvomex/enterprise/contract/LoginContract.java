/*
 * The presenter requests a code and logs in with an account, a password and a code; the view
 * counts down or opens the main screen with a list of ServiceOrgBean entries.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.UserBean;

import java.util.ArrayList;

/**
 * 登录
 */
public interface LoginContract {

    interface LoginPresenter {
        void validationCode(String phone, int type);

        void login(String account, String password, String code);
    }

    interface LoginView {
        void setCodeCountdown();

        void toMainActivity(ArrayList<UserBean.ServiceOrgBean> data);
    }
}
