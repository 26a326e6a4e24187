package com.ralvomex.enterprise;

import android.app.Application;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baseproject.BaseProject;
import com.android.baseproject.base.BaseHttpResult;
import com.android.baseproject.http.Http;
import com.android.baseproject.utils.LogUtils;
import com.android.baseproject.utils.PreferencesUtils;
import com.ralvomex.enterprise.bean.UploadPhotoBean;
import com.ralvomex.enterprise.db.PhoneCallRecordDao;
import com.ralvomex.enterprise.db.RalvoMexDB;
import com.ralvomex.enterprise.http.BaseModel;
import com.ralvomex.enterprise.http.UrlHelper;
import com.ralvomex.enterprise.http.interceptor.AuthenticationInterceptor;
import com.ralvomex.enterprise.record.CallLogUtils;
import com.ralvomex.enterprise.record.CallRecordPathKt;
import com.ralvomex.enterprise.record.PendingCall;
import com.ralvomex.enterprise.record.PhoneRecordSpHelper;
import com.ralvomex.enterprise.record.model.CallPathInfo;
import com.ralvomex.enterprise.record.model.PhoneCallLog;
import com.ralvomex.enterprise.record.model.PhoneCallRecord;
import com.ralvomex.enterprise.utils.CommonUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The app's Application: sets up the base library and the router before the first screen, and
 * points the server address at the one given by the "ralvomex.base_url" setting, when there is one.
 */
public class ProApplication extends Application {

    private static ProApplication application;

    public static ProApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Read before any model class loads, since BaseModel builds its service from BASE_URL once.
        String baseUrl = System.getProperty("ralvomex.base_url");
        if (!TextUtils.isEmpty(baseUrl)) {
            UrlHelper.BASE_URL = baseUrl;
        }
        BaseProject.init(this);
        Http.addInterceptor(new AuthenticationInterceptor());
        ARouter.init(this);
        updateRecordEnable();
    }

    /** Status of a stored call record: found and waiting for its upload; uploaded and linked. */
    public static final int RECORD_FOUND = 0;
    public static final int RECORD_DONE = 1;

    private PhoneStateListener callStateListener;

    /**
     * Follows the "app_record" setting: call recording is joined up only while it is on. When a
     * call ends, the call placed from an order (PhoneRecordSpHelper's pending call) is uploaded.
     */
    public void updateRecordEnable() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (callStateListener != null) {
            telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            callStateListener = null;
        }
        if (PreferencesUtils.getBoolean(this, "app_record", false)) {
            callStateListener = new PhoneStateListener() {
                private boolean inCall;

                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        inCall = true;
                    } else if (state == TelephonyManager.CALL_STATE_IDLE && inCall) {
                        inCall = false;
                        // The call log and the recorder finish writing just after the call ends.
                        Schedulers.io().scheduleDirect(ProApplication.this::uploadPendingCall, 2, TimeUnit.SECONDS);
                    }
                }
            };
            telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Matches the pending call in the call log, keeps a row for its newest recording, uploads the
     * file, links it to the order and marks the row done.
     */
    private void uploadPendingCall() {
        PendingCall pending = PhoneRecordSpHelper.getPendingCall();
        PhoneCallLog call = pending == null ? null : CallLogUtils.getCallHistoryList(this, pending.getPhoneNumber(), pending.getRequestTime());
        File recording = call == null ? null : newestRecording(call.getDate());
        if (recording == null) {
            return;
        }
        PhoneRecordSpHelper.clearPendingCall();
        PhoneCallRecord record = new PhoneCallRecord();
        record.setPhoneNumber(pending.getPhoneNumber());
        record.setOrderNo(pending.getOrderNo());
        record.setRequestTime(pending.getRequestTime());
        record.setDuration(call.getDuration());
        record.setRecordPath(recording.getAbsolutePath());
        record.setStatus(RECORD_FOUND);
        PhoneCallRecordDao dao = RalvoMexDB.getInstance(this).getRecordDao();
        record.setId(dao.insertRecord(record));
        try {
            Map<String, String> params = new HashMap<>();
            params.put("service", "RecordUrlSubmit");
            params.put("req_data", "{}");
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> kv : CommonUtils.getEncryption(params).entrySet()) {
                body.addFormDataPart(kv.getKey(), kv.getValue());
            }
            body.addFormDataPart("TelRecordUrlFile", recording.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), recording));
            BaseHttpResult<UploadPhotoBean> upload = BaseModel.getHttpService().uploadCallRecordFileV2(body.build()).execute().body();
            if (upload == null || upload.getStatusCode() != 0) {
                return;
            }
            record.setRecordUrl(upload.getData().getUrlAddress());
            JSONObject link = new JSONObject();
            link.put("FXPreOrderID", pending.getOrderNo());
            link.put("FileUrl", record.getRecordUrl());
            link.put("Length", call.getDuration());
            params.put("service", "UpdateOrderRecord");
            params.put("req_data", link.toString());
            BaseHttpResult<Object> linked = BaseModel.getHttpService().updateOrderRecord(CommonUtils.getEncryption(params)).execute().body();
            if (linked != null && linked.getStatusCode() == 0) {
                record.setStatus(RECORD_DONE);
                dao.updateRecord(record);
            }
        } catch (Exception e) {
            LogUtils.w("ProApplication", "call record upload failed", e);
        }
    }

    /** The newest file with a recording suffix in the recording folders, written since the call began. */
    private static File newestRecording(long since) {
        CallPathInfo info = CallRecordPathKt.getRecordFolders();
        File newest = null;
        for (String folder : info.getCallRecordFolderList()) {
            File[] files = new File(folder).listFiles();
            for (File file : files == null ? new File[0] : files) {
                boolean suffixOk = info.getMSupportSuffix().isEmpty();
                for (String suffix : info.getMSupportSuffix()) {
                    suffixOk |= file.getName().endsWith(suffix);
                }
                if (suffixOk && file.isFile() && file.lastModified() >= since
                        && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }
}
