/*
 * Opens the skin-picture selection page and hands the chosen picture path back to one waiting
 * callback. getInstance starts the page and keeps the callback in static state. A later call to
 * picResult passes the path to that callback once, then clears both the instance and the callback,
 * so the next getInstance opens the page again. restart clears the same state without calling the
 * callback.
 */
package com.dortefen.jiansport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.view.daRen.TMDaRenZhuTiActivity;

/**
 * 达人专属皮肤图片选择
 */
public class TMDaRenTeQuanZhuanShuPiFuSelectPicUtil {
    private static TMDaRenTeQuanZhuanShuPiFuSelectPicUtil tmSelectPicTemplateUtil;
    private static SelectPicResult picResult;

    /**
     * The context must be an Activity, because it is cast for the page-transition call.
     */
    private TMDaRenTeQuanZhuanShuPiFuSelectPicUtil(Context context, SelectPicResult picResult) {
        Intent intent = new Intent(context, TMDaRenZhuTiActivity.class);
        intent.putExtra("Para_Page_Type", TMDaRenZhuTiActivity.Page_From_Select_Pic);
        context.startActivity(intent);
        WYPageAnimUtils.skipDefailAnim((Activity) context);
        TMDaRenTeQuanZhuanShuPiFuSelectPicUtil.picResult = picResult;
    }

    public static TMDaRenTeQuanZhuanShuPiFuSelectPicUtil getInstance(Context context, SelectPicResult picResult) {
        // While an instance exists, a repeat call opens no page and keeps the first callback; the
        // new callback is dropped.
        if (tmSelectPicTemplateUtil == null) {
            tmSelectPicTemplateUtil = new TMDaRenTeQuanZhuanShuPiFuSelectPicUtil(context, picResult);
        }
        return tmSelectPicTemplateUtil;
    }


    public static void picResult(String picPath) {
        if (picResult != null) {
            picResult.result(picPath);
        }
        tmSelectPicTemplateUtil = null;
        picResult = null;
    }

    public static void restart() {
        tmSelectPicTemplateUtil = null;
        picResult = null;
    }


    public interface SelectPicResult {
        void result(String picPath);
    }
}
