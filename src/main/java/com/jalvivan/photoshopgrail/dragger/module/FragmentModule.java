/*
 * Dagger module that provides the Activity hosting the given Fragment, looked up each time the
 * provider method runs.
 */
package com.jalvivan.photoshopgrail.dragger.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.jalvivan.photoshopgrail.dragger.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * 提供Fragment所在的Activity
 */
@Module
public class FragmentModule {
    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * getActivity is null while the fragment is not attached, and the factory rejects that null,
     * so this binding can only be resolved after attachment.
     */
    @Provides
    @FragmentScope
    Activity provideActivity() {
        return mFragment.getActivity();
    }
}
