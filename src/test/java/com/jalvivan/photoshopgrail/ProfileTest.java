/*
 * Covers the profile and settings screens: MineActivity's page links, version check, session
 * display, log off and logout; SettingActivity; nickname editing; the two fragments; feedback and
 * the about page. It reuses AccountTest's helpers to sign up over HTTP, click with a looper idle
 * and read started activities. It also checks server state directly with call, for example that a
 * logged-out token is refused. Fragments are hosted in a bare FragmentActivity so their views can
 * be read on their own.
 */
package com.jalvivan.photoshopgrail;

import static com.jalvivan.photoshopgrail.AccountTest.call;
import static com.jalvivan.photoshopgrail.AccountTest.click;
import static com.jalvivan.photoshopgrail.AccountTest.loggedIn;
import static com.jalvivan.photoshopgrail.AccountTest.opened;
import static com.jalvivan.photoshopgrail.AccountTest.type;
import static com.jalvivan.photoshopgrail.AccountTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvivan.photoshopgrail.ui.activity.AboutUsActivity;
import com.jalvivan.photoshopgrail.ui.activity.EditUserInfoActivity;
import com.jalvivan.photoshopgrail.ui.activity.HelpFeedbackActivity;
import com.jalvivan.photoshopgrail.ui.activity.LoginActivity;
import com.jalvivan.photoshopgrail.ui.activity.LogoffActivity;
import com.jalvivan.photoshopgrail.ui.activity.MineActivity;
import com.jalvivan.photoshopgrail.ui.activity.PhoneBindActivity;
import com.jalvivan.photoshopgrail.ui.activity.SettingActivity;
import com.jalvivan.photoshopgrail.ui.activity.WebPrivacyPolicyActivity;
import com.jalvivan.photoshopgrail.ui.fragment.CenterFragment;
import com.jalvivan.photoshopgrail.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import update.UpdateAppActivity;

public class ProfileTest extends AppTestBase {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches through the window's decor view, so the same TextView lookup serves activities and
     * fragment roots.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Presses a standard button of the latest AlertDialog, such as
     * DialogInterface.BUTTON_POSITIVE, and idles the looper through click.
     */
    private static void answer(int button) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    @Test // Logged out shows login_not; help, about, privacy open; share needs WeChat; version check: latest toast, then the update screen
    public void mineLoggedOutPagesAndVersion() {
        MineActivity mine = start(MineActivity.class);
        // MineActivity checks the version on start, and AppTestBase set the server to 1.0.0, so
        // the latest-version toast comes first.
        waitToast("已经是最新版本");
        assertEquals(mine.getString(R.string.login_not), text(mine, R.id.tv_user_name));
        click(mine.findViewById(R.id.rl_bzfk));
        assertEquals(HelpFeedbackActivity.class.getName(), opened());
        click(mine.findViewById(R.id.rl_gywm));
        assertEquals(AboutUsActivity.class.getName(), opened());
        click(mine.findViewById(R.id.rl_yszc));
        assertEquals(WebPrivacyPolicyActivity.class.getName(), opened());
        click(mine.findViewById(R.id.rl_fxhy));
        // Share opens a dialog whose wx item fails with a toast because no such client is
        // installed under Robolectric.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        // A higher server version plus the storage permission lets the check go on to
        // UpdateAppActivity. The answer arrives off the main thread, hence the wait.
        server.setLatestVersion("9.9.9");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(mine.findViewById(R.id.rl_bbgx));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(UpdateAppActivity.class.getName(), opened());
    }

    @Test // Name and VIP text from the session; log off asks to bind a phone or opens LogoffActivity; logout clears the session on both sides
    public void mineSessionLogoffAndLogout() throws IOException {
        String token = loggedIn();
        String account = (String) prefs().getValue("account", "");
        start(MineActivity.class);
        // The first start only waits for the config to store isOpenMember. The second start, after
        // level is set to 9, is the one whose labels are checked.
        waitFor(() -> "1".equals(prefs().getValue("isOpenMember", "")));
        prefs().putValue("level", "9");
        MineActivity mine = start(MineActivity.class);
        assertEquals(account, text(mine, R.id.tv_user_name));
        assertEquals("永久会员", text(mine, R.id.tv_vip));
        click(mine.findViewById(R.id.rl_zx));
        // With no phone stored, log off first asks to bind one, and accepting opens
        // PhoneBindActivity.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(PhoneBindActivity.class.getName(), opened());
        prefs().putValue("phone", "13600000000");
        click(mine.findViewById(R.id.rl_zx));
        // With a phone stored, log off shows a dialog whose bt_sure opens LogoffActivity.
        AlertDialog logoff = ShadowAlertDialog.getLatestAlertDialog();
        click(logoff.findViewById(R.id.bt_sure));
        assertEquals(LogoffActivity.class.getName(), opened());
        click(mine.findViewById(R.id.rl_tcdl));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Logout waits for the server's answer, so the login start is polled.
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), opened());
        // The activity also sets result code 10, the code on which LoginActivity finishes in
        // AccountTest.
        assertEquals(10, shadowOf(mine).getResultCode());
        assertFalse((Boolean) prefs().getValue("isLogin", false));
        assertEquals("", prefs().getValue("level", ""));
        // The old token is now refused by the server, showing that the logout reached it.
        assertEquals("请先登录", call("user/accountInformation", token, null).get("msg").getAsString());
    }

    @Test // Settings logs out (session cleared, login screen) and opens log off
    public void settingLogoutAndLogoff() throws IOException {
        loggedIn();
        SettingActivity setting = start(SettingActivity.class);
        // Unlike in MineActivity, no dialog is answered before LogoffActivity opens.
        click(setting.findViewById(R.id.rl_zx));
        assertEquals(LogoffActivity.class.getName(), opened());
        click(setting.findViewById(R.id.rl_tcdl));
        waitFor(setting::isFinishing);
        assertEquals(LoginActivity.class.getName(), opened());
        assertFalse((Boolean) prefs().getValue("isLogin", false));
    }

    @Test // The nickname is saved on the server and stored
    public void editNickname() throws IOException {
        String token = loggedIn();
        EditUserInfoActivity edit = start(EditUserInfoActivity.class);
        type(edit, R.id.et_nickname, "小明");
        click(edit.findViewById(R.id.bt_submit));
        waitFor(edit::isFinishing);
        assertEquals("小明", prefs().getValue("nickname", ""));
        // Read back from the server with the same token, to show the name was saved there and not
        // only in the preferences.
        assertEquals("小明", call("user/accountInformation", token, null).getAsJsonObject("result").get("nickName").getAsString());
    }

    /**
     * Adds the fragment to a plain FragmentActivity's content view and commits with commitNow, so
     * the fragment's view exists when this returns.
     */
    private static View host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    @Test // MineFragment shows the stored account or login_not; CenterFragment inflates
    public void fragments() throws IOException {
        // Before loggedIn no account is stored, so the login_not string is shown.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_not), text(host(new MineFragment()), R.id.tv_user_name));
        loggedIn();
        assertEquals(prefs().getValue("account", ""), text(host(new MineFragment()), R.id.tv_user_name));
        assertNotNull(host(new CenterFragment()));
    }

    @Test // Empty feedback sends nothing; sent feedback thanks and closes; about shows name, version, company
    public void feedbackAndAbout() {
        HelpFeedbackActivity help = start(HelpFeedbackActivity.class);
        click(help.findViewById(R.id.bt_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // No dialog after the empty submit shows that nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());
        type(help, R.id.et_content, "很好用");
        click(help.findViewById(R.id.bt_submit));
        waitFor(help::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));
        // Checked with contains rather than equals, so the label may carry other text around the
        // version.
        assertTrue(text(about, R.id.tv_version).contains("1.0.0"));
        assertEquals(about.getString(R.string.company_name), text(about, R.id.tv_company));
    }
}
