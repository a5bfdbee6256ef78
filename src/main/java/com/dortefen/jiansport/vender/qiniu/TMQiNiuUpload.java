/*
 * Uploads images to Qiniu storage with the Qiniu Android SDK, starting a new background thread for
 * each upload. uploadFile names the file from the device ID and the current time. For the "网络"
 * type it then hands off to networkUploadFile, which loads the file's bytes through
 * TMPicturePathUtil and uploads them. upLoadPic instead uploads a path under a key the caller
 * chooses, reporting completion and progress and polling a cancel callback. Callers learn results
 * only through the TMOneStateListener callbacks.
 */
package com.dortefen.jiansport.vender.qiniu;

import android.content.Context;
import android.os.Handler;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMLogUtils;

import org.json.JSONObject;

public class TMQiNiuUpload {


    /**
     * 七牛单个图片上传取消监听
     */
    public interface IsUpLoadListener {
        /**
         * Polled through the SDK's cancellation signal while an upload runs; returning true asks
         * the SDK to abandon it.
         */
        boolean isStop();
    }

    private final String TAG = "(图片上传七牛)-";

    static Handler qiniuHandler = new Handler();

    /**
     * Example: device ID "abc" at time 12345 gives the key "abc12345.jpg". Only "网络" starts an
     * upload; "本地" or any other type returns without calling either listener, and a null type
     * throws NullPointerException from the string switch.
     */
    public void uploadFile(final Context context, final String token,
                           final String filePath, String type,
                           final TMOneStateListener<FileUploadEntity> success,
                           final TMOneStateListener<FileUploadEntity> fail) {
        // The device ID is read before the type is checked, so it is fetched even when no upload
        // follows.
        final String imei = TMImei.getImei(context);
        final String fileName = imei + System.currentTimeMillis() + ".jpg";
        switch (type) {
            case "本地":

                break;
            case "网络":
                // Failures reach the fail listener with whatever key the server returned.
                networkUploadFile(filePath, fileName, token, success, fail);
                break;
        }

    }


    /**
     * 七牛单个图片上传
     *
     * @param path 文件路径
     * @param key  文件的key
     */
    public Thread upLoadPic(final String path, final String key,
                            final String token,
                            final TMOneStateListener<TMPicUpLoadVo> listener,
                            final TMOneStateListener<TMPicUpLoadVo> upLoadProgressListener,
                            final IsUpLoadListener isUpLoadListener) {

        // The thread is started before it is returned; the returned Thread lets the caller track
        // it, while cancelling goes through isUpLoadListener.
        Thread thread = new Thread() {
            @Override
            public void run() {
                // A fresh UploadManager is built for each call rather than kept in a field.
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(
                        path,
                        key,
                        token,
                        new UpCompletionHandler() {

                            @Override
                            public void complete(String uploadKey,
                                                 ResponseInfo info, JSONObject response) {
                                // On failure, listener is not called; the key, response info and
                                // body are only written to the logs.
                                if (info.isOK()) {
                                    TMPicUpLoadVo aVo = new TMPicUpLoadVo();
                                    aVo.setPath(path);
                                    aVo.setKey(uploadKey);
                                    if (listener != null)
                                        listener.result(aVo);
                                } else {
                                    TMLogUtils.umError(TAG + "上传失败" + uploadKey + ",\r\n " + info
                                            + ",\r\n " + response);
                                    TMLogUtils.d(TAG, "上传失败" + uploadKey + ",\r\n " + info + ",\r\n "
                                            + response);
                                }
                            }
                        }, new UploadOptions(null, null, false,
                                new UpProgressHandler() {

                                    // Each progress event builds a new TMPicUpLoadVo carrying the
                                    // percent as text, for example 0.5 becomes "0.5".
                                    @Override
                                    public void progress(String uploadKey,
                                                         double percent) {
                                        TMPicUpLoadVo aTMVo = new TMPicUpLoadVo();
                                        aTMVo.setPath(path);
                                        aTMVo.setKey(uploadKey);
                                        aTMVo.setPrecent(Double.toString(percent));

                                        if (upLoadProgressListener != null)
                                            upLoadProgressListener.result(aTMVo);

                                    }
                                }, new UpCancellationSignal() {

                            @Override
                            public boolean isCancelled() {
                                // With no isUpLoadListener the upload is never cancelled.
                                if (isUpLoadListener != null) {
                                    return isUpLoadListener.isStop();
                                } else {
                                    return false;
                                }
                            }
                        }));
            }

        };

        thread.start();
        return thread;

    }


    private void networkUploadFile(final String filePath, final String fileName, final String token,
                                   final TMOneStateListener<FileUploadEntity> listener,
                                   final TMOneStateListener<FileUploadEntity> fail) {
        Thread thread = new Thread() {

            @Override
            public void run() {
                // The upload happens inside the byte-array callback, so nothing is sent unless
                // TMPicturePathUtil delivers the bytes.
                TMPicturePathUtil.getImageFileByteArr(filePath, new TMOneStateListener<byte[]>() {
                    @Override
                    public void result(byte[] result) {
                        UploadManager manager = new UploadManager();
                        // Passing null options means this upload gets no progress reports and no
                        // cancellation.
                        manager.put(result, fileName, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // The entity pairs the local filePath with the key from the SDK
                                // response and goes to whichever listener matches the outcome.
                                FileUploadEntity entity = new FileUploadEntity(filePath, key);
                                // Called only for successful completions, and listener
                                // must be non-null or this throws; failures go to fail.
                                if (info.isOK()) {
                                    listener.result(entity);
                                } else if (fail != null) {
                                    fail.result(entity);
                                }
                            }
                        }, null);
                    }
                });
            }
        };
        thread.start();
    }
    /**
     * 上传成功监听，可直接传给 upLoadPic
     */
    public interface TMQiNiuUploadListener extends TMOneStateListener<TMPicUpLoadVo> {
        void onSuccess(TMPicUpLoadVo tmPicUpLoadVo);

        /**
         * Routes result to onSuccess. Passed to upLoadPic as the completion listener, it fires
         * once per successful upload; passed as the progress listener, it fires on every progress
         * event.
         */
        @Override
        default void result(TMPicUpLoadVo tmPicUpLoadVo) {
            onSuccess(tmPicUpLoadVo);
        }
    }
}
