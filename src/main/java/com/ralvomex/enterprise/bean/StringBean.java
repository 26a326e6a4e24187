/*
 * Pairs a message string with an int span size and presents itself as a multi-item list entry
 * whose item type is always 0.
 */
package com.ralvomex.enterprise.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StringBean implements MultiItemEntity{

    private String msg;
    private int SpanSize;

    public StringBean() {
    }

    public StringBean(String msg, int spanSize) {
        this.msg = msg;
        this.SpanSize = spanSize;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSpanSize() {
        return SpanSize;
    }

    public void setSpanSize(int spanSize) {
        SpanSize = spanSize;
    }

    @Override
    public String toString() {
        return "StringBean{" +
                "msg='" + msg + '\'' +
                ", SpanSize=" + SpanSize +
                '}';
    }

    @Override
    public int getItemType() {
        // Every StringBean reports type 0, so an adapter keyed on item type treats all of them as
        // one view type.
        return 0;
    }
}
