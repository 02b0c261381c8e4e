/*
 * Wraps each login-related server call in request and routes the reply back to the view. The
 * httpCallback overload that runs is decided by the reply's type, not by the method that sent the
 * request. A view that starts several kinds of request has to tell the replies apart by type
 * alone, since nothing here records which method started them.
 */
package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.bean.LoginInfoBean;
import com.jalvivan.photoshopgrail.dragger.bean.User;
import com.jalvivan.photoshopgrail.ui.contract.LoginContract;

/**
 * 登录：账号密码、第三方、手机号验证码，绑定手机和注销账号
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> {
    public void loginByPassword(LoginInfoBean bean) {
        request(api().loginByPassword(bean), data -> mView.httpCallback(data));
    }

    public void login(User user) {
        request(api().login(user), data -> mView.httpCallback(data));
    }

    public void getAccountInformation() {
        request(api().getAccountInformation(), data -> mView.httpCallback(data));
    }

    public void sendCode(String phone) {
        request(api().sendCode(phone), data -> mView.httpCallback(data));
    }

    public void loginByPhone(String phone, String code) {
        request(api().loginByPhone(phone, code), data -> mView.httpCallback(data));
    }

    public void bindPhone(String phone, String code) {
        request(api().bindPhone(phone, code), data -> mView.httpCallback(data));
    }

    /**
     * Deleting the account needs the same phone-and-code pair as login, so LogoffActivity can
     * reuse the shared verification screen.
     */
    public void logoff(String phone, String code) {
        request(api().logoff(phone, code), data -> mView.httpCallback(data));
    }
}
