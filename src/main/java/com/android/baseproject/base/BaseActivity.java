package com.android.baseproject.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.android.baseproject.BaseProject;
import com.android.baseproject.R;
import com.android.baseproject.mvp.IView;
import com.android.baseproject.utils.ActivityUtils;
import com.android.baseproject.utils.LogUtils;
import com.android.baseproject.utils.ProgressDialogUtils;
import com.android.baseproject.utils.ScreenAdapt;
import com.android.baseproject.widget.NetworkStateView;
import com.jaeger.library.StatusBarUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * <p> Descrption：Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity
    implements IView, View.OnClickListener, NetworkStateView.OnRefreshListener,
    LifecycleProvider<ActivityEvent>, BGASwipeBackHelper.Delegate {

  /**
   * The runtime class name, so each subclass logs under its own name.
   */
  protected String TAG = getClass().getName();

  protected View view;
  /**
   * Matched in onActivityResult.
   */
  private static final int REQUEST_CODE_WRITE_SETTINGS = 1;
  private ProgressDialogUtils progressDialog;
  public Context mContext;
  private Unbinder unbinder;

  protected P mPresenter;
  private NetworkStateView networkStateView;

  private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
  /**
   * 侧滑
   */
  protected BGASwipeBackHelper mSwipeBackHelper;

  /**
   * Set by onLost and cleared by onAvailable in the network callback.
   */
  private boolean isNewWorkLost = false;


  /**
   * Order matters: the layout must exist before ButterKnife binds, the presenter is attached after
   * binding, and the dialog and state view exist before subclass init code runs.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(ActivityEvent.CREATE);
    // Runs before setContentView so the layouts inflated below see whatever density it sets.
    ScreenAdapt.setCustomDensity(this, (Application) BaseProject.getApplication());
    setOrientation();
    setContentView(getLayoutId());
    unbinder = ButterKnife.bind(this);
    mPresenter = loadPresenter();
    initCommonData();
    ActivityUtils.addActivity(this);
    mContext = this;
    initDialog();
    initStatusBar(BaseProject.getStatusBarColor());
    initListener();
    initView();
    initData(savedInstanceState);
    // With the default isResumeRequest() of true, the first load comes from onResume instead, so
    // data is never requested twice on start.
    if (!isResumeRequest()) {
      requestData();
    }
  }

  private void networkManager() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager != null) {
        connectivityManager.requestNetwork(new NetworkRequest.Builder().build(),
            new ConnectivityManager.NetworkCallback() {
              @Override public void onAvailable(Network network) {
                super.onAvailable(network);
                // Content is restored only after this callback has seen a loss, so the first
                // onAvailable does not replace a loading, empty or error view.
                if (isNewWorkLost) {
                  runOnUiThread(new Runnable() {
                    @Override public void run() {
                      showContentView();
                    }
                  });
                }
                LogUtils.d("NewWork", "onAvailable");
                isNewWorkLost = false;
              }

              @Override public void onLost(Network network) {
                super.onLost(network);
                runOnUiThread(new Runnable() {
                  @Override public void run() {
                    showNoNetworkView();
                  }
                });
                LogUtils.d("NewWork", "onLost");
                isNewWorkLost = true;
              }

              @Override
              public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                super.onLinkPropertiesChanged(network, linkProperties);
              }

              @Override
              public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                super.onCapabilitiesChanged(network, capabilities);
              }

              @Override public void onLosing(Network network, int maxMsToLive) {
                super.onLosing(network, maxMsToLive);
              }

              @Override public void onUnavailable() {
                super.onUnavailable();
              }
            });
      }
    }
  }


  protected void setOrientation() {
    if (ScreenAdapt.isPad(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  /**
   * The default only shows loading; overrides must later switch to content, empty or error, or the
   * loading view stays up.
   */
  protected void requestData() {
    showLoadingView();
  }

  /**
   * Called on every onResume, so pages with isResumeRequest() true reload each time they return to
   * the foreground.
   */
  protected void resumeRequest() {
    if (isResumeRequest()) {
      requestData();
    }
  }

  private void initSwipeBackFinish() {
    mSwipeBackHelper = new BGASwipeBackHelper(this, this);

    // 「必须在 Application 的 onCreate 方法中执行 BGASwipeBackHelper.init 来初始化滑动返回」

    // 设置滑动返回是否可用
    mSwipeBackHelper.setSwipeBackEnable(true);

    // 设置是否仅仅跟踪左侧边缘的滑动返回
    mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);

    // 设置是否是微信滑动返回样式
    mSwipeBackHelper.setIsWeChatStyle(true);

    // 设置阴影资源 id
    mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);

    // 设置是否显示滑动返回的阴影效果
    mSwipeBackHelper.setIsNeedShowShadow(true);

    // 设置阴影区域的透明度是否根据滑动的距离渐变
    mSwipeBackHelper.setIsShadowAlphaGradient(true);

    // 设置触发释放后自动滑动返回的阈值
    mSwipeBackHelper.setSwipeBackThreshold(0.3f);

    // 设置底部导航条是否悬浮在内容上
    mSwipeBackHelper.setIsNavigationBarOverlap(true);
  }

  /**
   * Takes a resource id and resolves it to a color here.
   */
  public void initStatusBar(@ColorRes int colorId) {
    StatusBarUtil.setColor(this, ContextCompat.getColor(this, colorId), 0);
  }

  @Override @CallSuper protected void onStart() {
    super.onStart();
    lifecycleSubject.onNext(ActivityEvent.START);
  }

  /**
   * The subclass layout never becomes the root; it is placed inside activity_base, next to the
   * shared state view and head container.
   */
  @Override public void setContentView(@LayoutRes int layoutResID) {
    View rootView = this.getLayoutInflater().inflate(R.layout.activity_base, null);
    super.setContentView(rootView);
    // Only on API 19 does the root take the system window insets as padding.
    if (Build.VERSION.SDK_INT == 19) {
      rootView.setFitsSystemWindows(true);
    }
    initDefaultView(layoutResID);
  }

  private void initDefaultView(@LayoutRes int layoutResID) {
    networkStateView = (NetworkStateView) findViewById(R.id.nsv_state_view);
    FrameLayout fl_childView = (FrameLayout) findViewById(R.id.fl_activity_child_container);
    FrameLayout fl_head_view = (FrameLayout) findViewById(R.id.fl_activity_head);
    View view = getHeadView();
    // Inflated without a parent, so the root's layout params are dropped and FrameLayout's default
    // of MATCH_PARENT in both directions applies.
    View childView = LayoutInflater.from(this).inflate(layoutResID, null);
    // Index 0 puts it beneath any views already in the container.
    fl_childView.addView(childView, 0);
    // A null head view hides the head container entirely.
    if (view != null) {
      fl_head_view.addView(view, 0);
      fl_head_view.setVisibility(View.VISIBLE);
    } else {
      fl_head_view.setVisibility(View.GONE);
    }
  }

  protected abstract View getHeadView();

  /**
   * ImageView回收资源
   */
  private void releaseImageView(ImageView imageView) {
    Drawable drawable = imageView.getDrawable();
    if (drawable != null) {
      drawable.setCallback(null);
    }
    imageView.setImageDrawable(null);
    imageView.setBackgroundDrawable(null);
  }

  private void initCommonData() {
    if (mPresenter != null) {
      mPresenter.attachView(this);/*共通的Presenter层初始化*/
    }
  }

  /**
   * Return false to load once from onCreate instead of on every resume.
   */
  protected boolean isResumeRequest() {
    return true;
  }

  @Override public void onClick(View v) {
    // No ids are handled here; every click goes to otherViewClick.
    switch (v.getId()) {

      default:
        otherViewClick(v);
        break;
    }
  }

  protected abstract void otherViewClick(View v);

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * 短时间显示提示
   */
  public void toast(String text) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
  }

  /**
   * 短时间显示提示
   */
  public void toast(int text) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
  }

  /**
   * 用Log打印字符串
   */
  public void LogE(String text) {
    LogUtils.e(getClass().getName(), text);
  }

  /**
   * 设置带基本返回功能的标题栏
   */
  public void setCommonBackToolBar(Toolbar toolbar, TextView textView, String title) {
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    textView.setText(title);
  }

  /**
   * 设置带基本返回功能的标题栏
   */
  public void setCommonBackToolBarRun(Toolbar toolbar, TextView textView) {
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  private void initDialog() {
    progressDialog = new ProgressDialogUtils(this, R.style.dialog_transparent_style);
  }

  public void showLoadingView() {
    networkStateView.showLoading();
  }

  public void showContentView() {
    networkStateView.showSuccess();
  }

  /**
   * Only the no-network, empty and error states register the refresh listener, so their retry
   * leads to requestData().
   */
  public void showNoNetworkView() {
    networkStateView.showNoNetwork();
    networkStateView.setOnRefreshListener(this);
  }

  public void showEmptyView() {
    networkStateView.showEmpty();
    networkStateView.setOnRefreshListener(this);
  }

  public void showErrorView() {
    networkStateView.showError();
    networkStateView.setOnRefreshListener(this);
  }

  /**
   * Retry from the state view goes through onNetworkViewRefresh so subclasses can override it.
   */
  @Override public void onNetworkSRefresh() {
    onNetworkViewRefresh();
  }

  public void onNetworkViewRefresh() {
    requestData();
  }

  public void showProgressDialog() {
    progressDialog.showProgressDialog();
  }

  public void showProgressDialogWithText(String message) {
    progressDialog.showProgressDialogWithText(message);
  }

  public void showProgressSuccess(String message, long delayTime) {
    progressDialog.showProgressSuccess(message, delayTime);
  }

  public void showProgressSuccess(String message) {
    progressDialog.showProgressSuccess(message);
  }

  public void showProgressFail(String message, long delayTime) {
    progressDialog.showProgressFail(message, delayTime);
  }

  public void showProgressFail(String message) {
    progressDialog.showProgressFail(message);
  }

  public void dismissProgressDialog() {
    progressDialog.dismissProgressDialog();
  }

  @Override protected void onResume() {
    super.onResume();
    lifecycleSubject.onNext(ActivityEvent.RESUME);
    resumeRequest();
    MobclickAgent.onResume(this);
  }

  /**
   * PAUSE is emitted before super, the reverse of RESUME, so streams bound until PAUSE stop while
   * the activity is still resumed.
   */
  @Override protected void onPause() {
    lifecycleSubject.onNext(ActivityEvent.PAUSE);
    super.onPause();
    // A progress dialog is not left showing while the activity is in the background.
    dismissProgressDialog();
    MobclickAgent.onPause(this);
  }

  @Override @CallSuper protected void onStop() {
    lifecycleSubject.onNext(ActivityEvent.STOP);
    super.onStop();
  }

  /**
   * DESTROY is emitted first so bound streams end before the presenter detaches and the views are
   * unbound.
   */
  @Override protected void onDestroy() {
    lifecycleSubject.onNext(ActivityEvent.DESTROY);
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    unbinder.unbind();
    // Pairs with addActivity in onCreate.
    ActivityUtils.removeActivity(this);
  }

  @Override public LifecycleTransformer bindLifecycle() {
    return this.bindToLifecycle();
  }

  @Override
  public LifecycleTransformer bindToUntilEvent(@NonNull ActivityEvent event) {
    return this.bindUntilEvent(event);
  }

  @Override @CheckResult @NonNull public final Observable<ActivityEvent> lifecycle() {
    // hide() keeps callers from pushing events into the subject.
    return lifecycleSubject.hide();
  }

  @Override @CheckResult @NonNull
  public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @Override @CheckResult @NonNull public final <T> LifecycleTransformer<T> bindToLifecycle() {
    // Ends at the event matching the latest one, e.g. bound after RESUME it ends at PAUSE, and
    // after CREATE at DESTROY.
    return RxLifecycleAndroid.bindActivity(lifecycleSubject);
  }

  @Override public LifecycleTransformer bindToUntilEvent(@NonNull FragmentEvent event) {
    return null;
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public boolean isSupportSwipeBack() {
    return true;
  }

  @Override public void onSwipeBackLayoutSlide(float slideOffset) {

  }

  @Override public void onSwipeBackLayoutCancel() {

  }

  /**
   * Called once a swipe passes the release threshold; skipped if the helper was never created.
   */
  @Override public void onSwipeBackLayoutExecuted() {
    if (mSwipeBackHelper != null) {
      mSwipeBackHelper.swipeBackward();
    }
  }

  /**
   * The network callback is registered only here, on API 23+, and only once write-settings
   * permission is granted.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CODE_WRITE_SETTINGS:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (Settings.System.canWrite(this)) {
            networkManager();
          }
        }
        break;
    }
  }

  protected abstract int getLayoutId();

  protected abstract void initView();

  protected abstract void initData(Bundle saveInstanceState);

  protected abstract void initListener();

  protected abstract P loadPresenter();

  /**
   * 自定义弹窗
   *
   * @param text1 内容
   * @param text2 取消
   * @param text3 确定
   * @param maigcolr 取消颜色
   * @param plogocolr 确定颜色
   * @param cancel 取消监听
   * @param sure 确定监听
   */
  public void AlertDialog(String text1, String text2, String text3, int maigcolr, int plogocolr,
      View.OnClickListener cancel, View.OnClickListener sure) {
    // Button colors are color values, not resource ids.
    new CircleDialog.Builder(this).setText(text1)
        .setTextColor(Color.parseColor("#3E3E3E"))
        .configDialog(new ConfigDialog() {
          @Override public void onConfig(DialogParams params) {
            params.backgroundColor = Color.WHITE;
          }
        })
        .setNegative(text2, cancel)
        .configNegative(new ConfigButton() {
          @Override public void onConfig(ButtonParams params) {
            params.textColor = maigcolr;
          }
        })
        .setPositive(text3, sure)
        .configPositive(new ConfigButton() {
          @Override public void onConfig(ButtonParams params) {
            params.textColor = plogocolr;
          }
        })
        .show();
  }

  /**
   * 自定义弹窗
   *
   * @param text1 内容
   * @param text2 取消
   * @param text3 确定
   * @param cancel 取消监听
   * @param sure 确定监听
   */
  public void AlertDialog(String text1, String text2, String text3, View.OnClickListener cancel,
      View.OnClickListener sure) {
    AlertDialog(text1, text2, text3, Color.parseColor("#3F3F3F"), Color.parseColor("#FF0000"),
        cancel, sure);
  }
}
