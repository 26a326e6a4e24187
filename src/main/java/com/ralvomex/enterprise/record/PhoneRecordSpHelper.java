/*
 * Stores at most one pending call, holding the phone number, order number and request time, as
 * JSON under a single preference key. setPendingCall overwrites any earlier entry, getPendingCall
 * turns the entry back into a PendingCall, and clearPendingCall writes null to the key.
 */
package com.ralvomex.enterprise.record;

import android.text.TextUtils;

import com.android.baseproject.utils.JSONUtil;
import com.android.baseproject.utils.PreferencesUtils;
import com.ralvomex.enterprise.ProApplication;

public class PhoneRecordSpHelper {

    public static void setPendingCall(String phone, String orderNo) {
        PendingCall pendingCall = new PendingCall();
        // The request time is the current epoch milliseconds at the moment of saving.
        pendingCall.setRequestTime(System.currentTimeMillis());
        pendingCall.setOrderNo(orderNo);
        pendingCall.setPhoneNumber(phone);
        PreferencesUtils.putString(ProApplication.getApplication(), "key_pending_call", JSONUtil.toJSON(pendingCall));
    }

    /**
     * Returns null when nothing was saved or after a clear, since both leave the stored string
     * empty.
     */
    public static PendingCall getPendingCall() {
        String pendingCall = PreferencesUtils.getString(ProApplication.getApplication(), "key_pending_call");
        if (!TextUtils.isEmpty(pendingCall)) {
            return JSONUtil.fromJson(pendingCall, PendingCall.class);
        }
        return null;
    }

    public static void clearPendingCall() {
        // Writing null leaves getPendingCall's isEmpty check true, so the next read returns null.
        PreferencesUtils.putString(ProApplication.getApplication(), "key_pending_call", null);
    }
}
