/*
 * Declares the activity-level Dagger graph. It depends on AppComponent, takes its bindings from
 * ActivityModule and is tied to ActivityScope, so scoped bindings live as long as one component
 * instance. Callers build one component per activity and then call the matching inject overload to
 * fill that activity's fields, while getActivity exposes the module's Activity binding.
 */
package com.jalvivan.photoshopgrail.dragger.component;

import android.app.Activity;

import com.jalvivan.photoshopgrail.dragger.ActivityScope;
import com.jalvivan.photoshopgrail.dragger.module.ActivityModule;
import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.ui.activity.EditUserInfoActivity;
import com.jalvivan.photoshopgrail.ui.activity.FindAccountActivity;
import com.jalvivan.photoshopgrail.ui.activity.HelpFeedbackActivity;
import com.jalvivan.photoshopgrail.ui.activity.LoginActivity;
import com.jalvivan.photoshopgrail.ui.activity.LoginPhoneActivity;
import com.jalvivan.photoshopgrail.ui.activity.LogoffActivity;
import com.jalvivan.photoshopgrail.ui.activity.MineActivity;
import com.jalvivan.photoshopgrail.ui.activity.MyWebUrlActivity;
import com.jalvivan.photoshopgrail.ui.activity.PhoneBindActivity;
import com.jalvivan.photoshopgrail.ui.activity.RegisterActivity;
import com.jalvivan.photoshopgrail.ui.activity.SettingActivity;
import com.jalvivan.photoshopgrail.ui.activity.SplashActivity;
import com.jalvivan.photoshopgrail.ui.activity.ToolActivity;
import com.jalvivan.photoshopgrail.ui.activity.VideoDetailsActivity;
import com.jalvivan.photoshopgrail.ui.activity.VipBuyingActivity;
import com.jalvivan.photoshopgrail.ui.activity.WebPrivacyPolicyActivity;
import com.jalvivan.photoshopgrail.ui.activity.WebUrlActivity;
import com.jalvivan.photoshopgrail.ui.activity.XAMainActivity;

import dagger.Component;

/**
 * 相对的activity 组建
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Returns the scoped Activity; in the implementation below, repeated calls on one component
     * instance give back the same object.
     */
    Activity getActivity();

    /**
     * The overload is chosen by the argument's compile-time type, so each new activity needs its
     * own overload here and in the implementing class.
     */
    void inject(HomeActivity homeActivity);
    void inject(EditUserInfoActivity editUserInfoActivity);
    void inject(SplashActivity splashActivity);
    void inject(LoginActivity loginActivity);
    void inject(SettingActivity settingActivity);
    void inject(WebUrlActivity webUrlActivity);
    void inject(HelpFeedbackActivity helpFeedbackActivity);
    void inject(LoginPhoneActivity loginPhoneActivity);
    void inject(RegisterActivity registerActivity);
    void inject(VideoDetailsActivity videoDetailsActivity);
    void inject(VipBuyingActivity vipBuyingActivity);
    void inject(LogoffActivity logoffActivity);
    void inject(FindAccountActivity findAccountActivity);
    void inject(PhoneBindActivity phoneBindActivity);
    void inject(ToolActivity toolActivity);
    void inject(MineActivity mineActivity);
    void inject(MyWebUrlActivity myWebUrlActivity);
    void inject(WebPrivacyPolicyActivity webPrivacyPolicyActivity);
    void inject(XAMainActivity xaMainActivity);
}
