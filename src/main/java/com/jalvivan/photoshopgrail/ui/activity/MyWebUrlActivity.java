package com.jalvivan.photoshopgrail.ui.activity;

/**
 * 协议、须知等网页
 */
public class MyWebUrlActivity extends WebUrlActivity {
}
