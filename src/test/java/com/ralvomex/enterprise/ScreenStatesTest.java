/*
 * Checks the base screen's state overlay, the nsv_state_view container, in four cases: loading
 * then content, an empty list, a server error with retry, and network lost then regained. Each
 * case reads only the overlay's visible texts, so an empty text list means the overlay is hidden
 * and the screen's content shows. Loading is caught by holding the server's answers inside
 * SERVER.whileAnswersWait, and network changes come from calling the registered
 * ConnectivityManager callback on a separate thread, off the main looper.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvomex.enterprise.ui.activity.ImprovedInformationActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.MessageCenterActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageNewSendOrderActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/** The base screen's state view: loading, then content; empty on an empty list; error on a server error; no network while the network is lost. */
public class ScreenStatesTest extends AppTestBase {

    @Test
    public void startedScreenShowsLoadingThenItsContent() {
        loginAsEmployee().findViewById(R.id.stv_news).performClick();
        MessageCenterActivity[] center = new MessageCenterActivity[1];
        // While answers are held, the screen is started and must still show only the loading text.
        SERVER.whileAnswersWait(() -> {
            center[0] = nextLoading(MessageCenterActivity.class);
            assertEquals(Collections.singletonList("加载中…"), stateTexts(center[0]));
        });
        // Once the block returns, answers flow, the overlay clears and the screen's content
        // becomes visible.
        waitFor(() -> stateTexts(center[0]).isEmpty());
        assertTrue(visibleTexts(center[0].getWindow().getDecorView()).contains("新派订单"));
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        // Blanking order 1002's next-contact time leaves the follow-up reminder list opened below
        // with no rows.
        SERVER.setField("orders", 1002, "NextContactTime", "");
        MainActivity main = loginAsEmployee();
        main.findViewById(R.id.stv_news).performClick();
        MessageCenterActivity center = next(MessageCenterActivity.class);
        RecyclerView rows = center.findViewById(R.id.rv_message_center);
        // The message-center rows bind asynchronously, so rowWith is polled until the reminder row
        // exists.
        waitFor(() -> rowWith(rows, "今日跟进提醒") != null);
        rowWith(rows, "今日跟进提醒").performClick();
        MessageNewSendOrderActivity list = next(MessageNewSendOrderActivity.class);
        waitFor(() -> Collections.singletonList("暂无数据").equals(stateTexts(list)));
    }

    @Test
    public void serverErrorShowsTheErrorViewWhichRetries() {
        ImprovedInformationActivity profile = ProfileAndEntryJobsTest.openProfile();
        waitFor(() -> "张经理".equals(((TextView) profile.findViewById(R.id.edit_user_name)).getText().toString()));
        // A blank name passes the screen's own check; the server answers 请输入姓名.
        ((TextView) profile.findViewById(R.id.edit_user_name)).setText(" ");
        profile.findViewById(R.id.btn_save).performClick();
        waitFor(() -> Collections.singletonList("加载失败，点击重试").equals(stateTexts(profile)));

        ViewGroup state = profile.findViewById(R.id.nsv_state_view);
        // Every visible child of the overlay is tapped; in the error state that is the retry view.
        for (int i = 0; i < state.getChildCount(); i++) {
            if (state.getChildAt(i).isShown()) {
                state.getChildAt(i).performClick();
            }
        }
        // The retry shows loading at once, before the server answers.
        assertEquals(Collections.singletonList("加载中…"), stateTexts(profile));
        waitFor(() -> stateTexts(profile).isEmpty());
        // The retry reloads the profile, so the field shows the stored name again instead of the
        // blank.
        assertEquals("张经理", ((TextView) profile.findViewById(R.id.edit_user_name)).getText().toString());
    }

    @Test
    public void lostAndRegainedNetworkSwitchTheStateViewFromTheCallbackThread() throws Exception {
        MainActivity main = loginAsEmployee();
        // The base screen registers its network callback on the write-settings result.
        Shadows.shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, null);
        // The first registered callback is taken; the write-settings result above is what
        // registered it.
        ConnectivityManager.NetworkCallback callback = Shadows.shadowOf((ConnectivityManager)
                main.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks().iterator().next();
        // A null result means the callback ran off the main thread without throwing.
        assertNull(fromAnotherThread(() -> callback.onLost(null)));
        waitFor(() -> Collections.singletonList("网络不可用，点击重试").equals(stateTexts(main)));
        assertNull(fromAnotherThread(() -> callback.onAvailable(null)));
        waitFor(() -> stateTexts(main).isEmpty());
    }

    private static Throwable fromAnotherThread(Runnable call) throws InterruptedException {
        // The thread cannot throw into the caller, so its exception is kept in a one-slot array
        // and returned after join.
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        thread.start();
        // join makes sure the callback has finished before the result is read.
        thread.join();
        return thrown[0];
    }

    private static List<String> stateTexts(Activity screen) {
        return visibleTexts(screen.findViewById(R.id.nsv_state_view));
    }

    /**
     * Unlike RoutesTest.rows, this does not force layout and returns null rather than failing, so
     * waitFor can poll it.
     */
    private static View rowWith(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
