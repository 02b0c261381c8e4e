/*
 * Builds an ad request from app, slot and device details and posts it as JSON with OkHttp. getBean
 * assembles the bean from the fixed slot and screen sizes plus values read from the context.
 * sendRequest serializes that bean with Gson, sends it asynchronously and parses the reply into
 * AiwaliResponse on OkHttp's callback thread. The shared context is taken from MyApplication once,
 * when the class is first loaded.
 */
package com.jalvivan.photoshopgrail.sdk.advert;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.sdk.advert.bean.AiwaliBean;
import com.jalvivan.photoshopgrail.sdk.advert.bean.ApiVersion;
import com.jalvivan.photoshopgrail.sdk.advert.bean.App;
import com.jalvivan.photoshopgrail.sdk.advert.bean.Device;
import com.jalvivan.photoshopgrail.sdk.advert.bean.Network;
import com.jalvivan.photoshopgrail.sdk.advert.bean.Size;
import com.jalvivan.photoshopgrail.sdk.advert.bean.Slot;
import com.jalvivan.photoshopgrail.sdk.advert.response.AiwaliResponse;
import com.jalvivan.photoshopgrail.sdk.advert.util.AvaliUtil;
import com.jalvivan.photoshopgrail.utils.CommUtils;
import com.jalvivan.photoshopgrail.utils.SystemUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AiwaliRequest {
    /**
     * Read during class initialization, so MyApplication must already provide its context before
     * any member of this class is first used.
     */
    static Context mContext = MyApplication.getContextObject();
    // 爱瓦力广告请求地址
    public static String baseUrl = "https://vapitest.tiandi.com/v1/ads";
    static String requestId = "YOUR_SLOT_ID";
    /**
     * Slot and screen sizes are fixed values sent as they are, not measured from the display.
     */
    static int slotHeight = 1280;
    static int slotWidth = 720;
    static int deviceHeight = 1920;
    static int deviceWidth = 1080;

    /**
     * 发起请求
     */
    public static void sendRequest() {
        String requestUrl = baseUrl;
        AiwaliBean aiwaliBean = getBean(mContext);
        String requestBodyJson = new Gson().toJson(aiwaliBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestBodyJson);

        // A new client is built for each request; the 6 s call timeout caps the whole exchange,
        // including the 20 s read and write limits.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .callTimeout(6000, TimeUnit.MILLISECONDS)
                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(requestUrl)
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("Accept", "application/json;charset=utf-8")
                .post(requestBody)
                .build();
        // enqueue returns at once; the callbacks run on an OkHttp worker thread, not the main
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only printed; nothing is retried or reported to callers.
                System.out.println("爱瓦力广告请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                String responseJson = response.body().string();

                AiwaliResponse aiwaliResponse = new Gson().fromJson(responseJson, new TypeToken<AiwaliResponse>() {
                }.getType());
            }
        });

    }

    /**
     * 组装参数
     */
    public static AiwaliBean getBean(Context mContext) {

        AiwaliBean aiwaliBean = new AiwaliBean();

        ApiVersion apiVersion = new ApiVersion();

        Network network = new Network();

        App app = new App();
        app.setName(mContext.getResources().getString(R.string.app_name));
        app.setMyPackage(mContext.getPackageName());
        app.setVersion(CommUtils.getVersionName(mContext));

        Slot slot = new Slot();
        Size size = new Size();
        size.setHeight(slotHeight);
        size.setWidth(slotWidth);
        slot.setId(requestId);
        slot.setSize(size);

        Device device = new Device();
        device.setAndroidId(AvaliUtil.getAndroidId(mContext));
        device.setImei(AvaliUtil.getDeviceId(mContext));
        device.setModel(SystemUtil.getSystemModel());
        device.setOsVersion(SystemUtil.getSystemVersion());
        Size deviceSize = new Size();
        deviceSize.setHeight(deviceHeight);
        deviceSize.setWidth(deviceWidth);
        device.setScreenSize(deviceSize);
        device.setVendor(SystemUtil.getDeviceBrand());
        // A WebView is inflated from the activity_web_url layout only to read its default
        // user-agent string, so every call to getBean creates a new WebView.
        LinearLayout llWebView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_web_url, null);
        WebView webView = llWebView.findViewById(R.id.webView);
        device.setUa(webView.getSettings().getUserAgentString());

        aiwaliBean.setApp(app);
        aiwaliBean.setDevice(device);
        // ApiVersion and Network are sent as freshly constructed objects with whatever defaults
        // those beans hold.
        aiwaliBean.setApiVersion(apiVersion);
        aiwaliBean.setSlot(slot);
        aiwaliBean.setNetwork(network);
        // The request id is the current epoch time in milliseconds as a string, so two requests
        // built in the same millisecond share an id.
        aiwaliBean.setRequestId(String.valueOf(System.currentTimeMillis()));

        return aiwaliBean;
    }
}
