/*
 * Holds no fields; an instance carries meaning only through its type.
 */
package com.ralvomex.enterprise.event;

/**
 * 系统消息
 */
public class HomeSysEvent {

    public HomeSysEvent() {
    }

}
