/*
 * Renders one TMCommentVo as a line made of a first name, an optional second name with a marker
 * between them, and the description, all also joined into contentText. When configVo allows
 * clicks, tapping the first name opens a venue or user page, and tapping the second opens a user
 * page.
 */
package com.dortefen.jiansport.expand.pinglun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;

public class TMPinglunItemHuiFuItem extends TMBaseItemView_FromRes<TMCommentVo> {
    TextView nick1Text;
    TextView nick2Text;
    TextView huifuText;
    TextView contentText;

    public TMPinglunItemHuiFuItem(Context context) {
        super(context);
    }

    public TMPinglunItemHuiFuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPinglunItemHuiFuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be set before data is bound, because initView reads isCanClick without a null check.
     */
    TMPingLunConfigVo configVo;
    public TMPinglunItemHuiFuItem setConfigVo(TMPingLunConfigVo configVo) {
        this.configVo = configVo;
        return this;
    }

    @Override
    protected void bindView(View rootView) {

        nick1Text = bind(R.id.pinglun_huifu_item_nick1_text);
        nick2Text = bind(R.id.pinglun_huifu_item_nick2_text);
        huifuText = bind(R.id.pinglun_huifu_item_huifu_text);
        contentText = bind(R.id.pinglun_huifu_item_content_text);
    }

    @Override
    protected void initView(TMCommentVo data) {

        String temp = "";
        // Only an exactly empty beNickName takes the single-name branch; null goes into the
        // two-name branch. If Utils.nickFromat returns A and B, the two-name branch sets
        // contentText to "A 回复B：  " followed by the description. The single-name branch sets it to
        // "A：  " followed by the description.
        if (!"".equals(data.getBeNickName())) {
            nick2Text.setVisibility(VISIBLE);
            huifuText.setVisibility(VISIBLE);
            nick1Text.setText(Utils.nickFromat(data.getNickName()) + " ");
            nick2Text.setText(Utils.nickFromat(data.getBeNickName()) + "：");
            temp = Utils.nickFromat(data.getNickName()) + " " + "回复" + Utils.nickFromat(data.getBeNickName()) + "：  ";
        } else {
            nick2Text.setVisibility(GONE);
            huifuText.setVisibility(GONE);
            nick1Text.setText(Utils.nickFromat(data.getNickName()) + "：");
            temp = Utils.nickFromat(data.getNickName()) + "：  ";
        }

        contentText.setText(temp + data.getDescription());

        // Listeners are attached only when clicks are allowed. The lambdas capture this bind's
        // data, so they open pages for the entry shown at bind time.
        if (configVo.isCanClick()) {

            nick1Text.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View v) {
                    // A non-empty venueId routes to TMSkipUtils with venueType and venueId, and
                    // otherwise the user page opens for getUserId(). The user-page paths cast
                    // context to Activity, which throws ClassCastException for any other context.
                    if (!"".equals(data.getVenueId())) {
                        TMSkipUtils.skipVenueDetail(context, data.getVenueType(), data.getVenueId());
                    }else{
                        Intent intent = new Intent();
                        intent.setClass(context, TMUserDetailActivity.class);
                        intent.putExtra("Para_User_Id", data.getUserId());
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                }
            });

            // Opens the user page for getBeUserId(); venueId is not checked on this path.
            nick2Text.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, TMUserDetailActivity.class);
                    intent.putExtra("Para_User_Id", data.getBeUserId());
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            });

        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_pinglun_item_huifu_item_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }
}
