/*
 * The presenter has one load with no arguments; the view declares no methods.
 */
package com.ralvomex.enterprise.contract;

/**
 * 消息中心
 */
public interface MessageCenterContract {

    interface MessageCenterPresenter {
        void requestData();
    }

    interface MessageCenterView {

    }
}
