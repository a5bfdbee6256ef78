/*
 * Shows short and long toasts through one shared Toast, so a new message replaces the text of the
 * one already showing instead of queueing another. Each show call creates the toast or updates its
 * text and duration, then toastAnimSet centres the message, places it above the bottom edge and
 * rewrites its window parameters by reflection before show. cancleToast dismisses whatever the
 * shared toast is currently displaying.
 */
package com.dortefen.jiansport.tmFrame.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.jiansport.R;

import java.lang.reflect.Field;

public class WYToast {

    /**
     * Created by the first show call with that call's context and kept afterwards; later calls
     * only change its text and duration.
     */
    public static Toast mToast;

    public static void showLongToast(Context context, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        toastAnimSet(context);
        mToast.show();
    }

    public static void showShortToast(Context context, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        toastAnimSet(context);
        mToast.show();
    }

    /**
     * Cached system id of the toast's message TextView; 0 means not yet looked up, so
     * getIdentifier runs only until a non-zero id is found.
     */
    private static int textview_id;

    private static void toastAnimSet(Context context) {
        //Toast.makeText以后，先获取到TextView. 
        try {
            if (textview_id == 0) {
                Resources resources = context.getResources();
                // 获取 message 的id
                textview_id = resources.getSystem().getIdentifier("message", "id", "android");
            }
            //根据textview的id获取textview的对象,并设置居中显示
            TextView mMessageTv = (TextView) mToast.getView().findViewById(textview_id);
            // Centring the text inside the view keeps multi-line messages centred as well as the
            // toast itself.
            mMessageTv.setGravity(Gravity.CENTER);
            // 设置Toast显示位置
            mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    (int) context.getResources().getDimension(R.dimen.dimen_320_dip));
            // Reads the toast's private mTN object and its mParams to set size, format, animation
            // style, window type and flags. A missing field makes getField throw, and the catch
            // below leaves the toast with its default window settings.
            Object mTN = getField(mToast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.format = PixelFormat.TRANSLUCENT;
                    params.windowAnimations = R.style.Lite_Animation_Toast;  // 设置进入退出动画效果
                    params.type = WindowManager.LayoutParams.TYPE_TOAST;
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                }
            }
        } catch (Exception e) {
            // Every failure in this method is only printed, so the callers still reach
            // mToast.show().
            e.printStackTrace();
        }
    }

    public static void cancleToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * 通过反射获取属性
     *
     * @param object
     * @param propertyName
     * @return
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    private static Object getField(Object object, String propertyName) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only the exact runtime class, not its superclasses.
        Field f = object.getClass().getDeclaredField(propertyName);
        if (f != null) {
            f.setAccessible(true);
            return f.get(object);
        }
        return null;
    }

}
