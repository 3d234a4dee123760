package com.seldevo.chiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.seldevo.chiyu.activity.InsertAccountActivity;
import com.seldevo.chiyu.activity.InvoiceWebviewActivity;
import com.seldevo.chiyu.activity.MallIndexActivity;
import com.seldevo.chiyu.activity.ModifyDeliveryAddressActivity;
import com.seldevo.chiyu.activity.QualificationListActivity;
import com.seldevo.chiyu.activity.SettingPayPasswordActivity;
import com.seldevo.chiyu.activity.ShoppingCartActivity;
import com.seldevo.chiyu.activity.UserIntegralActivity;
import com.seldevo.chiyu.activity.UserLoginActivity;
import com.seldevo.chiyu.activity.UserMessageListActivity;
import com.seldevo.chiyu.activity.UserModifyPwdActivity;
import com.seldevo.chiyu.bean.address.bean.vo.AddressInfoVo;
import com.seldevo.chiyu.fragment.ShoppingCartFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddressAndHomeTest extends AppTestCase {

    private ModifyDeliveryAddressActivity openAddress(int dsptId) {
        Bundle extras = new Bundle();
        extras.putInt("userDspt.dsptId", dsptId);
        extras.putString("userDspt.dsptName", "王五");
        extras.putString("userDspt.dsptPhone", "13800138000");
        extras.putString("userDspt.dsptArea", "上海市浦东新区");
        extras.putString("userDspt.dsptAddress", "世纪大道1号");
        return open(ModifyDeliveryAddressActivity.class, extras);
    }

    @Test
    public void modifiedAddressIsStoredAndReturned() {
        login();
        ModifyDeliveryAddressActivity screen = openAddress(1);
        assertEquals("王五", text(screen, R.id.et_new_add_username));
        assertEquals("上海市浦东新区", text(screen, R.id.tv_new_add_area));
        type(screen, R.id.et_new_add_detail_address, "");
        click(screen, R.id.btn_new_add_save);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.et_new_add_detail_address, "世纪大道100号");
        click(screen, R.id.btn_new_add_save);
        waitFor(screen::isFinishing);
        assertEquals("修改收货地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AddressInfoVo address = (AddressInfoVo) shadowOf(screen).getResultIntent().getSerializableExtra("user_address");
        assertEquals(Integer.valueOf(1), address.getDsptId());
        assertEquals("世纪大道100号", address.getDsptAddress());

        ModifyDeliveryAddressActivity unknown = openAddress(99);
        click(unknown, R.id.btn_new_add_save);
        waitForToast("收货地址不存在");
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void userCentreOffersLoginThenOpensTheUsersScreens() {
        MallIndexActivity home = open(MallIndexActivity.class, null);
        home.setCurrentPage(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View centre = home.getSupportFragmentManager().getFragments().get(3).getView();
        assertEquals(View.GONE, centre.findViewById(R.id.ll_user_center_menu).getVisibility());
        centre.findViewById(R.id.btn_user_center_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        login();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_user_center_menu).getVisibility());
        assertEquals("138****8000", ((android.widget.TextView) centre.findViewById(R.id.tv_user_center_name)).getText().toString());
        int[] ids = {R.id.tv_user_center_integral, R.id.tv_user_center_message, R.id.tv_user_center_pay_pwd,
                R.id.tv_user_center_modify_pwd, R.id.tv_user_center_account, R.id.tv_user_center_invoice,
                R.id.tv_user_center_billing, R.id.tv_user_center_cart};
        Class<?>[] screens = {UserIntegralActivity.class, UserMessageListActivity.class, SettingPayPasswordActivity.class,
                UserModifyPwdActivity.class, InsertAccountActivity.class, QualificationListActivity.class,
                InvoiceWebviewActivity.class, ShoppingCartActivity.class};
        for (int i = 0; i < ids.length; i++) {
            centre.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shoppingCartShowsTheCartFragmentWithoutAToolbar() {
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, null);
        Fragment shown = cart.getSupportFragmentManager().findFragmentById(R.id.rl_shopping_cart_parent);
        assertTrue(shown instanceof ShoppingCartFragmentTest);
        assertFalse(cart.getSupportActionBar().isShowing());
    }
}
