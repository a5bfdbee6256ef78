/*
 * Shows an incoming image message as a thumbnail sized from the message's small-image width and
 * height. initView reads the image part of a TMIMMessageVo and caps the width. It writes the size
 * into the ImageView's layout params, loads the small image, and makes a tap open the big image in
 * the photo browser. Messages without an image part, or without a positive size, leave the view
 * untouched.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMIMMsgFromImg extends TMBaseItemView_FromRes<TMIMMessageVo> {
    ImageView img;

    public TMIMMsgFromImg(Context context) {
        super(context);
    }

    public TMIMMsgFromImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMMsgFromImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.im_item_img);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMIMMessageVo data) {
        if(data.getImageMsgTypeVo() != null){
            int w = Utils.getIntger(data.getImageMsgTypeVo().getSmailW());
            int h = Utils.getIntger(data.getImageMsgTypeVo().getSmailH());
            // A zero or negative dimension skips the sizing, the image load and the click handler
            // together.
            if(w > 0 && h > 0){
                // limit the thumbnail to half the screen width, keeping the aspect ratio
                if(w > screenWidth/2){
                    int tw = screenWidth/2;
                    // Multiplying before dividing keeps more precision in integer math. With
                    // screenWidth 1080, w 800 and h 600, tw is 540 and th is 600*540/800 = 405.
                    int th = h * tw/w;
                    w = tw;
                    h = th;
                }
                // The cast assumes img sits inside a LinearLayout; any other parent type would
                // throw ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)img.getLayoutParams();
                layoutParams.width = w;
                layoutParams.height = h;
                // Setting the params back on the view applies the new width and height.
                img.setLayoutParams(layoutParams);

                ImgUtils.imgLoadPic(context, data.getImageMsgTypeVo().getSmailImg(), img, "net");

                img.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        TMPhotoVo tmPhotoVo = new TMPhotoVo();
                        tmPhotoVo.setType("net-fromUnQiNiu");
                        // The row shows the small image, but a tap opens the big image by its key,
                        // read from the message when the click happens.
                        tmPhotoVo.setPicQiNiuKey(data.getImageMsgTypeVo().getBigImg());
                        TMPhotoBrowserHelper.openPhoneBrowser(TMIMMsgFromImg.this.context, tmPhotoVo);
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_im_msg_from_img_view;
    }
}
