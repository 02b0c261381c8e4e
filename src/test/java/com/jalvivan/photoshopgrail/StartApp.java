/*
 * Its single JUnit method walks the app's start-up chain: each screen is built with Robolectric,
 * the main looper is pumped in short real-time slices so answers from StandInServer can arrive,
 * and the next started intent becomes the next screen until HomeActivity is reached. The steps
 * share the output folder and a counter that numbers the screenshots in the order the screens are
 * reached.
 */
package com.jalvivan.photoshopgrail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalvivan.photoshopgrail.sdk.advert.AiwaliRequest;
import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (not a test): starts the server stand-in on this machine, launches the app from
 * the manifest's launcher activity, runs the looper until the home screen is up, and writes a PNG of
 * each screen reached to target/screens while printing each activity's name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Relative to the process's working directory.
     */
    private final File dir = new File("target/screens");
    /**
     * Numbers the shots from 01, so file names sort in the order the screens were reached.
     */
    private int count;

    @Test
    public void run() throws Exception {
        // Integer.getInteger reads the standin.port system property and falls back to 0 when it is
        // not set.
        StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 0));
        // Both base URLs are set before any activity starts, so the app's requests and its ad
        // requests go to the local server.
        Constants.BASE_URL = server.baseUrl();
        AiwaliRequest.baseUrl = server.adsUrl();
        System.out.println("Server stand-in: " + server.baseUrl());
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        while (!(activity instanceof HomeActivity)) {
            Intent next = null;
            // Up to 20 seconds of real time for each screen, checked after every 200 ms of
            // settling.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
                settle(200);
                // getNextStartedActivity also removes the intent from the queue, so each start is
                // taken only once.
                next = shadowOf(activity).getNextStartedActivity();
            }
            // A screen that starts nothing within the limit ends the run with an AssertionError
            // that names it.
            if (next == null) {
                throw new AssertionError("no next screen after " + activity.getClass().getName());
            }
            activity = launch(next);
        }
        // Three more seconds let the home screen load its data and open any dialog before the
        // final shots.
        settle(3000);
        shot(activity.getClass().getSimpleName() + "-ready", activity.getWindow().getDecorView());
        // Dialogs have their own windows outside the activity's view tree, so each one still
        // showing gets its own picture.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shot("dialog", dialog.getWindow().getDecorView());
            }
        }
        server.stop();
    }

    private Activity launch(Intent intent) throws Exception {
        // The class comes from the intent's component name; an intent without a component throws a
        // NullPointerException here.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Activity: " + cls.getName());
        // setup() runs create, start, postCreate, resume and visible, so the window has a laid-out
        // decor view to draw.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(500);
        shot(cls.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Alternates 50 ms of looper time with 50 ms of real sleep, so posted and delayed main-thread
     * work runs while background threads get real time to answer.
     */
    private void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private void shot(String name, View view) throws IOException {
        // Each side is at least 1 pixel because createBitmap rejects a zero size, which a view
        // that is not laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // For example, the third shot, of SplashActivity, is written as 03-SplashActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getPath());
    }
}
