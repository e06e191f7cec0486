/*
 * Drives the account screens under Robolectric and checks their effects through shared
 * preferences. "user_pone" holds the current login, the phone key marks a registration, and
 * suffixed keys hold the password, the cancellation marker, the nickname and the avatar path.
 * Helpers build fresh activities, fill fields, tap and advance the main looper, since login and
 * profile saves finish only after a delay. Each test reads toasts, started intents and preference
 * values rather than internal state.
 */
package com.valvovo.pros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;

import app.common.AppHelper;
import app.common.PrefsUtil;
import app.common.selector.image.ImageSelectorActivity;

import com.valvovo.pros.actvity.LoginAcitity;
import com.valvovo.pros.actvity.WangJiAcitity;
import com.valvovo.pros.actvity.YinSiActivity;
import com.valvovo.pros.actvity.main.MainActivity;
import com.valvovo.pros.actvity.ziliao.MyZiLiaoActivity;
import com.valvovo.pros.fragment.LoginFragment;
import com.valvovo.pros.fragment.RegistFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Login, register, forgot password, the mine tab and the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    /**
     * A valid eleven-digit number; format failures use the ten-digit variant with the last digit
     * dropped.
     */
    private static final String N = "13800138000";

    /**
     * setup() takes the activity through create, start and resume, so its fragments and views
     * exist.
     */
    private LoginAcitity openLogin() {
        return Robolectric.buildActivity(LoginAcitity.class).setup().get();
    }

    /**
     * The login page sits at index 0 of the activity's fragment list and the register page at
     * index 1.
     */
    private static LoginFragment loginPage(LoginAcitity a) {
        return (LoginFragment) a.fragments.get(0);
    }

    /**
     * Seeds the two keys the login check reads, as the register tests confirm by checking the same
     * keys.
     */
    private void register(String phone, String pw) {
        PrefsUtil.setString(app, phone, phone);
        PrefsUtil.setString(app, phone + "passward", pw);
    }

    /**
     * A null default makes absent keys come back as null, which the assertNull checks depend on.
     */
    private String pref(String key) {
        return PrefsUtil.getString(app, key, null);
    }

    /** Types and taps login on a fresh LoginAcitity, waits out the loading delay; returns the screen. */
    private LoginAcitity tryLogin(String phone, String pw) {
        LoginAcitity a = openLogin();
        LoginFragment f = loginPage(a);
        f.loginPhoneEd.setText(phone);
        f.loginPasswordEd.setText(pw);
        tap(f.loginDengluBtn);
        // The login result (toast, stored key, finish) appears only after the looper clock moves
        // past the loading delay.
        idleFor(2000);
        return a;
    }

    private MainActivity openMineTab() {
        // Presets "isfrist" before launch; AppLauncher, which leaves it unset, must agree to a
        // privacy dialog first.
        PrefsUtil.setBoolean(app, "isfrist", true);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the mine tab so the wode views are the ones on screen.
        tap(m, R.id.main_wode_lin);
        return m;
    }

    /**
     * Throws on an implicit intent, since getComponent() is then null.
     */
    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * Checks only the view's own flag, not whether a parent hides it.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Writes a blank bitmap of the given size as a JPEG, so later width checks can tell which
     * picture was stored.
     */
    private static File jpeg(File file, int w, int h) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static int width(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decodes only the header, so outWidth is filled without loading pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return o.outWidth;
    }

    // ---- login

    @Test
    public void builtInAccountLogsInAndTheMineTabShowsIt() {
        MainActivity main = openMineTab();
        assertTrue(shown(main, R.id.wode_login_lin));
        LoginAcitity a = tryLogin("19999999999", "123qwe");
        assertEquals("19999999999", pref("user_pone"));
        assertTrue(a.isFinishing());
        // the "denglu" event reloaded the mine tab of the open main screen
        assertTrue(shown(main, R.id.wode_user_lin));
        assertEquals("19999999999", text(main.getWindow().getDecorView(), R.id.wode_name));
    }

    @Test
    public void eyeTogglesPasswordAndForgotOpensWangJi() {
        LoginAcitity a = openLogin();
        LoginFragment f = loginPage(a);
        assertTrue(f.loginPasswordEd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap flips between masked and plain text.
        tap(f.loginXieyiIma);
        assertFalse(f.loginPasswordEd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(f.loginXieyiIma);
        assertTrue(f.loginPasswordEd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(f.loginWangji);
        assertEquals(WangJiAcitity.class.getName(), cls(nextStarted(a)));
    }

    /** The shake animation is over by the next idle, so look before idling. */
    private static boolean shakes(View field, View button) {
        button.performClick();
        // The animation stays attached only until the looper runs, hence the read before idle().
        boolean shaking = field.getAnimation() != null;
        idle();
        return shaking;
    }

    @Test
    public void loginRules() {
        LoginFragment f = loginPage(openLogin());
        assertTrue(shakes(f.loginPhoneEd, f.loginDengluBtn));      // both empty
        f.loginPhoneEd.setText(N);
        assertTrue(shakes(f.loginPasswordEd, f.loginDengluBtn));   // password empty
        // With both fields filled, the only remaining fault is the ten-digit phone.
        f.loginPhoneEd.setText("1380013800");
        f.loginPasswordEd.setText("pw");
        tap(f.loginDengluBtn);
        assertEquals("手机号码格式错误", lastToast());

        // An unregistered number and, after registering, a wrong password draw the same toast,
        // unlike the built-in account's wrong password.
        tryLogin(N, "pw");
        assertEquals("账号未注册或密码错误~", lastToast());
        tryLogin("19999999999", "nope");
        assertEquals("密码错误~", lastToast());
        // None of the failed attempts stored a login.
        assertNull(pref("user_pone"));

        register(N, "pw");
        tryLogin(N, "bad");
        assertEquals("账号未注册或密码错误~", lastToast());
        assertTrue(tryLogin(N, "pw").isFinishing());
        assertEquals(N, pref("user_pone"));

        // Clearing the login first means the later null check proves the cancelled phone wrote
        // nothing.
        PrefsUtil.removeKey(app, "user_pone");
        PrefsUtil.setString(app, N + "zhuxiao", "zhuxiao");
        assertFalse(tryLogin(N, "pw").isFinishing());
        assertEquals("手机号已注销~", lastToast());
        assertNull(pref("user_pone"));
    }

    // ---- register

    @Test
    public void registeredAccountCanLogIn() {
        LoginAcitity a = openLogin();
        // Moves the pager to the register page; idle() lets the page change settle.
        a.loginPager.setCurrentItem(1);
        idle();
        RegistFragment r = (RegistFragment) a.fragments.get(1);
        // Tapping the code text generates r.code and shows it in a toast.
        tap(r.rigistcodeTv);
        assertEquals("验证码：" + r.code, lastToast());
        r.rigistPhoneEd.setText(N);
        r.rigistCodeEd.setText(r.code);
        r.rigistPasswordEd.setText("abc123");
        tap(r.checkbox);
        tap(r.rigistDengluBtn);
        assertEquals("注册成功~", lastToast());
        // A successful registration sends the pager back to the login page.
        assertEquals(0, a.loginPager.getCurrentItem());
        assertTrue(tryLogin(N, "abc123").isFinishing());
        assertEquals(N, pref("user_pone"));
    }

    @Test
    public void registrationRefusals() {
        register("13900139000", "old");
        // The register page is reachable from the list without switching pages, because both
        // fragments are created up front.
        RegistFragment r = (RegistFragment) openLogin().fragments.get(1);
        r.rigistPhoneEd.setText("1380013800");
        // The checks run in a fixed order: format, code requested, code match, password present,
        // agreement ticked, then duplicate phone; each refusal stops before the next.
        tap(r.rigistDengluBtn);
        assertEquals("手机号码格式错误", lastToast());
        r.rigistPhoneEd.setText(N);
        tap(r.rigistDengluBtn);
        assertEquals("请先获取验证码", lastToast());
        tap(r.rigistcodeTv);
        r.rigistCodeEd.setText("0");
        tap(r.rigistDengluBtn);
        assertEquals("验证码错误", lastToast());
        r.rigistCodeEd.setText(r.code);
        tap(r.rigistDengluBtn);
        assertEquals("请输入密码", lastToast());
        r.rigistPasswordEd.setText("new");
        tap(r.rigistDengluBtn);
        assertEquals("请阅读并同意用户协议和隐私政策", lastToast());
        // A refused registration writes neither key.
        assertNull(pref(N));
        assertNull(pref(N + "passward"));
        r.checkbox.setChecked(true);
        r.rigistPhoneEd.setText("13900139000");
        tap(r.rigistDengluBtn);
        assertEquals("手机号已注册~", lastToast());
        // Refusing a known phone leaves its existing password untouched.
        assertEquals("old", pref("13900139000passward"));
    }

    @Test
    public void agreementLinksOpenYinSi() {
        LoginAcitity a = openLogin();
        RegistFragment r = (RegistFragment) a.fragments.get(1);
        Spanned s = (Spanned) r.tvContent.getText();
        String t = s.toString();
        String[][] links = {{"《用户协议》", "xieyi"}, {"《隐私政策》", "yinsi"}};
        for (String[] link : links) {
            // The +1 puts the offset inside the link text, so the span lookup finds the span that
            // covers it.
            int at = t.indexOf(link[0]) + 1;
            // Calling the span directly skips touch handling and leaves the started intent to be
            // read.
            s.getSpans(at, at, ClickableSpan.class)[0].onClick(r.tvContent);
            Intent i = nextStarted(a);
            assertEquals(YinSiActivity.class.getName(), cls(i));
            assertEquals(link[1], i.getStringExtra("type"));
        }
    }

    // ---- forgot password

    private WangJiAcitity forgot(String phone, String pw) {
        WangJiAcitity w = Robolectric.buildActivity(WangJiAcitity.class).setup().get();
        type(w, R.id.wangji_phoneEd, phone);
        type(w, R.id.wangji_passwordEd, pw);
        tap(w, R.id.wangji_queren);
        return w;
    }

    @Test
    public void forgotPasswordSetsTheNewPassword() {
        register(N, "old");
        assertTrue(forgot(N, "new1").isFinishing());
        assertEquals("密码修改成功~", lastToast());
        // Only the new password works after the change.
        assertFalse(tryLogin(N, "old").isFinishing());
        assertTrue(tryLogin(N, "new1").isFinishing());
    }

    @Test
    public void forgotPasswordRefusals() {
        assertFalse(forgot("1380013800", "x").isFinishing());
        assertEquals("手机号码格式错误", lastToast());
        forgot(N, "x");
        assertEquals("手机号未注册~", lastToast());
        // No password is stored for an unregistered phone.
        assertNull(pref(N + "passward"));
        register(N, "old");
        // An empty new password is refused and the old one stays.
        forgot(N, "");
        assertEquals("请输入新密码", lastToast());
        assertEquals("old", pref(N + "passward"));
    }

    // ---- mine tab

    @Test
    public void mineTabLoggedOutOffersLogin() {
        MainActivity m = openMineTab();
        assertFalse(shown(m, R.id.wode_user_lin));
        assertFalse(shown(m, R.id.wode_tuichu));
        tap(m, R.id.wode_denglu);
        assertEquals(LoginAcitity.class.getName(), cls(nextStarted(m)));
    }

    @Test
    public void mineTabLoggedInShowsNicknameReloadsAndLogsOut() {
        register(N, "pw");
        // Marks the phone as logged in without going through the login screen.
        login(N);
        PrefsUtil.setString(app, N + "name", "Alice");
        MainActivity m = openMineTab();
        View root = m.getWindow().getDecorView();
        assertEquals("Alice", text(root, R.id.wode_name));
        tap(m, R.id.wode_name);
        assertEquals(MyZiLiaoActivity.class.getName(), cls(nextStarted(m)));
        PrefsUtil.setString(app, N + "name", "Bob");
        // Stands in for the profile screen's post; loadData() re-reads the nickname.
        EventBus.getDefault().post("ziliao");
        idle();
        assertEquals("Bob", text(root, R.id.wode_name));
        // Logging out clears the key and flips the tab back to the login row.
        tap(m, R.id.wode_tuichu);
        assertNull(pref("user_pone"));
        assertTrue(shown(m, R.id.wode_login_lin));
    }

    @Test
    public void cancelledAccountCannotLogInAgain() {
        register(N, "pw");
        login(N);
        MainActivity m = openMineTab();
        tap(m, R.id.wode_zhuxiao);
        // The cancel confirmation is an AlertDialog; its positive button runs the confirm
        // callback.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("zhuxiao", pref(N + "zhuxiao"));
        assertNull(pref("user_pone"));
        tryLogin(N, "pw");
        assertEquals("手机号已注销~", lastToast());
        assertNull(pref("user_pone"));
    }

    @Test
    public void agreementAndPrivacyPagesDiffer() {
        MainActivity m = openMineTab();
        tap(m, R.id.wode_xieyi);
        Intent xieyi = nextStarted(m);
        tap(m, R.id.wode_yinsi);
        Intent yinsi = nextStarted(m);
        assertEquals("xieyi", xieyi.getStringExtra("type"));
        assertEquals("yinsi", yinsi.getStringExtra("type"));
        // Each intent is replayed into a real YinSiActivity to check that the type extra picks the
        // page.
        YinSiActivity x = Robolectric.buildActivity(YinSiActivity.class, xieyi).setup().get();
        YinSiActivity y = Robolectric.buildActivity(YinSiActivity.class, yinsi).setup().get();
        assertEquals("用户协议", x.yinsiTitle.getText().toString());
        assertEquals("隐私政策", y.yinsiTitle.getText().toString());
        assertNotEquals(x.yinsiContent.getText().toString(), y.yinsiContent.getText().toString());
    }

    // ---- profile

    private MyZiLiaoActivity openProfile() {
        // Logs in first so the profile reads and writes keys prefixed with N.
        login(N);
        return Robolectric.buildActivity(MyZiLiaoActivity.class).setup().get();
    }

    @Test
    public void savingTheNicknameStoresItAfterTheLoadingDialog() {
        Events subscriber = new Events();
        // Registered before the profile opens, so the save's event is caught.
        EventBus.getDefault().register(subscriber);
        MyZiLiaoActivity p = openProfile();
        type(p, R.id.myziliao_name, "Carol");
        tap(p, R.id.myziliao_baocun);
        // The save shows a loading dialog and stores nothing until the delay passes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(pref(N + "name"));
        idleFor(2000);
        assertEquals("Carol", pref(N + "name"));
        assertTrue(subscriber.seen.contains("ziliao"));
        assertTrue(p.isFinishing());
    }

    /**
     * Records every String posted to the default bus; the base class resets that bus before each
     * test, so nothing carries over.
     */
    public static class Events {
        public final ArrayList<String> seen = new ArrayList<>();

        @Subscribe
        public void on(String e) {
            seen.add(e);
        }
    }

    private PopupWindow openPhotoPopup(MyZiLiaoActivity p) {
        // Storage permissions are granted before the tap, so the avatar row goes on to show its
        // popup.
        shadowOf(app).grantPermissions(AppHelper.storagePermissions);
        tap(p, R.id.myziliao_touxiang_lin);
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void newAvatarFromTheAlbum() throws Exception {
        MyZiLiaoActivity p = openProfile();
        PopupWindow popup = openPhotoPopup(p);
        tap(popup.getContentView().findViewById(R.id.fabu_popuwindow_2_Lin));
        ShadowActivity.IntentForResult started = shadowOf(p).getNextStartedActivityForResult();
        // 1005 is the request code for the album path; the camera path uses 1004.
        assertEquals(1005, started.requestCode);
        Intent pick = started.intent;
        assertEquals(ImageSelectorActivity.class.getName(), cls(pick));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(jpeg(new File(app.getCacheDir(), "album.jpg"), 40, 30).getAbsolutePath());
        // Delivers the selection under "select_result", the extra the profile reads.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        String stored = pref(N + "picture");
        // The stored avatar is a file at another path, yet keeps the picked picture's width of 40.
        assertNotEquals(paths.get(0), stored);
        assertEquals(40, width(stored));
    }

    @Test
    public void newAvatarFromTheCameraUsesTheNewPhoto() throws Exception {
        MyZiLiaoActivity p = openProfile();
        // an old avatar of another size, also under the key the faulty code read
        String old = jpeg(new File(app.getCacheDir(), "old.jpg"), 20, 20).getAbsolutePath();
        // A 20-pixel-wide avatar under both keys, so a width of 40 can only come from the new
        // photo.
        PrefsUtil.setString(app, N + "picture", old);
        PrefsUtil.setString(app, "user_ponepicture", old);
        PopupWindow popup = openPhotoPopup(p);
        tap(popup.getContentView().findViewById(R.id.duihuan_select_zhifubao_Btn));
        ShadowActivity.IntentForResult started = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(1004, started.requestCode);
        Intent capture = started.intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // Before starting the camera, the profile stored its target file path under the bare
        // "picture" key; the test writes the photo there.
        File photo = new File(pref("picture"));
        jpeg(photo, 40, 30);
        // A null result intent, with the photo already written to the target file.
        shadowOf(p).receiveResult(capture, Activity.RESULT_OK, null);
        String stored = pref(N + "picture");
        assertNotEquals(photo.getAbsolutePath(), stored);
        assertEquals(40, width(stored));
    }
}
