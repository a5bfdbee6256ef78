/*
 * Resolves a local file path for a database key: when the stored path names a file that still
 * exists, it is returned at once, otherwise the work passes to the inherited search or download
 * code. getPicCachePath adds a download step. After a successful download its callback writes the
 * key and path back through TMAppConfigSqlUtil, so a later call for the same key takes the fast
 * branch. Both methods return this for chaining.
 */
package com.dortefen.jiansport.utils.cache_util;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;

import java.io.File;

/**
 * 有网络的条件下下载
 * 无网络的条件下读本地
 *
 * 可配合glide使用，用来检测本地是否有已下载图片且是有效的，若无则拿网络图片对付一下
 */

public class TMCachePathUtil extends TMPicDownLoadExpand {

    public TMCachePathUtil(Context context) {
        super(context);
    }

    /**
     * Builds a new object on every call instead of sharing one, so the downFinishListener field
     * that picCache sets belongs to a single request.
     */
    public static TMCachePathUtil getInstance(Context context) {
        return new TMCachePathUtil(context);
    }

    /**
     * @param args 存在本地数据库的key
     * @param dir 文件保存的文件夹 (一般与保存数据库搜索的dir一样)
     * @param listener 结果监听
     */
    public TMCachePathUtil picSearch(String args, String dir, TMOneStateListener<String> listener) {
        String path = TMAppConfigSqlUtil.getIntance(context.getApplicationContext()).getString(args);
        // An empty stored value and a path whose file has since been removed are handled the same
        // way: both fall through to fileSearch with the same key and folder.
        if (!"".equals(path) && new File(path).exists()) {
            if (listener != null) {
                listener.result(path);
            }
        } else {
            super.fileSearch(args, dir, listener);
        }
        return this;
    }

    public interface TMCachePathResultListener{
        void success(String path);
        void fail(String msg);
    }

    /**
     * 获取网络资源，且自动存储本地
     * 存在数据库则直接用数据库path获取文件返回
     * 不存在则通过url下载并存储并自动新增/修改数据库
     * @param url 下载的网址
     * @param args 存在本地数据库的key，保存在数据库key需与传入一致，且文件的名称也是key
     * @param dir 文件保存的文件夹 (一般与保存数据库搜索的dir一样)
     * @param listener 结果监听
     *
     * 保存到手机相册则调用 picDownloadFinish_NoticePhotoAlbum(path, args)
     */
    public TMCachePathUtil getPicCachePath(String url, String args, String dir, TMCachePathResultListener listener) {

        //获取数据库存储的路径
        TMAppConfigSqlUtil manager = TMAppConfigSqlUtil.getIntance(context.getApplicationContext());
        String path = manager.getString(args);
        if (!"".equals(path) && new File(path).exists()) {
            //通过数据库文件的path获取返回
            if (listener != null) {
                listener.success(path);
                downloadFinish(path, args);
            }
        } else {
            //无path或根据path获取的文件返回为空，尝试通过网络url下载的图片数据，并更新path
            picCache(url, args, dir, (paramPath, paramArgs) -> {
                if (listener != null) {
                    listener.success(paramPath);
                }
                //更新或新增数据库
                manager.setString(paramArgs, paramPath);
            }, reason -> {
                if (listener != null) {
                    listener.fail(url);
                }
            });
        }
        return this;
    }
}
