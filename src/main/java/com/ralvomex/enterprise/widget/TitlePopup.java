/*
 * Shows a tappable list of ActionItems in a popup window. The constructor sizes the window, builds
 * a ListView whose adapter reads the mActionItems list, and installs a click handler that reads
 * the same list. addAction appends to that list and refreshes the adapter, so items can be added
 * before or after show. The click listener is optional and can be set at any time; without it a
 * tap only closes the popup.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import com.ralvomex.enterprise.utils.SizeUtil;

/**
 * Drop-down list of ActionItems shown under an anchor view. A tap closes the popup and reports the
 * tapped item and its position.
 */
public class TitlePopup extends PopupWindow {
    private Context mContext;
    /**
     * Shared by the adapter and the click handler, so the position ListView reports always indexes
     * the item that row shows.
     */
    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private ListView mListView;
    private BaseAdapter mAdapter;
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(context);
        this.mContext = context;
        setWidth(width);
        setHeight(height);
        // Focusable with a background, so the back key and taps outside close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        mListView = new ListView(context);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mActionItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mActionItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ListView passes back a row this method built before, so the cast holds; styling
                // happens only when a new row is made.
                TextView textView = (TextView) convertView;
                if (textView == null) {
                    textView = new TextView(mContext);
                    // 12 dp becomes pixels by screen density, e.g. 24 px at density 2.
                    int padding = SizeUtil.dp2px(mContext, 12);
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.BLACK);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setCompoundDrawablePadding(SizeUtil.dp2px(mContext, 6));
                }
                // Text and drawable are set on every call so a reused row never keeps the previous
                // item's.
                ActionItem item = mActionItems.get(position);
                textView.setText(item.mTitle);
                // The drawable is optional; items built with a null drawable show text only.
                textView.setCompoundDrawablesWithIntrinsicBounds(item.mDrawable, null, null, null);
                return textView;
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing first means the popup is already gone when the listener runs.
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(mActionItems.get(position), position);
                }
            }
        });
        setContentView(mListView);
    }

    /**
     * Items are listed in the order they are added. A null item is ignored.
     */
    public void addAction(ActionItem action) {
        if (action != null) {
            mActionItems.add(action);
            // Needed so an item added while the popup is open shows up at once.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    /**
     * Shows the list right below the given view.
     */
    public void show(View view) {
        // Places the popup's top-left corner at the anchor's bottom-left corner.
        showAsDropDown(view);
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
