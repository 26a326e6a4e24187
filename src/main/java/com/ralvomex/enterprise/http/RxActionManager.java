/*
 * Contract to register Disposables by tag and cancel them singly or together.
 */
package com.ralvomex.enterprise.http;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {
    void add(T tag, Disposable d);

    void cancel(T tag);

    void cancelAll();

    void remove(T tag);
}
