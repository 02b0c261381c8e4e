/*
 * Implements ActivityComponent. The builder collects an ActivityModule and an AppComponent, build
 * checks that both are present, and the constructor passes them to initialize, which wraps the
 * module's Activity factory in a DoubleCheck provider. getActivity reads that provider, so one
 * component instance hands out a single Activity. Every inject overload creates a new presenter
 * and stores it in the activity's presenter field through BaseMvpActivity_MembersInjector, and
 * several activities share one presenter class. The call order is builder(), then both setters,
 * then build(), then inject.
 */
package com.jalvivan.photoshopgrail.dragger.component;

import android.app.Activity;

import com.jalvivan.photoshopgrail.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.photoshopgrail.dragger.module.ActivityModule;
import com.jalvivan.photoshopgrail.dragger.module.ActivityModule_ProvideActivityFactory;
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
import com.jalvivan.photoshopgrail.ui.presenter.EditUserInfoPresenter;
import com.jalvivan.photoshopgrail.ui.presenter.HelpFeedbackPresenter;
import com.jalvivan.photoshopgrail.ui.presenter.HomePresenter;
import com.jalvivan.photoshopgrail.ui.presenter.LoginPresenter;
import com.jalvivan.photoshopgrail.ui.presenter.MinePresenter;
import com.jalvivan.photoshopgrail.ui.presenter.RegisterPresenter;
import com.jalvivan.photoshopgrail.ui.presenter.SettingPresenter;
import com.jalvivan.photoshopgrail.ui.presenter.SplashPresenter;
import com.jalvivan.photoshopgrail.ui.presenter.VideoDetailsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Set once by initialize during construction; the constructor is private, so every instance has
   * it filled.
   */
  private Provider<Activity> activityProvider;

  /**
   * Only the module feeds a binding here: the module's provide method runs on the first get and
   * its result is cached afterwards.
   */
  private void initialize(final ActivityModule activityModule, final AppComponent appComponent) {
    this.activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));
  }

  @Override
  public Activity getActivity() {
    // The first call invokes the module, and later calls on this instance return the same
    // Activity.
    return activityProvider.get();
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // Creates a new HomePresenter per call, so injecting the same activity twice replaces its
    // presenter with a second instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(homeActivity, new HomePresenter());
  }

  @Override
  public void inject(MineActivity mineActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(mineActivity, new MinePresenter());
  }

  @Override
  public void inject(EditUserInfoActivity editUserInfoActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(editUserInfoActivity, new EditUserInfoPresenter());
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(splashActivity, new SplashPresenter());
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // LoginPresenter is also given to the WebUrl, LoginPhone, Logoff, FindAccount, PhoneBind,
    // MyWebUrl and WebPrivacyPolicy activities, and each of them gets its own separate instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(loginActivity, new LoginPresenter());
  }

  @Override
  public void inject(WebUrlActivity webUrlActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(webUrlActivity, new LoginPresenter());
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(settingActivity, new SettingPresenter());
  }

  @Override
  public void inject(HelpFeedbackActivity helpFeedbackActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(helpFeedbackActivity, new HelpFeedbackPresenter());
  }

  @Override
  public void inject(LoginPhoneActivity loginPhoneActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(loginPhoneActivity, new LoginPresenter());
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(registerActivity, new RegisterPresenter());
  }

  @Override
  public void inject(VideoDetailsActivity videoDetailsActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(videoDetailsActivity, new VideoDetailsPresenter());
  }

  @Override
  public void inject(VipBuyingActivity vipBuyingActivity) {
    // VipBuyingActivity shares the MinePresenter class with MineActivity but receives its own
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(vipBuyingActivity, new MinePresenter());
  }

  @Override
  public void inject(LogoffActivity logoffActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(logoffActivity, new LoginPresenter());
  }

  @Override
  public void inject(FindAccountActivity findAccountActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(findAccountActivity, new LoginPresenter());
  }

  @Override
  public void inject(PhoneBindActivity phoneBindActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(phoneBindActivity, new LoginPresenter());
  }

  @Override
  public void inject(ToolActivity toolActivity) {
    // ToolActivity and XAMainActivity receive a HomePresenter, like HomeActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(toolActivity, new HomePresenter());
  }

  @Override
  public void inject(MyWebUrlActivity myWebUrlActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(myWebUrlActivity, new LoginPresenter());
  }

  @Override
  public void inject(WebPrivacyPolicyActivity webPrivacyPolicyActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(webPrivacyPolicyActivity, new LoginPresenter());
  }

  @Override
  public void inject(XAMainActivity xaMainActivity) {
    BaseMvpActivity_MembersInjector.injectMPresenter(xaMainActivity, new HomePresenter());
  }

  /**
   * Instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerActivityComponent(Builder builder) {
     initialize(builder.activityModule,builder.appComponent);
  }

  /**
   * Returns an empty builder; both setters must be called before build.
   */
  public static Builder builder(){
    return new Builder();
  }

  public static final class Builder{
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder(){

    }

    /**
     * A null argument throws at once from checkNotNull, and calling this again replaces the stored
     * module.
     */
    public Builder activityModule(ActivityModule activityModule){
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required even though only the module supplies a binding here; build fails if this was never
     * called.
     */
    public Builder appComponent(AppComponent appComponent){
      this.appComponent=Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first, so if both inputs are missing the message names ActivityModule;
     * each call returns a new component with its own cached Activity.
     */
    public ActivityComponent build(){
      if(activityModule==null){
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent==null){
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }
}
