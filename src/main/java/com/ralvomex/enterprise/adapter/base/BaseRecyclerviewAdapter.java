package com.ralvomex.enterprise.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses create the row holder and bind a position. The
 * click listener is only stored here; subclasses decide which view reports a click and with what
 * position.
 */
public abstract class BaseRecyclerviewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * The list given to the constructor, not a copy; a null list becomes an empty one.
     */
    protected List<T> mList;
    protected LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;

    public BaseRecyclerviewAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list == null ? new ArrayList<T>() : list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract ViewHolder getViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindView(ViewHolder holder, int position);

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void OnRecyclerItemClick(View view, int position);
    }
}
