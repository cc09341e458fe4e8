/*
 * Exercises the main screen's tabs and the home tab's order and gift-card redemption against the
 * fake server, whose seeded order and gift rows are read back or edited through find. Typed order
 * numbers go through the editor's search action. Scanned codes go through scan, which answers the
 * capture screen's result request directly. Both paths end in a toast and, on success, in a start
 * of the order list. The month figure is computed from today's day of the month, because the test
 * expects some seeded orders to count only once that day has been reached.
 */
package com.business.xiche.screens;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.business.xiche.AppTest;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.OrderListActivity;
import com.google.gson.JsonObject;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its tabs and the home tab (sales summary, confirming orders by number and by scanned code, redeeming gift cards). */
public class HomeTabTest extends AppTest {

    /**
     * Clicks the scan icon and checks that it asked the capture screen for a result. It then
     * answers that request with RESULT_OK and the given text under the "result" extra, and returns
     * the toast that follows.
     */
    private String scan(Activity main, String result) {
        ShadowToast.reset();
        click(main, R.id.ivZxing);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", result));
        return waitForToast();
    }

    @Test
    public void mainScreenShowsThreeTabsInStepWithPagerAndAsksPermissions() {
        MainActivity main = open(MainActivity.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"首页", "门店", "我的"};
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.tv_tab)).getText().toString());
            assertTrue(((android.widget.ImageView) tab.findViewById(R.id.img_tab)).getDrawable() != null);
        }
        // Selection is checked both ways: picking a tab moves the pager, and moving the pager
        // selects the tab.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        // The permission request may come after the screen opens, so it is awaited rather than
        // asserted at once.
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
    }

    @Test
    public void salesSummaryShowsServerFiguresOnResumeAndRefresh() {
        logIn();
        MainActivity main = open(MainActivity.class);
        int day = LocalDate.now().getDayOfMonth();
        // On day 1 only the 30 counts, giving 30.0. From day 2 another 100 joins (130.0), and from
        // day 6 another 30 (160.0). A float is used so that its string form, such as 160.0,
        // matches the screen's format.
        float month = 30 + (day >= 2 ? 100 : 0) + (day >= 6 ? 30 : 0);
        waitFor(() -> text(main, R.id.tvJiRiYeJi).equals("30.0元"));
        assertEquals("1单", text(main, R.id.tvJiRiDanShu));
        assertEquals(month + "元", text(main, R.id.tvZuiJinYeJi));

        // Marking order 101 as finished now moves it into today's figures. After a refresh the
        // day's total goes from 30.0 to 75.0 and the count from 1 to 2.
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == 101) {
                o.addProperty("finish_at", String.valueOf(System.currentTimeMillis() / 1000));
            }
        }
        ViewGroup refresh = (ViewGroup) main.findViewById(R.id.twinklingRefreshLayout);
        pull(refresh, true);
        waitFor(() -> text(main, R.id.tvJiRiYeJi).equals("75.0元"));
        assertEquals("2单", text(main, R.id.tvJiRiDanShu));
        // Waiting for the spinner to stop shows that the pull completed, not only that the data
        // arrived.
        waitFor(() -> !spinning(refresh));
    }

    @Test
    public void typedOrderNumberIsConfirmedAndErrorsShowCodeAndDesc() {
        logIn();
        MainActivity main = open(MainActivity.class);
        waitFor(() -> text(main, R.id.tvJiRiYeJi).equals("30.0元"));
        TextView number = (TextView) main.findViewById(R.id.etOrderNo);
        number.setText("1001000000000101");
        // The search action on the order-number field submits it, as pressing search on the
        // keyboard would.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("订单核销成功", waitForToast());
        assertEquals(OrderListActivity.class.getName(), waitForStarted(main));
        // Status 3 on the server row is what a confirmation leaves behind.
        assertEquals(3, order(101).get("status").getAsInt());
        // the confirmation event reloads the summary
        waitFor(() -> text(main, R.id.tvJiRiYeJi).equals("75.0元"));

        ShadowToast.reset();
        // The same number fails the second time because the order is no longer awaiting
        // confirmation. Server errors show as code, comma, description.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("400,该订单不是待核销状态", waitForToast());
        ShadowToast.reset();
        number.setText("999");
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("400,订单不存在", waitForToast());
    }

    @Test
    public void scannedCodesConfirmOrdersAndRedeemGiftCards() {
        logIn();
        // Camera permission is granted before opening, so the scan flow can start the capture
        // screen.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class);
        waitFor(() -> text(main, R.id.tvJiRiYeJi).equals("30.0元"));

        // A JSON code with type "confirm" carries the order number in "data".
        assertEquals("订单核销成功", scan(main, "{\"type\":\"confirm\",\"data\":\"1001000000000104\"}"));
        assertEquals(3, order(104).get("status").getAsInt());
        assertEquals(OrderListActivity.class.getName(), waitForStarted(main));

        // A code with giftid and uid redeems that gift card, and the server then records shop id 8
        // on it.
        assertEquals("礼包核销成功", scan(main, "{\"giftid\":\"1\",\"uid\":\"21\"}"));
        assertEquals("8", gift(1).get("shopid").getAsString());
        assertEquals(OrderListActivity.class.getName(), waitForStarted(main));

        // Gift 3 is already used. An empty data field, empty text, non-JSON text and an unknown
        // type each produce their own message.
        assertEquals("400,电子卡已使用", scan(main, "{\"giftid\":\"3\",\"uid\":\"22\"}"));
        assertEquals("订单号为空", scan(main, "{\"type\":\"confirm\",\"data\":\"\"}"));
        assertEquals("扫码结果为空", scan(main, ""));
        assertEquals("无法识别", scan(main, "not a code"));
        assertEquals("无法识别", scan(main, "{\"type\":\"pay\",\"data\":\"1\"}"));
        // Gift 2 was never scanned, so its shop id must still differ from 8.
        assertFalse(gift(2).get("shopid").getAsString().equals("8"));
    }

    private JsonObject order(int id) {
        return find("orders", id);
    }

    private JsonObject gift(int id) {
        return find("gifts", id);
    }

    /**
     * Searches a server table row by row for a numeric id and returns null when no row matches, so
     * a wrong id fails later in the caller.
     */
    private JsonObject find(String table, int id) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
