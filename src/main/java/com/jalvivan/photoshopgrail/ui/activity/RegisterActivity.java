/*
 * Runs the account registration screen. A submit click is refused until the consent image is
 * selected, and then the account and password fields are validated. The presenter sends a register
 * request; a token reply is stored and followed by an account-information request. The account
 * reply writes the session into preferences and finishes the screen with result 10. Both callbacks
 * use the preferences helper created in initViewAndData, so that setup must run before any reply
 * is handled.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.bean.RegisterBean;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.ui.contract.RegisterContract;
import com.jalvivan.photoshopgrail.ui.presenter.RegisterPresenter;
import com.jalvivan.photoshopgrail.utils.Constants;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.ToastUtil;
import com.jalvivan.photoshopgrail.utils.Util;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {


    /**
     * The image's selected state is the consent flag: clicking it flips the state, and submit
     * checks it before validating anything.
     */
    @BindView(R.id.img_select)
    ImageView img_select;

    @BindView(R.id.et_register_account)
    EditText et_register_account;
    @BindView(R.id.et_register_password1)
    EditText et_register_password1;
    @BindView(R.id.et_register_password2)
    EditText et_register_password2;

    /**
     * Created in initViewAndData against the "Shared" store; both response callbacks write login
     * state through it.
     */
    private MySharedPreferences mySharedPreferences;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mySharedPreferences = new MySharedPreferences(this, "Shared");

        // The three input fields are emptied only when the base URL equals the formal one;
        // otherwise they keep whatever text the layout gives them.
        if (Constants.BASE_URL.equals(Constants.BASE_URL_FORMAL)) {
            et_register_account.setText("");
            et_register_password1.setText("");
            et_register_password2.setText("");
        }


    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler serves all five ids and dispatches on the clicked view's id, so a new clickable
     * id needs both a listed id here and a case below.
     */
    @OnClick({R.id.btn_register_commit, R.id.tv_yszy, R.id.tv_yhxy, R.id.iv_back, R.id.img_select})
    public void btn_Login_Click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                RegisterActivity.this.finish();
                break;
            case R.id.btn_register_commit:
                // Submit stops here with a toast while consent is unselected, so no validation or
                // request happens.
                if (!img_select.isSelected()) {
                    ToastUtil.showMsg("请先同意隐私政策。。。");
                } else {
                    checkInfo();
                }

                break;
            case R.id.tv_yszy:
                Intent intent = new Intent(RegisterActivity.this, WebPrivacyPolicyActivity.class);
                intent.putExtra("url", "file:///android_asset/PrivacyAgreement.html");
                intent.putExtra("title", "隐私保护指引");
                startActivity(intent);

                break;
            case R.id.tv_yhxy:
                Intent intent1 = new Intent(RegisterActivity.this, WebUrlActivity.class);
                intent1.putExtra("url", "file:///android_asset/UserProtocol.html");
                intent1.putExtra("title", "用户许可协议");
                startActivity(intent1);
                break;
            case R.id.img_select:
                // Each click flips the selected state, which the submit case reads later.
                if (img_select.isSelected()) {
                    img_select.setSelected(false);
                } else {
                    img_select.setSelected(true);
                }
                break;


        }

    }

    /**
     * The checks run in order, and the first failure shows its toast and stops. For example,
     * "abc_12345" fails the character check before length is looked at, and "abc12" passes it but
     * fails the 8–18 length rule. The password must also be 8–18 characters, and the second entry
     * must match the first exactly.
     */
    private void checkInfo() {

        if (!checkAccountMark(et_register_account.getText().toString())) {
            ToastUtil.showMsg("账号名只能包含数字和字母的格式");

        } else if (et_register_account.getText().toString().length() < 8 || et_register_account.getText().toString().length() > 18) {
            ToastUtil.showMsg("账号长度不符合要求");

        } else if (et_register_password1.getText().toString().length() < 8 || et_register_password1.getText().toString().length() > 18) {
            ToastUtil.showMsg("密码长度不符合要求");
        } else if (!et_register_password2.getText().toString().equals(et_register_password1.getText().toString())) {
            ToastUtil.showMsg("前后两次密码不一致");
        } else {
            inRegister();
        }

    }

    /**
     * The pattern must cover the whole string with one or more ASCII letters or digits, so an
     * empty account returns false here and gets the character-format toast rather than the length
     * toast.
     */
    public static boolean checkAccountMark(String account) {
        String regex = "^[a-zA-Z0-9]+$";
        return Pattern.matches(regex, account);
    }

    private void inRegister() {
        RegisterBean registerBean = new RegisterBean();
        RegisterBean.Bean param = new RegisterBean.Bean();
        param.setAccount(et_register_account.getText().toString());
        // The second password field is read, which equals the first once checkInfo has passed.
        param.setPassword(et_register_password2.getText().toString());
        param.setAppId("YOUR_WX_APP_ID");
        param.setChannel(Util.getChannel(RegisterActivity.this));
        registerBean.setParam(param);
        mPresenter.register(registerBean);
    }

    @Override
    public void httpCallback(LoginResponse response) {

        // A successful reply with a non-empty token stores the token and chains the
        // account-information request; an empty token or a failed reply clears loginType and shows
        // the server's message.
        if (response.isSuccess()) {

            String token = response.getResult();
            if (!TextUtils.isEmpty(token)) {
                mySharedPreferences.putValue("token", token);
                mPresenter.getAccountInformation();
            } else {
                mySharedPreferences.putValue("loginType", "");

                ToastUtil.showMsg(response.getMsg());
            }

        } else {
            mySharedPreferences.putValue("loginType", "");

            ToastUtil.showMsg(response.getMsg());
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        // Session data is written and the screen closed only when the reply succeeds and carries a
        // non-null result; otherwise the screen simply stays open.
        if (response.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = response.getResult();
            String isVip = "";
            String vipTime = "";
            if (result != null) {
                // The numeric level is stored as its string form, for example 2 becomes "2".
                isVip = String.valueOf(result.getLevel());
                vipTime = result.getDueTime();
                // The user name and account are both read from the input field at callback time,
                // so they reflect its current text.
                mySharedPreferences.putValue("userName", et_register_account.getText().toString());
                mySharedPreferences.putValue("loginType", "0");
                mySharedPreferences.putValue("isLogin", true);
                mySharedPreferences.putValue("MemberUser", result.getId());
                mySharedPreferences.putValue("level", isVip);
                mySharedPreferences.putValue("dueTime", vipTime);
                mySharedPreferences.putValue("account", et_register_account.getText().toString());
                // Result code 10 is delivered to the activity that started this one for a result.
                setResult(10);
                RegisterActivity.this.finish();
            }

        }

    }

    @Override
    public void httpCallback(BaseResponse response) {

    }

    @Override
    public void httpError(String error) {

    }


}
