/*
 * Callbacks that a home-style view implements. The overload is chosen by the reply's type, so each
 * HomePresenter request lands in the overload matching its reply, such as a login result or
 * version data.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseView;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;
import com.jalvivan.photoshopgrail.response.VideoListResponse;

/**
 * 首页、工具页
 */
public interface HomeContract {
    interface View extends BaseView {
        void httpCallback(LoginResponse response);

        void httpCallback(AccountInformationResponse response);

        void httpCallback(VideoListResponse response);

        void httpCallback(VersionUpdataResponse response);
    }
}
