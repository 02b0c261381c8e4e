/*
 * Implements AppComponent. The builder requires an AppModule, build checks that it was set, and
 * initialize wraps the module's application factory in DoubleCheck, so getContext returns one
 * MyApplication per component instance.
 */
package com.jalvivan.photoshopgrail.dragger.component;

import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.dragger.module.AppModule;
import com.jalvivan.photoshopgrail.dragger.module.AppModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppComponent的实现，全局单例提供App的Context
 */
@SuppressWarnings("ALL")
public final class DaggerAppComponent implements AppComponent {

  private Provider<MyApplication> projectContextProvider;

  private void initialize(final AppModule appModule) {
    this.projectContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModule));

  }

  @Override
  public MyApplication getContext() {
    // The first call runs the module's provide method, and later calls return the cached object.
    return projectContextProvider.get();
  }

  private DaggerAppComponent(Builder builder) {
      initialize(builder.appModule);
  }

  public static Builder builder(){
    return new Builder();
  }

  public static final class Builder{
    private AppModule appModule;

    private Builder(){}

    public Builder appModule(AppModule appModule){
      // A null argument throws at once; if this is never called, build throws
      // IllegalStateException.
      this.appModule=Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build(){
      if(appModule==null){
        throw new IllegalStateException(AppModule.class.getCanonicalName()+" must be set");
      }
      return new DaggerAppComponent(this);
    }

  }

}
