// Stand-in for the ad service SDK (not served by Maven Central): a placeholder banner or interstitial express ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends PlaceholderAd {
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        super(context, slot, color);
    }

    // One placeholder ad a load: there is nothing to slide between.
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l != null) {
            // Rendering always succeeds; onRenderFail is never called.
            handler.post(() -> l.onRenderSuccess(view, widthDp, heightDp));
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        ExpressAdInteractionListener l = listener;
        if (l != null) {
            // Nothing is shown; the listener only hears onAdShow, where the SDK opens the
            // interstitial.
            handler.post(() -> l.onAdShow(view, getInteractionType()));
        }
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
