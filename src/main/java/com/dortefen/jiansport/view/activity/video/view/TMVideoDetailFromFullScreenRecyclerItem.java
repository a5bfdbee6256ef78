/*
 * Shows one full-screen video item in a vertical list: a cover frame, the video player, the
 * author's nickname, avatar and description, and the like, comment, follow and release controls.
 * initView shows the cover, starts the player and wires the clicks; when the player reports it is
 * ready, the cover fades out and the host is told. updateItemData holds the parts that change per
 * item, namely the counts, the follow and like state and the double-tap heart, so it can run again
 * on its own. Every action that changes data goes to the FullScreenVideoJiaoHuInterface set by the
 * host, and each call is skipped while none is set.
 */
package com.dortefen.jiansport.view.activity.video.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.TMTextShowPop;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;
import java.util.Random;

/**
 * List item view bound to one TMUserContentVo; bindView runs before onCreate's dimensions and the
 * initView binding are used, and the host must call setFullScreenVideoJiaoHuInterface for any
 * like, follow or release action to take effect.
 */
public class TMVideoDetailFromFullScreenRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    RelativeLayout releaseRl;
    RelativeLayout attentionGroupRl;
    TextView attentionText;
    TextView priseText;
    TextView priseNumText;
    ImageView headImg;
    TextView desText;
    TextView commentText;
    TextView commentNumText;
    TextView nickText;
    TMFullScreenVideoPlayer videoPlayer;
    RelativeLayout bkImgGroupRl;
    RelativeLayout bigRl;
    /**
     * Cover image shown until playback is ready; created lazily by getVideoBkImg and set back to
     * null once its fade-out ends.
     */
    ImageView videoBkImg;

    /**
     * Pixel sizes read from dimension resources in onCreate; headW and headH size the avatar URL,
     * priseW and priseH size each double-tap heart.
     */
    int headW;
    int headH;
    int priseW;
    int priseH;
    /**
     * Upward distance, in pixels, that a heart travels while it fades out.
     */
    float priseTransY;

    /**
     * Host callback for user actions; may be null, and each caller checks for that.
     */
    FullScreenVideoJiaoHuInterface fullScreenVideoJiaoHuInterface;

    public TMVideoDetailFromFullScreenRecyclerItem(Context context) {
        super(context);
    }

    public TMVideoDetailFromFullScreenRecyclerItem(Context context, AttributeSet set) {
        super(context, set);
    }

    public TMVideoDetailFromFullScreenRecyclerItem(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        headImg = bind(R.id.video_detail_from_full_screen_recycler_item_head_img);
        attentionGroupRl = bind(R.id.video_detail_from_full_screen_recycler_item_attention_rl);
        attentionText = bind(R.id.video_detail_from_full_screen_recycler_item_attention_text);
        priseText = bind(R.id.video_detail_from_full_screen_recycler_item_prise_text);
        priseNumText = bind(R.id.video_detail_from_full_screen_recycler_item_prise_num_text);
        commentText = bind(R.id.video_detail_from_full_screen_recycler_item_comment_text);
        commentNumText = bind(R.id.video_detail_from_full_screen_recycler_item_comment_num_text);
        releaseRl = bind(R.id.video_detail_from_full_screen_recycler_item_release_rl);
        nickText = bind(R.id.video_detail_from_full_screen_recycler_item_nick_text);
        desText = bind(R.id.video_detail_from_full_screen_recycler_item_des_text);
        videoPlayer = bind(R.id.video_detail_from_full_screen_recycler_item_video_player);
        bkImgGroupRl = bind(R.id.video_detail_from_full_screen_recycler_item_bk_img_group_rl);
        bigRl = bind(R.id.video_detail_from_full_screen_recycler_item_big_rl);
        // Forces the root to fill the screen: full width, and the application's page height when
        // it is known (positive), otherwise the screen height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigRl.getLayoutParams();
        layoutParams.width = screenWidth;
        if(TMApplication.pageFullHeight > 0){
            layoutParams.height = TMApplication.pageFullHeight;
        }else{
            layoutParams.height = screenHeight;
        }
        bigRl.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float, and the int cast drops the fraction; the avatar
        // is square, so headH copies headW.
        headW = (int) getResources().getDimension(R.dimen.dimen_96_dip);
        headH = headW;
        priseW = (int) getResources().getDimension(R.dimen.dimen_152_dip);
        priseH = (int) getResources().getDimension(R.dimen.dimen_144_dip);
        priseTransY = getResources().getDimension(R.dimen.dimen_100_dip);
    }

    @Override
    protected void initView(TMUserContentVo vo, final List<TMUserContentVo> voList, final int position) {
        // The cover is set before the player starts so there is something to show while the video
        // loads.
        setBkImg(vo);
        videoPlayer.fullScreenVideoPlayerInit(vo,position,screenWidth,screenHeight);
        // Runs only if a cover view exists when the video is ready; if none does, nothing fades
        // and videoPreparedAnimStart is not called.
        videoPlayer.setVideoPreparedListener(() -> {
            if(videoBkImg != null){
                postDelayed(() -> {
                    PropertyValuesHolder alphaPropertyValuesHolder = PropertyValuesHolder.ofFloat("alpha",1f,0f);
                    PropertyValuesHolder scaleXPropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX",1f, 1.1f);
                    PropertyValuesHolder scaleYPropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY",1f, 1.1f);
                    // After a 300 ms wait, the cover fades from opaque to clear while growing to
                    // 110% over 300 ms.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(getVideoBkImg(),alphaPropertyValuesHolder,scaleXPropertyValuesHolder,scaleYPropertyValuesHolder).setDuration(300);
                    objectAnimator.start();
                    objectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Removing the cover and nulling the field makes the next setBkImg
                            // create a fresh image view instead of reusing the faded one, whose
                            // alpha is now 0.
                            bkImgGroupRl.removeAllViews();
                            videoBkImg = null;
                            if(fullScreenVideoJiaoHuInterface != null){
                                fullScreenVideoJiaoHuInterface.videoPreparedAnimStart();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                },300);
            }
        });
        nickText.setText("@"+vo.getNickName());
        String text = vo.getDescription();
        // Only an exact empty description gets the placeholder text; other values are shown as
        // they are.
        if("".equals(text)){
            text = "这个人很懒，什么都没有留下~";
        }
        desText.setText(text);
        // Copied into a final local so the click lambda can capture it, since text was reassigned
        // above.
        final String text2 = text;
        desText.setOnClickListener(view -> {
            TMTextShowPop tmTextShowPop = new TMTextShowPop(context).setData(text2);
            tmTextShowPop.showPop(this);
        });
        // Requests the avatar at the same pixel size as the head view.
        String headImgUrl = TMImageUrlUtils.getImgUrl(vo.getHeadImg(),headW,headH);
        ImgUtils.imgLoadPic(context, headImgUrl, headImg, "net");
        nickText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Both the nickname and the avatar open the author's profile by user id; the cast
                // requires that the context is an Activity.
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id",vo.getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity)context);
            }
        });
        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_video_play_list.get("event_headImg_click"), "page_video_play_list");
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id",vo.getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity)context);
            }
        });
        // Counts, follow state, like state and the touch handling are bound here, so
        // updateItemData can later refresh them without rebinding everything else.
        updateItemData(vo);
        releaseRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The click is logged in all cases, but the host is asked to handle the video only
                // when the user is logged in, the time restraint allows a click and a host is set.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_video_play_list.get("event_publish_click"), "page_video_play_list");
                if(userIsLogin() && TMTimeRestraint.getInstance().isCanClick() && fullScreenVideoJiaoHuInterface != null){
                    fullScreenVideoJiaoHuInterface.videoDwon(TMImageUrlUtils.getVideoUrl(vo.getVideo()),vo.getVideo());
                }
            }
        });
        commentText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_video_play_list.get("event_comment_click"), "page_video_play_list");
                // Logging happens before the login check, so a tap by a user who is not logged in
                // is still counted.
                if(!userIsLogin()){
                    return;
                }
                // Opens the comment list for this content's source type and id, with a
                // default-constructed config.
                TMPingLunConfigVo tmPingLunConfigVo = new TMPingLunConfigVo();
                Intent intent = new Intent(context,TMPingLunListActivity.class);
                intent.putExtra("Para_From_To",vo.getFromTo());
                intent.putExtra("Para_From_Id",vo.getFromId());
                intent.putExtra("Para_PingLunListConfig",tmPingLunConfigVo);
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity)context);
            }
        });
    }

    /**
     * Lazily creates the cover view and returns the same instance on each call until the fade-out
     * clears the field.
     */
    private ImageView getVideoBkImg(){
        if(videoBkImg == null){
            videoBkImg = new ImageView(context);
            videoBkImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return videoBkImg;
    }

    /**
     * Rebuilds the cover: it clears the group first, then, when the video size is known, fits the
     * first frame inside the screen while keeping its aspect ratio.
     */
    public void setBkImg(TMUserContentVo vo){
        bkImgGroupRl.removeAllViews();
        String width = vo.getVideoWidth();
        String height = vo.getVideoHeight();
        // The cover frame is sized and added only when both dimensions are non-empty and positive.
        // Otherwise bkImgGroupRl stays empty, because it was cleared above, and no cover is loaded.
        if(!"".equals(width) && !"".equals(height)){
            int w = Utils.getIntger(width);
            int h = Utils.getIntger(height);
            if(w <= 0 || h <= 0){
                return;
            }
            // Compares the aspect ratios by cross-multiplying, so this branch is taken whenever the
            // video is wider in shape than the screen, including portrait videos wider than it.
            if((long) screenWidth * h < (long) w * screenHeight){
                // Wider video: full screen width, height scaled down. Example: a 1080x1920 screen
                // and a 1920x1080 video give 1080*1080 < 1920*1920, so h2 = 1080*1080/1920 = 607
                // after integer division.
                int h2 = screenWidth * h / w;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = screenWidth;
                layoutParams.height = h2;
                getVideoBkImg().setLayoutParams(layoutParams);
                bkImgGroupRl.addView(getVideoBkImg());
            }else{
                // Taller or equal shape: full screen height, width scaled. Example: a 720x1280
                // video on a 1080x1920 screen gives equal products (1,382,400), so this branch
                // runs with w2 = 1920*720/1280 = 1080.
                int w2 = screenHeight * w / h;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = w2;
                layoutParams.height = screenHeight;
                getVideoBkImg().setLayoutParams(layoutParams);
                bkImgGroupRl.addView(getVideoBkImg());
            }
            // Loads the video's first-frame image with a 10% thumbnail first and no crossfade; a
            // dark solid color is shown while loading and on error.
            Glide.with(context).load(TMImageUrlUtils.getVideoOneFrameUrl(vo.getVideo())).thumbnail(0.1f).apply(new RequestOptions().dontAnimate().error(new ColorDrawable(Color.parseColor("#151515"))).placeholder(new ColorDrawable(Color.parseColor("#151515")))).into(getVideoBkImg());
        }
    }



    /**
     * Public so the host can refresh the counts and the like and follow state after an action; it
     * also replaces the player's touch listener on each call.
     */
    public void updateItemData(TMUserContentVo vo){
        videoPlayer.setFullScreenVideoPlayerTouchListener(new TMFullScreenVideoPlayer.FullScreenVideoPlayerTouchListener() {
            // Animator.pause, used below, needs API 19 (KitKat).
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void doubleClick(MotionEvent e) {
                int rawX = (int) e.getRawX();
                int rawY = (int) e.getRawY();
                View view = new View(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(priseW,priseH);
                // Places the heart so its bottom edge is centered on the tap, using raw screen
                // coordinates as margins in bigRl. Example: with priseW 150 and priseH 140 pixels
                // and a tap at (540, 960), the left margin is 465 and the top margin is 820.
                layoutParams.setMargins(rawX - (priseW/2),rawY-priseH,screenWidth-(rawX+(priseW/2)),screenHeight-rawY);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.mipmap.tm_screen_full_video_prise_icon);
                // nextInt(40) gives 0 to 39, so the tilt is between -20 and 19 degrees.
                view.setRotation(new Random().nextInt(40)-20);
                bigRl.addView(view);
                // Pop-in: fades in while shrinking from 130% through 90% back to full size over
                // 300 ms.
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha",0f,1f);
                PropertyValuesHolder scaleXPropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX",1.3f,0.9f,1f);
                PropertyValuesHolder scaleYPropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY",1.3f,0.9f,1f);
                ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,alpha,scaleXPropertyValuesHolder,scaleYPropertyValuesHolder).setDuration(300);
                objectAnimator.start();
                // At 500 ms the pop-in animator is stopped, then the heart fades, doubles in size
                // and rises by priseTransY over 300 ms; 400 ms later the view is removed, so each
                // heart lasts about 900 ms.
                view.postDelayed(() -> {
                    objectAnimator.pause();
                    objectAnimator.end();
                    objectAnimator.cancel();
                    PropertyValuesHolder alpha2 = PropertyValuesHolder.ofFloat("alpha",1f,0f);
                    PropertyValuesHolder scaleXPropertyValuesHolder2 = PropertyValuesHolder.ofFloat("scaleX",1f,2f);
                    PropertyValuesHolder scaleYPropertyValuesHolder2 = PropertyValuesHolder.ofFloat("scaleY",1f,2f);
                    PropertyValuesHolder TranslationYPropertyValuesHolder2 = PropertyValuesHolder.ofFloat("translationY",0f,-priseTransY);
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(view,alpha2,scaleXPropertyValuesHolder2,scaleYPropertyValuesHolder2,TranslationYPropertyValuesHolder2).setDuration(300);
                    objectAnimator2.start();
                    view.postDelayed(() -> {
                        objectAnimator2.pause();
                        objectAnimator2.end();
                        objectAnimator2.cancel();
                        view.clearAnimation();
                        bigRl.removeView(view);
                    },400);
                },500);

                // A double tap only likes: it calls prise when the item is not yet liked ("0") and
                // never unlikes, whereas tapping priseText calls prise in either state.
                if("0".equals(vo.getIsLike())){
                    if(fullScreenVideoJiaoHuInterface != null){
                        fullScreenVideoJiaoHuInterface.prise();
                    }
                }
            }

            @Override
            public void singleClick() {
                // A single tap is handed to the player, so tap-to-pause behavior stays in the
                // player.
                videoPlayer.videoTouch();
            }
        });
        priseNumText.setText(vo.getLikeNum());
        commentNumText.setText(vo.getCommentNum());
        // The follow button shows only when isFollowUser is "0"; any other value, including null,
        // hides it.
        if("0".equals(vo.getIsFollowUser())){
            attentionGroupRl.setVisibility(View.VISIBLE);
        }else{
            attentionGroupRl.setVisibility(View.GONE);
        }
        // "0" means not liked and shows the outline icon; any other value shows the filled icon.
        if("0".equals(vo.getIsLike())){
            priseText.setBackgroundResource(R.mipmap.tm_screen_full_video_unprise_icon);
        }else{
            priseText.setBackgroundResource(R.mipmap.tm_screen_full_video_prise_icon);
        }
        attentionGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_video_play_list.get("event_attention_user_click"), "page_video_play_list");
                if(fullScreenVideoJiaoHuInterface != null){
                    fullScreenVideoJiaoHuInterface.attention();
                }
            }
        });
        // Tapping the like icon calls prise in both states; the host decides whether that means
        // like or unlike.
        priseText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if(fullScreenVideoJiaoHuInterface != null){
                    fullScreenVideoJiaoHuInterface.prise();
                }
            }
        });
    }

    /**
     * May be set to null, which turns the host-bound actions into no-ops.
     */
    public void setFullScreenVideoJiaoHuInterface(FullScreenVideoJiaoHuInterface fullScreenVideoJiaoHuInterface) {
        this.fullScreenVideoJiaoHuInterface = fullScreenVideoJiaoHuInterface;
    }

    /**
     * Gives the host direct control of this item's player.
     */
    public TMFullScreenVideoPlayer getVideoPlayer(){
        return videoPlayer;
    }

    /**
     * Callbacks from the item to its host: attention for the follow tap, prise for a like-icon tap
     * or a double tap on an unliked item, videoDwon with the video URL and raw value from the
     * release tap, and videoPreparedAnimStart once the cover has faded.
     */
    public interface FullScreenVideoJiaoHuInterface{
        public void attention();
        public void prise();
        public void videoDwon(String videoUrl, String video);
        public void videoPreparedAnimStart();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_video_detail_from_full_screen_recycler_item;
    }

    @Override
    protected void initView(TMUserContentVo var) {

    }

}
