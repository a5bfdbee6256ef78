/*
 * RelativeLayout that inflates a background image with a progress image over it. Its setters show
 * a picture from a resource, a bitmap, a URL or a local path. picUploadToQiNiu wraps a photo in an
 * upload subclass, starts the upload and returns a holder with that object and its thread.
 * Progress fractions from the uploader are scaled to 0–100 and pushed to the progress image. On
 * success the listener gets the returned key plus the photo's name and path. Calling
 * setIsStop(true) on the returned expend changes what the IsUpLoadListener given to the uploader
 * reports.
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
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.qiniu.TMPicUpLoadVo;
import com.dortefen.jiansport.vender.qiniu.TMQiNiuUpload;

/**
 * 进度条View
 */

public class TMProgressView extends RelativeLayout {
    Context context;
    ImageView bkImg;
    ProgressImageView progressImageView;

    public TMProgressView(Context context) {
        this(context, null);
    }

    public TMProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    private void initView(){
        // The layout is inflated without a parent, so its root's layout params are dropped, and it
        // is then added as this view's only child.
        View view= LayoutInflater.from(context).inflate(R.layout.tm_progress_view,null);
        bkImg=(ImageView) view.findViewById(R.id.progress_view_bk_img);
        progressImageView=(ProgressImageView) view.findViewById(R.id.progress_view_progress_img);
        addView(view);
    }

    public void setBkImg(int resId){
        bkImg.setImageResource(resId);
    }

    public void setBkImg(Bitmap bitmap){
        bkImg.setImageBitmap(bitmap);
    }

    public void setImgFromNet(String imgStr){
        Utils.imgLoadPic(context,imgStr,bkImg,"net");
    }

    public void setProgress(int progress){
        progressImageView.setProgress(progress);
    }

    public void progressIsOpen(boolean is){
        progressImageView.setProgressIsOpen(is);
    }

    public void setImgFromNative(String path,boolean isZip){
        // Uses the same loader as setImgFromNet, with the mode tag "nat" instead of "net".
        Utils.imgLoadPic(context,path,bkImg,"nat");
    }

    /**
     * 通过一个回调来上传图片,上传完成后回调返回key
     */
    public UpLoadAndThreadBean picUploadToQiNiu(TMPhotoVo photoVo, ProgressViewPicUpLoadListener listener){
        TMQiNiuUploadExpend expend=new TMQiNiuUploadExpend(photoVo);
        // startUpload runs before the bean is built, so the thread stored in the bean is the one
        // upLoadPic has already returned.
        return new UpLoadAndThreadBean(expend,expend.startUpload(listener));
    }

    /**
     * Holder that lets the caller keep the upload object, for stopping it, and the thread it runs
     * on.
     */
    public class UpLoadAndThreadBean{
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

    public interface ProgressViewPicUpLoadListener{
        void upLoadOk(String key,String picName,String path);
    }

    public class TMQiNiuUploadExpend extends TMQiNiuUpload{
        TMPhotoVo photoVo;
        public TMQiNiuUploadExpend(TMPhotoVo photoVo) {
            this.photoVo = photoVo;
        }
        /**
         * This flag is read by the IsUpLoadListener below and set through setIsStop.
         */
        boolean isStop=false;

        public Thread startUpload(ProgressViewPicUpLoadListener listener) {
            String picNameTemp=photoVo.getPicName();
            // Names longer than 10 characters keep only their last 8: "photo_abcdefg.jpg" (17
            // characters) becomes "defg.jpg". Names of 10 characters or fewer stay whole.
            if(picNameTemp.length()>10) {
                picNameTemp = picNameTemp.substring(picNameTemp.length() - 8);
            }
            // The millisecond-time prefix gives repeated uploads of the same photo different
            // names, e.g. "<millis>defg.jpg", unless two uploads start in the same millisecond.
            String fileName=System.currentTimeMillis()+picNameTemp;
            return upLoadPic(photoVo.getPath(), fileName, photoVo.getToken(), new TMOneStateListener<TMPicUpLoadVo>() {
                @Override
                public void result(TMPicUpLoadVo picUpLoadVo) {
                    TMLogUtils.d("(进度img组件)","图片上传完成"+new Gson().toJson(picUpLoadVo));
                    if(listener!=null) {
                        // The full picName and path are passed back, not the shortened upload file
                        // name.
                        listener.upLoadOk(picUpLoadVo.getKey(),photoVo.getPicName(),photoVo.getPath());
                    }
                }
            }, new TMOneStateListener<TMPicUpLoadVo>() {
                @Override
                public void result(TMPicUpLoadVo picUpLoadVo) {
                    // getPrecent returns a fraction as a string. "0.456" becomes 45 because the
                    // int cast truncates, and a non-numeric string throws NumberFormatException.
                    int precent=(int)(Double.parseDouble(picUpLoadVo.getPrecent())*100);
                    TMProgressView.this.setProgress(precent);
                }
            }, new IsUpLoadListener() {
                @Override
                public boolean isStop() {
                    // Returns the flag's current value each time it is asked.
                    return isStop;
                }
            });
        }

        public void setIsStop(boolean x){
            isStop=x;
        }
    }

}
