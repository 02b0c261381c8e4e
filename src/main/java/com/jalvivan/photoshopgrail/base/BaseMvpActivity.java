/*
 * Base Activity for MVP screens. onCreate sets the layout, binds views with ButterKnife, asks the
 * subclass to inject, and attaches mPresenter before initViewAndData runs. That order matters:
 * views must exist before binding, and mPresenter is null until initInject fills it. onDestroy
 * detaches the presenter so that later results are dropped. A subclass needs getActivityComponent
 * for injection and must implement BaseView, whose httpError method is defined here.
 */
package com.jalvivan.photoshopgrail.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.dragger.component.ActivityComponent;
import com.jalvivan.photoshopgrail.dragger.component.DaggerActivityComponent;
import com.jalvivan.photoshopgrail.dragger.module.ActivityModule;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * MVP页面基类：设置布局、绑定控件、注入并关联Presenter，然后初始化页面
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    /**
     * Public because the injector assigns it directly. It stays null when the subclass's
     * initInject does not inject anything.
     */
    public T mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initInject();
        if (mPresenter != null) {
            // The cast is not checked: a subclass that has a presenter but does not implement
            // BaseView throws ClassCastException here.
            mPresenter.attachView((BaseView) this);
        }
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();

    /**
     * Declared for subclasses, but onCreate does not call it.
     */
    protected abstract void initListener();

    /**
     * Builds a new component on every call, combining the application's AppComponent with an
     * ActivityModule for this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(((MyApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Matches BaseView.httpError, which BasePresenter calls on a failed request while the view is
     * attached.
     */
    public void httpError(String msg) {
        show_Toast(msg);
    }

    /**
     * Closes only the loading dialog of the presenter's most recent request made through request.
     */
    public void dialogDismiss() {
        if (mPresenter != null) {
            mPresenter.dismissLoading();
        }
    }

    public void show_Toast(String msg) {
        ToastUtils.shortShowStr(this, msg);
    }
}
