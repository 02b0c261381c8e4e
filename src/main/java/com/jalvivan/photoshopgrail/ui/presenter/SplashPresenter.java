/*
 * Presenter for the splash screen: selectSplash posts the version bean through BasePresenter's
 * request helper and forwards the response to the view's httpCallback.
 */
package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.bean.VersionUpdataBean;
import com.jalvivan.photoshopgrail.ui.contract.SplashContract;

/**
 * 启动页：查询开屏配置
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> {
    public void selectSplash(VersionUpdataBean bean) {
        request(api().selectSplash(bean), data -> mView.httpCallback(data));
    }
}
