/*
 * Declares presenter and view interfaces that have no methods.
 */
package com.ralvomex.enterprise.contract;

/**
 * 客户信息（代理商）
 */
public interface CustomerInfoProxyContract {

    interface Presenter {

    }

    interface View {

    }
}
