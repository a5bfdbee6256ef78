/*
 * Builds one recommended-user card showing an avatar, nickname, dynamic title and a follow button
 * that mirrors the isFollow flag. A tap on the button counts the event, stops for logged-out
 * users, then posts a follow request. The reply flips the flag in the shared list entry, redraws
 * the button and may show an award popup. A tap elsewhere on the card logs statistics and opens
 * the user's detail page. onCreate computes the card width and bindView applies it.
 */
package com.dortefen.jiansport.moudle.home.view;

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
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMTabFindAttentionHaveAttentionDaRenRecyclerItem extends TMBaseItemView_FromRes<TMDaRenVo> {
    public TMTabFindAttentionHaveAttentionDaRenRecyclerItem(Context context) {
        super(context);
    }

    public TMTabFindAttentionHaveAttentionDaRenRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabFindAttentionHaveAttentionDaRenRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_find_attention_have_attention_daren_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        gradeIconText = (TextView) bind(R.id.tab_home_tuijain_daren_recycler_item_grade_text);
        img = (ImageView) bind(R.id.tab_home_tuijain_daren_recycler_item_img);
        bigRl = (LinearLayout) bind(R.id.tab_home_tuijain_daren_recycler_item_big_rl);
        nickText = (TextView) bind(R.id.tab_home_tuijain_daren_recycler_item_nick_text);
        sportTypeText = (TextView) bind(R.id.tab_home_tuijain_daren_recycler_item_sport_type_text);
        attentionText = (TextView) bind(R.id.tab_home_tuijain_daren_recycler_item_attention_text);
        contentText = (TextView) bind(R.id.tab_home_tuijain_daren_recycler_item_content_text);

        // This cast requires the card's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bigRl.getLayoutParams();
        // onCreate sets bigViewW to (screenWidth − 80 dip dimension) / 3. With a 1080-pixel screen
        // and that dimension at 240 pixels, each card is 280 pixels wide. The width is correct
        // only when onCreate has already run before bindView.
        lp.width = bigViewW;
        bigRl.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
         // Both sides use the same 130 dip dimension, so the avatar URL is built for a square
         // image; getDimension returns pixels and the int cast drops any fraction.
         imgw= (int) getResources().getDimension(R.dimen.dimen_130_dip);
         imgh= (int) getResources().getDimension(R.dimen.dimen_130_dip);
        //对单个的宽度和一个条目占的宽度做处理
        bigViewW = (int) ((screenWidth - getResources().getDimension(R.dimen.dimen_80_dip)) / 3f);
    }

    @Override
    protected void initView(TMDaRenVo data) {

    }

    @Override
    protected void initView(TMDaRenVo data, List<TMDaRenVo> allData, int position) {
        super.initView(data, allData, position);
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), imgw, imgh);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        nickText.setText(data.getNickName());
        contentText.setText(data.getDynamicTitle());
        // The button is redrawn from the current flag on every bind, since a recycled card may
        // still show the previous user's state.
        setAttentionState(data);
        attentionText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The event is counted before the login check, so taps from logged-out users are
                // counted too.
                TMUmengHelper.countIncident(context,"find_attention_have_attention_recommend_daren_attention");
                if (!userIsLogin()) {
                    return;
                }
                new TMRequestConnectorUtil().postContentFollow(TMUserInfor.getInstance().getUserId(), "3", data.getUserId(), userContentVo -> {
                    // The reply can arrive after the card is torn down; the inherited isDestory
                    // flag keeps the callback from touching views in that case.
                    if (isDestory)
                        return;

                    // The flag is read from data but written to allData.get(position). The string
                    // "1" becomes "0", and any other value, null included, becomes "1". The new
                    // state is toggled locally rather than read from the response.
                    if ("1".equals(data.getIsFollow())) {
                        allData.get(position).setIsFollow("0");
                    } else {
                        allData.get(position).setIsFollow("1");
                    }
                    // The button is redrawn from the list entry that was just written, so it
                    // matches the flipped flag.
                    setAttentionState(allData.get(position));
                    /**
                     * 点关注，取消关注 显示该积分
                     */
                    if (userContentVo != null) {
                        // The popup appears only for a non-null reply whose getEarnVal result is
                        // not the empty string; it shows that response's val and is anchored to
                        // the follow button.
                        if (!"".equals(Utils.getEarnVal(userContentVo.getTmRespValVO()))) {
                            new TMAwardValPop(context).setData(userContentVo.getTmRespValVO().getVal()).showPop(attentionText);
                        }
                    }
                });
            }
        });
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Each tap fires two separate counters: the statistics helper's page event and the
                // analytics incident.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_find_more_daren_click"), "page_tab_find_attention");//关注tab更多达人
                TMUmengHelper.countIncident(context,"find_attention_have_attention_recommend_daren_user_detail");
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getUserId());
                context.startActivity(intent);
                // The context must be an Activity or this cast throws; the transition is applied
                // after startActivity.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    /**
     * Returns early when called before bindView has set attentionText.
     */
    final void setAttentionState(TMDaRenVo daRenBean) {
        if (attentionText == null)
            return;
        // Only the exact string "1" counts as followed; null or any other value shows the orange
        // follow prompt.
        if ("1".equals(daRenBean.getIsFollow())) {
            attentionText.setText("已关注");
            attentionText.setBackgroundResource(R.drawable.tm_cccccc_stoke_yuan_bk);
            attentionText.setTextColor(getResources().getColor(R.color.ccccccc));
        } else {
            attentionText.setText("+关注");
            attentionText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            attentionText.setTextColor(getResources().getColor(R.color.cff8f0a));
        }
    }

    TextView gradeIconText;
    ImageView img;
    LinearLayout bigRl;
    TextView nickText;
    TextView sportTypeText;
    TextView attentionText;
    TextView contentText;
    private int imgw;
    private int imgh;
    int bigViewW;
}
