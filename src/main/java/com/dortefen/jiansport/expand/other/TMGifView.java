/*
 * ImageView subclass whose constructors only store the context; nothing is loaded until initView
 * is called with a raw resource id, which decodes it into a Movie held in gifPic and then reads
 * its pixel width and height with a second, bounds-only decode.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TMGifView extends ImageView{
    Context context;
    private Movie gifPic;//动画对象
    private Bitmap playButton;
    private boolean isPlaying = false;//是否开始播放
    private long gifStrat;//开始时间
    private int gifWidth,gifHeight;//动画的宽和高
    private boolean auto_playing;//当前gif动画是否正在播放

    public TMGifView(Context context) {
        this(context,null);
    }

    public TMGifView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TMGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * 初始化view
     */
    public void initView(int gifPic){
        InputStream inputStream;
        // A zero id is treated as no resource: the method returns with gifPic, gifWidth and
        // gifHeight left as they were.
        if (gifPic!=0){
            inputStream=getResources().openRawResource(gifPic);
            /**Movie类
                该类用来表示一个动画对象，这个类定义了一些用来操作Movie的方法，还有一些解码流文件的方法。*/
            this.gifPic=Movie.decodeStream(inputStream);
            // Size is read only when the Movie decoded; on a null result gifPic becomes null but
            // the previous width and height remain.
            if (this.gifPic!=null){
                BitmapFactory.Options options=new BitmapFactory.Options();
                /**该值可以设置为true，这样decode方法返回为null，但是填充了BitmapFactory.Options变量，而且设置了outWidth，outHeight，outMimeType，这样就可以获 取位图的原始宽高和大小信息而避免了为位图分配内存空间。*/
                options.inJustDecodeBounds=true;
                // Reads a freshly opened stream of the same resource, so outWidth and outHeight
                // come from the whole GIF.
                inputStream=getResources().openRawResource(gifPic);
                BitmapFactory.decodeStream(inputStream,null,options);
                gifWidth = options.outWidth;
                gifHeight = options.outHeight;
            }
        }
    }
}
