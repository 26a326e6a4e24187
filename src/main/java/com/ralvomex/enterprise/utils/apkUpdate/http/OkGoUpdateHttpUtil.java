/*
 * Implements the update library's HttpManager on top of the httpService inherited from BaseModel.
 * RxJava runs the network work on the io scheduler and delivers results on the Android main
 * thread. asyncPost forwards the raw response text to the library callback. download streams the
 * body to path/fileName, emits progress as a fraction, and hands the written file over on
 * completion. The apkFile field is written by the io-thread producer and read by the main-thread
 * completion handler.
 */
package com.ralvomex.enterprise.utils.apkUpdate.http;

import android.support.annotation.NonNull;

import com.android.baseproject.utils.LogUtils;
import com.ralvomex.enterprise.http.BaseModel;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.vector.update_app.HttpManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OkGoUpdateHttpUtil extends BaseModel implements HttpManager {
    private static final String TAG = "OkGoUpdateHttpUtil";

    /**
     * 异步get
     *
     * @param url         url
     * @param params      参数
     * @param callBack
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
    }

    /**
     * 异步
     *
     * @param url         url
     * @param params      参数
     * @param callBack
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // The response string goes unchanged to callBack.onResponse; errors lose their detail.
        httpService.UpdateApp(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String result) {

                        callBack.onResponse(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is reported with the same fixed message, and the Throwable
                        // is dropped.
                        callBack.onError("异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reset at the start of each download subscription and set once writing begins; onComplete
     * passes it on.
     */
    File apkFile = null;

    @Override
    public void download(@NonNull final String url, @NonNull final String path, @NonNull final String fileName, @NonNull final FileCallback callback) {
        Observable.create(new ObservableOnSubscribe<Float>() {
            @Override
            public void subscribe(ObservableEmitter<Float> emitter) {
                apkFile = null;
                try {
                    LogUtils.d(TAG, "url:" + url);
                    LogUtils.d(TAG, "path:" + path);
                    LogUtils.d(TAG, "fileName:" + fileName);
                    // A blocking execute() is acceptable here because subscribeOn(Schedulers.io())
                    // keeps it off the main thread.
                    Response<ResponseBody> response = httpService.downloadFileWithDynamicUrlAsync(url).execute();
                    File file = new File(path);
                    // Creates the target directory before the file is opened for writing.
                    if (!file.exists()) {//如果文件夹不存在
                        file.mkdirs();//创建文件夹
                    }

                    //inputStream获取 apk 的数据流
                    if (response != null && response.isSuccessful()) {
                        // contentLength() is -1 when the size is unknown, so the total > 0 check
                        // below skips progress in that case.
                        long total = response.body().contentLength();
                        long current = 0;
                        InputStream inputStream = response.body().byteStream();
                        if (CommonUtils.isExitsSdcard()) {
                            apkFile = new File(path, fileName);
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(apkFile);
                                byte[] buffer = new byte[1024];
                                int len;
                                while ((len = inputStream.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                    current += len;
                                    if (total > 0) {
                                        // Emits after every read of up to 1024 bytes, for example
                                        // 512 of 2048 bytes gives 0.25; the total > 0 guard also
                                        // keeps div from throwing.
                                        emitter.onNext(div(current, total, 2));
                                    }
                                }
                                fos.flush();
                                fos.close();
                                // Completion is signalled only after all bytes are written and the
                                // stream is flushed and closed.
                                emitter.onComplete();
                            } catch (Exception e) {
                                LogUtils.d(TAG, e.toString());
                                e.printStackTrace();
                                emitter.onError(e);
                            } finally {
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                // The body is closed on success and on failure, which releases the
                                // connection.
                                response.body().close();
                            }
                        } else {
                            response.body().close();
                            emitter.onError(new IOException("sdcard not available"));
                        }
                    } else {
                        if (response != null && response.errorBody() != null) {
                            // The error body is closed on an unsuccessful response so its
                            // connection is released.
                            response.errorBody().close();
                        }
                        emitter.onError(new IOException("download failed"));
                    }
                } catch (IOException e) {
                    // Covers IOExceptions from execute(), which happen before any file is opened.
                    LogUtils.d(TAG, e.toString());
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }

        }).subscribeOn(Schedulers.io())//在子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Float>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("onSubscribe:" + Thread.currentThread().getName());
                        // onBefore fires when subscribing, before any progress or result.
                        callback.onBefore();
                    }

                    @Override
                    public void onNext(Float aLong) {
                        // The total passed is 1 because progress values are already fractions of
                        // the whole.
                        callback.onProgress(aLong, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError("异常");
                    }

                    @Override
                    public void onComplete() {
                        if (apkFile != null) {
                            LogUtils.d(TAG, "安装包:" + apkFile.exists() + " / " + apkFile.getAbsolutePath());
                        } else {
                            LogUtils.d(TAG, "安装包:" + "不存在");
                        }
                        // On success apkFile is the file just written under path/fileName.
                        callback.onResponse(apkFile);
                    }
                });
    }

    public static float div(double v1, double v2, int scale) {
        if (v2 == 0)
            throw new IllegalArgumentException("The v2 is zero");
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        // Going through Double.toString keeps binary floating-point noise out of the division, and
        // HALF_UP rounds, for example div(2, 3, 2) gives 0.67 and div(1, 3, 2) gives 0.33.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
