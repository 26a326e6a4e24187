/*
 * Launch screen that shows the version text, then runs an update check, a permission request and
 * routing to the next screen, in that order. onResume subscribes an Observable that waits for
 * ApkUpdateUtils to report no new app; the subscriber sets mPermissionChecked and calls
 * checkPermissions, and onPause disposes the subscription. Each permission outcome ends in login,
 * which picks the main or customer-info route from the stored user type and finishes this activity
 * on arrival or interruption. Toasts go through mHandler as message 0.
 */
package com.ralvomex.enterprise.ui.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.utils.LogUtils;
import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.utils.ToastUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.utils.Contants;
import com.ralvomex.enterprise.utils.PermissionHelper;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.apkUpdate.ApkUpdateUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    /**
     * All of these are requested together in checkPermissions.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.CALL_PHONE
    };

    private Disposable mDisposable;

    /**
     * Set once the permission step starts, so later resumes and repeated emissions do not start it
     * again.
     */
    private boolean mPermissionChecked;

    /**
     * Message 0 shows its obj as a short toast; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtils.showShort(msg.obj.toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, it finishes immediately, so the splash
        // flow does not run inside an existing task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        Contants.isPad = ScreenAdapt.isPad(this);
        TextView textView = (TextView) findViewById(R.id.tv_version);
        textView.setText("V4.0.1.1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission check runs only after the update check reports no new app. If noNewApp is
        // never called, the flow stops here. The chain runs again on resume until the permission check starts.
        if (mPermissionChecked) {
            return;
        }
        mDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                ApkUpdateUtils.DownloadApk(SplashActivity.this, new ApkUpdateUtils.noNewAppListener() {
                    @Override
                    public void noNewApp(int type) {
                        emitter.onNext(type);
                    }
                });
            }
        }).flatMap(new Function<Integer, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Integer integer) throws Exception {
                // STATUS_CODE_CLOSE continues at once. Any other type waits 500 ms first.
                if (integer == ApkUpdateUtils.STATUS_CODE_CLOSE) {
                    return Observable.just(1);
                }
                return Observable.just(1).delay(500, TimeUnit.MILLISECONDS);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The emitter can call onNext each time noNewApp fires, so this second guard keeps
                // checkPermissions to a single run.
                if (mPermissionChecked) {
                    return;
                }
                mPermissionChecked = true;
                checkPermissions();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing stops a pending delay or update callback from starting the permission step
        // while paused; the next onResume rebuilds the chain unless the flag is already set.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * The granted, denied and rationale callbacks all end in login. The denied and rationale paths
     * show a toast first, and the rationale path never calls the executor, so the request is not
     * repeated.
     */
    private void checkPermissions() {
        PermissionHelper.CheckPermission(this,
                PERMISSIONS, new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        login();
                    }
                }, new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        mHandler.sendMessage(mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限"));
                        login();
                    }
                }, new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                        mHandler.sendMessage(mHandler.obtainMessage(0, "权限被禁止，为了能正常使用，请前往应用管理-应用详情中开启权限"));
                        login();
                    }
                });
    }

    private void login() {
        // Only the exact string "1" opens MainActivity. Any other value, including null, opens
        // CustomerInfoProxyActivity, since "1".equals(null) is false.
        String login_type = UserLocalData.getUserType(ProApplication.getApplication());
        LogUtils.i("splash", "splash_login_type " + login_type);
        if ("1".equals(login_type)) {
            ARouter.getInstance().build("/Main/MainActivity")
                    .navigation(SplashActivity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // The splash finishes on arrival or interruption, so it never remains
                            // in the back stack behind the next screen.
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            super.onInterrupt(postcard);
                            finish();
                        }
                    });
        } else {
            ARouter.getInstance().build("/Main/CustomerInfoProxyActivity")
                    .navigation(SplashActivity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            super.onInterrupt(postcard);
                            finish();
                        }
                    });
        }
    }

}
