/*
 * Writes an in-memory Bitmap into the device's DCIM/Camera folder on the IO thread pool and
 * reports through the inherited downFinish on the main thread. The constructor supplies the
 * context that downFinish and the toasts need. save returns at once while the work runs in the
 * background.
 */
package com.dortefen.jiansport.utils.cache_util.u5373u5c06u5e9fu5f03;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * bitMap帮助类--使用bitMap 保存为本地文件 拷贝本地图册
 * */
public class TMSaveBitMapHelper extends TMDownloadBaseUtilx{

    /*-----------------------------------------------保存bitmap开始---------------------------*/

    public TMSaveBitMapHelper(Context context) {
        // Only the context is set; mSaveDialog stays null, so downFinish has no dialog to dismiss.
        this.context =context;
    }


    /**
     * 保存bitMap
     * @param bitMap 要保存的图片
     * @param sourceImgName 图片源名称
     * */
    public TMSaveBitMapHelper save(Bitmap bitMap,String sourceImgName){
        ThreadManager.getIO().execute(() -> {
            String target_fileName = null;//存储的文件名称
            File file = new File(Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/");
            //如果目标文件夹不存在，创建一个
            if (!file.exists()) {
                file.mkdir();//创建文件夹
            }
            try {
                //源名称为gif时按gif命名，否则按jpg命名
                if(sourceImgName.contains(".gif")){
                    target_fileName = UUID.randomUUID().toString() + ".gif";
                }else{
                    target_fileName = UUID.randomUUID().toString() + ".jpg";
                }
                TMLogUtils.d(TAG, "保存图片名称：" + target_fileName);
                TMLogUtils.d(TAG, "图片源名称：" + sourceImgName);

                //保存图片到本地路径----文件名称：
                //相册路径
                final String SDCard_photoPath = Environment.getExternalStorageDirectory().getPath() +"/DCIM/Camera/"+ target_fileName;
                TMLogUtils.d(TAG, "图片保存本地路径：" + SDCard_photoPath);
                File imgFile = new File(SDCard_photoPath);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFile));
                // JPEG at quality 80 on a 0 to 100 scale. The stream is flushed and closed before
                // success is posted, so the file is complete when downFinish broadcasts it.
                bitMap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
                bos.close();
                // target_fileName is reassigned after its declaration, so the lambda cannot
                // capture it; this final copy is captured instead.
                String finalTarget_fileName = target_fileName;
                //监听图片下载完成回调
                handler.post(()->{
                    //保存成功回调
                    downFinish(SDCard_photoPath, finalTarget_fileName);
                    //弹窗提示
                    WYToast.showShortToast(context, "图片保存成功！");
                });

            } catch (FileNotFoundException e) {
                //保存失败提示
                WYToast.showShortToast(context, "图片保存失败！");
                // On failure downFinish is skipped, so the listener is not called and the gallery
                // is not notified.
                TMLogUtils.d(TAG, "图片保存失败，错误信息:" + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                //保存失败提示
                WYToast.showShortToast(context, "图片保存失败！");
                TMLogUtils.d(TAG, "图片保存失败，错误信息:" + e.getMessage());
                e.printStackTrace();
            }
        });
        return this;
    }

}
