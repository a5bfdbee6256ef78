package com.dortefen.jiansport.utils.cache_util.base;

import android.graphics.Bitmap;

import com.dortefen.jiansport.expand.other.TMOneStateListener;

/**
 * Contract for the cache and download helpers. Every method returns an ITMDownLoad so calls can be
 * chained, and picTypeFlg picks the target folder through TMDownLoadBaseExpand.getCachePath.
 */
public interface ITMDownLoad {

    /**搜索画廊图片
     * @param webUrl 远程地址
     * @param picName 全名
     * @param picTypeFlg 图片类型
     * @param downFinishListener 完成回调设置
     * @param callBack 资源搜索完成赶紧回调地址
     *  picTypeFlg = "0" 二维码图片
     *  picTypeFlg = "1" 签到图片
     *  picTypeFlg = "2" 普通图片
     *  picTypeFlg = "3" 文件
     * */
    ITMDownLoad picDownLoad(String webUrl, String picName, String picTypeFlg, TMDownLoadBaseExpand.DownFinishListener downFinishListener, TMOneStateListener<String> callBack);

    //文件下载到指定文件夹
    ITMDownLoad picCache(String webUrl, String picName, String picTypeFlg, TMDownLoadBaseExpand.DownFinishListener downFinishListener, TMOneStateListener<String> callBack);

    //bitMap下载到指定文件夹
    ITMDownLoad bitMapCoach(Bitmap bitmap, String picName, String picTypeFlg, TMDownLoadBaseExpand.DownFinishListener downFinishListener, TMOneStateListener<String> callBack);
    //bitMap下载到指定文件夹
    ITMDownLoad bitMapDownLoad(Bitmap bitmap, String picName, String picTypeFlg, TMDownLoadBaseExpand.DownFinishListener downFinishListener, TMOneStateListener<String> callBack);

}
