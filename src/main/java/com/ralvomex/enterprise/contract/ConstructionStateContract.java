/*
 * The presenter loads the construction state by order id; the view shows a ConstructionStateBean.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.ConstructionStateBean;

/**
 * 施工状态
 */
public interface ConstructionStateContract {

    interface ConstructionStatePresenter {
        void requestData(String orderId);
    }

    interface ConstructionStateView {
        void showData(ConstructionStateBean data);
    }
}
