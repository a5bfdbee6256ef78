/*
 * A RelativeLayout that shows a background image under a progress overlay and can upload a photo
 * to Qiniu while driving that overlay. picUploadToQiNiu wraps the photo in the inner uploader
 * subclass, starts its upload and returns the uploader together with the Thread that upLoadPic
 * hands back. Setting setIsStop(true) on that uploader makes the stop check given to the upload
 * answer true. Progress callbacks turn a fraction into a whole percent for the progress image, and
 * the finish callback reports the new key, the original key and the local path to the caller's
 * listener.
 */
package com.dortefen.jiansport.expand.view.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vender.qiniu.TMPicUpLoadVo;
import com.dortefen.jiansport.vender.qiniu.TMQiNiuUpload;

/**
 * 上传图片带有进度的视图
 */
public class TMUpLoadImgProgressView extends RelativeLayout{

    /**
     * Kept so the image-loading helpers below can pass it to ImgUtils after construction.
     */
    Context context;
    ImageView bkImg;
    ProgressImageView progressImageView;

    public TMUpLoadImgProgressView(Context context) {
        this(context, null);
    }

    public TMUpLoadImgProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMUpLoadImgProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added as a child, so both image views exist once the
        // constructor returns and every setter below can use them.
        View v = LayoutInflater.from(context).inflate(R.layout.tm_progress_view, null);
        bkImg = (ImageView) v.findViewById(R.id.progress_view_bk_img);//背景
        progressImageView = (ProgressImageView) v.findViewById(R.id.progress_view_progress_img);//进度
        addView(v);
    }

    public void setBkImg(int res) {
        bkImg.setImageResource(res);
    }

    public void setBitmap(Bitmap bt) {
        bkImg.setImageBitmap(bt);
    }

    /**
     * Does the same as setBitmap; both put the bitmap into the background image.
     */
    public void setBkImg(Bitmap bt) {
        bkImg.setImageBitmap(bt);
    }

    /**
     * Passes the tag "net" to ImgUtils, where setImgFromNative passes "nat" for the same
     * background view.
     */
    public void setImgFromNet(String url) {
        ImgUtils.imgLoadPic(context, url, bkImg, "net");
    }

    /**
     * Expects the whole-number percent computed in the upload's progress callback, for example 45
     * for a fraction of 0.456.
     */
    public void setProgress(int progress) {
        progressImageView.setProgress(progress);
    }

    public void progressIsOpen(boolean isOpen) {
        progressImageView.setProgressIsOpen(isOpen);
    }

    public void setImgFromNative(String nativePath,boolean isNetImg) {
        ImgUtils.imgLoadPic(context,nativePath,bkImg, "nat");
    }


    /**
     * Pairs an uploader with the thread its upload returned, so a caller can later stop the upload
     * through getExpend().setIsStop(true).
     */
    public class UpLoadAndThreadBean {
        TMQiNiuUploadExpend expend;
        Thread thread;

        public UpLoadAndThreadBean(TMQiNiuUploadExpend expend, Thread thread) {
            this.expend = expend;
            this.thread = thread;
        }

        public TMQiNiuUploadExpend getExpend() {
            return expend;
        }

        public void setExpend(TMQiNiuUploadExpend expend) {
            this.expend = expend;
        }

        public Thread getThread() {
            return thread;
        }

        public void setThread(Thread thread) {
            this.thread = thread;
        }
    }

    /**
     * Non-static inner class, so its progress callback can call the enclosing view's setProgress.
     */
    public class TMQiNiuUploadExpend extends TMQiNiuUpload {
        /**
         * Read each time the upload calls the IsUpLoadListener's isStop(), and set from outside
         * through setIsStop.
         */
        boolean isStop = false;
        TMPhotoVo photoVo;

        public TMQiNiuUploadExpend(TMPhotoVo photoVo) {
            this.photoVo = photoVo;
        }

        public Thread startUpload(ProgressViewPicUpLoadListener listener) {
            String last8Name = photoVo.getPicQiNiuKey();
            // Keys longer than 10 characters keep only their last 8; a 12-character key
            // "abcdefghijkl" becomes "efghijkl", while a 10-character key is kept whole.
            if (photoVo.getPicQiNiuKey().length() > 10) {
                last8Name = photoVo.getPicQiNiuKey().substring(photoVo.getPicQiNiuKey().length() - 8, photoVo.getPicQiNiuKey().length());
            }
            // The new key is the current time in milliseconds followed by that suffix, so repeated
            // uploads of one photo get different keys.
            String keyName = System.currentTimeMillis() + "" + last8Name;
            // upLoadPic gets the local path, the new key, the token, a finish listener, a progress
            // listener and the stop check, and its Thread is returned to picUploadToQiNiu.
            return upLoadPic(photoVo.getPicNativePath(), keyName, photoVo.getToken(), new TMOneStateListener<TMPicUpLoadVo>() {
                @Override
                public void result(TMPicUpLoadVo tmPicUpLoadVo) {
                    TMLogUtils.d("(进度img组件)", "图片上传完成" + new Gson().toJson(tmPicUpLoadVo));
                    if (null != listener) {
                        // The new key comes from the upload result, while the old key and path
                        // come from the photo the uploader was built with.
                        listener.upLoadOk(tmPicUpLoadVo.getKey(), photoVo.getPicQiNiuKey(), photoVo.getPicNativePath());
                    }
                }
            }, new TMOneStateListener<TMPicUpLoadVo>() {
                @Override
                public void result(TMPicUpLoadVo tmPicUpLoadVo) {
                    //设置进度
                    int currentPrecent = (int) (Double.parseDouble(tmPicUpLoadVo.getPrecent()) * 100);
                    // getPrecent is parsed as a fraction and scaled by 100, and the int cast
                    // truncates, so "0.456" gives 45.
                    setProgress(currentPrecent);
                }
            }, new IsUpLoadListener() {
                @Override
                public boolean isStop() {
                    return isStop;
                }
            });
        }

        public void setIsStop(boolean isStop) {
            this.isStop = isStop;
        }
    }

    public interface ProgressViewPicUpLoadListener {
        void upLoadOk(String qiNiuNewKey, String oldPicKey, String picNativePath);
    }

    public UpLoadAndThreadBean picUploadToQiNiu(TMPhotoVo photoVo, ProgressViewPicUpLoadListener listener) {
        TMQiNiuUploadExpend expend = new TMQiNiuUploadExpend(photoVo);
        // startUpload runs before the bean is built, so the upload has already begun when the
        // caller receives the bean.
        UpLoadAndThreadBean bean = new UpLoadAndThreadBean(expend, expend.startUpload(listener));
        return bean;
    }
}
