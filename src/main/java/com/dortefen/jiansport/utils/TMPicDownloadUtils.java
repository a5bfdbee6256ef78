/*
 * Saves a remote image into DCIM/Camera on external storage under a random UUID name ending in
 * .gif or .jpg. showDialogDonwloadImg or backStageDonwloadImg stores the context and URL in
 * fields, sets the background flag and runs saveImg_CanGifToNative on the TMThreadManager IO
 * executor. That method downloads through getImage and getByte, then posts to handler either
 * downFinish or a failure block. These dismiss the dialog, toast unless in background mode, notify
 * the listener and request a media scan. Since this state lives in instance fields, one instance
 * should run one save at a time.
 */
package com.dortefen.jiansport.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.vender.threadManager.TMThreadManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

/**
 * 图片下载工具类
 */
public class TMPicDownloadUtils {

  private static final String TAG = "图片下载工具类";

  /**
   * Set by each entry method before the worker starts, then read on the worker thread and in
   * posted callbacks.
   */
  private Context context;
  private String filePath;

  /**
   * Written on the worker thread and read later in the posted callback.
   */
  private String mSaveMessage;
  /**
   * Stays null for background saves, so both dismiss sites check it.
   */
  private ProgressDialog mSaveDialog = null;

  /**
   * new Handler() binds to the Looper of the constructing thread, so construct this on the main
   * thread for dialog and toast work.
   */
  Handler handler = new Handler();
  DownFinishListener downFinishListener;

  boolean downIsBackStage = false;

  /**
   * Must be called on the UI thread because it shows the dialog. Completion is posted to the
   * handler, so a listener chained right after on that thread is in place before downFinish runs.
   */
  public TMPicDownloadUtils showDialogDonwloadImg(Context context1, String filePath1) {
    context = context1;
    filePath = filePath1;
    mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
    // Resets the flag in case this instance earlier ran a background save.
    downIsBackStage = false;
    TMThreadManager.getIO().execute(() -> {
      saveImg_CanGifToNative();
    });
    return this;
  }


  public TMPicDownloadUtils backStageDonwloadImg(Context context1, String filePath1) {
    downIsBackStage = true;
    context = context1;
    filePath = filePath1;
    TMThreadManager.getIO().execute(() -> {

      saveImg_CanGifToNative();
    });
    return this;
  }


  /**
   * Returns the body stream only on HTTP 200, with a 5 second connect timeout, and returns null
   * otherwise. The caller must close the stream.
   */
  public static InputStream getImageStream(String path) throws Exception {
    URL url = new URL(path);
    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    conn.setConnectTimeout(5 * 1000);
    conn.setRequestMethod("GET");
    if (conn.getResponseCode() == 200) {
      return conn.getInputStream();
    }
    return null;
  }


  /**
   * path_url only chooses the file extension. The bitmap is always written as JPEG at quality 80.
   */
  public void saveFile(Context context, Bitmap bm, String path_url) {
    TMThreadManager.getIO().execute(() -> {
      try {
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!dirFile.exists()) {
          // mkdir creates only the last directory level, so DCIM must already exist.
          dirFile.mkdir();
        }
        String path = "";
        // A URL such as "a.gif" yields "<uuid>.gif", and anything else yields "<uuid>.jpg".
        if (path_url.contains(".gif")) {
          path = UUID.randomUUID().toString() + ".gif";
        } else {
          path = UUID.randomUUID().toString() + ".jpg";
        }
        TMLogUtils.d(TAG, "保存图片名称：" + path);
        TMLogUtils.d(TAG, "图片源网址：" + path_url);
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + path);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        // The scan broadcast and success toast are posted to the handler thread. The scan lets the
        // gallery index the new file.
        handler.post(() -> {
          Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
          Uri uri = Uri.fromFile(myCaptureFile);
          intent.setData(uri);
          context.sendBroadcast(intent);
          WYToast.showShortToast(context, "图片保存成功！");
        });
      } catch (FileNotFoundException e) {
        WYToast.showShortToast(context, "图片保存失败！");
        TMLogUtils.d(TAG, "图片保存失败，错误信息:" + e.getMessage());
        TMLogUtils.umError(context, "图片保存失败，错误信息:" + e.getMessage());
        e.printStackTrace();
      } catch (IOException e) {
        WYToast.showShortToast(context, "图片保存失败！");
        TMLogUtils.d(TAG, "图片保存失败，错误信息:" + e.getMessage());
        TMLogUtils.umError(context, "图片保存失败，错误信息:" + e.getMessage());
        e.printStackTrace();
      }

    });

  }


  /**
   * Runs on the handler thread, in this order: listener, dialog dismissal, toast for foreground
   * saves, then the media-scan broadcast for the saved absolute path.
   */
  private void downFinish(String path) {
    if (downFinishListener != null) {
      downFinishListener.finish(path);
    }
    if (mSaveDialog != null) {
      mSaveDialog.dismiss();
    }
    if (downIsBackStage == false) {
      WYToast.showShortToast(context, mSaveMessage);
    }
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    Uri uri = Uri.fromFile(new File(path));
    intent.setData(uri);
    context.sendBroadcast(intent);
  }

  /**
   * 保存图片，可以保存GIF图片
   */
  private void saveImg_CanGifToNative() {
    // When storage is not mounted, nothing is posted, so neither completion nor the failure block
    // runs.
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      String sdpath = Environment.getExternalStorageDirectory() + "/";
      String mSavePath = sdpath + "DCIM/Camera/";
      File file = new File(mSavePath);
      if (!file.exists()) {
        file.mkdir();
      }
      String path = "";
      // A plain substring check, so ".gif" anywhere in the URL selects the gif extension.
      if (filePath.contains(".gif")) {
        path = UUID.randomUUID().toString() + ".gif";
      } else {
        path = UUID.randomUUID().toString() + ".jpg";
      }

      try {
        String finalPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + path;
        getImage(filePath, finalPath);
        mSaveMessage = "图片保存成功！";
        // downFinish is posted only after getImage returns without throwing. In the catch branch
        // the dialog is closed and the message is shown for foreground saves.
        handler.post(() -> downFinish(finalPath));
      } catch (Exception e) {
        // The failure path skips the listener and the media scan.
        mSaveMessage = "图片保存失败！";
        e.printStackTrace();
        handler.post(() -> {
          if (mSaveDialog != null) {
            mSaveDialog.dismiss();
          }
          if (downIsBackStage == false) {
            WYToast.showShortToast(context, mSaveMessage);
          }
        });
      }
    }
  }

  /**
   * @param path     图片地址
   * @param fileName 下载到本地的名字
   * @throws Exception
   */
  private static void getImage(String path, String fileName) throws Exception {
    // Uses a 6 second connect timeout. The whole body is buffered in memory by getByte before the
    // file is written.
    URL url = new URL(path);
    HttpURLConnection con = (HttpURLConnection) url.openConnection();
    con.setRequestMethod("GET");
    con.setConnectTimeout(6 * 1000);
    // On a non-200 response no file is written and an exception is thrown.
    if (con.getResponseCode() == 200) {// 判断，当访问服务器成功之后执行
      InputStream inputStream = con.getInputStream();
      byte[] b = getByte(inputStream);
      File file = new File(fileName);
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      fileOutputStream.write(b);
      fileOutputStream.close();
    } else {
      throw new IOException("response code " + con.getResponseCode());
    }
  }

  /**
   * InputStream转byte[]工具
   *
   * @param inputStream
   * @return
   * @throws Exception
   */
  private static byte[] getByte(InputStream inputStream) throws Exception {
    // Copies 1024-byte chunks until read returns -1, then closes the input stream. An empty body
    // gives a zero-length array.
    byte[] b = new byte[1024];
    int len = 0;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    while ((len = inputStream.read(b)) != -1) {
      byteArrayOutputStream.write(b, 0, len);
    }
    byteArrayOutputStream.close();
    inputStream.close();
    return byteArrayOutputStream.toByteArray();
  }

  /**
   * 完成后监听
   */
  public interface DownFinishListener {
    /**
     * Called on the handler thread with the absolute saved path, and only after a successful save.
     */
    void finish(String path);
  }

  /**
   * Replaces any earlier listener and returns this for chaining.
   */
  public TMPicDownloadUtils setDownFinishListener(DownFinishListener downFinishListener) {
    this.downFinishListener = downFinishListener;
    return this;
  }

  /**
   * Loop condition for downloadThread's copy loop.
   */
  private boolean isDownLoad = true;

  /**
   * Streams the response straight to the file in 1024-byte chunks instead of buffering it in
   * memory, using the same directory and naming rules.
   */
  class downloadThread extends Thread {
    private downloadThread() {
    }

    @Override
    public void run() {
      try {
        // 判断SD卡是否存在，并且是否具有读写权限
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
          // 获得存储卡的路径
          String sdpath = Environment.getExternalStorageDirectory() + "/";
          String mSavePath = sdpath + "DCIM/Camera/";
          URL url = new URL(filePath);
          // 创建连接
          HttpURLConnection conn = (HttpURLConnection) url.openConnection();
          conn.connect();
          // 创建输入流
          InputStream is = conn.getInputStream();
          File file = new File(mSavePath);
          // 判断文件目录是否存在
          if (!file.exists()) {
            file.mkdir();
          }
          String path = "";
          if (filePath.contains(".gif")) {
            path = UUID.randomUUID().toString() + ".gif";
          } else {
            path = UUID.randomUUID().toString() + ".jpg";
          }
          File apkFile = new File(mSavePath, path);
          FileOutputStream fos = new FileOutputStream(apkFile);
          int count = 0;
          // 缓存
          byte buf[] = new byte[1024];
          // 写入到文件中
          int numread;
          // read returns -1 at end of stream. That hits the numread <= 0 branch, which posts
          // downFinish and leaves the loop before the streams are closed.
          do {
            numread = is.read(buf);
            count += numread;
            // 写入文件
            if (numread <= 0) {
              mSaveMessage = "图片保存成功！";
              String finalPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + path;
              handler.post(() -> downFinish(finalPath));
              // 下载完成
              break;
            }
            fos.write(buf, 0, numread);
          } while (isDownLoad);
          fos.close();
          is.close();
        }
      } catch (MalformedURLException e) {
        // Failures here only set the message, and no callback is posted.
        mSaveMessage = "图片保存失败！";
        e.printStackTrace();
      } catch (IOException e) {
        mSaveMessage = "图片保存失败！";
        e.printStackTrace();
      }
    }
  }


}
