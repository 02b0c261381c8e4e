/*
 * Posts the feedback text and contact to the server and hands the reply to the view unchanged.
 */
package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.ui.contract.HelpFeedbackContract;

/**
 * 提交反馈
 */
public class HelpFeedbackPresenter extends BasePresenter<HelpFeedbackContract.View> {
    public void feedback(String content, String contact) {
        request(api().feedback(content, contact), data -> mView.httpCallback(data));
    }
}
