/*
 * Carries either a type code or a retransmission flag, depending on which constructor runs, while
 * the other field keeps its default; setters can change both later.
 */
package com.ralvomex.enterprise.event;

public class PutForwardEvent {

    public static final int TYPE_ADD_CARD = 1; // 添加银行卡

    public PutForwardEvent(int type) {
        this.type = type;
    }

    public PutForwardEvent(boolean retransmission) {
        this.retransmission = retransmission;
    }

    private boolean retransmission;

    /**
     * -1 means no type was given, as left by the boolean constructor; the int constructor
     * overwrites it because field initializers run before the constructor body.
     */
    private int type = -1;

    public boolean isRetransmission() {
        return retransmission;
    }

    public void setRetransmission(boolean retransmission) {
        this.retransmission = retransmission;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
