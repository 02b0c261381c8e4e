/*
 * Base presenter that holds the attached view and runs Rx requests. Work is subscribed on the io
 * scheduler and results are observed on the main thread. request shows a loading dialog through
 * DefaultObserver and remembers it for dismissLoading, while requestSilent uses BaseObserver and
 * shows none. Both go through deliver and fail, which drop the result once detachView has cleared
 * mView.
 */
package com.jalvivan.photoshopgrail.base;

import android.content.Context;

import com.jalvivan.photoshopgrail.http.ApiService;
import com.jalvivan.photoshopgrail.http.BaseObserver;
import com.jalvivan.photoshopgrail.http.DefaultObserver;
import com.jalvivan.photoshopgrail.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter基类：持有页面，发起请求并把结果交回页面
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
    /**
     * The observer of the most recent request call. Each new call replaces it, so dismissLoading
     * reaches only that one.
     */
    private DefaultObserver<?> mLoading;

    public interface Callback<R> {
        void onResult(R data);
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * 关闭最近一次请求的加载框
     */
    public void dismissLoading() {
        if (mLoading != null && mLoading.alertDialog != null) {
            mLoading.alertDialog.dismiss();
        }
    }

    protected ApiService api() {
        return RetrofitManager.getService();
    }

    /**
     * 带加载框的请求
     */
    protected <R> void request(Observable<R> observable, Callback<R> callback) {
        // The view is cast to Context, so request needs an attached view that is a Context, such
        // as an Activity. A fragment view makes this cast throw.
        DefaultObserver<R> observer = new DefaultObserver<R>((Context) mView) {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                fail(errorMsg);
            }

            @Override
            public void onSuccess(R data) {
                deliver(callback, data);
            }
        };
        mLoading = observer;
        subscribe(observable, observer);
    }

    /**
     * 静默请求，不显示加载框
     */
    protected <R> void requestSilent(Observable<R> observable, Callback<R> callback) {
        subscribe(observable, new BaseObserver<R>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                fail(errorMsg);
            }

            @Override
            public void onSuccess(R data) {
                deliver(callback, data);
            }
        });
    }

    private <R> void subscribe(Observable<R> observable, Observer<R> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * mView is checked when the result arrives, not when the request starts, so a callback never
     * runs on a screen that has been detached.
     */
    private <R> void deliver(Callback<R> callback, R data) {
        if (mView != null) {
            callback.onResult(data);
        }
    }

    /**
     * Failure messages go to the view's httpError, which BaseMvpActivity turns into a short toast.
     */
    private void fail(String errorMsg) {
        if (mView != null) {
            mView.httpError(errorMsg);
        }
    }
}
