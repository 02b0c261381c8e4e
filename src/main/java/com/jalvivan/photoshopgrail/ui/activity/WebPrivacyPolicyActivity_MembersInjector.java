/*
 * Supplies a WebPrivacyPolicyActivity with a LoginPresenter. Each injectMembers call takes one
 * presenter from the provider and passes it, with the activity, to the base activity's shared
 * injector method.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import com.jalvivan.photoshopgrail.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.photoshopgrail.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPrivacyPolicyActivity_MembersInjector implements MembersInjector<WebPrivacyPolicyActivity> {
    private final Provider<LoginPresenter>  mPresenterProvider;

    public WebPrivacyPolicyActivity_MembersInjector(Provider<LoginPresenter>  mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * A static factory equivalent to the constructor; it keeps the provider for later injections.
     */
    public static MembersInjector<WebPrivacyPolicyActivity> create(Provider<LoginPresenter>  mPresenterProvider) {
        return new WebPrivacyPolicyActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WebPrivacyPolicyActivity  instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
