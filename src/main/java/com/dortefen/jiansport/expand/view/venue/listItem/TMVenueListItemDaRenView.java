/*
 * Fills one list item from a TMVenueVo using a person-style layout: cover image, the title in the
 * name slot, and the list of sports. The follow label is hidden, although its text is still set
 * from the follow flag, and no tap handler is attached to it. Tapping the large area opens the
 * user detail screen using the venue object's id.
 */
package com.dortefen.jiansport.expand.view.venue.listItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

public class TMVenueListItemDaRenView extends TMBaseItemView1<TMVenueVo> {

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    public TMVenueListItemDaRenView(Context context) {
        super(context);
    }

    public TMVenueListItemDaRenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueListItemDaRenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    VenueListItemDaRenViewAttentionClick listener;

    TextView nameText;
    TextView sportsText;
    ImageView img;
    TextView attentionText;
    RelativeLayout bigRl;

    /**
     * Uses a different layout from TMDaRenListItemView but binds the same view ids.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_list_item_daren_view;
    }

    @Override
    public void bindView(View itemView) {
        nameText = bind(R.id.venue_list_item_daren_view_nick_text);
        sportsText = bind(R.id.venue_list_item_daren_view_sports_text);
        attentionText = bind(R.id.venue_list_item_daren_view_attention_text);
        img = bind(R.id.venue_list_item_daren_view_img);
        bigRl = bind(R.id.venue_list_item_daren_view_big_rl);
    }

    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    @Override
    public void initView(final TMVenueVo data) {
        // The cover is requested square, with both sides taken from the same dimension resource
        // and truncated to int pixels.
        String url = TMImageUrlUtils.getImgUrl2(data.getCoverImg(),
                (int) getResources().getDimension(R.dimen.dimen_120_dip),
                (int) getResources().getDimension(R.dimen.dimen_120_dip));
        Utils.imgLoadPic(context, url, img, "net");
        nameText.setText(data.getTitle());
        sportsText.setText("擅长运动项目：" + data.getSportTypeTitles());
        // The label is hidden whatever the follow state; the text set below shows only if
        // something later makes it visible.
        attentionText.setVisibility(GONE);
        // Only the exact string "1" reads as followed; null or anything else gives the follow
        // prompt.
        if ("1".equals(data.getIsFollow())) {
            attentionText.setText("已关注");
        } else {
            attentionText.setText("+  关注");
        }

        /* 大片 */
        bigRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                // The extra key Para_User_Id carries data.getId() from the venue object, and the
                // context is cast to Activity for the transition, so it must be one.
                intent.putExtra("Para_User_Id", data.getId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    /* 获取用户id */
    @Override
    public String getUserId() {
        // An empty stored id is returned as "0".
        String userId = TMShareSqlUtils.getIntance(context).getString("userId");
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }

    /* 关注点击接口 */
    public interface VenueListItemDaRenViewAttentionClick {
        public void click(String isFollow);
    }

    /* 关注点击设置 */
    public void setVenueListItemDaRenViewAttentionClick(VenueListItemDaRenViewAttentionClick listener) {
        this.listener = listener;
    }
}
