/*
 * Static entry points that open TMPhotoBrowserActivity for one photo or a list, optionally
 * recording where the tapped thumbnail sits on screen. The bounds travel as a four-string intent
 * extra {left, top, right, bottom}. getClickViewBounds reads them back in the browser and falls
 * back to full-screen bounds when they are absent or malformed. Every entry point casts the
 * context to Activity for the transition, so callers must pass an Activity.
 */
package com.dortefen.jiansport.expand.photoBrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.ImageView;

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
        context.startActivity(TMPhotoBrowserActivity.getInstance(context, data, currentPosition));
        TMPageAnimUtils.skipAlphAnim((Activity) context);
    }

    public static void openPhoneBrowser(Context context, TMPhotoVo data) {
        List<TMPhotoVo> list = new ArrayList<>();
        list.add(data);
        // A single photo is wrapped in a one-item list and opened at index "0".
        context.startActivity(TMPhotoBrowserActivity.getInstance(context, list, "0"));
        TMPageAnimUtils.skipAlphAnim((Activity) context);
    }

    /**
     * 从点击的小图放大进入: 记下小图在屏幕上的位置, 浏览页从这里放大、关闭时缩回这里
     *
     * @param clickView 被点击的小图, null 时按整屏处理(不做放大)
     */
    public static void openPhoneBrowser(Context context, List<TMPhotoVo> data, String currentPosition, ImageView clickView) {
        Intent intent = TMPhotoBrowserActivity.getInstance(context, data, currentPosition);
        // Bounds are measured now, while the thumbnail is still on screen.
        intent.putExtra(Para_Click_View_Bounds, getViewBounds(context, clickView));
        context.startActivity(intent);
        TMPageAnimUtils.skipAlphAnim((Activity) context);
    }

    public static void openPhoneBrowser(Context context, TMPhotoVo data, ImageView clickView) {
        List<TMPhotoVo> list = new ArrayList<>();
        list.add(data);
        openPhoneBrowser(context, list, "0", clickView);
    }

    /**
     * 点击的小图在屏幕上的位置 {left, top, right, bottom}
     */
    static final String Para_Click_View_Bounds = "Para_Click_View_Bounds";

    /**
     * 浏览页读取点击小图的位置; 没有传入时为整屏, 此时放大动画保持原大
     */
    static String[] getClickViewBounds(Activity activity) {
        String[] bounds = activity.getIntent().getStringArrayExtra(Para_Click_View_Bounds);
        // Anything other than exactly four values is replaced, so the fragments can read indices 0
        // to 3 without checks.
        if (bounds == null || bounds.length != 4) {
            bounds = getViewBounds(activity, null);
        }
        return bounds;
    }

    private static String[] getViewBounds(Context context, ImageView view) {
        // A view with zero width or height has not been laid out, so the whole display is used
        // instead, e.g. {"0","0","1080","1920"} on a 1080x1920 screen.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return new String[]{"0", "0", Integer.toString(dm.widthPixels), Integer.toString(dm.heightPixels)};
        }
        int[] location = new int[2];
        // getLocationOnScreen gives the top-left corner, and right and bottom add the size, so a
        // 300x150 view at (100,200) yields {"100","200","400","350"}.
        view.getLocationOnScreen(location);
        return new String[]{Integer.toString(location[0]), Integer.toString(location[1]),
                Integer.toString(location[0] + view.getWidth()), Integer.toString(location[1] + view.getHeight())};
    }

}
