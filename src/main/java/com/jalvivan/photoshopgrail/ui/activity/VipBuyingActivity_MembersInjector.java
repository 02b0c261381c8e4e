/*
 * Supplies a VipBuyingActivity with its MinePresenter. Dagger calls injectMembers on an activity
 * instance, which takes one presenter from the held provider and passes it to the base activity's
 * shared injector.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import com.jalvivan.photoshopgrail.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.photoshopgrail.ui.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipBuyingActivity_MembersInjector implements MembersInjector<VipBuyingActivity> {
    private final Provider<MinePresenter>  mPresenterProvider;

    public VipBuyingActivity_MembersInjector(Provider<MinePresenter>  mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VipBuyingActivity> create(Provider<MinePresenter>  mPresenterProvider) {
        return new VipBuyingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VipBuyingActivity  instance) {
        // get() is called once per injection, so each call hands over whatever the provider yields
        // at that moment.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
