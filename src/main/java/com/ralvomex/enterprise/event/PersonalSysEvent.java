/*
 * Holds no fields; an instance carries meaning only through its type.
 */
package com.ralvomex.enterprise.event;

/**
 * 个人系统消息
 */
public class PersonalSysEvent {

    public PersonalSysEvent() {
    }
}
