/*
 * Drives the account screens (password login, register, phone-code login, phone bind, account
 * lookup, log off) under Robolectric against the StandInServer shared through AppTestBase. Static
 * helpers create accounts directly over HTTP with OkHttp, seed a session into the shared
 * preferences, click views and flush the main looper. Each test then starts an activity, types
 * into its fields and asserts on toasts, started activities and stored preferences. Accounts and
 * phone numbers are built from System.nanoTime, so tests and repeated runs against the one
 * long-lived server do not collide. ProfileTest reuses these helpers through static imports.
 */
package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.ui.activity.FindAccountActivity;
import com.jalvivan.photoshopgrail.ui.activity.LoginActivity;
import com.jalvivan.photoshopgrail.ui.activity.LoginPhoneActivity;
import com.jalvivan.photoshopgrail.ui.activity.LogoffActivity;
import com.jalvivan.photoshopgrail.ui.activity.MyWebUrlActivity;
import com.jalvivan.photoshopgrail.ui.activity.PhoneBindActivity;
import com.jalvivan.photoshopgrail.ui.activity.RegisterActivity;
import com.jalvivan.photoshopgrail.ui.activity.WebPrivacyPolicyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AccountTest extends AppTestBase {
    /**
     * Sends one request straight to the server without going through the app. It is a POST with a
     * JSON body when json is non-null and a GET otherwise. The token header is always sent, as an
     * empty string for calls that need no session. The whole response body is parsed into a
     * JsonObject, so callers read fields such as result, success or msg from it.
     */
    static JsonObject call(String path, String token, String json) throws IOException {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path).header("token", token);
        if (json != null) b.post(RequestBody.create(MediaType.get("application/json"), json));
        // try-with-resources closes the response once its body has been read into a string.
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /**
     * Registers through user/register with the fixed password pass12345 and returns the result
     * field, which the tests store and send as the session token. The account is spliced into the
     * JSON text as is, so callers pass only letters and digits.
     */
    static String signUp(String account) throws IOException {
        return call("user/register", "", "{\"param\":{\"account\":\"" + account + "\",\"password\":\"pass12345\"}}").get("result").getAsString();
    }

    /**
     * Creates a fresh account and writes its session keys, so screens started afterwards see a
     * signed-in user without going through LoginActivity. It returns the token for direct server
     * calls such as call.
     */
    static String loggedIn() throws IOException {
        String account = "u" + System.nanoTime(), token = signUp(account);
        prefs().putValue("token", token);
        prefs().putValue("account", account);
        prefs().putValue("loginType", "0");
        prefs().putValue("isLogin", true);
        return token;
    }

    /**
     * The looper idle runs what the click posted, such as toasts, dialogs and activity starts,
     * before the next assertion. Answers from the network arrive later and still need waitFor.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The found view is cast to EditText, so id must name an EditText in that activity's layout or
     * a ClassCastException follows.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Pops rather than peeks the next activity started anywhere in the application, so consecutive
     * calls return successive starts in order. When nothing was started, the null intent makes
     * this throw.
     */
    static String opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Compares with the latest toast only, so a matching toast left from an earlier step satisfies
     * it at once. That is why sendAndSubmit resets toasts before waiting.
     */
    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test // Privacy tick required; wrong password shows the server's message; right one stores the session (not the password) and opens home
    public void loginNeedsTickAndStoresSession() throws IOException {
        String account = "a" + System.nanoTime();
        signUp(account);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_password, "wrong");
        click(login.findViewById(R.id.ll_phone_login));
        assertEquals("请先同意隐私政策。。。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        click(login.findViewById(R.id.img_select));
        // loginType is set to 0 before the rejected attempt, so the assertion below proves that a
        // failed login clears it to an empty string.
        prefs().putValue("loginType", "0");
        click(login.findViewById(R.id.ll_phone_login));
        waitToast("账号或密码错误");
        assertEquals("", prefs().getValue("loginType", "x"));
        type(login, R.id.et_login_password, "pass12345");
        click(login.findViewById(R.id.ll_phone_login));
        // The home start happens on the main looper after the network answer, so it is polled
        // instead of asserted right after the click.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), opened());
        assertTrue((Boolean) prefs().getValue("isLogin", false));
        assertEquals(account, prefs().getValue("account", ""));
        assertEquals("", prefs().getValue("password", ""));
        assertEquals("0", prefs().getValue("level", ""));
        assertFalse(((String) prefs().getValue("token", "")).isEmpty());
    }

    @Test // WeChat login needs WeChat; the links open register (for result 10, which closes login), find account, privacy, agreement
    public void loginLinksAndWeChat() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.img_select));
        click(login.findViewById(R.id.wx_login));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.tv_login_forget));
        assertEquals(FindAccountActivity.class.getName(), opened());
        click(login.findViewById(R.id.tv_yszy));
        assertEquals(WebPrivacyPolicyActivity.class.getName(), opened());
        click(login.findViewById(R.id.tv_yhxy));
        assertEquals(MyWebUrlActivity.class.getName(), opened());
        click(login.findViewById(R.id.tv_login_register));
        // The intent is taken from the login activity's own shadow rather than through opened, so
        // the same intent can be handed back to receiveResult.
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // Delivers result code 10 with no data for the register request, as RegisterActivity does
        // after a successful signup in the next test.
        shadowOf(login).receiveResult(register, 10, null);
        assertTrue(login.isFinishing());
    }

    @Test // Local checks in order send nothing; a good registration stores the session and returns 10; a taken account gets the server's message
    public void registerChecksThenRegisters() {
        RegisterActivity reg = start(RegisterActivity.class);
        click(reg.findViewById(R.id.img_select));
        // nanoTime modulo 10^12 keeps at most 12 digits, so with the r prefix the account is at
        // most 13 letters and digits. The cases show that 7 characters is too short and an
        // underscore breaks the format.
        String account = "r" + System.nanoTime() % 1000000000000L;
        // Each row is account, password, confirmation and expected toast. Every row passes the
        // earlier checks and fails only the one under test; row three, for example, pairs the
        // valid account with a 7-character password.
        String[][] cases = {{"ab_12345", "12345678", "12345678", "账号名只能包含数字和字母的格式"},
                {"abc1234", "12345678", "12345678", "账号长度不符合要求"},
                {account, "1234567", "1234567", "密码长度不符合要求"},
                {account, "12345678", "12345679", "前后两次密码不一致"}};
        for (String[] c : cases) {
            type(reg, R.id.et_register_account, c[0]);
            type(reg, R.id.et_register_password1, c[1]);
            type(reg, R.id.et_register_password2, c[2]);
            click(reg.findViewById(R.id.btn_register_commit));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No dialog was ever shown, which the test takes as proof that none of the rejected
        // submits reached the server.
        assertNull(ShadowDialog.getLatestDialog());
        // Only the confirmation changes; the account and first password from the last row are
        // still in their fields.
        type(reg, R.id.et_register_password2, "12345678");
        click(reg.findViewById(R.id.btn_register_commit));
        waitFor(reg::isFinishing);
        assertEquals(10, shadowOf(reg).getResultCode());
        assertTrue((Boolean) prefs().getValue("isLogin", false));
        assertEquals(account, prefs().getValue("account", ""));
        // A second screen reuses the account that was just registered, so the server rejects it as
        // taken and the screen stays open.
        RegisterActivity again = start(RegisterActivity.class);
        click(again.findViewById(R.id.img_select));
        type(again, R.id.et_register_account, account);
        type(again, R.id.et_register_password1, "12345678");
        type(again, R.id.et_register_password2, "12345678");
        click(again.findViewById(R.id.btn_register_commit));
        waitToast("账号已存在");
        assertFalse(again.isFinishing());
    }

    /**
     * Shared by the four phone-code screens, which all use et_phone, bt_send_code, et_code and
     * bt_submit. It requests a code, waits for the sent toast, reads back the code the server
     * issued for that phone through lastCode, and submits it. Toasts are reset first so that a
     * sent toast from an earlier screen cannot satisfy the wait.
     */
    private static void sendAndSubmit(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        ShadowToast.reset();
        click(a.findViewById(R.id.bt_send_code));
        waitToast("验证码已发送");
        type(a, R.id.et_code, server.lastCode(phone));
        click(a.findViewById(R.id.bt_submit));
    }

    @Test // Empty fields send nothing; phone login opens home; bind stores the phone; find account shows it; log off closes the account
    public void phoneCodeScreens() throws IOException {
        LoginPhoneActivity phoneLogin = start(LoginPhoneActivity.class);
        click(phoneLogin.findViewById(R.id.bt_send_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Only the phone is filled, so the submit check fails on the missing code.
        type(phoneLogin, R.id.et_phone, "13800000000");
        click(phoneLogin.findViewById(R.id.bt_submit));
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // nanoTime modulo 10^8 adds up to eight digits after 139, giving a fresh number for each
        // run.
        String phone = "139" + System.nanoTime() % 100000000L;
        sendAndSubmit(phoneLogin, phone);
        waitFor(phoneLogin::isFinishing);
        assertEquals(HomeActivity.class.getName(), opened());
        assertEquals(phone, prefs().getValue("account", ""));

        // A new password account is signed up and only its token is stored, so the bind applies to
        // that account. phone2 uses a different prefix from the phone used for login.
        String account = "b" + System.nanoTime(), phone2 = "137" + System.nanoTime() % 100000000L;
        prefs().putValue("token", signUp(account));
        PhoneBindActivity bind = start(PhoneBindActivity.class);
        sendAndSubmit(bind, phone2);
        waitFor(bind::isFinishing);
        assertEquals(phone2, prefs().getValue("phone", ""));
        FindAccountActivity find = start(FindAccountActivity.class);
        // Find account shows its answer on the same screen instead of finishing, so the wait is on
        // the text view.
        sendAndSubmit(find, phone2);
        TextView shown = find.findViewById(R.id.tv_account);
        waitFor(() -> shown.getText().toString().contains(account));
        LogoffActivity logoff = start(LogoffActivity.class);
        sendAndSubmit(logoff, phone2);
        waitFor(logoff::isFinishing);
        assertEquals(LoginActivity.class.getName(), opened());
        assertFalse((Boolean) prefs().getValue("isLogin", false));
        // After log off, a direct password login for the closed account has to report success
        // false.
        assertFalse(call("user/loginByPassword", "", "{\"param\":{\"account\":\"" + account + "\",\"password\":\"pass12345\"}}").get("success").getAsBoolean());
    }
}
