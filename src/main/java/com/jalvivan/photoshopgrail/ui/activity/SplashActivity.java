/*
 * Shows the launch screen and decides what comes after it. On start it asks the presenter for the
 * server's app configuration for this version, and the reply in httpCallback picks the path. The
 * reply may store a per-channel policy text on the application. Its startAdFlag then either opens
 * HomeActivity at once, loads a splash ad through the ad SDK, or shows a server-given image for
 * three seconds. Ad errors, timeouts, skips and the end of the ad each lead to goToMainActivity.
 * Once the activity has been stopped, coming back to the foreground also goes straight to the home
 * screen.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.bean.AppConfigBean;
import com.jalvivan.photoshopgrail.bean.VersionUpdataBean;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;
import com.jalvivan.photoshopgrail.ui.HomeActivity;
import com.jalvivan.photoshopgrail.ui.contract.SplashContract;
import com.jalvivan.photoshopgrail.ui.presenter.SplashPresenter;
import com.jalvivan.photoshopgrail.utils.CommUtils;
import com.jalvivan.photoshopgrail.utils.ToastUtils;
import com.jalvivan.photoshopgrail.utils.Util;
import com.jalvivan.photoshopgrail.view.TTAdManagerHolder;

/**
 * 启动屏
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View {
    //开屏广告加载超时时间(毫秒)
    private static final int AD_TIME_OUT = 5000;

    /**
     * Set to this activity in initViewAndData, and used as the context for the request, toasts,
     * the image load and the home intent.
     */
    private Context mContext;

    /**
     * Holds either the ad SDK's splash view or the inflated image layout. It is also the view that
     * the delayed jump to home is posted on and removed from.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    //页面停止后再次回到前台时直接进入主页
    private boolean mForceGoMain;
    /**
     * A single shared Runnable, so the jump posted on the SYS path can be cancelled with
     * removeCallbacks in onDestroy; a new lambda would not match the posted one.
     */
    private final Runnable mGoMain = this::goToMainActivity;
    //创建一个AdNative对象。
    private TTAdNative mTTAdNative;
    //代码位id
    private String mCodeId = "SPLASH_CODE_ID_PLACEHOLDER";
    //是否是模板广告
    private boolean mIsExpress = false;

    /**
     * Set only on the SYS path from the server reply; adImgUrl is the image loaded into the splash
     * logo view.
     */
    private String adType,adImgUrl,adResUrl;

    @Override
    protected void initInject() {
        // Asks the activity component to inject this activity's fields; initData relies on
        // mPresenter being set.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViewAndData() {
        // Must be assigned before initData, which reads it to get the version name.
        mContext = this;
        initData();
    }

    private void initData() {
        // The request carries a fixed app id and the installed version name; the presenter's
        // answer comes back through httpCallback or httpError.
        VersionUpdataBean bean = new VersionUpdataBean();
        bean.setParam(new VersionUpdataBean.VersionUpdataInfo("WX_APP_ID_PLACEHOLDER",CommUtils.getVersionName(mContext)));
        mPresenter.selectSplash(bean);
    }

    //初始化穿山甲广告
    private void csjSplash() {
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // The intent extras are read before the ad request is built, because they may replace the
        // code id and the express flag.
        getExtraInfo();
        //加载开屏广告
        loadSplashAd();
    }

    /**
     * 获取传递的值，广告位id，是否模板开屏
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        // With no launching intent, the field defaults stay: the initial code id and a
        // non-template ad.
        if (intent == null) {
            return;
        }
        String rit = intent.getStringExtra("splash_rit");
        // A missing or empty extra keeps the current code id.
        if (!TextUtils.isEmpty(rit)) {
            mCodeId = rit;
        }

        // A missing extra gives false, so the plain image-size request is used.
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    @Override
    protected void onResume() {
        // mForceGoMain is set by onStop, so after the screen has been stopped once, returning
        // opens home at once instead of resuming the ad or image.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This is set on every stop, so the next onResume always goes home.
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending jump from the SYS image path, so it cannot start HomeActivity after
        // this activity is destroyed.
        mSplashContainer.removeCallbacks(mGoMain);
        super.onDestroy();
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot;
        // Both branches ask for a 1080 by 1920 portrait size; the express flag only decides which
        // builder setter carries it.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高
            float expressViewWidth = 1080;
            float expressViewHeight = 1920;
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //加载开屏广告，设置超时时间
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Shows the SDK's message, then leaves the splash, so a failed ad load still leads
                // to home.
                ToastUtils.shortShowStr(mContext, message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                // Called when the ad has not loaded within AD_TIME_OUT (5000 ms), which is passed
                // as the last argument of loadSplashAd.
                ToastUtils.shortShowStr(mContext, "开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // With a null ad, nothing is shown and no jump to home is made here.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad is shown only while the container exists and the activity is not
                // finishing; otherwise the user is sent home, and the listeners below are still
                // attached.
                if (mSplashContainer != null && !isFinishing()) {
                    // Clears anything added earlier so only the ad view remains.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    // Skipping the ad and the end of its countdown both leave for home.
                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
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
            }
        }, AD_TIME_OUT);
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Finishes the splash after starting HomeActivity, so Back does not return to it.
        startActivity(new Intent(mContext, HomeActivity.class));
        finish();
    }

    @Override
    public void httpCallback(VersionUpdataResponse response) {
        // A failed response goes home at once. A successful one first stores the channel policy,
        // then picks the launch path from the app config.
        if (response.isSuccess()) {
            VersionUpdataResponse.VersionUpdataInfo versionUpdataInfo = response.getResult();
            MyApplication application =(MyApplication)getApplication();
            // The channel code picks which policy field of the reply to use; an unknown channel or
            // a null result leaves policy empty.
            String channel = Util.getChannel(this);
            String policy="";
            if (versionUpdataInfo != null) {
                // For example, channel "XM" reads getMillet() and "YYB" reads getTencent().
                switch(channel){
                    case "HW":
                        policy = versionUpdataInfo.getHuawei();
                        break;
                    case "XM":
                        policy = versionUpdataInfo.getMillet();
                        break;
                    case "OPPO":
                        policy = versionUpdataInfo.getOppo();
                        break;
                    case "VIVO":
                        policy = versionUpdataInfo.getVivo();
                        break;
                    case "YYB":
                         policy = versionUpdataInfo.getTencent();
                         break;
                    default:
                        break;

                }
            }
            // An empty policy leaves the application's current value untouched.
            if(!TextUtils.isEmpty(policy)){
                application.setPolicy(policy);
            }
            if(versionUpdataInfo!=null){
                String appConfig = versionUpdataInfo.getAppConfig();
                if(!TextUtils.isEmpty(appConfig)){
                    // The config is a JSON string inside the reply, parsed with fastjson into
                    // AppConfigBean.
                    AppConfigBean appConfigBean = JSON.parseObject(appConfig, AppConfigBean.class);
                    String startAdFlag = appConfigBean.getStartAdFlag();
                    // NONE goes home at once, CSJ loads the SDK splash ad and SYS shows the server
                    // image; any other flag, including null, goes home.
                    if("NONE".equals(startAdFlag)){
                        goToMainActivity();
                    }else if("CSJ".equals(startAdFlag)){
                        // Clears the application's ad flag before the SDK ad is loaded.
                        application.setIsAd(false);
                        csjSplash();
                    }else if("SYS".equals(startAdFlag)){
                        // Applies the splash style to the current theme, then replaces the
                        // container's content with the image layout.
                        SplashActivity.this.getTheme().applyStyle(R.style.MySplashTheme,true);
                        mSplashContainer.removeAllViews();
                        View view = FrameLayout.inflate(mContext, R.layout.activity_splash_my, null);
                        ImageView img_logo = view.findViewById(R.id.img_logo);
                        mSplashContainer.addView(view);
                        adType  = versionUpdataInfo.getAdType();
                        adImgUrl = versionUpdataInfo.getAdImgUrl();
                        adResUrl = versionUpdataInfo.getAdResUrl();
                        Util.displayBlendImgView(mContext, img_logo, adImgUrl, R.mipmap.ic_splash);
                        // The image stays 3 s; posted, so the main thread is free to draw it.
                        mSplashContainer.postDelayed(mGoMain, 3000);
                    }else{
                        goToMainActivity();
                    }
                }else{
                    goToMainActivity();
                }
            }else{
                goToMainActivity();
            }
        }else{
            goToMainActivity();
        }
    }

    @Override
    public void httpError(String msg) {

    }
}
