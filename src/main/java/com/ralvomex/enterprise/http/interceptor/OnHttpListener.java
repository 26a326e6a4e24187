/*
 * Request callbacks: subclasses must implement onError and onNext, which may throw; the other
 * hooks default to doing nothing.
 */
package com.ralvomex.enterprise.http.interceptor;

public abstract class OnHttpListener<T> {
    public void onStart() {
    }
    public void onNextCache(String result) {
    }
    public void onCancel() {
    }
    public void onComplete() {
    }
    public abstract void onError(Throwable e);
    public abstract void onNext(T result) throws Exception;
}
