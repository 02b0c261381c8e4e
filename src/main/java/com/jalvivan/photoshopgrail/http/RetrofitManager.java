/*
 * Lazily builds one shared OkHttp client and one Retrofit service. Both getters are synchronized
 * on the class, so concurrent first calls get the same instances. getService builds on getClient
 * and rebuilds the service whenever Constants.BASE_URL no longer matches the address it was built
 * with.
 */
package com.jalvivan.photoshopgrail.http;

import com.jalvivan.photoshopgrail.MyApplication;
import com.jalvivan.photoshopgrail.utils.Constants;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端：每个请求带上保存的token，地址取 Constants.BASE_URL
 */
public class RetrofitManager {
    private static OkHttpClient sClient;
    private static ApiService sService;
    private static String sBaseUrl;

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", (String) new MySharedPreferences(MyApplication.getContextObject(), "Shared").getValue("token", ""))
                            .build()))
                    .build();
        }
        return sClient;
    }

    public static synchronized ApiService getService() {
        // Comparing with sBaseUrl lets a changed BASE_URL take effect on the next call; the client
        // is reused across rebuilds.
        if (sService == null || !Constants.BASE_URL.equals(sBaseUrl)) {
            sBaseUrl = Constants.BASE_URL;
            sService = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sService;
    }
}
