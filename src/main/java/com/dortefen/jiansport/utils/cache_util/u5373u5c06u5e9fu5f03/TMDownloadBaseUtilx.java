/*
 * Saves a network image into the device's DCIM/Camera folder under a random UUID name. The name
 * keeps .gif when the source URL contains ".gif" and uses .jpg otherwise. Callers such as
 * TMFrontDownloadHelper first set context, filePath, mSaveDialog and downIsBackStage, then run
 * saveImg_CanGifToNative off the main thread. That method fetches the bytes through getImage and
 * getByte and posts downFinish to the main thread. downFinish calls the listener, closes the
 * dialog, shows a toast for foreground saves and asks the media scanner to index the file.
 * downloadThread is a streaming variant that writes chunks straight to the file.
 */
package com.dortefen.jiansport.utils.cache_util.u5373u5c06u5e9fu5f03;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.jiansport.tmFrame.util.WYToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class TMDownloadBaseUtilx {
	protected static final String TAG = "下载工具类";
	/**
	 * Holds the source image URL, not a local path; getImage and downloadThread open it with new
	 * URL.
	 */
	protected String filePath;
    protected ProgressDialog mSaveDialog = null;
    /**
     * Written on the worker thread before the post that shows it, so the toast reports this save's
     * outcome.
     */
    protected String mSaveMessage;
	protected Context context;
    Handler handler = new Handler(Looper.getMainLooper());
	DownFinishListener downFinishListener ;
    /**
     * When true, both the success and failure paths skip the toast; the dialog is still dismissed.
     */
    boolean downIsBackStage = false;
    /**
     * Loop condition in downloadThread; while it is true, copying continues until the stream ends.
     */
    private boolean isDownLoad = true;//用于控制下载内容

    public void saveImg_CanGifToNative() {
        // When storage is not MEDIA_MOUNTED the method returns with no callback, toast or dialog
        // dismissal.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String targetSD = Environment.getExternalStorageDirectory() + "/" ;//图片要保存到的地址
            String target_DirPath = targetSD + "DCIM/Camera/";//文件夹名称
            File file =new File(target_DirPath);
            String target_fileName;//存储的文件名称
            //如果目标文件夹不存在，创建一个
            if (!file.exists()) {
                // mkdir creates only the final Camera folder, so it succeeds only when DCIM
                // already exists. If the folder is still missing, opening the output file in
                // getImage throws and the failure branch runs.
                file.mkdir();//创建文件夹
            }

            //源地址为gif时按gif保存，否则按jpg保存
            if(filePath.contains(".gif")){
                target_fileName = UUID.randomUUID().toString() + ".gif";
            }else{
                target_fileName = UUID.randomUUID().toString() + ".jpg";
            }

            //保存文件
            try {
                //相册路径
                final String SDCard_photoPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + target_fileName;
                getImage(filePath, SDCard_photoPath);
                mSaveMessage = "图片保存成功！";
                // Reached only after getImage has written the file. downFinish touches UI, hence
                // the post.
                handler.post(()->{
                    downFinish(SDCard_photoPath,target_fileName);
                });

            } catch (Exception e) {
                // On failure (including a non-200 reply) downFinish is not called; the dialog is
                // closed and the failure toast shows for foreground saves.
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
                handler.post(()->{
                    if(mSaveDialog != null){
                        mSaveDialog.dismiss();
                    }
                    if(!downIsBackStage){
                        WYToast.showShortToast(context, mSaveMessage);
                    }
                });
            }
        }
    }

    /**
     * Download an image from the network and save it to a local file.
     *
     * @param path The path of image
     * @param targetPath The local file path
     * @throws Exception
     */
    private static void getImage(String path,String targetPath) throws Exception {
        // The whole body is read into memory before the file is created, so a failed read leaves
        // no partial file. Connect timeout is 6 s.
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //设置超时时间为6秒
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(6 * 1000);
        //状态码200 -- 找到了资源
        if (conn.getResponseCode() == 200) {
            byte[] data = getByte(conn.getInputStream());
            //new一个文件对象用来保存图片，保存到目标路径
            File imageFile = new File(targetPath);
            //创建输出流
            FileOutputStream outStream = new FileOutputStream(imageFile);

            //写入数据
            outStream.write(data);
            //关闭输出流
            outStream.close();
        } else {
            throw new IOException("Unexpected response code " + conn.getResponseCode());
        }
    }
    /**
     * Get image byte.
     *
     * @param inStream The input stream
     * @return byte[]
     * @throws Exception
     */
    private static byte[] getByte(InputStream inStream) throws Exception {
        // Reads 1 KB chunks until end of stream and closes the input stream it was given.
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        inStream.close();
        return bos.toByteArray();
    }

    /*-------------------------------------------------------新方式开始----------------------------------------*/


    public interface DownFinishListener {
		/**
		 * path is the saved file's full path; text is the bare UUID file name.
		 */
		void finish(String path, String text);
	}
    public TMDownloadBaseUtilx setDownFinishListener(DownFinishListener downFinishListener) {
		// Returns this for chaining.
		this.downFinishListener = downFinishListener;
        return this;
	}


    /**
	 * 完成了下载之后回调  -- UI处理
	 * */
	protected void downFinish(String path, String text) {
		// Must run on the main thread because it dismisses the dialog and shows a toast, and both
		// callers post it through handler. context must be non-null for the toast and the
		// broadcast.
		if (downFinishListener != null) {
			downFinishListener.finish(path, text);
		}
        if(mSaveDialog != null){
            mSaveDialog.dismiss();//结束进度条
        }
        //是否在后台下载，如果在后台，不显示，没有意义
        if(!downIsBackStage){
            WYToast.showShortToast(context, mSaveMessage);
        }
        // 最后通知图库更新，显示到相册中
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
	}

	/**
	 * 下载线程使用方法，进行下载动作  -- 内容处理
	 * */
    private class downloadThread extends Thread {
        @Override
        public void run() {
            try {

            	//判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                	// 获得存储卡的路径，相册路径需要自己填写
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    String DCIM_PATH1 = "DCIM/Camera/";//文件夹名称
                    String path = sdpath + DCIM_PATH1;
                    URL url = new URL(filePath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // No timeout or status check here. On an error status getInputStream throws
                    // IOException, which lands in the catch below.
                    conn.connect();
                    //获取输入流
                    InputStream inputStream = conn.getInputStream();
                    // 利用JAVA的File对象创建一个我们要下载到的本地文件

                    File file =new File(path);
                    //如果目标文件夹不存在，创建一个
                    if (!file.exists()) {
                        file.mkdir();//创建文件夹
                    }

                    String savePhotoName;//存储的文件名称

                    //源地址为gif时按gif保存，否则按jpg保存
                    if(filePath.contains(".gif")){
                        savePhotoName = UUID.randomUUID().toString() + ".gif";
                    }else{
                        savePhotoName = UUID.randomUUID().toString() + ".jpg";
                    }
                    File saveFile = new File(path, savePhotoName);
                    FileOutputStream fos = new FileOutputStream(saveFile);
                    //将输入流的数据保存到FileOutputStream中
                    byte[] byteBuffer = new byte[1024];
                    do {
                        int length = inputStream.read(byteBuffer);
                        // At end of stream it sets the success message, posts downFinish and
                        // breaks, so the streams are closed after the post is queued.
                        if (length <= 0) {
                            //读取完毕，回调下载完成
                            mSaveMessage = "图片保存成功！";
                            String SDCard_photoPath = Environment.getExternalStorageDirectory().getPath() +"/"+DCIM_PATH1 + savePhotoName;
                            handler.post(()->{
                                downFinish(SDCard_photoPath,savePhotoName);
                            });
                            break;
                        }

                        fos.write(byteBuffer, 0, length);
                    } while (isDownLoad);

                    fos.close();//关闭输出流
                    inputStream.close();//关闭输入流
                    return;
                }
            } catch (MalformedURLException e) {
            	// Failures here only set the message; neither downFinish nor a toast runs from
            	// this thread.
            	mSaveMessage = "图片保存失败！";
                 e.printStackTrace();
            } catch (IOException e) {
            	 mSaveMessage = "图片保存失败！";
                 e.printStackTrace();
            }
        }
    }
}
