/*
 * Callbacks for screens driven by LoginPresenter. Each request's reply type picks the overload, so
 * a screen has to implement all four even when it sends only some of the requests.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.base.BaseView;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.response.VerificationCodeResponse;

/**
 * 登录、验证码、网页等使用LoginPresenter的页面
 */
public interface LoginContract {
    interface View extends BaseView {
        void httpCallback(BaseResponse response);

        void httpCallback(LoginResponse response);

        void httpCallback(VerificationCodeResponse response);

        void httpCallback(AccountInformationResponse response);
    }
}
