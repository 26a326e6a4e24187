package com.android.baseproject.subscriber;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.baseproject.exception.ApiException;
import com.android.baseproject.utils.LogUtils;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Observer for server calls: every failure reaches onError(ApiException) with a message fit to
 * show to the user. Subclasses implement onNext and usually onError(ApiException), calling super
 * first.
 */
public abstract class CommonSubscriber<T> implements Observer<T> {

  private static final String TAG = "CommonSubscriber";
  /**
   * Codes of failures that have no server State or HTTP status.
   */
  private static final int UNKNOWN_ERROR = 1000;
  private static final int PARSE_ERROR = 1001;
  private static final int NETWORK_ERROR = 1002;
  private static final int TIMEOUT_ERROR = 1003;

  protected Context mContext;

  /**
   * The context is only used to tell a missing network from an unreachable server.
   */
  public CommonSubscriber(Context context) {
    mContext = context;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onComplete() {
  }

  /**
   * Turns any failure into an ApiException: the server's own, an HTTP status, a timeout, no
   * network, a reply that can't be parsed, or anything else.
   */
  @Override public void onError(Throwable e) {
    ApiException apiException;
    if (e instanceof ApiException) {
      apiException = (ApiException) e;
    } else if (e instanceof HttpException) {
      int code = ((HttpException) e).code();
      apiException = new ApiException(e, code, "服务器错误（" + code + "）");
    } else if (e instanceof JsonParseException || e instanceof JSONException
        || e instanceof MalformedJsonException) {
      apiException = new ApiException(e, PARSE_ERROR, "数据解析错误");
    } else if (e instanceof SocketTimeoutException) {
      apiException = new ApiException(e, TIMEOUT_ERROR, "网络连接超时，请稍后重试");
    } else if (e instanceof IOException) {
      if ("Canceled".equals(e.getMessage())) {
        apiException = new ApiException(e, NETWORK_ERROR, "请求已取消");
      } else if (!isNetworkAvailable()) {
        apiException = new ApiException(e, NETWORK_ERROR, "网络不可用，请检查网络设置");
      } else {
        apiException = new ApiException(e, NETWORK_ERROR, "无法连接服务器，请稍后重试");
      }
    } else {
      apiException = new ApiException(e, UNKNOWN_ERROR, "未知错误");
    }
    onError(apiException);
  }

  /**
   * The shared handling: logs the failure. Showing it is left to the subclass.
   */
  protected void onError(ApiException apiException) {
    LogUtils.e(TAG, apiException.code + " " + apiException.message
        + (apiException.getCause() != null ? " (" + apiException.getCause() + ")" : ""));
  }

  private boolean isNetworkAvailable() {
    if (mContext == null) {
      return true;
    }
    try {
      ConnectivityManager manager =
          (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (manager == null) {
        return true;
      }
      NetworkInfo info = manager.getActiveNetworkInfo();
      return info != null && info.isConnected();
    } catch (SecurityException ex) {
      return true;
    }
  }
}
