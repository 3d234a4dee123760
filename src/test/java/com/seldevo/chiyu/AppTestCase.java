/*
 * Base for the app's Robolectric tests. Before each test it clears EventBus's default instance,
 * starts a shop server on a free port and points HttpRequest.rootUrl at it. After each test it
 * tears down every screen it opened and stops the server. Subclasses open screens through open,
 * which records each controller for that teardown. They drive the screens with the static helpers,
 * while waitFor polls a condition and idles the main looper so that work posted by server replies
 * gets run. login and requestCode combine these helpers into the login and SMS code steps.
 */
package com.seldevo.chiyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.seldevo.chiyu.activity.UserLoginActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.http.request.HttpRequest;
import com.seldevo.chiyu.view.CustomPwdInputBox;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Starts the shop server stand-in on a free port, points the app at it, and helps drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The demo user's phone and password, which login types in.
     */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected ShopServer server;
    /**
     * Every controller made by open, kept so stopServer can take each screen through its teardown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Reflection clears EventBus's cached default instance, so subscribers left behind by one
        // test's screens get no events in the next.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Port 0 lets the server pick a free port, which port() then reports.
        server = ShopServer.start(0);
        // Screens build request URLs from this static root, so it must be set before any screen is
        // opened.
        HttpRequest.rootUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            // Each screen opened in the test is paused, stopped and destroyed before the server
            // stops.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * With null extras the intent carries none. setup() takes the screen through create, start and
     * resume until it is visible.
     */
    protected <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Logs in as the demo user through the login screen. */
    protected void login() {
        typeLogin(PHONE, PASSWORD);
        // The login request is asynchronous. The wait ends once BaseApplication.user is set.
        waitFor(() -> BaseApplication.user != null);
    }

    /**
     * Fills and submits the login form without waiting, so callers can check failed logins too.
     */
    protected UserLoginActivity typeLogin(String phone, String pwd) {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        type(login, R.id.et_user_login_username, phone);
        password(login, R.id.et_user_login_pwd, pwd);
        click(login, R.id.btn_user_center_doLogin);
        return login;
    }

    /** Clicks the code button and waits for the server to answer; returns the code that it "sent". */
    protected String requestCode(Activity form, String phone) {
        // Clearing toasts first stops an earlier 验证码已发送 toast from ending the wait too early.
        ShadowToast.reset();
        click(form, R.id.btn_user_register_getIdCode);
        waitForToast("验证码已发送");
        // Reads the code the server stored for this phone, not anything shown on screen.
        return server.lastSmsCode(phone);
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Gives up ten seconds after the first check.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs posted main-thread work on each round, so replies from the server reach the
            // views.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test with "timed out" once the deadline has passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The cast means id must name an EditText or a subclass of it.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * id must name a CustomPwdInputBox, and the text goes into its inner edit box.
     */
    protected static void password(Activity activity, int id, String text) {
        ((CustomPwdInputBox) activity.findViewById(id)).getInputBox().setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs anything the click posted, such as toasts or fragment work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static RecyclerView list(Activity activity) {
        // Every list screen used here must hold its RecyclerView under the id recycler_view.
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    protected static View row(Activity activity, int position) {
        // Scrolling and then idling lay the row out. findViewByPosition returns null for rows that
        // are not laid out.
        list(activity).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(activity).getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
