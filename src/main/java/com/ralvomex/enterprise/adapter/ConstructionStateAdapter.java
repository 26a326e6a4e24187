/*
 * Binds construction log entries, splitting each entry's comma-joined photo URLs into a list and
 * building that row's photo grid at bind time. Each photo becomes a 90dp square ImageView with 4dp
 * margins, loaded through ImageLoader. A photo's click handler passes the whole URL list and that
 * photo's index to the image detail screen. The context given to the constructor serves for dp
 * conversion, for creating views and, when it is an Activity, for navigation.
 */
package com.ralvomex.enterprise.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.ConstructionStateBean;
import com.ralvomex.enterprise.utils.ActivityUtil;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.SizeUtil;

import java.util.ArrayList;

/**
 * Construction log row: memo, time and the photos of ImgUrls (comma-separated, as the upload
 * screen joins them). Tapping a photo opens the photo viewer at that photo.
 */
public class ConstructionStateAdapter extends BaseQuickAdapter<ConstructionStateBean.RecordBean, BaseViewHolder> {
    /**
     * Only an Activity context can open the photo viewer; any other context still creates and
     * sizes the photos.
     */
    private Context mContext;

    public ConstructionStateAdapter(Context context) {
        super(R.layout.item_construction_state);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConstructionStateBean.RecordBean item) {
        holder.setText(R.id.tv_memo, item.getMemo());
        holder.setText(R.id.tv_time, item.getCreateTime());

        // Blank pieces and surrounding spaces are dropped, so "a.jpg, ,b.jpg " gives two photos,
        // and a null or empty ImgUrls gives none.
        final ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImgUrls())) {
            for (String url : item.getImgUrls().split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    urls.add(url.trim());
                }
            }
        }
        // Recycled rows keep the photos of their last item, so the grid is rebuilt every time.
        GridLayout photos = holder.getView(R.id.gl_photos);
        photos.removeAllViews();
        // An entry without photos hides the grid instead of leaving an empty gap in the row.
        photos.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        int size = SizeUtil.dp2px(mContext, 90);
        int margin = SizeUtil.dp2px(mContext, 4);
        for (int i = 0; i < urls.size(); i++) {
            // Copied into a final local so each click listener keeps its own position, for example
            // 2 for the third photo.
            final int index = i;
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            photos.addView(imageView, params);
            ImageLoader.loadImage(imageView, urls.get(i));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a context that is not an Activity, a tap on a photo does nothing.
                    if (mContext instanceof Activity) {
                        ActivityUtil.gotoImageDetailActivity((Activity) mContext, urls, index);
                    }
                }
            });
        }
    }

}
