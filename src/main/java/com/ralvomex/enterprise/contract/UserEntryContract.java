/*
 * Declares the add-account view/presenter pair. It covers requests for form data, for a
 * verification code by mobile and bank id, and for account submission, with view callbacks for
 * data, success and a code countdown.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.UserEntryBean;

/**
 * Describe: 添加账户界面契约
 */

public interface UserEntryContract {

    interface UserEntryView {
        void showData(UserEntryBean data);

        void UserEntrySuccess();

        void setCodeCountdown();
    }

    interface UserEntryPresenter {

        void requestData();

        void UserEntry(String bankCard,String mobile,String name,String supBankFullName,String
                   supBankNum,String verifyCode,String paramStr);

        void validationCode(String mobile,int bankId);
    }
}
