/*
 * Carries a single message string, fixed at construction, with no setter.
 */
package com.ralvomex.enterprise.event;

/**
 * Toast消息
 */

public class EventToast {

    private String message;

    public EventToast(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
