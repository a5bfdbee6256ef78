/*
 * A header for a user's profile page. initView fills the counts, follow state, expert frame, level
 * badges, nickname, avatar and sport tags from a TMUserVo, then attaches every click handler, each
 * closing over that same vo. Follow taps are handed to an outside
 * UserDetailInforHeadClickListener, while taps on the fans and follow counts, sport tags, avatar,
 * share menu and back button open pages or popups directly. daRenUserId must be set through
 * setDaRenUserId before initView runs, because it decides whether the follow button shows and
 * which user the list pages and share link target. Choices from the share popup come back through
 * moreClick.
 */
package com.dortefen.jiansport.expand.view;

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
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.view.other.TMBlackReminderPop;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.community.topic.page.TMDaRenListActivity;
import com.dortefen.jiansport.moudle.user.page.TMUserAttentionDaRenListActivity;
import com.dortefen.jiansport.moudle.user.page.TMUserFansListActivity;
import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.ArrayList;
import java.util.List;

public class TMUserDetailInforHeadView extends TMBaseItemView_FromRes<TMUserVo> {
    /**
     * 关注按钮点击回调
     */
    public interface UserDetailInforHeadClickListener {
        void attentionClick(TMUserVo userDetailVo);
    }

    TextView huangGuanIconText;
    TextView daRenKuangText;

    View vipStartView;

    TextView userGradeText;

    TextView attentionStateText;

    LinearLayout fansLl;

    LinearLayout attentionLl;

    TextView fansNumText;

    TextView guanZhuNumText;

    TextView userNickNameText;

    ImageView protriatImg;

    TextView likeSportText;

    TMUserDetailInforHeadViewSportMarkRecycer likeSportRecycler;

    RelativeLayout shareRl;

    RelativeLayout backRl;

    TextView titleText;

    /**
     * Receives follow-button taps. If it is null, taps on the button do nothing.
     */
    UserDetailInforHeadClickListener listener;

    /**
     * When set, the back button calls this instead of finishing the host Activity.
     */
    UserDetailFragmentFinishListener userDetailFragmentFinishListener;

    /**
     * Id of the profile being shown. It starts as "" and is compared with equals in initView, so
     * passing null to the setter would throw there.
     */
    String daRenUserId = "";

    /**
     * Returns this so the call can be chained with setAttentionListener, which also returns this.
     */
    public TMUserDetailInforHeadView setDaRenUserId(String daRenUserId) {
        this.daRenUserId = daRenUserId;
        return this;
    }

    public TMUserDetailInforHeadView(Context context) {
        super(context);
    }

    public TMUserDetailInforHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserDetailInforHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_detail_infor_head_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View rootView) {
        huangGuanIconText = bind(R.id.user_detail_huangguan_icon_text);
        daRenKuangText = bind(R.id.user_detail_daren_protrait_kuang_text);
        vipStartView = bind(R.id.uset_detail_start_view);
        userGradeText = bind(R.id.user_detail_v_grade_text);
        attentionStateText = bind(R.id.user_detail_attention_state_text);
        fansLl = bind(R.id.user_detail_fans_ll);
        attentionLl = bind(R.id.user_detail_attention_ll);
        fansNumText = bind(R.id.daren_detail_fans_num_text);
        guanZhuNumText = bind(R.id.daren_detial_guanzhu_num_text);
        userNickNameText = bind(R.id.daren_detail_title_text);
        protriatImg = bind(R.id.daren_detail_protrait_img);
        likeSportText = bind(R.id.user_detail_user_like_sport_text);
        likeSportRecycler = bind(R.id.user_detail_head_view_like_sport_recyler);
        likeSportRecycler.setOuterMostLayerBkColor(R.color.c00ffffff);
        shareRl = bind(R.id.user_detail_share_rl);
        backRl = bind(R.id.user_detail_back_rl);
        titleText = bind(R.id.user_detail_title_text);
    }

    @Override
    protected void initView(final TMUserVo vo) {
        guanZhuNumText.setText(vo.getFollowNum());
        fansNumText.setText(vo.getFansNum());
        // Only the exact string "1" counts as followed. Any other value, including null, shows the
        // "+ 关注" button on the orange background.
        if ("1".equals(vo.getIsFollow())) {
            attentionStateText.setText("已关注");
            attentionStateText.setBackgroundResource(R.drawable.tm_write_stoke_yuan_bk);
        } else {
            attentionStateText.setText("+ 关注");
            attentionStateText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
        }
        // The frame is always shown. Only "0" gives the plain white circle, so an isMaster of null
        // or any other value gets the orange stroke frame, even though the level badges below
        // appear only for "1".
        daRenKuangText.setVisibility(View.VISIBLE);
        if ("0".equals(vo.getIsMaster())) {
            daRenKuangText.setBackgroundResource(R.drawable.tm_write_yuan_bk);
        } else {
            daRenKuangText.setBackgroundResource(R.drawable.tm_ff8f0a_6stoke_bk);
        }
        String title = vo.getMasterLevelTitle();
        // An empty level title falls back to "简友". A null title is not replaced.
        title = "".equals(title) ? "简友" : title;
        titleText.setText(title);
        likeSportText.setText(vo.getSportTypeTitles());
        likeSportRecycler.setNoDataViewIsShow(false);
        // The same sport-title string feeds both the text line and, split into a list by
        // Utils.getStrList, the tag recycler, whose no-data view is disabled just before.
        likeSportRecycler.setDataRetart(Utils.getStrList(vo.getSportTypeTitles()));
        likeSportRecycler.setTMUserDetailInforHeadViewSportMarkRecyclerItemClickListener(
                new TMUserDetailInforHeadViewSportMarkRecycer.TMUserDetailInforHeadViewSportMarkRecyclerItemClickListener() {
                    @Override
                    public void itemClick(String sportTitle) {
                        // Tapping a tag opens the expert list filtered by that sport title. The
                        // cast to Activity for the transition means the view's context must be an
                        // Activity, and the same holds for every such cast in this class.
                        Intent intent = new Intent(context, TMDaRenListActivity.class);
                        intent.putExtra("Para_Page_Type", TMDaRenListActivity.PageType_FromMark);
                        intent.putExtra("Para_Sport_Category_Title", sportTitle);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                }
        );
        // The avatar URL asks for a 108dip square. getDimension returns pixels as a float, which
        // the int casts truncate; for example, 108dip at density 2.0 gives 216 by 216.
        ImgUtils.imgLoadPic(
                context,
                TMImageUrlUtils.getImgUrl(
                        vo.getHeadImg(),
                        (int) getResources().getDimension(R.dimen.dimen_108_dip),
                        (int) getResources().getDimension(R.dimen.dimen_108_dip)
                ),
                protriatImg,
                "net-noDefault-noError"
        );
        // Shown as the nickname, a middle dot, then the gender. Because this is string
        // concatenation, a null part prints as "null".
        userNickNameText.setText(vo.getNickName() + " · " + vo.getGender());
        if ("1".equals(vo.getIsMaster())) {
            userGradeText.setVisibility(View.VISIBLE);
            vipStartView.setVisibility(View.VISIBLE);
            huangGuanIconText.setVisibility(View.VISIBLE);
            userGradeText.setText("Lv" + vo.getMasterLevel());
        } else {
            userGradeText.setVisibility(View.GONE);
            huangGuanIconText.setVisibility(View.GONE);
            vipStartView.setVisibility(View.GONE);
        }
        guanZhuNumText.setText(vo.getFollowNum());
        fansNumText.setText(vo.getFansNum());
        // Hides the follow button when the profile id equals getUserId(), so it is not offered on
        // the user's own profile.
        if (daRenUserId.equals(getUserId())) {
            attentionStateText.setVisibility(View.GONE);
        } else
            attentionStateText.setVisibility(View.VISIBLE);
        attentionStateText.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        // A tap does nothing unless userIsLogin() returns true and a listener is
                        // set. The listener gets the vo this header was built from.
                        if (userIsLogin()) {
                            if (listener != null) {
                                listener.attentionClick(vo);
                            }
                        }
                    }
                }
        );
        attentionLl.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        // Each count tap logs its statistics event under page_user_detail before
                        // opening the list for daRenUserId, not for vo's own user id.
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_attention_personal_click"), "page_user_detail");
                        Intent intent = new Intent(context, TMUserAttentionDaRenListActivity.class);
                        intent.putExtra("Para_OtherUserId", daRenUserId);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                }
        );
        fansLl.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_fans_click"), "page_user_detail");
                        Intent intent = new Intent(context, TMUserFansListActivity.class);
                        intent.putExtra("Para_OtherUserId", daRenUserId);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                }
        );
        protriatImg.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        // Needs a non-empty head image key. The browser gets the raw key, the same
                        // 108dip URL used for the header, and protriatImg as the view it opens
                        // from.
                        if (vo != null && !"".equals(vo.getHeadImg())) {
                            TMPhotoVo photoVo = new TMPhotoVo();
                            photoVo.setType("net-unShuiYin");
                            photoVo.setPicQiNiuKey(vo.getHeadImg());
                            photoVo.setBrowserBeforeImgUrl(
                                    TMImageUrlUtils.getImgUrl(
                                            vo.getHeadImg(),
                                            (int) getResources().getDimension(R.dimen.dimen_108_dip),
                                            (int) getResources().getDimension(R.dimen.dimen_108_dip)
                                    )
                            );
                            TMPhotoBrowserHelper.openPhoneBrowser(context, photoVo, protriatImg);
                        }
                    }
                }
        );
        shareRl.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        if (vo != null) {
                            List<String> strings = new ArrayList<>();
                            // The menu is built on each tap. Another user's profile gives 分享 and
                            // 举报, the user's own profile gives only 分享, and a coach profile
                            // (isCoach "1") appends 教练信息; for example, another user's coach
                            // profile shows all three.
                            if (!TMUserInfor.getInstance().getUserId().equals(vo.getUserId())) {
                                strings.add("分享");
                                strings.add("举报");
                            } else {
                                strings.add("分享");
                            }
                            if ("1".equals(vo.getIsCoach())) {
                                strings.add("教练信息");
                            }
                            // The labels are copied to an array for TMBlackReminderPop, and the
                            // chosen label comes back to moreClick, so these strings must match
                            // its case labels.
                            String[] final_ = Utils.listToArray(strings);
                            (new TMBlackReminderPop(context))
                                    .initView(
                                            new TMBlackReminderPop.OnItemClick() {
                                                @Override
                                                public void onItemClick(String item) {
                                                    moreClick(item, vo);
                                                }
                                            },
                                            final_)
                                    .showPop(TMUserDetailInforHeadView.this);
                        }
                    }
                }
        );
        backRl.setOnClickListener(
                new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        // A registered finish listener takes precedence. Otherwise the host
                        // Activity is finished with the default exit animation.
                        if (userDetailFragmentFinishListener != null) {
                            userDetailFragmentFinishListener.finish();
                        } else {
                            Activity activity = (Activity) context;
                            activity.finish();
                            WYPageAnimUtils.finishDefailAnim((Activity) context);
                        }
                    }
                }
        );
    }

    /**
     * 更多点击
     */
    final void moreClick(String item, TMUserVo vo) {
        // Dispatches on the label text. A label with no matching case is ignored.
        switch (item) {
            case "分享":
                // The share event is logged before the login check, so taps from logged-out users
                // are counted too.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_share_click"), "page_user_detail");
                if (userIsLogin()) {
                    // Only the first of several comma-separated sport titles goes into the share
                    // title: "跑步,游泳" gives "我是简动跑步类目达人", and an empty string gives "我是简动类目达人".
                    String sportTitle = vo.getSportTypeTitles();
                    if (!"".equals(sportTitle)) {
                        if (sportTitle.contains(",")) {
                            sportTitle = sportTitle.split(",")[0];
                        }
                    }
                    TMShareExpand expand = new TMShareExpand(context);
                    expand.setShareTitle("我是简动" + sportTitle + "类目达人")
                            .setShareDes("大家都来关注我吧")
                            .setShareImg(vo.getHeadImg())
                            .setShareUrl(TMAppConfig.getInstance().getUserShareUrl(daRenUserId, TMUserInfor.getInstance().getUserId()))
                            .setFromTo("3")
                            .setFromId(daRenUserId)
                            .share();
                }
                break;
            case "举报":
                showToast("举报成功");
                break;
            case "教练信息":
                // Coach details use the profile's user id as the coach id, together with its venue
                // id.
                Intent intent = new Intent(context, TMCoachDetailActivity.class);
                intent.putExtra("Para_CoachId", vo.getUserId());
                intent.putExtra("Para_Venue_Id", vo.getVenueId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
                break;
        }

    }

    /**
     * Lets outside code reach the follow button, whose text and background initView otherwise sets
     * only from vo.getIsFollow().
     */
    public View getAttentionStateText() {
        return attentionStateText;
    }

    public TMUserDetailInforHeadView setAttentionListener(UserDetailInforHeadClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 页面关闭监听
     */
    public interface UserDetailFragmentFinishListener {
        void finish();
    }

    public void setUserDetailFragmentFinishListener(UserDetailFragmentFinishListener userDetailFragmentFinishListener) {
        this.userDetailFragmentFinishListener = userDetailFragmentFinishListener;
    }
}
