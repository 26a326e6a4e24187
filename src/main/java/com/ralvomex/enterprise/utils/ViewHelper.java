package com.ralvomex.enterprise.utils;

import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * View shortcuts: throttled click handling and null-safe text setting.
 */
public class ViewHelper {

    /**
     * Window, in ms, within which further clicks after the first are dropped.
     */
    private static final long DEFAULT_THROTTLE_MS = 1000;

    public static void throttleClick(View view, Consumer<Object> consumer) {
        throttleClick(view, DEFAULT_THROTTLE_MS, consumer);
    }

    /**
     * Passes the first click to the consumer, then drops clicks for windowMs milliseconds.
     */
    public static void throttleClick(View view, long windowMs, Consumer<Object> consumer) {
        RxView.clicks(view)
                .throttleFirst(windowMs, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }

    /**
     * Sets the text; null shows as empty.
     */
    public static void setTextView(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    public static void setTextView(TextView textView, int value) {
        setTextView(textView, String.valueOf(value));
    }

    public static void setTextView(TextView textView, double value) {
        setTextView(textView, String.valueOf(value));
    }
}
