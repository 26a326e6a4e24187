// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library's OnItemChildClickListener, written
// from the app's call sites: screens add it to a RecyclerView with addOnItemTouchListener and get
// onSimpleItemChildClick for the row child views that the adapter's convert registered with
// BaseViewHolder.addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The clicks come from the child views themselves (BaseViewHolder.addOnClickListener sets their
 * OnClickListener, which looks this listener up on the row's RecyclerView), so a tap and a
 * performClick both arrive here once. Touches are passed through untouched.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Called with the adapter that bound the row, the clicked child view and the row's position in
     * the adapter's data (headers not counted).
     */
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * Kept so subclasses may override it; row taps are reported through the adapter's
     * BaseQuickAdapter.OnItemClickListener, and this listener is never called for them.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
