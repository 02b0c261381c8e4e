/*
 * Implements FragmentComponent the same way as the activity graph. The builder needs a
 * FragmentModule and an AppComponent, initialize caches the module's Activity binding through
 * DoubleCheck, and getActivity reads it. Each inject overload creates a fresh presenter, using
 * BaseMvpFragment_MembersInjector for fragments and BaseMvpActivity_MembersInjector for
 * MineActivity.
 */
package com.jalvivan.photoshopgrail.dragger.component;

import android.app.Activity;

import com.jalvivan.photoshopgrail.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.photoshopgrail.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.photoshopgrail.dragger.module.FragmentModule;
import com.jalvivan.photoshopgrail.dragger.module.FragmentModule_ProvideActivityFactory;
import com.jalvivan.photoshopgrail.ui.activity.MineActivity;
import com.jalvivan.photoshopgrail.ui.fragment.CenterFragment;
import com.jalvivan.photoshopgrail.ui.fragment.MineFragment;
import com.jalvivan.photoshopgrail.ui.presenter.CenterPresenter;
import com.jalvivan.photoshopgrail.ui.presenter.MinePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerFragmentComponent implements FragmentComponent {

  /**
   * Filled in the constructor; it caches the module's Activity so that one component instance
   * always returns the same object.
   */
  private Provider<Activity> provideInstanceProvider;

  private void initialize(final FragmentModule fragmentModule, final AppComponent appComponent) {
    this.provideInstanceProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModule));
  }

  @Override
  public Activity getActivity() {
    return provideInstanceProvider.get();
  }

  @Override
  public void inject(MineActivity mineActivity) {
    // MineActivity can be injected from this graph or from the activity graph, and both paths set
    // a new MinePresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(mineActivity, new MinePresenter());
  }

  @Override
  public void inject(MineFragment fragment) {
    BaseMvpFragment_MembersInjector.injectMPresenter(fragment, new MinePresenter());
  }

  @Override
  public void inject(CenterFragment fragment) {
    // Each call builds a new CenterPresenter, so injecting the fragment again replaces its
    // presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(fragment, new CenterPresenter());
  }

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder.fragmentModule, builder.appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the app component, and a missing one raises
     * IllegalStateException naming its class.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  }

}
