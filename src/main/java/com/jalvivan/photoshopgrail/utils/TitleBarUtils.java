/*
 * Fluent title-bar setter bound to one activity. Each call looks up its view again and returns
 * this so calls can be chained.
 */
package com.jalvivan.photoshopgrail.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.photoshopgrail.R;

/**
 * 标题栏：返回按钮和标题
 */
public class TitleBarUtils {
    private final Activity mActivity;

    public TitleBarUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * The activity's layout must already contain tv_title and iv_back, so call these after
     * setContentView.
     */
    public TitleBarUtils setTitle(String title) {
        ((TextView) mActivity.findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public TitleBarUtils setLeftImageListener(View.OnClickListener listener) {
        mActivity.findViewById(R.id.iv_back).setOnClickListener(listener);
        return this;
    }
}
