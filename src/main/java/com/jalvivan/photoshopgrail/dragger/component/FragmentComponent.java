/*
 * Declares the fragment-level graph, tied to FragmentScope and depending on AppComponent. Its
 * inject overloads fill the presenter fields of two fragments and of MineActivity.
 */
package com.jalvivan.photoshopgrail.dragger.component;

import android.app.Activity;

import com.jalvivan.photoshopgrail.dragger.FragmentScope;
import com.jalvivan.photoshopgrail.dragger.module.FragmentModule;
import com.jalvivan.photoshopgrail.ui.activity.MineActivity;
import com.jalvivan.photoshopgrail.ui.fragment.CenterFragment;
import com.jalvivan.photoshopgrail.ui.fragment.MineFragment;

import dagger.Component;

/**
 * 相对于fragment的组建
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    // 依赖 AppComponent
    //提供 在Fragment中的获取Activity的方法
    Activity getActivity();

    /**
     * The overload is picked by the argument's compile-time type.
     */
    void inject(MineActivity mineActivity);
    void inject(MineFragment mineFragment);
    void inject(CenterFragment centerFragment);
}
