package com.ralvomex.enterprise.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.http.UrlHelper;
import com.ralvomex.enterprise.ui.activity.WebViewActivity;
import com.ralvomex.enterprise.widget.MyToolBar;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * App-wide helpers: request signing, the common toolbar, date text, dialing and threading.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * Dates as the server takes and gives them, e.g. "2020-03-05".
     */
    private static final String PATTERN_DATE = "yyyy-MM-dd";
    /**
     * Dates for display, e.g. "2020年03月05日".
     */
    private static final String PATTERN_DATE_V2 = "yyyy年MM月dd日";
    /**
     * Date and time as the server gives them, e.g. "2020-03-05 14:30:00".
     */
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns a new map holding every param plus partner, timestamp (seconds since the epoch),
     * token (the stored one, "" when there is none) and sign. The sign is the lower-case hex MD5
     * (UTF-8) of "k1=v1&k2=v2...&key=KEY", with every key but "sign" in ascending order.
     */
    public static Map<String, String> getEncryption(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            result.putAll(params);
        }
        result.put("partner", UrlHelper.API.Partner);
        result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String token = UserLocalData.getToken(ProApplication.getApplication());
        result.put("token", token == null ? "" : token);
        result.remove("sign");

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(result).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        sb.append("&key=").append(UrlHelper.API.KEY);
        result.put("sign", md5(sb.toString()));
        return result;
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The shared header: a MyToolBar (id toolbar) showing the title, with a back button that
     * finishes the activity. Callers may find the toolbar by R.id.toolbar to add a right button.
     */
    public static View getCommonToolBar(final Activity activity, String title) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_toolbar, null, false);
        MyToolBar toolBar = (MyToolBar) view.findViewById(R.id.toolbar);
        toolBar.setTitle(title);
        toolBar.setLeftButtonIcon(R.mipmap.ic_toolbar_back);
        toolBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return view;
    }

    /**
     * Opens the url in WebViewActivity.
     */
    public static void toWebViewActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL_KEY, url);
        intent.putExtra(WebViewActivity.TYPE_KEY, 0);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * "yyyy-MM-dd", the form sent to the server.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(date);
    }

    /**
     * "yyyy年MM月dd日", for display.
     */
    public static String formatDateV2(Date date) {
        return new SimpleDateFormat(PATTERN_DATE_V2, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.CHINA).format(date);
    }

    /**
     * Reads a "yyyy-MM-dd" date at the start of the text; any time after it is ignored. Returns
     * null when the text is empty or does not start with such a date.
     */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss". Text holding only a date is read as that day's midnight.
     * Returns null when neither form matches.
     */
    public static Date parseDateTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return parseDate(text);
        }
    }

    /**
     * Joins the items' string forms with the separator, e.g. {"a","b"} and ',' give "a,b".
     */
    public static String join(Object[] items, char separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(items[i]);
            }
        }
        return sb.toString();
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Dials the number straight away (ACTION_CALL); the caller must hold CALL_PHONE.
     */
    public static void callPhone(Activity activity, String tel) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        activity.startActivity(intent);
    }

    /**
     * Disables the button and shows "<n>秒", counting down once a second on the main thread. At the
     * end the button gets its old text back and is enabled again.
     */
    public static void setCodeCountdown(final Button button, final int seconds) {
        final CharSequence text = button.getText();
        button.setEnabled(false);
        button.setText(seconds + "秒");
        Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        long left = seconds - tick;
                        if (left > 0) {
                            button.setText(left + "秒");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        button.setText(text);
                        button.setEnabled(true);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        button.setText(text);
                        button.setEnabled(true);
                    }
                });
    }

    /**
     * Runs the action on the IO scheduler.
     */
    public static void inIOThread(Action action) {
        run(action, Schedulers.io());
    }

    /**
     * Runs the action on the main thread.
     */
    public static void inMainThread(Action action) {
        run(action, AndroidSchedulers.mainThread());
    }

    private static void run(Action action, Scheduler scheduler) {
        Completable.fromAction(action)
                .subscribeOn(scheduler)
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "action failed", throwable);
                    }
                });
    }

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
