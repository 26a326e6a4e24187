/*
 * The presenter takes an ID through setID and loads through a no-argument requestData; the view
 * shows a list of BossKBOrderListBean order items.
 */
package com.ralvomex.enterprise.contract;

import com.ralvomex.enterprise.bean.BossKBOrderListBean;

import java.util.List;

/**
 * 总部派单 列表
 */
public interface BossHQSendOrderListContract {

    interface BossHQSendOrderListPresenter {
        void requestData();

        void setID(String ID);
    }

    interface BossHQSendOrderListView {
        void showData(List<BossKBOrderListBean.OrderItem> data);
    }
}
