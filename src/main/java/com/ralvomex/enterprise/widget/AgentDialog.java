/*
 * Shows a dialog with a QR code image for the user id passed in, and lets the user save or share
 * it. newInstance stores the id in the arguments, and onViewCreated reads it back, builds the
 * image URL, loads it with Glide and wires the buttons. Saving goes through downImg, which
 * downloads the image on an OkHttp worker thread and writes a JPEG under external storage. It then
 * asks the media scanner to index the file and posts a message to mHandler for the success toast.
 * Sharing only hands the URL to the listener.
 */
package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.baseproject.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.bean.UserBean;
import com.ralvomex.enterprise.http.UrlHelper;
import com.ralvomex.enterprise.utils.ObjectKey;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.utils.ViewHelper;
import com.ralvomex.enterprise.utils.shape.ShapeBuilder;
import com.mylhyl.circledialog.BaseCircleDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AgentDialog extends BaseCircleDialog {
    AgentDialogListener listener;
    /**
     * Argument key written by newInstance and read in onViewCreated.
     */
    public static final String KEY_USER_ID = "KEY_USER_ID";

    public static AgentDialog newInstance(String userID ) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userID);
        AgentDialog dialog = new AgentDialog();
        dialog.setArguments(args);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_agent, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String userID;
        // Without arguments the id falls back to an empty string, so the URL ends in userID= with
        // no value.
        if (getArguments() != null) {
            userID = getArguments().getString(KEY_USER_ID);
        } else {
            userID = "";
        }
        UserLocalData.getUser(ProApplication.getApplication());
        UserBean.ServiceOrgBean orgBean = UserLocalData.getOrg(ProApplication.getApplication());
        // The org id comes from the locally stored org bean. codeUrl is final so the click
        // handlers below can capture it.
        final String codeUrl = UrlHelper.BASE_URL + "/GetWXACode.ashx?WXType=QRCode&orgID=" + orgBean.getFXOrgID() + "&type=2&userID=" + userID;
        Log.d("haha", "代理人列表二维码: " + codeUrl);
        ImageView ivAgent = view.findViewById(R.id.iv_agent);
        RequestOptions options = new RequestOptions();
        // Glide folds the signature into its cache key, and this one comes from the thread's CPU
        // time in milliseconds, so repeated loads normally get a fresh key.
        options.signature(new ObjectKey(SystemClock.currentThreadTimeMillis()));
        Glide.with(getContext()).load(codeUrl).apply(options).into(ivAgent);
        ShapeBuilder.create(getContext()).solid(R.color.white).radius(3).stroke(1, R.color.bg_color_3480ff).build(view.findViewById(R.id.tv_save));
        ShapeBuilder.create(getContext()).gradient(GradientDrawable.Orientation.LEFT_RIGHT, R.color.bg_color_2bc4ff, R.color.bg_color_3480ff).radius(3).build(view.findViewById(R.id.tv_share));
        // Save passes an explicit 5000 to throttleClick, while share and close use the overload
        // without it.
        ViewHelper.throttleClick(view.findViewById(R.id.tv_save), 5000, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // The name comes from the current local time, so a tap at 14:05:09 gives a name
                // ending in _140509.jpg.
                String photoname = "IMG_" + sdf.format(new Date()) + ".jpg";
                if (!TextUtils.isEmpty(codeUrl)) {
                    downImg(codeUrl, photoname);
                }
            }
        });
        ViewHelper.throttleClick(view.findViewById(R.id.tv_share), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog is dismissed before the listener runs. The listener is a plain field,
                // not kept in the arguments, so a dialog recreated by the system shares nothing
                // until it is set again.
                dismiss();
                if (listener != null) {
                    listener.share(codeUrl);
                }
            }
        });
        ViewHelper.throttleClick(view.findViewById(R.id.fl_close), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }
    public void setAgentDialogListener(AgentDialogListener listener){
        this.listener = listener;
    }
    public interface AgentDialogListener{
        void share(String codeUrl);

    }
    private void downImg(String url, final String imageName) {
        // A url that already contains the external storage path is treated as a local file: it is
        // only rescanned and the toast posted, with no download.
        if (url.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            File file = new File(url);
            Uri uri = Uri.fromFile(file);
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Message msg = Message.obtain();
            msg.obj = url;
            mHandler.sendMessage(msg);
            return;
        }
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, so decoding and file writing
        // happen off the main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body must decode as an image. If BitmapFactory returns null, nothing is
                // saved.
                Bitmap bitmap;
                try {
                    // The response is closed in finally even if decoding throws.
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    response.close();
                }
                if (bitmap == null) {
                    return;
                }
                // 保存到SD卡
                String directoryName = Environment.getExternalStorageDirectory() + "/ohos";
                File tmpDirFile = new File(directoryName);
                if (!tmpDirFile.exists()) {
                    tmpDirFile.mkdirs();
                }
                File file = new File(directoryName, imageName);
                // FileOutputStream replaces an existing file of the same name, so two saves within
                // one second write the same file.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                Uri uri = Uri.fromFile(file);
                // The application context is used because getContext returns null once the
                // fragment is detached, which can happen before this callback arrives.
                ProApplication.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                // mHandler never reads the message content; any message just triggers the toast.
                Message msg = Message.obtain();
                msg.obj = file.getAbsolutePath();
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the dialog, which is
     * how the toast from the worker callback reaches that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.setToast("保存成功");
        }
    };

}
