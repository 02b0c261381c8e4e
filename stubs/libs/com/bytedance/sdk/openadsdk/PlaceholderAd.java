// Stand-in for the ad service SDK (not served by Maven Central): what the placeholder ads share.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

abstract class PlaceholderAd {
    static final int INTERACTION_TYPE_BROWSER = 2;

    final Handler handler = new Handler(Looper.getMainLooper());
    View view;
    float widthDp;
    float heightDp;

    PlaceholderAd() {
    }

    /** A plain coloured view with a "广告" label, sized from the slot (dp for express sizes, px for image sizes). */
    PlaceholderAd(Context context, AdSlot slot, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        widthDp = slot.expressWidth > 0 ? slot.expressWidth : slot.imageWidth / density;
        heightDp = slot.expressHeight > 0 ? slot.expressHeight : slot.imageHeight / density;
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(color);
        frame.setLayoutParams(new ViewGroup.LayoutParams(toPx(widthDp, density), toPx(heightDp, density)));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setPadding(12, 6, 12, 6);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view = frame;
    }

    private static int toPx(float dp, float density) {
        return dp > 0 ? Math.round(dp * density) : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Always browser here; real ads report their own type, such as download.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    // Placeholder ads never download an app, so this listener is never called.
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
