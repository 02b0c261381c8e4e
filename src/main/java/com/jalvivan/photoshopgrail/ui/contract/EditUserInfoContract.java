/*
 * The nickname-update presenter delivers the server's plain response to its view through this
 * callback.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.base.BaseView;

/**
 * 修改用户信息页
 */
public interface EditUserInfoContract {
    interface View extends BaseView {
        void httpCallback(BaseResponse response);
    }
}
