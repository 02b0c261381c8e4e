/*
 * Shared base for the phone-plus-verification-code screens. The user requests a code and then
 * submits both fields; the subclass decides which server call submit makes. Replies come back
 * through the overloaded httpCallback methods, chosen by reply type. A login reply stores the
 * token and chains into an account-information request, whose reply saves the profile to the
 * "Shared" preferences and hands off to onLoggedIn. Subclasses whose call returns a plain
 * BaseResponse override that overload, which by default only toasts the message.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.response.VerificationCodeResponse;
import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.ui.contract.LoginContract;
import com.jalvivan.photoshopgrail.ui.presenter.LoginPresenter;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.TitleBarUtils;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

/**
 * 手机号+验证码页面的公共部分：发送验证码、校验输入、登录成功后保存账号信息
 */
public abstract class PhoneCodeActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Created in initViewAndData; the callbacks write through it, so they rely on that method
     * having run first.
     */
    protected MySharedPreferences mySharedPreferences;
    protected EditText et_phone;
    protected EditText et_code;
    /**
     * The base class never writes to this view; subclasses such as the account-recovery page fill
     * it in.
     */
    protected TextView tv_account;

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_code;
    }

    protected abstract String getPageTitle();

    /**
     * 手机号和验证码都已填写时提交
     */
    protected abstract void submit(String phone, String code);

    @Override
    protected void initViewAndData() {
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        tv_account = findViewById(R.id.tv_account);
        new TitleBarUtils(this).setTitle(getPageTitle()).setLeftImageListener(v -> finish());
        initListener();
    }

    @Override
    protected void initListener() {
        // Sending a code needs only the phone, and the only check is that it is non-empty after
        // trimming; no format or length test is made.
        findViewById(R.id.bt_send_code).setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.shortShowStr(this, "请输入手机号");
                return;
            }
            mPresenter.sendCode(phone);
        });
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            // Both fields must be non-empty after trimming before the subclass is called, so
            // submit implementations receive non-blank values.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.shortShowStr(this, "请输入手机号和验证码");
                return;
            }
            submit(phone, code);
        });
    }

    @Override
    public void httpCallback(VerificationCodeResponse response) {
        ToastUtils.shortShowStr(this, response.isSuccess() ? "验证码已发送" : response.getMsg());
    }

    /**
     * 手机号登录成功：保存token后获取账号信息
     */
    @Override
    public void httpCallback(LoginResponse response) {
        // An empty token counts as failure even when the server reports success: nothing is
        // stored, the profile request is skipped and the server message is shown.
        if (response.isSuccess() && !TextUtils.isEmpty(response.getResult())) {
            mySharedPreferences.putValue("token", response.getResult());
            mPresenter.getAccountInformation();
        } else {
            ToastUtils.shortShowStr(this, response.getMsg());
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        AccountInformationResponse.AccountInformationInfo result = response.getResult();
        // A null result is treated as failure, so the field reads below never run on a null.
        if (!response.isSuccess() || result == null) {
            ToastUtils.shortShowStr(this, response.getMsg());
            return;
        }
        mySharedPreferences.putValue("account", result.getAccount());
        mySharedPreferences.putValue("phone", result.getPhone());
        // loginType is always written as "0" here, and userId and MemberUser both receive the same
        // id from the result.
        mySharedPreferences.putValue("loginType", "0");
        mySharedPreferences.putValue("isLogin", true);
        mySharedPreferences.putValue("userId", result.getId());
        mySharedPreferences.putValue("MemberUser", result.getId());
        mySharedPreferences.putValue("level", result.getLevel());
        mySharedPreferences.putValue("dueTime", result.getDueTime());
        onLoggedIn(result);
    }

    /**
     * By default this opens the home screen and closes the current page; FindAccountActivity
     * overrides it to stay and show the account instead.
     */
    protected void onLoggedIn(AccountInformationResponse.AccountInformationInfo result) {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void httpCallback(BaseResponse response) {
        ToastUtils.shortShowStr(this, response.getMsg());
    }
}
