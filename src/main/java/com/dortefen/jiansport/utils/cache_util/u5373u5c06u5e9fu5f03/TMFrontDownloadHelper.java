/*
 * Starts a foreground image save from the main thread. It stores the context and the image URL,
 * shows an indeterminate progress dialog and marks the save as foreground so toasts appear. It
 * then runs saveImg_CanGifToNative on the IO pool, whose finish or failure path dismisses the
 * dialog.
 */
package com.dortefen.jiansport.utils.cache_util.u5373u5c06u5e9fu5f03;

import android.app.ProgressDialog;
import android.content.Context;

import com.dortefen.tm_lib_common.threadManager.ThreadManager;

public class TMFrontDownloadHelper extends TMDownloadBaseUtilx{

    /**
     * -------------------------------------保存图片------------------------------------------
     * */
    /**
     * 下载图片过程
     * @param context 当前页面
     * @param photoUrl 图片链接
     * */
    public TMFrontDownloadHelper showDialogDonwloadImg(Context context,String photoUrl) {
        this.context = context;
        this.filePath = photoUrl;
        mSaveDialog = ProgressDialog.show(this.context, "保存图片", "图片正在保存中，请稍等...", true);
        downIsBackStage = false;//表示前台下载，需要弹窗提示
        ThreadManager.getIO().execute(()->{
            saveImg_CanGifToNative();
        });
        return this;
    }



}
