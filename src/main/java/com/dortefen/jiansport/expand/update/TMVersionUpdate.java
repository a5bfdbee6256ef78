/*
 * Downloads an update package from a URL on a background thread, shows its progress in a
 * notification, and opens the system installer when the download finishes. The constructor stores
 * the URL and context, posts the notification and starts the download thread. The thread writes
 * the file and sends progress, finish or failure messages to the handler, which redraws
 * notification id 0 and updates the static updateType. installApk reads the save path that the
 * thread sets, so it only finds a file after a download has run.
 */
package com.dortefen.jiansport.expand.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class TMVersionUpdate {
    /* 下载保存路径 */
    private static String mSavePath;
    /* 记录进度条数量 */
    private int progress;
    /* 是否取消更新 */
    private boolean cancelUpdate = false;

    /**
     * Static so the static installApk can reach it; each new instance replaces it with its own
     * context.
     */
    private static Context context;
    /* 更新进度条 */
    private ProgressBar mProgress;
    /* 下载中 */
    private static final int DOWNLOAD = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_FINISH = 2;
    /* 下载失败 */
    private static final int DOWNLOAD_FAIL = 3;
    /**
     * Static so removeUpdateNotification can cancel notification id 0 without an instance.
     */
    private static NotificationManager manager;
    private Notification notif;
    /**
     * 0 -- 没有下载
     * 1 -- 正在下载
     * 2 -- 下载完成
     */
    public static String updateType = "0";

    String updateUrl;

    /**
     * The download starts at once, so updateUrl must be set before showDownLoadNotification runs.
     */
    public TMVersionUpdate(String url, Context context) {
        this.updateUrl = url;
        this.context = context;
        showDownLoadNotification();
    }

    private void showDownLoadNotification() {
        RemoteViews updateRemoteViews = new RemoteViews(context.getPackageName(),
                R.layout.softupdate_progress);
        Intent appUpdateNotificationClick_intent = new Intent(
                "Action_App_Update_Notificaiton_Click");
        PendingIntent appUpdateNotificationClick_pendingIntent = PendingIntent
                .getBroadcast(context, 1, appUpdateNotificationClick_intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 点击通知后发出一个广播
        updateRemoteViews.setOnClickPendingIntent(
                R.id.app_update_notification_big_ll,
                appUpdateNotificationClick_pendingIntent);

        Intent resultIntent = new Intent(context, TMTabHomeActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // 定义Notification的各种属性
        manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The shown notification uses a fresh RemoteViews, not updateRemoteViews, so the handler's
        // text and progress changes go to notif.contentView.
        notif = new Notification();
        notif.icon = R.mipmap.tm_logo_zhengfang;
        notif.tickerText = "更新通知";
        notif.contentView = new RemoteViews(context.getPackageName(),
                R.layout.softupdate_progress);
        // A tap sends the broadcast built above rather than opening an activity.
        notif.contentIntent = appUpdateNotificationClick_pendingIntent;
        // 把Notification传递给NotificationManager
        manager.notify(0, notif);

        new downloadApkThread().start();
    }

    /**
     * Cancels by the same id 0 that every notify call in this class uses.
     */
    public static void removeUpdateNotification() {
        if (manager != null) {
            manager.cancel(0);
        }
    }

    /**
     * 安装APK文件
     */
    public static void installApk() {
        // mSavePath stays null until the download thread has run, and the method returns early
        // when no file exists.
        File apkfile = new File(mSavePath, "jiansport.apk");
        if (!apkfile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The read-grant flag lets the installer open the content URI that FileProvider returns on
        // 7.0 and above.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 7.0 及以上经 FileProvider 把应用内部存储里的安装包交给安装器
        i.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkfile)
                        : Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(i);
    }


    /**
     * A Handler built without a Looper binds to the creating thread's Looper, so the instance must
     * be created on a thread that has one, such as the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条
                    notif.contentView.setTextViewText(R.id.content_view_text1,
                            "正在下载...  " + progress + "%");
                    notif.contentView.setProgressBar(R.id.content_view_progress,
                            100, progress, false);
                    manager.notify(0, notif);
                    break;
                case DOWNLOAD_FINISH:
                    notif.contentView.setTextViewText(R.id.content_view_text1, "下载完成！");
                    notif.contentView.setProgressBar(R.id.content_view_progress,
                            100, 100, false);
                    manager.notify(0, notif);
                    // updateType is set to "2" before the install prompt opens.
                    updateType = "2";
                    // 安装文件
                    installApk();
                    break;
                case DOWNLOAD_FAIL:
                    notif.contentView.setTextViewText(R.id.content_view_text1, "下载失败");
                    manager.notify(0, notif);
                    updateType = "0";
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tracks the last reported progress in steps of 5 so that the notification is not redrawn
     * after every 1 KB read.
     */
    int downloadCount = 0;

    /**
     * 下载apk文件的线程
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // If external storage is not mounted, no message is sent and updateType stays "1".
                updateType = "1";
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // 存到应用自己的目录（7.0 及以上为内部存储），其他应用不能替换安装包
                    String sdpath = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? context.getFilesDir() : context.getExternalFilesDir(null)) + "/";
                    // Both the thread and installApk use this directory and the fixed file name
                    // jiansport.apk.
                    mSavePath = sdpath + "download";
                    URL url = new URL(updateUrl);
                    // 创建链接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last folder, and its parent is the app's own
                        // files directory.
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, "jiansport.apk");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        Log.i("progress", "progress===" + progress);
                        Log.i("progress", "count===" + count + numread);
                        // The first read always reports and moves downloadCount to 5. After that,
                        // a report needs progress above downloadCount + 5. At downloadCount 5,
                        // progress 11 reports and moves it to 10. Each report adds only 5, so
                        // downloadCount can fall behind large jumps.
                        if (downloadCount == 0
                                || progress - 5 > downloadCount) {
                            downloadCount += 5;
                            // 更新进度
                            mHandler.sendEmptyMessage(DOWNLOAD);
                        }
                        // At end of stream read returns -1, which count has already added. The
                        // finish message is sent here, and the last partial buffer was written on
                        // the pass before.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 取消更新时停止下载
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Both failure paths set updateType back to "0" through the handler.
                mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
            }

        }
    }


}
