/*
 * Keeps the app up to date along two paths. download() reuses the id of the last DownloadManager
 * job, kept in SpUtils, and installs that file, starts a new download or does nothing depending on
 * the job's status. DownloadApk() asks the server for version fields specific to the channel
 * through UpdateAppManager, with OkGoUpdateHttpUtil as its HTTP layer. parseJson turns the reply
 * into an UpdateAppBean, and outcomes reach the caller as status codes through noNewAppListener.
 * Both paths share the static Channel and the stored download id.
 */
package com.ralvomex.enterprise.utils.apkUpdate;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.android.baseproject.utils.JSONUtil;
import com.android.baseproject.utils.SpUtils;
import com.android.baseproject.utils.VersionUtils;
import com.ralvomex.enterprise.bean.UpdateVersionBean;
import com.ralvomex.enterprise.http.UrlHelper;
import com.ralvomex.enterprise.utils.CommonUtils;
import com.ralvomex.enterprise.utils.apkUpdate.http.OkGoUpdateHttpUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApkUpdateUtils {


    private static final String TAG = "ApkUpdateUtils";
    /**
     * Suffix appended to the requested field names and stripped from the response keys in
     * parseJson; DownloadApk replaces null with an empty string.
     */
    public static String Channel;

    /**
     * SpUtils key for the id of the last enqueued download; -1L means none has been stored.
     */
    private static final String DOWNLOAD_ID = "downloadId";

    public static void download(Context context, String url, String fileName) {
        // The -1L default marks "no earlier download"; the cast expects the stored value to be a
        // long.
        long downloadId = (long) SpUtils.get(DOWNLOAD_ID, -1L);
        if (downloadId != -1L) {
            ApkDownloadManager ControlHelper = ApkDownloadManager.getInstance(context);
            int status = ControlHelper.getDownloadStatus(downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Uri apk = ControlHelper.getDownloadUri(downloadId);
                if (apk != null) {
                    // Installable only if the file parses as an APK of this package with a higher
                    // version code.
                    boolean canInstall = compare(getApkInfo(context, apk.getPath()));
                    if (canInstall) {
                        startInstall(context, apk);
                        return;
                    } else {
                        // Drops the outdated download so the new one below replaces it, and the
                        // stored id no longer points at the old file.
                        ControlHelper.getDownloadManager().remove(downloadId);
                    }
                }
                // Reached when the finished job has no URI or its APK is not installable.
                start(context, url, fileName);
            } else if (status == DownloadManager.STATUS_FAILED) {
                start(context, url, fileName);
            } else {
                // Pending, running or paused jobs are left alone, so no second copy is enqueued.
                Log.d(TAG, "apk is already downloading");
            }
        } else {
            start(context, url, fileName);
        }
    }

    private static void start(Context context, String url, String fileName) {
        // Storing the new id overwrites the old one, so the next download() call checks this job.
        long id = ApkDownloadManager.getInstance(context).download(url, fileName, "下载完成后点击打开");
        SpUtils.put(DOWNLOAD_ID, id);
        Log.d(TAG, "apk start download " + id);
    }

    public static void startInstall(Context context, Uri uri) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the Context passed in may not be an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }

    private static PackageInfo getApkInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null for a file it cannot read or parse, and compare then
        // rejects it.
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info;
        }
        return null;
    }

    private static boolean compare(PackageInfo info) {
        if (info == null) {
            return false;
        }
        boolean isSame = info.packageName.equals(VersionUtils.getPackageName());
        // Example: installed code 12 and archive code 13 with the same package gives true; an
        // archive code of 12 gives false.
        return (info.versionCode > VersionUtils.getVersionCode()) && isSame;
    }

    /**
     * Codes passed to noNewAppListener.noNewApp.
     */
    public static final int STATUS_CODE_NO_APP = 10001;//没有检测到新版本
    public static final int STATUS_CODE_ERROR = 10002;//网络异常
    public static final int STATUS_CODE_CLOSE = 10003;//取消更新

    public static void DownloadApk(Activity context, noNewAppListener noNewAppListener) {
        String mSavePath;
        // Without this, a null Channel would be concatenated as the text "null" in the field
        // names.
        if (TextUtils.isEmpty(Channel)) {
            Channel = "";
        }

        String channel = Channel;
        mSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ralvomex/";
        final noNewAppListener mNoNewAppListener = noNewAppListener;
        JSONObject contentData = new JSONObject();
        try {
            // With Channel "Hw" this requests NewVersionAndroidHw, ApkUrlAndroidHw,
            // UpdateLogAndroidHw and IsDeltaAndroidHw; MinVersionAndroid and VersionNameAndroid
            // never get the suffix.
            contentData.put("Fields", "NewVersionAndroid" + channel
                    + ",ApkUrlAndroid" + channel
                    + ",UpdateLogAndroid" + channel
                    + ",IsDeltaAndroid" + channel
                    + ",MinVersionAndroid,VersionNameAndroid");
        } catch (Exception e) {
            // A failure while building the request is reported as "no new version".
            if (mNoNewAppListener != null)
                mNoNewAppListener.noNewApp(STATUS_CODE_NO_APP);
            e.printStackTrace();
            return;
        }
        Map<String, String> cysParams = new HashMap<>();
        cysParams.put("service", "GetSysConfig");
        cysParams.put("req_data", contentData.toString());
        // POSTs the encrypted GetSysConfig request to BASE_URL/Api.ashx, hides the dialog while
        // downloading and saves APKs under mSavePath.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(context)
                .setHttpManager(new OkGoUpdateHttpUtil())
                //必须设置，更新地址
                .setUpdateUrl(UrlHelper.BASE_URL + "/Api.ashx")
                .setPost(true)
                .setParams(CommonUtils.getEncryption(cysParams))
                .hideDialogOnDownloading()
                .setThemeColor(0xffffac5d)
                .setTargetPath(mSavePath)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                        // Closing the update dialog is reported as STATUS_CODE_CLOSE.
                        if (mNoNewAppListener != null)
                            mNoNewAppListener.noNewApp(STATUS_CODE_CLOSE);
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        try {
                            // Removes the channel suffix from keys, so NewVersionAndroidHw":
                            // becomes NewVersionAndroid": and one bean class reads every channel.
                            UpdateVersionBean bean = JSONUtil.fromJson(json.replace(Channel + "\":", "\":").toString(), UpdateVersionBean.class);
                            if (bean.getStatusCode() == 0) {
                                // An update is offered only when the server's version code is
                                // strictly higher than the installed one.
                                if (bean.getData().getNewVersionAndroid() > VersionUtils.getVersionCode()) {
                                    updateAppBean.setUpdate("Yes");
                                } else {
                                    updateAppBean.setUpdate("No");
                                }

                                //强制更新
                                Boolean isConstraint = false;
                                // Example: with a minimum of 20, installed 20 is forced to update
                                // and installed 21 is not.
                                if (VersionUtils.getVersionCode() <= bean.getData().getMinVersionAndroid()) {
                                    isConstraint = true;
                                } else {
                                    isConstraint = false;
                                }
                                updateAppBean
                                        //（必须）新版本号，
                                        .setNewVersion(String.valueOf(bean.getData().getVersionNameAndroid()))
                                        //（必须）下载地址
                                        .setApkFileUrl(bean.getData().getApkUrlAndroid())
                                        .setUpdateLog(bean.getData().getUpdateLogAndroid())
                                        //是否强制安装？
                                        .setConstraint(isConstraint);
                            }
                        } catch (Exception e) {
                            // Any parse failure, including a null bean or null data, counts as no
                            // update.
                            updateAppBean.setUpdate("No");
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void noNewApp(String error) {
                        // The library's error text is discarded, and every such case becomes
                        // STATUS_CODE_NO_APP.
                        if (mNoNewAppListener != null)
                            mNoNewAppListener.noNewApp(STATUS_CODE_NO_APP);
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Callback receiving one of the STATUS_CODE_* values when no update proceeds.
     */
    public interface noNewAppListener {
        void noNewApp(int status);
    }
}
