/*
 * Settings screen that shows the signed-in user's avatar and phone, the device model and
 * call-recording folders, plus two switches for recording preferences. requestData and initData
 * fill these from UserLocalData, CallRecordPathKt and PreferencesUtils. The rows open other routed
 * screens or a QR-code image whose URL is built from UrlHelper.BASE_URL and the stored org and
 * user IDs. Changing the avatar goes through TakePhoto: a dialog choice starts capture or gallery
 * with crop and compression, takeSuccess passes the compressed path to the presenter, and
 * uploadPicSuccess stores the returned URL and reloads the image. Logout clears the stored session
 * and restarts at the login route in a new task.
 */
package com.ralvomex.enterprise.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.base.BaseActivity;
import com.android.baseproject.utils.ActivityUtils;
import com.android.baseproject.utils.PreferencesUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.contract.SettingContact;
import com.ralvomex.enterprise.http.UrlHelper;
import com.ralvomex.enterprise.presenter.SettingPresenter;
import com.ralvomex.enterprise.record.CallRecordPathKt;
import com.ralvomex.enterprise.utils.ActivityUtil;
import com.ralvomex.enterprise.utils.CircleDialogUtils;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.ImageLoader;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.utils.jpushUtils.TagAliasOperatorHelper;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.res.values.CircleDimen;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @describe: 设置页
 */
@Route(path = "/Main/SettingActivity")
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContact.SettingView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_user_avatar)
    ImageView mIVUserAvatar;
    @BindView(R.id.rl_update_avatar)
    RelativeLayout mRLUpdateAvatar;
    @BindView(R.id.tv_user_phone)
    TextView mTVUserPhone;
    @BindView(R.id.rl_update_phone)
    RelativeLayout mRLUpdatePhone;
    /**
     * Shown or hidden in requestData depending on the stored menu IDs; when visible it opens the
     * shop-editing route.
     */
    @BindView(R.id.ll_update_shop)
    LinearLayout mLLUpdateShop;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    /**
     * Mirrors the "app_record" preference; flipping it also notifies the application through
     * updateRecordEnable.
     */
    @BindView(R.id.switch_record)
    SwitchCompat mSwitchRecord;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    /**
     * Receives every known call-record folder, one per line, built in initData.
     */
    @BindView(R.id.tv_all_path)
    TextView mTvAllPath;
    @BindView(R.id.rl_setting_store)
    RelativeLayout mStoreRl;
    @BindView(R.id.rl_setting_order)
    RelativeLayout mOrderRl;
    @BindView(R.id.rl_distribute_code)
    RelativeLayout rlDistributeCode;

    /**
     * Mirrors the "record_tip" preference; unlike the record switch, flipping it only writes the
     * preference.
     */
    @BindView(R.id.switch_tip)
    SwitchCompat mSwitchTip;
    /**
     * Created on first use by getTakePhoto; always read through that getter, because the field is
     * null until then.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the pending TakePhoto call while a permission request is open, so
     * onRequestPermissionsResult can hand it back to the library.
     */
    private InvokeParam invokeParam;
    /**
     * Menu IDs string read from local storage on each requestData call; only its substring test is
     * used here.
     */
    private String MenuIDs;

    /**
     * TakePhoto saves its pending capture state into the same bundle before super runs. initData
     * later restores it through onCreate(savedInstanceState), so a capture in progress survives
     * recreation of the activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Click handlers are attached in initView through ViewHelper.throttleClick, so these base
     * hooks stay empty.
     */
    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected View getHeadView() {
        return CommonUtils.getCommonToolBar(SettingActivity.this, "设置");
    }

    /**
     * Rereads the user and menu IDs from local storage on every call, so the avatar, phone and
     * shop row reflect values written elsewhere, such as by uploadPicSuccess.
     */
    @Override
    protected void requestData() {
        super.requestData();
        showContentView();
        ImageLoader.loadAvatarImage(mIVUserAvatar, UserLocalData.getUser(ProApplication.getApplication()).getUserUrl());

        MenuIDs = UserLocalData.getMenuIDs(ProApplication.getApplication());
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        ViewHelper.setTextView(mTVUserPhone, user.getUserTel());
        // contains is a plain substring test on the whole stored string, not a match against
        // separate IDs.
        if (MenuIDs.contains("2454")) {
            mLLUpdateShop.setVisibility(View.VISIBLE);
        } else {
            mLLUpdateShop.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isResumeRequest() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter loadPresenter() {
        return new SettingPresenter();
    }


    /**
     * TakePhoto must receive the saved state before any pick can deliver a result, so its onCreate
     * runs first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        mTvModel.setText(Build.MODEL);
        mTvPath.setText(CallRecordPathKt.getPhoneRecordPath(false));
        ArrayList<String> callRecordFolderList = CallRecordPathKt.getRecordFolders().getCallRecordFolderList();
        // Each folder is followed by a newline, so ["a", "b"] becomes "a\nb\n". A null list leaves
        // the text empty.
        StringBuffer stringBuffer = new StringBuffer();
        if (callRecordFolderList != null) {
            for (String str : callRecordFolderList) {
                stringBuffer.append(str);
                stringBuffer.append("\n");
            }
        }
        mTvAllPath.setText(stringBuffer.toString());
        // The stored value is applied before the listener is attached, so restoring the state
        // neither writes the preference back nor calls updateRecordEnable.
        mSwitchRecord.setChecked(PreferencesUtils.getBoolean(SettingActivity.this, "app_record", false));
        mSwitchRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesUtils.putBoolean(SettingActivity.this, "app_record", isChecked);
                // The preference is written first, so the application reads the new value when it
                // refreshes the recording state.
                ProApplication.getApplication().updateRecordEnable();


            }
        });


        mSwitchTip.setChecked(PreferencesUtils.getBoolean(SettingActivity.this, "record_tip", false));
        mSwitchTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesUtils.putBoolean(SettingActivity.this, "record_tip", isChecked);
            }
        });

    }

    @Override
    protected void initView() {
        ViewHelper.throttleClick(mRLUpdateAvatar, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The item index selects the source below: 0 captures with the camera and 1 picks
                // from the gallery.
                String[] items = {"拍照", "从手机相册中选择"};
                new CircleDialog.Builder(SettingActivity.this)
                        .setRadius(0)
                        .setWidth(1)
                        .setCanceledOnTouchOutside(false)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                            }
                        })
                        .setItems(items, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Each pick gets a new file named by the current milliseconds
                                // under /temp on external storage. Crop output is written to that
                                // file's Uri.
                                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                Uri imageUri = Uri.fromFile(file);
                                //设置压缩规则，最大50kb
                                CompressConfig config = new CompressConfig.Builder()
                                        .setMaxSize(50 * 1024)
                                        .setMaxPixel(800)
                                        .create();

                                // Compression is configured before either pick starts, so the
                                // TResult that reaches takeSuccess carries a compressed path.
                                getTakePhoto().onEnableCompress(config, true);
                                // Any position other than 0 or 1 starts nothing.
                                if (position == 0) {
                                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, new CropOptions.Builder().setWithOwnCrop(true).create());
                                }
                                if (position == 1) {
                                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, new CropOptions.Builder().setWithOwnCrop(true).create());
                                }
                            }
                        })
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.yOff = 0;
                            }
                        })
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                // Styles the cancel button; its click listener is null, so it only
                                // closes the dialog.
                                params.textColor = Color.parseColor("#3f3f3f");
                                params.textSize = CircleDimen.CONTENT_TEXT_SIZE;
                            }
                        })
                        .show();

            }
        });
        ViewHelper.throttleClick(mRLUpdatePhone, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/BindPhoneActivity").navigation(SettingActivity.this);
            }
        });
        ViewHelper.throttleClick(mLLUpdateShop, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/Main/ModifyShopActivity").navigation(SettingActivity.this);
            }
        });
        ViewHelper.throttleClick(mBtnExit, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The cancel listener does nothing; only the confirm listener logs out.
                CircleDialogUtils.AlertDialog(SettingActivity.this,
                        "是否退出登录？",
                        "取消",
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //退出登录的时候需要清除Tags Alias
                                TagAliasOperatorHelper.getInstance().delAlias();
                                // Token, org, user, menu IDs and role name are all removed before
                                // navigating, so the next screen sees no stored session.
                                UserLocalData.clearToken(ProApplication.getApplication());
                                UserLocalData.clearOrg(ProApplication.getApplication());
                                UserLocalData.clearUser(ProApplication.getApplication());
                                UserLocalData.clearMenuIDs(ProApplication.getApplication());
                                UserLocalData.clearRoleName(ProApplication.getApplication());
                                // The open activities are removed, and NEW_TASK | CLEAR_TASK
                                // starts the login route in a fresh task, so Back cannot return to
                                // the signed-in screens.
                                ActivityUtils.removeAllActivity();
                                ARouter.getInstance().build("/Main/LoginActivity")
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .navigation(SettingActivity.this);
                            }
                        });

            }
        });
        ViewHelper.throttleClick(mStoreRl, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The store QR URL carries only orgID, taken from the org's FX org ID. It is
                // opened as a one-image list at index 0.
                ArrayList<String> list = new ArrayList<>();
                UserBean.ServiceOrgBean org = UserLocalData.getOrg(ProApplication.getApplication());
                String url = UrlHelper.BASE_URL + "/GetWXACode.ashx?orgID=" + org.getFXOrgID();  //店铺二维码
                list.add(url);
                ActivityUtil.gotoImageDetailActivity(SettingActivity.this, list, 0);
                Log.d("haha", "门店二维码 : " + url);
            }
        });
        ViewHelper.throttleClick(mOrderRl, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The order QR URL adds WXType=QRCode, the user's type, and userID taken from
                // org.getID(); the rest matches the store code.
                UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
                UserBean.ServiceOrgBean org = UserLocalData.getOrg(ProApplication.getApplication());

                String imgFilename = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                String folderPath = Environment.getExternalStorageDirectory() + "/ohos";
                File file = new File(folderPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String url = UrlHelper.BASE_URL + "/GetWXACode.ashx?WXType=QRCode&orgID=" + org.getFXOrgID() + "&type=" + user.getType() + "&userID=" + org.getID();
                Log.d("haha", "订单二维码: " + url);
                ArrayList<String> list = new ArrayList<>();
                list.add(url);
                ActivityUtil.gotoImageDetailActivity(SettingActivity.this, list, 0);

            }
        });
        // Same parameters as the order code except WXType=QRFXCode.
        ViewHelper.throttleClick(rlDistributeCode, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
                UserBean.ServiceOrgBean org = UserLocalData.getOrg(ProApplication.getApplication());
                String url = UrlHelper.BASE_URL + "/GetWXACode.ashx?WXType=QRFXCode&orgID=" + org.getFXOrgID() + "&type=" + user.getType() + "&userID=" + org.getID();
                ArrayList<String> list = new ArrayList<>();
                list.add(url);
                ActivityUtil.gotoImageDetailActivity(SettingActivity.this, list, 0);
            }
        });
    }

    /**
     * Called by the presenter after uploadPic succeeds. The URL is written into the stored user so
     * a later requestData shows it, and the avatar is reloaded at once.
     */
    @Override
    public void uploadPicSuccess(String urlPath) {
        UserBean.User user = UserLocalData.getUser(ProApplication.getApplication());
        user.setUserUrl(urlPath);
        UserLocalData.putUser(ProApplication.getApplication(), user);
        ImageLoader.loadAvatarImage(ProApplication.getApplication(), mIVUserAvatar, urlPath);
    }

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler with this activity as the InvokeListener,
     * so each TakePhoto call first passes through invoke below for its permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Starts the upload step; the presenter reports back through uploadPicSuccess.
     */
    @Override
    public void takeSuccess(final TResult result) {
        mPresenter.uploadPic(result.getImage().getCompressPath());  // 图片地址
    }

    /**
     * A failed pick is ignored, so the current avatar stays as it is.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    /**
     * On WAIT the call is parked in invokeParam until the permission dialog answers; on other
     * types it is returned without being stored.
     */
    @Override
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        com.jph.takephoto.permission.PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Capture, gallery and crop results must reach TakePhoto, which turns them into takeSuccess,
     * takeFail or takeCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Converts the grant results to a permission type, then lets the library resume or drop the
     * call saved in invokeParam by invoke.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.jph.takephoto.permission.PermissionManager.TPermissionType type = com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

}
