/*
 * Opens the web pages and the video page with Robolectric and checks what they show and load. open
 * builds an intent from key and value string pairs and runs the activity through setup. The video
 * test first registers a video decoder for H.264, so the JzvdStd player with JZMediaExo can
 * prepare a local clip. It then drives the player's own buttons and the main looper through
 * playing, pause, fullscreen, completion and teardown, all under one real-time limit.
 */
package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvivan.photoshopgrail.ui.activity.VideoDetailsActivity;
import com.jalvivan.photoshopgrail.ui.activity.WebContentActivity;
import com.jalvivan.photoshopgrail.ui.activity.WebPrivacyPolicyActivity;
import com.jalvivan.photoshopgrail.ui.activity.WebUrlActivity;
import com.jalvivan.photoshopgrail.view.CustomMedia.JZMediaExo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.time.Duration;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class WebAndVideoTest extends AppTestBase {
    /**
     * extras alternate key and value; an odd count throws ArrayIndexOutOfBoundsException when the
     * last key has no value.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start, resume and visible, so its views are
        // built and its web view has been told what to load before the checks run.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Each web page loads its url extra (or the kept policy) and shows its title. */
    @Test
    public void webPagesShowTitleAndContent() {
        WebUrlActivity web = open(WebUrlActivity.class, "url", "file:///android_asset/UserProtocol.html", "title", "用户许可协议");
        assertEquals("用户许可协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The WebView shadow records the last url passed to loadUrl, so no page really has to
        // load.
        assertEquals("file:///android_asset/UserProtocol.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        ((MyApplication) RuntimeEnvironment.getApplication()).setPolicy("<p>渠道隐私政策</p>");
        WebPrivacyPolicyActivity policy = open(WebPrivacyPolicyActivity.class, "url", "file:///android_asset/PrivacyAgreement.html", "title", "隐私政策");
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("<p>渠道隐私政策</p>", shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        WebContentActivity content = open(WebContentActivity.class, "url", "file:///android_asset/PurchaseNotes.html", "title", "购买须知");
        content.findViewById(R.id.iv_back).performClick();
        assertTrue(content.isFinishing());
    }

    /**
     * The video page shows title and collect state, sets the player up, retries with JZMediaExo
     * until a video frame shows (PLAYING), goes to fullscreen and back when paused with its views
     * kept, stays in normal screen once the clip has ended, and frees the surface so the next page prepares again.
     */
    @Test
    public void videoPageSetsUpPlayer() {
        // Robolectric has no video decoder: a pass-through one for H.264 lets the player render frames.
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
        // The codec list must name a decoder that claims H.264 with this profile, level and colour
        // format, or the player finds no decoder for the clip.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 64, 64))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        // CodecConfig takes the input and output buffer sizes and a step run on each buffer; the
        // step here does nothing to the data.
        ShadowMediaCodec.addDecoder("test.avc", new ShadowMediaCodec.CodecConfig(65536, 8192, (in, out) -> { }));

        // The clip is a test resource, and its file URL becomes the url extra.
        String url = getClass().getResource("/video.mp4").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("url", url).putExtra("imgUrl", "").putExtra("title", "教程")
                .putExtra("WORD_ISCOLLECT", 1);
        ActivityController<VideoDetailsActivity> controller = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup();
        VideoDetailsActivity video = controller.get();
        JzvdStd player = video.findViewById(R.id.jzvdStd);
        assertEquals("教程", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(video.findViewById(R.id.image_collect).isSelected());
        // The player's data source must hold the url extra unchanged.
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        // The retry button starts preparing, after which the media interface class must be
        // JZMediaExo.
        player.mRetryBtn.performClick();
        assertEquals(JZMediaExo.class, player.mediaInterfaceClass);
        // What the drawing of the texture view does on a device: hand over its surface.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 64);
        // One 15-second real-time limit to reach PLAYING; the completion loop below gets 15
        // seconds more.
        long end = System.currentTimeMillis() + 15000;
        while (player.state != Jzvd.STATE_PLAYING) {
            // Only states up to PREPARED may come before PLAYING; any other state, or running out
            // of time, fails the test and reports the state.
            assertTrue("state " + player.state, player.state <= Jzvd.STATE_PREPARED && System.currentTimeMillis() < end);
            // 10 ms of looper time per turn lets the player's posted main-thread updates run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        // A paused video goes to fullscreen and back.
        player.startButton.performClick();
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        // Two clicks enter and leave fullscreen, and the page's title and share views must survive
        // the round trip.
        player.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        player.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertEquals("教程", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(video.findViewById(R.id.image_share));

        // Once the clip has ended, the fullscreen button leaves the player in normal screen.
        player.startButton.performClick();
        while (player.state != Jzvd.STATE_AUTO_COMPLETE) {
            assertTrue("state " + player.state, player.state == Jzvd.STATE_PLAYING && System.currentTimeMillis() < end + 15000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        player.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);

        video.findViewById(R.id.img_back).performClick();
        assertTrue(video.isFinishing());
        // SAVED_SURFACE is a static field shared by all players, so it must be null once the
        // activity is torn down.
        controller.pause().stop().destroy();
        assertNull(JZMediaInterface.SAVED_SURFACE);
    }
}
