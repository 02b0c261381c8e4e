/*
 * Injects a HomePresenter from the given provider into a ToolActivity's presenter field, using the
 * base activity's injector.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import com.jalvivan.photoshopgrail.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.photoshopgrail.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolActivity_MembersInjector implements MembersInjector<ToolActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ToolActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToolActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new ToolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToolActivity instance) {
    // The provider is called on every injection, so whether instances are shared depends on how
    // that provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
