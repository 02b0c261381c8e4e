// Stand-in for the ad service SDK (not served by Maven Central): a placeholder full-screen video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends PlaceholderAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder has no video: it reports that it showed and closed. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // onVideoComplete, onSkippedVideo and onAdVideoBarClick never fire here, though the SDK
        // calls them during playback.
        FullScreenVideoAdInteractionListener l = listener;
        if (l != null) {
            handler.post(l::onAdShow);
            handler.post(l::onAdClose);
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
