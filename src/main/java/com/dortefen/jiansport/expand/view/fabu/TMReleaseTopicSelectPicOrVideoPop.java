/*
 * A full-height popup that lets the user choose media for a new post: shoot with the camera, pick
 * an album picture, or pick an album video. initView binds the views, and setClickListener makes
 * each option report its type code through the inherited listener and then close the popup.
 * setPicOrVideo can narrow the choices once the views are bound.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;

public class TMReleaseTopicSelectPicOrVideoPop extends TMBasePopWindow{

    public TMReleaseTopicSelectPicOrVideoPop(Context context) {
        super(context);
    }

    public TMReleaseTopicSelectPicOrVideoPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseTopicSelectPicOrVideoPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //向外提供的获取选择结果的接口
    public static final String SelectType_PaiShe = "0";//拍摄
    /**
     * These codes, with SelectType_PaiShe above, go as the first argument of listener.affirm and
     * tell the receiver which option was tapped.
     */
    public static final String SelectType_XiangCe_Pic = "1";//相册图片
    public static final String SelectType_XiangCe_Video = "2";//相册视频

    RelativeLayout bigRl;

    RelativeLayout xiangJiRl;
    TextView xiangCePicText;
    TextView xiangCeVideoText;
    View bottomHorView;
    TextView cameraExplanText;

    /**
     * Uses the views bound in initView, so it must run after them. A null argument makes the
     * string switch throw NullPointerException. Returns this for chaining.
     */
    public TMReleaseTopicSelectPicOrVideoPop setPicOrVideo(String picOrVideo) {
        switch (picOrVideo) {
            // Code 4 hides the album-video option and its divider and blanks the camera
            // explanation, which leaves the camera and album-picture options.
            case "4":
                bottomHorView.setVisibility(View.GONE);
                xiangCeVideoText.setVisibility(View.GONE);
                cameraExplanText.setText("");
                break;
            // Code 5 and any other value keep all three options as laid out.
            case "5":
            default:
                break;
        }
        return this;
    }

    @Override
    protected int getPopHeight() {
        // MATCH_PARENT makes the popup take the full available height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_release_topic_selectpic_or_video_pop;
    }

    @Override
    protected void initView() {
        setAnimationStyle(R.style.pop_from_select_native_pic_anim);
        bigRl=(RelativeLayout) bind(R.id.fabu_select_pic_pop_big_rl);
        xiangJiRl=(RelativeLayout) bind(R.id.fabu_select_pic_pop_xiangji_rl);
        xiangCePicText=(TextView) bind(R.id.fabu_select_pic_pop_xiangce_pic_text);
        xiangCeVideoText=(TextView) bind(R.id.fabu_select_pic_pop_xiangce_video_text);
        bottomHorView=bind(R.id.fabu_select_pic_pop_xiangce_video_hor_view_text);
        cameraExplanText=(TextView) bind(R.id.fabu_select_pic_pop_camera_explan_text);
    }

    @Override
    protected void setClickListener() {
        // Tapping bigRl closes the popup without reporting any choice.
        bigRl.setOnClickListener(v->{hidePop();});

        xiangJiRl.setOnClickListener(v->{
            // With no listener the tap does nothing and the popup stays open; the two album
            // options below use the same check.
            if(listener == null){
                return;
            }
            // Only the type code matters here: the six middle arguments are null and the popup
            // itself is passed last.
            listener.affirm(SelectType_PaiShe,null,null,null,null,null,null,this);
            hidePop();
        });
        xiangCePicText.setOnClickListener(v->{
            if(listener == null){
                return;
            }
            listener.affirm(SelectType_XiangCe_Pic,null,null,null,null,null,null,this);
            hidePop();
        });
        xiangCeVideoText.setOnClickListener(v->{
            if(listener == null){
                return;
            }
            listener.affirm(SelectType_XiangCe_Video,null,null,null,null,null,null,this);
            hidePop();
        });

    }




}
