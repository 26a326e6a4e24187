/*
 * Builds a bottom-bar popup with a wrapped flexbox grid of options. Tapping an option posts a
 * MsgEvent carrying that option's text and value on the default EventBus, then marks the option as
 * selected in the adapter. The back and confirm buttons both report to the single click listener
 * supplied by the caller. The popup holds no selection of its own: receivers learn the choice from
 * the event.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.adapter.CustomViewAdapter;
import com.ralvomex.enterprise.adapter.base.BaseRecyclerviewAdapter;
import com.ralvomex.enterprise.bean.OrderTypeBean;
import com.ralvomex.enterprise.event.MsgEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选项选择弹出窗口
 */
public class CustomViewPopup extends PopupWindow {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private final View view;
    private TextView tv_back,tv_ture;
    private CustomViewAdapter mcustomViewAdapter;

    public CustomViewPopup(final Context mContext, final List<OrderTypeBean.ItemsBean> list, View.OnClickListener onClickListener) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so it takes its size from the popup's width and
        // height settings below.
        view = inflater.inflate(R.layout.popwindow_customview, null);
        this.mContext = mContext;

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x60000000));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.anim_menu_bottombar);
        // Together with the background drawable set above, touches outside the popup dismiss it.
        this.setOutsideTouchable(true);

        mRecyclerView = view.findViewById(R.id.recycle_customview);
        mcustomViewAdapter = new CustomViewAdapter(mContext, list);
        // Options flow left to right and wrap onto new lines when the row is full, aligned to the
        // end of each line on the cross axis.
        FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_END);
        mRecyclerView.setLayoutManager(flexboxLayoutManager);
        mRecyclerView.setAdapter(mcustomViewAdapter);

        tv_back=view.findViewById(R.id.tv_back);
        tv_ture=view.findViewById(R.id.tv_ture);
        // Both buttons share one listener, so the caller has to tell them apart by view id.
        tv_ture.setOnClickListener(onClickListener);
        tv_back.setOnClickListener(onClickListener);
        if (null != mcustomViewAdapter) {
            mcustomViewAdapter.setItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
                @Override
                public void OnRecyclerItemClick(View view, int position) {
                    // The position indexes the list passed to the constructor, so the adapter must
                    // be showing that same list. The event is posted before the highlight moves.
                    EventBus.getDefault().post(new MsgEvent(list.get(position).getText(),list.get(position).getValue()));
                    mcustomViewAdapter.setSelectPosition(position);
                }
            });
        }
    }
    private int mRefreshState = 0;
}
