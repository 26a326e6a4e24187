/*
 * Builds the main menu tiles, each from a map holding an image resource under "ItemImage" and an
 * int under "type". setMessage turns message center data into three badge counts and redraws the
 * tiles. convert shows a capped badge on the tiles whose type matches one of those counts. Each
 * holder sizes its image to a third of the usable screen width less spacing, with a height of
 * width / 0.8.
 */
package com.ralvomex.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.utils.DensityUtil;

import java.util.HashMap;

public class MainMenuAdapter extends BaseQuickAdapter<HashMap<String, Object>, MainMenuAdapter.ViewHolder> {
    /**
     * Static because the static ViewHolder reads it in its constructor; all adapter instances
     * share it, so the most recently built one sets it for every holder.
     */
    private static boolean isPad;
    private int allMessageCount = 0;
    private int systemNoticeCount = 0;
    private int newOrderCount = 0;

    public MainMenuAdapter(boolean isPadDevice) {
        super(R.layout.item_main_menu);
        isPad = isPadDevice;
    }

    @Override
    protected void convert(ViewHolder holder, HashMap<String, Object> item) {
        holder.setImageResource(R.id.iv_bg, (Integer) item.get("ItemImage"));
        TextView textView = ((TextView) holder.getView(R.id.tv_count));
        // Hidden first so a recycled holder never keeps the badge from the tile it showed before.
        textView.setVisibility(View.GONE);
        int type = (int) item.get("type");
        // Type 0 shows the total count, 1 the system notices and 3 the new orders; type 2 and any
        // other type never show a badge.
        switch (type) {
            case 0:
                if (allMessageCount > 0) {
                    textView.setText(formatCount(allMessageCount));
                    textView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (systemNoticeCount > 0) {
                    textView.setText(formatCount(systemNoticeCount));
                    textView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                break;
            case 3:
                if (newOrderCount > 0) {
                    textView.setText(formatCount(newOrderCount));
                    textView.setVisibility(View.VISIBLE);
                }
                break;
        }
        ImageView imageView = holder.getView(R.id.iv_bg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int margin = DensityUtil.dip2px(imageView.getContext(), 2 * 4);
    }


    /**
     * Caps the badge text: 150 becomes "99+", while 42 stays "42".
     */
    private String formatCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * All three counts are rebuilt from zero on each call, so a null bean or list clears every
     * badge after the refresh.
     */
    public void setMessage(MessageCenterBean messageCenterBean) {
        this.allMessageCount = 0;
        this.systemNoticeCount = 0;
        this.newOrderCount = 0;
        if (messageCenterBean != null && messageCenterBean.getList() != null) {
            for (MessageCenterBean.Item item : messageCenterBean.getList()) {
                // Negative counts are left out of the total, so counts 3, -1 and 5 give 8; the
                // per-keyword counts are stored exactly as given.
                if (item.getCount() >= 0) {
                    allMessageCount += item.getCount();
                }
                // If a keyword appears more than once, the count of the last such item wins.
                if ("SystemNotice".equals(item.getKeyWord())) {
                    systemNoticeCount = item.getCount();
                } else if ("NewSend".equals(item.getKeyWord())) {
                    newOrderCount = item.getCount();
                }
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
            ImageView imageView = view.findViewById(R.id.iv_bg);
            // On a pad, a fixed 292 dp is taken off the screen width before it is split into
            // three.
            int itemWidth = isPad ? ScreenUtils.widthPixels(view.getContext()) - DensityUtil.dip2px(view.getContext(), 292) : ScreenUtils.widthPixels(view.getContext());
            int spaceWidth = DensityUtil.dip2px(view.getContext(), 4 * 8);
            // Example: 1080 px of usable width with 96 px of spacing gives (1080 - 96) / 3 = 328
            // px wide and 328 / 0.8 = 410 px high.
            int width = (itemWidth - spaceWidth) / 3;
            float rate = 0.8f;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.height = (int) (width / rate);
            params.width = width;
            imageView.setLayoutParams(params);
        }
    }
}
