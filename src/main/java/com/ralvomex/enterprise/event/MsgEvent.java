package com.ralvomex.enterprise.event;

/**
 * 订单类型选择消息: the picked item's display name and its value (the order type id).
 */
public class MsgEvent {

    private String name;

    /**
     * Public, read directly by the subscriber.
     */
    public int Value;

    public MsgEvent(String name, int value) {
        this.name = name;
        this.Value = value;
    }

    public String getName() {
        return name;
    }
}
