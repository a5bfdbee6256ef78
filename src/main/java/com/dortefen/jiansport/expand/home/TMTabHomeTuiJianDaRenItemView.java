/*
 * Card for one recommended user in a horizontal list. It binds seven child views, then fills them
 * for each item from a TMDaRenVo: a head image scaled to the 90dip dimension, the nickname, the
 * dynamic title, the follow label and the level badge. Tapping the follow label hands the current
 * follow flag to the registered listener, which decides what to do. Tapping the card body logs an
 * analytics event and opens the user detail screen for that user id.
 */
package com.dortefen.jiansport.expand.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TMTabHomeTuiJianDaRenItemView extends TMBaseItemView1<TMDaRenVo> {
    TextView gradeIconText;
    ImageView img;
    LinearLayout bigll;
    TextView nickText;
    TextView sportTypeText;
    TextView attentionText;
    TextView contentText;
    private int imgw, imgh;

    public TMTabHomeTuiJianDaRenItemView(Context context) {
        super(context);
    }

    public TMTabHomeTuiJianDaRenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeTuiJianDaRenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_tuijian_daren_item_view;
    }

    @Override
    protected void bindView(View itemView) {

        gradeIconText = bind(R.id.tab_home_tuijain_daren_recycler_item_grade_text);
        img = bind(R.id.tab_home_tuijain_daren_recycler_item_img);
        bigll = bind(R.id.tab_home_tuijain_daren_recycler_item_big_ll);
        nickText = bind(R.id.tab_home_tuijain_daren_recycler_item_nick_text);
        sportTypeText = bind(R.id.tab_home_tuijain_daren_recycler_item_sport_type_text);
        attentionText = bind(R.id.tab_home_tuijain_daren_recycler_item_attention_text);
        contentText = bind(R.id.tab_home_tuijain_daren_recycler_item_content_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Width and height both come from the same 90dip dimension, so the requested head image is
        // square; getDimension returns pixels as a float, which the cast truncates.
        imgw = (int) getResources().getDimension(R.dimen.dimen_90_dip);
        imgh = (int) getResources().getDimension(R.dimen.dimen_90_dip);

    }


    /**
     * Set by the owning list on every bind; while it is null, follow taps do nothing.
     */
    HomeTuiJianDaRenItemAttentionListener attentionListener;


    @Override
    protected void initView(final TMDaRenVo data, List<TMDaRenVo> datas, int position) {
        // The base runs first, then every child is overwritten from data, which must be non-null
        // because its getters are called directly.
        super.initView(data, datas, position);
        String url = TMImageUrlUtils.getImgUrl2(data.getHeadImg(), imgw, imgh);
        Utils.imgLoadPic(context, url, img, "net");
        nickText.setText(data.getNickName());
        contentText.setText(data.getDynamicTitle());
        // Only the exact string "1" counts as followed; null, "0" or any other value shows the
        // "+follow" prompt. Comparing from the literal avoids a NullPointerException on a null
        // flag.
        if ("1".equals(data.getIsFollow())) {
            attentionText.setText("已关注");
        } else {
            attentionText.setText("+关注");
        }
        // A new listener is set on each bind, capturing this item's data, so a recycled card
        // reports the flag of the item it now shows, read at tap time (the state before any
        // toggle).
        attentionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attentionListener != null) {
                    attentionListener.attention(data.getIsFollow());
                }
            }
        });

        bigll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "DaRen_List_GoTo_DaRenDetail");
                Intent userDetailIntent = new Intent(context, TMUserDetailActivity.class);
                // The user id travels under the "Para_User_Id" extra key.
                userDetailIntent.putExtra("Para_User_Id", data.getUserId());
                context.startActivity(userDetailIntent);
                // The cast requires that this card was created with an Activity context; any other
                // context fails here with ClassCastException.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        // A null level throws NullPointerException in a String switch. "0" hides the badge and "1"
        // to "3" show the matching icon as the background. Any other value leaves visibility and
        // background from the previous bind, so a recycled card that showed level "2" still shows
        // the v2 badge for level "4".
        switch (data.getMasterLevel()) {
            case "0":
                gradeIconText.setVisibility(View.GONE);
                break;
            case "1":
                gradeIconText.setVisibility(View.VISIBLE);
                gradeIconText.setBackgroundResource(R.mipmap.tm_user_v1_icon);
                break;
            case "2":
                gradeIconText.setVisibility(View.VISIBLE);
                gradeIconText.setBackgroundResource(R.mipmap.tm_user_v2_icon);
                break;
            case "3":
                gradeIconText.setVisibility(View.VISIBLE);
                gradeIconText.setBackgroundResource(R.mipmap.tm_user_v3_icon);
                break;
        }
    }

    /**
     * All filling happens in the three-argument overload above; this one-argument hook does
     * nothing.
     */
    @Override
    protected void initView(TMDaRenVo data) {
    }

    /**
     * Receives only the raw follow flag; the list adds the position and user id.
     */
    public interface HomeTuiJianDaRenItemAttentionListener {
        void attention(String isFollow);
    }

    /**
     * Returns this for chaining; a later call replaces the earlier listener.
     */
    public TMTabHomeTuiJianDaRenItemView setHomeTuiJianDaRenItemAttentionListener(HomeTuiJianDaRenItemAttentionListener listener) {
        attentionListener = listener;
        return this;
    }

}
