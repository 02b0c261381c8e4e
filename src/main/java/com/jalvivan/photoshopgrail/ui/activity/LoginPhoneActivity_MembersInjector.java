/*
 * Injects LoginPhoneActivity by taking a LoginPresenter from the provider and passing it, with the
 * instance, to BaseMvpActivity_MembersInjector.injectMPresenter. create is the factory that builds
 * this injector. Each injectMembers call asks the provider again, so whether instances are shared
 * depends on how the provider is scoped.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import com.jalvivan.photoshopgrail.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.photoshopgrail.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneActivity_MembersInjector implements MembersInjector<LoginPhoneActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginPhoneActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPhoneActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPhoneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
