/*
 * The presenter loads a system center; the view declares no methods.
 */
package com.ralvomex.enterprise.contract;

/**
 * 消息设置
 */
public interface MessagePlanDetailContract {

    interface MessagePlanDetailPresenter {
        void loadSystemCenter();
    }

    interface MessagePlanDetailView {

    }
}
