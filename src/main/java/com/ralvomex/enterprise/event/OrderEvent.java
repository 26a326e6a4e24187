/*
 * Holds a public, mutable int type; KEY_DISPATCH_ORDER is the only constant defined here.
 */
package com.ralvomex.enterprise.event;

/**
 * 订单消息
 */
public class OrderEvent {

    /**
     * 派单
     */
    public static final int KEY_DISPATCH_ORDER = 123 ;

    public OrderEvent(int type) {
        this.type = type;
    }

    public int type;

}
