/*
 * Static business helpers. Membership gating reads "isOpenMember" and "level" from the "Shared"
 * preferences, and money conversion goes through BigDecimal. requestGet makes a blocking OkHttp
 * call on RetrofitManager's client against Constants.BASE_URL, and the image helpers hand their
 * work to Glide. The only state is lastClickTime, which every isFastClick caller shares.
 */
package com.jalvivan.photoshopgrail.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvivan.photoshopgrail.http.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 业务工具：渠道、会员判断、金额换算、同步请求、图片加载
 */
public class Util {
    private static long lastClickTime;

    /**
     * 渠道号（AndroidManifest 的 CHANNEL）
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // If meta-data exists but has no CHANNEL, String.valueOf still runs and gives the text
            // "null"; if there is no meta-data at all, the result is "".
            return metaData == null ? "" : String.valueOf(metaData.get("CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 会员开关打开时，等级为空或 "0" 的用户不能使用功能
     */
    public static boolean pageTo(Context context) {
        MySharedPreferences sp = new MySharedPreferences(context, "Shared");
        // For example, isOpenMember "1" with level "9" passes, while level "" or "0" fails. Any
        // other isOpenMember value lets everyone through.
        if ("1".equals(sp.getValue("isOpenMember", ""))) {
            String level = (String) sp.getValue("level", "");
            return !TextUtils.isEmpty(level) && !"0".equals(level);
        }
        return true;
    }

    /**
     * 一秒内的重复点击
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Clicks at t, t+600 and t+1100 return false, true, false. A rejected click does not move
        // lastClickTime, so the window counts from the last accepted click.
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isWeixinAvilible(Context context) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Looks for the WeChat package by exact name among all installed packages.
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 元转分
     */
    public static String changeY2F(double yuan) {
        // BigDecimal.valueOf keeps the decimal form of the double, so 19.99 gives "1999.00" and 10
        // gives "1000.0".
        return BigDecimal.valueOf(yuan).multiply(BigDecimal.valueOf(100)).toPlainString();
    }

    /**
     * 分转元
     */
    public static String changeF2Y(int fen) {
        // The int is read as hundredths, so 1999 gives "19.99" and 5 gives "0.05".
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /**
     * 同步查询订单（isOrderQuery）或账号信息，返回接口的JSON，失败返回null
     */
    public static String requestGet(String orderId, boolean isOrderQuery) {
        // This blocks the calling thread, so it belongs off the main thread. A malformed BASE_URL
        // makes HttpUrl.get throw, and that is not caught.
        HttpUrl.Builder url = HttpUrl.get(Constants.BASE_URL).newBuilder();
        if (isOrderQuery) {
            url.addPathSegments("order/query").addQueryParameter("orderId", orderId);
        } else {
            url.addPathSegments("user/accountInformation");
        }
        try (Response response = RetrofitManager.getClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            // The body is returned whatever the HTTP status; only an I/O failure gives null.
            return response.body().string();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 距到期时间的天数，没有或无法解析时为0
     */
    public static long timeCompare(String dueTime) {
        try {
            // Counts whole days, truncated toward zero: 36 hours ahead gives 1 and 20 hours past
            // gives 0. A null dueTime throws NullPointerException in parse and also gives 0.
            return (DateTimeUtil.getDate(dueTime).getTime() - System.currentTimeMillis()) / (24L * 60 * 60 * 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static void displayBlendImgView(Context context, ImageView imageView, String url, int placeholder) {
        // The placeholder also stands in when loading fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void displayCircleCropImgView(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 把assets中的图片复制为文件，失败时用备用图片，返回文件路径
     */
    public static String getAssetsResource(Context context, String assetName, int fallbackRes) {
        // The copy goes to cacheDir under the asset name and overwrites any earlier file there on
        // every call.
        File file = new File(context.getCacheDir(), assetName);
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // If the asset is missing, or the copy fails midway, the fallback resource is
            // compressed as PNG into the same file. null is returned only if that write fails too.
            try (OutputStream out = new FileOutputStream(file)) {
                BitmapFactory.decodeResource(context.getResources(), fallbackRes).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ignored) {
                return null;
            }
        }
        return file.getPath();
    }
}
