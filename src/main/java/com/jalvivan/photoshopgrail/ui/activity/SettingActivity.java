/*
 * Settings screen with two actions: logging out through the presenter, and opening the
 * account-deletion page. A successful logout reply clears stored login data and returns the user
 * to the login screen. A failed reply only shows the server's message.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.ui.contract.SettingContract;
import com.jalvivan.photoshopgrail.ui.presenter.SettingPresenter;
import com.jalvivan.photoshopgrail.utils.CommUtils;
import com.jalvivan.photoshopgrail.utils.TitleBarUtils;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

/**
 * 设置：退出登录、注销账号
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {
    RelativeLayout rl_tcdl;
    RelativeLayout rl_zx;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        new TitleBarUtils(this).setTitle("设置").setLeftImageListener(v -> finish());
        initListener();
    }

    @Override
    protected void initListener() {
        rl_tcdl.setOnClickListener(v -> mPresenter.logOut());
        // No deletion happens here; LogoffActivity does the phone verification and its own
        // navigation.
        rl_zx.setOnClickListener(v -> startActivity(new Intent(this, LogoffActivity.class)));
    }

    @Override
    public void httpCallback(BaseResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(this, response.getMsg());
            return;
        }
        // Login data is cleared before navigating, so the login screen starts from a signed-out
        // state.
        CommUtils.clearLoginInfo(this);
        ToastUtils.shortShowStr(this, "退出登录成功");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
