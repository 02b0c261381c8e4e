/*
 * Application-wide singleton graph built from AppModule; it exposes the application object to the
 * graphs that depend on it.
 */
package com.jalvivan.photoshopgrail.dragger.component;

import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.dragger.ContextLife;
import com.jalvivan.photoshopgrail.dragger.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * AppComponent组件 : 全局单例
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    @ContextLife("Application")
    MyApplication getContext();//提供App的Context
}
