/*
 * Deletes the account after the user proves ownership of the bound phone with a fresh code. On
 * success it wipes stored login data, shows a confirmation, opens the login screen and closes this
 * page.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Intent;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.utils.CommUtils;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

/**
 * 注销账号：验证绑定的手机号后注销，清除登录信息并回到登录页
 */
public class LogoffActivity extends PhoneCodeActivity {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getPageTitle() {
        return "注销账号";
    }

    @Override
    protected void submit(String phone, String code) {
        mPresenter.logoff(phone, code);
    }

    @Override
    public void httpCallback(BaseResponse response) {
        // Failures fall back to the base handler, which only toasts the server message and leaves
        // the page open.
        if (!response.isSuccess()) {
            super.httpCallback(response);
            return;
        }
        CommUtils.clearLoginInfo(this);
        ToastUtils.shortShowStr(this, "注销成功");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
