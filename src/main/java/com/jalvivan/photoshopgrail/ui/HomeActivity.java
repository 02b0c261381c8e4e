package com.jalvivan.photoshopgrail.ui;

import com.jalvivan.photoshopgrail.ui.activity.XAMainActivity;

/**
 * 首页
 */
public class HomeActivity extends XAMainActivity {
}
