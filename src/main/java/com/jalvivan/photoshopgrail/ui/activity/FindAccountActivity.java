/*
 * Reuses the shared phone-and-code flow to recover an account: once the verified phone logs the
 * user in, the page stays open and shows the account name instead of moving on to the home screen.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import com.jalvivan.photoshopgrail.response.AccountInformationResponse;

/**
 * 找回账号：用绑定的手机号验证码登录并显示账号
 */
public class FindAccountActivity extends PhoneCodeActivity {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getPageTitle() {
        return "找回账号";
    }

    @Override
    protected void submit(String phone, String code) {
        mPresenter.loginByPhone(phone, code);
    }

    @Override
    protected void onLoggedIn(AccountInformationResponse.AccountInformationInfo result) {
        tv_account.setText("您的账号：" + result.getAccount());
    }
}
