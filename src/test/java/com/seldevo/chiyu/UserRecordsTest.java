/*
 * Checks the logged-in user's points, messages and coupons screens against the shop server. The
 * server returns lists in pages of five, with status 201 once a page lies past the end. Each test
 * logs in, opens a screen, waits until its list adapter reaches the expected row count, then reads
 * rows through row and text.
 */
package com.seldevo.chiyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldevo.chiyu.activity.OrderLogisticsInfoActivity;
import com.seldevo.chiyu.activity.UserCouponsActivity;
import com.seldevo.chiyu.activity.UserIntegralActivity;
import com.seldevo.chiyu.activity.UserMessageListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserRecordsTest extends AppTestCase {

    @Test
    public void pointsShowTheRoundedBalanceAndSignedRecordsPageByPage() {
        login();
        UserIntegralActivity screen = open(UserIntegralActivity.class, null);
        // the balance header, the section header, then 5 records of the first page
        waitFor(() -> list(screen).getAdapter().getItemCount() == 7);
        // Row 0 is the balance header, showing the balance as a whole number.
        assertEquals("1235", text(row(screen, 0), R.id.tv_user_integral));
        View income = row(screen, 2);
        assertEquals(screen.getResources().getColor(R.color.text_general_income_color),
                ((TextView) income.findViewById(R.id.tv_balance_change_count)).getCurrentTextColor());
        assertEquals('+', text(income, R.id.tv_balance_change_count).charAt(0));

        // Reading row 6 brings the second page of 2 records: 7 records plus 2 headers make 9 rows.
        row(screen, 6);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 9);
        int spending = 0;
        // Rows 2 to 8 are the seven records; the negative ones must use the balance colour, and
        // there must be exactly two.
        for (int i = 2; i < 9; i++) {
            View record = row(screen, i);
            if (text(record, R.id.tv_balance_change_count).startsWith("-")) {
                spending++;
                assertEquals(screen.getResources().getColor(R.color.text_general_balance_color),
                        ((TextView) record.findViewById(R.id.tv_balance_change_count)).getCurrentTextColor());
            }
        }
        assertEquals(2, spending);
        row(screen, 8); // past the last page: status 201 keeps the header and the records
        // A 201 reply changes nothing that can be waited for, so the test lets half a second pass
        // before checking that the rows and header remain.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(9, list(screen).getAdapter().getItemCount());
        assertEquals("1235", text(row(screen, 0), R.id.tv_user_integral));
    }

    @Test
    public void aMessageIsDeletedAfterConfirmation() {
        login();
        UserMessageListActivity screen = open(UserMessageListActivity.class, null);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 4);
        View first = row(screen, 0);
        String title = text(first, R.id.tv_name);
        assertEquals("您的订单 20261102101500001 已发货", title);
        assertEquals("2026-11-02 16:40:00", text(first, R.id.tv_time));
        // The icon follows the message type: the first row has ic_wuliu_message, the second
        // ic_youhui_message.
        assertEquals(R.drawable.ic_wuliu_message, shadowOf(first.findViewById(R.id.iv_image).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_youhui_message, shadowOf(row(screen, 1).findViewById(R.id.iv_image).getBackground()).getCreatedFromResId());
        first.findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除这条消息吗？", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Confirming sends the delete; the server removes the message matching both newsId and
        // userId, so the list drops to three rows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(screen).getAdapter().getItemCount() == 3);
        // With the server stopped, a second delete must end in the network-failure toast.
        server.stop();
        row(screen, 0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("网络连接失败，请稍后重试");
        // Reads the three rows left after the first deletion; none may carry the deleted title.
        for (int i = 0; i < 3; i++) {
            assertEquals(false, title.equals(text(row(screen, i), R.id.tv_name)));
        }
    }

    @Test
    public void aMessageOpensTheLogisticsOrTheCouponsByItsType() {
        login();
        UserMessageListActivity screen = open(UserMessageListActivity.class, null);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 4);
        int logistics = 0;
        for (int i = 0; i < 4; i++) {
            row(screen, i).findViewById(R.id.rela_message).performClick();
            // Each click starts an activity chosen by the message type. The two logistics ones
            // carry a postId extra, which the opened screen shows after 运单号：.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next.getComponent().getClassName().equals(OrderLogisticsInfoActivity.class.getName())) {
                logistics++;
                OrderLogisticsInfoActivity shown = open(OrderLogisticsInfoActivity.class, next.getExtras());
                assertEquals("运单号：" + next.getStringExtra("postId"), text(shown.getWindow().getDecorView(), R.id.tv_logistics_post_id));
            } else {
                assertEquals(UserCouponsActivity.class.getName(), next.getComponent().getClassName());
            }
        }
        assertEquals(2, logistics);
    }

    @Test
    public void couponsListTheUsersCoupons() {
        login();
        UserCouponsActivity screen = open(UserCouponsActivity.class, null);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 3);
        View coupon = row(screen, 0);
        // A coupon row starts its amount with ￥ and its condition with 满.
        assertEquals('￥', text(coupon, R.id.tv_coupon_money).charAt(0));
        assertEquals(true, text(coupon, R.id.tv_coupon_condition).startsWith("满"));
    }
}
