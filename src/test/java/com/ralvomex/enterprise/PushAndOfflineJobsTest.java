/*
 * Robolectric tests for push notifications and for being forced offline. push sends the push
 * client's broadcast straight to JGPushReceiver; the tests check what it does: an EventBus event
 * and spoken text on arrival, and which screen opens when the notification is tapped for nobody,
 * an employee or an agent. The last test expires the server's tokens and checks that the next
 * request sends the user to login with local data and the push alias cleared.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.ralvomex.enterprise.event.HomeSysEvent;
import com.ralvomex.enterprise.receiver.JGPushReceiver;
import com.ralvomex.enterprise.ui.activity.CustomerInfoProxyActivity;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.ui.activity.MessageCenterActivity;
import com.ralvomex.enterprise.ui.activity.OrderDetailActivity;
import com.ralvomex.enterprise.ui.activity.message.MessageNewSendOrderActivity;
import com.ralvomex.enterprise.utils.UserLocalData;
import com.ralvomex.enterprise.widget.VoiceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Push notifications as the push client delivers them to JGPushReceiver, and the forced offline. */
public class PushAndOfflineJobsTest extends AppTestBase {

    /**
     * Counts HomeSysEvent posts while this test instance is registered on EventBus.
     */
    private int homeEvents;

    @Subscribe
    public void onHomeSysEvent(HomeSysEvent event) {
        homeEvents++;
    }

    /** The broadcast the push client sends to the manifest's receiver. */
    private static void push(String action, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The action gets the push client's prefix, the intent is addressed to JGPushReceiver
        // itself, and the JSON goes in the extras field; settle then lets the receiver's work
        // finish.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setClass(app, JGPushReceiver.class)
                .putExtra("cn.jpush.android.EXTRA", extras));
        settle();
    }

    @Test
    public void pushSpeaksAndOpensTheScreenForTheUser() {
        // Registration lasts only for the first push, and the finally unregisters even if it
        // fails.
        EventBus.getDefault().register(this);
        try {
            push("NOTIFICATION_RECEIVED", "{\"sound\":\"您有一条新派订单\"}");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, homeEvents);
        // The notification's "sound" text is what the voice helper last spoke.
        assertEquals("您有一条新派订单", VoiceUtils.getInstance().getLastText());

        // Nobody logged in: the login screen.
        push("NOTIFICATION_OPENED", "{\"type\":11,\"id\":\"1001\"}");
        next(LoginActivity.class);

        // An employee: the main menu, which opens the order.
        loginAsEmployee();
        push("NOTIFICATION_OPENED", "{\"type\":11,\"id\":\"1001\"}");
        // For an employee the main menu starts first, then the order detail for id 1001.
        next(MainActivity.class);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor(() -> visibleTexts(detail.getWindow().getDecorView()).contains("王先生"));
    }

    @Test
    public void agentPushWithoutIdOpensTheNewOrderList() {
        typeLogin(AGENT, 1);
        next(CustomerInfoProxyActivity.class);
        push("NOTIFICATION_OPENED", "{\"type\":11}");
        // Without an id the agent gets their home screen again, then the new-order list.
        next(CustomerInfoProxyActivity.class);
        MessageNewSendOrderActivity list = next(MessageNewSendOrderActivity.class);
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("新派订单"));
    }

    @Test
    public void staleTokenLogsOutAndOpensLogin() {
        MainActivity main = loginAsEmployee();
        Application app = RuntimeEnvironment.getApplication();
        // Login sets the push alias to the user id "1", which logout must clear.
        assertEquals("1", JPushInterface.getAlias(app));
        SERVER.expireTokens();

        // Any request with the expired token leads from the message centre to login, clearing
        // token, user, org and alias.
        main.findViewById(R.id.stv_news).performClick();
        next(MessageCenterActivity.class);
        next(LoginActivity.class);
        assertTrue(UserLocalData.getToken(app) == null || UserLocalData.getToken(app).isEmpty());
        assertNull(UserLocalData.getUser(app));
        assertNull(UserLocalData.getOrg(app));
        assertNull(JPushInterface.getAlias(app));
    }
}
