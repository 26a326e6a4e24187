/*
 * Callback type that receives a single string value for a clicked item.
 */
package com.ralvomex.enterprise.widget;

public interface ItemClickListener {
    void onItemClick(String value);
}
