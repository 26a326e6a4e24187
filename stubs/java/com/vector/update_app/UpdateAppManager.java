/*
 * Stand-in for the UpdateAppManager library's UpdateAppManager, written from the app's call sites
 * (ApkUpdateUtils): checkNewApp asks the server through the HttpManager (POST or GET with the
 * given params) and hands the answer to UpdateCallback.parseJson. When the bean says "update",
 * UpdateCallback.hasNewApp runs (it calls showDialogFragment): an AlertDialog with the version
 * and update log whose 升级 button downloads the APK through HttpManager.download into the target
 * folder and then opens it with ACTION_VIEW for installing. A forced update (constraint) has no
 * cancel and can't be dismissed otherwise.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library, which shows its own update dialog fragment and can download in the
 * background with a notification, this stub uses a plain AlertDialog and ProgressDialog tied to
 * the activity.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private final boolean hideDialogOnDownloading;
    private final int themeColor;
    private final String targetPath;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
        params = builder.params != null ? builder.params : new HashMap<String, String>();
        hideDialogOnDownloading = builder.hideDialogOnDownloading;
        themeColor = builder.themeColor;
        targetPath = builder.targetPath;
        dialogListener = builder.dialogListener;
    }

    /**
     * Asks the server whether there is a new version; see the class comment for the callbacks.
     */
    public void checkNewApp(final UpdateCallback callback) {
        if (callback == null) {
            return;
        }
        if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
            callback.noNewApp("activity, httpManager and updateUrl must be set");
            return;
        }
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = null;
                if (result != null) {
                    bean = callback.parseJson(result);
                }
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    /**
     * Shows the update dialog for the version found by checkNewApp.
     */
    public void showDialogFragment() {
        if (updateApp == null || activity == null || activity.isFinishing()) {
            return;
        }
        final UpdateAppBean bean = updateApp;
        String version = bean.getNewVersion() != null ? bean.getNewVersion() : "";
        // This is an AlertDialog, not the library's own fragment, so themeColor only tints the 升级
        // button here.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + version + "版本？")
                .setMessage(bean.getUpdateLog() != null ? bean.getUpdateLog() : "")
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(bean);
                    }
                });
        if (!bean.isConstraint()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogListener != null) {
                        dialogListener.onUpdateNotifyDialogCancel(bean);
                    }
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (dialogListener != null) {
                        dialogListener.onUpdateNotifyDialogCancel(bean);
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setTextColor(themeColor);
        }
    }

    private void download(final UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String folder = targetPath;
        if (TextUtils.isEmpty(folder)) {
            File cache = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            folder = cache.getAbsolutePath();
        }
        String fileName = Uri.parse(url).getLastPathSegment();
        if (fileName == null || !fileName.toLowerCase().endsWith(".apk")) {
            fileName = "update_" + (bean.getNewVersion() != null ? bean.getNewVersion() : "new") + ".apk";
        }
        final ProgressDialog progress;
        if (hideDialogOnDownloading) {
            progress = null;
            Toast.makeText(activity, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
        } else {
            progress = new ProgressDialog(activity);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMessage("正在下载新版本");
            progress.setMax(100);
            progress.setCancelable(false);
        }
        httpManager.download(url, folder, fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                if (progress != null) {
                    progress.show();
                }
            }

            @Override
            public void onProgress(float fraction, long total) {
                if (progress != null) {
                    progress.setProgress(Math.round(fraction * 100));
                }
            }

            @Override
            public void onError(String error) {
                dismiss(progress);
                Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
                if (bean.isConstraint()) {
                    showDialogFragment();
                }
            }

            @Override
            public void onResponse(File file) {
                dismiss(progress);
                if (file == null || !file.isFile()) {
                    onError("没有下载到安装包");
                    return;
                }
                install(file);
            }
        });
    }

    private void dismiss(ProgressDialog progress) {
        if (progress != null && progress.isShowing() && !activity.isFinishing()) {
            progress.dismiss();
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This stub passes a file Uri to the installer, while the library uses a FileProvider
        // content Uri on newer Android versions.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer answers, or the platform refuses file Uris in intents.
            Toast.makeText(activity, "请手动安装：" + apk.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params;
        private boolean hideDialogOnDownloading;
        private int themeColor = 0xffe94339;
        private String targetPath;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** true: the check is a POST; false: a GET. */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** No progress dialog while the APK downloads. */
        public Builder hideDialogOnDownloading() {
            this.hideDialogOnDownloading = true;
            return this;
        }

        /** Colour of the dialog's 升级 button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Folder the APK is downloaded into. */
        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
