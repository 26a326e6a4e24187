/*
 * Exercises the fake backend's error answers through the app's own code paths: a wrong login code,
 * a service name the backend does not know, and a request made after the stored token is cleared.
 * Each case checks both what the app surfaces, a toast or a callback message, and what
 * UserLocalData keeps afterward.
 */
package com.ralvomex.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ralvomex.enterprise.bean.MessageCenterBean;
import com.ralvomex.enterprise.model.MainModel;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.enterprise.utils.UserLocalData;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The backend replacement's error answers and what the app shows for them. */
public class ServerErrorsTest extends AppTestBase {

    @Test
    public void wrongCodeIsRefusedOnTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.edit_login_phone)).setText(EMPLOYEE);
        TextView codeButton = login.findViewById(R.id.btn_validation_code);
        codeButton.performClick();
        // The countdown label ending in 秒 shows the code request succeeded, so the server now
        // holds a code for this phone.
        waitFor(() -> codeButton.getText().toString().endsWith("秒"));
        // The other of two fixed codes is picked, so the entered code never equals the one issued.
        String wrong = SERVER.lastSmsCode(EMPLOYEE).equals("000000") ? "111111" : "000000";
        ((TextView) login.findViewById(R.id.edit_verification_code)).setText(wrong);
        login.findViewById(R.id.btn_login).performClick();

        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(UserLocalData.getUser(login));
        // No activity was started: a rejected code keeps the user on the login screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownServiceFailsAndMissingTokenLogsOut() {
        MainActivity main = loginAsEmployee();
        Application app = RuntimeEnvironment.getApplication();

        // A service the replacement doesn't know, sent through the app's own request chain.
        Map<String, String> params = new HashMap<>();
        params.put("service", "NoSuchService");
        params.put("req_data", "{}");
        String[] failure = new String[1];
        // The app's MainModel request chain carries the made-up service name; only the failure
        // callback is of interest.
        new MainModel().MessageCenterList(params, main, new MainModel.MessageCenterListCallback() {
            @Override
            public void successInfo(MessageCenterBean bean) {
            }

            @Override
            public void failInfo(String msg) {
                failure[0] = msg;
            }
        });
        waitFor(() -> failure[0] != null);
        // The backend names the unknown service in its error, and the model passes that message to
        // failInfo.
        assertEquals("未知的服务：NoSuchService", failure[0]);
        // A service error leaves the stored login in place.
        assertNotNull(UserLocalData.getUser(app));

        // The stored token is lost: the main menu's next call goes without one.
        UserLocalData.clearToken(app);
        // Starting the main screen makes its first request without a token; that answer sends the
        // app to login and drops the stored user.
        start(MainActivity.class, new Intent());
        next(LoginActivity.class);
        assertNull(UserLocalData.getUser(app));
    }
}
