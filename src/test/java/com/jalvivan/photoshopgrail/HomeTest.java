/*
 * Checks HomeActivity against the server: the privacy dialog gate, the config and device-login
 * requests made at start, the SYS and CSJ ad slots, and the login-then-VIP gate in front of an
 * effect's photo picker. startSignedIn agrees to privacy in advance and waits until both the
 * config flag and the member info are stored, so later assertions do not race the network.
 * assertPicker checks both the picker intent and the effect id written to the jump preferences.
 */
package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.ui.activity.LoginActivity;
import com.jalvivan.photoshopgrail.ui.activity.VipBuyingActivity;
import com.jalvivan.photoshopgrail.ui.activity.WebUrlActivity;
import com.jalvivan.photoshopgrail.utils.JumpConstant;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTestBase {
    /**
     * Casts the stored value to String; an absent key gives the empty string.
     */
    private static String pref(String key) {
        return (String) prefs().getValue(key, "");
    }

    /**
     * Waits for isOpenMember 1 from the config answer and a non-empty MemberUser from device
     * login. The returned activity has therefore finished its start-up requests.
     */
    static <T extends android.app.Activity> T startSignedIn(Class<T> cls) {
        prefs().putValue("isagree", true);
        T activity = start(cls);
        waitFor(() -> "1".equals(pref("isOpenMember")) && !pref("MemberUser").isEmpty());
        return activity;
    }

    // The privacy dialog closes home on decline; on agree it is stored and the config request runs.
    @Test
    public void privacyDialog() {
        HomeActivity declined = start(HomeActivity.class);
        // No isagree is stored yet, so this first start shows the dialog, and cancelling closes
        // home without storing consent.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_cancle).performClick();
        assertTrue(declined.isFinishing());
        assertFalse((Boolean) prefs().getValue("isagree", false));

        start(HomeActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_sure).performClick();
        assertTrue((Boolean) prefs().getValue("isagree", false));
        waitFor(() -> "1".equals(pref("isOpenMember")));
        // The config answer also stores the ali and wx values read from the server.
        assertEquals("2088000000000001", pref("ali"));
        assertEquals("1900000001", pref("wx"));
    }

    // Device login with the stored uuid stores the token and the account info.
    @Test
    public void deviceLogin() {
        startSignedIn(HomeActivity.class);
        assertFalse(pref("token").isEmpty());
        assertEquals("0", pref("level"));
        // The new device account is level 0 with no due time.
        assertEquals("", pref("dueTime"));
        String member = pref("MemberUser");
        // Clearing MemberUser and starting again shows that home logs in once more with the stored
        // uuid and gets back the same member info.
        prefs().putValue("MemberUser", null);
        start(HomeActivity.class);
        waitFor(() -> !pref("MemberUser").isEmpty());
        assertEquals(member, pref("MemberUser"));
    }

    // The SYS ad image is loaded from the ad server and opens its page.
    @Test
    public void sysAd() {
        HomeActivity home = startSignedIn(HomeActivity.class);
        ImageView ad = home.findViewById(R.id.image_ivaliAdvert);
        // Waits until the image from the ad server has been decoded into a bitmap before clicking.
        waitFor(() -> ad.getDrawable() instanceof BitmapDrawable);
        ad.performClick();
        Intent page = nextStarted(home);
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/ad/click?slot="));
        assertTrue(page.getStringExtra("title").startsWith("广告位"));
    }

    // With CSJ the ad SDK's banner lands in express_container.
    @Test
    public void csjBanner() {
        // Switched before start so the config read during start sees CSJ; AppTestBase sets it back
        // to SYS for the next test.
        server.setStartAdFlag("CSJ");
        HomeActivity home = startSignedIn(HomeActivity.class);
        FrameLayout container = home.findViewById(R.id.express_container);
        // Passes once the SDK has added exactly one view to the container.
        waitFor(() -> container.getChildCount() == 1);
    }

    // Login, then VIP, then the picker for the chosen effect.
    @Test
    public void featureGate() {
        HomeActivity home = startSignedIn(HomeActivity.class);
        home.findViewById(R.id.ll_bt_comic).performClick();
        // Without isLogin the first click goes to login. nextStarted pops that intent, so the next
        // click's intent is read fresh.
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        prefs().putValue("isLogin", true);
        home.findViewById(R.id.ll_bt_comic).performClick();
        assertEquals(VipBuyingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // Level 9 unlocks the effect, where level 0 from device login led to the VIP purchase
        // screen.
        prefs().putValue("level", "9");
        home.findViewById(R.id.ll_bt_comic).performClick();
        assertPicker(home, JumpConstant.Value_Comic);
    }

    static void assertPicker(android.app.Activity activity, int effect) {
        // Reads the next start-for-result, which must use request code 200 and a go extra of
        // effect + 100; for example, an effect of 3 gives 103.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.jalvivan.camerasdk.PhotoPickActivity", pick.intent.getComponent().getClassName());
        assertEquals(200, pick.requestCode);
        assertTrue(pick.intent.hasExtra("extra_camerasdk_parameter"));
        assertEquals(effect + 100, pick.intent.getIntExtra("go", 0));
        // The effect id is also written to the JumpConstant.Sp_Name store, read back here with a
        // default of 0.
        MySharedPreferences jump = new MySharedPreferences(activity, JumpConstant.Sp_Name);
        assertEquals(effect, jump.getValue(JumpConstant.Key, 0));
    }
}
