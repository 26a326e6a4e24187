/*
 * Pairs the order-detail presenter and view interfaces. The presenter side covers loading,
 * follow-up commits, validity changes, dispatch, cancel and discard. The view side receives data,
 * commit confirmation and a request to finish.
 */
package com.ralvomex.enterprise.presenter;

import com.ralvomex.enterprise.bean.OrderDetailBean;

public class OrderDetailContract {

    public interface Presenter{
        void requestData(String pId);
        void commit(String id,String msg,String time);
        void valid(String ID);
        void invalid(String ID);
        void dispatch(String id);
        void cancleOrder();
        void discarded(String id);
    }

    public interface View{
        void showData(OrderDetailBean bean);
        void commitSucceed();
        void activityFinish();
    }
}
