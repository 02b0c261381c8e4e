/*
 * Web content page that adds back-button and title view fields to WebUrlActivity.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 网页内容页，标题显示在 tvTitle
 */
public class WebContentActivity extends WebUrlActivity {
    ImageView iv_back;
    TextView tvTitle;
}
