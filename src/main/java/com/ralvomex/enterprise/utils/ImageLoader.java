package com.ralvomex.enterprise.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvomex.enterprise.R;

/**
 * Image loading through Glide.
 */
public class ImageLoader {

    /** Circle crop; the default avatar while loading and for an empty, null or failed url. */
    private static final RequestOptions AVATAR = RequestOptions.circleCropTransform()
            .placeholder(R.mipmap.ic_default_big).error(R.mipmap.ic_default_big);

    /**
     * Loads an avatar cropped to a circle. A null or empty url shows the default avatar, so a
     * reused row never keeps an earlier row's avatar.
     */
    public static void loadAvatarImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(AVATAR).into(imageView);
    }

    public static void loadAvatarImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(AVATAR).into(imageView);
    }

    /**
     * Loads the image cropped to a circle.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows defaultRes while loading and when the url is empty or fails to load.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .error(defaultRes)
                .fallback(defaultRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
