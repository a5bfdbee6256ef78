package com.dortefen.jiansport.expand.photoBrowser;

import android.app.Activity;
import android.content.Context;

import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMPageAnimUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览调用的工具类
 */

public class TMPhotoBrowserHelper {

    /**
     * @param data            List<TMPhotoVo>
     */
    public static void openPhoneBrowser(Context context, List<TMPhotoVo> data, String currentPosition) {
        // context must be an Activity; the fade step casts it after startActivity.
        context.startActivity(TMPhotoBrowserActivity.getInstance(context, data, currentPosition));
        TMPageAnimUtils.skipAlphAnim((Activity) context);
    }

    public static void openPhoneBrowser(Context context, TMPhotoVo data) {
        List<TMPhotoVo> list = new ArrayList<>();
        list.add(data);
        // A single photo always opens at index "0", given in the String form that getInstance
        // expects.
        context.startActivity(TMPhotoBrowserActivity.getInstance(context, list, "0"));
        TMPageAnimUtils.skipAlphAnim((Activity) context);
    }

}
