/*
 * Downloads a video into the fixed "video" cache folder and looks up cached videos by database
 * key. videoSearch returns a stored path whose file still exists and otherwise defers to
 * fileSearch with the same folder. videoDown treats an existing file as cached; otherwise it
 * streams the url to disk on the ThreadManager IO executor and posts progress to the main thread.
 * After a complete write, the path and name go to picDownloadFinish_NoticePhotoAlbum; every
 * failure goes to downloadFail.
 */
package com.dortefen.jiansport.utils.cache_util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.cache_util.base.TMDownLoadBaseExpand;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TMVideoDownUtil extends TMDownLoadBaseExpand{

    public TMVideoDownUtil(Context context) {
        super(context);
    }

    /**
     * @param args 存在本地数据库的key
     * @param listener 结果监听
     */
    public TMVideoDownUtil videoSearch(String args, TMOneStateListener<String> listener) {
        String path = TMAppConfigSqlUtil.getIntance(context.getApplicationContext()).getString(args);
        if (!"".equals(path) && new File(path).exists()) {
            if (listener != null) {
                listener.result(path);
            }
        } else {
            super.fileSearch(args, "video", listener);
        }
        return this;
    }

    /**
     * 视频下载
     * @param url 下载的地址
     * @param saveName 保存的文件名称
     */
    public TMVideoDownUtil videoDown(final String url, final String saveName, DownFinishListener downFinishListener, final TMOneStateListener<String> listener){
        this.downFinishListener = downFinishListener;
        String finalName = saveName;
        // Separators are stripped so the file always lands directly in the video folder instead of
        // a subfolder.
        if (saveName.contains(File.separator)) {
            finalName = saveName.replace(File.separator, "");
        }
        String savePath = getCachePath("video") + File.separator + finalName;
        String finalSavePath = savePath;
        if (new File(savePath).exists()) {
            //已缓存
            downloadFinish(finalSavePath, finalName);
        } else {
            if (isCanUseSD()) {
                //有SD且有写入权限情况下
                String finalName1 = finalName;
                String finalSavePath1 = finalSavePath;
                ThreadManager.getIO().execute(() -> {
                    File file2 = new File(getCachePath("video"));
                    //如果文件夹不存在
                    if (!file2.exists()) {
                        //创建文件夹
                        file2.mkdirs();
                    }
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        is = getConnectionInputStream(url);
                        if (is == null) {
                            downloadFail(listener, url,null, "网络文件获取输入流为空");
                        } else {
                            // The video is written to the file in chunks as it is read, so memory
                            // use does not grow with the video size.
                            fos = new FileOutputStream(new File(finalSavePath1));
                            // read may fill less than the 8192-byte buffer, so only len bytes are
                            // written each time; -1 marks the end of the stream.
                            byte[] buffer = new byte[8192];
                            int len;
                            long downloadLength = 0, lastProgressTime = 0;
                            // The handler is bound to the main looper, so progress callbacks run
                            // on the main thread even though the loop runs on an IO worker.
                            Handler progressHandler = new Handler(Looper.getMainLooper());
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                downloadLength += len;
                                // Progress is still reported, at most every 10 ms, as before.
                                if (progressListener != null && lengthTotal > 0 && System.currentTimeMillis() - lastProgressTime > 10) {
                                    lastProgressTime = System.currentTimeMillis();
                                    // Multiplying by 100L keeps the product in long; for example,
                                    // 4,096,000 of 8,192,000 bytes gives 409,600,000 / 8,192,000 =
                                    // 50.
                                    int progress = (int) (downloadLength * 100L / lengthTotal);
                                    // progress is a fresh final local for each report, so every
                                    // posted Runnable carries its own value.
                                    progressHandler.post(() -> progressListener.progress(progress));
                                }
                            }
                            fos.flush();
                            picDownloadFinish_NoticePhotoAlbum(finalSavePath1, finalName1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        TMLogUtils.locate(e, "视频下载异常");
                        // A non-null fos means the file was already created, so the partial file
                        // is deleted; otherwise the exists check above would treat it as a
                        // finished cached video next time.
                        if (fos != null) {
                            new File(finalSavePath1).delete();
                        }
                        downloadFail(listener, url,e, "");
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The input stream is closed separately, so a failure closing fos does not
                        // leave the connection stream open.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                //没有SD或没有写入权限
                downloadFail(listener, url,null, "SD卡不存在，或没有读写权限");
            }
        }

        return this;
    }

}
