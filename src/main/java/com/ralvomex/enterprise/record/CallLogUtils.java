/*
 * Looks up the newest outgoing call to one number in the device call log and returns it as a
 * PhoneCallLog. It returns the call only when the call's start time lies within 5 seconds of the
 * timestamp the caller passes in. When the call log holds no cached name, it looks up a display
 * name in the contacts provider. It also builds readable strings for the type, date and duration.
 * Those strings go only to generate, which logs them. The returned object keeps the raw type, the
 * epoch milliseconds and the duration in seconds.
 */
package com.ralvomex.enterprise.record;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.ralvomex.enterprise.record.model.PhoneCallLog;
import com.ralvomex.enterprise.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CallLogUtils {
    private static final String TAG = "CallLogUtils";
    /**
     * Returns null in three cases: READ_CALL_LOG is not granted, no row matches, or the newest row
     * is too far from timeStamp. phoneNumber must equal the stored NUMBER text exactly, because
     * the selection uses "=". timeStamp is compared as epoch milliseconds.
     */
    public static PhoneCallLog getCallHistoryList(Context context, String phoneNumber,long timeStamp) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG,"没有通话记录权限权限");
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // The two placeholders are bound, in order, to phoneNumber and to OUTGOING_TYPE as a
        // string, so only outgoing calls to that number are selected.
        String most_recent_call_by_phone_number = "number=? and type=?";
        // The projection order fixes the column indexes read below: 0 name, 1 number, 2 type, 3
        // date, 4 duration. Sorting by DATE DESC makes moveToFirst land on the most recent call.
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION}, most_recent_call_by_phone_number, new String[]{phoneNumber, CallLog.Calls.OUTGOING_TYPE+""}, CallLog.Calls.DATE + " DESC");
        String ariseTypeStr = "";
        if (cursor!=null&&cursor.getCount()>0) {
            Date now = new Date(System.currentTimeMillis());
            // Today's date as yyyy-MM-dd. It is compared with the call's date further down to
            // choose the display format.
            String nowStr = new SimpleDateFormat("yyyy-MM-dd").format(now);
            if(cursor.moveToFirst()){
                String callName = cursor.getString(0);
                String callNumber = cursor.getString(1);
                // If the call log has no cached name, the contacts table is searched for the same
                // number string. When no contact matches, callName keeps its empty value.
                if(TextUtils.isEmpty(callName) ||  callName.equals("")){
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                    String selection = ContactsContract.CommonDataKinds.Phone.NUMBER+"=?" ;
                    String[] selectionArgs = {String.valueOf(callNumber)};
                    Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI ,projection,selection,selectionArgs,null);
                    int colunm = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    if(phoneCursor.getCount()>0){
                        phoneCursor.moveToFirst();
                        callName = phoneCursor.getString(colunm);
                    }
                    phoneCursor.close();
                }
                // 1表示呼入/来电 , 2呼出/拨出, 3未接；
                int callType = Integer.parseInt(cursor.getString(2));
                // The query already filters on the outgoing type, so a matched row normally takes
                // the "call out" branch. Any other value only gets logged and leaves ariseTypeStr
                // empty.
                switch (callType) {
                    case CallLog.Calls.INCOMING_TYPE:
                        ariseTypeStr = "call in";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        ariseTypeStr = "call miss";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        ariseTypeStr = "call out";
                        break;
                    default:
                        Log.i("ssss", callType+"");
                        break;
                }
                SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");

                Date date = new Date(Long.parseLong(cursor.getString(3)));
                // The signed gap between the logged call start and timeStamp. It is negative when
                // the call was logged earlier than timeStamp.
                long stamp = date.getTime() - timeStamp;

                // Calls more than 5000 ms away on either side are treated as a different call. For
                // example, a call at 1,000,007,000 against a timeStamp of 1,000,000,000 gives
                // 7000, so the method returns null. The cursor is closed before that early return.
                if(Math.abs(stamp) > 5000){
                    Log.e(TAG,"超出期望的拨打时间范围忽略:" + CommonUtils.formatDateTime(date) + " / " +CommonUtils.formatDateTime(new Date(timeStamp)) + " 相差：" + stamp);
                    cursor.close();
                    return null;
                }
                String callDateStr = sfd.format(date);
                // Today shows HH:mm. The same month shows 昨天 when the day of month is one less,
                // for example day 14 seen on day 15, and MM-dd otherwise. The same year shows
                // MM-dd. Any older call keeps the full yyyy-MM-dd.
                if(callDateStr.equals(nowStr)){//判断是否为今日
                    callDateStr = new SimpleDateFormat("HH:mm").format(date);
                }else if(nowStr.contains(callDateStr.substring(0,7))){//判断是否为这个月
                    SimpleDateFormat day=new SimpleDateFormat("dd");
                    int callday = Integer.valueOf(day.format(date));
                    int today = Integer.valueOf(day.format(now));
                    if(today - callday == 1){
                        callDateStr = "昨天";
                    }else{
                        callDateStr = new SimpleDateFormat("MM-dd").format(date);
                    }
                }else if(nowStr.contains(callDateStr.substring(0,4))){//判断是否为今年
                    callDateStr = new SimpleDateFormat("MM-dd").format(date);
                }
                String callDurationStr = "";
                //此处讲秒数转为分钟
                int t = Integer.parseInt(cursor.getString(4));
                int min = t / 60;
                int sec = t % 60;
                if (t > 0){
                    callDurationStr = min > 0 ? min+"分"+sec+"秒" : sec+"秒";
                }

                // The formatted strings are used only for this logging call. They are not part of
                // the returned object.
                generate(callName,callNumber,ariseTypeStr,callDateStr,callDurationStr);

                cursor.close();
                // Carries the raw type code, the start time in epoch milliseconds and the duration
                // in whole seconds.
                return new PhoneCallLog(callName,callNumber, callType, date.getTime(), t);
            }
        }
        // Closes the cursor on the paths that found no row.
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Writes each formatted field to the log under the tag "Msg". It has no other effect.
     */
    private static void generate(String callName,String callNumber,String callTypeStr,String callDateStr,String callDurationStr){
        Log.i("Msg", "callName" + callName);
        Log.i("Msg", "callNumber" + callNumber);
        Log.i("Msg", "callTypeStr" + callTypeStr);
        Log.i("Msg", "callDateStr" + callDateStr);
        Log.i("Msg", "callDurationStr" + callDurationStr);
    }

}
