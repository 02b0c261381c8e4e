/*
 * Runs the app's home screen: a picture banner, a horizontal style list and many feature entries
 * that all lead into one photo-picking flow, plus login, account data and remote configuration
 * through the presenter. Startup runs in initViewAndData, where getToken must create the
 * preference store before showPrivacyDialog, loginType or any callback reads it. Accepting the
 * privacy dialog sends a version request. Its callback stores config, asks for permissions and
 * picks which start ad, if any, to load. Feature clicks check the camera, login state and
 * Util.pageTo, then takePhoto opens the picker and onActivityResult forwards the chosen or
 * captured image to the next screen.
 */
package com.jalvivan.photoshopgrail.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.jalvivan.camerasdk.utils.AppUtils;
import com.jalvivan.camerasdk.utils.FileUtils;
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
import com.jalvivan.photoshopgrail.dragger.bean.User;
import com.jalvivan.photoshopgrail.dragger.bean.UserInfo;
import com.jalvivan.photoshopgrail.response.AccountInformationResponse;
import com.jalvivan.photoshopgrail.response.LoginResponse;
import com.jalvivan.photoshopgrail.response.VersionUpdataResponse;
import com.jalvivan.photoshopgrail.response.VideoListResponse;
import com.jalvivan.photoshopgrail.sdk.advert.AiwaliRequest;
import com.jalvivan.photoshopgrail.sdk.advert.bean.AiwaliBean;
import com.jalvivan.photoshopgrail.sdk.advert.response.Advert;
import com.jalvivan.photoshopgrail.sdk.advert.response.AiwaliResponse;
import com.jalvivan.photoshopgrail.sdk.advert.response.MetaGroup;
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

import org.jetbrains.annotations.NotNull;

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

public class XAMainActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_xa_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    /**
     * Set to this activity in initViewAndData. The style adapter and the banner-ad toast read it,
     * so it must be assigned before initHorizontalRecycleView runs.
     */
    Context mContext;

    /**
     * Built in createHandlerManage on the thread that runs initViewAndData. It carries the network
     * result of sendRequest back to that thread so the ad image can be bound to a view.
     */
    Handler handler;
    /**
     * Raw response text written by the OkHttp callback thread just before it posts a message, then
     * parsed by the handler. Only the most recent response is kept.
     */
    String returnBody;
    /**
     * Click-through URL and title of the self-hosted ad, filled by the handler on a successful
     * parse. Until then both are null, and the ad image click passes them to WebUrlActivity as
     * they are.
     */
    String ivaliLinkUrl;
    String ivaliTitle;

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewAndData() {
        // Order matters here. The handler must exist before any ad request can post to it, and
        // getToken creates mMySharedPreferences, which showPrivacyDialog and loginType read. The
        // banner and style adapters must be built before initListener attaches click listeners to
        // them.
        createHandlerManage();
        mContext = this;
        if(getSupportFragmentManager().getFragments().size() > 0) getSupportFragmentManager().getFragments().clear();
        initBanner();
        initHorizontalRecycleView();
        getToken();
        showPrivacyDialog();
        if (!CommUtils.isLogin(this)){
            // not logged in yet: log in with the stored credentials or the device id
            mPresenter.login(loginType(),true);
        }else {
            // Already logged in, so only the account details are refreshed. On the other path the
            // login callback chains this same request once a token arrives.
            mPresenter.getAccountInformation();
        }
        initListener();
    }

    @BindView(R.id.bl_horizontal)
    BannerLayout blHorizontal;
    private RecyclerViewBannerAdapter mAdapterHorizontal;

    /**
     * Backing list for the style adapter. Row positions 0, 1 and 2 in this list are the positions
     * the item click switch in initListener maps to features.
     */
    List<TitleBean> mListStyle = new ArrayList<>();
    MyAdapter<TitleBean> myAdapter;

    @BindView(R.id.recyclerViewHorizonal)
    RecyclerView mRecyclerViewStyle;

    /**
     * Fills the style list from the first three entries of Consts.STYLETYPE and
     * Consts.STYLETYPEIMG, so both arrays need at least three entries and must stay in the same
     * order. The click switch in initListener depends on that order.
     */
    private void initHorizontalRecycleView() {
        String[] strType = Consts.STYLETYPE;
        Integer[] intType = Consts.STYLETYPEIMG;
        // Index i pairs a title with the image at the same index, so entry 0 gets the first title
        // and the first image id.
        for (int i = 0; i < 3; i++) {
            TitleBean bean = new TitleBean();
            bean.setTitle(strType[i]);
            bean.setImgId(intType[i]);
            mListStyle.add(bean);
        }
        // A horizontal, non-reversed linear layout makes the three items scroll sideways in the
        // order they were added.
        mRecyclerViewStyle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        myAdapter = new MyAdapter<TitleBean>(mListStyle, R.layout.item_title) {
            @Override
            protected void onBindViewHolder(MyHolder holder, TitleBean entity, int position) {
                // Reads the bean by position from mListStyle. The adapter was built on the same
                // list, so this is the same object as entity.
                TitleBean bean = mListStyle.get(position);
                holder.text(R.id.text_title, bean.getTitle());
                holder.image(R.id.image_url, bean.getImgId());
            }
        };
        mRecyclerViewStyle.setAdapter(myAdapter);

    }


    // handles the result of the ad request sent by sendRequest()
    private void createHandlerManage() {
        // Handler(Callback) binds to the looper of the creating thread. Messages posted from
        // OkHttp's worker thread are therefore handled on that thread, where Glide can load into
        // the ImageView.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // what == 1 is posted for a response whose HTTP status is not successful. Only a
                // log line is printed and no ad is shown.
                if (msg.what == 1) {
                    System.out.println("\u63a5\u53e3\u8fd4\u56de\u7528\u6237\u6570\u636eok\u4e3afalse");
                } else if (msg.what == 2) {
                    // what == 2 means a successful status. The body saved in returnBody is parsed
                    // into AiwaliResponse.
                    Gson gson = new Gson();
                    AiwaliResponse aiwaliResponse = gson.fromJson(returnBody, new TypeToken<AiwaliResponse>() {
                    }.getType());
                    // Only the first ad, its first meta group and that group's first image are
                    // used. Image URL, click URL and title all come from this same entry.
                    String imgUrl = aiwaliResponse.getSlotAd().getAds().get(0).getMetaGroup().get(0).getImgs().get(0);
                    Glide.with(XAMainActivity.this).load(imgUrl).into(imageIvaliAdvert);
                    ivaliLinkUrl = aiwaliResponse.getSlotAd().getAds().get(0).getMetaGroup().get(0).getClkUrl();
                    ivaliTitle = aiwaliResponse.getSlotAd().getAds().get(0).getMetaGroup().get(0).getTitle();
                }
                // Returning false also passes the message on to Handler.handleMessage, which does
                // nothing extra for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Posts the device and app description from AiwaliRequest.getBean as JSON to the ad endpoint,
     * asynchronously. The result reaches the UI only through handler messages, never directly from
     * the callback.
     */
    private void sendRequest() {
        String url = AiwaliRequest.baseUrl;
        AiwaliBean aiwaliBean = AiwaliRequest.getBean(MyApplication.getContextObject());
        Gson gson = new Gson();
        // Gson serialises the bean's fields into the JSON body. Renaming fields in AiwaliBean
        // changes the request the server receives.
        String jsonStr = gson.toJson(aiwaliBean);

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonStr);

        // callTimeout bounds the whole call end to end at 6 s, and connectTimeout bounds only
        // connection setup. The 20 s read and write limits apply to each individual socket
        // operation.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .callTimeout(6000, TimeUnit.MILLISECONDS)
                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .build();

        // Content-Type and Accept headers both ask for UTF-8 JSON, matching the body media type
        // set above.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("Accept", "application/json;charset=utf-8")
                .post(body)
                .build();

        Call call = okHttpClient.newCall(request);

        // enqueue runs the call on OkHttp's dispatcher threads, so neither callback may touch
        // views directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // A network failure or timeout only logs a message. No handler message is sent, so
                // the ad image keeps whatever it showed before.
                System.out.println("\u7231\u74e6\u529b\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25");
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body is read on the worker thread, before the status check, and stored for
                // the handler. A response body can be consumed only once.
                returnBody = response.body().string();

                Message msg = new Message();
                // Success here means an HTTP 2xx status. Parsing the JSON happens later, on the
                // handler's thread.
                if (response.isSuccessful()) {
                    msg.what = 2;
                    handler.sendMessage(msg);

                } else {
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        });

    }

    /**
     * Builds the banner from three bundled mipmap images turned into android.resource URIs. Banner
     * click positions 0, 1 and 2 follow the order of getBannerPicList.
     */
    private void initBanner() {
        List<String> pathList = getBannerList();
        mAdapterHorizontal = new RecyclerViewBannerAdapter(pathList);
        blHorizontal.setAdapter(mAdapterHorizontal);
    }

    /**
     * Shared store named "Shared", created in getToken. It holds uuid, token, login data,
     * membership flags, payment ids and isagree.
     */
    private MySharedPreferences mMySharedPreferences;

    /**
     * Makes sure a device id exists under "uuid" by generating one with CommUtils.getUniqueID on
     * the first run. The not-logged-in login request later sends this id.
     */
    private void getToken() {
        mMySharedPreferences = new MySharedPreferences(XAMainActivity.this, ("Shared"));
        String deviceId = (String) mMySharedPreferences.getValue("uuid", "");
        if (TextUtils.isEmpty(deviceId)) {
            mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(XAMainActivity.this));
        }
        if (CommUtils.isLogin(XAMainActivity.this)) {
            // Reads the stored avatar path into a local variable that is not passed anywhere
            // further.
            String headImg = (String) mMySharedPreferences.getValue("userIcon", "");
        }
    }

    /**
     * Used when the remote config sets the start ad flag to "CSJ". It creates the TTAdNative that
     * both loaders below need, so it must run before loadNewInteractionAd and loadBannerAd.
     */
    private void csjAD(){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        loadNewInteractionAd();
        loadBannerAd();
    }

    /**
     * Full-screen video ad kept between its load callback and its cached callback. It is set to
     * null after it is shown once.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Cleared when an ad object arrives and set when its video is cached, so only a cached video
     * is shown.
     */
    private boolean mIsLoaded;
    /**
     * Requests a full-screen video ad for the FULLSCREEN_AD_CODE_ID slot with an accepted size of
     * 500 by 500. Loading and caching are separate callbacks, and the ad is shown automatically as
     * soon as caching finishes.
     */
    private void loadNewInteractionAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("FULLSCREEN_AD_CODE_ID")
                .setExpressViewAcceptedSize(500,500)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Load errors are ignored, so no full-screen ad appears and nothing is retried.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The SDK first hands over the ad object, and the video itself may still be
                // downloading. mIsLoaded stays false until onFullScreenVideoCached.
                mttFullVideoAd = ad;
                mIsLoaded = false;
                // These interaction callbacks only log show, bar click, close, completion and
                // skip. Ad behaviour is not changed by any of them.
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
                // Download callbacks apply only when the ad promotes an app download. Each state
                // shows a long toast to the user.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Returning to idle resets the flag, so the next active download shows its
                        // toast again.
                        mHasNewShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        // onDownloadActive fires repeatedly as bytes arrive. The flag limits the
                        // toast to the first report of each active phase.
                        if (!mHasNewShowDownloadActive) {
                            mHasNewShowDownloadActive = true;
                            TToast.show(XAMainActivity.this, "\u4e0b\u8f7d\u4e2d\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u6682\u505c", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(XAMainActivity.this, "\u4e0b\u8f7d\u6682\u505c\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u7ee7\u7eed", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(XAMainActivity.this, "\u4e0b\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u91cd\u65b0\u4e0b\u8f7d", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        TToast.show(XAMainActivity.this, "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u91cd\u65b0\u4e0b\u8f7d", Toast.LENGTH_LONG);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                        TToast.show(XAMainActivity.this, "\u5b89\u88c5\u5b8c\u6210\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u6253\u5f00", Toast.LENGTH_LONG);

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is complete, so the flag is set just before it is checked. The else
                // branch is reached only when the ad reference is already null.
                mIsLoaded = true;
                if(mttFullVideoAd != null && mIsLoaded){
                    // show once cached, then drop the reference so it is not shown twice
                    mttFullVideoAd.showFullScreenVideoAd(XAMainActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                }else {
                    TToast.show(XAMainActivity.this, "\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a");
                }
            }
        });
    }

    /**
     * Loads a banner express ad for the BANNER_AD_CODE_ID slot, with deep links allowed, up to
     * three ads and an accepted size of 600 by 300. Only the first returned ad is rendered into
     * mExpressContainer.
     */
    private void loadBannerAd() {
        // Clears any earlier banner view before the request, so a failed load leaves the container
        // empty.
        mExpressContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder().setCodeId("BANNER_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 300)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, and the container stays as it was cleared
                // above.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTBannerAd = ads.get(0);
                // The banner rotates its creatives every 10 × 1000 = 10000 ms.
                mTTBannerAd.setSlideIntervalTime(10 * 1000);
                bindBannerAdListener(mTTBannerAd);
                // Start time for the render duration printed in the listener's success and failure
                // logs.
                startBannerTime = System.currentTimeMillis();
                // render() builds the ad view asynchronously. The view is added to the container
                // only in onRenderSuccess.
                onClickShowBanner();
            }

            public void onClickShowBanner() {
                if (mTTBannerAd != null) {
                    mTTBannerAd.render();
                } else {
                    TToast.show(mContext, "\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a..");
                }
            }
        });
    }

    /**
     * Banner ad kept so onDestroy can release it.
     */
    private TTNativeExpressAd mTTBannerAd;
    private long startBannerTime = 0;

    /**
     * Attaches render and click callbacks to the banner ad and, only for ads whose interaction
     * type is download, a download listener.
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
                // Logs how many milliseconds passed from load to render failure, for example 350
                // when rendering fails 350 ms after load.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startBannerTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startBannerTime));
                // Replaces whatever the container held with the rendered banner view, so only one
                // banner view is shown at a time.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // download listener only for download-type ads
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Records the first active download report for the banner ad. Nothing else in the
                // shown code reads this flag.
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
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });

    }

    /**
     * Ad factory created in csjAD. Each loader here calls it, so it is null until csjAD has run.
     */
    private TTAdNative mTTAdNative;

    /**
     * Three separate once-per-download flags, one each for the interaction ad, the banner ad and
     * the full-screen ad, so their toasts and logs do not suppress one another.
     */
    boolean mHasShowDownloadActive = false;
    boolean mHasBannerShowDownloadActive = false;
    boolean mHasNewShowDownloadActive = false;

    /**
     * Interaction ad and its load time, used by bindAdListener to log render duration and to show
     * the ad.
     */
    private TTNativeExpressAd mTTAd;
    private long startTime = 0;

    /**
     * Requests one interaction express ad, 300 by 300 with deep links allowed, for the
     * INTERACTION_AD_CODE_ID slot. It renders the ad at once and shows it from the render-success
     * callback.
     */
    private void loadInteractionAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("INTERACTION_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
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
                // Only the first ad is kept. Render is triggered right away, and the ad becomes
                // visible only after render succeeds.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                showAd();


            }

            private void showAd() {
                if (mTTAd != null) {
                    mTTAd.render();
                } else {
                    System.out.println("\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a");
                }
            }
        });

    }

    /**
     * Wires the interaction ad's dismiss, click, show and render callbacks, then a download
     * listener only for download-type ads. The listener messages are printed to standard output.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                System.out.println("\u5e7f\u544a\u5173\u95ed");
            }

            @Override
            public void onAdClicked(View view, int type) {
                System.out.println("\u5e7f\u544a\u88ab\u70b9\u51fb");
            }

            @Override
            public void onAdShow(View view, int type) {
                System.out.println("\u5e7f\u544a\u5c55\u793a");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                System.out.println(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                System.out.println("\u6e32\u67d3\u6210\u529f");

                // The interaction ad is shown only after rendering succeeds, as a popup attached
                // to this activity.
                mTTAd.showInteractionExpressAd(XAMainActivity.this);
            }
        });

        // download listener only for download-type ads
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                System.out.println("\u70b9\u51fb\u5f00\u59cb\u4e0b\u8f7d");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Same once-per-active-phase rule as the other download listeners, using this ad's
                // own flag.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    System.out.println("\u4e0b\u8f7d\u4e2d\uff0c\u70b9\u51fb\u6682\u505c");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("\u4e0b\u8f7d\u6682\u505c\uff0c\u70b9\u51fb\u7ee7\u7eed");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                System.out.println("\u4e0b\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u65b0\u4e0b\u8f7d");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                System.out.println("\u5b89\u88c5\u5b8c\u6210\uff0c\u70b9\u51fb\u56fe\u7247\u6253\u5f00");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                System.out.println("\u70b9\u51fb\u5b89\u88c5");
            }
        });
    }

    /**
     * Target file for a camera capture. It is set just before the camera intent starts and read or
     * deleted in onActivityResult.
     */
    private File mTmpFile;

    public static List<String> getBannerList() {
        List<String> pathList = new ArrayList<>();
        // getBannerPicList builds a new list on every call, so the size check and each get work on
        // fresh but identical lists.
        for (int i = 0; i < getBannerPicList().size(); i++) {
            pathList.add(String.valueOf(Uri.parse("android.resource://"
                    + MyApplication.getApp().getPackageName() + "/" + getBannerPicList().get(i))));
        }
        return pathList;
    }

    /**
     * Fixed banner image order: comic, sketch, filter. The banner click switch uses positions 0 to
     * 2 in this same order.
     */
    public static List<Object> getBannerPicList() {
        List<Object> mBannerList = new ArrayList<>();
        mBannerList.add(R.mipmap.bg_cover_comic);
        mBannerList.add(R.mipmap.bg_cover_sketch);
        mBannerList.add(R.mipmap.bg_cover_filter);
        return mBannerList;
    }

    @Override
    protected void onDestroy() {
        // Express ads hold views and SDK resources, so they are destroyed here. The full-screen ad
        // has no destroy call in this code and is only dereferenced.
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

    @BindView(R.id.image_ivaliAdvert)
    ImageView imageIvaliAdvert;
    @BindView(R.id.iv_camera)
    ImageView imageViewCamera;
    @BindView(R.id.image_mine)
    ImageView imageViewMine;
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
    @BindView(R.id.ll_bt_demist)
    LinearLayout linearLayoutBtnDemist;
    @BindView(R.id.ll_bt_contrast)
    LinearLayout linearLayoutBtnContrast;
    @BindView(R.id.ll_bt_amplification)
    LinearLayout linearLayoutBtnAmplification;
    @BindView(R.id.ll_bt_stretching)
    LinearLayout linearLayoutBtnStretching;
    @BindView(R.id.ll_bt_colorenhancement)
    LinearLayout linearLayoutBtnColorenhancement;
    @BindView(R.id.ll_bt_clarity)
    LinearLayout linearLayoutBtnClarity;
    @BindView(R.id.ll_bt_doodle)
    LinearLayout linearLayoutBtnDoodle;
    @BindView(R.id.ll_bt_filter)
    LinearLayout linearLayoutBtnFilter;
    @BindView(R.id.ll_bt_clipping)
    LinearLayout linearLayoutBtnClipping;
    @BindView(R.id.ll_bt_sketch)
    LinearLayout linearLayoutBtnSketch;
    @BindView(R.id.ll_bt_comic)
    LinearLayout linearLayoutBtnComic;
    @BindView(R.id.ll_bt_repair)
    LinearLayout linearLayoutBtnRepair;
    @BindView(R.id.ll_bt_color)
    LinearLayout linearLayoutBtnColor;
    @BindView(R.id.ll_bt_pastepaper)
    LinearLayout linearLayoutBtnPastepaper;

    @Override
    public void initListener() {
        // Opens the self-hosted ad's link in the web screen using the URL and title saved by the
        // handler.
        imageIvaliAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XAMainActivity.this, WebUrlActivity.class);
                intent.putExtra("url", ivaliLinkUrl);
                intent.putExtra("title", ivaliTitle);
                startActivity(intent);
            }
        });
        imageViewMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XAMainActivity.this, MineActivity.class);
                startActivity(intent);
            }


        });
        // The camera button captures a photo directly, without the login or membership checks that
        // the feature entries below apply.
        imageViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                showCameraAction();
            }

            // Starts the system camera only when some app can handle ACTION_IMAGE_CAPTURE.
            // Otherwise a no-camera toast is shown and mTmpFile is left unchanged.
            private void showCameraAction() {
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (capture.resolveActivity(getApplication().getPackageManager()) != null) {
                    // the camera app writes the photo into this temp file
                    mTmpFile = FileUtils.createTmpFile(XAMainActivity.this);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority must match the provider declared for this package, for
                        // example "<package>.fileprovider".
                        String authority = AppUtils.getAppPackageName(XAMainActivity.this) + ".fileprovider";
                        Uri uri = FileProvider.getUriForFile(XAMainActivity.this, authority, mTmpFile);
                        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                    }
                    startActivityForResult(capture, REQUEST_CAMERA_IMAGE);
                } else {
                    Toast.makeText(XAMainActivity.this,
                            R.string.camerasdk_msg_no_camera, Toast.LENGTH_SHORT).show();
                }
            }

        });
        // Every feature entry from here on follows the same gate. If the camera is unusable, a
        // permission-failure toast is shown and nothing else happens. A user who is not logged in
        // goes to LoginActivity. A logged-in user for whom Util.pageTo returns false goes to
        // VipBuyingActivity. Only when every check passes does takePhoto open the picker with that
        // feature's pair of constants.
        mAdapterHorizontal.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        // Banner positions map to comic, sketch and filter in the order returned
                        // by getBannerPicList. Any other position does nothing.
                        switch (position) {
                            case 0:
                                takePhoto(PictureConstant.Go_Comic,JumpConstant.Value_Comic);
                                break;
                            case 1:
                                takePhoto(PictureConstant.Go_Sketch,JumpConstant.Value_Sketch);
                                break;
                            case 2:
                                takePhoto(PictureConstant.Go_Filter,JumpConstant.Value_Filter);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Doodle entry. It passes the graffiti constants through the shared gate.
        linearLayoutBtnDoodle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Graffiti,JumpConstant.Value_Graffiti);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Filter entry. It uses the same constants as banner position 2.
        linearLayoutBtnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Filter,JumpConstant.Value_Filter);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Clipping entry, gated the same way.
        linearLayoutBtnClipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Clipping,JumpConstant.Value_Clipping);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Sketch entry. It uses the same constants as banner position 1.
        linearLayoutBtnSketch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Sketch,JumpConstant.Value_Sketch);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Comic entry. It uses the same constants as banner position 0.
        linearLayoutBtnComic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Comic,JumpConstant.Value_Comic);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Repair entry, gated the same way.
        linearLayoutBtnRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Repair,JumpConstant.Value_Repair);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Color entry, gated the same way.
        linearLayoutBtnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Color,JumpConstant.Value_Color);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Paste-paper entry, gated the same way.
        linearLayoutBtnPastepaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Pastepaper,JumpConstant.Value_Pastepaper);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Style list rows map by position: 0 is colour pencil, 1 is cartoon, 2 is normal pencil.
        // This must match the order of the Consts arrays used in initHorizontalRecycleView.
        myAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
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
                            default:
                                break;
                        }
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The canvas entries below each pass one style's constants through the same gate: shout,
        // strange, lavender, japan, gothic and sugar.
        imageViewShout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Shout, JumpConstant.Value_Shout);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Strange, JumpConstant.Value_Strange);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Lavender, JumpConstant.Value_Lavender);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Japan, JumpConstant.Value_Japan);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Gothic, JumpConstant.Value_Gothic);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Sugar, JumpConstant.Value_Sugar);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The enhancement entries below, demist, contrast, amplification, stretching, colour
        // enhancement and clarity, follow the same gate with their own constants.
        linearLayoutBtnDemist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommUtils.cameraIsCanUse()) {
                    ToastUtil.showMsg(getResources().getString(R.string.common_permission_fail));
                    return;
                }
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Demist, JumpConstant.Value_Demist);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Contrast, JumpConstant.Value_Contrast);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Amplification, JumpConstant.Value_Amplification);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Stretching, JumpConstant.Value_Stretching);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Colorenhancement, JumpConstant.Value_Colorenhancement);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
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
                if (CommUtils.isLogin(XAMainActivity.this)) {
                    if (Util.pageTo(XAMainActivity.this)) {
                        takePhoto(PictureConstant.Go_Clarity, JumpConstant.Value_Clarity);
                    } else {
                        Intent intent = new Intent(XAMainActivity.this, VipBuyingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(XAMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    // opens the photo picker for the given feature and remembers which feature was chosen
    public void takePhoto(int go,int jumpValue) {
        // The shared parameter object is set to single image, camera shortcut shown, no cropping
        // and filtering on. onActivityResult later reads single mode from this same object.
        mCameraSdkParameterInfo.setSingle_mode(true);
        mCameraSdkParameterInfo.setShow_camera(true);
        mCameraSdkParameterInfo.setCroper_image(false);
        mCameraSdkParameterInfo.setFilter_image(true);
        Intent newIntent = new Intent();
        // The picker is started by class name inside the camera SDK package. The feature code goes
        // into the "go" extra so the picker knows the target feature.
        newIntent.setClassName(getApplication(), "com.jalvivan.camerasdk.PhotoPickActivity");
        Bundle newBundle = new Bundle();
        newBundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        newIntent.putExtras(newBundle);
        newIntent.putExtra("go", go);

        // Results come back to onActivityResult under REQUEST_IMAGE_PICK.
        startActivityForResult(newIntent, REQUEST_IMAGE_PICK);
        // The chosen feature's jump value is stored under JumpConstant.Key in the
        // JumpConstant.Sp_Name preferences. Screens opened after the pick can read which feature
        // started the flow, and each new pick overwrites the last value.
        MySharedPreferences mSp = new MySharedPreferences(this, JumpConstant.Sp_Name);
        mSp.putValue(JumpConstant.Key, (jumpValue));
    }

    /**
     * Distinct request codes let onActivityResult tell a direct camera capture (100) from a picker
     * result (200).
     */
    private static final int REQUEST_CAMERA_IMAGE = 100;
    private static final int REQUEST_IMAGE_PICK = 200;

    /**
     * Paths of captured images handed to the filter screen. The list is reused across captures and
     * cleared first in single mode.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * One parameter object is shared by takePhoto and the camera result path, so settings made by
     * the last takePhoto call carry over to a later direct capture.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result data from the picker is forwarded to ResultActivity with all of its
        // extras, whatever the result code is.
        if (requestCode == REQUEST_IMAGE_PICK) {
            if (data != null) {
                Intent intent = new Intent(this, ResultActivity.class);
                intent.putExtras(data.getExtras());
                startActivity(intent);
            }
        }
        // Capture result: on RESULT_OK the photo in mTmpFile goes to the filter screen, and on any
        // other code the temp file is removed.
        if (requestCode == REQUEST_CAMERA_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (mTmpFile != null) {
                    // In single mode the list is cleared first, so the filter screen receives just
                    // this capture's path.
                    if (mCameraSdkParameterInfo.isSingle_mode()) {
                        resultList.clear();
                    }
                    resultList.add(mTmpFile.getPath());
                    // The parameter object now carries the image list and goes to
                    // FilterImageActivity under the same extra key the picker uses.
                    mCameraSdkParameterInfo.setImage_list(resultList);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
                    Intent intent = new Intent();
                    intent.setClass(this, FilterImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                // capture cancelled: remove the unused temp file
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        }
        // The superclass still receives every result after the request codes handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    private static final String TAG = "XAMainActivity";

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Without a network a toast is shown and no version request is sent, so config, ad choice,
     * payment ids and the permission request in the version callback are all skipped.
     */
    private void getGetAppVersion() {
        if (!CommUtils.isNetworkAvailable(this)) {
            ToastUtils.shortShowStr(this, Constants.NET_ERROR);
        } else {
            VersionUpdataBean versionUpdataBean = new VersionUpdataBean();
            // The request carries the app id and the current version name, and its answer arrives
            // in httpCallback(VersionUpdataResponse).
            versionUpdataBean.setParam(new VersionUpdataBean.VersionUpdataInfo("WECHAT_APP_ID", CommUtils.getVersionName(this)));
            mPresenter.settingVersion(versionUpdataBean);
        }
    }

    @Override
    public void httpCallback(VideoListResponse response) {
    }

    /**
     * Login result. A successful response with a non-empty token stores the token and then fetches
     * account information, so account data is always requested after login succeeds.
     */
    @Override
    public void httpCallback(LoginResponse response) {
        if (response.isSuccess()) {
            String token = response.getResult();
            if (!TextUtils.isEmpty(token)) {
                mMySharedPreferences.putValue("token", token);
                mPresenter.getAccountInformation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isOpenMember is written by the version callback from the remote config's ifPay value.
        // The phone-binding prompt appears only when it is "1".
        String isOpenMember = (String) mMySharedPreferences.getValue("isOpenMember", "");
        if ("1".equals(isOpenMember)&&CommUtils.isLogin(XAMainActivity.this)) {
            if (Util.pageTo(XAMainActivity.this)) {
                // member without a bound phone number: offer to bind one
                String phone = (String) mMySharedPreferences.getValue("phone", "");
                // An empty stored phone means none is bound. The dialog can appear again on every
                // resume until a phone is stored.
                if (phone.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(XAMainActivity.this);
                    // Not cancelable by back or outside touch. The positive button opens
                    // PhoneBindActivity, and the negative button only closes the dialog.
                    builder.setMessage("\u60a8\u5c1a\u672a\u7ed1\u5b9a\u624b\u673a\u53f7\uff0c\u662f\u5426\u8df3\u8f6c\u754c\u9762\u8fdb\u884c\u7ed1\u5b9a")
                            .setPositiveButton("\u7ed1\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(XAMainActivity.this, PhoneBindActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("\u7a0d\u540e", null)
                            .setCancelable(false)
                            .create().show();
                }
            }
        }
    }

    /**
     * Stores the account id, level and due time from a successful response. A failed response or
     * null result leaves the earlier values in place.
     */
    @Override
    public void httpCallback(AccountInformationResponse response) {
        if (response.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo accountInfo = response.getResult();
            if (accountInfo != null) {
                mMySharedPreferences.putValue("MemberUser", accountInfo.getId());
                mMySharedPreferences.putValue("level",accountInfo.getLevel());
                mMySharedPreferences.putValue("dueTime",accountInfo.getDueTime());
            }
        }
    }

    /**
     * The loading dialog is dismissed and permissions are requested before the success check, so
     * both happen even when the version request fails.
     */
    @Override
    public void httpCallback(VersionUpdataResponse response) {
        dialogDismiss();
        checkPermission();
        if (response.isSuccess()) {
            VersionUpdataResponse.VersionUpdataInfo accountInfo = response.getResult();
            if (accountInfo != null) {
                // appConfig is a JSON string inside the response, parsed with fastjson into
                // AppConfigBean. An empty string skips config, ad choice and the member flag.
                String info = accountInfo.getAppConfig();
                if (!TextUtils.isEmpty(info)) {
                    AppConfigBean appConfigBean = JSON.parseObject(info, AppConfigBean.class);
                    // "1" means membership purchase is enabled
                    String ifPay = appConfigBean.getIfPay();
                    mMySharedPreferences.putValue("isOpenMember", ifPay);
                    // The ad config list is published on MyApplication for use elsewhere in the
                    // app.
                    MyApplication.adConfigList = appConfigBean.getAdConfig();
                    String startAdFlag = appConfigBean.getStartAdFlag();
                    // "NONE" loads no start ad, "CSJ" loads the TTAdSdk ads and "SYS" requests the
                    // self-hosted ad. Null or any other value loads nothing here.
                    if (!"NONE".equals(startAdFlag)) {
                        if ("CSJ".equals(startAdFlag)) {
                            csjAD();
                        } else if ("SYS".equals(startAdFlag)) {
                            sendRequest();
                        }
                    }
                }
                // store the payment account ids
                List<VersionUpdataResponse.RecAccountList> recAccountList = accountInfo.getRecAccountList();
                // Each entry whose payer type matches "ALI" or "WX", ignoring case, stores its id.
                // If several entries share a type, the last one wins. This runs even when
                // appConfig was empty.
                if (recAccountList != null && recAccountList.size() > 0) {
                    for (int i = 0; i < recAccountList.size(); i++) {
                        String payerType = recAccountList.get(i).getPayerType();
                        if ("ALI".equalsIgnoreCase(payerType)) {
                            mMySharedPreferences.putValue("ali", recAccountList.get(i).getId());
                        } else if ("WX".equalsIgnoreCase(payerType)) {
                            mMySharedPreferences.putValue("wx", recAccountList.get(i).getId());
                        }
                    }
                }
            }
        }

    }

    // builds the login request: device id, account/password or WeChat union id
    private User loginType() {
        // Login types sent: 0 is account and password, 2 is device id, 3 is a WeChat union id. The
        // app id is set on every path.
        User user = new User();
        UserInfo userInfo = new UserInfo();
        if (CommUtils.isLogin(XAMainActivity.this)) {
            String loginType = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");
            // Logged in but with no stored userId: the device id is used, taken from prefs or
            // freshly generated. Then every stored value is cleared, including uuid, token and
            // isagree. The clear runs after the id has been read, so the request still carries it.
            if (TextUtils.isEmpty(userId)) {
                String deviceId = (String) mMySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = CommUtils.getUniqueID(XAMainActivity.this);
                }
                userInfo.setType(2);
                userInfo.setUnionInfo(deviceId);
                mMySharedPreferences.clear();
            } else {
                // loginType "0" sends the stored account and password. Wechat.NAME sends the
                // stored userId as union info. Any other value leaves the type unset.
                if ("0".equals(loginType)) {
                    String password = (String) mMySharedPreferences.getValue("password", "");
                    String account = (String) mMySharedPreferences.getValue("account", "");
                    userInfo.setType(0);
                    userInfo.setPassword(password);
                    userInfo.setAccount(account);
                } else if (Wechat.NAME.equals(loginType)) {
                    userInfo.setType(3);
                    userInfo.setUnionInfo(userId);
                }
            }
        } else {
            // Not logged in: the device id stored by getToken is sent as type 2.
            String deviceId = (String) mMySharedPreferences.getValue("uuid", "");
            userInfo.setType(2);
            userInfo.setUnionInfo(deviceId);
        }
        userInfo.setAppId("WECHAT_APP_ID");
        user.setParam(userInfo);
        return user;
    }

    // asks for consent to the user agreement and privacy policy on first start
    private void showPrivacyDialog() {
        // The flag is stored only by the agree button. Once it is true, later starts skip the
        // dialog and go straight to the version check.
        Boolean isagree = (Boolean) mMySharedPreferences.getValue("isagree", false);
        if (isagree) {
            getGetAppVersion();
            return;
        }

        // The dialog content comes from R.layout.dialog_agree, with cancel and confirm buttons and
        // a message view.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_agree, null);
        Button cancle = layout.findViewById(R.id.bt_cancle);
        Button sure = layout.findViewById(R.id.bt_sure);
        TextView message = layout.findViewById(R.id.tv_message);

        // The message is assembled from fixed pieces. The span offsets below count characters
        // across these pieces in this order.
        String messageStr = "\u672c\u516c\u53f8\u975e\u5e38\u91cd\u89c6\u60a8\u7684\u9690\u79c1\u4fdd\u62a4\u548c\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4\uff0c\u5728\u60a8\u4f7f\u7528\u4ea7\u54c1\u524d\uff0c\u8bf7\u52a1\u5fc5\u8ba4\u771f\u9605\u8bfb\u5e76\u4e86\u89e3";
        messageStr = messageStr + "\u300a\u7528\u6237\u534f\u8bae\u300b";
        messageStr = messageStr + "\u548c";
        messageStr += "\u300a\u9690\u79c1\u653f\u7b56\u300b";
        messageStr += "\u5168\u90e8\u6761\u6b3e\uff0c\u60a8\u540c\u610f\u5e76\u63a5\u53d7\u5168\u90e8\u534f\u8bae\u6761\u6b3e\u540e\u65b9\u53ef\u4f7f\u7528\u6211\u4eec\u63d0\u4f9b\u7684\u670d\u52a1";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(messageStr);
        // Each span opens one bundled HTML asset in WebUrlActivity: the first opens the user
        // license, the second the privacy policy.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent pageIntent = new Intent(XAMainActivity.this, WebUrlActivity.class);
                pageIntent.putExtra("url", "file:///android_asset/UserLicenseAgreement.html");
                pageIntent.putExtra("title", "\u7528\u6237\u8bb8\u53ef\u534f\u8bae");
                startActivity(pageIntent);
            }


        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intentPage = new Intent(XAMainActivity.this, WebUrlActivity.class);
                intentPage.putExtra("url", "file:///android_asset/PrivacyAgreement.html");
                intentPage.putExtra("title", "\u7528\u6237\u9690\u79c1\u534f\u8bae");
                startActivity(intentPage);
            }


        };
        // clickable ranges over the two agreement titles in the message
        builder.setSpan(clickableSpan, 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both ranges are fixed char offsets into messageStr, end exclusive: 39..45 and 46..52, 6
        // chars each. Editing any of the concatenated pieces above shifts the text, so both ranges
        // must be recounted.
        builder.setSpan(clickableSpan1, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is required for ClickableSpan taps inside a TextView to reach the
        // spans.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(builder);

        // Not cancelable, so the user must pick one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(XAMainActivity.this)
                .setView(layout)
                .setCancelable(false)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Window width is 95% of the display width, so on a 1080 px wide display it becomes
        // (int)(1080 × 0.95) = 1026 px. The attributes are applied after show().
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        // Declining shows a toast, closes the dialog and finishes the activity, so nothing after
        // the dialog runs, including the version request.
        cancle.setOnClickListener((View v) -> {
            show_Toast("\u62dc\u62dc\u5566~");
            dialog.dismiss();
            finish();
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores consent and only then starts the version request, whose callback goes on
                // to config, ads and permissions.
                mMySharedPreferences.putValue("isagree", true);
                getGetAppVersion();
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests storage, mount and camera permissions in one call with request code 1, but only
     * when both the device API level and the app's target SDK are 23 or higher. If all are already
     * granted, nothing is requested.
     */
    public void checkPermission() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
                , Manifest.permission.CAMERA};

        int apiVersion = Build.VERSION.SDK_INT;
        // Stays 0 if the package lookup fails, and then the version check below skips the request.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // runtime permissions only apply from API 23 on
        if (apiVersion >= Build.VERSION_CODES.M
                && targetSdkVersion >= Build.VERSION_CODES.M) {

            if (checkPermissionAllGranted(permissions)) {
                return;
            }
            ActivityCompat.requestPermissions(this, permissions,
                    1);
        }
    }

    /**
     * Returns false at the first permission not granted, for example when storage is granted but
     * camera is not. An empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
