package com.ralvomex.enterprise.event;

/**
 * 花生币消息. Type 1 is posted after a recharge and makes the coin screen reload its list.
 */
public class CoinEvent {

    private int type;

    public CoinEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
