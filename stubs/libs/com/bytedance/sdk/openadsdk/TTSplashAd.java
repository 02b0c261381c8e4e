// Stand-in for the ad service SDK (not served by Maven Central): a placeholder splash ad that ends 1.5 s after it shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd extends PlaceholderAd {
    private static final long SHOW_MS = 1500;

    private AdInteractionListener listener;
    private boolean shown;

    TTSplashAd(Context context, AdSlot slot, int color) {
        super(context, slot, color);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                showIfReady();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        showIfReady();
    }

    private void showIfReady() {
        AdInteractionListener l = listener;
        if (shown || l == null || !view.isAttachedToWindow()) {
            return;
        }
        shown = true;
        handler.post(() -> l.onAdShow(view, getInteractionType()));
        // No skip button is drawn, so onAdSkip never fires, unlike the SDK's splash view.
        handler.postDelayed(l::onAdTimeOver, SHOW_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
