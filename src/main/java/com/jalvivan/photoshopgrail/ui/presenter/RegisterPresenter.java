/*
 * Presenter for registration: register sends the bean and getAccountInformation fetches the
 * account. Both go through BasePresenter's request helper and report to the view's single
 * httpCallback.
 */
package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.bean.RegisterBean;
import com.jalvivan.photoshopgrail.ui.contract.RegisterContract;

/**
 * 注册
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.View> {
    public void register(RegisterBean bean) {
        request(api().register(bean), data -> mView.httpCallback(data));
    }

    public void getAccountInformation() {
        request(api().getAccountInformation(), data -> mView.httpCallback(data));
    }
}
