/*
 * Runs one call from order 1002 end to end under Robolectric, then plays the uploaded recording.
 * The app side covers logging in, turning recording on in settings and placing the call. The phone
 * side is driven by the test: it sets the call state, writes a call-log row and a recording file,
 * then ends the call. The checks cover the upload SERVER stored, the app's RECORD_DONE database
 * row, the cleared pending call, and playback on the reopened order. Permissions, mounted storage,
 * the call-log provider and the phoneTypes folder setting are all in place before login.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvomex.enterprise.db.RalvoMexDB;
import com.ralvomex.enterprise.record.CallRecordPathKt;
import com.ralvomex.enterprise.record.PhoneRecordSpHelper;
import com.ralvomex.enterprise.record.model.PhoneCallRecord;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.OrderDetailActivity;
import com.ralvomex.enterprise.ui.activity.SettingActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Call recording: a call placed from an order, with "app_record" on, ends; its recording is
 * uploaded and listed on the order. The phone's call log, call state and recorder are the host's.
 */
public class CallRecordingJobsTest extends AppTestBase {

    /** The phone's call log (Robolectric has none). */
    public static class CallLogProvider extends ContentProvider {
        /**
         * In-memory database created in onCreate; it holds the single calls table for as long as
         * this provider instance exists.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory SQLite database with no cursor factory, so nothing
            // written here reaches disk.
            db = SQLiteDatabase.create(null);
            // Column names match the CallLog.Calls constants the test inserts, such as
            // CACHED_NAME, which is "name".
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, name TEXT, number TEXT, type INTEGER, date INTEGER, duration INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri is ignored: every query reads the calls table, with no grouping or having
            // clause.
            return db.query("calls", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the given uri, for example .../calls/1 for the first
            // insert.
            return ContentUris.withAppendedId(uri, db.insert("calls", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void callFromOrderIsRecordedUploadedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the permissions for the call log, audio, phone state, outgoing calls, dialing and
        // storage, so the app's permission checks pass without a prompt.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reports external storage as mounted so the recordings folder under
        // getExternalStorageDirectory can be created and read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the provider under CallLog.AUTHORITY so CallLog.Calls.CONTENT_URI resolves to
        // it.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        // The company's setting of where this phone keeps its call recordings (GetPhoneType).
        File folder = new File(Environment.getExternalStorageDirectory(), "Recordings/Call");
        SERVER.setField("phoneTypes", 1, "RecordUrl", folder.getAbsolutePath());

        MainActivity main = loginAsEmployee();
        waitFor(() -> CallRecordPathKt.getRecordFolders().getCallRecordFolderList().contains(folder.getAbsolutePath()));
        main.findViewById(R.id.stv_setting).performClick();
        next(SettingActivity.class).findViewById(R.id.switch_record).performClick();

        // Opens order 1002 through its ARouter route with the id passed as a string.
        ARouter.getInstance().build("/Main/OrderDetailActivity").withString("id", "1002").navigation(main);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor(() -> visibleTexts(detail.getWindow().getDecorView()).contains("李女士"));
        // Before any call is made, the order has no recording section to show.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_record_view).getVisibility());
        // First tap: the recording tip, whose button opens the dialer; the next tap places the call.
        detail.findViewById(R.id.btn_call).performClick();
        dialogView(detail, "tip").findViewById(R.id.gtv_confirm).performClick();
        // The tip's confirm button only opens the dialer (ACTION_DIAL); it does not place the
        // call.
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(app).getNextStartedActivity().getAction());
        // Keeps just over one second between the two taps on btn_call.
        Thread.sleep(1100);
        detail.findViewById(R.id.btn_call).performClick();
        waitFor(() -> PhoneRecordSpHelper.getPendingCall() != null);
        assertEquals(Intent.ACTION_CALL, Shadows.shadowOf(app).getNextStartedActivity().getAction());

        // The phone: the call goes off hook, is logged, recorded for 42 s, and ends.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Application.TELEPHONY_SERVICE);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Shared by the call log DATE and the file's last-modified time, which tie the row and the
        // file to the same call.
        long start = System.currentTimeMillis();
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.CACHED_NAME, "李女士");
        call.put(CallLog.Calls.NUMBER, "13900000002");
        call.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        call.put(CallLog.Calls.DATE, start);
        // Duration is in seconds; the same 42 shows up as Length 42 on the server and as 时长:42秒 on
        // the order.
        call.put(CallLog.Calls.DURATION, 42);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        // mkdirs must return true, so the folder must not exist before this point.
        assertTrue(folder.mkdirs());
        File recording = new File(folder, "13900000002.amr");
        Files.write(recording.toPath(), "recorded call".getBytes(StandardCharsets.UTF_8));
        // Sets last-modified to start + 42 000 ms, the moment a 42 s call begun at start would
        // end.
        recording.setLastModified(start + 42000);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // The app keeps the row in its database and marks it done once the order has it.
        List<PhoneCallRecord>[] done = new List[1];
        // A one-element array lets the lambda keep the last result; the DAO query runs on the io
        // scheduler and is blocked on, and polling continues until some RECORD_DONE row exists.
        waitFor(() -> !(done[0] = Single.fromCallable(() -> RalvoMexDB.getInstance(app).getRecordDao()
                .queryRecordByStatus(ProApplication.RECORD_DONE)).subscribeOn(Schedulers.io()).blockingGet()).isEmpty());
        List<Map<String, Object>> records = SERVER.table("callRecords");
        // Takes the newest upload, the last row of callRecords.
        Map<String, Object> stored = records.get(records.size() - 1);
        assertEquals(1002L, stored.get("FXPreOrderID"));
        assertEquals(42L, stored.get("Length"));
        String url = (String) stored.get("FileUrl");
        // The server file at the URL's path must hold exactly the bytes of the local recording.
        assertArrayEquals(Files.readAllBytes(recording.toPath()), SERVER.file(Uri.parse(url).getPath()));
        assertEquals(url, done[0].get(0).getRecordUrl());
        assertEquals("1002", done[0].get(0).getOrderNo());
        assertNull(PhoneRecordSpHelper.getPendingCall());

        // The order lists the recording and plays it.
        ARouter.getInstance().build("/Main/OrderDetailActivity").withString("id", "1002").navigation(main);
        OrderDetailActivity again = next(OrderDetailActivity.class);
        waitFor(() -> visibleTexts(again.getWindow().getDecorView()).contains("时长:42秒"));
        String[] played = new String[1];
        // Records each data source the player is given and reports a 42 000 ms duration with zero
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played[0] = source.toString();
            return new ShadowMediaPlayer.MediaInfo(42000, 0);
        });
        again.findViewById(R.id.tv_play).performClick();
        assertEquals(DataSource.toDataSource(url).toString(), played[0]);
        // mediaPlayer is read by reflection from the activity's private field.
        MediaPlayer player = ReflectionHelpers.getField(again, "mediaPlayer");
        waitFor(player::isPlaying);
        // A second tap pauses the recording, a third goes on with it.
        again.findViewById(R.id.tv_play).performClick();
        assertFalse(player.isPlaying());
        again.findViewById(R.id.tv_play).performClick();
        waitFor(player::isPlaying);
        // Resuming keeps the same MediaPlayer instance rather than building a new one.
        assertSame(player, ReflectionHelpers.getField(again, "mediaPlayer"));

        // A remark reloads the order, which ends that player; the next tap plays on a new one.
        ((TextView) again.findViewById(R.id.et_order_remark)).setText("已回访");
        again.findViewById(R.id.btn_confirm).performClick();
        // Clearing the remark field marks the end of the reload; settle then lets the remaining
        // queued work run before the next tap.
        waitFor(() -> ((TextView) again.findViewById(R.id.et_order_remark)).length() == 0);
        settle();
        again.findViewById(R.id.tv_play).performClick();
        MediaPlayer replay = ReflectionHelpers.getField(again, "mediaPlayer");
        waitFor(replay::isPlaying);
        // Reference comparison: the tap after the reload must play on a different MediaPlayer
        // object.
        assertFalse(player == replay);
    }
}
