/*
 * Plain phone-code login: submit goes through loginByPhone, and the base class stores the session
 * and opens the home screen when the profile reply arrives.
 */
package com.jalvivan.photoshopgrail.ui.activity;

/**
 * 手机号验证码登录
 */
public class LoginPhoneActivity extends PhoneCodeActivity {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getPageTitle() {
        return "手机号登录";
    }

    @Override
    protected void submit(String phone, String code) {
        mPresenter.loginByPhone(phone, code);
    }
}
