/*
 * Startup view callback that receives only the version-update reply from its presenter.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseView;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;

/**
 * 启动页
 */
public interface SplashContract {
    interface View extends BaseView {
        void httpCallback(VersionUpdataResponse response);
    }
}
