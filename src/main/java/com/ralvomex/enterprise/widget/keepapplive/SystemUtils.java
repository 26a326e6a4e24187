/*
 * Checks whether a process with the given name appears in the system's list of running app
 * processes.
 */
package com.ralvomex.enterprise.widget.keepapplive;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

public class SystemUtils {

	/**
	 * 判断进程是否在运行着
	 */
	public static boolean isAPPALive(Context context, String pkgName){
		boolean isAPPRunning = false;
		
		// 获取activity管理对象
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// 得到正在运行的进程
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
		for(RunningAppProcessInfo info : list){
			// Only an exact, case-sensitive match of the process name counts; the loop stops at
			// the first match, and an empty list gives false.
			if(pkgName.equals(info.processName)){
				isAPPRunning = true;
				break;
			}
		}
		return isAPPRunning;
	}
	
	

}
