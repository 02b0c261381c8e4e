/*
 * Binds a phone number to the current account after code verification and records that number
 * locally once the server accepts it.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

/**
 * 绑定手机号
 */
public class PhoneBindActivity extends PhoneCodeActivity {
    /**
     * Captured at submit time because the bind reply carries no phone; this submitted value is
     * what gets stored under "phone", even if the text field changed while the request was
     * running.
     */
    private String mPhone;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getPageTitle() {
        return "绑定手机号";
    }

    @Override
    protected void submit(String phone, String code) {
        mPhone = phone;
        mPresenter.bindPhone(phone, code);
    }

    @Override
    public void httpCallback(BaseResponse response) {
        if (!response.isSuccess()) {
            super.httpCallback(response);
            return;
        }
        mySharedPreferences.putValue("phone", mPhone);
        ToastUtils.shortShowStr(this, "绑定成功");
        finish();
    }
}
