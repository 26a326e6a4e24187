/*
 * The presenter requests a code or updates to a new mobile with an int code; the view counts down
 * or reports success with a phone string.
 */
package com.ralvomex.enterprise.contract;

/**
 * 绑定新手机号
 */
public interface BindNewMobileContract {

    interface BindNewMobilePresenter {
        void validationCode(String phone, int type);

        void updatePhone(String phone, String newMobile, int code);
    }

    interface BindNewMobileView {
        void setCodeCountdown();

        void updatePhoneSuccess(String phone);
    }
}
