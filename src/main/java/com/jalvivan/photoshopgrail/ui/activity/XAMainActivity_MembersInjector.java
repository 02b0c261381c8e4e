/*
 * Supplies an XAMainActivity with a HomePresenter. The presenter is drawn from the provider once
 * per injectMembers call and passed, with the activity, to the base activity's shared injector.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import com.jalvivan.photoshopgrail.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.photoshopgrail.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XAMainActivity_MembersInjector implements MembersInjector<XAMainActivity> {
    private final Provider<HomePresenter> mPresenterProvider;

    public XAMainActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * A static factory matching the constructor; the provider is stored and read only when
     * injection happens.
     */
    public static MembersInjector<XAMainActivity> create(Provider<HomePresenter> mPresenterProvider) {
        return new XAMainActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(XAMainActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
