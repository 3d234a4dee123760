/*
 * Robolectric tests of the pay password screens and the withdrawal account form, run against the
 * local shop server. The check screen starts the setting form with settingPwdType 2 to change a
 * password and 1 to set a first one, and it refuses the second once a password exists. submit
 * drives the form through a real SMS code request, reading back the code the server stored.
 */
package com.seldevo.chiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seldevo.chiyu.activity.InsertAccountActivity;
import com.seldevo.chiyu.activity.SettingPasswordTypeActivity;
import com.seldevo.chiyu.activity.SettingPayPasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayPasswordAndAccountTest extends AppTestCase {

    /**
     * Reads and removes the next intent started anywhere in the application.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void checkOpensTheSettingScreenUntilAPayPasswordIsSet() {
        login();
        SettingPayPasswordActivity check = open(SettingPayPasswordActivity.class, null);
        click(check, R.id.update_password_rel);
        // The update row starts the form with type 2. A missing extra would read as 0.
        assertEquals(2, nextStarted().getIntExtra("settingPwdType", 0));

        click(check, R.id.insert_password_rel);
        // The insert row starts the form only after a server reply, so the test waits for the
        // start.
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent setting = nextStarted();
        assertEquals(SettingPasswordTypeActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(1, setting.getIntExtra("settingPwdType", 0));

        // Sets 654321 as the first pay password and waits until the form closes.
        waitFor(submit(1, "654321", "654321")::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        click(check, R.id.insert_password_rel);
        // Now that a password exists, the insert row shows a toast and starts nothing.
        waitForToast("您已设置过支付密码");
        assertEquals(null, shadowOf(check).getNextStartedActivity());
    }

    /**
     * Opens the form, enters a freshly requested SMS code and both passwords, and submits once.
     * The caller decides whether to wait for the result.
     */
    private SettingPasswordTypeActivity submit(int type, String pwd, String again) {
        Bundle extras = new Bundle();
        extras.putInt("settingPwdType", type);
        SettingPasswordTypeActivity screen = open(SettingPasswordTypeActivity.class, extras);
        type(screen, R.id.et_user_register_idCode, requestCode(screen, PHONE));
        type(screen, R.id.et_user_login_pwd, pwd);
        ((EditText) screen.findViewById(R.id.et_user_register_pwd_again).findViewById(R.id.et_user_login_pwd)).setText(again);
        click(screen, R.id.btn_user_register_confirm);
        return screen;
    }

    @Test
    public void payPasswordFormChecksItsFieldsAndChangesThePassword() {
        login();
        // A five-digit password is refused with the lab_insert_six_password toast.
        SettingPasswordTypeActivity screen = submit(2, "12345", "12345");
        // The phone field shows the masked number.
        assertEquals("手机号：138****8000", text(screen, R.id.et_user_register_tel));
        assertEquals("修改支付密码", screen.getTitle().toString());
        assertEquals(screen.getString(R.string.lab_insert_six_password), ShadowToast.getTextOfLatestToast());
        submit(2, "123456", "654321");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        SettingPasswordTypeActivity noCode = submit(2, "123456", "123456");
        // Clears the code on a form already submitted once, then submits again to reach the
        // completeness check.
        type(noCode, R.id.et_user_register_idCode, "");
        click(noCode, R.id.btn_user_register_confirm);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());

        EditText pwd = (EditText) noCode.findViewById(R.id.et_user_login_pwd);
        // The first password box starts masked, and ticking its check box shows its text.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        ((CheckBox) noCode.findViewById(R.id.cb_user_login_display_pwd)).setChecked(true);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        waitFor(submit(2, "112233", "112233")::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAccountNeedsAllThreeFieldsAndIsStoredOnTheServer() {
        login();
        InsertAccountActivity screen = open(InsertAccountActivity.class, null);
        // The add button stays disabled until all three fields hold text.
        assertFalse(screen.findViewById(R.id.insert_withdraw_deposit_btn).isEnabled());
        type(screen, R.id.userAccountEdit, "张三");
        type(screen, R.id.insertOrgEdit, "工商银行");
        type(screen, R.id.insertNumberEdit, "6222020200112233");
        assertTrue(screen.findViewById(R.id.insert_withdraw_deposit_btn).isEnabled());
        type(screen, R.id.insertOrgEdit, "");
        // performClick runs the listener even on a disabled button, so the form's own check for a
        // missing field is exercised.
        click(screen, R.id.insert_withdraw_deposit_btn);
        assertEquals(screen.getString(R.string.lab_message_incomplete), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.insertOrgEdit, "工商银行");
        click(screen, R.id.insert_withdraw_deposit_btn);
        waitFor(screen::isFinishing);
        assertEquals("添加账户成功", ShadowToast.getTextOfLatestToast());
    }
}
