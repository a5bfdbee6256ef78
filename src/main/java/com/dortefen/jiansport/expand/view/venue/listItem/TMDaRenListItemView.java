/*
 * Fills one list item with a person's avatar, nickname and sports, shows whether the current user
 * follows them, and handles taps. Views are looked up in bindView and filled in initView from a
 * TMDaRenVo. Tapping the follow label sends a follow request through the item's
 * TMRequestConnectorUtil, and when the reply arrives it passes the flipped follow state to the
 * registered listener; this view does not change the label itself. Tapping the large area opens
 * the person's user detail screen.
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
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

public class TMDaRenListItemView extends TMBaseItemView1<TMDaRenVo> {

    /**
     * No extra setup is done at construction.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    public TMDaRenListItemView(Context context) {
        super(context);
    }

    public TMDaRenListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Optional; when it is null, follow replies still arrive but nothing is reported.
     */
    VenueListItemDaRenViewAttentionClick listener;

    TextView nameText;
    TextView sportsText;
    ImageView img;
    TextView attentionText;
    RelativeLayout bigRl;

    @Override
    protected int getLayoutResId() {
        return R.layout.da_ren_list_item_view;
    }

    @Override
    protected void bindView(View itemView) {
        nameText = bind(R.id.venue_list_item_daren_view_nick_text);
        sportsText = bind(R.id.venue_list_item_daren_view_sports_text);
        attentionText = bind(R.id.venue_list_item_daren_view_attention_text);
        img = bind(R.id.venue_list_item_daren_view_img);
        bigRl = bind(R.id.venue_list_item_daren_view_big_rl);
    }

    /**
     * One request helper per item view, used here only for follow posts.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    @Override
    protected void initView(final TMDaRenVo data) {
        // The avatar is requested square, with both sides taken from the same dimension resource.
        String url = TMImageUrlUtils.getImgUrl2(data.getCoverImg(),
                (int) getResources().getDimension(R.dimen.dimen_120_dip),
                (int) getResources().getDimension(R.dimen.dimen_120_dip));
        Utils.imgLoadPic(context, url, img, "net");
        nameText.setText(data.getNickName());
        sportsText.setText("擅长运动项目：" + data.getSportTypeTitles());
        // Only the exact string "1" counts as followed; null or any other value shows the follow
        // prompt with the other outline background.
        if ("1".equals(data.getIsFollow())) {
            attentionText.setText("已关注");
            attentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
        } else {
            attentionText.setText("+  关注");
            attentionText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
        }

        /* 关注 */
        attentionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.viewClickBigAnim(context, attentionText);
                // Posts the current user id, the fixed argument "3" and this person's id; the
                // label is left unchanged while the request runs.
                presenter.postContentFollow(getUserId(), "3", data.getId(), new TMOneStateListener() {
                    @Override
                    public void result(Object o) {
                        if (listener != null) {
                            String isFollow;
                            // The new state comes from the value bound here, not from the reply:
                            // "0" gives "1", while "1", null or anything else gives "0", so an
                            // unknown value is reported as unfollowed.
                            if ("0".equals(data.getIsFollow())) {
                                isFollow = "1";
                            } else {
                                isFollow = "0";
                            }
                            listener.click(isFollow);
                        }
                    }
                });
            }
        });

        /* 大片 */
        bigRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user detail screen for this person; the context must be an Activity
                // for the animation cast that follows.
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    /* 获取用户id */
    @Override
    public String getUserId() {
        // An empty stored id is replaced by "0", so a user with no saved id still sends a value.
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
