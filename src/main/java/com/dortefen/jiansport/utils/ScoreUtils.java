package com.dortefen.jiansport.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用市场评分：查找已安装的应用市场，跳到本应用的详情页
 */
public class ScoreUtils {

    private static final String TAG = "ScoreUtils";

    /**
     * 已安装的应用市场的包名（能处理 market:// 的应用）
     */
    public static List<String> getInstallAppMarkets(Context context) {
        List<String> pkgs = new ArrayList<>();
        if (context == null) return pkgs;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        if (infos == null) return pkgs;
        for (ResolveInfo info : infos) {
            String pkg = info.activityInfo.packageName;
            if (!pkgs.contains(pkg)) {
                pkgs.add(pkg);
            }
        }
        return pkgs;
    }

    /**
     * 已安装的应用：包名 -> 名称与包名
     */
    public static Map<String, PhoneAppInforBean> getAllApp(Context context) {
        Map<String, PhoneAppInforBean> map = new HashMap<>();
        if (context == null) return map;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages == null) return map;
        for (PackageInfo info : packages) {
            ApplicationInfo appInfo = info.applicationInfo;
            String name = appInfo == null ? info.packageName : appInfo.loadLabel(pm).toString();
            map.put(info.packageName, new PhoneAppInforBean(name, info.packageName));
        }
        return map;
    }

    /**
     * 在指定应用市场打开应用详情页
     *
     * @param appPkg    应用包名
     * @param marketPkg 应用市场包名，为空时由系统选择
     * @return 能打开时为true
     */
    public static boolean launchAppDetail(Context context, String appPkg, String marketPkg) {
        if (context == null || appPkg == null || "".equals(appPkg)) return false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
            if (marketPkg != null && !"".equals(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            TMLogUtils.d(TAG, "打开应用市场失败：" + e.getMessage());
            return false;
        }
    }

    /**
     * 手机上的应用：名称与包名
     */
    public static class PhoneAppInforBean {
        private String appName;
        private String packageName;

        public PhoneAppInforBean(String appName, String packageName) {
            this.appName = appName;
            this.packageName = packageName;
        }

        public String getAppName() {
            return appName == null ? "" : appName;
        }

        public String getPackageName() {
            return packageName == null ? "" : packageName;
        }
    }
}
