/*
 * Drives the shop and mine tabs of the main screen, the personal-info screen and the
 * shop-management screen against the fake server. It edits server rows such as user() and gifts,
 * then posts EventBus events to make the screens reload. tab opens the main screen, pages to a tab
 * and finds that tab's fragment among the child fragments. The fragment-level text and click
 * helpers work through the fragment's view. next drains started intents from the activity's queue
 * and then the application's. started and dialed consume what they read, so each check sees only
 * intents started after the previous one.
 */
package com.business.xiche.screens;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.xiche.AppTest;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.event.OrderConfirmedEvent;
import com.business.xiche.app.event.UpdateUserInfoEvent;
import com.business.xiche.app.event.WithdrawEvent;
import com.business.xiche.mvp.ui.activity.FanKuiActivity;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.MenDianActivity;
import com.business.xiche.mvp.ui.activity.PersonalInfoActivity;
import com.business.xiche.mvp.ui.activity.SettingActivity;
import com.business.xiche.mvp.ui.activity.UploadShopInfoActivity;
import com.business.xiche.mvp.ui.activity.YuEActivity;
import com.business.xiche.mvp.ui.fragment.TabPersonalFragment;
import com.business.xiche.mvp.ui.fragment.TabShopFragment;
import com.google.gson.JsonObject;
import com.selrovex.xiche.framework.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop tab, "mine" tab, gift-card settling, customer service, personal info, shop-management screen. */
public class ShopMineProfileTest extends AppTest {

    @Test
    public void shopTabShowsProfileReloadsOnFlagAndLeavesWhenNotReviewed() {
        logIn();
        // Loading the shop profile also stores 1 under SP_account_shen_he.
        TabShopFragment shop = tab(1, TabShopFragment.class);
        waitFor(() -> text(shop, R.id.etMingCheng).equals("示例洗车店"));
        assertEquals("13800138000", text(shop, R.id.etDianHua));
        assertEquals("示例市示例路88号", text(shop, R.id.etDiZhi));
        assertEquals("09:00-21:00", text(shop, R.id.etShiJian));
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) shop.getView().findViewById(R.id.ivPhoto)).getScaleType());
        assertEquals(1, PreferenceUtils.getInt(App.instance, "SP_account_shen_he"));
        click(shop, R.id.tvEdit);
        assertTrue(started(shop.getActivity(), UploadShopInfoActivity.class));

        // Changing the server row alone changes nothing on screen; the UpdateUserInfoEvent makes
        // the tab reload.
        user().addProperty("nickname", "新店名");
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        waitFor(() -> text(shop, R.id.etMingCheng).equals("新店名"));

        // With is_shop 0, the reload starts the launcher and stores 0 under SP_account_shen_he.
        user().addProperty("is_shop", 0);
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        List<String> opened = new ArrayList<>();
        waitFor(() -> {
            // Each poll drains every started intent and keeps the class names, since several
            // screens may start and each intent is consumed once read.
            for (Intent i; (i = next(shop.getActivity())) != null; ) if (i.getComponent() != null) opened.add(i.getComponent().getClassName());
            return opened.contains(LauncherActivity.class.getName());
        });
        assertFalse(opened.contains(MainActivity.class.getName())); // no new main screen below it
        assertEquals(0, PreferenceUtils.getInt(App.instance, "SP_account_shen_he"));
    }

    @Test
    public void mineTabShowsUserAndGiftCountReloadsAndOpensEntries() {
        logIn();
        TabPersonalFragment mine = tab(2, TabPersonalFragment.class);
        waitFor(() -> text(mine, R.id.tvGiftCount).equals("2") && text(mine, R.id.tvYuE).equals("1280.50元"));
        assertEquals("示例洗车店", text(mine, R.id.tvUserName));
        assertEquals("13800138000", text(mine, R.id.tvMobile));
        assertEquals("300.00元", text(mine, R.id.tvYuCunYuE));
        // The loaded user is saved in preferences, including its money figure.
        assertTrue(PreferenceUtils.getString(App.instance, "SP_user_info").contains("1280.50"));

        // Each of the three events triggers a reload. The balance is set to 0.00, 1.00 and 2.00 in
        // turn, and each value must appear before the next event is posted.
        Object[] events = {new OrderConfirmedEvent(), new WithdrawEvent(1f), new UpdateUserInfoEvent()};
        for (int i = 0; i < events.length; i++) {
            String money = i + ".00";
            user().addProperty("money", money);
            EventBus.getDefault().post(events[i]);
            waitFor(() -> text(mine, R.id.tvYuE).equals(money + "元"));
        }

        // Settling one gift on the server drops the count from 2 to 1 after a refresh.
        settleOnServer(1);
        View content = pullToRefresh(mine);
        waitFor(() -> text(mine, R.id.tvGiftCount).equals("1"));
        // After three seconds of looper time, the pulled content must be back at rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0f, content.getTranslationY(), 0f);

        // Entries and expected screens are paired by index.
        int[] entries = {R.id.llPersonal, R.id.llYuE, R.id.llSetting, R.id.llFanKui};
        Class<?>[] screens = {PersonalInfoActivity.class, YuEActivity.class, SettingActivity.class, FanKuiActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine, entries[i]);
            assertTrue(started(mine.getActivity(), screens[i]));
        }
    }

    @Test
    public void mineEntriesOpenLoginWhenLoggedOut() {
        TabPersonalFragment mine = tab(2, TabPersonalFragment.class);
        assertEquals("请先登录", waitForToast());
        // When logged out, each of these entries opens login instead of its own screen.
        for (int id : new int[]{R.id.llPersonal, R.id.llYuE, R.id.tvJieSuan}) {
            click(mine, id);
            assertTrue(started(mine.getActivity(), LoginDXActivity.class));
        }
    }

    @Test
    public void settleGiftCardsChecksCountOnServerAndZeroShowsMessage() {
        logIn();
        TabPersonalFragment mine = tab(2, TabPersonalFragment.class);
        waitFor(() -> text(mine, R.id.tvGiftCount).equals("2"));
        // After one card is settled on the server, the screen still shows 2 while the server has
        // 1, so settling fails with the server's error. After a refresh the count matches and
        // settling succeeds. At 0 a different message appears.
        settleOnServer(1);
        click(mine, R.id.tvJieSuan);
        waitForToast("400,可结算的电子卡不足");

        pullToRefresh(mine);
        waitFor(() -> text(mine, R.id.tvGiftCount).equals("1"));
        click(mine, R.id.tvJieSuan);
        waitForToast("礼包结算成功");

        pullToRefresh(mine);
        waitFor(() -> text(mine, R.id.tvGiftCount).equals("0"));
        click(mine, R.id.tvJieSuan);
        waitForToast("暂无可结算礼包");
    }

    @Test
    public void customerServiceCallsEachNumberAndCancelCloses() {
        logIn();
        TabPersonalFragment mine = tab(2, TabPersonalFragment.class);
        waitFor(() -> text(mine, R.id.tvYuE).equals("1280.50元"));
        click(mine, R.id.llKeFu);
        PopupWindow popup = shadowOf(App.instance).getLatestPopupWindow();
        assertTrue(popup.isShowing() && popup.isTouchable());
        tap(popup.getContentView().findViewById(R.id.llKeFu));
        // Each entry starts an ACTION_DIAL intent with a tel: URI.
        assertEquals("tel:4000000000", dialed(mine.getActivity()));
        tap(popup.getContentView().findViewById(R.id.llYeWu));
        assertEquals("tel:13900139000", dialed(mine.getActivity()));
        tap(popup.getContentView().findViewById(R.id.btnCancel));
        assertFalse(popup.isShowing());

        // With an empty manager_phone, the second entry shows a message instead of dialing. The
        // money change only marks when the reload has happened.
        user().addProperty("manager_phone", "");
        user().addProperty("money", "1.00");
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        waitFor(() -> text(mine, R.id.tvYuE).equals("1.00元"));
        click(mine, R.id.llKeFu);
        tap(popup.getContentView().findViewById(R.id.llYeWu));
        waitForToast("请联系总部");
    }

    @Test
    public void personalInfoShowsAndUpdatesAvatarNicknameAndSex() throws Exception {
        logIn();
        PersonalInfoActivity screen = open(PersonalInfoActivity.class);
        waitFor(() -> text(screen, R.id.tvXingBie).equals("男"));
        assertEquals("13800138000", text(screen, R.id.tvPhone));
        assertEquals("示例洗车店", text(screen, R.id.tvNiCheng));

        // These permissions are granted before the avatar click so the picker can be started.
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen, R.id.lluserImg);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Writes four bytes to a temp file and returns its path under selectList as the picker's
        // result.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("selectList", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // The upload has finished once the server row holds an http avatar URL.
        waitFor(() -> user().get("avatar").getAsString().startsWith("http"));

        click(screen, R.id.llNeCheng);
        idle();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((TextView) nameDialog.findViewById(R.id.etNiCheng)).setText("新昵称");
        tap(nameDialog.findViewById(R.id.btnCommit));
        waitFor(() -> text(screen, R.id.tvNiCheng).equals("新昵称"));

        click(screen, R.id.llXingBie);
        assertTrue(shadowOf(App.instance).getLatestPopupWindow().isTouchable());
        tap(shadowOf(App.instance).getLatestPopupWindow().getContentView().findViewById(R.id.btnNv));
        waitFor(() -> text(screen, R.id.tvXingBie).equals("女"));
        // The second option stores sex 2.
        assertEquals(2, user().get("sex").getAsInt());

        // With sex 0 and an empty nickname the screen shows the unset label, and picking a sex is
        // refused until a nickname exists.
        user().addProperty("sex", 0);
        user().addProperty("nickname", "");
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        waitFor(() -> text(screen, R.id.tvXingBie).equals("未设置"));
        click(screen, R.id.llXingBie);
        tap(shadowOf(App.instance).getLatestPopupWindow().getContentView().findViewById(R.id.btnNan));
        waitForToast("请输入昵称");

        click(screen, R.id.llNeCheng); // a new nickname leaves an unset sex unset
        idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etNiCheng)).setText("再改名");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnCommit));
        waitFor(() -> text(screen, R.id.tvNiCheng).equals("再改名"));
        // Saving a nickname keeps the stored sex at 0.
        assertEquals(0, user().get("sex").getAsInt());
    }

    @Test
    public void shopManagementScreenOpensWithTitleAndEmptyPage() {
        MenDianActivity screen = open(MenDianActivity.class);
        assertEquals("门店管理", text(screen, R.id.toolbarTitle));
        ViewGroup page = (ViewGroup) screen.findViewById(R.id.flContentMenDian);
        // The content page holds one child, and that child has no children of its own.
        assertEquals(1, page.getChildCount());
        assertEquals(0, ((ViewGroup) page.getChildAt(0)).getChildCount());
    }

    /** Opens the main screen on the given tab and returns that tab's fragment. */
    private <T extends Fragment> T tab(int index, Class<T> type) {
        MainActivity main = open(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(index);
        idle();
        // Tab fragments sit inside a top-level fragment, so each top-level fragment's child
        // manager is searched. AssertionError is thrown when none matches.
        for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        throw new AssertionError(type);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void click(Fragment fragment, int id) {
        tap(fragment.getView().findViewById(id));
    }

    /** Clicks, then lets ButterKnife's debounce (a static flag reset by a posted task) clear. */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Pulls the refresh layout down and lets go; returns the content that moved. */
    private static View pullToRefresh(Fragment fragment) {
        ViewGroup layout = (ViewGroup) fragment.getView().findViewById(R.id.twinklingRefreshLayout);
        pull(layout, true);
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    private void waitForToast(String text) {
        // String.valueOf turns a missing toast into "null", which never equals the expected text.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Whether the given screen is among the activities started since the last look. */
    private boolean started(Activity from, Class<?> type) {
        boolean found = false;
        for (Intent i; (i = next(from)) != null; ) {
            // Using |= keeps draining after a match, so no stale intents are left for the next
            // check.
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    private String dialed(Activity from) {
        // Returns at the first dial intent; any intents started after it stay queued.
        for (Intent i; (i = next(from)) != null; ) {
            if (Intent.ACTION_DIAL.equals(i.getAction())) return i.getDataString();
        }
        return null;
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents started through the application context are recorded on the application's
        // shadow, so that queue is read when the activity's is empty.
        return intent != null ? intent : shadowOf(App.instance).getNextStartedActivity();
    }

    private void settleOnServer(int count) {
        for (com.google.gson.JsonElement g : server.data().getAsJsonArray("gifts")) {
            JsonObject gift = g.getAsJsonObject();
            // Marks up to count unsettled gifts of shop 8 as settled, in table order, or fewer
            // when not enough exist.
            if (count > 0 && gift.get("shopid").getAsString().equals("8") && gift.get("settled").getAsInt() == 0) {
                gift.addProperty("settled", 1);
                count--;
            }
        }
    }
}
