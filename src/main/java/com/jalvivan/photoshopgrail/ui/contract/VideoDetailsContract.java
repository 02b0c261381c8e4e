/*
 * The video details view receives every presenter reply as a plain response through this one
 * callback.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.base.BaseView;

/**
 * 视频详情页
 */
public interface VideoDetailsContract {
    interface View extends BaseView {
        void httpCallback(BaseResponse response);
    }
}
