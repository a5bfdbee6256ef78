/*
 * Gives the download helpers that implement ITMDownLoad their shared base. It maps a type flag to
 * a folder under external storage, opens an HTTP GET stream and reads it into memory while
 * reporting percent progress. It also delivers finish, failure and progress callbacks. The four
 * ITMDownLoad methods here return null, so working downloads come from overrides. The usual order
 * is getConnectionInputStream, which records lengthTotal, then getNetFileByte, which divides by
 * that total, then downloadFinish or downloadFail. Because lengthTotal is shared, one instance
 * should run one download at a time.
 */
package com.dortefen.jiansport.utils.cache_util.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TMDownLoadBaseExpand implements ITMDownLoad {
    /**
     * Needed by every album-notice method for sendBroadcast and stored only by the constructor.
     */
    public Context context;
    /**
     * Not set by the constructor, so it stays null until assigned, and the finish paths then skip
     * it.
     */
    public DownFinishListener downFinishListener;
    public DownloadProgressListener progressListener;
    /**
     * Content-Length of the response last opened by getConnectionInputStream, or 0 when the header
     * is missing. A value of 0 turns progress reporting off in getNetFileByte.
     */
    public long lengthTotal = 0;
    /**
     * Time of the last delivered progress update. It is written inside the posted runnable on the
     * main thread, not when the post is made.
     */
    long progressListenerTimeMille = 0;

    /**
     * Bound to the main looper in the constructor. downloadFinish, downloadFail and progress
     * updates reach listeners through it.
     */
    Handler mainHandler;

    /**
     * Values passed as picTypeFlg. getCachePath has no case for TEXT, so it falls through to the
     * Normal picture folder.
     */
    public final static String PIC_APP_QR = "0";
    public final static String PIC_SIGNIN = "1";
    public final static String PIC_NORMAL = "2";
    public final static String TEXT = "3";
    public final static String VIDEO = "4";
    protected static final String DCIM_PATH = "DCIM" + File.separator + "Camera";
    protected static final String COACH_BASE_PATH_NAME = "jianSport";//根缓存目录
    protected static final String COACH_VIDEO =  "video";//根缓存目录 -- 视频
    protected static final String COACH_PIC_PATH_NAME =  "picture";//图片缓存目录 --- cache路径
    private static final String COACH_APP_QR_PIC_PATH_NAME = "QR";//图片缓存目录 --- cache路径
    private static final String COACH_SIGNIN_PIC_PATH_NAME = "Signin";//图片缓存目录 --- cache路径
    private static final String COACH_NORMAL_PIC_PATH_NAME = "Normal";//图片缓存目录 --- cache路径
    protected static final String COACH_TENCENT_CHAT_PATH_NAME =  "tencentChatLog";//腾讯云聊天记录目录 --- cache路径


    /*-----------------------------------------------------路径处理----------------------------------------------------------------*/

    public String getCachePath(String picTypeFlg){
        // Example with storage root /sdcard: "1" gives /sdcard/jianSport/picture/Signin, "4" gives
        // /sdcard/jianSport/video, and "3" or an unknown flag gives
        // /sdcard/jianSport/picture/Normal. A null flag throws NullPointerException, as a switch
        // on a null String does.
        switch (picTypeFlg){
            case PIC_APP_QR:
                return getPicCacheRootPath() + File.separator + COACH_APP_QR_PIC_PATH_NAME;
            case PIC_SIGNIN:
                return getPicCacheRootPath() + File.separator + COACH_SIGNIN_PIC_PATH_NAME;
            case PIC_NORMAL:
                return  getPicCacheRootPath() + File.separator + COACH_NORMAL_PIC_PATH_NAME;
            case VIDEO:
                return getVideoCacheRootPath();
            default:
                return  getPicCacheRootPath() + File.separator + COACH_NORMAL_PIC_PATH_NAME;
        }
    }
    //获取手机存储卡的根目录
    private String getSDPath(){
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    //获取手机存储卡的根目录------图片的根缓存目录
    protected String getPicCacheRootPath(){
        return getSDPath()+ File.separator + COACH_BASE_PATH_NAME + File.separator + COACH_PIC_PATH_NAME;
    }

    //获取手机存储卡的根目录------视频的根缓存目录
    protected String getVideoCacheRootPath(){
        return getSDPath()+ File.separator + COACH_BASE_PATH_NAME + File.separator + COACH_VIDEO;
    }

    //获取手机存储卡的根目录------聊天记录的根目录
    public String getTencentChantLogPath(){
        return getSDPath()+ File.separator + COACH_BASE_PATH_NAME + File.separator + COACH_TENCENT_CHAT_PATH_NAME;
    }

    /**
     * 获得图片后缀--jpg/png/gif
     */
    public static String getPicSuffix(String pngUrl) {
        // Checks are substring matches anywhere in the URL, in the order jpg, png, gif. So
        // "a.png?x=.jpg" yields ".jpg", and a URL with none of them also yields ".jpg". A null URL
        // throws.
        String searchName = null;
        if (pngUrl.contains(".jpg")) {
            searchName = ".jpg";
        } else if (pngUrl.contains(".png")) {
            searchName = ".png";
        } else if (pngUrl.contains(".gif")) {
            searchName = ".gif";
        } else searchName = ".jpg";
        return searchName;
    }



    /*-------------------------------------------------------------公共文件下载相关信息---------------------------------------------------------------*/

    /**
     * 图片下载成功后，刷新相册通知栏和显示到相册中
     * */
    protected void picDownloadFinish_NoticePhotoAlbum(final String filePath, final String fileName) {
        //图片完成下载回调
        if (downFinishListener != null) {
            // Unlike downloadFinish, listeners run directly on whatever thread calls this method.
            downFinishListener.finish(filePath, fileName);
        }
        //图片下载进度回调
        if (progressListener != null) {
            progressListener.progress(100);
        }

        // 最后通知图库更新，显示到相册中
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }
    public void noticePhotoAlbum(String path){
        // A null or empty path returns before any intent is built.
        if (path == null || "".equals(path)){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 图片下载成功后回调
     * */
    protected void downloadFinish(final String filePath, final String fileName) {
        // Posting lets a worker thread report completion while listeners run on the main thread.
        // No scan broadcast is sent here, unlike picDownloadFinish_NoticePhotoAlbum.
        this.mainHandler.post(() -> {
            //图片完成下载回调
            if (downFinishListener != null) {
                downFinishListener.finish(filePath, fileName);
            }
            //图片下载进度回调
            if (progressListener != null) {
                progressListener.progress(100);
            }
        });
    }

    /**
     * 图片下载失败后回调
     * */
    protected void downloadFail(final TMOneStateListener<String> callBack,final String callBackMsg,
            Exception e, String TAG) {
        // Only the callback is posted; logging runs on the calling thread. A null exception just
        // skips logging.
        if (callBack != null) {
            this.mainHandler.post(() -> {
                callBack.result(callBackMsg);
            });
        }
        if (e != null){
            TMLogUtils.locate(e,TAG);
        }
    }


    /**
     * 通过连接获取到一个网络输入流  -- 部分下载中使用
     */
    public InputStream getConnectionInputStream(String url) throws IOException {
        // Connect timeout is 6 s. Reading the content-length header sends the request, so
        // lengthTotal is set before the status is checked. A non-numeric header makes
        // Long.parseLong throw NumberFormatException.
        URL URL_pic = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) URL_pic.openConnection();
        //设置超时时间为6秒
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(6 * 1000);
        //获取文件总长度
        String contentLength = conn.getHeaderField("content-length");
        this.lengthTotal = contentLength != null ? Long.parseLong(contentLength) : 0;
        //状态码200 -- 找到了资源
        if (conn.getResponseCode() == 200) {
            return conn.getInputStream();
        }
        return null;
    }

    /**
     * 通过输入流获取图片数组  -- 部分下载中使用
     */
    public byte[] getNetFileByte(InputStream inputStream, ByteArrayOutputStream outStream) throws IOException {
        // The count starts at 1, so it runs one byte ahead of the bytes read. With lengthTotal
        // 2048, after 1024 bytes progress is 1025*100/2048 = 50, and after all 2048 it is 100.
        int downloadLength = 1;
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            downloadLength += len;
            outStream.write(buffer, 0, len);
            // An update is posted only when a listener is set, lengthTotal is positive and more
            // than 10 ms have passed since the last delivered update. Multiplying by 100L keeps
            // the product in long, so large files do not overflow int.
            if(progressListener != null) {

                //TODO -- 图片下载进度通知优化
                if(System.currentTimeMillis() - this.progressListenerTimeMille > 10 && lengthTotal > 0) {
                    // The lambda needs an effectively final value, and this copy freezes the count
                    // for this chunk.
                    int currentDownloadLength = downloadLength;
                    mainHandler.post(() -> {
                        this.progressListenerTimeMille = System.currentTimeMillis();
                        progressListener.progress((int) (currentDownloadLength * 100L / this.lengthTotal));
                    });
                }
            }
        }

        // Neither stream is closed here; the caller keeps ownership of both.
        return outStream.toByteArray();
    }

    //判断SD卡是否可用
    public boolean isCanUseSD(){
        // True only for MEDIA_MOUNTED; a read-only mount reports a different state and returns
        // false.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return false;
        }
        return true;
    }

    /**
     * The handler uses the main looper whichever thread constructs the object.
     */
    public TMDownLoadBaseExpand(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }



    /******************************************************** ITMDownLoad 实现 start****************************************************************************************************/
    public interface DownFinishListener {
        /**
         * Receives the saved file's full path and its file name.
         */
        void finish(String picPath, String text);
    }

    public interface DownloadProgressListener {
        void progress(int progress);
    }

    @Override
    public ITMDownLoad picDownLoad(String webUrl, String picFullName, String picTypeFlg, DownFinishListener downFinishListener, TMOneStateListener<String> callBack) {
        // Returns null, as the other three ITMDownLoad methods below do, so chaining on the result
        // throws NullPointerException.
        return null;
    }

    @Override
    public ITMDownLoad picCache(String webUrl, String picFullName, String picTypeFlg, DownFinishListener downFinishListener, TMOneStateListener<String> callBack) {
        return null;
    }

    @Override
    public ITMDownLoad bitMapCoach(Bitmap bitmap, String picFullName, String picTypeFlg, DownFinishListener downFinishListener, TMOneStateListener<String> callBack) {
        return null;
    }
    @Override
    public ITMDownLoad bitMapDownLoad(Bitmap bitmap, String picFullName, String picTypeFlg, DownFinishListener downFinishListener, TMOneStateListener<String> callBack) {
        return null;
    }

    /******************************************************** ITMDownLoad 实现 end****************************************************************************************************/


    /******************************************************** 常规方法start****************************************************************************************************/

    /**
     * 搜索文件
     * @param fileFullName 文件名称
     * @param picTypeFlg 文件类型 TMDownLoadBaseExpand.PIC_SIGNIN、TMDownLoadBaseExpand.PIC_NORMAL 等常量
     * @param callback 搜索后回调
     * @return 当前对象
     */
    public TMDownLoadBaseExpand fileSearch(String fileFullName,String picTypeFlg,TMOneStateListener<String> callback){
        // Only checks whether the file exists in the type's folder. The callback runs
        // synchronously on the caller's thread with the full path, or with an empty string when
        // the file is absent.
        String targetFilePath = getCachePath(picTypeFlg) + File.separator + fileFullName;
        File targetFile = new File(targetFilePath);

        //如果该文件存在，直接回调返回路径
        if (targetFile.exists()) {
            if (callback != null)
                callback.result(targetFilePath);
        } else {//文件不存在，返回空字符串
            if (callback != null)
                callback.result("");
        }
        return this;
    }


    /******************************************************** 常规方法end ****************************************************************************************************/


    public TMDownLoadBaseExpand setProgressListener(DownloadProgressListener progressListener) {
        // Set this before getNetFileByte runs, since the read loop checks the field on each chunk.
        this.progressListener = progressListener;
        return this;
    }


}
