package com.ralvomex.enterprise.utils;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Runtime permission requests through AndPermission.
 */
public class PermissionHelper {

    /**
     * Asks for the permissions. granted runs when all are held, denied when any is refused, each
     * with the permissions concerned. rationale runs when the system wants a reason shown before
     * asking again; it must call the executor's execute() or cancel() to go on.
     */
    public static void CheckPermission(Activity activity, String[] permissions, Action<List<String>> granted,
                                       Action<List<String>> denied, final Rationale<? super List<String>> rationale) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        rationale.showRationale(context, data, executor);
                    }
                })
                .onGranted(granted)
                .onDenied(denied)
                .start();
    }
}
