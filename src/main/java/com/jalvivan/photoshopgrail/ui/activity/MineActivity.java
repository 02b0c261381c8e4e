/*
 * Shows the signed-in user's profile and membership state, and drives the account, sharing,
 * app-store, version-check, banner-ad and in-app payment actions from one screen. Start-up binds
 * the views, registers with EventBus and reads cached user and payment data from
 * MySharedPreferences; initView then fills the profile and sends a version request whose reply
 * stores the pay switch, may load a banner ad and may launch an update. Payment runs as a chain:
 * an order request goes through MinePresenter, its reply starts Alipay or WeChat Pay, and the
 * result comes back through mHandler (Alipay) or the WxPayMessageBean event (WeChat). A paid order
 * then triggers an order query and an account refresh, which rewrite the cached level and due
 * time. pageTo and the SharedPreferences keys "isOpenMember", "level" and "dueTime" are the state
 * that every profile-refresh path reads to decide which buy buttons and VIP views are shown.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.base.BaseResponse;
import com.jalvivan.photoshopgrail.bean.AddPayOrderBean;
import com.jalvivan.photoshopgrail.bean.AppConfigBean;
import com.jalvivan.photoshopgrail.bean.CloseTsMessage;
import com.jalvivan.photoshopgrail.bean.EventBusMessage;
import com.jalvivan.photoshopgrail.bean.MarketPkgsBean;
import com.jalvivan.photoshopgrail.bean.NewWXSignOrderBean;
import com.jalvivan.photoshopgrail.bean.SignOrderBean;
import com.jalvivan.photoshopgrail.bean.VersionUpdataBean;
import com.jalvivan.photoshopgrail.bean.WxPayMessageBean;
import com.jalvivan.photoshopgrail.constant.ConstUser;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.AddPayOrderResponse;
import com.jalvivan.photoshopgrail.response.MemberLevelResponse;
import com.jalvivan.photoshopgrail.response.MineInformationResponse;
import com.jalvivan.photoshopgrail.response.QueryOrderResponse;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;
import com.jalvivan.photoshopgrail.ui.contract.MineContract;
import com.jalvivan.photoshopgrail.ui.presenter.MinePresenter;
import com.jalvivan.photoshopgrail.utils.CommUtils;
import com.jalvivan.photoshopgrail.utils.Constants;
import com.jalvivan.photoshopgrail.utils.GwhpPopupwindowAdapter;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.NoScrollGridView;
import com.jalvivan.photoshopgrail.utils.PayResult;
import com.jalvivan.photoshopgrail.utils.TToast;
import com.jalvivan.photoshopgrail.utils.ToastUtils;
import com.jalvivan.photoshopgrail.utils.Util;
import com.jalvivan.photoshopgrail.utils.WeChatField;
import com.jalvivan.photoshopgrail.view.TTAdManagerHolder;
import com.jalvivan.photoshopgrail.view.XCRoundImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.UpdateAppUtils;

/**
 * Implements MineContract.View, so each MinePresenter request is answered through one of the
 * httpCallback overloads or through httpError. mPresenter is injected in initInject through
 * getActivityComponent.
 */
public class MineActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {
    /**
     * The same constant serves as the WeChat app id for IWXAPI registration and PayReq, and as the
     * first argument of the version request built in getGetAppVersion.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.img_user)
    public XCRoundImageView img_user;
    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;

    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;
    @BindView(R.id.rl_tcdl)
    RelativeLayout rl_tcdl;
    @BindView(R.id.tv_vesion)
    public TextView tv_vesion;
    @BindView(R.id.ll_vip)
    LinearLayout mLlVip;
    @BindView(R.id.iv_apply_vip)
    ImageView iv_apply_vip;
    @BindView(R.id.bt_apply_vip)
    Button bt_apply_vip;
    /**
     * Assigned in initViewAndData and used as the Context for every toast, dialog and preference
     * access below.
     */
    private Context mContext;
    private TTNativeExpressAd mTTBannerAd;
    private MySharedPreferences mySharedPreferences;
    /**
     * Set when a banner ad arrives, so the render logs can report how many milliseconds rendering
     * took after loading.
     */
    private long startBannerTime = 0;
    /**
     * Flipped to true on the first download-progress callback of a download-type banner and never
     * reset here.
     */
    boolean mHasShowDownloadActive = false;
    /**
     * Chooses the toast in loginOut: true after the logout dialog and false after the
     * account-cancel row, so a WeChat user sees either the logout or the cancellation message.
     */
    private boolean isLogout = false;
    private String userName;//用户名
    private String loginType;//登录类型
    private ArrayList<MarketPkgsBean> installedMarketPkgs;
    /**
     * Cache of the "isOpenMember" preference, rewritten on every pageTo call.
     */
    private String isOpenMember;
    /**
     * Payment channel picked in showVipDialog: 1 means WeChat, and is the default to match the
     * preselected WeChat icon; 2 means Alipay. pay reads it to choose the receiving account.
     */
    private int zfType = 1;
    /**
     * Product ids for the plan codes "9" and "4", filled from the member-level reply. hyType is
     * sent as the order subject and body and starts as the lifetime-plan label.
     */
    private String yjCode, ndCode, hyType = "永久会员";
    /**
     * Integer original prices from the member-level reply, kept unconverted and passed through
     * Util.changeF2Y only when the purchase dialog shows them.
     */
    private int mOriginalPriceYj, mOriginalPriceNd;
    /**
     * Product id of the plan currently selected in the purchase dialog; it is null until a plan
     * row is clicked or performClick runs.
     */
    private String prodCode;
    /**
     * Id of the latest created order. It is stored before payment starts so that both the Alipay
     * result handler and the WeChat event can query that same order.
     */
    private String orderId;
    /**
     * Receiving accounts read once in initView from the "ali" and "wx" preference keys and copied
     * into the order by pay.
     */
    private String aliPay, wxPay;
    /**
     * Display prices in the form "¥ <amount>". The pay button strips the "¥ " prefix again before
     * parsing, so the two formats must stay in step.
     */
    private String mPriceYj, mPriceNd, mPrice;
    /**
     * Retry budget for order-status polling. It starts at 3, is decremented per retry and is reset
     * to 3 whenever a query ends in success or gives up.
     */
    private int querySum = 3;
    /**
     * Cache of the "level" preference, written only inside pageTo when paid membership is switched
     * on.
     */
    private String level;
    private String resId;
    /**
     * Message.what tag shared by payV2, which sends the Alipay result, and mHandler, which handles
     * it.
     */
    private final int SDK_PAY_FLAG = 1;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private TTAdNative mTTAdNative;

    /**
     * Built during field initialisation on the thread that creates the activity, so results posted
     * from the Alipay worker thread are handled on that thread, where toasts and presenter calls
     * run.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in payV2. PayResult wraps it so
                    // the status code can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    int payResultInt = -1;
                    switch (resultInfo) {
                        case "9000":
                            payResultInt = 0;
                            break;
                        case "8000":
                            payResultInt = 1;
                            break;
                        case "4000":
                            payResultInt = 3;
                            break;
                        case "5000":
                            payResultInt = 4;
                            break;
                        case "6001":
                            payResultInt = 5;
                            break;
                        case "6002":
                            payResultInt = 6;
                            break;
                        case "6004":
                            // "6004" reuses code 1, so it shows the same in-progress toast as
                            // "8000".
                            payResultInt = 1;
                            break;
                    }
                    switch (payResultInt) {
                        case 0:
                            MobclickAgent.onEvent(mContext, "payment_success", "付款成功");
                            // On success the order is confirmed with the server instead of
                            // trusting the client result. The reply arrives in
                            // httpCallback(QueryOrderResponse), which may poll again.
                            mPresenter.queryOrder(orderId);
                            break;

                        case 1:
                            ToastUtils.shortShowStr(mContext, "正在处理中");
                            break;

                        case 3:
                            MobclickAgent.onEvent(mContext, "payment_fali", "付款失败");
                            ToastUtils.shortShowStr(mContext, "订单支付失败");

                            break;
                        case 4:
                            ToastUtils.shortShowStr(mContext, "重复请求");

                            break;
                        case 5:
                            ToastUtils.shortShowStr(mContext, "已取消支付");
                            break;
                        case 6:
                            ToastUtils.shortShowStr(mContext, "网络连接出错");
                            break;
                        default:
                            MobclickAgent.onEvent(mContext, "payment_fali", "付款失败");
                            ToastUtils.shortShowStr(mContext, "支付失败");
                            break;
                    }
                    break;
                }
            }
            // Returning false tells Handler this callback did not fully consume the message, so
            // Handler.handleMessage is also invoked; the base class does nothing there.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the EventBus registration, so an event delivered right after
        // registration finds its fields already set.
        ButterKnife.bind(this);
        // Required for onEvent to receive WxPayMessageBean; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // mContext and the preference store must exist before initView, which reads both right
        // away.
        mContext = this;
        // All user, membership and payment state in this class lives in the preference file named
        // "Shared".
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        initView();
        // permitAll relaxes StrictMode checks for the calling thread. onEvent runs on the main
        // thread and calls Util.requestGet and Thread.sleep directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

    }

    @Override
    protected void initListener() {

    }

    //初始化view

    private void initView() {
        // The payment accounts are read only here, so later changes to "ali" or "wx" take effect
        // the next time the activity starts.
        aliPay = (String) mySharedPreferences.getValue("ali", "");
        wxPay = (String) mySharedPreferences.getValue("wx", "");
        loginType = (String) mySharedPreferences.getValue("loginType", "");
        // Logged in: the name and avatar come from preferences. Logged out: the buy buttons are
        // shown, the VIP row is hidden and a default avatar is used.
        if (CommUtils.isLogin(mContext)) {
            String userIcon = (String) mySharedPreferences.getValue("userIcon", "");
            // Login type "0" shows the phone number, or the account when no phone is stored;
            // "Wechat" shows the stored third-party name. Any other type leaves userName null, and
            // setText(null) shows an empty name.
            if (loginType.equals("0")) {
                String phone = (String) mySharedPreferences.getValue(ConstUser.phone, "");
                if (TextUtils.isEmpty(phone)) {
                    userName = (String) mySharedPreferences.getValue(ConstUser.account, "");
                } else {
                    userName = phone;
                }
            } else if (loginType.equals("Wechat")) {
                userName = (String) mySharedPreferences.getValue("userName", "");
            }
            String level = (String) mySharedPreferences.getValue("level", "");
            String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
            // Days left until dueTime as computed by Util.timeCompare. It is used below only for
            // levels "4" and "2".
            long lv = Util.timeCompare(dueTime);
            tv_user_name.setText(userName);
            Util.displayCircleCropImgView(mContext, img_user, userIcon, R.mipmap.ic_headimg);
            // pageTo is false only when payment is switched on and the user has no level, or level
            // "0". In that case the buy entry points are shown and the VIP row is hidden.
            if (pageTo()) {
                iv_apply_vip.setVisibility(View.GONE);
                bt_apply_vip.setVisibility(View.GONE);
                mLlVip.setVisibility(View.VISIBLE);
            } else {
                iv_apply_vip.setVisibility(View.VISIBLE);
                bt_apply_vip.setVisibility(View.VISIBLE);
                mLlVip.setVisibility(View.GONE);
            }
            // Level "9" shows the lifetime label. Levels "4" and "2" show the days remaining, for
            // example lv = 12 gives "距离会员过期还剩：12 天". Any other level forces the buy buttons
            // visible.
            if ("9".equals(level)) {
                tv_vip.setText("永久会员");
            } else if ("4".equals(level) || "2".equals(level)) {
                String str = "";
                // Expired membership (lv of 0 or less) shows the buy buttons and the VIP row
                // together, overriding what pageTo chose above.
                if (lv <= 0) {
                    str = "VIP/已到期，如需使用请重新购买";
                    iv_apply_vip.setVisibility(View.VISIBLE);
                    bt_apply_vip.setVisibility(View.VISIBLE);
                    mLlVip.setVisibility(View.VISIBLE);
                } else {
                    str = String.format("距离会员过期还剩：%d 天", lv);
                }
                tv_vip.setText(str);
            } else {
                iv_apply_vip.setVisibility(View.VISIBLE);
                bt_apply_vip.setVisibility(View.VISIBLE);
            }
        } else {
            iv_apply_vip.setVisibility(View.VISIBLE);
            bt_apply_vip.setVisibility(View.VISIBLE);
            mLlVip.setVisibility(View.GONE);
            tv_user_name.setText(getString(R.string.login_not));
            img_user.setImageDrawable(getResources().getDrawable(R.mipmap.ic_headimg));
        }
        //获取版本号
        getGetAppVersion();
        // The version request has just been sent. Its reply, handled in
        // httpCallback(VersionUpdataResponse), stores the pay switch, may load an ad and may show
        // an update dialog or a "latest version" toast.
        tv_vesion.setText(CommUtils.getVersionName(mContext));

        //获取应用商店
        installedMarketPkgs = CommUtils.getInstalledMarketPkgs(mContext);
        // The logout row asks for confirmation first. Only the positive button reaches logout,
        // which calls the presenter when the user is logged in.
        rl_tcdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MineActivity.this);
                builder.setMessage("确定退出当前账号？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Must be set before logout so that loginOut, reached later from
                                // httpCallback(BaseResponse), picks the logout toast.
                                isLogout = true;
                                logout();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
            }
        });
        // The account-cancel row clears isLogout, then runs its own checks before opening
        // LogoffActivity.
        rl_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLogout = false;
                logoff();
            }

            // Three outcomes: not logged in gives a toast; no bound phone gives an offer to open
            // PhoneBindActivity; otherwise a custom confirmation dialog opens LogoffActivity.
            private void logoff() {
                if (!CommUtils.isLogin(mContext)) {
                    ToastUtils.shortShowStr(mContext, "暂未登录");
                    return;
                }
                // Users without a phone stored under "phone" are sent to bind one instead of
                // cancelling. The dialog cannot be dismissed by back or outside touch.
                if (mySharedPreferences.getValue("phone", "").equals("")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(MineActivity.this);
                    dialog.setMessage("您尚未绑定手机号，无需注销用户信息，是否前往进行手机号绑定")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, PhoneBindActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("稍后", null)
                            .setCancelable(false).create().show();
                    return;
                }
                // The cancel confirmation uses the dialog_logoff layout. Its buttons are wired by
                // hand because the builder adds no buttons of its own.
                View viewLogoff = getLayoutInflater().inflate(R.layout.dialog_logoff, null);
                Button btCancle = viewLogoff.findViewById(R.id.bt_cancle);
                Button btSure = viewLogoff.findViewById(R.id.bt_sure);
                AlertDialog builderLogoff = new AlertDialog.Builder(MineActivity.this)
                        .setView(viewLogoff)
                        .setCancelable(false)
                        .create();
                builderLogoff.show();
                // Sized after show(), at 95% of the display width and centred. For example, a 1080
                // px wide display gives a 1026 px dialog.
                Window dialogWindow = builderLogoff.getWindow();
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = dialogWindow.getAttributes();
                p.width = (int) (d.getWidth() * 0.95);
                p.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(p);
                btCancle.setOnClickListener(
                        v -> {
                            builderLogoff.dismiss();
                        }
                );
                btSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // LogoffActivity performs the actual cancellation; this dialog only
                        // confirms and then closes.
                        Intent intent = new Intent(MineActivity.this, LogoffActivity.class);
                        startActivity(intent);
                        builderLogoff.dismiss();
                    }
                });
            }
        });
        // Tapping the avatar opens login only for logged-out users, with request code 1. For
        // logged-in users the tap does nothing.
        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.isLogin(mContext)) {
                    Intent intent = new Intent(MineActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Sends the logout request only when logged in. The success path continues in
     * httpCallback(BaseResponse).
     */
    private void logout() {
        if (CommUtils.isLogin(mContext)) {
            mPresenter.logOut();
        } else {
            ToastUtils.shortShowStr(mContext, "暂未登录");
        }
    }

    /**
     * One ButterKnife handler for all static rows on the page; each case opens a screen, a dialog
     * or an action.
     */
    @OnClick({R.id.rl_bzfk, R.id.rl_gywm, R.id.rl_yszc, R.id.rl_fxhy, R.id.rl_gwhp, R.id.tv_vesion, R.id.rl_bbgx, R.id.iv_apply_vip, R.id.rl_buyvip, R.id.bt_apply_vip, R.id.iv_back})
    public void btn_Login_Click(View view) {
        switch (view.getId()) {
            case R.id.rl_bzfk:
                Intent intent_bz = new Intent(mContext, HelpFeedbackActivity.class);
                startActivity(intent_bz);
                break;
            case R.id.rl_gywm:
                Intent intent_gy = new Intent(mContext, AboutUsActivity.class);
                startActivity(intent_gy);
                break;
            case R.id.rl_yszc:
                Intent intent_yszc = new Intent(mContext, WebPrivacyPolicyActivity.class);
                intent_yszc.putExtra("url", "file:///android_asset/PrivacyAgreement.html");
                intent_yszc.putExtra("title", "隐私政策");
                startActivity(intent_yszc);
                break;
            case R.id.rl_fxhy:
                //分享
                shareSelectDialog();
                break;
            case R.id.rl_gwhp:
                // The market list was collected in initView. An empty or missing list gives a
                // toast instead of an empty picker.
                if (installedMarketPkgs != null && installedMarketPkgs.size() > 0) {
                    showSelectDialog();
                } else {
                    ToastUtils.shortShowStr(mContext, "手机暂无应用商店");
                }
                break;
            case R.id.rl_bbgx:
                //版本更新
                MineActivityPermissionsDispatcher.initPermissonWithPermissionCheck(this);
                break;
            case R.id.iv_apply_vip:
            case R.id.bt_apply_vip:
            case R.id.rl_buyvip:
                // All three buy entry points share this branch: logged-out users go to
                // LoginActivity, logged-in users go to VipBuyingActivity.
                if (!CommUtils.isLogin(mContext)) {
                    Intent intentLogin = new Intent(mContext, LoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    Intent intentVip = new Intent(this, VipBuyingActivity.class);
                    startActivity(intentVip);
                }
                break;
            case R.id.iv_back:
                finish();
                break;

        }

    }

    /**
     * Called from the version reply only when startAdFlag is "CSJ". It creates the ad loader, asks
     * for permissions through TTAdManagerHolder and then starts loading.
     */
    private void csjAD() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        loadBannerAd();
    }

    //加载banner广告
    private void loadBannerAd() {
        // Clears any earlier banner so that a failed or repeated load never leaves a stale ad in
        // the container.
        mExpressContainer.removeAllViews();
        // Requests up to three banner ads with deep-link support and a 600 by 300 dp template
        // size, under the slot id given here.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946232454")
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(600, 300) //期望模板广告view的size,单位dp
                .build();
        //请求广告，调用Banner广告异步请求接口，重写广告数据回调接口
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                System.out.println("load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the container cleared and mTTBannerAd as it was.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first of the returned ads is used. It rotates every 10 seconds (10 *
                // 1000 ms).
                mTTBannerAd = ads.get(0);
                mTTBannerAd.setSlideIntervalTime(10 * 1000);
                bindBannerAdListener(mTTBannerAd);
                // The timestamp is taken just before rendering starts, so the render logs measure
                // render time only.
                startBannerTime = System.currentTimeMillis();
                // mTTBannerAd was set just above, so this call renders rather than showing the
                // "load first" toast.
                onClickShowBanner();
            }
        });
    }
    private void bindBannerAdListener(TTNativeExpressAd bannerAd) {
        //设置广告互动回调
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds between load and render failure; the container stays
                // empty.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startBannerTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startBannerTime));
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //设置下载监听，仅下载类广告（交互类型 4）
        if (bannerAd.getInteractionType() != 4) {
            return;
        }
        bannerAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only records that download progress was reported; nothing reads this flag here.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });

    }

    //展示广告
    public void onClickShowBanner() {
        //展示广告，并传入广告展示的容器
        if (mTTBannerAd != null) {
            // render() is asynchronous. The view reaches the screen through onRenderSuccess in
            // bindBannerAdListener.
            mTTBannerAd.render();
        } else {
            TToast.show(mContext, "请先加载广告..");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus stops delivering events to this destroyed
        // activity. The banner ad is destroyed as well, when one was loaded.
        EventBus.getDefault().unregister(this);
        if (mTTBannerAd != null) {
            mTTBannerAd.destroy();
        }
    }

    /**
     * Bottom sheet listing installed app markets. Picking one opens this app's detail page in that
     * market and closes the sheet.
     */
    private void showSelectDialog() {
        View view = View.inflate(mContext, R.layout.gwhp_popupwindow, null);
        NoScrollGridView gridView = view.findViewById(R.id.grid_view);
        // The adapter and the click handler use the same installedMarketPkgs list, so a grid
        // position maps directly to a list index.
        gridView.setAdapter(new GwhpPopupwindowAdapter(mContext, installedMarketPkgs));
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Transparent background, slide animation, bottom gravity and full display width make the
        // dialog behave like a bottom sheet.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        p.gravity = Gravity.BOTTOM;
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketPkgsBean bean = installedMarketPkgs.get(position);
                // Passes this app's own package name and the chosen market's package name to
                // CommUtils.launchAppDetail.
                CommUtils.launchAppDetail(mContext, CommUtils.getApkPkgName(mContext), bean.getPkgName());
                dialog.dismiss();
            }
        });
    }

    /**
     * 分享 弹窗
     */
    private void shareSelectDialog() {
        // Share picker. Only the WeChat friend and Moments entries get click handlers here.
        View view = View.inflate(mContext, R.layout.spfx_popupwindow, null);
        LinearLayout qq = view.findViewById(R.id.ll_qq);
        LinearLayout wx = view.findViewById(R.id.ll_wx);
        LinearLayout pyq = view.findViewById(R.id.ll_pyq);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        p.gravity = Gravity.BOTTOM;
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing requires an installed WeChat. The dialog is dismissed whether or not the
                // share starts.
                if (Util.isWeixinAvilible(mContext)) {
                    share(Wechat.NAME);

                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
                dialog.dismiss();
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isWeixinAvilible(mContext)) {
                    share(WechatMoments.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Shares a webpage card titled with the app name, using an icon from assets and the download
     * URL learned from the version check.
     */
    private void share(String type) {
        // "apkUrl" is written by the version reply when an update URL is present. It is empty
        // until then, which selects the fallback URL below.
        String apkUrl = (String) mySharedPreferences.getValue("apkUrl", "");
        String icon = Util.getAssetsResource(mContext, "share_icon.png", R.mipmap.launcher);
        Platform platform = ShareSDK.getPlatform(type);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(getString(R.string.app_name));
        shareParams.setUrl(TextUtils.isEmpty(apkUrl) ? "http://app.example/group1/M00/00/00/app.apk" : apkUrl);
        shareParams.setImagePath(icon);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // Share outcomes arrive asynchronously from ShareSDK and are reported only as toasts.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.shortShowStr(mContext, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.shortShowStr(mContext, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.shortShowStr(mContext, "取消分享");

            }
        });
        platform.share(shareParams);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests profile data on every resume. The reply goes to
        // httpCallback(MineInformationResponse), which has an empty body here.
        mPresenter.getMineInformation(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the end of the page session with MobclickAgent under this page name.
        MobclickAgent.onPageEnd("我的Fragment");
    }

    /**
     * 显示我的会员信息
     */
    private void showHyXx() {
        // Same rules as the profile part of initView, with these differences: it always uses the
        // "userName" key, it shows "剩余%d天", and it changes neither bt_apply_vip nor the name text
        // when logged out.
        if (CommUtils.isLogin(mContext)) {
            String userIcon = (String) mySharedPreferences.getValue("userIcon", "");
            String userName = (String) mySharedPreferences.getValue("userName", "");
            String hyXx = (String) mySharedPreferences.getValue("level", "");
            System.out.println("我的会员信息level:" + hyXx);
            String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
            long lv = Util.timeCompare(dueTime);
            tv_user_name.setText(userName);
            Util.displayCircleCropImgView(mContext, img_user, userIcon, R.mipmap.ic_headimg);
            if (pageTo()) {
                iv_apply_vip.setVisibility(View.GONE);
                mLlVip.setVisibility(View.VISIBLE);
            } else {
                iv_apply_vip.setVisibility(View.VISIBLE);
                mLlVip.setVisibility(View.GONE);
            }
            // Levels other than "9", "4" and "2" leave tv_vip and the buttons as pageTo set them.
            if ("9".equals(hyXx)) {
                tv_vip.setText("永久会员");
            } else if ("4".equals(hyXx) || "2".equals(hyXx)) {
                String str = "";
                if (lv <= 0) {
                    str = "VIP/已到期，如需使用请重新购买";
                    iv_apply_vip.setVisibility(View.VISIBLE);
                    mLlVip.setVisibility(View.VISIBLE);
                } else {
                    str = String.format("剩余%d天", lv);
                }
                tv_vip.setText(str);
            }
        } else {
            iv_apply_vip.setVisibility(View.VISIBLE);
            mLlVip.setVisibility(View.GONE);
            img_user.setImageDrawable(getResources().getDrawable(R.mipmap.ic_headimg));
        }
    }

    /**
     * Profile replies requested in onResume are accepted and ignored.
     */
    @Override
    public void httpCallback(MineInformationResponse response) {

    }

    @Override
    public void httpCallback(VersionUpdataResponse baseResponse) {
        // Hides the loading dialog first, whatever the outcome. A failed reply does nothing
        // further.
        dialogDismiss();
        if (baseResponse.isSuccess()) {
            VersionUpdataResponse.VersionUpdataInfo info = baseResponse.getResult();
            if (info != null) {
                String appConfig = info.getAppConfig();
                //1.存储是否开启支付
                if (!TextUtils.isEmpty(appConfig)) {
                    // appConfig is a JSON string nested in the reply and is parsed into
                    // AppConfigBean. When it is empty, the stored pay switch and ad settings stay
                    // unchanged.
                    AppConfigBean appConfigBean = JSON.parseObject(appConfig, AppConfigBean.class);
                    String payFlag = appConfigBean.getIfPay();
                    // The pay switch is stored as "isOpenMember", which pageTo reads to decide
                    // whether a missing level means "must buy".
                    mySharedPreferences.putValue("isOpenMember", payFlag);
                    // Ad configuration is kept in a static field of MyApplication, where other
                    // screens can read it.
                    MyApplication.adConfigList = appConfigBean.getAdConfig();
                    String adFlag = appConfigBean.getStartAdFlag();
                    // "NONE" and any flag other than "CSJ" load no banner.
                    if (!"NONE".equals(adFlag)) {
                        if ("CSJ".equals(adFlag)) {
                            csjAD();
                        }
                    }
                }
                //如果updatev不为空，则有新版本更新
                VersionUpdataResponse.UpdateVInfo versionUpdataInfo = info.getUpdateV();
                // A missing updateV, or one with an empty URL, both end in the "already latest"
                // toast. This also happens for the automatic check started from initView.
                if (versionUpdataInfo != null) {
                    String url = versionUpdataInfo.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        //更新apk
                        mySharedPreferences.putValue("apkUrl", versionUpdataInfo.getUrl());
                        info.getvRemark();
                        String vType = info.getvType();
                        UiConfig uiConfig = new UiConfig();
                        uiConfig.setUiType("CUSTOM");
                        uiConfig.setCustomLayoutId(R.layout.view_update_version);
                        UpdateConfig updateConfig = new UpdateConfig();
                        // vType "1" makes UpdateAppUtils treat the update as forced; every other
                        // value makes it optional.
                        if ("1".equals(vType)) {
                            updateConfig.setForce(true);
                        } else {
                            updateConfig.setForce(false);
                        }
                        // Launches the update flow with the custom view_update_version layout and
                        // the force setting chosen above.
                        UpdateAppUtils
                                .getInstance()
                                .apkUrl(versionUpdataInfo.getUrl())
                                .uiConfig(uiConfig)
                                .updateConfig(updateConfig)
                                .update();
                    } else {
                        //空提示
                        ToastUtils.shortShowStr(mContext, "已经是最新版本");
                    }
                } else {
                    //提示
                    ToastUtils.shortShowStr(mContext, "已经是最新版本");
                }
            } else {
                // A successful reply with no result object is treated as "no update".
                ToastUtils.shortShowStr(mContext, "已经是最新版本");
            }
        }
    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
        // A failure is only printed. Success is treated as logout completing and runs the local
        // sign-out steps.
        dialogDismiss();
        if (!baseResponse.isSuccess()) {
            System.out.println("BaseResponse:" + baseResponse.getMsg());
            //注销失败
        } else {
            //注销账号成功
            CloseTsMessage closeTsMessage = new CloseTsMessage();
            // Posts CloseTsMessage with ts false for other EventBus subscribers.
            closeTsMessage.setTs(false);//关闭弹框
            EventBus.getDefault().post(closeTsMessage);
            // The login type is read before loginOut, because loginOut calls clearSP, which
            // removes "loginType".
            String loginType = (String) mySharedPreferences.getValue("loginType", "");
            loginOut(loginType);
            //友盟退出登录
            MobclickAgent.onProfileSignOff();

        }
    }

    @Override
    public void httpError(String msg) {
        // Every presenter error is shown as the same generic string resource; msg is not
        // displayed.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    @Override
    public void httpCallback(AddPayOrderResponse response) {
        // Failure shows the server message. Success picks the payment channel from payerType, and
        // any value other than "ALI" or "WX" does nothing.
        if (response.isSuccess()) {
            AddPayOrderResponse.AddPayOrderInfo info = response.getResult();
            if (info != null) {
                String channel = info.getPayerType();
                // Stored before payment starts because both result paths (mHandler and onEvent)
                // query this id afterwards.
                orderId = info.getOrderId();
                if ("ALI".equals(channel)) {
                    payV2(info.getSignOrder());
                } else if ("WX".equals(channel)) {
                    // For WeChat, signOrder is a JSON string parsed into SignOrderBean. Only its
                    // nonce, prepay id and return code and message are used.
                    SignOrderBean signOrderBean = JSON.parseObject(info.getSignOrder(), SignOrderBean.class);
                    String noncestr = signOrderBean.getNonce_str();
                    String prepay_id = signOrderBean.getPrepay_id();
                    String return_code = signOrderBean.getReturn_code();
                    String return_msg = signOrderBean.getReturn_msg();
                    wxPay(return_code, return_msg, prepay_id, noncestr);
                }
            }
        } else {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    //wx支付
    private void wxPay(String returnCode, String returnMsg, String prepayId, String nonceStr) {
        // Registers the app id, then builds a PayReq only when the server reported return code
        // "SUCCESS" and message "OK", compared without regard to case.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        iwxapi.registerApp(WX_APP_ID);
        if ("SUCCESS".equalsIgnoreCase(returnCode) && "OK".equalsIgnoreCase(returnMsg)) {
            PayReq request = new PayReq();
            request.appId = WX_APP_ID;
            request.partnerId = "iui";
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            // WeChat expects the timestamp in seconds, so milliseconds are divided by 1000. For
            // example, 1700000000123 ms becomes "1700000000".
            String timeStamp = System.currentTimeMillis() / 1000 + "";
            request.timeStamp = timeStamp;
            request.packageValue = "Sign=WXPay";
            // A TreeMap keeps the keys in ascending order for WeChatField.getSign. Its values must
            // equal the PayReq fields set above, or the signature will not match the request.
            SortedMap<String, String> params = new TreeMap<>();
            params.put("appid", WX_APP_ID);
            params.put("partnerid", "iui");
            params.put("prepayid", prepayId);
            params.put("noncestr", nonceStr);
            params.put("timestamp", timeStamp);
            params.put("package", "Sign=WXPay");
            // The signature is computed on the client from these six parameters and attached
            // before sendReq. The result comes back later as a WxPayMessageBean event.
            String md5Key = WeChatField.getSign(params);
            request.sign = md5Key;
            iwxapi.sendReq(request);
        } else {
            ToastUtils.shortShowStr(mContext, "生成订单失败,请稍后重试!");
        }
    }

    /**
     * Variant taking a NewWXSignOrderBean. It builds and signs the same request, and a null bean
     * gives the order-failure toast.
     */
    private void wxPay(NewWXSignOrderBean signOrderBean) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        iwxapi.registerApp(WX_APP_ID);
        if (signOrderBean != null) {
            PayReq request = new PayReq();
            request.appId = WX_APP_ID;
            request.partnerId = "iui";
            request.prepayId = signOrderBean.getPrepayid();
            request.nonceStr = signOrderBean.getNoncestr();
            String timeStamp = System.currentTimeMillis() / 1000 + "";
            request.timeStamp = timeStamp;
            request.packageValue = "Sign=WXPay";
            SortedMap<String, String> params = new TreeMap<>();
            params.put("appid", WX_APP_ID);
            params.put("partnerid", "iui");
            params.put("prepayid", signOrderBean.getPrepayid());
            params.put("noncestr", signOrderBean.getNoncestr());
            params.put("timestamp", timeStamp);
            params.put("package", "Sign=WXPay");
            String md5Key = WeChatField.getSign(params);
            request.sign = md5Key;
            iwxapi.sendReq(request);
        } else {
            ToastUtils.shortShowStr(mContext, "生成订单失败,请稍后重试!");
        }
    }

    @Override
    public void httpCallback(QueryOrderResponse response) {
        // Handles the presenter's order query. A paid status refreshes the account; any other
        // status polls again while querySum lasts.
        if (response.isSuccess()) {
            QueryOrderResponse.QueryOrderInfo info = response.getResult();
            if (info != null) {
                String orderStatus = info.getOrderStatus();
                // Status "2" or "3" counts as paid. The counter is reset so that the next order
                // starts with a full budget.
                if ("2".equals(orderStatus) || "3".equals(orderStatus)) {
                    //已支付和已完成
                    querySum = 3;
                    ToastUtils.shortShowStr(mContext, "支付成功");
                    // Marks payment as switched on before the account refresh, so pageTo consults
                    // the level from then on.
                    mySharedPreferences.putValue("isOpenMember", "1");
                    //同步用户会员信息
                    mPresenter.getAccountInformation();

                } else {
                    //未支付
                    if (this.querySum > 0) {
                        // Each unpaid reply spends one retry and queries again at once, with no
                        // delay. Starting from 3, up to three extra queries are made before giving
                        // up.
                        this.querySum--;
                        mPresenter.queryOrder(orderId);
                    } else {
                        // The budget is exhausted: the counter is reset and two toasts are queued
                        // one after the other.
                        querySum = 3;
                        ToastUtils.shortShowStr(mContext, "支付成功");
                        ToastUtils.shortShowStr(mContext, "订单查询失败，请先联系客服。");
                    }
                }
            }
        }
    }

    @Override
    public void httpCallback(MemberLevelResponse response) {
        if (response.isSuccess()) {
            // Fills the purchase-dialog fields from the plan list. Codes "9" and "4" are read; any
            // other code is skipped.
            List<MemberLevelResponse.MemberLevelInfo> list = response.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MemberLevelResponse.MemberLevelInfo info = list.get(i);
                    if (info != null) {
                        String code = info.getCode();
                        int accOriginalPrice = info.getOriginalPrice();
                        int accPrice = info.getPrice();
                        if ("9".equals(code)) {
                            //永久会员
                            yjCode = info.getGoodId();
                            // The integer price goes through Util.changeF2Y and gets the "¥ "
                            // prefix. The pay button later removes that prefix before parsing the
                            // number.
                            String s = Util.changeF2Y(accPrice);
                            mPriceYj = String.format("¥ %s", s);
                            mOriginalPriceYj = accOriginalPrice;
                        } else if ("4".equals(code)) {
                            //年度会员
                            ndCode = info.getGoodId();
                            String s = Util.changeF2Y(accPrice);
                            mPriceNd = String.format("¥ %s", s);
                            mOriginalPriceNd = accOriginalPrice;
                        } else if ("2".equals(code)) {

                        }
                    }
                }
            }
        } else {
            System.out.println("MemberLevelResponse:" + response.getMsg());
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        // Caches id, level and due time, then redraws the membership views, including when the
        // level is empty or "0".
        if (response.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo info = response.getResult();
            if (info != null) {
                mySharedPreferences.putValue("MemberUser", info.getId());
                String level = info.getLevel();
                // Level and due time are stored before pageTo runs below, so pageTo sees the fresh
                // level.
                mySharedPreferences.putValue("level", info.getLevel());
                mySharedPreferences.putValue("dueTime", info.getDueTime());
                // A real level is broadcast as EventBusMessage so other subscribers can update.
                // Empty or "0" hides both tv_vip and the VIP row.
                if (!TextUtils.isEmpty(level) && !"0".equals(level)) {
                    String str;
                    long lv = Util.timeCompare(info.getDueTime());
                    EventBusMessage messageBean = new EventBusMessage();
                    messageBean.setLevel(level);
                    messageBean.setDueTime(info.getDueTime());
                    // Posted before the local views are updated.
                    EventBus.getDefault().post(messageBean);
                    if (pageTo()) {
                        iv_apply_vip.setVisibility(View.GONE);
                        bt_apply_vip.setVisibility(View.GONE);
                        mLlVip.setVisibility(View.VISIBLE);
                    } else {
                        iv_apply_vip.setVisibility(View.VISIBLE);
                        bt_apply_vip.setVisibility(View.VISIBLE);
                        mLlVip.setVisibility(View.GONE);
                    }
                    if ("9".equals(level)) {
                        tv_vip.setText("永久会员");
                    } else if ("4".equals(level) || "2".equals(level)) {
                        if (lv <= 0) {
                            str = "VIP/已到期，如需使用请重新购买";
                            iv_apply_vip.setVisibility(View.VISIBLE);
                            bt_apply_vip.setVisibility(View.VISIBLE);
                            mLlVip.setVisibility(View.VISIBLE);
                        } else {
                            str = String.format("剩余%d天", lv);
                        }
                        tv_vip.setText(str);
                    }
                } else {//没有支付
                    // No branch of this method sets tv_vip back to visible.
                    tv_vip.setVisibility(View.GONE);
                    mLlVip.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Delivered on the main thread. A WeChat pay event for an unfinished order triggers a status
     * check using the stored orderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean wxPayMessageBean) {
        boolean isWxPay = wxPayMessageBean.isWxPay();
        // Events whose isWxPay is false are ignored.
        if (isWxPay) {
            //wx支付完成，查询支付结果
            String result = Util.requestGet(orderId, true);
            // The order is queried directly through Util.requestGet with the order flag true, not
            // through the presenter. The JSON reply is parsed here.
            QueryOrderResponse response = JSON.parseObject(result, QueryOrderResponse.class);
            if (response != null) {
                if (response.isSuccess()) {
                    QueryOrderResponse.QueryOrderInfo info = response.getResult();
                    if (info != null) {
                        String orderStatus = info.getOrderStatus();
                        // Paid: the account is read with the flag false and cached, a real level
                        // is broadcast, and the presenter is asked again so
                        // httpCallback(AccountInformationResponse) redraws the views.
                        if ("2".equals(orderStatus) || "3".equals(orderStatus)) {
                            //已支付和已完成
                            querySum = 3;
                            ToastUtils.shortShowStr(mContext, "支付成功");
                            //查询用户信息
                            result = Util.requestGet("", false);
                            // The account reply is parsed the same way as in
                            // httpCallback(AccountInformationResponse), but stored here without
                            // any view updates.
                            AccountInformationResponse accounResponse = JSON.parseObject(result, AccountInformationResponse.class);
                            if (accounResponse != null) {
                                if (accounResponse.isSuccess()) {
                                    AccountInformationResponse.AccountInformationInfo accounInfo = accounResponse.getResult();
                                    mySharedPreferences.putValue("MemberUser", accounInfo.getId());
                                    //会员等级
                                    mySharedPreferences.putValue("level", accounInfo.getLevel());
                                    //到期时间
                                    mySharedPreferences.putValue("dueTime", accounInfo.getDueTime());
                                    String level = accounInfo.getLevel();
                                    if (!TextUtils.isEmpty(level) && !"0".equals(level)) {
                                        EventBusMessage messageBean = new EventBusMessage();
                                        messageBean.setLevel(level);
                                        messageBean.setDueTime(accounInfo.getDueTime());
                                        EventBus.getDefault().post(messageBean);
                                        iv_apply_vip.setVisibility(View.GONE);
                                        // Reuses the presenter path only to redraw the profile;
                                        // the data was already stored above.
                                        mPresenter.getAccountInformation();
                                    }
                                }
                            }

                        } else {
                            //未支付
                            if (this.querySum > 2) {
                                // Unpaid: one delayed retry is made only while querySum is above
                                // 2. With a fresh budget, 3 becomes 2 and one more query follows
                                // two seconds later; a lower budget makes no retry at all.
                                this.querySum--;
                                try {
                                    // The two-second wait runs on the thread delivering the event,
                                    // which the subscription sets to the main thread.
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                result = Util.requestGet(orderId, true);
                                QueryOrderResponse sumResponse = JSON.parseObject(result, QueryOrderResponse.class);
                                if (sumResponse != null) {
                                    if (sumResponse.isSuccess()) {
                                        QueryOrderResponse.QueryOrderInfo sumInfo = sumResponse.getResult();
                                        if (sumInfo != null) {
                                            String sumOrderStatus = sumInfo.getOrderStatus();
                                            if ("2".equals(sumOrderStatus) || "3".equals(sumOrderStatus)) {
                                                //已支付和已完成
                                                querySum = 3;
                                                ToastUtils.shortShowStr(mContext, "支付成功");
                                                //查询用户信息
                                                result = Util.requestGet("", false);
                                                AccountInformationResponse accounResponse = JSON.parseObject(result, AccountInformationResponse.class);
                                                if (accounResponse != null) {
                                                    if (accounResponse.isSuccess()) {
                                                        AccountInformationResponse.AccountInformationInfo accounInfo = accounResponse.getResult();
                                                        mySharedPreferences.putValue("MemberUser", accounInfo.getId());
                                                        //会员等级
                                                        mySharedPreferences.putValue("level", accounInfo.getLevel());
                                                        //到期时间
                                                        mySharedPreferences.putValue("dueTime", accounInfo.getDueTime());
                                                        String level = accounInfo.getLevel();
                                                        if (!TextUtils.isEmpty(level) && !"0".equals(level)) {
                                                            EventBusMessage messageBean = new EventBusMessage();
                                                            messageBean.setLevel(level);
                                                            messageBean.setDueTime(accounInfo.getDueTime());
                                                            EventBus.getDefault().post(messageBean);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // The second query still not paid: the budget is
                                                // reset and a long toast is shown.
                                                querySum = 3;
                                                ToastUtils.longShowStr(mContext, "订单查询失败，请联系客服。");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 权限检查通过后获取版本信息
     */
    void initPermisson() {
        // Issues the same version request that initView sends on start.
        getGetAppVersion();
    }

    /**
     * Does nothing beyond a toast when the network is unavailable. Otherwise it sends the app id
     * and current version name to the presenter.
     */
    private void getGetAppVersion() {
        if (!CommUtils.isNetworkAvailable(mContext)) {
            ToastUtils.shortShowStr(this, Constants.NET_ERROR);
            return;
        }
        VersionUpdataBean request = new VersionUpdataBean();
        // The version name is read again here, so the server compares against the installed build.
        request.setParam(new VersionUpdataBean.VersionUpdataInfo(WX_APP_ID, CommUtils.getVersionName(mContext)));
        mPresenter.settingVersion(request);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to MineActivityPermissionsDispatcher, the helper the
        // version-update row goes through.
        MineActivityPermissionsDispatcher.onRequestPermissionsResult(MineActivity.this, requestCode, grantResults);
    }

    /**
     * 用户拒绝权限申请
     */
    void onPermissionDenied() {
        // Permission refusal only shows a toast; the version check is not sent.
        ToastUtils.shortShowStr(mContext, "权限未授予，部分功能无法使用");
    }

    /**
     * 注销
     */
    private void loginOut(String loginType) {
        // Only WeChat logins remove the ShareSDK authorisation and show a toast. All login types
        // then clear the stored user, return result code 10 and open LoginActivity.
        if (Wechat.NAME.equals(loginType)) {
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            //取消授权
            platform.removeAccount(true);
            if (isLogout) {
                ToastUtils.shortShowStr(mContext, "退出登录成功");
            } else {
                ToastUtils.shortShowStr(mContext, "注销成功");
            }
        }
        //清除SP的用户数据

        clearSP();
        // Result code 10 reaches a caller only if this activity was started for a result.
        setResult(10);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);

    }

    /**
     * Removes only the listed user and membership keys. Keys such as "isOpenMember", "apkUrl",
     * "phone", "ali" and "wx" remain.
     */
    private void clearSP() {
        mySharedPreferences.remove("startNumber");
        mySharedPreferences.remove("uuid");//设备号
        mySharedPreferences.remove("account");//账号
        mySharedPreferences.remove("password");
        mySharedPreferences.remove("nickname");//用户名
        mySharedPreferences.remove("userIcon");//用户头像
        mySharedPreferences.remove("userName");//第三方用户名
        mySharedPreferences.remove("loginType");//登录类型
        mySharedPreferences.remove("isLogin");//是否登录
        mySharedPreferences.remove("userId");//用户id号
        mySharedPreferences.remove("MemberUser");//用户id号
        mySharedPreferences.remove("level");//当前会员
        mySharedPreferences.remove("dueTime");//会员到期时间
    }

    /**
     * 购买会员
     */
    private void showVipDialog() {
        // Purchase dialog. Choosing a plan sets prodCode, mPrice and hyType, and choosing a
        // channel sets zfType; the pay button then calls pay with the displayed price.
        View view = View.inflate(mContext, R.layout.dialog_buy_vip, null);
        ImageView img_wx_zf = view.findViewById(R.id.img_wx_zf);
        ImageView imgZfbZf = view.findViewById(R.id.img_zfb_zf);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tvCurrentYjhyPrice = view.findViewById(R.id.tv_current_yjhy_price);
        TextView tvCurrentNdhyPrice = view.findViewById(R.id.tv_current_ndhy_price);
        TextView tvOriginalPriceYjhy = view.findViewById(R.id.tv_original_price_yjhy);
        TextView tvOriginalPriceNdhy = view.findViewById(R.id.tv_original_price_ndhy);
        LinearLayout rl_wx = view.findViewById(R.id.rl_wx);
        LinearLayout rl_zfb = view.findViewById(R.id.rl_zfb);
        LinearLayout ll_yjhy = view.findViewById(R.id.ll_yjhy);
        LinearLayout ll_ndhy = view.findViewById(R.id.ll_ndhy);
        FrameLayout fl_zf = view.findViewById(R.id.fl_zf);
        AlertDialog.Builder builder_wx = new AlertDialog.Builder(mContext);
        builder_wx.setView(view);
        AlertDialog dialog = builder_wx.create();
        // The transparent background is set before show(), while the 95% width and centring are
        // applied afterwards.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        // WeChat starts selected, matching the zfType default of 1.
        img_wx_zf.setSelected(true);//默认选择微信支付
        // The prices come from the member-level reply. If that reply has not arrived, these fields
        // are null and show empty.
        tvCurrentYjhyPrice.setText(mPriceYj);
        tvCurrentNdhyPrice.setText(mPriceNd);
        // Original prices are converted here. The current prices were already formatted when the
        // reply was stored.
        tvOriginalPriceYjhy.setText(String.format("原价 ¥%s", Util.changeF2Y(mOriginalPriceYj)));
        tvOriginalPriceNdhy.setText(String.format("原价 ¥%s", Util.changeF2Y(mOriginalPriceNd)));
        ll_yjhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a plan copies its product id, display price and label into the fields
                // that pay reads.
                prodCode = yjCode;
                mPrice = mPriceYj;
                hyType = "永久会员";
                ll_yjhy.setSelected(true);
                ll_ndhy.setSelected(false);
                // Child views are selected too, so selector drawables on the row's children change
                // with the row.
                for (int i = 0; i < ll_yjhy.getChildCount(); i++) {
                    View view = ll_yjhy.getChildAt(i);
                    view.setSelected(true);
                }
                for (int i = 0; i < ll_ndhy.getChildCount(); i++) {
                    View view = ll_ndhy.getChildAt(i);
                    view.setSelected(false);
                }
                tv_price.setText(mPrice);
            }
        });
        ll_ndhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prodCode = ndCode;
                mPrice = mPriceNd;
                hyType = "年度会员";
                ll_yjhy.setSelected(false);
                ll_ndhy.setSelected(true);
                for (int i = 0; i < ll_yjhy.getChildCount(); i++) {
                    View view = ll_yjhy.getChildAt(i);
                    view.setSelected(false);
                }
                for (int i = 0; i < ll_ndhy.getChildCount(); i++) {
                    View view = ll_ndhy.getChildAt(i);
                    view.setSelected(true);
                }
                tv_price.setText(mPrice);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel choice only flips the two icons and zfType. The order is not sent
                // until the pay button is pressed.
                zfType = 1;
                imgZfbZf.setSelected(false);
                img_wx_zf.setSelected(true);
            }
        });
        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfType = 2;
                img_wx_zf.setSelected(false);
                imgZfbZf.setSelected(true);
            }
        });
        fl_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is read back from the display, so "¥ 68.00" becomes "68.00". An empty
                // price, for example when no plan price loaded, gives an error toast.
                String price = tv_price.getText().toString();
                price = price.replace("¥ ", "");
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.shortShowStr(mContext, "数据异常,请重试");
                    return;
                }
                // Only a positive amount proceeds. "0.00" parses to 0 and shows the choose-item
                // toast instead.
                float f = Float.parseFloat(price);
                if (f > 0) {
                    pay(price);
                } else {
                    ToastUtils.shortShowStr(mContext, "请选择需要购买的课程");
                }
            }
        });
        // Preselects the lifetime plan so that prodCode, mPrice and tv_price are set before the
        // user can press pay.
        ll_yjhy.performClick();
    }

    /**
     * Builds the order in integer units and sends it through the presenter. The reply continues in
     * httpCallback(AddPayOrderResponse).
     */
    private void pay(String price) {
        //元转分
        String fenPrice = Util.changeY2F(Double.parseDouble(price));
        // Keeps only the part before any dot of Util.changeY2F's result, so "6800.0" becomes
        // "6800". This makes the value parseable by Integer.parseInt below.
        fenPrice = fenPrice.split("\\.")[0];
        AddPayOrderBean request = new AddPayOrderBean();
        AddPayOrderBean.AddPayOrderInfo info = new AddPayOrderBean.AddPayOrderInfo();
        info.setSubject(hyType);
        info.setBody(hyType);
        info.setChannel(Util.getChannel(mContext));
        List<AddPayOrderBean.GoodsListInfo> listInfo = new ArrayList<>();
        // A single goods line carries the same integer amount as the order total.
        listInfo.add(new AddPayOrderBean.GoodsListInfo(Integer.parseInt(fenPrice), prodCode));
        info.setGoodsList(listInfo);
        info.setCurrencyType("CNY");
        // The WeChat channel requires an installed WeChat client and stops with a toast otherwise.
        // Alipay always proceeds.
        if (zfType == 1) {
            boolean isWX = Util.isWeixinAvilible(mContext);
            if (!isWX) {
                ToastUtils.shortShowStr(mContext, "请先安装微信客户端");
                return;
            }
            info.setRecAccount(wxPay);
        } else {
            info.setRecAccount(aliPay);
        }
        // The order amount equals the goods amount set above.
        info.setAmount(Integer.parseInt(fenPrice));
        request.setParam(info);
        mPresenter.addPayOrder(request);
    }

    /**
     * PayTask.payV2 is called with true and blocks until the Alipay flow ends, so it runs on a new
     * worker thread.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MineActivity.this);
                // The result map is handed over unchanged; mHandler wraps it in PayResult.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Marshals the result to mHandler's thread, where the UI reaction happens.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Returns false only when "isOpenMember" is "1" and the stored level is empty or "0". Every
     * other combination, including payment switched off, returns true. It also refreshes the
     * isOpenMember and level fields as a side effect.
     */
    public boolean pageTo() {
        isOpenMember = (String) mySharedPreferences.getValue("isOpenMember", "");
        if ("1".equals(isOpenMember)) {
            //需要看用户的购买信息
            level = (String) mySharedPreferences.getValue("level", "");
            // For example, isOpenMember "1" with level "4" returns true, while level "0" returns
            // false.
            if (TextUtils.isEmpty(level) || "0".equals(level)) {
                //跳转到购买页面
                return false;
            }
        }
        // Reached when payment is switched off or the user already has a level. Callers then hide
        // the buy entry points.
        return true;
    }

}
