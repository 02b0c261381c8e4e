/*
 * Static about screen: sets up the title bar with a back action that finishes the activity, then
 * fills in the app name, the version and the company text.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.utils.CommUtils;
import com.jalvivan.photoshopgrail.utils.TitleBarUtils;

/**
 * 关于我们：应用名、版本号、公司
 */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The version line is a fixed label followed by CommUtils.getVersionName, so a version
        // name of 2.1.0 shows right after the label.
        new TitleBarUtils(this).setTitle("关于我们").setLeftImageListener(v -> finish());
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + CommUtils.getVersionName(this));
        ((TextView) findViewById(R.id.tv_company)).setText(R.string.company_name);
    }
}
