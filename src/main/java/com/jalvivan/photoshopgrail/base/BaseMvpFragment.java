/*
 * Base Fragment for MVP screens, following the same order as BaseMvpActivity inside onCreateView:
 * inflate, bind views to mRootView, inject, attach, initialise, return the root. Unlike the
 * activity, it attaches only when the fragment implements BaseView. onDestroyView detaches the
 * presenter, so a view that is created again after a back stack return attaches again.
 */
package com.jalvivan.photoshopgrail.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.dragger.component.DaggerFragmentComponent;
import com.jalvivan.photoshopgrail.dragger.component.FragmentComponent;
import com.jalvivan.photoshopgrail.dragger.module.FragmentModule;

import butterknife.ButterKnife;

/**
 * MVP Fragment基类：加载布局、绑定控件、注入Presenter，然后初始化页面
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment {
    public T mPresenter;
    protected View mRootView;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, mRootView);
        initInject();
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.attachView((BaseView) this);
        }
        initViewAndData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();

    protected FragmentComponent getFragmentComponent() {
        // Uses the static application instance instead of getActivity(), so it works before the
        // fragment is attached to an activity, as long as MyApplication.onCreate has run.
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getApp().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }
}
