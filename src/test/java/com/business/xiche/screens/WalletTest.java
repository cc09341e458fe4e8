/*
 * Drives the wallet screens against the test server's JSON data, which tests read and change
 * through server.data() while screens are open. After changing data, a test posts an EventBus
 * event or pulls the refresh layout so that an open screen reloads. It then waits for rows, toasts
 * or started activities. Balance amounts come from the profile cached under SP_user_info, so tests
 * that check money call cacheProfile right after logIn.
 */
package com.business.xiche.screens;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.xiche.AppTest;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.event.WithdrawEvent;
import com.business.xiche.app.event.AccountSavedEvent;
import com.business.xiche.app.utils.JsonUtils;
import com.business.xiche.mvp.model.repository.UserInfoRepository;
import com.business.xiche.mvp.ui.activity.MingXiActivity;
import com.business.xiche.mvp.ui.activity.SaveZhangHaoActivity;
import com.business.xiche.mvp.ui.activity.TiXianActivity;
import com.business.xiche.mvp.ui.activity.TiXianMingXiActivity;
import com.business.xiche.mvp.ui.activity.TiXianShenHeActivity;
import com.business.xiche.mvp.ui.activity.YuEActivity;
import com.business.xiche.mvp.ui.activity.ZhangHaoListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrovex.xiche.framework.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Balance, income details, withdraw, withdrawal history, Alipay accounts. */
public class WalletTest extends AppTest {

    /** Caches the profile under SP_user_info as the personal tab does. */
    private void cacheProfile() {
        UserInfoRepository repo = new UserInfoRepository(App.instance.getAppComponent().repositoryManager());
        // blockingFirst waits for the first profile the repository emits, so the cache is written
        // before any screen opens and reads it.
        PreferenceUtils.putString(App.instance, "SP_user_info", JsonUtils.toJson(repo.getUserProfile().blockingFirst()));
    }

    /** Pulls the refresh layout down (down=true) from the list's top or up from its end, as a finger does. */
    private void pull(Activity activity, boolean down) {
        // Scrolling far past either end first leaves the list unable to scroll that way. The
        // refresh layout only starts a pull in a direction its content can no longer scroll.
        list(activity).scrollBy(0, down ? -100000 : 100000);
        pull(activity.findViewById(R.id.twinklingRefreshLayout), down);
    }

    @Test
    public void balanceShowsCachedMoneyLessWithdrawalAndLinks() {
        logIn();
        cacheProfile();
        YuEActivity yuE = open(YuEActivity.class);
        assertEquals("1280.50", text(yuE, R.id.tvAccount));
        // The event lowers the shown balance in place: 1280.50 − 80.5 = 1200.00, formatted with
        // two decimals.
        EventBus.getDefault().post(new WithdrawEvent(80.5f));
        assertEquals("1200.00", text(yuE, R.id.tvAccount));
        click(yuE, R.id.llTiXian);
        assertEquals(TiXianActivity.class.getName(), waitForStarted(yuE));
        click(yuE, R.id.llMingXi);
        assertEquals(MingXiActivity.class.getName(), waitForStarted(yuE));
    }

    @Test
    public void incomeDetailsPageCompletedOrdersAndEnd() {
        logIn();
        JsonArray orders = server.data().getAsJsonArray("orders");
        JsonObject done = orders.get(1).getAsJsonObject();
        // Adds eight copies of the second order, with ids 200 to 207, so the list needs a second
        // page.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = done.deepCopy();
            copy.addProperty("id", 200 + i);
            orders.add(copy);
        }
        MingXiActivity mingXi = open(MingXiActivity.class);
        // The first page fills exactly 10 rows; the load-more below adds the remaining 2, and a
        // third pull finds none.
        waitFor(() -> rows(mingXi) == 10);
        RecyclerView.ViewHolder row = list(mingXi).findViewHolderForAdapterPosition(0);
        // Income rows read like "+12.50元余额": a plus sign, a decimal amount and a fixed suffix.
        assertTrue(((TextView) row.itemView.findViewById(R.id.tvPrice)).getText().toString().matches("\\+\\d+\\.\\d+元余额"));
        ViewGroup refresh = (ViewGroup) mingXi.findViewById(R.id.twinklingRefreshLayout);
        pull(mingXi, false);
        waitFor(() -> rows(mingXi) == 12);
        pull(mingXi, false);
        // An empty load-more page shows this toast and leaves the 12 loaded rows in place.
        assertEquals("没有更多了", waitForToast());
        assertEquals(12, rows(mingXi));
        pull(mingXi, true);
        // Pulling down shows the spinner at once; the refresh then reloads only the first page,
        // back to 10 rows.
        assertTrue(spinning(refresh));
        waitFor(() -> rows(mingXi) == 10 && !spinning(refresh));
    }

    private JsonObject alipay() {
        return server.data().getAsJsonArray("alipay").get(0).getAsJsonObject();
    }

    @Test
    public void withdrawAppliesOnServerAndShowsResult() {
        logIn();
        cacheProfile();
        YuEActivity yuE = open(YuEActivity.class);
        // The balance screen is opened first and kept alive, so that its own update can be checked
        // after the withdrawal.
        TiXianActivity tiXian = open(TiXianActivity.class);
        waitFor(() -> text(tiXian, R.id.tvCurrAccount).equals("zhangsan@example.com"));
        assertEquals("1280.50", text(tiXian, R.id.tvAccount));
        assertTrue(shown(tiXian.findViewById(R.id.tvTiXianJiLv)));
        click(tiXian, R.id.tvTiXianJiLv);
        assertEquals(TiXianMingXiActivity.class.getName(), waitForStarted(tiXian));

        type(tiXian, R.id.etJinE, "100.5");
        click(tiXian, R.id.btnTiXian);
        // Takes the started intent without launching it; it is opened below so the result page
        // gets its extras.
        Intent result = nextIntent(tiXian);
        assertEquals(TiXianShenHeActivity.class.getName(), result.getComponent().getClassName());
        // The server deducts the amount from the user's money: 1280.50 − 100.5 = 1180.00. It
        // stores the withdrawal as "100.50", while the result page shows the amount as typed,
        // "￥100.5".
        assertEquals("1180.00", user().get("money").getAsString());
        JsonArray withdrawals = server.data().getAsJsonArray("withdrawals");
        assertEquals("100.50", withdrawals.get(withdrawals.size() - 1).getAsJsonObject().get("amount").getAsString());
        assertTrue(tiXian.isFinishing());
        assertEquals("1180.00", text(yuE, R.id.tvAccount));

        TiXianShenHeActivity shenHe = open(TiXianShenHeActivity.class, result);
        assertEquals("zhangsan@example.com", text(shenHe, R.id.tvAlAccount));
        assertEquals("￥100.5", text(shenHe, R.id.tvPrice));
        click(shenHe, R.id.btnSure);
        assertTrue(shenHe.isFinishing());
    }

    @Test
    public void withdrawCheckedErrors() {
        logIn();
        // Removes the only Alipay account, so the form warns, labels its link "添加" and sends the
        // withdraw button to the account editor.
        JsonObject account = server.data().getAsJsonArray("alipay").remove(0).getAsJsonObject();
        TiXianActivity tiXian = open(TiXianActivity.class);
        assertEquals("您当前还没有添加支付宝账号，请前往添加", waitForToast());
        assertEquals("添加", text(tiXian, R.id.tvUpdate));
        click(tiXian, R.id.btnTiXian);
        assertEquals(SaveZhangHaoActivity.class.getName(), waitForStarted(tiXian));

        server.data().getAsJsonArray("alipay").add(account);
        String[][] cases = {{"name", "", "100", "请输入真实姓名"}, {"alipay", "", "100", "请输入支付宝账号"},
                {"alipay", "a@b.c", "", "请输入提现金额"}, {"alipay", "a@b.c", ".", "请输入提现金额"},
                {"alipay", "a@b.c", "0.5", "提现金额不能少于1元"}};
        for (String[] c : cases) {
            account.addProperty(c[0], c[1]);
            // Makes the open form reload the account; the wait ensures the edited account is shown
            // before typing.
            EventBus.getDefault().post(new AccountSavedEvent());
            waitFor(() -> text(tiXian, R.id.tvUpdate).equals("修改") && text(tiXian, R.id.tvCurrAccount).equals(account.get("alipay").getAsString()));
            // Clears earlier toasts, so waitForToast returns the one this click raises.
            ShadowToast.reset();
            type(tiXian, R.id.etJinE, c[2]);
            click(tiXian, R.id.btnTiXian);
            assertEquals(c[3], waitForToast());
            // Restores the name, so an empty name only affects the first case.
            account.addProperty("name", "张三");
        }
        ShadowToast.reset();
        type(tiXian, R.id.etJinE, "5000");
        click(tiXian, R.id.btnTiXian);
        // 5000 is more than the 1280.50 balance; the server's refusal surfaces as its code and
        // message, and the money is left unchanged.
        assertEquals("400,余额不足", waitForToast());
        assertEquals("1280.50", user().get("money").getAsString());

        server.data().getAsJsonArray("alipay").remove(0);
        EventBus.getDefault().post(new AccountSavedEvent());
        waitFor(() -> text(tiXian, R.id.tvUpdate).equals("添加"));
        // With no account left, the shown account is empty and the button again opens the editor.
        assertEquals("", text(tiXian, R.id.tvCurrAccount));
        click(tiXian, R.id.btnTiXian);
        assertEquals(SaveZhangHaoActivity.class.getName(), waitForStarted(tiXian));
    }

    @Test
    public void withdrawalHistoryListsApplicationsAndRefreshEnds() {
        logIn();
        TiXianMingXiActivity history = open(TiXianMingXiActivity.class);
        waitFor(() -> rows(history) == 2);
        View newest = list(history).findViewHolderForAdapterPosition(0).itemView;
        // The first row is the newest application, still under review; the second has already been
        // paid out.
        assertEquals("100.00", ((TextView) newest.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("审核中", ((TextView) newest.findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(((TextView) newest.findViewById(R.id.tvServiceTime)).getText().length() > 0);
        View older = list(history).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("提现成功", ((TextView) older.findViewById(R.id.tvStatus)).getText().toString());
        // Dropping a withdrawal on the server means that only a refresh can bring the list down to
        // one row.
        server.data().getAsJsonArray("withdrawals").remove(0);
        ViewGroup refresh = (ViewGroup) history.findViewById(R.id.twinklingRefreshLayout);
        pull(history, true);
        assertTrue(spinning(refresh));
        waitFor(() -> rows(history) == 1 && !spinning(refresh));
    }

    @Test
    public void alipayAccountsListEditAndSave() {
        logIn();
        ZhangHaoListActivity accounts = open(ZhangHaoListActivity.class);
        waitFor(() -> rows(accounts) == 1);
        View row = list(accounts).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张三", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        list(accounts).getAdapter().onCreateViewHolder(list(accounts), 0).itemView.performClick(); // no position yet: ignored
        // The edit button starts the editor with an intent that carries the account, so its fields
        // open prefilled.
        row.findViewById(R.id.btnEditor).performClick();
        Intent edit = nextIntent(accounts);
        SaveZhangHaoActivity save = open(SaveZhangHaoActivity.class, edit);
        assertEquals("张三", text(save, R.id.etName));
        assertEquals("zhangsan@example.com", text(save, R.id.etAccount));

        // An empty name is refused first; the account field is checked only after a name is given.
        type(save, R.id.etName, "");
        click(save, R.id.btnSave);
        assertEquals("请输入真实姓名", waitForToast());
        type(save, R.id.etName, "李四");
        type(save, R.id.etAccount, "");
        click(save, R.id.btnSave);
        assertEquals("请输入支付宝账号", waitForToast());

        type(save, R.id.etAccount, "lisi@example.com");
        click(save, R.id.btnSave);
        waitFor(save::isFinishing);
        // Saving through the edit intent leaves the first entry in place and appends a second one
        // on the server. The list screen, still open, reloads to two rows.
        assertEquals("lisi@example.com", server.data().getAsJsonArray("alipay").get(1).getAsJsonObject().get("alipay").getAsString());
        waitFor(() -> rows(accounts) == 2);
    }
}
