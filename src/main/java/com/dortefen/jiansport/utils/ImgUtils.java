/*
 * Loads images into ImageViews through Glide, a bitmap cache helper or a local file, and blurs
 * bitmaps with RenderScript. imgLoadPic is the hub. It drops the request when the context or view
 * is missing or the activity is going away. Otherwise it builds placeholder and error drawables
 * and branches on substrings of a flags string. JianSportQRImgLoad resolves a cached path first
 * and feeds either outcome back into imgLoadPic. doBlur works on its own and returns a new or
 * reused bitmap, or null when RenderScript fails.
 */
package com.dortefen.jiansport.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.cache_util.TMCachePathUtil;
import com.dortefen.jiansport.utils.cache_util.TMPicDownLoadExpand;

import java.io.File;

/**
 * 展示图片通用方法
 */
public class ImgUtils{

    private static final String TAG = "Image(工具类)";

    /**
     * 加载图片,（默认加载失败与加载默认）(为了通用添加一个加载完成回调)
     * @param context 不能使applicationContext
     * @param url
     * @param flags  (net)去请求网络图片 (-z)/(-p)使用缓存工具加载图片
     *               (-x)使用原方法加载图片 (-noError) 给一个颜色的蒙板代替加载失败
     *               (-noDefault) 给一个颜色的蒙板代替加载默认 (nat)加载本地文件
     *
     */
    public static void imgLoadPic(final Context context,String url, final ImageView img, final String flags, final TMOneStateListener... listeners){
        // A null context makes the whole call a no-op, and no placeholder is set on the view.
        if(context != null){
            if(context instanceof Activity){
                // Glide.with rejects an activity that is already destroyed, so the call returns
                // early for a destroyed or finishing activity.
                if(((Activity)context).isDestroyed() || ((Activity)context).isFinishing()){
                    return;
                }
            }
            if(context instanceof FragmentActivity){
                if(((FragmentActivity)context).isDestroyed() || ((FragmentActivity)context).isFinishing()){
                    return;
                }
            }
            if(img != null && context != null){
                // A null or empty URL leaves the view untouched.
                if(url !=null && !"".equals(url)){
                    RequestOptions options = new RequestOptions();
                    options.dontAnimate();
                    // flags is read with contains before any branch, so it must not be null. The
                    // checks are substring matches, so one string can carry several options:
                    // "net-noError" keeps the default placeholder but shows the flat grey drawable
                    // on error.
                    if(!flags.contains("-noError")){
                        options.error(Utils.getGlideDrawable(context));
                    }else{
                        options.error(new ColorDrawable(Color.parseColor("#f4f4f4")));
                    }
                    if(!flags.contains("-noDefault")){
                        options.placeholder(Utils.getGlideDrawable(context));
                    }else{
                        options.placeholder(new ColorDrawable(Color.parseColor("#f4f4f4")));
                    }
                    // Branch order settles ties. "net" is tested before "nat", and inside it "-x"
                    // comes before "-b", then "-z"/"-p", so "net-b-x" takes the -x path. A string
                    // with neither "net" nor "nat" loads nothing.
                    if(flags.contains("net")){
                        if(flags.contains("-x")){
                            Glide.with(context).load(url).listener(new RequestListener<Drawable>(){
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource){
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource){
                                    // Only the first listener is notified, only on success, and
                                    // with an empty string; returning false lets Glide still put
                                    // the drawable into the view.
                                    if(listeners != null && listeners.length >= 1)
                                        listeners[0].result("");
                                    return false;
                                }
                            }).apply(options).into(img);
                        }else if(flags.contains("-b")){
                            RequestManager manager = Glide.with(context);
                            manager.asBitmap();
                            // As on the default path below, the request carries a thumbnail at a
                            // tenth of full size, which is shown while the full image loads.
                            manager.load(url).listener(new RequestListener<Drawable>(){
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource){
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource){
                                    if(listeners != null && listeners.length >= 1)
                                        listeners[0].result("");
                                    return false;
                                }
                            }).thumbnail(0.1f).apply(options).into(img);
                        }else if(flags.contains("-z") || flags.contains("-p")){
                            // The cache path ignores the options and listeners. Nothing is shown
                            // while loading, no placeholder or error drawable applies, and a
                            // failure leaves the view as it was.
                            TMBitMapCacheUtils cacheUtils = new TMBitMapCacheUtils(context);
                            cacheUtils.getBitMapFullUrl(url,new TMBitMapCacheUtils.TMBitMapCacheListener(){
                                @Override
                                public void getBitMap(Bitmap bm){
                                    if(img != null) img.setImageBitmap(bm);
                                }

                                @Override
                                public void getBitError(){

                                }
                            });
                        }else{
                            Glide.with(context).load(url).listener(new RequestListener<Drawable>(){
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource){
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource){
                                    if(listeners != null && listeners.length >= 1)
                                        listeners[0].result("");
                                    return false;
                                }
                            }).thumbnail(0.1f).apply(options).into(img);
                        }
                    }else if(flags.contains("nat")){
                        options.error(new ColorDrawable(Color.parseColor("#f4f4f4")));
                        options.placeholder(new ColorDrawable(Color.parseColor("#f4f4f4")));
                        // Here url is a local file path; the request has no listener, so no
                        // callback fires on this path.
                        File file = new File(url);
                        Glide.with(context).load(file).into(img);
                    }
                }
            }
        }

    }

    /**
     * gif加载
     * @param mcontext 不能使applicationContext
     * @param url
     * @param img
     */
    public static void imgLoadGifPic(Context mcontext,String url,ImageView img){
        // Unlike imgLoadPic, this skips the null and lifecycle checks, so a null context or a
        // destroyed activity reaches Glide directly.
        Glide.with(mcontext).asGif().load(url).into(img);
    }

    public static void JianSportQRImgLoad(Context mcontext, ImageView img){
        String downloadqrcode = TMAppConfig.getInstance().getDownloadQRCode();
        // The cached file name is the string resource plus the suffix derived from the configured
        // QR code address. Success loads that cached path as a local file; failure sends the
        // string from the callback down the network path.
        TMCachePathUtil.getInstance(mcontext).getPicCachePath(downloadqrcode, TMGetResouseUtils.getString(R.string.JianSportQRImg)+ TMPicDownLoadExpand.getPicSuffix(downloadqrcode),"0",new TMCachePathUtil.TMCachePathResultListener(){

            @Override
            public void success(String path){
                imgLoadPic(mcontext,path,img,"nat");
            }

            @Override
            public void fail(String path){
                imgLoadPic(mcontext,path,img,"net");
            }
        });
    }


    /**
     *
     * @param sentBitmap 要被模糊的bitmap
     * @param radius     模糊半径
     * @param canReuseInBitmap 为false时先复制一份再处理
     * @param context
     * @return 模糊后的bitmap,RenderScript出错时返回null
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static Bitmap doBlur(Bitmap sentBitmap,
                                int radius,
                                boolean canReuseInBitmap,
                                Context context) {
        // Copying with mutable set to true leaves the caller's bitmap untouched and gives copyTo
        // below a writable target.
        if (!canReuseInBitmap) {
            sentBitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }

        // The blur works on four-byte U8_4 elements, so a 16-bit RGB_565 bitmap is first converted
        // to ARGB_8888. This creates a new bitmap even when canReuseInBitmap is true, so the
        // caller's bitmap is not the one returned.
        if (sentBitmap.getConfig() == Bitmap.Config.RGB_565) {
            sentBitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        RenderScript rs = null;
        try {
            // The RenderScript context created here is destroyed once the blur finishes.
            rs = RenderScript.create(context);

            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(
                    rs,
                    sentBitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The output allocation has the same type and size as the input, so the result can be
            // copied straight back into the source bitmap.
            Allocation output = Allocation.createTyped(rs, input.getType());

            // Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // Set the blur radius
            script.setRadius(radius);

            // The setRadius call above accepts only radii above 0 and up to 25. A radius such as
            // 30 throws RSIllegalArgumentException, a subclass of RSRuntimeException, so the catch
            // below turns it into a null result.
            script.setInput(input);

            // Start the ScriptIntrinisicBlur
            script.forEach(output);

            // Copy the output to the blurred bitmap
            output.copyTo(sentBitmap);

            // These are released only on the success path; the RenderScript context is destroyed
            // in the finally block whichever way the try exits.
            input.destroy();
            output.destroy();
            script.destroy();

            return sentBitmap;
        }catch (RSRuntimeException e) {
            Log.e(TAG, "RenderScript known error : https://code.google.com/p/android/issues/detail?id=71347 continue with the FastBlur approach.");
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
        // Reached only after an RSRuntimeException, so callers must handle null.
        return null;
    }
}
