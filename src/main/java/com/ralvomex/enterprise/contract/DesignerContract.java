/*
 * The presenter loads designers by int order, name, int status and page index; the view shows a
 * DesignerBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.DesignerBean;

/**
 * 花名册 -- 设计师
 */
public interface DesignerContract {

    interface DesignerPresenter {
        void requestData(int order, String name, int status, int pageIndex);
    }

    interface DesignerView {
        void showData(DesignerBean data);
    }
}
