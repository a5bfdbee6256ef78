/*
 * Renders one list row with up to two video cards, taken from getUserVo1 and getUserVo2 of a
 * TMUserVo. onCreate works out a card width from the screen width, plus a fixed height. bindView
 * looks up the two sets of card views, and initView loads cover images sized from those values,
 * sets titles and attaches click handlers. Tapping a card logs an analytics event and opens
 * TMStudyVideoDetailActivity, passing that card's getFromId as Para_Video_ID.
 */
package com.dortefen.jiansport.expand.view.mineAttention;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.studyVideo.TMStudyVideoDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.analytics.MobclickAgent;

public class TMMineAttentionVideoItemView extends TMBaseItemView1<TMUserVo> {
    LinearLayout bigLl;
    ImageView img;
    TextView indentText;
    TextView nameText;
    RelativeLayout imgRl;

    LinearLayout bigLl2;
    ImageView img2;
    TextView indentText2;
    TextView nameText2;
    RelativeLayout imgRl2;

    /**
     * Pixel sizes set in onCreate and read by initView for image requests; itemWidth is the width
     * of one of the two side-by-side cards.
     */
    int itemWidth, itemHeight;


    public TMMineAttentionVideoItemView(Context context) {
        super(context);
    }

    public TMMineAttentionVideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineAttentionVideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_attention_video_item_view;
    }

    @Override
    protected void bindView(View view) {
        bigLl = (LinearLayout) view.findViewById(R.id.study_video_list_big_ll);
        img = (ImageView) view.findViewById(R.id.study_video_list_item_img);
        indentText = (TextView) view.findViewById(R.id.study_video_list_item_indent_text);
        nameText = (TextView) view.findViewById(R.id.study_video_list_item_name_text);
        imgRl = (RelativeLayout) view.findViewById(R.id.study_video_list_img_rl);

        bigLl2 = (LinearLayout) view.findViewById(R.id.study_video_list_big_ll2);
        img2 = (ImageView) view.findViewById(R.id.study_video_list_item_img2);
        indentText2 = (TextView) view.findViewById(R.id.study_video_list_item_indent_text2);
        nameText2 = (TextView) view.findViewById(R.id.study_video_list_item_name_text2);
        imgRl2 = (RelativeLayout) view.findViewById(R.id.study_video_list_img_rl2);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Half of the screen width left after subtracting dimen_40_dip; for example, a 1080 px
        // screen with dimen_40_dip at 40 px gives (1080 - 40) / 2 = 520.
        itemWidth = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_40_dip)) / 2);
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_222_dip);
    }

    @Override
    protected void initView(final TMUserVo tmUserVo) {
        if (tmUserVo.getUserVo1() != null) {
            // The image is requested dimen_20_dip narrower than the card, so a 520 px card with 20
            // px gives 500 x itemHeight, truncated to int.
            String imgUrl = TMImageUrlUtils.getImgUrl2(tmUserVo.getUserVo1().getCoverImg(), (int) (itemWidth - getResources().getDimension(R.dimen.dimen_20_dip)), itemHeight);
            Utils.imgLoadPic(context, imgUrl, img, "net");
            nameText.setText(tmUserVo.getUserVo1().getTitle());
        }
        // Both branches set visibility, so a later call whose data lacks a second video hides the
        // second card even if an earlier call showed it.
        if (tmUserVo.getUserVo2() == null) {
            imgRl2.setVisibility(View.GONE);
            nameText2.setVisibility(View.GONE);
        } else {
            imgRl2.setVisibility(View.VISIBLE);
            nameText2.setVisibility(View.VISIBLE);
            String imgUrl2 = TMImageUrlUtils.getImgUrl2(tmUserVo.getUserVo2().getCoverImg(), (int) (itemWidth - getResources().getDimension(R.dimen.dimen_20_dip)), itemHeight);
            Utils.imgLoadPic(context, imgUrl2, img2, "net");
            nameText2.setText(tmUserVo.getUserVo2().getTitle());
        }
        imgRl.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "Mine_Attention_GoTo_VideoDetail");
            Intent intent = new Intent(context, TMStudyVideoDetailActivity.class);
            intent.putExtra("Para_Video_ID", tmUserVo.getUserVo1().getFromId());
            context.startActivity(intent);
            // The cast means the view must be built with an Activity context, or this line throws.
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
        imgRl2.setOnClickListener(v -> {
            // The listener is attached whether or not a second video exists, so this check makes a
            // tap on the hidden slot do nothing.
            if (tmUserVo.getUserVo2() != null) {
                MobclickAgent.onEvent(context, "Mine_Attention_GoTo_VideoDetail");
                Intent intent1 = new Intent(context, TMStudyVideoDetailActivity.class);
                intent1.putExtra("Para_Video_ID", tmUserVo.getUserVo2().getFromId());
                context.startActivity(intent1);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }
}
