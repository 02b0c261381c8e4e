/*
 * Sends a nickname change to the server and passes the raw reply to the view's single callback.
 */
package com.jalvivan.photoshopgrail.ui.presenter;

import com.jalvivan.photoshopgrail.base.BasePresenter;
import com.jalvivan.photoshopgrail.ui.contract.EditUserInfoContract;

/**
 * 修改昵称
 */
public class EditUserInfoPresenter extends BasePresenter<EditUserInfoContract.View> {
    public void updateNickname(String nickName) {
        request(api().updateNickname(nickName), data -> mView.httpCallback(data));
    }
}
