/*
 * Base for the app's Robolectric tests. One StandInServer is started per JVM and shared by every
 * test, and before each test the app's base URL and ad URL are pointed at it and its switches are
 * reset. Subclasses use start, prefs and waitFor to drive activities, read the preferences the app
 * writes and wait for network answers.
 */
package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jalvivan.photoshopgrail.sdk.advert.AiwaliRequest;
import com.jalvivan.photoshopgrail.utils.Constants;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Starts the server stand-in once, points the app at it, and helps wait for answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @Before
    public void pointAtServer() {
        // The server is kept in a static field, so later tests reuse it together with the accounts
        // and codes it already holds.
        if (server == null) {
            server = StandInServer.start(0);
        }
        // Reset before every test because tests such as csjBanner and the version check change
        // them.
        server.setStartAdFlag("SYS");
        server.setLatestVersion("1.0.0");
        Constants.BASE_URL = server.baseUrl();
        AiwaliRequest.baseUrl = server.adsUrl();
    }

    /** Runs what the test left posted (ButterKnife re-enables clicks through a post) before the looper is reset. */
    @After
    public void drainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static MySharedPreferences prefs() {
        // Builds a new wrapper over the store named Shared on each call; the tests rely on it
        // reading what the app wrote there.
        return new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The time limit is 15000 ms in all. Each round idles the looper and sleeps 20 ms, so
        // results posted from OkHttp threads get handled.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever was posted along with the result that satisfied the
        // condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
