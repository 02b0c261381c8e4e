/*
 * Dagger module that supplies the MyApplication instance passed to its constructor to the graph,
 * under the Application ContextLife qualifier, as a singleton.
 */
package com.jalvivan.photoshopgrail.dragger.module;

import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.dragger.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication mApplication) {
        this.application = mApplication;
    }

    @ContextLife("Application")
    @Singleton
    @Provides
    MyApplication provideApplicationContext() {
        return this.application;
    }
}
