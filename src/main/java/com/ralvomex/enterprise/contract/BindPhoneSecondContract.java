/*
 * The presenter requests a code or validates a phone with a name and a code; the view counts down
 * or opens the screen for binding a new mobile.
 */
package com.ralvomex.enterprise.contract;

/**
 * 绑定手机号
 */
public interface BindPhoneSecondContract {

    interface BindPhoneSecondPresenter {
        void PhoneValidate(String UserName, String PhoneCode, String PhoneNumber);

        void validationCode(String phone, int type);
    }

    interface BindPhoneSecondView {
        void toBindNewMobileActivity();

        void setCodeCountdown();
    }
}
