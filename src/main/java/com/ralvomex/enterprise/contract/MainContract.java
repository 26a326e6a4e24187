/*
 * The presenter updates the user name, fetches the user role and fetches the domain URL; the view
 * receives the name, an AddEmployeeBean and a GetDomainUrlBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.AddEmployeeBean;
import com.ralvomex.enterprise.bean.GetDomainUrlBean;

/**
 * 主界面
 */
public interface MainContract {

    interface MainPresenter {
        void updateUserName(String realName);

        void GetUserRole();

        //获取平台地址
        void GetDomainUrl();
    }

    interface MainView {
        void updateUserName(String realName);

        void showData(AddEmployeeBean data);

        void showGetDomainUrlData(GetDomainUrlBean data);
    }
}
