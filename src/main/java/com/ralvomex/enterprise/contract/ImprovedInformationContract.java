/*
 * The presenter loads the designer's profile and saves nine string fields: photo, description,
 * name, ID number, and bank and Alipay details. The view shows the bean and a save signal.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.MFXUserDesignerUpdateBean;

/**
 * 设计师完善个人信息（我）
 */
public interface ImprovedInformationContract {

    interface ImprovedInformationPresenter {
        void requestData();

        void saveData(String HeadPic, String DesignerDesc, String UserName, String IDNumber, String DesignerBank, String DesignerBankName, String DesignerBankCardNo, String DesignerAlipay, String DesignerAlipayName);
    }

    interface ImprovedInformationView {
        void showData(MFXUserDesignerUpdateBean data);

        void saveSuccess();
    }
}
