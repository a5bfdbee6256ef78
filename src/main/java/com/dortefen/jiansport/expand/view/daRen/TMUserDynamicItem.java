/*
 * Binds one TMActivityVo feed entry into a row: avatar, nickname, time, like/comment/share/browse
 * counters, a level badge and a body view picked by the entry's getFromTo code. onCreate computes
 * the image sizes that the inherited body builders (getTopicView, getActivityView and others) use.
 * initView then fills the row, replacing the body each time so the view can be re-bound. Like and
 * delete taps go to a GuiJiItemPriseClickListener set from outside, and only when that listener is
 * non-null.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;

/**
 * 动态列表item
 */
public class TMUserDynamicItem extends TMGuiJiItemBaseView {
    public TMUserDynamicItem(Context context) {
        super(context);
    }

    public TMUserDynamicItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserDynamicItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All of these views are looked up once in bindView, and initView writes to them on every
     * bind.
     */
    RelativeLayout groupRl;
    ImageView itemImg;
    TextView nickText;
    TextView timeText;
    TextView commentNumText;
    TextView shareNumText;
    TextView priseNumText;
    TextView browseNumText;
    LinearLayout bigLl;
    LinearLayout priseLl,commentNumLl,shareNumLl;
    TextView priseNumIcionText,huangGuanIconText;

    RelativeLayout moreIconRl;

    /**
     * One layout-params object, created in onCreate, is shared by every body view added to
     * groupRl, so each body fills the container.
     */
    RelativeLayout.LayoutParams params;

    @Override
    protected void bindView(View parentView) {
        groupRl = (RelativeLayout) bind(R.id.guiji_item_group_rl);
        itemImg = (ImageView) bind(R.id.guiji_item_img);
        nickText = (TextView) bind(R.id.guiji_item_nick_text);
        timeText = (TextView) bind(R.id.guiji_item_time_text);
        commentNumText = (TextView) bind(R.id.guiji_item_comment_num_text);
        shareNumText = (TextView) bind(R.id.guiji_item_share_num_text);
        browseNumText = (TextView) bind(R.id.guiji_item_browse_num_text);
        priseNumText = (TextView) bind(R.id.guiji_item_prise_num_text);
        shareNumLl = (LinearLayout) bind(R.id.guiji_item_share_num_ll);
        commentNumLl = (LinearLayout) bind(R.id.guiji_item_comment_num_ll);

        bigLl = (LinearLayout) bind(R.id.guiji_big_ll);
        priseLl = (LinearLayout) bind(R.id.guiji_item_prise_ll);
        priseNumIcionText = (TextView) bind(R.id.guiji_item_prise_num_icon_text);
        huangGuanIconText = (TextView) bind(R.id.guiji_item_huangguan_icon_text);
        moreIconRl = (RelativeLayout) bind(R.id.user_dynamic_item_more_rl);


    }

    /**
     * The id of the profile whose entries are listed. initView compares it with the logged-in
     * user's id to choose between the share and comment counters.
     */
    private String beUserId = "";
    /**
     * Returns this so the call can be chained right after construction, as the list's
     * getViewHolder does.
     */
    public TMUserDynamicItem setBeUserId(String beUserId) {
        this.beUserId = beUserId;
        return this;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        params = new RelativeLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);

        // The avatar is square, with both sides equal to the dimen_80_dip dimension.
        this.headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        this.headImgh =headImgW;
        this.coverImgW = (int) (this.screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
        this.coverImgH = (int) getResources().getDimension(R.dimen.dimen_400_dip);

        // Three small images fit across one row: (screen width − 56 dip) / 3. For example, a 1080
        // px screen where 56 dip resolves to 168 px gives 304 px per image.
        this.smailImgW = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_56_dip)) / 3);
        this.smailImgH = smailImgW;

        this.activityImgW = (int) (this.screenWidth - getResources().getDimension(R.dimen.dimen_80_dip));
        this.activityImgH = (int) getResources().getDimension(R.dimen.dimen_290_dip);

        // The cast binds before the division, so the width is integer-divided by 2. For example,
        // 1080 − 174 = 906 gives 453.
        this.twoImgW = (int) (this.screenWidth - getResources().getDimension(R.dimen.dimen_58_dip)) / 2;


    }

    /**
     * Only an empty string becomes "0". Any other value, null included, is returned unchanged.
     */
    private String getNum(String size) {
        if ("".equals(size)) {
            size = "0";
        }
        return size;
    }

    GuiJiItemPriseClickListener guiJiItemPriseClickListener;
    /**
     * Events raised by this row. The list view adds the row position before passing them on.
     */
    public interface GuiJiItemPriseClickListener {
        void prise(TMActivityVo data, LinearLayout priseLl);
        void delete(TMActivityVo data, View moreIconRl);
    }

    @Override
    protected void initView(TMActivityVo data) {

        //头像
        String vUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), headImgW, headImgh);
        ImgUtils.imgLoadPic(context, vUrl, itemImg, "net");

        nickText.setText(data.getNickName());
        timeText.setText(data.getCreateTimeFormat());

        // The share counter shows only when the listed profile is the logged-in user and that
        // user's getIsMaster is "1". Every other case shows the comment counter instead.
        if (TMUserInfor.getInstance().getUserId().equals(beUserId)) {
            if (TMUserInfor.getInstance().getUserId().equals(beUserId)){
                if ("1".equals(TMUserInfor.getInstance().getIsMaster())){
                    shareNumLl.setVisibility(View.VISIBLE);
                    commentNumLl.setVisibility(View.GONE);
                }else{
                    shareNumLl.setVisibility(View.GONE);
                    commentNumLl.setVisibility(View.VISIBLE);
                }
            }else{
                shareNumLl.setVisibility(View.GONE);
                commentNumLl.setVisibility(View.VISIBLE);
            }
        } else {
            shareNumLl.setVisibility(View.GONE);
            commentNumLl.setVisibility(View.VISIBLE);
        }
        // An isLike value of "1" selects the highlighted like icon. Any other value shows the grey
        // icon.
        if ("1".equals(data.getIsLike())) {
            priseNumIcionText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        } else {
            priseNumIcionText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }
        commentNumText.setText(getNum(data.getCommentNum()));
        shareNumText.setText(getNum(data.getShareNum()));
        priseNumText.setText(getNum(data.getLikeNum()));
        browseNumText.setText(getNum(data.getBrowseNumFormat()));


        // An empty or "0" level hides the badge, and "1" to "6" each pick their own badge image.
        // Any other non-null value leaves the badge visible with the background it already had. A
        // null level would throw, because a string switch needs a non-null value.
        if ("".equals(data.getMasterLevel()) || "0".equals(data.getMasterLevel())) {
            huangGuanIconText.setVisibility(View.GONE);
        } else {
            huangGuanIconText.setVisibility(View.VISIBLE);
            switch (data.getMasterLevel()) {
                case "0":
                    huangGuanIconText.setVisibility(View.GONE);
                    break;
                case "1":
                    huangGuanIconText.setBackgroundResource(R.mipmap.guiji_huangguan_1);
                    break;
                case "2":
                    huangGuanIconText.setBackgroundResource(R.mipmap.guiji_huangguan_2);
                    break;
                case "3":
                    huangGuanIconText.setBackgroundResource(R.mipmap.guiji_huangguan_3);
                    break;
                case "4":
                    huangGuanIconText.setBackgroundResource(R.mipmap.guiji_huangguan_4);
                    break;
                case "5":
                    huangGuanIconText.setBackgroundResource(R.mipmap.guiji_huangguan_5);
                    break;
                case "6":
                    huangGuanIconText.setBackgroundResource(R.mipmap.guiji_huangguan_6);
                    break;
            }
        }


        // Clears the previous body first, because the same row is bound again (for example by
        // singleDataRefresh). Without this, bodies would stack up inside groupRl.
        groupRl.removeAllViews();
        // Body by code: "20" and "8" give a topic view, "1" an activity view, "10" a dynamic view,
        // "7", "4" and "13" getWenZhangView, and "9" and "34" a video view. Any other code leaves
        // groupRl empty, and a null code throws.
        switch (data.getFromTo()) {
            case "20"://话题
                groupRl.addView(getTopicView(data),params);
                break;
            case "8"://话题
                groupRl.addView(getTopicView(data),params);
                break;
            case "1"://活动
                groupRl.addView(getActivityView(data),params);
                break;

            case "10"://动态
                groupRl.addView(getDynamicView(data),params);
                break;
            case "7":
                groupRl.addView(getWenZhangView(data),params);
                break;
            case "9"://视频
                groupRl.addView(getVideoView(data),params);
                break;

            case "4":
                groupRl.addView(getWenZhangView(data),params);
                break;
            case "13":
                groupRl.addView(getWenZhangView(data),params);
                break;
            case "34":
                groupRl.addView(getVideoView(data),params);
                break;
        }

        // The listener is set again on every bind, so it always reports the entry currently shown.
        priseLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (guiJiItemPriseClickListener != null) {
                    guiJiItemPriseClickListener.prise(data, priseLl);
                }
            }
        });
        // The more button shows only for entries whose code is not "1" and whose author is the
        // logged-in user.
        if ("1".equals(data.getFromTo()) || !TMUserInfor.getInstance().getUserId().equals(data.getUserId())) {
            moreIconRl.setVisibility(View.GONE);
        } else {
            moreIconRl.setVisibility(View.VISIBLE);
        }
        moreIconRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // The tap checks the same condition again before raising delete, so a hidden
                // button never triggers a delete.
                if (!"1".equals(data.getFromTo()) && TMUserInfor.getInstance().getUserId().equals(data.getUserId())){
                    if (guiJiItemPriseClickListener!=null){
                        guiJiItemPriseClickListener.delete(data,moreIconRl);
                    }
                }
            }
        });

    }

    public void setGuiJiItemPriseClickListener(GuiJiItemPriseClickListener guiJiItemPriseClickListener) {
        this.guiJiItemPriseClickListener = guiJiItemPriseClickListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_dynamic_item;
    }
}
