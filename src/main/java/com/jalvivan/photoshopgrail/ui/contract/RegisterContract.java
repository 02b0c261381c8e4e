/*
 * Registration view callbacks: a login reply, account information and plain responses each arrive
 * through their own overload.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.base.BaseView;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;

/**
 * 注册页
 */
public interface RegisterContract {
    interface View extends BaseView {
        void httpCallback(LoginResponse response);

        void httpCallback(AccountInformationResponse response);

        void httpCallback(BaseResponse response);
    }
}
