/*
 * Robolectric tests of invoicing against the local shop server. They cover the order list with
 * billing states and paging, opening an order's detail from one of its commodities, retrying a
 * failed load, and submitting an invoice request, which moves an order into audit. They also cover
 * the billing page loaded in a web view. Rows are found by order number, not by position, by
 * scrolling each position into view until its order-number text ends with the wanted number.
 */
package com.seldevo.chiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.seldevo.chiyu.activity.InvoiceActivity;
import com.seldevo.chiyu.activity.InvoiceWebviewActivity;
import com.seldevo.chiyu.activity.OrderDetailActivity;
import com.seldevo.chiyu.activity.QualificationListActivity;
import com.seldevo.chiyu.bean.order.bean.vo.OrderInfoVo;
import com.seldevo.chiyu.http.request.HttpRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InvoiceTest extends AppTestCase {

    /**
     * Scans every position, because only rows that are laid out can be read. Fails with the order
     * number if no row matches.
     */
    private View row(Activity activity, String orderNo) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            // endsWith is used because the text starts with a label, as in 订单号：20261102101500001.
            if (row != null && ((android.widget.TextView) row.findViewById(R.id.tv_order_number)).getText().toString().endsWith(orderNo)) {
                return row;
            }
        }
        throw new AssertionError(orderNo);
    }

    private static String state(View row) {
        return ((android.widget.TextView) row.findViewById(R.id.tv_order_state)).getText().toString();
    }

    @Test
    public void listShowsEachOrderWithItsBillingStateAndLoadsTheNextPage() {
        login();
        QualificationListActivity screen = open(QualificationListActivity.class, null);
        // The first page brings five orders. Scrolling to the last row loads the next page, which
        // adds one more.
        waitFor(() -> list(screen).getAdapter().getItemCount() == 5);
        list(screen).scrollToPosition(4);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 6);
        View several = row(screen, "20261102101500001");
        assertEquals("未开票", state(several));
        assertEquals("订单号：20261102101500001", text(several, R.id.tv_order_number));
        assertEquals("￥128.00", text(several, R.id.tv_order_total));
        // This order holds three commodities, listed in the nested list inside its row.
        assertEquals(3, ((RecyclerView) several.findViewById(R.id.arv_order_commodity_list)).getAdapter().getItemCount());
        assertEquals("手工香皂礼盒", text(row(screen, "20261028153000002"), R.id.tv_commodity_name));
        View audit = row(screen, "20261020090500003");
        assertEquals("待审核", state(audit));
        // While the order is in audit, the row's request button is disabled.
        assertFalse(audit.findViewById(R.id.btn_order_list_general).isEnabled());
        assertEquals("未通过", state(row(screen, "20261012184500004")));
        assertEquals("已开票", state(row(screen, "20261001120000005")));
        // While orders are shown, the empty view stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void aCommodityOfAnOrderOpensItsDetail() {
        login();
        QualificationListActivity screen = open(QualificationListActivity.class, null);
        waitFor(() -> list(screen).getAdapter().getItemCount() > 0);
        RecyclerView commodities = (RecyclerView) row(screen, "20261102101500001").findViewById(R.id.arv_order_commodity_list);
        // Clicking the second commodity opens the detail of the whole order.
        commodities.getLayoutManager().findViewByPosition(1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        OrderDetailActivity shown = open(OrderDetailActivity.class, detail.getExtras());
        assertEquals("订单号：20261102101500001", text(shown, R.id.tv_order_number));
        assertEquals("未开票", text(shown, R.id.tv_order_state));
        assertEquals("2026-11-02 10:15:00", text(shown, R.id.tv_order_created_time));
        assertEquals(3, ((RecyclerView) shown.findViewById(R.id.arv_order_commodity_list)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadOffersARetryThatReloads() throws Exception {
        login();
        // Stopping the server before the screen opens makes its first load fail.
        server.stop();
        QualificationListActivity screen = open(QualificationListActivity.class, null);
        waitFor(() -> screen.findViewById(R.id.btn_empty_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals("请重试", ((Button) screen.findViewById(R.id.btn_empty_reload)).getText().toString());

        // Starts a new server on a new port and points rootUrl at it before the retry. stopServer
        // later stops this new server.
        server = shopserver.ShopServer.start(0);
        HttpRequest.rootUrl = "http://127.0.0.1:" + server.port() + "/";
        click(screen, R.id.btn_empty_reload);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void submittedQualificationPutsTheOrderInAudit() {
        login();
        QualificationListActivity screen = open(QualificationListActivity.class, null);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 5);
        // The row's request button starts the invoice form, with the order number as an extra.
        row(screen, "20261028153000002").findViewById(R.id.btn_order_list_general).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        Bundle extras = request.getExtras();
        assertEquals("20261028153000002", extras.getString("orderNo"));

        InvoiceActivity form = open(InvoiceActivity.class, extras);
        // Picking the personal type hides the et_invoice_number and et_invoice_back fields.
        click(form, R.id.rb_invoice_person);
        assertEquals(View.GONE, form.findViewById(R.id.et_invoice_number).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.et_invoice_back).getVisibility());
        // Submitting with the address empty is refused with a toast.
        click(form, R.id.btn_user_register_confirm);
        assertEquals("收件地址不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_invoice_address, "上海市浦东新区1号");
        type(form, R.id.et_invoice_name, "李四");
        type(form, R.id.et_invoice_phone, "13800138000");
        // Moves the looper clock one second ahead, so delayed main-thread work is due before the
        // second submit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(form, R.id.btn_user_register_confirm);
        waitFor(form::isFinishing);
        assertEquals("资质提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The form reports RESULT_OK to the list that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Handing that result to the list makes it reload and show the order as 待审核.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        waitFor(() -> "待审核".equals(state(row(screen, "20261028153000002"))));
    }

    @Test
    public void billingPageIsLoadedFromTheServerSettingAndServed() throws Exception {
        InvoiceWebviewActivity page = open(InvoiceWebviewActivity.class, null);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_about_us)).getLastLoadedUrl();
        // The page URL is the root, the billing path and a signed query whose first key is
        // timestamp.
        assertTrue(url, url.startsWith(HttpRequest.rootUrl + "shop/site/about/billing.action?timestamp="));
        // Fetches the same URL straight from the server, outside the web view.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("开票说明"));
        }
        // Changing the timestamp without re-signing must be refused with 403.
        HttpURLConnection forged = (HttpURLConnection) new URL(url.replace("timestamp=", "timestamp=1")).openConnection();
        assertEquals(403, forged.getResponseCode());
    }
}
