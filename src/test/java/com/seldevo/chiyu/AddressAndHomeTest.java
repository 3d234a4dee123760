/*
 * Robolectric tests, run against the local shop server from AppTestCase, of the delivery address
 * list with its change and add forms, the user centre tab of the home screen, and the cart screen.
 * The address test links screens by hand. It takes the intent a screen starts for a result, opens
 * the target screen with that intent's extras, then hands the target's result intent back with
 * receiveResult, because Robolectric does not run started activities itself. Server replies arrive
 * asynchronously, so each check on loaded data waits on the main looper.
 */
package com.seldevo.chiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.seldevo.chiyu.activity.InsertAccountActivity;
import com.seldevo.chiyu.activity.InvoiceWebviewActivity;
import com.seldevo.chiyu.activity.MallIndexActivity;
import com.seldevo.chiyu.activity.ModifyDeliveryAddressActivity;
import com.seldevo.chiyu.activity.NewAddDeliveryActivity;
import com.seldevo.chiyu.activity.QualificationListActivity;
import com.seldevo.chiyu.activity.SettingPayPasswordActivity;
import com.seldevo.chiyu.activity.ShoppingCartActivity;
import com.seldevo.chiyu.activity.UserDeliveryAddressActivity;
import com.seldevo.chiyu.activity.UserIntegralActivity;
import com.seldevo.chiyu.activity.UserLoginActivity;
import com.seldevo.chiyu.activity.UserMessageListActivity;
import com.seldevo.chiyu.activity.UserModifyPwdActivity;
import com.seldevo.chiyu.fragment.ShoppingCartFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddressAndHomeTest extends AppTestCase {

    @Test
    public void addressListOpensTheChangeAndAddScreensAndReloadsAfterThem() {
        login();
        UserDeliveryAddressActivity addresses = open(UserDeliveryAddressActivity.class, null);
        // The list loads asynchronously, and the test expects exactly one address before going on.
        waitFor(() -> list(addresses).getAdapter().getItemCount() == 1);
        assertEquals("浙江省 杭州市 西湖区 文三路 100 号 2 幢 301 室", text(row(addresses, 0), R.id.tv_address_detail));
        // Clicking the row starts the change form for a result. Its intent carries the address
        // fields the form is opened with.
        row(addresses, 0).performClick();
        Intent change = shadowOf(addresses).getNextStartedActivityForResult().intent;
        ModifyDeliveryAddressActivity screen = open(ModifyDeliveryAddressActivity.class, change.getExtras());
        assertEquals("张三", text(screen, R.id.et_new_add_username));
        assertEquals("浙江省 杭州市 西湖区", text(screen, R.id.tv_new_add_area));
        // An empty name is rejected on the form with a toast, and the form stays open.
        type(screen, R.id.et_new_add_username, "");
        click(screen, R.id.btn_new_add_save);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_new_add_username, "王五");
        click(screen, R.id.btn_new_add_save);
        // The form finishes only after the server accepts the change, so the test polls for it.
        waitFor(screen::isFinishing);
        assertEquals("修改收货地址成功", ShadowToast.getTextOfLatestToast());
        // Hands the form's result back to the list, which then reloads and shows the new name.
        shadowOf(addresses).receiveResult(change, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitFor(() -> "王五".equals(text(row(addresses, 0), R.id.tv_address_name)));

        click(addresses, R.id.btn_new_add_delivery);
        Intent add = shadowOf(addresses).getNextStartedActivityForResult().intent;
        NewAddDeliveryActivity form = open(NewAddDeliveryActivity.class, add.getExtras());
        type(form, R.id.et_new_add_username, "李四");
        type(form, R.id.et_new_add_phone, "13900139000");
        type(form, R.id.tv_new_add_area, "上海市 浦东新区");
        click(form, R.id.btn_new_add_save);
        // With only the detail address empty, saving is refused with a toast that names it.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_new_add_detail_address, "世纪大道 1 号");
        click(form, R.id.btn_new_add_save);
        waitFor(form::isFinishing);
        shadowOf(addresses).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The new address shows up as the second row after the reload.
        waitFor(() -> list(addresses).getAdapter().getItemCount() == 2);
        assertEquals("李四", text(row(addresses, 1), R.id.tv_address_name));

        // Reuses the change form's extras with an id the server does not know.
        Bundle unknown = change.getExtras();
        unknown.putInt("userDspt.dsptId", 99);
        ModifyDeliveryAddressActivity missing = open(ModifyDeliveryAddressActivity.class, unknown);
        click(missing, R.id.btn_new_add_save);
        // The not-found reply comes from the server, so the toast is awaited instead of read at
        // once, and the form stays open.
        waitForToast("收货地址不存在");
        assertFalse(missing.isFinishing());
    }

    @Test
    public void userCentreOffersLoginThenOpensTheUsersScreens() {
        MallIndexActivity home = open(MallIndexActivity.class, null);
        // Page 3 is the fourth tab, the user centre. Idling the looper lets its fragment build its
        // view.
        home.setCurrentPage(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Assumes the fragment manager lists the tab fragments in page order.
        View centre = home.getSupportFragmentManager().getFragments().get(3).getView();
        // While logged out, the menu is hidden and the login button starts the login screen.
        assertEquals(View.GONE, centre.findViewById(R.id.ll_user_center_menu).getVisibility());
        centre.findViewById(R.id.btn_user_center_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Login updates the centre view already on screen, without reopening the tab.
        login();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_user_center_menu).getVisibility());
        // The demo phone 13800138000 is shown with its middle four digits masked: 138****8000.
        assertEquals("138****8000", ((android.widget.TextView) centre.findViewById(R.id.tv_user_center_name)).getText().toString());
        // ids and screens are parallel arrays of nine entries each: clicking ids[i] must start
        // screens[i].
        int[] ids = {R.id.tv_user_center_integral, R.id.tv_user_center_message, R.id.tv_user_center_pay_pwd,
                R.id.tv_user_center_modify_pwd, R.id.tv_user_center_account, R.id.tv_user_center_invoice,
                R.id.tv_user_center_billing, R.id.tv_user_center_cart, R.id.tv_user_center_address};
        Class<?>[] screens = {UserIntegralActivity.class, UserMessageListActivity.class, SettingPayPasswordActivity.class,
                UserModifyPwdActivity.class, InsertAccountActivity.class, QualificationListActivity.class,
                InvoiceWebviewActivity.class, ShoppingCartActivity.class, UserDeliveryAddressActivity.class};
        for (int i = 0; i < ids.length; i++) {
            centre.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shoppingCartShowsTheCartFragmentWithoutAToolbar() {
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, null);
        Fragment shown = cart.getSupportFragmentManager().findFragmentById(R.id.rl_shopping_cart_parent);
        // The cart screen puts a ShoppingCartFragmentTest in its root container and hides its
        // action bar.
        assertTrue(shown instanceof ShoppingCartFragmentTest);
        assertFalse(cart.getSupportActionBar().isShowing());
    }
}
