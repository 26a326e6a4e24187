package com.android.baseproject.http;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services on one shared OkHttpClient.
 */
public class Http {

  /**
   * Shared by every service, so cancelling its dispatcher stops every request in flight.
   */
  public static OkHttpClient client = new OkHttpClient.Builder().build();

  /**
   * Puts an interceptor on the shared client. Services built earlier keep the client they were
   * built with, so call this before the first getHttpService. An interceptor of a class already on
   * the client is not added twice. The dispatcher stays the same.
   */
  public static synchronized void addInterceptor(Interceptor interceptor) {
    for (Interceptor added : client.interceptors()) {
      if (added.getClass() == interceptor.getClass()) {
        return;
      }
    }
    client = client.newBuilder().addInterceptor(interceptor).build();
  }

  /**
   * A service for baseUrl, given without a trailing slash. String replies are read as they are;
   * everything else is parsed by Gson.
   */
  public static <T> T getHttpService(String baseUrl, Class<T> service) {
    String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    Retrofit retrofit = new Retrofit.Builder().baseUrl(url)
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build();
    return retrofit.create(service);
  }
}
