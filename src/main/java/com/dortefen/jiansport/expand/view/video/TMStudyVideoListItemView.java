/*
 * Displays one study-video tile in a two-column grid: the cover image and title, where a tap opens
 * the video detail page. onCreate sets the tile width and height from the screen size and
 * dimensions, and bindView finds the child views. initView then uses those sizes to request the
 * cover and attaches the click handler for the given TMStudyVideoVo.
 */
package com.dortefen.jiansport.expand.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.studyVideo.TMStudyVideoDetailActivity;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;
import com.umeng.analytics.MobclickAgent;

public class TMStudyVideoListItemView extends TMBaseItemView1<TMStudyVideoVo> {

    TM15YuanJiaoImg img;

    TextView nameText;

    TextView indentText;

    LinearLayout bigLl;

    int itemWidth;

    int itemHeight;

    public TMStudyVideoListItemView(Context context) {
        super(context);
    }

    public TMStudyVideoListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMStudyVideoListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_study_video_list_recycler_item;
    }

    @Override
    protected void bindView(View itemView) {
        bigLl = bind(R.id.study_video_list_big_ll);
        img = bind(R.id.study_video_list_item_img);
        indentText = bind(R.id.study_video_list_item_indent_text);
        nameText = bind(R.id.study_video_list_item_name_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The width is half of the screen width after dimen_40 of spacing is taken off, so two
        // tiles fit side by side. On a 1080 px screen where dimen_40 resolves to 120 px, this
        // gives (1080 - 120) / 2 = 480.
        itemWidth = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_40_dip)) / 2);
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_222_dip);
    }

    @Override
    protected void initView(TMStudyVideoVo data) {
        // initView depends on onCreate having already set itemWidth and itemHeight. The requested
        // width removes a further dimen_20, so 480 becomes 420 if dimen_20 resolves to 60 px.
        String url = TMImageUrlUtils.getImgUrl2(data.getVideoCoverImg(), (int) (itemWidth - getResources().getDimension(R.dimen.dimen_20_dip)), itemHeight);
        img.loadImg(url);
        nameText.setText(data.getTitle());
        bigLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the analytics event, then opens TMStudyVideoDetailActivity with the video
                // id under Para_Video_ID. The context must be an Activity for the transition
                // call's cast.
                MobclickAgent.onEvent(context, "Home_GoTo_VideoStudy");
                Intent intent = new Intent(context, TMStudyVideoDetailActivity.class);
                intent.putExtra("Para_Video_ID", data.getVideoId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }
}
