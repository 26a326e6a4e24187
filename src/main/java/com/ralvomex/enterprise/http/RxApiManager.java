/*
 * Keeps one app-wide map from a caller-chosen tag to an RxJava Disposable, so a request can be
 * cancelled later by the tag it was registered under. Callers take the single instance from get(),
 * add() the Disposable once subscribed, then either cancel() it, which disposes it and drops the
 * entry, or remove() it, which only drops the entry.
 */
package com.ralvomex.enterprise.http;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class RxApiManager implements RxActionManager<Object> {

    private ArrayMap<Object, Disposable> maps;

    /**
     * volatile so the double-checked get() never hands another thread a half-built instance.
     */
    private static volatile RxApiManager mInstance;

    public static RxApiManager get() {
        if (mInstance == null) {
            synchronized (RxApiManager.class) {
                if (mInstance == null)
                    mInstance = new RxApiManager();
            }
        }
        return mInstance;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private RxApiManager() {
        maps = new ArrayMap<>();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void add(Object tag, Disposable subscription) {
        // An existing tag is overwritten without disposing its old Disposable.
        maps.put(tag, subscription);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void remove(Object tag) {
        if (maps.isEmpty()) {
            return;
        }
        maps.remove(tag);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void removeAll() {
        if (maps.isEmpty()) {
            return;
        }
        // Clears the entries without disposing any subscription.
        maps.clear();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancel(Object tag) {
        if (maps.isEmpty()) {
            return;
        }
        if (maps.get(tag) == null) {
            return;
        }
        if (!maps.get(tag).isDisposed()) {
            maps.get(tag).dispose();
            maps.remove(tag);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancelAll() {
        if (maps.isEmpty()) {
            return;
        }
        // cancel() removes entries, so iterate over a copy of the keys
        List<Object> keys = new ArrayList<>(maps.keySet());
        for (Object apiKey : keys) {
            cancel(apiKey);
        }
    }
}
