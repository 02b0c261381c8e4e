package com.jalvivan.photoshopgrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import cn.jzvd.JzvdStd;

public class WebAndVideoTest extends AppTestBase {
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** J12: each web page loads its url extra (or the kept policy) and shows its title. */
    @Test
    public void webPagesShowTitleAndContent() {
        WebUrlActivity web = open(WebUrlActivity.class, "url", "file:///android_asset/UserProtocol.html", "title", "用户许可协议");
        assertEquals("用户许可协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/UserProtocol.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        ((MyApplication) RuntimeEnvironment.getApplication()).setPolicy("<p>渠道隐私政策</p>");
        WebPrivacyPolicyActivity policy = open(WebPrivacyPolicyActivity.class, "url", "file:///android_asset/PrivacyAgreement.html", "title", "隐私政策");
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("<p>渠道隐私政策</p>", shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        WebContentActivity content = open(WebContentActivity.class, "url", "file:///android_asset/PurchaseNotes.html", "title", "购买须知");
        content.findViewById(R.id.iv_back).performClick();
        assertTrue(content.isFinishing());
    }

    /** J15: the video page shows title and collect state, sets the player up and retries with JZMediaExo. */
    @Test
    public void videoPageSetsUpPlayer() {
        String url = server.baseUrl() + "video.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("url", url).putExtra("imgUrl", "").putExtra("title", "教程")
                .putExtra("WORD_ISCOLLECT", 1);
        VideoDetailsActivity video = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        JzvdStd player = video.findViewById(R.id.jzvdStd);
        assertEquals("教程", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(video.findViewById(R.id.image_collect).isSelected());
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        player.mRetryBtn.performClick();
        assertEquals(JZMediaExo.class, player.mediaInterfaceClass);
        video.findViewById(R.id.img_back).performClick();
        assertTrue(video.isFinishing());
    }
}
