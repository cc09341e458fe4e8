/*
 * Robolectric tests that drive the account screens (code login, password login, password reset,
 * review status and shop info) against ApiServer, checking toasts, started screens, the user row
 * in the local database and the user the server stores. Each test edits the seeded user through
 * user() before opening a screen, because the screens route on server fields such as is_shop,
 * address, shop_image and shop_hours. Login happens either through the UI via phoneLogin or
 * through logIn() from the base class. toastOf, startedBy and pickTime wrap the recurring
 * click-and-observe steps.
 */
package com.business.xiche.screens;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.business.xiche.AppTest;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import com.business.xiche.mvp.model.repository.PasswordLoginRepository;
import com.business.xiche.mvp.model.repository.UserInfoRepository;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.LoginActivity;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.ResetPWDActivity;
import com.business.xiche.mvp.ui.activity.SettingActivity;
import com.business.xiche.mvp.ui.activity.ShenHeActivity;
import com.business.xiche.mvp.ui.activity.UploadShopInfoActivity;
import com.business.xiche.mvp.ui.webview.WebViewActivityFix;
import com.business.xiche.stub.ApiServer;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.selrovex.xiche.framework.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * Used for code login and password reset; ApiServer.codeFor returns the code the server issued
     * to this number.
     */
    private static final String MOBILE = "13800138000";

    private static UserDBService db() {
        return App.instance.getAppComponent().repositoryManager().obtainDBService(UserDBService.class);
    }

    /** Clears the last toast, runs the action and returns the toast it shows. */
    private String toastOf(Runnable action) {
        // Without the reset, waitForToast would return at once with a toast left over from an
        // earlier step.
        ShadowToast.reset();
        action.run();
        return waitForToast();
    }

    private String startedBy(Activity activity) {
        // Not waited for, so the click must already have started the intent. An intent with no
        // component is reported as action plus data, e.g. "android.intent.action.DIAL
        // tel:4001234567".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /** Gets a code for MOBILE on the code-login screen and logs in with it; returns the screen. */
    private LoginDXActivity phoneLogin() {
        LoginDXActivity screen = open(LoginDXActivity.class);
        type(screen, R.id.etPhone, MOBILE);
        // The agreement box is left untouched here, so this relies on the screen's default state
        // letting the send through.
        assertEquals("验证码已发送", toastOf(() -> click(screen, R.id.btnGetVerfyCode)));
        type(screen, R.id.etVerfyCode, ApiServer.codeFor(MOBILE));
        click(screen, R.id.btnLogin);
        return screen;
    }

    @Test
    public void phoneCodeLoginStoresUserAndTokenAndOpensMain() {
        LoginDXActivity screen = open(LoginDXActivity.class);
        // With every field empty, both buttons report the phone, so the phone check comes first.
        assertEquals("请输入手机号", toastOf(() -> click(screen, R.id.btnLogin)));
        assertEquals("请输入手机号", toastOf(() -> click(screen, R.id.btnGetVerfyCode)));
        type(screen, R.id.etPhone, MOBILE);
        assertEquals("请输入验证码", toastOf(() -> click(screen, R.id.btnLogin)));
        ((CheckBox) screen.findViewById(R.id.cbAcceptTiaoKuan)).setChecked(false);
        // With the phone filled and no code, login now reports the agreement rather than the code,
        // which shows the agreement is checked before the code.
        assertEquals("请先同意服务协议", toastOf(() -> click(screen, R.id.btnGetVerfyCode)));
        assertEquals("请先同意服务协议", toastOf(() -> click(screen, R.id.btnLogin)));
        ((CheckBox) screen.findViewById(R.id.cbAcceptTiaoKuan)).setChecked(true);

        assertEquals("验证码已发送", toastOf(() -> click(screen, R.id.btnGetVerfyCode)));
        assertNotNull(ApiServer.codeFor(MOBILE));
        // A successful send leaves the button disabled.
        assertFalse(screen.findViewById(R.id.btnGetVerfyCode).isEnabled());
        type(screen, R.id.etVerfyCode, "x");
        // A wrong code is rejected by the server; the toast joins its status and message with a
        // comma, and nothing is stored locally.
        assertEquals("400,验证码错误", toastOf(() -> click(screen, R.id.btnLogin)));
        assertNull(db().getCurrLoginUser());

        type(screen, R.id.etVerfyCode, ApiServer.codeFor(MOBILE));
        click(screen, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), waitForStarted(screen));
        // The code-login screen finishes itself once Main is started.
        assertTrue(screen.isFinishing());
        UserLoginJson stored = db().getCurrLoginUser();
        // The stored user is the account the server returned for MOBILE, with id 8.
        assertEquals(8, stored.getUser().getId());
        assertNotNull(stored.getToken());
        // a later request carries the stored token: the server answers the profile
        assertTrue(new UserInfoRepository(App.instance.getAppComponent().repositoryManager()).getUserProfile().blockingFirst().isRequestSuccess());
    }

    @Test
    public void loginRoutesByAddressAndShopStatusAndLinks() {
        // is_shop 0 routes a login to the review screen, and is_shop 2 is refused with a toast
        // while the login screen stays open.
        user().addProperty("is_shop", 0);
        LoginDXActivity screen = phoneLogin();
        assertEquals(ShenHeActivity.class.getName(), waitForStarted(screen));

        user().addProperty("is_shop", 2);
        LoginDXActivity refused = phoneLogin();
        waitFor(() -> "客户端账号无法登陆商家端".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(refused.isFinishing());

        // is_shop is still 2 here, so the empty-address route is taken before the shop status is
        // considered.
        user().addProperty("address", "");
        LoginDXActivity noAddress = phoneLogin();
        assertEquals(UploadShopInfoActivity.class.getName(), waitForStarted(noAddress));

        LoginDXActivity links = open(LoginDXActivity.class);
        click(links, R.id.tvTiaoKuan);
        assertEquals(WebViewActivityFix.class.getName(), startedBy(links));
        click(links, R.id.llKeFu);
        // The customer service entry opens the dialer with the number filled in instead of placing
        // a call.
        assertEquals(Intent.ACTION_DIAL + " tel:4001234567", startedBy(links));
        click(links, R.id.tvMiMaDenglv);
        assertEquals(LoginActivity.class.getName(), startedBy(links));
        // Switching to password login finishes the code-login screen.
        assertTrue(links.isFinishing());
    }

    @Test
    public void passwordLoginChecksFieldsAndPassword() {
        LoginActivity screen = open(LoginActivity.class);
        assertEquals("请输入手机号", toastOf(() -> click(screen, R.id.btnLogin)));
        // The phone field also accepts the seeded username xiche_demo.
        type(screen, R.id.etPhone, "xiche_demo");
        assertEquals("请输入密码", toastOf(() -> click(screen, R.id.btnLogin)));
        type(screen, R.id.etPWD, "654321");
        assertEquals("400,用户名或密码错误", toastOf(() -> click(screen, R.id.btnLogin)));
        assertNull(db().getCurrLoginUser());

        type(screen, R.id.etPWD, "123456");
        click(screen, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), waitForStarted(screen));
        assertTrue(screen.isFinishing());
        assertEquals("xiche_demo", db().getCurrLoginUser().getUser().getUsername());
    }

    @Test
    public void resetPasswordBySmsCode() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.llUpdatePwd);
        // Settings only starts the reset screen; a separate instance is then opened directly to
        // test it.
        assertEquals(ResetPWDActivity.class.getName(), startedBy(settings));

        ResetPWDActivity screen = open(ResetPWDActivity.class);
        // Commit checks run in field order: phone, password, repeat, match, then code.
        assertEquals("请输入手机号", toastOf(() -> click(screen, R.id.btnCommit)));
        type(screen, R.id.etPhone, MOBILE);
        assertEquals("请输入密码", toastOf(() -> click(screen, R.id.btnCommit)));
        type(screen, R.id.etPWD, "abc999");
        assertEquals("请再次输入密码", toastOf(() -> click(screen, R.id.btnCommit)));
        type(screen, R.id.etPWD2, "abc998");
        assertEquals("两次输入的密码不一致", toastOf(() -> click(screen, R.id.btnCommit)));
        type(screen, R.id.etPWD2, "abc999");
        assertEquals("请输入验证码", toastOf(() -> click(screen, R.id.btnCommit)));

        assertEquals("验证码已发送", toastOf(() -> click(screen, R.id.btnGetVerfyCode)));
        assertFalse(screen.findViewById(R.id.btnGetVerfyCode).isEnabled());
        type(screen, R.id.etVerfyCode, ApiServer.codeFor(MOBILE));
        click(screen, R.id.btnCommit);
        waitFor(screen::isFinishing);
        PasswordLoginRepository repository = new PasswordLoginRepository(App.instance.getAppComponent().repositoryManager());
        // Signing in with the new password shows that the server changed it.
        assertTrue(repository.signin("xiche_demo", "abc999", "test").blockingFirst().isRequestSuccess());
    }

    @Test
    public void unknownTokenForcesRelogin() throws Exception {
        logIn();
        // The restarted server no longer knows the token issued at login, so the review screen's
        // request is answered 10001, and the app toasts, finishes the screen and starts code
        // login.
        server.stop();
        server = ApiServer.start(URI.create(System.getProperty("api.base")).getPort());
        ShenHeActivity screen = open(ShenHeActivity.class);
        waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("10001，登录已失效，请重新登录"));
        assertEquals(LoginDXActivity.class.getName(), waitForStarted(screen));
    }

    @Test
    public void reviewStatusRoutesAndChangesAccount() {
        logIn();
        user().addProperty("is_shop", 0);
        // A stale 7 is stored first, so the wait below proves that the screen wrote the status 0
        // it read from the server.
        PreferenceUtils.putInt(App.instance, "SP_account_shen_he", 7);
        ShenHeActivity waiting = open(ShenHeActivity.class);
        waitFor(() -> PreferenceUtils.getInt(App.instance, "SP_account_shen_he") == 0);
        assertFalse(waiting.isFinishing());
        click(waiting, R.id.llKeFu);
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", startedBy(waiting));

        user().addProperty("is_shop", 1);
        ShenHeActivity approved = open(ShenHeActivity.class);
        assertEquals(MainActivity.class.getName(), waitForStarted(approved));
        assertTrue(approved.isFinishing());
        // Approval stores 1 under the same key.
        assertEquals(1, PreferenceUtils.getInt(App.instance, "SP_account_shen_he"));

        // is_shop is still 1, so an empty shop_image sends the review screen to the upload screen
        // instead of Main.
        user().addProperty("shop_image", "");
        ShenHeActivity noImage = open(ShenHeActivity.class);
        assertEquals(UploadShopInfoActivity.class.getName(), waitForStarted(noImage));

        // Changing account clears the stored login and restarts from the launcher.
        click(noImage, R.id.tvChangeAccount);
        assertEquals(LauncherActivity.class.getName(), waitForStarted(noImage));
        assertTrue(noImage.isFinishing());
        assertNull(db().getCurrLoginUser());
    }

    @Test
    public void uploadShopInfoPrefillsChecksAndSaves() throws Exception {
        logIn();
        user().addProperty("shop_image", ""); // no photo yet: a text-only save still goes out
        UploadShopInfoActivity textOnly = open(UploadShopInfoActivity.class);
        // Fields fill in from the server asynchronously, so the test waits for the name before
        // saving or reading.
        waitFor(() -> text(textOnly, R.id.etMingCheng).length() > 0);
        click(textOnly, R.id.btnSave);
        assertEquals(ShenHeActivity.class.getName(), waitForStarted(textOnly));

        UploadShopInfoActivity screen = open(UploadShopInfoActivity.class);
        waitFor(() -> text(screen, R.id.etMingCheng).length() > 0);
        assertEquals("示例市示例路88号", text(screen, R.id.etDiZhi));
        assertEquals("09:00", text(screen, R.id.tvStartTime));
        assertEquals("21:00", text(screen, R.id.tvEndTime));

        // photo from the picker
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen, R.id.ivPhoto);
        assertEquals(PictureSelectorActivity.class.getName(), startedBy(screen));
        // The picker result is delivered by hand: the path of a three-byte file is returned under
        // "selectList", and the save later stores a shop_image under uploads/.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(App.instance.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[]{1, 2, 3}); }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectList", paths));

        // hours from the picker: an end before the start is refused
        pickTime(screen, R.id.tvStartTime, 10, 0);
        // 8:30 is earlier than the 10:00 start just picked, so it is refused and the end keeps
        // 21:00.
        assertEquals("结束时间不能早于开始时间", toastOf(() -> pickTime(screen, R.id.tvEndTime, 8, 30)));
        assertEquals("21:00", text(screen, R.id.tvEndTime));
        pickTime(screen, R.id.tvEndTime, 20, 0);
        assertEquals("10:00", text(screen, R.id.tvStartTime));
        assertEquals("20:00", text(screen, R.id.tvEndTime));

        type(screen, R.id.etMingCheng, "新店名");
        // Each required field is emptied on its own, so every message appears with the other
        // fields filled.
        type(screen, R.id.etDianHua, "");
        assertEquals("请输入门店电话", toastOf(() -> click(screen, R.id.btnSave)));
        type(screen, R.id.etDianHua, "010-12345678");
        type(screen, R.id.etDiZhi, "");
        assertEquals("请输入门店地址", toastOf(() -> click(screen, R.id.btnSave)));
        type(screen, R.id.etDiZhi, "新地址1号");
        type(screen, R.id.etMingCheng, "");
        assertEquals("请输入昵称", toastOf(() -> click(screen, R.id.btnSave)));
        type(screen, R.id.etMingCheng, "新店名");

        click(screen, R.id.btnSave);
        assertEquals(ShenHeActivity.class.getName(), waitForStarted(screen));
        assertTrue(screen.isFinishing());
        JsonObject stored = user();
        assertEquals("新店名", stored.get("nickname").getAsString());
        assertEquals("新地址1号", stored.get("address").getAsString());
        assertEquals("010-12345678", stored.get("office_phone").getAsString());
        // Hours are saved as start and end joined by a dash.
        assertEquals("10:00-20:00", stored.get("shop_hours").getAsString());
        assertTrue(stored.get("shop_image").getAsString().contains("uploads/"));
    }

    @Test
    public void newShopWithoutPhotoNeedsHoursThenSaves() {
        user().addProperty("shop_image", "");
        user().addProperty("shop_hours", "");
        logIn();
        // With status 1 stored, the save ends on Main, whereas the first save in the previous test
        // ended on the review screen.
        PreferenceUtils.putInt(App.instance, "SP_account_shen_he", 1);
        UploadShopInfoActivity screen = open(UploadShopInfoActivity.class);
        waitFor(() -> text(screen, R.id.etMingCheng).length() > 0);
        // With no photo and empty hours, save refuses until a time is picked; a start time alone
        // is then saved as "08:00" with no end.
        assertEquals("请输入营业时间", toastOf(() -> click(screen, R.id.btnSave)));
        pickTime(screen, R.id.tvStartTime, 8, 0);
        click(screen, R.id.btnSave);
        assertEquals(MainActivity.class.getName(), waitForStarted(screen));
        assertEquals("08:00", user().get("shop_hours").getAsString());
    }

    private void pickTime(Activity screen, int field, int hour, int minute) {
        click(screen, field);
        // The click opens a TimePickerDialog; setting its time and pressing OK runs the screen's
        // listener as a user's choice would.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the OK press posted before the caller reads the fields.
        idle();
    }
}
