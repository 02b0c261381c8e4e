/*
 * Starts SplashActivity under Robolectric's main looper and checks what it leaves behind: the next
 * started screen is HomeActivity, and MyApplication holds a policy text that is not empty.
 */
package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.ui.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class SplashTest extends AppTestBase {
    @Test
    public void sysSplashKeepsPolicyAndOpensHome() {
        SplashActivity splash = start(SplashActivity.class);
        // the server's image is shown first, with the main thread free to draw it, then home after 3 s
        waitFor(() -> splash.findViewById(R.id.img_logo) != null);
        // Nothing may have started yet, so it is the three-second delay that leads to home.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // idleFor moves the looper clock three seconds ahead and runs what falls due, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((MyApplication) splash.getApplication()).getPolicy().length() > 0);
    }
}
