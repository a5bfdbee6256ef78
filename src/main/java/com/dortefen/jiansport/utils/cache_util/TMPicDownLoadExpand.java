/*
 * Saves images into a cache folder chosen by saveDir, either by downloading a url or by
 * compressing a Bitmap to JPEG. Both methods first build the target path and treat an existing
 * file as already cached, handing it to downloadFinish with no network or disk work. Otherwise
 * they check storage with isCanUseSD and write on the ThreadManager IO executor, so completion and
 * failure are reported from that worker thread while the method returns this at once. The
 * downFinishListener is stored on the instance first, so a second call on the same instance
 * replaces it while the first request may still be running.
 */
package com.dortefen.jiansport.utils.cache_util;

import android.content.Context;
import android.graphics.Bitmap;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.cache_util.base.TMDownLoadBaseExpand;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TMPicDownLoadExpand extends TMDownLoadBaseExpand{

    public TMPicDownLoadExpand(Context context) {
        super(context);
    }

    /**
     * 图片下载存储
     * @param url 下载的地址
     * @param saveName 保存的文件名称,应尽量与查询用的名词保持一致，一般args用的是SQL的key，我们会以key为图片名称
     * @param saveDir 文件保存的文件夹
     */
    @Override
    public TMPicDownLoadExpand picCache(final String url, final String saveName, final String saveDir, DownFinishListener downFinishListener, final TMOneStateListener<String> listener){
        this.downFinishListener = downFinishListener;
        String name = saveName;
        // Separators are removed so the key cannot point into a subfolder; with '/' as the
        // separator, a key of "a/b" is saved as "ab" directly in the cache folder.
        if (saveName.contains(File.separator)) {
            name = saveName.replace(File.separator, "");
        }
        String savePath = getCachePath(saveDir) + File.separator + name;
        // Any file already at this path counts as a finished cached copy; its size and content are
        // not checked.
        if (new File(savePath).exists()) {
            downloadFinish(savePath, name);
        } else {
            //本地存储中没有该文件
            if (isCanUseSD()) {
                //SD卡可用
                String finalName = name;
                String finalSavePath = savePath;
                ThreadManager.getIO().execute(() -> {
                    // mkdirs' result is not checked; if the folder cannot be made, opening the
                    // FileOutputStream throws and the catch below reports the failure.
                    File file2 = new File(getCachePath(saveDir));
                    //如果文件夹不存在
                    if (!file2.exists()) {
                        //创建文件夹
                        file2.mkdirs();
                    }
                    InputStream is = null;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    FileOutputStream fos = null;
                    try {
                        is = getConnectionInputStream(url);
                        // A null stream is reported as a failure with a message instead of an
                        // exception, and no file is created.
                        if (is == null) {
                            downloadFail(listener, url,null, "网络文件获取输入流为空");
                        } else {
                            // The whole response is buffered in baos before the file is opened, so
                            // memory grows with the image size, but a network error during the
                            // read leaves no file behind at the cache path.
                            byte[] btsImageData = getNetFileByte(is, baos);
                            fos = new FileOutputStream(new File(finalSavePath));
                            fos.write(btsImageData);
                            fos.flush();
                            downloadFinish(finalSavePath, finalName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        TMLogUtils.locate(e, "图片下载异常");
                        downloadFail(listener, url,e, "");
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            baos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Without usable storage the failure is reported synchronously on the caller's
                // thread, before any work is queued.
                downloadFail(listener, url,null, "SD卡不存在，或没有读写权限");
            }
        }

        return this;
    }

    /**
     * 保存bitMap类型图片到本地
     * @param bitMap 需要保存的图片
     * @param saveName 保存的图片名称
     * @param saveDir 可自定义文件夹，或使用空为默认文件夹
     */
    @Override
    public TMPicDownLoadExpand bitMapDownLoad(final Bitmap bitMap, final String saveName, final String saveDir, DownFinishListener downFinishListener, final TMOneStateListener<String> listener){
        this.downFinishListener = downFinishListener;
        // saveName is used as given here, without the separator stripping that picCache applies.
        String savePath = getCachePath(saveDir) + File.separator + saveName;
        if (new File(savePath).exists()) {
            downloadFinish(savePath, saveName);
        } else {
            if (isCanUseSD()) {
                //SD卡可用
                ThreadManager.getIO().execute(() -> {
                    File file2 = new File(getCachePath(saveDir));
                    //如果文件夹不存在
                    if (!file2.exists()) {
                        //创建文件夹
                        file2.mkdirs();
                    }
                    File file = new File(savePath);
                    BufferedOutputStream bos = null;
                    try {
                        // On success the gallery is notified and a toast names the folder. Both
                        // exception types report through downloadFail with an empty url and show a
                        // failure toast.
                        bos = new BufferedOutputStream(new FileOutputStream(file));
                        //压缩bitmap到输出流中 ,按照JPEG的标准压缩bitmap,质量为80%,并将压缩后的位图数据存放到bos中
                        bitMap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        //刷新此缓冲的输出流,保证数据全部都能写出
                        bos.flush();
                        //通知系统相册刷新
                        picDownloadFinish_NoticePhotoAlbum(savePath, saveName);
                        WYToast.showShortToast(context, "图片已保存至" + file2 + "文件夹");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        downloadFail(listener, "",e, "");
                        WYToast.showShortToast(context, "保存失败");
                    } catch (IOException e) {
                        e.printStackTrace();
                        downloadFail(listener, "",e, "");
                        WYToast.showShortToast(context, "保存失败");
                    } finally {
                        try {
                            if (bos != null) {
                                bos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                downloadFail(listener, "",null, "SD卡不存在，或没有读写权限");
                WYToast.showShortToast(context, "SD卡不存在，或没有读写权限");
            }
        }

        return this;
    }

}
