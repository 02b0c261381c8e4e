/*
 * Supplies a WebUrlActivity with a LoginPresenter. injectMembers draws one presenter from the
 * provider per call and hands it, with the activity, to the base activity's shared injector.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import com.jalvivan.photoshopgrail.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.photoshopgrail.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebUrlActivity_MembersInjector implements MembersInjector<WebUrlActivity> {
    private final Provider<LoginPresenter>  mPresenterProvider;

    public WebUrlActivity_MembersInjector(Provider<LoginPresenter>  mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WebUrlActivity> create(Provider<LoginPresenter>  mPresenterProvider) {
        return new WebUrlActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WebUrlActivity  instance) {
        // Injection here only fills the presenter; the activity's views are not touched.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
