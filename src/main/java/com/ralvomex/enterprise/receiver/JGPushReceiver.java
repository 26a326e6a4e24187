/*
 * Receives JPush broadcasts and branches on the intent action. Registration and custom messages
 * are only logged. A received notification posts a HomeSysEvent and may speak a sound name from
 * its extras, and an opened notification routes the user by stored account type. The AudioManager
 * is fetched once per receiver instance and reused by receivingNotification. Both notification
 * paths read the JSON string under cn.jpush.android.EXTRA and stop when it cannot be parsed.
 */
package com.ralvomex.enterprise.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.baseproject.utils.LogUtils;
import com.ralvomex.enterprise.event.HomeSysEvent;
import com.ralvomex.enterprise.ui.activity.CustomerInfoProxyActivity;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.widget.VoiceUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 类描述：自定义极光推送广播接收类
 */
public class JGPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JGPushReceiver";
    // 同一条通知最多几次响奠个,弹个,震动个
    private static final int NOTIFICATION_SHOW_SHOW_AT_MOST = 3;
    /**
     * Filled on the first onReceive and kept for later broadcasts handled by the same instance.
     */
    private AudioManager audioMa;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (audioMa == null)
            audioMa = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtils.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // 接收到推送下来的通知,取EXTRA_EXTRA键的值作为一个json解析中的extra字段 extra字段为开发者自定义的json格式的附件信息
            LogUtils.d(TAG, "接受到推送下来的通知");
            // The event is posted before the extras are read, so subscribers hear of every
            // received notification even if its extras are empty or invalid.
            EventBus.getDefault().post(new HomeSysEvent());
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d(TAG, "用户点击打开了通知");
            // 打开自定义的Activity 消息点击跳转 取EXTRA_EXTRA键的值作为一个json解析中链接关键字
            openNotification(context, bundle);
        } else {
            LogUtils.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = (String) bundle.get("cn.jpush.android.ALERT");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // Empty or missing extras skip both the volume change and the voice step.
        if (!TextUtils.isEmpty(extras)) {
            try {
                if (audioMa != null) {
                    // Raises the music stream to its maximum volume before any voice is started.
                    audioMa.setStreamVolume(audioMa.STREAM_MUSIC,//音量类型
                            audioMa.getStreamMaxVolume(audioMa.STREAM_MUSIC),//设置音量
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);//设置模式
                }
                JSONObject obj = new JSONObject(extras);
                if (obj.length() > 0) {
                    // getString throws when sound is absent; the catch below swallows it, so the
                    // voice step is then skipped.
                    String sound = obj.getString("sound");
                    if (!TextUtils.isEmpty(sound)) {
                        // 自定义Voice名称
                        VoiceUtils.getInstance().initmTts(context, sound);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 推送消息通知
     */
    private void openNotification(Context context, Bundle data) {
        String extras = data.getString("cn.jpush.android.EXTRA");
        String Target;
        int type;
        try {
            JSONObject obj = new JSONObject(extras);
            // optString and optInt return an empty string and 0 when a key is missing, so only
            // unparseable or null extras end the method early.
            Target = obj.optString("Target");
            type = obj.optInt("type");
            Log.e(TAG, "处理类型:" + type);
        } catch (Exception e) {
            LogUtils.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

        // With no stored user the login screen opens and the payload is dropped.
        if (UserLocalData.getUser(context) == null) {
            Intent lIntent = new Intent(context, LoginActivity.class);
            lIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lIntent);
        } else {
            // Type 1 goes to MainActivity and type 2 to CustomerInfoProxyActivity, both given the
            // raw extras; any other type opens nothing.
            switch (UserLocalData.getUser(context).getType()) {
                case "1":
                    // 跳主页
                    MainActivity.goMain(context, true, extras);
                    break;
                case "2":
                    // 跳转手机工作台
                    CustomerInfoProxyActivity.goProxyMain(context, true, extras);
                    break;
            }
        }
    }
}
