/*
 * Dagger module that provides the Activity it was built with; the binding is activity-scoped, so a
 * component made with it reuses that one instance.
 */
package com.jalvivan.photoshopgrail.dragger.module;

import android.app.Activity;

import com.jalvivan.photoshopgrail.dragger.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 提供当前Activity
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return mActivity;
    }
}
