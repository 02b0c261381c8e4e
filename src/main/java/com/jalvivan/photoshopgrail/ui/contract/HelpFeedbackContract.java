/*
 * View side of feedback submission: the presenter hands back the server's plain response here.
 */
package com.jalvivan.photoshopgrail.ui.contract;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.base.BaseView;

/**
 * 帮助与反馈页
 */
public interface HelpFeedbackContract {
    interface View extends BaseView {
        void httpCallback(BaseResponse response);
    }
}
