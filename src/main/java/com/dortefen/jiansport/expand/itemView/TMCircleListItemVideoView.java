/*
 * List item for an official video post. getLayoutResId names the layout, bindView resolves the
 * child views into fields and wires the clicks, and initView fills those views from a
 * TMUserContentVo. initView writes through fields that only bindView sets, so bindView must run
 * first. Tapping the avatar opens the user detail screen for the item bound at that moment.
 */
package com.dortefen.jiansport.expand.itemView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

/**
 * 圈子列表item-视频-官方视频
 */
public class TMCircleListItemVideoView extends TMBaseItemView_FromRes<TMUserContentVo> implements View.OnClickListener {
    ImageView portraitImg;              //头像
    LinearLayout bigLl;                 //大的ll
    TextView titleText;                 //标题
    TextView nickNameText;              //昵称
    /**
     * Nothing in this class assigns this field, so the click handler and image loads use
     * getContext() instead.
     */
    Context context;
    ImageView videoOneFrameimgbk;       //视频第一帧的封面

    public TMCircleListItemVideoView(Context context) {
        super(context);
    }

    public TMCircleListItemVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCircleListItemVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jian_circle_guanfang_video_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        portraitImg = bind(R.id.circle_guanfang_video_portrait_img);
        titleText = bind(R.id.circle_guanfang_video_title_text);
        bigLl = bind(R.id.circle_guanfang_video_big_ll);
        videoOneFrameimgbk = (ImageView) view.findViewById(R.id.circle_guanfang_video_bk_img);
        nickNameText = (TextView) view.findViewById(R.id.circle_guanfang_video_nick_text);

        //头像点击，进入到用户界面
        portraitImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent i = new Intent(getContext(), TMUserDetailActivity.class);
                // The user id is read from data when the tap happens, not when the listener is
                // set, so a reused view opens the user of its current item; the extra's key string
                // must match what the detail screen reads.
                i.putExtra("Para_User_Id", data.getUserId());//用户id
                getContext().startActivity(i);
                // The view must have been created with an Activity as its context; any other
                // Context type makes this cast throw ClassCastException.
                WYPageAnimUtils.skipDefailAnim((Activity) getContext());
            }
        });

        bigLl.setOnClickListener(this);
    }

    @Override
    protected void initView(TMUserContentVo vo) {
        //昵称
        nickNameText.setText(vo.getNickName());

        //用户头像
        String portraitImgUrl = TMImageUrlUtils.getImgUrl(vo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_76_dip), (int) getResources().getDimension(R.dimen.dimen_76_dip));
        ImgUtils.imgLoadPic(getContext(), portraitImgUrl, portraitImg, "net");

        //标题
        titleText.setText(vo.getReleaseDescribe());

        //视频第一帧
        ImgUtils.imgLoadPic(getContext(), TMImageUrlUtils.getVideoOneFrameUrl(vo.getVideo()), videoOneFrameimgbk, "net");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_guanfang_video_big_ll:
                break;
        }
    }
}
