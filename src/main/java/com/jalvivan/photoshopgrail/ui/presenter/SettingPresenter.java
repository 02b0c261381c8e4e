/*
 * Presenter for settings; its only call, logOut, sends the logout request and passes the response
 * to the view's httpCallback.
 */
package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.ui.contract.SettingContract;

/**
 * 设置：退出登录
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> {
    public void logOut() {
        request(api().logOut(), data -> mView.httpCallback(data));
    }
}
