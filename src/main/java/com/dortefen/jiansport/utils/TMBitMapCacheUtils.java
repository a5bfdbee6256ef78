/*
 * Loads network images as Bitmaps. Each request first checks the TMACache under the caller's key;
 * on a miss, netUrlToBitMap downloads and decodes the image, the result is stored back under the
 * same key, and the bitmap or an error is posted to the listener through the shared handler. The
 * class also saves a bitmap as a JPEG on external storage and registers it with the media scanner
 * and MediaStore. It reads a remote image's pixel size and keeps it in TMShareSqlUtils so later
 * calls skip the download. Background callbacks run on the thread whose Looper handler captured
 * when this object was built.
 */
package com.dortefen.jiansport.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class TMBitMapCacheUtils {
    Context context;
    private final String TAG = "(获取bitmap工具类)";
    TMACache cache;



    public TMBitMapCacheUtils(Context context) {
        cache = TMACache.get(context);
        this.context = context;
    }

    //获取bitmap
    public void getBitMap(String urlStr, int imgWidth, int imgHeight, TMBitMapCacheListener listener) {
        // Work runs on the IO executor, so the caller returns at once. Even a cache hit is
        // delivered later through handler, never inside this call.
        ThreadManager.getIO().execute(() -> {
            // The cache key is urlStr itself, not the sized URL. A bitmap first fetched at one
            // width and height is therefore returned for later requests of any size.
            Bitmap bitMap = cache.getAsBitmap(urlStr);
            if (bitMap != null) {
                cache.put(urlStr, bitMap);
                Bitmap finalBitMap = bitMap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.getBitMap(finalBitMap);
                        }
                    }
                });
            } else {
                // The sized URL from TMImageUrlUtils is used only when both dimensions are
                // nonzero. For example, 300x0 falls through to the unsized URL.
                if (imgWidth != 0 && imgHeight != 0) {
                    bitMap = netUrlToBitMap(TMImageUrlUtils.getImgUrl(urlStr, imgWidth, imgHeight), new NetUrlToBitMapErrorListener() {
                        @Override
                        public void error(String errorinfo) {
                            // This callback runs synchronously on the IO thread inside
                            // netUrlToBitMap. Only the listener call is moved to handler's thread.
                            TMLogUtils.d(TAG, "网络图片转bitMap失败，错误信息" + errorinfo + "\n" + "图片网址：" + TMImageUrlUtils.getImgUrl(urlStr, imgWidth, imgHeight));
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.getBitError();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    bitMap = netUrlToBitMap(TMImageUrlUtils.getImgUrl(urlStr), new NetUrlToBitMapErrorListener() {
                        @Override
                        public void error(String errorinfo) {
                            TMLogUtils.d(TAG, "网络图片转bitMap失败宽或高为0，错误信息" + errorinfo + "\n" + "图片网址：" + TMImageUrlUtils.getImgUrl(urlStr));
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.getBitError();
                                    }
                                }
                            });
                        }
                    });
                }
                // A null here means netUrlToBitMap caught an exception, which was already reported
                // through the error listener, or BitmapFactory could not decode the stream. Only a
                // non-null result is cached and delivered.
                if (bitMap != null) {
                    //缓存
                    cache.put(urlStr, bitMap);
                    Bitmap finalBitMap = bitMap;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.getBitMap(finalBitMap);
                            }
                        }
                    });
                }
            }
        });
    }

    //获取bitmap
    public void getBitMapFullUrl(String fullUrl, TMBitMapCacheListener tmBitMapCacheListener) {
        TMLogUtils.d(TAG, "(getBitMapFullUrl,网址)" + fullUrl);

        // This follows the same flow as getBitMap, except that fullUrl is used unchanged as both
        // the download URL and the cache key. It runs on a new plain Thread rather than the IO
        // executor.
        new Thread() {
            @Override
            public void run() {
                Bitmap bitMap = cache.getAsBitmap(fullUrl);

                if (bitMap != null) {
                    //缓存
                    cache.put(fullUrl, bitMap);
                    Bitmap finalBitMap = bitMap;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tmBitMapCacheListener != null) {
                                tmBitMapCacheListener.getBitMap(finalBitMap);
                            }
                        }
                    });
                } else {

                    bitMap = netUrlToBitMap(fullUrl, new NetUrlToBitMapErrorListener() {
                        @Override
                        public void error(String errorinfo) {
                            TMLogUtils.d(TAG, "网络图片转bitMap失败，错误信息" + errorinfo + "\n" + "图片网址：" + fullUrl);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tmBitMapCacheListener != null) {
                                        tmBitMapCacheListener.getBitError();
                                    }
                                }
                            });
                        }
                    });

                    if (bitMap != null) {
                        //缓存
                        cache.put(fullUrl, bitMap);
                        Bitmap finalBitMap = bitMap;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tmBitMapCacheListener != null) {
                                    tmBitMapCacheListener.getBitMap(finalBitMap);
                                }
                            }
                        });
                    }
                }
            }
        }.start();
    }


    /**
     * The no-argument constructor binds this Handler to the Looper of the thread creating the
     * object. Instances must be built on a thread with a Looper, normally the main thread, for
     * posted callbacks to run there.
     */
    Handler handler = new Handler();

    /**
     * Passes the message of a caught exception back to the caller of netUrlToBitMap, which logs it
     * and forwards getBitError to the public listener.
     */
    interface NetUrlToBitMapErrorListener {
        void error(String errorinfo);
    }

    /**
     * Performs a blocking request and decodes the whole response with BitmapFactory, so it must
     * run off the main thread. On a caught exception it calls listener.error and returns null,
     * which means listener must not be null.
     */
    private Bitmap netUrlToBitMap(String urlStr, NetUrlToBitMapErrorListener listener) {
        Bitmap bitmap = null;
        /* 开启实例化HttpURLConnection对象 */
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            URL mUrl = new URL(urlStr);
            //开启连接
            conn = (HttpURLConnection) mUrl.openConnection();
            conn.setDoOutput(false);
            conn.setDoInput(true);
            //连接
            conn.connect();
            //获取输入流
            in = conn.getInputStream();
            //转换为Bitmap对象
            bitmap = BitmapFactory.decodeStream(in);
        } catch (MalformedURLException e) {
            listener.error("MalformedURLException" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            listener.error("IOException:" + e.getMessage());
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released whether decoding succeeded or an
            // exception was caught. A failure to close is only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    TMLogUtils.d("图片工具类", "流的关闭catch -- 》 " + (e.getMessage()));
                }
            }
        }
        return bitmap;
    }


    /**
     * Writes bitImage as a JPEG on the IO executor and posts the saved path or an IOException
     * message to listener. The listener is called without a null check, so it must be non-null.
     */
    public void bitMapToNative(Bitmap bitImage, SaveBitMapToNativeListener listener) {
        ThreadManager.getIO().execute(() -> {

            // Files go to a jianSportPic folder at the root of external storage. Each is named by
            // the current millisecond count with a .jpg suffix.
            String dicPath = Environment.getExternalStorageDirectory() + File.separator + "jianSportPic/";

            String path = (dicPath + System.currentTimeMillis() + ".jpg").trim();

            File dic = new File(dicPath);
            // A failed mkdirs is not reported here. If the folder still does not exist,
            // createNewFile throws IOException and listener.fail is posted instead.
            if (!dic.exists()) {
                try {
                    dic.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                File file = new File(path);
                file.createNewFile();


                FileOutputStream fos = new FileOutputStream(file);
                // Quality 50, on JPEG's 0–100 scale, gives a smaller file at the cost of detail.
                bitImage.compress(Bitmap.CompressFormat.JPEG, 50, fos);

                fos.flush();
                fos.close();

                //主线程中回调
                File finalFile = file;
                // Success is posted as soon as the file is closed, before the media scan and
                // MediaStore insert.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.seccess(finalFile.getAbsolutePath());
                    }
                });

                // Gallery registration is skipped if the written file cannot be found.
                if (!checkFile(file.getAbsolutePath())) {
                    return;
                }

                // The scan broadcast and the direct MediaStore insert both announce the new file
                // to the system gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(file.getAbsolutePath()));
                intent.setData(uri);
                context.sendBroadcast(intent);

                // This is a second currentTimeMillis() reading, so DATE_TAKEN is slightly later
                // than the time in the file name.
                insertImageToMediaStore(new File(file.getAbsolutePath()), System.currentTimeMillis());

            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.fail(TAG + "图片保存失败，错误信息" + e.getMessage());
                    }
                });
            }

        });
    }


    /**
     * 将一张图像插入系统媒体数据库
     */

    public void insertImageToMediaStore(File file, long dateTaken) {
        ContentValues values = initCommonContentValues(file);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // WIDTH and HEIGHT are written only when SDK_INT is above 16, and then as 0 rather than
        // the bitmap's real size.
        if (Build.VERSION.SDK_INT > 16) {
            values.put(MediaStore.Images.ImageColumns.WIDTH, 0);
            values.put(MediaStore.Images.ImageColumns.HEIGHT, 0);
        }
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // insert the image to media store
        context.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * TITLE and DISPLAY_NAME come from the file name, DATA from the absolute path and SIZE from
     * the file's length at call time. DATE_ADDED and DATE_MODIFIED share one currentTimeMillis()
     * reading, so they always match.
     */
    private static ContentValues initCommonContentValues(File f) {
        ContentValues values = new ContentValues();
        final long nowInMillis = System.currentTimeMillis();
        values.put(MediaStore.Images.ImageColumns.TITLE, f.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, nowInMillis);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, nowInMillis);
        values.put(MediaStore.Images.ImageColumns.DATA, f.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.SIZE, f.length());
        return values;
    }


    /**
     * Callbacks for bitMapToNative. seccess receives the absolute path of the saved JPEG, and fail
     * receives a message prefixed with TAG.
     */
    public interface SaveBitMapToNativeListener {
        void seccess(String path);

        void fail(String errorinfo);
    }

    /**
     * Callbacks for getBitMap and getBitMapFullUrl, delivered on handler's thread.
     */
    public interface TMBitMapCacheListener {
        //错误
        void getBitError();

        //成功
        void getBitMap(Bitmap bitmap);
    }




    /**
     * Returns false for a null path instead of throwing; otherwise it reports whether anything
     * exists at that path.
     */
    public static boolean checkFile(String path) {
        if (path == null)
            return false;
        return (new File(path)).exists();
    }


    /**
     * Reports a remote image's width and height. The answer comes from TMShareSqlUtils when a size
     * was stored for this url; otherwise only the image header is read over the network. Nothing
     * happens at all if TMApplication.context is null.
     */
    public void getNetPictureSize(String url, GetNetPictureSizeListener listener) {

        if (TMApplication.context != null) {

            TMShareSqlUtils shareUtils = TMShareSqlUtils.getIntance(TMApplication.context);

            String imgStr = shareUtils.getString(url);

            // A stored value has the form width,height; for example, 640,480 gives result(640,
            // 480). This branch calls the listener synchronously on the caller's thread, unlike
            // the network branch.
            if (!"".equals(imgStr)) {
                if (listener != null) {
                    String[] strArr = imgStr.split(",");
                    listener.result(Integer.parseInt(strArr[0]), Integer.parseInt(strArr[1]));
                }
            } else {
                //新建一个线程
                new Thread() {
                    public void run() {
                        InputStream is = null;
                        HttpURLConnection conn = null;
                        try {
                            URL imgUrl = new URL(url);
                            conn = (HttpURLConnection) imgUrl.openConnection();
                            is = conn.getInputStream();
                            //加载流资源
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds makes decodeStream fill only outWidth and
                            // outHeight without allocating pixels, so only the header is needed.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(is, null, options);
                            //读出图片尺寸
                            int height = options.outHeight;
                            int width = options.outWidth;
                            String size = "高度是" + height + "宽度是" + width;
                            if (listener != null) {

                                // The size is stored only when a listener was given, and before
                                // the post, so the next call for this url takes the stored branch.
                                shareUtils.setString(url, Integer.toString(width) + "," + Integer.toString(height));

                                handler.post(() -> {
                                    listener.result(width, height);
                                });


                            }
                        } catch (Exception e) {
                            // A failed connection or read is only printed, and the listener gets
                            // no callback for it.
                            e.printStackTrace();
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs after the stream is closed, on both success and failure, and
                            // releases the connection.
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }
                }.start();
            }
        }
    }

    public interface GetNetPictureSizeListener {
        public void result(int width, int height);
    }

}
