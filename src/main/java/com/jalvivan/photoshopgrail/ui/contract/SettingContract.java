/*
 * The settings view receives the plain reply to its logout request through this single callback.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.base.BaseView;

/**
 * 设置页
 */
public interface SettingContract {
    interface View extends BaseView {
        void httpCallback(BaseResponse response);
    }
}
