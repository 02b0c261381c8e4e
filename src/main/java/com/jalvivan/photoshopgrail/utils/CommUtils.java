/*
 * Static device and account helpers with no state of their own. Login flags live in the "Shared"
 * preferences file: isLogin reads them and clearLoginInfo wipes them. The other helpers query the
 * package manager, camera or connectivity service on each call. getInstalledMarketPkgs and
 * launchAppDetail work as a pair: the first lists installed store packages, the second opens this
 * app's page in one of them.
 */
package com.jalvivan.photoshopgrail.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.jalvivan.photoshopgrail.bean.MarketPkgsBean;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 通用工具：版本、登录状态、设备号、相机、网络、应用商店
 */
public class CommUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot find itself, the result is "" rather than null.
            return "";
        }
    }

    public static boolean isLogin(Context context) {
        // The Boolean default makes MySharedPreferences read with getBoolean, so "isLogin" must
        // have been stored as a boolean.
        return (Boolean) new MySharedPreferences(context, "Shared").getValue("isLogin", false);
    }

    /**
     * 生成设备唯一标识，调用方保存在 "uuid" 下
     */
    public static String getUniqueID(Context context) {
        // The context is not used. Every call returns a fresh random 32-character hex string, so
        // the value stays stable only if the caller saves it.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 能打开并释放相机即为可用
     */
    @SuppressWarnings("deprecation")
    public static boolean cameraIsCanUse() {
        try {
            Camera camera = Camera.open();
            if (camera != null) {
                // Releasing the camera at once frees it for the screen that needs it. open throws
                // RuntimeException when the camera is busy or unavailable, and that maps to false.
                camera.release();
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 手机上已安装的应用商店
     */
    public static ArrayList<MarketPkgsBean> getInstalledMarketPkgs(Context context) {
        ArrayList<MarketPkgsBean> list = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MARKET);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            // There is one entry per resolving activity, so a store that exposes two matching
            // activities appears twice.
            list.add(new MarketPkgsBean(info.activityInfo.packageName));
        }
        return list;
    }

    /**
     * 在指定应用商店打开应用详情
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        // setPackage limits the view intent to the chosen store. NEW_TASK lets a non-Activity
        // context start it. startActivity throws if that store cannot handle the URI.
        intent.setPackage(marketPkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getApkPkgName(Context context) {
        return context.getPackageName();
    }

    /**
     * 退出或注销后清除保存的用户信息
     */
    public static void clearLoginInfo(Context context) {
        // Keys are removed one by one, each with its own apply. Keys not in this list, such as
        // isOpenMember or token, stay in the file.
        MySharedPreferences sp = new MySharedPreferences(context, "Shared");
        for (String key : new String[]{"startNumber", "uuid", "account", "password", "nickname", "userIcon", "userName",
                "loginType", "isLogin", "userId", "MemberUser", "level", "dueTime"}) {
            sp.remove(key);
        }
    }
}
