package com.android.baseproject.transformer;

import android.text.TextUtils;

import com.android.baseproject.base.BaseHttpResult;
import com.android.baseproject.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io scheduler, unwraps the reply envelope and delivers on the main
 * thread: State 0 gives Data, any other State fails with ApiException(State, Errmsg), or a
 * general message when Errmsg is empty.
 */
public class CommonTransformer<T> implements ObservableTransformer<BaseHttpResult<T>, T> {

  @Override public ObservableSource<T> apply(Observable<BaseHttpResult<T>> upstream) {
    return upstream.subscribeOn(Schedulers.io())
        .flatMap(new Function<BaseHttpResult<T>, ObservableSource<T>>() {
          @Override public ObservableSource<T> apply(BaseHttpResult<T> result) {
            if (result.getStatusCode() != 0) {
              String msg = TextUtils.isEmpty(result.getMsg()) ? "请求失败" : result.getMsg();
              return Observable.error(new ApiException(result.getStatusCode(), msg));
            }
            if (result.getData() == null) {
              return Observable.error(new ApiException(result.getStatusCode(), "服务器返回数据为空"));
            }
            return Observable.just(result.getData());
          }
        })
        .observeOn(AndroidSchedulers.mainThread());
  }
}
