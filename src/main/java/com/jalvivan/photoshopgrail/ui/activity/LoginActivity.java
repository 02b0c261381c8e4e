/*
 * Runs the login screen, which offers a password login and a WeChat login through ShareSDK, both
 * held back until the privacy-agreement toggle is on. Either path builds a request and hands it to
 * mPresenter, and the results come back through the httpCallback overloads. A successful login
 * stores the token in shared preferences and then requests account information. That callback
 * saves the profile, posts two EventBus events and opens HomeActivity. The fields userIcon,
 * userName, userId and loginType are written during the click or the WeChat callback and read
 * again when the account-information response arrives.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.bean.CloseTsMessage;
import com.jalvivan.photoshopgrail.bean.EventBusMessage;
import com.jalvivan.photoshopgrail.bean.LoginInfoBean;
import com.jalvivan.photoshopgrail.dragger.bean.User;
import com.jalvivan.photoshopgrail.dragger.bean.UserInfo;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.response.VerificationCodeResponse;
import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.ui.contract.LoginContract;
import com.jalvivan.photoshopgrail.ui.presenter.LoginPresenter;
import com.jalvivan.photoshopgrail.utils.Constants;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.ToastUtil;
import com.jalvivan.photoshopgrail.utils.ToastUtils;
import com.jalvivan.photoshopgrail.utils.Util;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.img_select)//是否同意隐私政策
            ImageView img_select;
    @BindView(R.id.et_login_account)//登录账号
            EditText et_login_account;
    @BindView(R.id.et_login_password)//登录密码
            EditText et_login_password;
    /**
     * Marks which login path was taken: "0" for password, Wechat.NAME for WeChat. It is saved
     * under "loginType" once account information arrives, and every failure path writes an empty
     * string there instead.
     */
    private String loginType = null;
    /**
     * Preference store named "Shared" that receives the token and the profile values. It is
     * created in initData, so every callback relies on initViewAndData having run first.
     */
    private MySharedPreferences mySharedPreferences;
    private Context mContext;
    /**
     * 获取到的用户头像
     */
    private String userIcon;
    /**
     * 获取到的用户名
     */
    private String userName;
    /**
     * 获取到的用户Id
     */
    private String userId;


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initViewAndData() {
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The context and the preference store are both created here, and every later click and
        // callback uses them.
        mContext=this;
        mySharedPreferences=new MySharedPreferences(this,"Shared");
        // When the base URL equals the formal one, both fields are emptied. Otherwise the text
        // they already hold is left in place.
        if (Constants.BASE_URL.equals(Constants.BASE_URL_FORMAL)){
            et_login_account.setText("");
            et_login_password.setText("");
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * One handler serves all eight clickable views, dispatched on view id. Phone login, register
     * and WeChat login return early with a toast while img_select is not selected. The agreement
     * pages, forgot-account and back are always allowed.
     */
    @OnClick({R.id.tv_login_register,R.id.wx_login,R.id.ll_phone_login,R.id.iv_back,R.id.img_select,R.id.tv_yszy,R.id.tv_yhxy,R.id.tv_login_forget})
    public void btn_Login_Click(View view){
        switch (view.getId()){
            case R.id.img_select://是否隐私
                // Flips the agreement state. The selected flag is the only record of consent, and
                // the gated cases below read it.
                if(img_select.isSelected()){
                    img_select.setSelected(false);
                }else {
                    img_select.setSelected(true);
                }
                break;
            case R.id.tv_login_forget://忘记账号
                startActivity(new Intent(mContext, FindAccountActivity.class));
                break;
            case R.id.ll_phone_login://手机号登录
                if(!img_select.isSelected()){
                    ToastUtil.showMsg("请先同意隐私政策。。。");
                    return;
                }
                // The type is set before the request goes out, so the account-information callback
                // saves "0" for this path.
                loginType = "0";
                loginByPassword();
                break;
            case R.id.tv_yszy://用户隐私
                Intent intent = new Intent(mContext,WebPrivacyPolicyActivity.class);
                intent.putExtra("url", "file:///android_asset/PrivacyAgreement.html");
                intent.putExtra("title", "隐私保护指引");
                startActivity(intent);
                break;
            case R.id.tv_yhxy://用户协议
                Intent intent1 = new Intent(mContext,MyWebUrlActivity.class);
                intent1.putExtra("url", "file:///android_asset/UserProtocol.html");
                intent1.putExtra("title", "用户许可协议");
                startActivity(intent1);
                break;
            case R.id.tv_login_register:
                if(!img_select.isSelected()){
                    ToastUtil.showMsg("请先同意隐私政策。。。");
                    return;
                }
                 // Request code 10. onActivityResult closes this screen when the register screen
                 // returns result code 10.
                 startActivityForResult(new Intent(mContext, RegisterActivity.class),10);
                break;
            case R.id.wx_login://微信登录
                if(!img_select.isSelected()){
                    ToastUtil.showMsg("请先同意隐私政策。。。");
                    return;
                }
                // Rejects a click that Util.isFastClick judges too close to the previous one, so a
                // double tap does not start two authorisations.
                if (Util.isFastClick()) {
                    ToastUtil.showMsg("点击过快");
                    return;
                }
                // qqLogin only starts the authorisation and returns. loginType is assigned right
                // after it and is read only later, when the account-information response comes
                // back.
                if (Util.isWeixinAvilible(mContext)) {//判断是否安装微信
                    qqLogin(Wechat.NAME);
                    loginType = Wechat.NAME;
                } else{
                    ToastUtils.shortShowStr(mContext,"请先安装微信客户端");
                }
                break;
            case R.id.iv_back://返回
                finish();
                break;
            default:break;
        }
    }

    private void getVCode() {
    }

    /**
     * 账号密码登录
     */
    private void loginByPassword() {
        // Builds the password-login request from the current text of both fields. Empty fields are
        // passed to the presenter unchanged.
        LoginInfoBean loginInfo = new LoginInfoBean();
        LoginInfoBean.LoginBean loginBean = new LoginInfoBean.LoginBean();
        loginBean.setAccount(et_login_account.getText().toString());
        loginBean.setPassword(et_login_password.getText().toString());
        loginBean.setAppId("YOUR_WECHAT_APP_ID");
        loginInfo.setParam(loginBean);
        mPresenter.loginByPassword(loginInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the result code alone. A return with result code 10 finishes this screen, and any
        // other result leaves it open.
        if (resultCode == 10){
            System.out.println("注册后返回");
            finish();
        }

    }

    /**
     * Registers a listener on the named ShareSDK platform, then calls showUser to ask for the
     * user's profile. Only a completion with action ACTION_USER_INFOR is handled. It copies the
     * profile into userIcon, userId and userName, wraps it in a User request and sends it to
     * handler as message 1.
     */
    private void qqLogin(final String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        ShareSDK.setActivity(LoginActivity.this);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (i == Platform.ACTION_USER_INFOR) {
                    Log.d("tag", "11111111");
                    String token;
                    String userGender;
                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    token = platDB.getToken();
                    userGender = platDB.getUserGender();
                    userIcon = platDB.getUserIcon();
                    userId = platDB.getUserId();
                    userName = platDB.getUserName();
                    User user = new User();
                    UserInfo userInfo = new UserInfo();
                    // Type 3 is set only for WeChat. Any other platform name leaves the type at
                    // the UserInfo default.
                    if (Wechat.NAME.equals(platformName)) {
                        userInfo.setType(3);
                    }
                    userInfo.setUnionInfo(userId);
                    userInfo.setNickName(userName);
                    userInfo.setHeadImgUrl(userIcon);
                    //此处要加appId
                    userInfo.setAppId("YOUR_WECHAT_APP_ID");
                    userInfo.setChannel(Util.getChannel(LoginActivity.this));
                    user.setParam(userInfo);
                    // The request travels as a Serializable in the message bundle under
                    // "loginParam", and handleMessage reads it back with the same key.
                    Message msg = new Message();
                    msg.what = 1;
                    Bundle b = new Bundle();
                    b.putSerializable("loginParam", user);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("tag", "");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("tag", "");
            }
        });
        // A null argument asks for the profile of the authorised user, and the result arrives
        // through the listener above.
        platform.showUser(null);

    }

    /**
     * The handler is created while the activity is constructed on the main thread, so messages
     * from the platform listener are handled on that thread's looper before the presenter is
     * called. Returning false lets the Handler's own handleMessage run as well, and that does
     * nothing here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle b = msg.getData();
                User param = (User) b.getSerializable("loginParam");
                UserInfo information = param.getParam();
                // The channel is set again from this activity just before the request goes to
                // mPresenter.login.
                information.setChannel(Util.getChannel(LoginActivity.this));
                param.setParam(information);
                mPresenter.login(param);
            }
            return false;
        }
    });


    @Override
    public void httpCallback(BaseResponse baseResponse) {

    }

    /**
     * 登录成功返回的result为token
     *
     * @param loginResponse
     */
    @Override
    public void httpCallback(LoginResponse loginResponse) {
        // The token arrives as the result string. It is stored under "token" before
        // getAccountInformation is requested. A failed response, or a successful one with an empty
        // result, clears "loginType" and shows the server message instead.
        if (loginResponse.isSuccess()) {
            String result = loginResponse.getResult();
            if (!TextUtils.isEmpty(result)) {
                mySharedPreferences.putValue("token",result);
                mPresenter.getAccountInformation();
            } else {
                mySharedPreferences.putValue("loginType","");
                ToastUtils.shortShowStr(mContext,loginResponse.getMsg());
            }
        } else {
            mySharedPreferences.putValue("loginType","");
            ToastUtils.shortShowStr(mContext,loginResponse.getMsg());
        }
    }


    @Override
    public void httpCallback(VerificationCodeResponse verificationCodeResponse) {
        if (!verificationCodeResponse.isSuccess()) {
            ToastUtil.showMsg("发送失败");
            return;
        }
        ToastUtil.showMsg("发送成功");
    }

    @Override
    public void httpError(String error) {
        // Any network error clears the stored login type and shows the generic error string.
        // Nothing else in preferences is changed.
        mySharedPreferences.putValue("loginType","");
        ToastUtils.shortShowStr(mContext,getResources().getString(R.string.erro));
    }

    /**
     * 获取账号信息成功回调
     *
     * @param accountInformationResponse
     */
    @Override
    public void httpCallback(AccountInformationResponse accountInformationResponse) {
        // Nothing is stored or posted when the call fails or the result is null, so the screen
        // simply stays open.
        if (accountInformationResponse.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = accountInformationResponse.getResult();
            if (result != null) {
                String level = result.getLevel();
                String dueTime = result.getDueTime();
                // userIcon and userName are assigned only by the WeChat callback, so after a
                // password login these keys receive null.
                mySharedPreferences.putValue("userIcon",userIcon);
                mySharedPreferences.putValue("userName",userName);
                // The account comes from the text field on both paths, so after a WeChat login it
                // holds whatever was typed there, possibly nothing.
                mySharedPreferences.putValue("account",et_login_account.getText().toString());
                mySharedPreferences.putValue("nickname",userName);
                mySharedPreferences.putValue("phone",result.getPhone());
                mySharedPreferences.putValue("loginType",loginType);
                mySharedPreferences.putValue("isLogin",true);
                // The same server id is written under both "userId" and "MemberUser".
                mySharedPreferences.putValue("userId",result.getId());
                mySharedPreferences.putValue("MemberUser",result.getId());
                mySharedPreferences.putValue("level",level);
                mySharedPreferences.putValue("dueTime",dueTime);

                // Level and due time are passed on only for a non-empty level other than "0". For
                // example, level "2" passes "2" and the due time, while "0" or an empty level
                // sends two empty strings. The preferences keep the raw values either way.
                if (!TextUtils.isEmpty(level)&&!"0".equals(level)){
                    notifyLoginSuccess(level,dueTime);
                }else {
                    notifyLoginSuccess("","");
                }
            }

        }
    }

    /**
     * 通知登录成功
     */
    private void notifyLoginSuccess(String level,String dueTime) {
        // Posts a profile event and a CloseTsMessage with ts set to true on the default EventBus,
        // then opens HomeActivity. This activity is not finished here.
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setUserIcon(userIcon);
        eventBusMessage.setUserName(userName);
        eventBusMessage.setLevel(level);
        eventBusMessage.setDueTime(dueTime);
        EventBus.getDefault().post(eventBusMessage);
        CloseTsMessage closeTsMessage = new CloseTsMessage();
        closeTsMessage.setTs(true);
        EventBus.getDefault().post(closeTsMessage);
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. ButterKnife searches the window's decor view and
        // throws if a required view is missing, so the layout must already be set by then.
        ButterKnife.bind(this);
    }
}
