package com.ralvomex.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.android.baseproject.http.Http;
import com.ralvomex.enterprise.ui.activity.LoginActivity;
import com.ralvomex.enterprise.ui.activity.MainActivity;
import com.ralvomex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: one backend replacement per host class loader, the app pointed at it by its setting
 * (TestProApplication), and the small steps every job test takes (wait for the server's answer,
 * follow the next started screen, read what a screen shows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestProApplication.class)
public abstract class AppTestBase {

    protected static final StubServer SERVER = startServer();

    /** Seed accounts of the backend replacement (stubs/server/seed.json). */
    protected static final String EMPLOYEE = "13800000001";
    protected static final String TWO_SHOPS = "13800000002";
    protected static final String AGENT = "13800000003";
    protected static final String NO_SHOP = "13800000004";

    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

    @Before
    public void reseedServer() {
        SERVER.reset();
    }

    /** Ends the screens a test started, so that none of them hears a later test's events. */
    @After
    public void destroyScreens() {
        quiet(0);
        for (ActivityController<?> controller : CONTROLLERS) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        CONTROLLERS.clear();
    }

    private static StubServer startServer() {
        StubServer server = new StubServer(0);
        server.start();
        return server;
    }

    /** Runs the main looper until the condition holds, letting the app's network threads work. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending work settle for a moment (server round trips that change nothing visible). */
    protected static void settle() {
        quiet(600);
    }

    /**
     * Runs the main looper for at least that long and until none of the app's requests has been
     * running for a while, so that what a screen loads has arrived before a test acts on it.
     */
    private static void quiet(long atLeastMs) {
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (System.currentTimeMillis() - start < 15000) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            long now = System.currentTimeMillis();
            if (Http.client.dispatcher().runningCallsCount() > 0) {
                quietSince = now;
            } else if (now - start >= atLeastMs && now - quietSince >= 150) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        CONTROLLERS.add(controller);
        return controller.setup().get();
    }

    /**
     * Waits for the app to start a screen, checks its class, brings it up as the system would and
     * lets its first loads arrive.
     */
    protected static <T extends Activity> T next(Class<T> cls) {
        T activity = nextLoading(cls);
        quiet(0);
        return activity;
    }

    /** As next, but returns as soon as the screen is up, while its first loads may be on the way. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T nextLoading(Class<T> cls) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        if (!cls.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getName() + " but got " + started[0].getComponent());
        }
        return start(cls, started[0]);
    }

    /**
     * Logs in on the login screen as a user does: picks the user type at that position of the
     * type picker (0 employee, 1 agent), types the phone, asks for the code, types the code the
     * server made and taps login. Returns the login screen once the code has been sent off.
     */
    protected static LoginActivity typeLogin(String phone, int typePosition) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        if (typePosition != 0) {
            login.findViewById(R.id.tv_login_select_user).performClick();
            View dialog = dialogView(login, "LoginSelectUserDialog");
            ViewGroup rows = dialog.findViewById(R.id.rgp_shop);
            rows.getChildAt(typePosition).findViewById(R.id.iv_order_type).performClick();
            dialog.findViewById(R.id.tv_confirm).performClick();
        }
        ((TextView) login.findViewById(R.id.edit_login_phone)).setText(phone);
        final TextView codeButton = login.findViewById(R.id.btn_validation_code);
        codeButton.performClick();
        waitFor(() -> codeButton.getText().toString().endsWith("秒"));
        ((TextView) login.findViewById(R.id.edit_verification_code)).setText(SERVER.lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in as the seed employee with one shop and every menu; returns the main menu. */
    protected static MainActivity loginAsEmployee() {
        typeLogin(EMPLOYEE, 0);
        return next(MainActivity.class);
    }

    /** The view of a dialog fragment the screen has shown under that tag. */
    protected static View dialogView(FragmentActivity activity, String tag) {
        waitFor(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into the screen's search box and presses the keyboard's search key. */
    protected static void search(Activity screen, String text) {
        TextView box = screen.findViewById(R.id.elt_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The texts of every visible TextView on the screen, in layout order. */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
