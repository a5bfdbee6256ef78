/*
 * Shows one video entry as a card with the video's first-frame image, a title, a read count, the
 * creation time and the duration. Tapping the card opens TMVideoDetailFromFullScreenActivity for
 * that entry. bindView looks up the views, and initView(data) fills them and sets the tap handler.
 */
package com.dortefen.jiansport.expand.view.video;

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
import com.dortefen.jiansport.view.activity.video.TMVideoDetailFromFullScreenActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

public class TMVideoSplendidMomentRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    ImageView img;
    TextView titleText;
    TextView readNumText;
    TextView durationText;
    TextView timeText;
    LinearLayout bigLl;


    public TMVideoSplendidMomentRecyclerItem(Context context) {
        super(context);
    }

    public TMVideoSplendidMomentRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoSplendidMomentRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        img = (ImageView) bind(R.id.video_list_item_img);
        titleText = (TextView) bind(R.id.video_list_item_title_text);
        durationText = (TextView) bind(R.id.video_list_item_duration_text);
        readNumText = (TextView) bind(R.id.video_list_item_readnum_text);
        timeText = (TextView) bind(R.id.video_list_item_time_text);
        bigLl = (LinearLayout) bind(R.id.video_list_item_bigll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }


    @Override
    protected void initView(final TMUserContentVo data) {
        String imgUrl = TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo());
        // The load mode string passed here differs from the "net" mode that the detail item uses.
        ImgUtils.imgLoadPic(context, imgUrl, img, "net-noDefault-noError");

        // A non-empty title is shown, and an empty one falls back to the description.
        if (!"".equals(data.getTitle())) {
            titleText.setText(data.getTitle());
        } else {
            titleText.setText(data.getDescription());
        }
        // The browse count is shown with a fixed suffix appended. For example, "12" becomes "12"
        // followed by that suffix.
        readNumText.setText(data.getBrowseNum() + "阅读");
        timeText.setText(data.getCreateTimeFormat());
        durationText.setText(data.getVideoDuration());


        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Only the from-id is passed to the detail screen. The context must be an Activity
                // because of the transition call below.
                Intent intent = new Intent(context, TMVideoDetailFromFullScreenActivity.class);
                intent.putExtra("Para_From_Id", data.getFromId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(((Activity) context));
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_video_splendid_moment_recycler_item;
    }

}
