/*
 * Walks the account screens against the shop server: field checks and a refused password at login,
 * the saved user restored by the application's onCreate, registration from the login screen, a
 * password reset, and a password change by a logged-in user. The three form screens share
 * fillForm, which requests an SMS code before typing both passwords. Most flows end by logging in
 * with the new credentials.
 */
package com.seldevo.chiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.seldevo.chiyu.activity.UserLoginActivity;
import com.seldevo.chiyu.activity.UserModifyPwdActivity;
import com.seldevo.chiyu.activity.UserRegisterActivity;
import com.seldevo.chiyu.activity.UserRegisterActivitytw;
import com.seldevo.chiyu.activity.UserResetPwdActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.user.bean.vo.UserInfoVo;
import com.seldevo.chiyu.utils.MD5Utils;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserAccountTest extends AppTestCase {

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        // These two toasts are asserted right after typeLogin with no wait, unlike the server's
        // 密码错误 below, which needs waitForToast.
        typeLogin("", PASSWORD);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        typeLogin(PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        UserLoginActivity login = typeLogin(PHONE, "wrong");
        waitForToast("密码错误");
        // A refused login leaves the button usable and BaseApplication.user unset.
        assertTrue(login.findViewById(R.id.btn_user_center_doLogin).isEnabled());
        assertNull(BaseApplication.user);
    }

    @Test
    public void loginSavesTheUserAndTheAppRestoresItOnStart() {
        UserLoginActivity login = typeLogin(PHONE, PASSWORD);
        waitFor(login::isFinishing);
        assertEquals(PHONE, BaseApplication.user.getUserName());

        // Clearing the static user and rerunning onCreate shows that the user comes back from what
        // the login saved, here with userId 1.
        BaseApplication.user = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(Integer.valueOf(1), BaseApplication.user.getUserId());
    }

    /**
     * Fills any screen built on UserRegisterActivitytw. A null phone leaves the phone field as the
     * screen set it and requests the code for PHONE. Each call requests a fresh code, because the
     * server keeps only the latest code per phone and drops a code once it has been used.
     */
    private <T extends UserRegisterActivitytw> T fillForm(Class<T> screen, String phone, String pwd, String again) {
        T form = open(screen, null);
        if (phone != null) {
            type(form, R.id.et_user_register_tel, phone);
        }
        type(form, R.id.et_user_register_idCode, requestCode(form, phone == null ? PHONE : phone));
        assertFalse(form.findViewById(R.id.btn_user_register_getIdCode).isEnabled());
        password(form, R.id.et_user_register_pwd, pwd);
        password(form, R.id.et_user_register_pwd_again, again);
        click(form, R.id.btn_user_register_confirm);
        return form;
    }

    @Test
    public void registerFromTheLoginScreenCreatesAUserWhoCanLogIn() {
        click(open(UserLoginActivity.class, null), R.id.tv_user_login_toRegister);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), next.getComponent().getClassName());

        fillForm(UserRegisterActivity.class, "13700137000", "abc123", "abc999");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        UserRegisterActivity register = fillForm(UserRegisterActivity.class, "13700137000", "abc123", "abc123");
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        waitFor(typeLogin("13700137000", "abc123")::isFinishing);
        assertEquals("13700137000", BaseApplication.user.getUserName());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        click(open(UserLoginActivity.class, null), R.id.tv_user_login_toResetPwd);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserResetPwdActivity.class.getName(), next.getComponent().getClassName());

        waitFor(fillForm(UserResetPwdActivity.class, PHONE, "newpass", "newpass")::isFinishing);
        typeLogin(PHONE, PASSWORD);
        waitForToast("密码错误");
        waitFor(typeLogin(PHONE, "newpass")::isFinishing);
    }

    @Test
    public void modifyPasswordUpdatesTheSavedUser() {
        login();
        UserModifyPwdActivity modify = fillForm(UserModifyPwdActivity.class, null, "changed1", "changed1");
        // With no phone typed, the modify screen shows the user's number masked and labels its
        // button 修改密码.
        assertEquals("手机号：138****8000", text(modify, R.id.et_user_register_tel));
        assertEquals("修改密码", ((Button) modify.findViewById(R.id.btn_user_register_confirm)).getText().toString());
        waitFor(modify::isFinishing);
        // findLast returns the most recently inserted UserInfoVo row, which must now hold the MD5
        // of the new password.
        assertEquals(MD5Utils.MD5("changed1"), DataSupport.findLast(UserInfoVo.class).getUserPwd());
        waitFor(typeLogin(PHONE, "changed1")::isFinishing);
    }
}
