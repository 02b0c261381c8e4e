/*
 * Application class that holds a static reference to itself, the app-wide component
 * (AppComponent), the privacy policy text and the ad switch. onCreate stores the instance first,
 * then builds AppComponent from an AppModule bound to the application, then initialises
 * TTAdManagerHolder and UpdateAppUtils. getApp and getContextObject return null until onCreate has
 * run.
 */
package com.jalvivan.photoshopgrail;

import android.app.Application;
import android.content.Context;

import com.jalvivan.photoshopgrail.dragger.component.AppComponent;
import com.jalvivan.photoshopgrail.dragger.component.DaggerAppComponent;
import com.jalvivan.photoshopgrail.dragger.module.AppModule;
import com.jalvivan.photoshopgrail.view.TTAdManagerHolder;

import java.util.List;

import update.UpdateAppUtils;

/**
 * 应用入口：保存全局Context、AppComponent、隐私政策文本和广告配置
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate and never cleared, because the Application lives as long as the process.
     */
    private static MyApplication app;
    /**
     * 服务端下发的广告配置
     */
    public static List<Object> adConfigList;
    private AppComponent appComponent;
    /**
     * Empty until setPolicy is called, so getPolicy never returns null unless null is passed in.
     */
    private String policy = "";
    /**
     * Defaults to true. This class only writes it.
     */
    private boolean isAd = true;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Built once here, so BaseMvpActivity and BaseMvpFragment share this component when they
        // create their own components.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        TTAdManagerHolder.init(this);
        UpdateAppUtils.init(this);
    }

    public static MyApplication getApp() {
        return app;
    }

    public static Context getContextObject() {
        return app;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }
}
