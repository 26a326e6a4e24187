/*
 * Stand-in for the TakePhoto library's InvokeListener, written from the app's call sites: the
 * activity checks the permissions of a held-back TakePhoto call (PermissionManager.checkPermission)
 * and keeps the call while the answer is WAIT.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
