/*
 * Checks three paged lists (orders, the data overview and comments) by growing the fake server's
 * tables with copy and then reading the rows the adapter binds. The order list and data overview
 * take pages of ten. Pulling up loads the next page and pulling down reloads the first. pullList
 * scrolls and re-lays out the screen first so the list sits at the end it is pulled from. pick
 * drives the date dialog and then the time dialog that follows it.
 */
package com.business.xiche.screens;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.xiche.AppTest;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.OrderListActivity;
import com.business.xiche.mvp.ui.activity.PingJiaActivity;
import com.business.xiche.mvp.ui.activity.ShuJvGaiKuangActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list, the data overview and the comments, each paged with pull-to-refresh and load-more. */
public class OrderListsTest extends AppTest {

    /** Adds copies of the seeded row with this id, with new ids (and order numbers). */
    private void copy(String table, int id, int count) {
        // Ids and sn values are taken from the table's size at each insert, so every copy differs.
        // With 10 rows, the next copy gets id 510 and sn 20000000510.
        JsonArray rows = server.data().getAsJsonArray(table);
        JsonObject source = null;
        // If several rows share the id, the last one wins. If none does, source stays null and
        // deepCopy throws.
        for (JsonElement e : rows) if (e.getAsJsonObject().get("id").getAsInt() == id) source = e.getAsJsonObject();
        for (int i = 0; i < count; i++) {
            JsonObject row = source.deepCopy();
            row.addProperty("id", 500 + rows.size());
            row.addProperty("sn", "20000000" + (500 + rows.size()));
            rows.add(row);
        }
    }

    /** The row view the list's adapter binds for this position. */
    @SuppressWarnings("unchecked")
    private static View row(Activity activity, int position) {
        // Builds and binds a fresh holder instead of asking the RecyclerView, so rows outside the
        // laid-out window can still be read.
        RecyclerView list = list(activity);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Scrolls the list to its end (or top) and lays the screen out, then pulls it up to load more (or down to refresh). */
    private static void pullList(Activity activity, boolean down) {
        // Pulling down scrolls to the top, and pulling up scrolls to the last row.
        list(activity).scrollToPosition(down ? 0 : rows(activity) - 1);
        // Re-measuring at the current height makes the scroll take effect before the pull.
        layout(activity, activity.getWindow().getDecorView().getHeight());
        pull(activity.findViewById(R.id.twinklingRefreshLayout), down);
    }

    private static void layout(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth();
        // EXACTLY specs force the root to the given size. A taller height lays out more rows, so
        // their view holders exist.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject order(String sn) {
        for (JsonElement e : server.data().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("sn").getAsString().equals(sn)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void pick(Activity activity, int id, LocalDate day, int hour, int minute) {
        activity.findViewById(id).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus one.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time dialog is read only after the confirmed date's queued work has run.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void orderListPagesByTenWithStatesAndRefreshes() {
        logIn();
        // After six copies the server returns 13 orders: a first page of ten, then three more on
        // load more.
        copy("orders", 101, 6);
        server.data().getAsJsonArray("orders").get(3).getAsJsonObject().addProperty("status", 2); // a state with no label
        OrderListActivity activity = open(OrderListActivity.class);
        waitFor(() -> rows(activity) == 10);
        // The labels are indexed by status, so status 2 expects an empty label.
        String[] states = {"待付款", "待核销", "", "待评价", "已完成"};
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list(activity), 0);
        for (int i = 0; i < 10; i++) { // one row rebound, as the list recycles it
            adapter.onBindViewHolder(holder, i);
            View row = holder.itemView;
            // Each bound row is matched back to its server order through the order number, so the
            // check does not depend on the list's order.
            JsonObject order = order(text(row, R.id.tvOrderNo));
            assertEquals(states[order.get("status").getAsInt()], text(row, R.id.tvState));
        }
        View first = row(activity, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvMonth).getVisibility());
        // The first row shows a month header in year-month form.
        assertTrue(text(first, R.id.tvMonth).matches("\\d{4}年\\d{2}月"));

        ViewGroup refresh = (ViewGroup) activity.findViewById(R.id.twinklingRefreshLayout);
        pullList(activity, false);
        waitFor(() -> rows(activity) == 13);
        pullList(activity, false); // the server said there is no more: nothing is appended
        assertEquals("没有更多了", waitForToast());
        assertEquals(13, rows(activity));
        pullList(activity, true);
        // Refresh drops back to a single page of ten rows.
        waitFor(() -> rows(activity) == 10 && !spinning(refresh));
    }

    @Test
    public void orderListWithoutLoginAsksToLogInAndEmptyViewOpensLogin() {
        OrderListActivity activity = open(OrderListActivity.class);
        assertEquals("请先登录", waitForToast());
        assertTrue(shown(activity.findViewById(R.id.empty_view)));
        click(activity, R.id.empty_view);
        assertEquals(LoginDXActivity.class.getName(), waitForStarted(activity));
    }

    @Test
    public void dataOverviewListsCompletedOrdersInPickedRangeWithDayTotals() {
        logIn();
        // Order 102 and its seven copies make eight completed orders dated today.
        copy("orders", 102, 7);
        // one more completed order on the same day of last month (its total must not join today's)
        copy("orders", 107, 1);
        // sn 20000000514 is the copy of 107, because the table held 14 rows when it was added.
        JsonObject lastMonth = order("20000000514"), today = order("1001000000000102");
        long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now().minusMonths(1), LocalDate.now());
        // Subtracting the whole days between the two dates, at 86400 seconds each, puts it exactly
        // one month before today's order. For a 31-day month that is 2678400 seconds.
        lastMonth.addProperty("created_at", String.valueOf(today.get("created_at").getAsLong() - days * 86400));
        ShuJvGaiKuangActivity activity = open(ShuJvGaiKuangActivity.class);
        waitFor(() -> rows(activity) == 10);
        ViewGroup refresh = (ViewGroup) activity.findViewById(R.id.twinklingRefreshLayout);
        pullList(activity, false);
        waitFor(() -> rows(activity) == 12);
        // The first row carries the day's total, 240.00 for today's eight orders. The last-month
        // copy does not join it.
        assertEquals("合计：￥240.00", text(row(activity, 0), R.id.tvHeJi));

        pick(activity, R.id.llStartTime, LocalDate.now().minusDays(2), 0, 0);
        assertEquals(12, rows(activity)); // one bound alone does not reload
        // Once the stop bound is set with the start already set, the list reloads for the range
        // from two days ago 00:00 to today 23:59.
        pick(activity, R.id.llStopTime, LocalDate.now(), 23, 59);
        // The start label begins with the ISO date and a space, followed by the time.
        assertTrue(text(activity, R.id.tvStartTime).startsWith(LocalDate.now().minusDays(2) + " "));
        waitFor(() -> rows(activity) == 9); // today's 8 and yesterday's 1
        View first = row(activity, 0);
        // Only a day's first row shows the total. Row 0 opens today's group, row 1 continues it,
        // and row 8 opens yesterday's group with 100.00.
        assertEquals(View.VISIBLE, first.findViewById(R.id.llTotal).getVisibility());
        assertEquals("合计：￥240.00", text(first, R.id.tvHeJi));
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.llTotal).getVisibility());
        assertEquals("合计：￥100.00", text(row(activity, 8), R.id.tvHeJi));

        // Refresh clears the range, restoring the full first page and the placeholder start label.
        pullList(activity, true);
        waitFor(() -> rows(activity) == 10 && !spinning(refresh));
        assertEquals("选择开始时间", text(activity, R.id.tvStartTime));
    }

    @Test
    public void commentsArePagedWithAuthorStarsTextAndImagePreview() {
        logIn();
        // The table then holds 16 comments: 15 arrive at first and the last one on load more.
        copy("comments", 2, 13);
        PingJiaActivity activity = open(PingJiaActivity.class);
        waitFor(() -> rows(activity) == 15);
        View first = row(activity, 0);
        assertEquals("王女士", text(first, R.id.tvUserName));
        assertEquals("洗得很干净，服务热情", text(first, R.id.tvComment));
        assertTrue(text(first, R.id.tvCommentTime).length() > 0);
        // The VIP icon is hidden for the first author and shown for the second.
        assertEquals(View.GONE, first.findViewById(R.id.ivVIP).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.ivVIP).getVisibility());

        pullList(activity, false);
        waitFor(() -> rows(activity) == 16);

        // Scrolling to the top and laying out tall gives the first row's nested image list real
        // holders.
        list(activity).scrollToPosition(0);
        layout(activity, 4000);
        RecyclerView images = (RecyclerView) list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nrvCommentImgs);
        // Tapping the second image starts an ACTION_VIEW intent on that image's URL.
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getDataString().endsWith("images/c1b.png"));
    }
}
