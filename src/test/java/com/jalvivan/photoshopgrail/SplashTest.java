package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.ui.activity.SplashActivity;

import org.junit.Test;

public class SplashTest extends AppTestBase {
    @Test
    public void sysSplashKeepsPolicyAndOpensHome() {
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((MyApplication) splash.getApplication()).getPolicy().length() > 0);
    }
}
