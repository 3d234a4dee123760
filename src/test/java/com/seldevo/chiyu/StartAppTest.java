/*
 * Drives the launcher screen to its user-centre page and logs in there, first with a wrong
 * password and then with the right one. It then checks the logged-in user and the user-centre
 * menu.
 */
package com.seldevo.chiyu;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.seldevo.chiyu.activity.MallIndexActivity;
import com.seldevo.chiyu.activity.UserLoginActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.http.request.HttpRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does, against the server stand-in that README's command started
 * (the app's own setting server_root_url): not part of the default run.
 */
public class StartAppTest extends AppTestCase {

    @Test
    public void launcherOpensAndTheDemoUserLogsIn() {
        // Requests go to the root taken from the app's own server_root_url string, so this run
        // needs that server up.
        HttpRequest.rootUrl = RuntimeEnvironment.getApplication().getString(R.string.server_root_url);
        MallIndexActivity home = open(MallIndexActivity.class, null);
        home.setCurrentPage(3);
        // Page 3 is the fourth fragment, so the wait for four fragments comes before index 3 is
        // read.
        waitFor(() -> home.getSupportFragmentManager().getFragments().size() == 4);
        View centre = home.getSupportFragmentManager().getFragments().get(3).getView();
        centre.findViewById(R.id.btn_user_center_login).performClick();

        UserLoginActivity login = typeLogin(PHONE, "wrong");
        waitForToast("密码错误");
        password(login, R.id.et_user_login_pwd, PASSWORD);
        click(login, R.id.btn_user_center_doLogin);
        waitFor(login::isFinishing);
        assertEquals(PHONE, BaseApplication.user.getUserName());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_user_center_menu).getVisibility());
        System.out.println("Logged in as " + BaseApplication.user.getUserName() + " at " + HttpRequest.rootUrl);
    }
}
