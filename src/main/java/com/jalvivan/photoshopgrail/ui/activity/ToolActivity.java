/*
 * Runs a photo-tools screen. On start it binds views, fills a one-image banner and a three-row
 * style list, and makes sure a device uuid is stored. It then either shows a privacy dialog or
 * goes straight to a version check through the presenter, and it either logs in or fetches account
 * details. The version-check callback requests runtime permissions, stores membership and
 * payment-account settings and picks an ad source: TTAdSdk full-screen and banner ads, or a
 * self-hosted ad fetched with OkHttp and handed to a Handler. Every tool button and style row
 * passes the same camera, login and Util.pageTo gate before takePhoto opens the camera SDK picker,
 * whose result goes on to ResultActivity. Most steps share state through mMySharedPreferences,
 * which getToken creates.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvivan.camerasdk.FilterImageActivity;
import com.jalvivan.camerasdk.model.CameraSdkParameterInfo;
import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.adapter.MyAdapter;
import com.jalvivan.photoshopgrail.adapter.MyHolder;
import com.jalvivan.photoshopgrail.adapter.RecyclerViewBannerAdapter;
import com.jalvivan.photoshopgrail.base.BaseMvpActivity;
import com.jalvivan.photoshopgrail.bean.AppConfigBean;
import com.jalvivan.photoshopgrail.bean.TitleBean;
import com.jalvivan.photoshopgrail.bean.VersionUpdataBean;
import com.jalvivan.photoshopgrail.cartoon.ResultActivity;
import com.jalvivan.photoshopgrail.cartoon.adapter.GlideImageLoader;
import com.jalvivan.photoshopgrail.dragger.bean.User;
import com.jalvivan.photoshopgrail.dragger.bean.UserInfo;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;
import com.jalvivan.photoshopgrail.response.VideoListResponse;
import com.jalvivan.photoshopgrail.sdk.advert.AiwaliRequest;
import com.jalvivan.photoshopgrail.sdk.advert.bean.AiwaliBean;
import com.jalvivan.photoshopgrail.sdk.advert.response.AiwaliResponse;
import com.jalvivan.photoshopgrail.ui.contract.HomeContract;
import com.jalvivan.photoshopgrail.ui.presenter.HomePresenter;
import com.jalvivan.photoshopgrail.utils.CommUtils;
import com.jalvivan.photoshopgrail.utils.Constants;
import com.jalvivan.photoshopgrail.utils.Consts;
import com.jalvivan.photoshopgrail.utils.JumpConstant;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.PictureConstant;
import com.jalvivan.photoshopgrail.utils.SmartViewHolder;
import com.jalvivan.photoshopgrail.utils.TToast;
import com.jalvivan.photoshopgrail.utils.ToastUtil;
import com.jalvivan.photoshopgrail.utils.ToastUtils;
import com.jalvivan.photoshopgrail.utils.Util;
import com.jalvivan.photoshopgrail.view.TTAdManagerHolder;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Acts as the HomeContract view, so the presenter reports back through the four httpCallback
 * overloads and httpError. initInject hands this activity to the activity component, and
 * mPresenter is used from initViewAndData onward.
 */
public class ToolActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {
    /**
     * Bound by ButterKnife in onCreate and filled in initBanner with a single local image.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Ten tool buttons. initListener gives each one the same camera, login and pageTo gate, then
     * calls takePhoto with that button's own PictureConstant and JumpConstant pair.
     */
    @BindView(R.id.ll_bt_amplification)
    LinearLayout linearLayoutBtnAmplification;
    @BindView(R.id.ll_bt_color)
    LinearLayout linearLayoutBtnColor;
    @BindView(R.id.ll_bt_clarity)
    LinearLayout linearLayoutBtnClarity;
    @BindView(R.id.ll_bt_contrast)
    LinearLayout linearLayoutBtnContrast;
    @BindView(R.id.ll_bt_demist)
    LinearLayout linearLayoutBtnDemist;
    @BindView(R.id.ll_bt_clipping)
    LinearLayout linearLayoutBtnClipping;
    @BindView(R.id.ll_bt_colorenhancement)
    LinearLayout linearLayoutBtnColorenhancement;
    @BindView(R.id.ll_bt_doodle)
    LinearLayout linearLayoutBtnDoodle;
    @BindView(R.id.ll_bt_filter)
    LinearLayout linearLayoutBtnFilter;
    @BindView(R.id.ll_bt_stretching)
    LinearLayout linearLayoutBtnStretching;

    /**
     * Six style thumbnails. Each click listener in initListener passes its own PictureConstant and
     * JumpConstant pair to takePhoto after the shared gate.
     */
    @BindView(R.id.image_canvas_shout)
    ImageView imageViewShout;
    @BindView(R.id.image_canvas_strange)
    ImageView imageViewStrange;
    @BindView(R.id.image_canvas_lavender)
    ImageView imageViewLavender;
    @BindView(R.id.image_canvas_japan)
    ImageView imageViewJapan;
    @BindView(R.id.image_canvas_gothic)
    ImageView imageViewGothic;
    @BindView(R.id.image_canvas_sugar)
    ImageView imageViewSugar;
    /**
     * Shows the self-hosted ad image that the Handler loads for message 2. A click opens
     * ivaliLinkUrl in WebUrlActivity.
     */
    @BindView(R.id.image_ivaliAdvert)
    ImageView imageIvaliAdvert;

    /**
     * Built from the three resource URIs of getBannerList. Its item click listener in initListener
     * maps positions 0, 1 and 2 to the Comic, Sketch and Filter constant pairs.
     */
    private RecyclerViewBannerAdapter mAdapterHorizontal;

    /**
     * Set to this activity in initViewAndData. It is the Context for the style list layout manager
     * and for the banner-ad toast.
     */
    Context mContext;
    private static final String TAG = "HomeActivity";

    /**
     * 穿山甲广告位ID
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Ad slot ID read only by loadInteractionAd. The full-screen and banner loaders pass their own
     * literal IDs instead.
     */
    private String mCodeId = "946085969";
    /**
     * Created in csjAD. loadNewInteractionAd, loadBannerAd and loadInteractionAd all call methods
     * on it, so each needs csjAD to have run first.
     */
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTBannerAd;
    /**
     * Timestamps taken when an interaction ad or a banner ad finishes loading. The render
     * callbacks log the elapsed milliseconds against them.
     */
    private long startTime = 0;
    private long startBannerTime = 0;
    /**
     * Guards that keep the download-active handlers from reacting more than once. Only the
     * full-screen flag is reset, in that listener's onIdle; the other two stay true once set.
     */
    boolean mHasShowDownloadActive = false;
    boolean mHasBannerShowDownloadActive = false;
    boolean mHasNewShowDownloadActive = false;
    /**
     * The banner ad view is added here by onRenderSuccess. The container is emptied before each
     * banner load and on a load error.
     */
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    //新插屏广告
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Set false when the full-screen ad object arrives and true once its video is cached. Only the
     * cached callback shows the ad.
     */
    private boolean mIsLoaded = false;


    /**
     * One parameter object reused by every takePhoto call and by the request-100 branch of
     * onActivityResult. Settings written for one launch therefore carry into the next.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();
    private MySharedPreferences mMySharedPreferences;

    /**
     * Image paths passed to FilterImageActivity. While single mode is on it is cleared before each
     * add, so it then holds exactly one path.
     */
    private ArrayList<String> resultList = new ArrayList<>();


    @BindView(R.id.rv_practical_function)
    RecyclerView rv_practical_function;

    /**
     * Adapter and backing list for the three style rows. The click listener switches on position,
     * so list order decides which style each row opens.
     */
    MyAdapter<TitleBean> myAdapter;
    List<TitleBean> mListStyle = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * 初始化视图和数据
     */
    @Override
    protected void initViewAndData() {
        // Order matters here. The Handler is created first so a later sendRequest reply has
        // somewhere to post. getToken must run before showPrivacyDialog and loginType because it
        // creates mMySharedPreferences, which both read.
        createHandlerManage();
        this.mContext = this;
        //防止重叠
        if (getSupportFragmentManager().getFragments().size() > 0) {
            getSupportFragmentManager().getFragments().clear();
        }
        initBanner();
        initHorizontalRecycleView();
        getToken();
        // If agreement is already stored, this goes straight to the version check. Otherwise the
        // check waits for the dialog's confirm button.
        showPrivacyDialog();

        // When not logged in, the login uses the device uuid that loginType reads. The reply lands
        // in httpCallback(LoginResponse), which then fetches account information. A logged-in user
        // goes straight to that fetch.
        if (!CommUtils.isLogin(this)) {
            mPresenter.login(loginType(), true);
        } else {
            mPresenter.getAccountInformation();
        }

        // Listeners are attached last because initListener uses mAdapterHorizontal and myAdapter,
        // which initBanner and initHorizontalRecycleView create just above.
        initListener();
    }

    private void initHorizontalRecycleView() {
        // Only the first three entries of Consts.STYLETYPE and STYLETYPEIMG are used, paired by
        // index, so both arrays need at least three items. Rows 0, 1 and 2 map to the
        // ColourPencil, Cartoon and NormalPencil launches in initListener.
        String[] STYLETYPE = Consts.STYLETYPE;
        Integer[] STYLETYPEIMG = Consts.STYLETYPEIMG;
        for (int i = 0; i < 3; i++) {
            TitleBean titleBean = new TitleBean();
            titleBean.setTitle(STYLETYPE[i]);
            titleBean.setImgId(STYLETYPEIMG[i]);
            mListStyle.add(titleBean);
        }
        // Rows are stacked vertically and not reversed.
        rv_practical_function.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        myAdapter = new MyAdapter<TitleBean>(mListStyle, R.layout.item_title) {
            @Override
            protected void onBindViewHolder(MyHolder holder, TitleBean o, int position) {
                // Reads the row from mListStyle by position instead of using the passed item o. It
                // then sets that row's title text and image resource.
                TitleBean titleBean = mListStyle.get(position);
                holder.text(R.id.text_title, titleBean.getTitle());
                holder.image(R.id.image_url, titleBean.getImgId());
            }
        };
        rv_practical_function.setAdapter(myAdapter);
    }

    private void createHandlerManage() {
        // A Handler built without a Looper argument binds to the looper of the thread that calls
        // createHandlerManage. That is how sendRequest's network callback hands results back to
        // that thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 1 means the server answered without a success status. Only a log line
                // follows, so the advert image stays empty.
                if (msg.what == 1) {
                    System.out.println("接口返回用户数据ok为false");
                } else if (msg.what == 2) {
                    // what 2 parses returnBody, which the network callback wrote before sending
                    // the message. The reply needs at least one ad, one meta group and one image.
                    Gson gson = new Gson();
                    AiwaliResponse response = gson.fromJson(returnBody, new TypeToken<AiwaliResponse>() {}.getType());
                    // Takes the first image URL of the first meta group of the first ad and loads
                    // it into imageIvaliAdvert with Glide.
                    String str = response.getSlotAd().getAds().get(0).getMetaGroup().get(0).getImgs().get(0);
                    Glide.with(ToolActivity.this)
                            .load(str)
                            .into(imageIvaliAdvert);

                    // Click URL and title come from the same first meta group and are read later
                    // by the imageIvaliAdvert click listener. Both fields stay null until this
                    // branch runs.
                    ivaliLinkUrl = response.getSlotAd().getAds().get(0).getMetaGroup().get(0).getClkUrl();
                    ivaliTitle = response.getSlotAd().getAds().get(0).getMetaGroup().get(0).getTitle();

                }
                // Returning false lets the Handler's own handleMessage run as well. A plain
                // Handler like this one does nothing more there.
                return false;
            }
        });
    }

    /**
     * Serializes the AiwaliBean built from the application context to JSON and posts it to
     * AiwaliRequest.baseUrl. The reply is answered asynchronously through the Handler.
     */
    private void sendRequest() {
        String baseUrl = AiwaliRequest.baseUrl;
        AiwaliBean aiwaliBean = AiwaliRequest.getBean(MyApplication.getContextObject());
        Gson gson = new Gson();
        String json = gson.toJson(aiwaliBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // callTimeout covers the whole call, so the 6000 ms limit ends any call before the
        // 20-second read or write limits could be reached.
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(6000, TimeUnit.MILLISECONDS)
                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(baseUrl)
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("Accept", "application/json;charset=utf-8")
                .post(body)
                .build();
        Call call = client.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread. That is why the reply goes to the
        // Handler instead of touching views here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only logs. No message is sent, so the advert image, link and
                // title stay unset.
                System.out.println("爱瓦力广告请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into the shared returnBody before the status check, so it is
                // stored even for a failing reply. The Handler parses it only for what 2.
                returnBody = response.body().string();
                Message message = new Message();
                if (response.isSuccessful()) {
                    message.what = 2;
                    handler.sendMessage(message);
                } else {
                    message.what = 1;

                    handler.sendMessage(message);
                }

            }
        });
    }

    /**
     * Shared between sendRequest's callback thread and the Handler. returnBody carries the raw
     * reply, and ivaliLinkUrl and ivaliTitle feed the advert click listener.
     */
    Handler handler;
    String returnBody;
    String ivaliLinkUrl;
    String ivaliTitle;

    private void initBanner() {
        // mAdapterHorizontal is built here from the three resource URIs, while the Banner widget
        // is given one separate local image.
        List<String> bannerList = ToolActivity.getBannerList();
        mAdapterHorizontal = new RecyclerViewBannerAdapter(bannerList);
        List<Object> images = new ArrayList<>();
        images.add(R.mipmap.banner_tool);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Pages auto-advance with a 1500 ms delay.
        mBanner.setDelayTime(1500);
        mBanner.setIndicatorGravity(6);
        // Every page-change callback is empty, so registering this listener changes nothing.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // start() comes after the loader, images and settings are set, because it builds the pages
        // from them.
        mBanner.start();
    }

    /**
     * 保存设备唯一标识
     */
    private void getToken() {
        // Creates the preferences wrapper named Shared that the rest of the activity reads.
        // Anything that uses mMySharedPreferences before this call would hit null.
        mMySharedPreferences = new MySharedPreferences(this, "Shared");
        // The uuid is generated only when none is stored, so later login requests keep sending the
        // same device identifier.
        if (TextUtils.isEmpty((CharSequence) mMySharedPreferences.getValue("uuid", ""))) {
            String uniqueID = CommUtils.getUniqueID(this);
            mMySharedPreferences.putValue("uuid", uniqueID);
        }

        if (CommUtils.isLogin(this)) {
            String userIcon = (String) mMySharedPreferences.getValue("userIcon", "");
        }
    }

    private void csjAD() {
        // mTTAdNative is created before the two loaders below, since both call methods on it.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // TTAdManagerHolder handles the permission request before any ad load starts.
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        //新插屏广告
        loadNewInteractionAd();
        //banner广告
        loadBannerAd();
    }

    /**
     * 新插屏广告
     */
    private void loadNewInteractionAd() {
        // Requests a full-screen video ad with a 500 by 500 accepted size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946295889")
                .setExpressViewAcceptedSize(500, 500)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is stored but not yet shown. mIsLoaded stays false until
                // onFullScreenVideoCached fires.
                mttFullVideoAd = ad;
                mIsLoaded = false;

                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");

                    }


                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                // mHasNewShowDownloadActive limits the downloading toast to once, until onIdle
                // resets it. Each other download state toasts every time it occurs.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasNewShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasNewShowDownloadActive) {
                            mHasNewShowDownloadActive = true;
                            TToast.show(ToolActivity.this, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(ToolActivity.this, "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(ToolActivity.this, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(ToolActivity.this, "下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                        TToast.show(ToolActivity.this, "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Once the video is cached, the ad is shown at once and the reference is dropped,
                // so each load shows at most once. The toast branch runs only when no ad object
                // was stored.
                mIsLoaded = true;
                if (mttFullVideoAd != null && mIsLoaded) {
                    mttFullVideoAd.showFullScreenVideoAd(ToolActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                } else {
                    TToast.show(ToolActivity.this, "请先加载广告");
                }

            }
        });
    }

    /**
     * banner广告
     */
    private void loadBannerAd() {
        // 加载前移除之前的广告，防止重叠
        mExpressContainer.removeAllViews();
        // Asks for up to three banner ads at an accepted size of 600 by 300 dp. Only the first one
        // is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946232454")
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 300) //期望个性化模板广告view的size,单位dp
                .build();
        //请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("load error : " + code + ", " + message);
                // A failed load leaves the container empty.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Keeps the first ad and sets it to rotate every 10,000 ms (10 * 1000).
                mTTBannerAd = ads.get(0);
                mTTBannerAd.setSlideIntervalTime(10 * 1000);
                // Listeners are bound before render so that onRenderSuccess is in place to add the
                // view.
                bindBannerAdListener(mTTBannerAd);
                // Load time is recorded so the render callbacks can log how long rendering took.
                startBannerTime = System.currentTimeMillis();
                onClickShowBanner();
            }

            // render only starts rendering. The view reaches the container in onRenderSuccess, set
            // up by bindBannerAdListener.
            public void onClickShowBanner() {
                if (mTTBannerAd != null) {
                    mTTBannerAd.render();
                } else {
                    TToast.show(mContext, "请先加载广告..");
                }

            }
        });
    }

    /**
     * Attaches render and download callbacks to a banner ad. Clicks and shows do nothing; only
     * render results have an effect.
     */
    private void bindBannerAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startBannerTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Render timings are measured from startBannerTime. The container is emptied
                // before addView, so a second render replaces the old view instead of stacking
                // another one.
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startBannerTime));
                //返回view的宽高 单位 dp

                mExpressContainer.removeAllViews();


                mExpressContainer.addView(view);
            }
        });

        //仅下载类广告设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is set once and never reset here, and nothing else in this listener
                // reads it.
                if (!mHasBannerShowDownloadActive) {
                    mHasBannerShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }


    /**
     * Loads one interaction express ad using mCodeId at 300 by 300 dp. It depends on mTTAdNative
     * from csjAD and is shown through bindAdListener once rendered.
     */
    private void loadInteractionAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300) //期望模板广告view的size,单位dp
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Keeps the first ad, binds its listeners, then records the load time before
                // rendering.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                showAd();
            }

            // showAd only starts rendering. The ad is actually displayed in onRenderSuccess.
            private void showAd() {
                if (mTTAd != null) {
                    mTTAd.render();
                } else {
                    System.out.println("请先加载广告");
                }
            }
        });
    }

    /**
     * Display is triggered from onRenderSuccess with showInteractionExpressAd, so loading and
     * rendering alone show nothing.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                System.out.println("广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                System.out.println("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                System.out.println("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                System.out.println(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                System.out.println("渲染成功");
                // Uses the mTTAd field rather than the view passed in. That field holds the ad
                // that loadInteractionAd bound.
                mTTAd.showInteractionExpressAd(ToolActivity.this);
            }
        });
        // Only download-type ads get this listener, and its callbacks only print state text.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                System.out.println("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Same once-only guard as in the banner listener. onIdle here does not reset it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    System.out.println("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                System.out.println("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                System.out.println("安装完成，点击图片打开");
            }
        });
    }


    public static List<String> getBannerList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getBannerPicList().size(); i++) {
            list.add(String.valueOf(Uri.parse("android.resource://"
                    + MyApplication.getApp().getPackageName() + "/" + getBannerPicList().get(i))));
        }
        return list;
    }

    /**
     * The order is fixed: positions 0, 1 and 2 are matched to Comic, Sketch and Filter in the
     * banner click listener.
     */
    public static List<Object> getBannerPicList() {
        List<Object> list = new ArrayList<>();
        list.add(R.mipmap.bg_cover_comic);
        list.add(R.mipmap.bg_cover_sketch);
        list.add(R.mipmap.bg_cover_filter);
        return list;
    }

    @Override
    protected void onDestroy() {
        // Ad objects are released after the superclass teardown. The full-screen ad gets no
        // destroy call; only its reference is cleared.
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (mTTBannerAd != null) {
            mTTBannerAd.destroy();
        }

        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }

    @Override
    public void initListener() {
        imageIvaliAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL and title come from the Handler's what 2 branch.
                Intent intent = new Intent(ToolActivity.this, WebUrlActivity.class);
                intent.putExtra("url", ivaliLinkUrl);
                intent.putExtra("title", ivaliTitle);
                startActivity(intent);
            }
        });


        // Positions outside 0 to 2 fall through the switch and launch nothing.
        mAdapterHorizontal.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This is the gate every tool listener below repeats. A failed camera check shows
                // a toast and stops. A logged-out user goes to LoginActivity, a user failing
                // Util.pageTo goes to VipBuyingActivity, and only then does takePhoto run.
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        switch (position) {
                            case 0:
                                takePhoto(PictureConstant.Go_Comic, JumpConstant.Value_Comic);
                                break;
                            case 1:
                                takePhoto(PictureConstant.Go_Sketch, JumpConstant.Value_Sketch);
                                break;
                            case 2:
                                takePhoto(PictureConstant.Go_Filter, JumpConstant.Value_Filter);
                                break;
                        }
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Doodle uses the same gate and launches with the Graffiti constant pair.
        linearLayoutBtnDoodle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Graffiti, JumpConstant.Value_Graffiti);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The filter button passes the same pair as banner position 2, so both start the same
        // flow.
        linearLayoutBtnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Filter, JumpConstant.Value_Filter);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same gate for clipping, then color below. Only the constant pair passed to takePhoto
        // differs.
        linearLayoutBtnClipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Clipping, JumpConstant.Value_Clipping);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearLayoutBtnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Color, JumpConstant.Value_Color);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


        // Style rows use the same gate. Positions 0, 1 and 2 launch ColourPencil, Cartoon and
        // NormalPencil, matching the order in which mListStyle was filled.
        myAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        switch (position) {
                            case 0:
                                takePhoto(PictureConstant.Go_ColourPencil, JumpConstant.Value_ColourPencil);
                                break;
                            case 1:
                                takePhoto(PictureConstant.Go_Cartoon, JumpConstant.Value_Cartoon);
                                break;
                            case 2:
                                takePhoto(PictureConstant.Go_NormalPencil, JumpConstant.Value_NormalPencil);
                                break;
                        }
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


        // Six thumbnail listeners follow, each with the gate and its own pair. The PictureConstant
        // value becomes the picker's go extra, and takePhoto writes the JumpConstant value to
        // preferences.
        imageViewShout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Shout, JumpConstant.Value_Shout);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        imageViewStrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Strange, JumpConstant.Value_Strange);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        imageViewLavender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Lavender, JumpConstant.Value_Lavender);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        imageViewJapan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Japan, JumpConstant.Value_Japan);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        imageViewGothic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Gothic, JumpConstant.Value_Gothic);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        imageViewSugar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Sugar, JumpConstant.Value_Sugar);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


        // The tool-button listeners from here to the end of initListener follow the same pattern
        // with their own pairs.
        linearLayoutBtnDemist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Demist, JumpConstant.Value_Demist);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearLayoutBtnContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Contrast, JumpConstant.Value_Contrast);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearLayoutBtnAmplification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Amplification, JumpConstant.Value_Amplification);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearLayoutBtnStretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Stretching, JumpConstant.Value_Stretching);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearLayoutBtnColorenhancement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Colorenhancement, JumpConstant.Value_Colorenhancement);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearLayoutBtnClarity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(ToolActivity.this)) {
                    if (Util.pageTo(ToolActivity.this)) {
                        takePhoto(PictureConstant.Go_Clarity, JumpConstant.Value_Clarity);
                    } else {
                        Intent intent = new Intent(ToolActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ToolActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Sets the shared parameter object to single selection, camera shown, no cropping and
     * filtering on. It then opens com.jalvivan.camerasdk.PhotoPickActivity by class name with
     * request code 200, passing key as the go extra.
     */
    public void takePhoto(int key, int cameraKey) {
        //        设置是否单选
        mCameraSdkParameterInfo.setSingle_mode(true);
        //        显示相机
        mCameraSdkParameterInfo.setShow_camera(true);
        //        是否裁剪
        mCameraSdkParameterInfo.setCroper_image(false);
        mCameraSdkParameterInfo.setFilter_image(true);
        Intent intent = new Intent();
        intent.setClassName(getApplication(), "com.jalvivan.camerasdk.PhotoPickActivity");

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(bundle);

        intent.putExtra("go", key);
        startActivityForResult(intent, 200);

        // cameraKey is saved under JumpConstant.Key in the JumpConstant.Sp_Name store instead of
        // travelling in the Intent, so any reader must look there.
        new MySharedPreferences(this, JumpConstant.Sp_Name)
                .putValue(JumpConstant.Key, cameraKey);
    }

    //获取照片的回调方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For request 200, whenever data comes back its extras are forwarded to ResultActivity.
        // resultCode is not checked in this branch.
        if (requestCode == 200 && data != null) {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtras(data.getExtras());
            startActivity(intent);
        }

        // For request 100 with RESULT_OK and a non-null mTmpFile, the path is added to resultList
        // and the parameters go to FilterImageActivity. In any other result the file is deleted if
        // it exists.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {

                if (mTmpFile != null) {
                    // In single mode the list is cleared first, so it holds only this capture.
                    // Otherwise captures accumulate across results.
                    if (mCameraSdkParameterInfo.isSingle_mode()) {
                        resultList.clear();
                    }
                    resultList.add(mTmpFile.getPath());
                    mCameraSdkParameterInfo.setImage_list(resultList);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);

                    Intent intent = new Intent();
                    intent = new Intent(this, FilterImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            } else {
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        }
        // super runs last, after both branches have handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getGetAppVersion() {
        // Without network, this shows a toast and returns. The version request is then not sent,
        // so checkPermission and the ad and member setup in httpCallback(VersionUpdataResponse) do
        // not happen.
        if (!CommUtils.isNetworkAvailable(this)) {
            ToastUtils.shortShowStr(this, Constants.NET_ERROR);
            return;
        }
        VersionUpdataBean bean = new VersionUpdataBean();
        // The request carries an app ID string and the installed version name. The reply arrives
        // in httpCallback(VersionUpdataResponse).
        bean.setParam(new VersionUpdataBean.VersionUpdataInfo("YOUR_WECHAT_APP_ID", CommUtils.getVersionName(this)));
        mPresenter.settingVersion(bean);
    }


    /**
     * Capture file read and possibly deleted by the request-100 branch of onActivityResult.
     */
    private File mTmpFile;

    @Override
    public void onClick(View v) {
        // Each listed id only breaks. The real click handling for these images is set up in
        // initListener.
        switch (v.getId()) {
            case R.id.image_canvas_shout:
                break;
            case R.id.image_canvas_strange:
                break;
            case R.id.image_canvas_lavender:
                break;
            case R.id.image_canvas_japan:
                break;
            case R.id.image_canvas_gothic:
                break;
            case R.id.image_canvas_sugar:
                break;
        }
    }

    @Override
    public void httpCallback(LoginResponse result) {
        // An empty token is ignored and no account fetch follows. Otherwise the token is stored
        // first, then account information is requested.
        if (result.isSuccess()) {
            String token = result.getResult();
            if (!TextUtils.isEmpty(token)) {
                mMySharedPreferences.putValue("token", token);
                mPresenter.getAccountInformation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bind-phone prompt appears only when isOpenMember is "1", the user is logged in,
        // Util.pageTo passes and the stored phone is empty. It runs on every resume, so it returns
        // each time until a phone is stored. It needs mMySharedPreferences to be set already.
        if ("1".equals(mMySharedPreferences.getValue("isOpenMember", ""))) {
            if (CommUtils.isLogin(this) && Util.pageTo(this)
                    && mMySharedPreferences.getValue("phone", "").equals("")) {

                // The dialog cannot be cancelled by back or an outside tap. The later button
                // dismisses it with no further action.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("您尚未绑定手机号，是否跳转界面进行绑定")
                        .setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(ToolActivity.this, com.jalvivan.photoshopgrail.ui.activity.PhoneBindActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("稍后", null)
                        .setCancelable(false)
                        .create();
                dialog.show();
            }
        }


    }

    @Override
    public void httpCallback(AccountInformationResponse result) {
        // On success with a result, stores id, level and dueTime. A failed or empty reply leaves
        // the earlier stored values in place.
        if (result.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo accountInformationInfo = result.getResult();
            if (accountInformationInfo != null) {
                mMySharedPreferences.putValue("MemberUser", accountInformationInfo.getId());
                mMySharedPreferences.putValue("level", accountInformationInfo.getLevel());
                mMySharedPreferences.putValue("dueTime", accountInformationInfo.getDueTime());
            }
        }
    }

    @Override
    public void httpCallback(VideoListResponse result) {
    }


    @Override
    public void httpCallback(VersionUpdataResponse result) {
        // Dismissing the dialog and checking permissions run first, whatever the result, so even a
        // failed version check still requests permissions.
        dialogDismiss();
        checkPermission();
        if (result.isSuccess()) {
            VersionUpdataResponse.VersionUpdataInfo versionUpdataInfo = result.getResult();
            if (versionUpdataInfo != null) {
                String appConfig = versionUpdataInfo.getAppConfig();
                if (!TextUtils.isEmpty(appConfig)) {
                    // appConfig is a JSON string parsed with fastjson. ifPay is saved as
                    // isOpenMember, which onResume compares with "1".
                    AppConfigBean appConfigBean = JSON.parseObject(appConfig, AppConfigBean.class);
                    String ifPay = appConfigBean.getIfPay();
                    mMySharedPreferences.putValue("isOpenMember", ifPay);
                    // The ad configuration list is kept in the static MyApplication.adConfigList.
                    MyApplication.adConfigList = appConfigBean.getAdConfig();
                    //获取开屏广告配置
                    String startAdFlag = appConfigBean.getStartAdFlag();

                    // startAdFlag selects the ad source. "NONE" loads nothing, "CSJ" loads the
                    // full-screen and banner ads through csjAD, and "SYS" requests the self-hosted
                    // ad through sendRequest. A null flag is not "NONE", but it matches neither
                    // branch either, so it also loads nothing.
                    if (!"NONE".equals(startAdFlag)) {
                        if ("CSJ".equals(startAdFlag)) {
                            csjAD();
                        } else if ("SYS".equals(startAdFlag)) {
                            sendRequest();
                        }
                    }
                }
                // Runs even when appConfig was empty. Accounts with payer type ALI or WX, matched
                // case-insensitively, store their id under "ali" or "wx", and other types are
                // skipped. With two entries of one type the later one wins: WX id A then WX id B
                // leaves B.
                List<VersionUpdataResponse.RecAccountList> recAccountListList = versionUpdataInfo.getRecAccountList();
                if (recAccountListList != null && recAccountListList.size() > 0) {
                    for (int i=0; i<recAccountListList.size(); i++) {
                        String payerType = recAccountListList.get(i).getPayerType();
                        if ("ALI".equalsIgnoreCase(payerType)) {
                            mMySharedPreferences.putValue("ali", recAccountListList.get(i).getId());
                        } else if ("WX".equalsIgnoreCase(payerType)) {
                            mMySharedPreferences.putValue("wx", recAccountListList.get(i).getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the login request. Not logged in: type 2 with the stored uuid. Logged in without a
     * userId: type 2 with the stored or a newly generated uuid. Logged in with a userId: type 0
     * with account and password when loginType is "0", type 3 with the userId for Wechat.NAME, and
     * no type for any other value. Every path sets the same app ID.
     */
    private User loginType() {
        User user = new User();
        UserInfo info = new UserInfo();
        if (CommUtils.isLogin(this)) {
            String loginType = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");
            if (TextUtils.isEmpty(userId)) {
                String uuid = (String) mMySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = CommUtils.getUniqueID(this);
                }
                info.setType(2);
                info.setUnionInfo(uuid);
                // clear() runs after the uuid has been copied into info, so the request still
                // carries it.
                mMySharedPreferences.clear();
            } else {
                if ("0".equals(loginType)) {
                    String password = (String) mMySharedPreferences.getValue("password", "");
                    String account = (String) mMySharedPreferences.getValue("account", "");
                    info.setType(0);
                    info.setPassword(password);
                    info.setAccount(account);
                } else if (Wechat.NAME.equals(loginType)) {
                    info.setType(3);
                    info.setUnionInfo(userId);
                }
            }
        } else {
            // This uuid comes from getToken, which initViewAndData runs before the login call.
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            info.setType(2);
            info.setUnionInfo(uuid);
        }
        info.setAppId("YOUR_WECHAT_APP_ID");
        user.setParam(info);
        return user;
    }

    @Override
    public void httpError(String error) {
    }

    /**
     * 隐私协议
     */
    private void showPrivacyDialog() {
        // A stored agreement skips the dialog and goes straight to the version check.
        boolean isagree = (boolean) mMySharedPreferences.getValue("isagree", false);
        if (isagree) {
            getGetAppVersion();
            return;
        }
        // The inflated layout must contain bt_cancle, bt_sure and tv_message, which are looked up
        // next.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_agree, null);
        Button bt_cancle = view.findViewById(R.id.bt_cancle);
        Button bt_sure = view.findViewById(R.id.bt_sure);
        TextView textView = view.findViewById(R.id.tv_message);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String message = "本公司非常重视您的隐私保护和个人信息保护，在您使用产品前，请务必认真阅读并了解";
        String userAgreement = "《用户协议》";
        String privacyPolicy = "《隐私政策》";
        String messageEnd = "全部条款，您同意并接受全部协议条款后方可使用我们提供的服务";
        // The span arithmetic below assumes the text is exactly message, userAgreement, the one-character
        // "和", privacyPolicy, then messageEnd, in this order.
        String fullMessage = message + userAgreement + "和" + privacyPolicy + messageEnd;

        spannable.append(fullMessage);
        // Both spans open a local HTML asset in WebUrlActivity, with a title for each agreement.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ToolActivity.this, WebUrlActivity.class);
                intent.putExtra("url", "file:///android_asset/UserProtocol.html");
                intent.putExtra("title", "用户许可协议");
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ToolActivity.this, WebUrlActivity.class);
                intent.putExtra("url", "file:///android_asset/PrivacyAgreement.html");
                intent.putExtra("title", "用户隐私协议");
                startActivity(intent);
            }
        };
        // Span offsets are counted from the literal lengths. userAgreement "《用户协议》" is six characters
        // starting at m = message.length(). The end bound m+6 is exclusive, so the link covers
        // offsets m to m+5.
        spannable.setSpan(clickableSpan1, message.length(), message.length() + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With userAgreement at six characters and "和" at one, privacyPolicy covers m+7 to m+12, end bound m+13.
        // Changing the length of any of these literals shifts both spans.
        spannable.setSpan(clickableSpan2, message.length() + userAgreement.length() + 1, message.length() + userAgreement.length() + privacyPolicy.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps inside the TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
        // 创建对话框
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.show();
        // The width is changed after show(), on the live window. It is 95 percent of the display
        // width, truncated: a 1080 px display gives 1026.
        Window dialogWindow = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        double width = d.getWidth();
        p.width = (int) (width * 0.95);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        // Declining shows a toast and finishes the activity without storing agreement, so the
        // dialog appears again on the next start.
        bt_cancle.setOnClickListener(v -> {
            show_Toast("拜拜啦~");
            dialog.dismiss();
            finish();
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is stored before the version check, so later starts skip the dialog.
                mMySharedPreferences.putValue("isagree", true);
                getGetAppVersion();
                dialog.dismiss();
            }
        });
    }


    public void checkPermission() {
        // Storage, mount and camera permissions are checked together and requested in one call
        // with request code 1.
        String[] perms = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                Manifest.permission.CAMERA,
        };

        // If the package lookup fails, targetSdkVersion stays 0, the check below fails and no
        // request is made.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runtime requests are made only on API 23 or later devices, for apps that target 23 or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M) {
            if (!checkPermissionAllGranted(perms)) {
                //不够权限，提示申请权限
                ActivityCompat.requestPermissions(this, perms, 1);
            }
        }
    }

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            //检测是否拥有权限
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                //没有权限则返回false
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.frament_tool;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate returns, so the @BindView fields are null before
        // this point.
        ButterKnife.bind(this);
    }

    @OnClick({2131296705, 2131296372})
    public void onViewClicked(View view) {
        // Only iv_back is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
