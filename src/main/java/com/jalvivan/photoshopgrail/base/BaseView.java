/*
 * Parent interface of every view that BasePresenter talks to. Its only callback is for failed
 * requests.
 */
package com.jalvivan.photoshopgrail.base;

/**
 * 所有页面接口的父接口：请求失败时回调
 */
public interface BaseView {
    void httpError(String msg);
}
