// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library's MultiItemEntity, written from the
// app's call sites: a list item that reports its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
