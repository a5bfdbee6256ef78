/*
 * Shows one venue's details. initView takes the venue id from either a link URI query parameter or
 * an intent extra, sets up the comment view and the coupon list, then requests the venue record
 * and fills the banner, texts, coupons and stars in that request's callback. The loaded TMVenueVo,
 * the banner URL list and attentionStr are shared state that the click handler later reads for
 * sharing, following, map navigation and calling. onResume reloads the first page of comments each
 * time the screen becomes visible, and onScrollChanged fades in a hidden title bar as the page
 * scrolls. Both the on-screen back button and the hardware back key act on whether the screen was
 * opened from outside the app.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.view.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.TMSignupClassInputUserInforPop;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.expand.view.venue.TMVenueDetailKaQuanRecycler;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMVenueDetailLunBoItem;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.home.TMTabViewPagerHomeActivity;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromKaQuanActivity;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.ArrayList;
import java.util.List;

public class TMVenueDetailActivity extends TMBaseActivity implements TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener{
    /**
     * Prefix for this screen's log messages, such as the incoming URI logged in initView.
     */
    private final String TAG = "(场馆详情页)-";
    @BindView(R.id.tm_venue_detail_activity)
    RelativeLayout bigRl;

    @BindView(R.id.venue_detail_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.venue_detail_more_rl)
    RelativeLayout moreRl;

    @BindView(R.id.venue_detail_scroll_view)
    TMScrollChangeListenerScrollView scrollView;

    @BindView(R.id.venue_detail_gong_title_rl)
    RelativeLayout titleGoneRl;

    @BindView(R.id.venue_detail_back_text)
    TextView backText;

    @BindView(R.id.venue_detail_attention_text)
    TextView attentionText;

    @BindView(R.id.venue_detail_top_title_text)
    TextView topTitleText;

    @BindView(R.id.venue_detail_attention_rl)
    RelativeLayout attentionRl;

    @BindView(R.id.venue_detail_attention_share_rl)
    RelativeLayout shareRl;

    @BindView(R.id.venue_detail_banner)
    TMVenueDetailLunBoItem banner;

    @BindView(R.id.venue_detail_title_text)
    TextView titleText;

    @BindView(R.id.venue_detail_locate_text)
    TextView loacateText;

    @BindView(R.id.venue_detail_map_icon_rl)
    RelativeLayout mapRl;

    @BindView(R.id.venue_detail_describle_text)
    TextView describleText;


    @BindView(R.id.venue_detail_activity_recycler)
    TMVenueDetailKaQuanRecycler kaQuanRecycler;

    @BindView(R.id.venue_detail_activity_ll)
    LinearLayout venueActivityLl;//活动

    @BindView(R.id.venue_detail_distance_text)
    TextView distanceText;

    @BindView(R.id.venue_detail_xiang_mu_text)
    TextView xiangmuAndTimeText;

    @BindView(R.id.venue_detail_time_text)
    TextView timeText;
    @BindView(R.id.venue_detail_phone_ll)
    LinearLayout phoneLl;

    @BindView(R.id.venue_detail_pinglun_view)
    TMPingLunView pingLunView;

    @BindView(R.id.venue_detail_star_view)
    TMStarView starView;//星星

    @BindView(R.id.venue_detail_to_more_pinglun_rl)
    RelativeLayout toMorePingJiaRl;

    @BindView(R.id.venue_detail_comment_ll)
    LinearLayout commentLl;

    @BindView(R.id.venue_detail_comment_num_text)
    TextView commentNumText;

    /**
     * Venue address, copied from the loaded record and passed to map navigation; null until the
     * detail request answers.
     */
    private String address;

    /**
     * Venue phone number, filled by the detail callback; the call handler checks it for null and
     * empty before asking for permission.
     */
    private String phone;

    /**
     * Stays null until the first detail response arrives, which is why the share, follow and map
     * handlers all check it first.
     */
    TMVenueVo venueVo;//场馆详情bean

    /**
     * Scroll distance in pixels, read from a dimension resource, at which the hidden title bar
     * reaches full opacity.
     */
    float titleScrollAnimMaxHeight;

    /**
     * Banner image URLs built in the detail callback; its first entry is used as the share image,
     * so sharing needs it to be non-empty.
     */
    List<String> list;

    /**
     * Id sent with the detail, comment and follow requests, and passed on to the comment list
     * screen.
     */
    String venueId;

    /**
     * Label of the follow option in the "more" popup, and also the string compared with the
     * popup's chosen label to detect a follow tap; kept in step with isFollow by
     * changeAttentionStr.
     */
    private String attentionStr = "关注";

    /**
     * True when the screen was opened through a data URI; back then opens the home screen instead
     * of only finishing.
     */
    private boolean isSkipFromExternal = false;


    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_detail_activity;
    }

    /**
     * Returns false; this layout carries its own back button and title bars.
     */
    @Override
    public boolean isAddTopView() {
        return false;
    }

    /**
     * Must resolve venueId before the detail request is sent, because the request and later
     * handlers all use it.
     */
    @Override
    public void initView() {
        //接收跳转过来的数据

        Uri uri = getIntent().getData();
        // A non-null data URI marks a launch from outside the app; otherwise the id comes from the
        // intent extra with the same key.
        if(uri != null){
            //是外部跳转
            isSkipFromExternal = true;

            // The id is read from the URI query parameter Para_Venue_Id, the same key the internal
            // launch uses as an extra.
            TMLogUtils.d(TAG,"url:"+uri);

            //解析参数
            venueId = uri.getQueryParameter("Para_Venue_Id");

        }else {
            //是内部跳转
            venueId = getIntent().getStringExtra("Para_Venue_Id");
        }
        //获取高度
        titleScrollAnimMaxHeight = getResources().getDimension(R.dimen.dimen_360_dip);

        //获取经纬度
        String myLongitude = TMShareSqlUtils.getIntance(this).getString("myLocationLongitude");
        // Both coordinates are stored as strings and sent with the detail request; the distance
        // text shown later comes back in the response.
        String myLatitude = TMShareSqlUtils.getIntance(this).getString("myLocationLatitude");


        // Sets up the comment view as a read-only venue review list: no comment button, like list,
        // count text, top view or time, star grades shown, clicks off, and like icons hidden.
        pingLunView.setPingLunBtnIsVisibile(false).setPriseListIsVisible(false).setIsCommentNumTextVisible(false).setTopViewIsVisible(false).setLeftTimeIsShow(false).setStarGradeIsShow(true).setListHorViewShowType("2").setIsOpenClick(false).setPingLunType(TMPingLunView.PingLunType_VenuePingJia).setPingLunListPriseIconGone();

        //卡券的支付
        kaQuanRecycler.setVenueDetailKaQuanPayListener(new TMVenueDetailKaQuanRecycler.VenueDetailKaQuanPayListener() {
            // Called by the coupon list when a coupon is chosen; a null coupon or a user who is
            // not logged in leads to no navigation.
            @Override
            public void pay(TMVenueCouponVO kaQuanVo) {
                if(kaQuanVo != null){
                    if(userIsLogin(TMVenueDetailActivity.this)){
                        //1.判断是否有手机号和姓名
                        if("".equals(TMUserInfor.getInstance().getPhoneNum()) || " ".equals(TMUserInfor.getInstance().getUserName())){
                            //都需要
                            TMSignupClassInputUserInforPop pop = new TMSignupClassInputUserInforPop(TMVenueDetailActivity.this);
                            // Shown when the phone number is empty or the name equals a single
                            // space; its affirm callback ignores its seven result strings and only
                            // opens payment with the coupon's data.
                            pop.setPhoneNumAndUserName(TMUserInfor.getInstance().getPhoneNum(), TMUserInfor.getInstance().getUserName()).setTMBasePopAffrimClickListener(new TMBasePopWindow2.TMBasePopAffrimClickListener() {
                                @Override
                                public void affirm(String result1, String result2, String result3, String result4, String result5, String result6, String result7, TMBasePopWindow2 pop) {
                                    //跳转
                                    Intent intent = new Intent(TMVenueDetailActivity.this, TMZhiFuFromKaQuanActivity.class);
                                    // Fee, title and coupon id are the extras the payment screen
                                    // receives, the same three as in the branch below.
                                    intent.putExtra("Para_Pay_Fee", kaQuanVo.getFee());
                                    intent.putExtra("Para_Pay_Title", kaQuanVo.getTitle());
                                    intent.putExtra("Para_Ka_Quan_Id", kaQuanVo.getCouponId());
                                    startActivity(intent);
                                    // Runs the app's page transition after starting the payment
                                    // screen.
                                    TMPageAnimUtils.skipDefailAnim(TMVenueDetailActivity.this);
                                }
                            }).showPop(getBigView());
                        }else {
                            //都不需要
                            Intent intent = new Intent(TMVenueDetailActivity.this, TMZhiFuFromKaQuanActivity.class);
                            // Same three extras as the popup path, used when the stored phone and
                            // name pass the check above.
                            intent.putExtra("Para_Pay_Fee", kaQuanVo.getFee());
                            intent.putExtra("Para_Pay_Title", kaQuanVo.getTitle());
                            intent.putExtra("Para_Ka_Quan_Id", kaQuanVo.getCouponId());
                            startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim(TMVenueDetailActivity.this);
                        }
                    }
                }
            }
        });

        // The detail request is asynchronous; everything in this callback runs after initView
        // returns, so until then venueVo, list, phone and address are unset.
        connectorUtil.getVenueDetal(venueId, getUserId_2(), myLongitude,myLatitude,new TMOneStateListener<TMVenueVo>() {
            @Override
            public void result(TMVenueVo vo) {
                // Stored so the click handlers and requestVenueDetail can later read and update
                // the follow flag.
                venueVo = vo;

                //判断关注
                if("0".equals(venueVo.getIsFollow())){
                    //未关注
                    attentionText.setBackgroundResource(R.mipmap.venue_detail_attention_icon);
                }else if("1".equals(venueVo.getIsFollow())){
                    //已关注
                    attentionText.setBackgroundResource(R.mipmap.attention_select);
                }
                // Syncs the popup label with the icon just set; an isFollow other than "0" or "1"
                // leaves both unchanged.
                changeAttentionStr(vo);

                //填充
                String imgs = vo.getImg();
                 String[] x;
                list = new ArrayList<>();
                // img is a comma-separated URL list; for example "a.jpg,b.jpg" gives two banner
                // pages, while an empty string falls back to the cover image alone.
                if("".equals(imgs)){
                    String url = vo.getCoverImg();
                    list.add(url);
                }else {
                     x = imgs.split(",");
                    for(int i=0;i<x.length;i++){
                        list.add(x[i]);
                    }
                }
                //判断
                if(list.size() == 0){
                    // Covers a non-empty img that splits into nothing; "," splits to zero elements
                    // because trailing empty strings are dropped, so the cover image is used.
                    String url = vo.getCoverImg();
                    list.add(url);
                }

                // The banner needs its source list before scrolling starts, and the same list
                // object is later used for sharing.
                banner.setSource(list).startScroll();

                //初始化点击
                banner.setVenueDetailLunBoItemClickListener(new TMVenueDetailLunBoItem.VenueDetailLunBoItemClickListener() {
                    // Wraps each URL in a TMPhotoVo typed "net" and opens the photo browser at the
                    // tapped position, passed as a string.
                    @Override
                    public void click(List<String> urlList, int position) {
                        //跳转到图片预览
                        //组装
                        List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                        for(int i=0;i<urlList.size();i++){
                            TMPhotoVo vo = new TMPhotoVo();
                            vo.setType("net");
                            vo.setPicName(urlList.get(i));
                            tmPhotoVoList.add(vo);
                        }
                        TMPhotoBrowserHelper.openPhoneBrowser(TMVenueDetailActivity.this,tmPhotoVoList,position+"");
                    }
                });

                //标题
                titleText.setText(vo.getTitle());
                // Draws the venue title in fake bold through its paint.
                titleText.getPaint().setFakeBoldText(true);

                //地址
                loacateText.setText(vo.getAddress());

                //简介
                describleText.setText(vo.getDescription());

                // The map icon is only shown once a record has loaded, so the navigation handler
                // normally has a venue to act on.
                mapRl.setVisibility(View.VISIBLE);

                //距离
                distanceText.setText(vo.getDistance());

                //项目和时间
                xiangmuAndTimeText.setText("· 运动项目:"+vo.getSportTypeTitles());

                //时间
                timeText.setText("· 营业时间:"+vo.getBusinessHours());

                //活动
                List<TMVenueCouponVO> tmRespVenueCouponVOList = vo.getTmResCouponVOList();
                // A null or empty coupon list hides the whole activity section; otherwise the
                // recycler receives the list.
                if(tmRespVenueCouponVOList == null || tmRespVenueCouponVOList.size() == 0){
                    venueActivityLl.setVisibility(View.GONE);
                }else {
                    venueActivityLl.setVisibility(View.VISIBLE);

                    kaQuanRecycler.initData(tmRespVenueCouponVOList);
                }

                //保存电话和地址
                phone = vo.getPhoneNum();
                // Phone and address are kept in fields so the phone and map handlers can use them
                // after this callback.
                address = vo.getAddress();

                //星星

                int star = 0;
                // An empty star level shows zero stars. Any other value is truncated to
                // whole stars and drawn on a 5-star scale.
                if(!"".equals(vo.getStarLevel())){
                    // For example "4.7" becomes 4 stars and "3" stays 3.
                    star = (int) Double.parseDouble(vo.getStarLevel());//starLevel
                }

                // Always drawn with five slots: selected icons for the whole stars, black
                // unselected icons for the rest.
                starView.setMaxStarLengh(5).setUnSelectRes(R.mipmap.star_unselect_black).setSelectRes(R.mipmap.star_select_icon_2).setData(star);

            }
        });

    }
    /**
     * Returns a new TMRequestConnectorUtil on each call.
     */
    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    /**
     * Maps the record's follow flag to the popup label; any flag other than "0" or "1" keeps the
     * current label.
     */
    private void changeAttentionStr(TMVenueVo vo){
        //判断关注
        if("0".equals(vo.getIsFollow())){
            //未关注
            attentionStr = "关注";
        }else if("1".equals(vo.getIsFollow())){
            //已关注
            attentionStr = "已关注";
        }
    }

    /**
     * This re-fetch only refreshes the follow label, the follow icon and venueVo's follow flag. The
     * other views and fields are left as loaded in initView.
     */
    private void requestVenueDetail(){
        // Sends no coordinates, unlike the first load, and casts the untyped result to TMVenueVo.
        connectorUtil.getVenueDetal(venueId, getUserId_2(), object -> {
            TMVenueVo vo = (TMVenueVo) object;
            changeAttentionStr(vo);
            // venueVo can still be null if the first load has not answered; the label and icon are
            // updated either way.
            if(venueVo != null){
                venueVo.setIsFollow(vo.getIsFollow());
            }
            if("0".equals(vo.getIsFollow())){
                attentionText.setBackgroundResource(R.mipmap.venue_detail_attention_icon);
            }else if("1".equals(vo.getIsFollow())){
                attentionText.setBackgroundResource(R.mipmap.attention_select);
            }
        });
    }

    /**
     * Requests page "1" with up to "20" type "2" comments for this venue; the callback decides
     * between the list and the empty state.
     */
    private void initPingLunList(){
        connectorUtil.getContentCommentList(getUserId_2(), "2", venueId, "1", "20", object -> {
            TMCommunityVo entity = (TMCommunityVo) object;
            // A null or empty list hides the comment view, shows a count of 0 and hides the "more"
            // entry.
            if(entity.getTmRespContentCommentVOList() != null && entity.getTmRespContentCommentVOList().size() != 0){
                //显示评论图标和数量
                if(entity.getTmRespContentCommentVOList().size() < 20){
                    toMorePingJiaRl.setVisibility(View.GONE);
                }else {
                    toMorePingJiaRl.setVisibility(View.VISIBLE);
                    // Set again on each reload, replacing the earlier listener; opens the comment
                    // list with page type "2" and this venue's id.
                    toMorePingJiaRl.setOnClickListener(view1 -> {
                        //跳转评论列表页
                        Intent intent = new Intent(TMVenueDetailActivity.this, TMPingLunListActivity.class);
                        intent.putExtra("Para_Page_Type", "2");
                        intent.putExtra("Para_From_Id", venueId);
                        intent.putExtra("Para_From_To", "2");
                        startActivity(intent);
                        TMPageAnimUtils.skipDefailAnim(TMVenueDetailActivity.this);
                    });
                }
                // Shows the server's total rather than the page size; 20 entries shown with a
                // total of 57 reads "评价(57)".
                commentNumText.setText("评价("+entity.getTmRespContentCommentVOListTotal()+")");

                pingLunView.setVisibility(View.VISIBLE);
                // The comment view is made visible before it receives the entries.
                pingLunView.initPingLunList(entity.getTmRespContentCommentVOList());
            }else {
                //隐藏评论列表
                pingLunView.setVisibility(View.GONE);
                commentNumText.setText("评价(0)");
                toMorePingJiaRl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * Alpha is y divided by titleScrollAnimMaxHeight; with a height of 720px, scrolling to y=360
     * gives 0.5.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {//随着y的变大透明度变大
        //修改透明度
        float touMingDu = y/titleScrollAnimMaxHeight;

        // Values above 1 are clamped again below once y passes the maximum height.
        titleGoneRl.setAlpha(touMingDu);

        //显示
        if(y < 5){
            // Below 5 pixels the bar is removed from view entirely, so it cannot cover the banner
            // at the top.
            titleGoneRl.setVisibility(View.GONE);
        }else {
            titleGoneRl.setVisibility(View.VISIBLE);
        }


        // Past the maximum height the ratio exceeds 1, so alpha is pinned at 1.
        if(y >= titleScrollAnimMaxHeight){
            titleGoneRl.setAlpha(1);
        }

        //更新信息颜色
        if(touMingDu >= 0.5){
            // From half opacity on, dark title text and a dark back icon are used on the fading-in
            // bar; below that, white ones are used over the banner.
            topTitleText.setTextColor(getResources().getColor(R.color.c39414d));

            backText.setBackgroundResource(R.mipmap.back);
        }else {
            topTitleText.setTextColor(getResources().getColor(R.color.white));

            backText.setBackgroundResource(R.mipmap.back_write);
        }

    }

    /**
     * Routes the seven bound view ids to one handler that switches on the clicked view's id.
     */
    @OnClick({R.id.venue_detail_more_rl,R.id.venue_detail_back_rl,R.id.venue_detail_attention_share_rl,R.id.venue_detail_attention_rl,R.id.venue_detail_map_icon_rl,R.id.venue_detail_phone_ll,R.id.venue_detail_comment_ll})
    public void venueDetailClick(View v){
        switch (v.getId()){
            case R.id.venue_detail_more_rl:
                // The "more" popup offers share and follow/unfollow, and only opens for a
                // logged-in user.
                if(userIsLogin(this)){
                    //取消关注

                    new TMBlackReminderPop(this).initView(new TMBlackReminderPop.BlackReminderPopClickListener() {
                        @Override
                        public void click(String str) {

                            // The popup returns the label the user tapped, either "分享" or the
                            // current attentionStr.
                            if("分享".equals(str)){
                                //分享
                                if(list != null && list.size() != 0 && venueVo != null){
                                    // Falls back to the title when the description is empty, so
                                    // the share text is not blank.
                                    String shareContent = venueVo.getDescription();
                                    if("".equals(venueVo.getDescription())){
                                        shareContent = venueVo.getTitle();
                                    }
                                    new TMShareExpand(TMVenueDetailActivity.this,bigRl).share(list.get(0),shareContent, TMAppConfig.getInstance().getVenueShareUrl(venueVo.getVenueId()),venueVo.getTitle(),venueVo.getVenueId(),TMShareExpand.VenueDetail);
                                }
                            }else {
                                //取消关注
                                if(attentionStr.equals(str)){
                                    // The same follow request serves both follow and unfollow; the
                                    // toast is chosen from attentionStr before the refetch changes
                                    // it.
                                    connectorUtil.postContentFollow(getUserId_2(), "2", venueId, new TMOneStateListener() {
                                        @Override
                                        public void result(Object object) {
                                            //取消成功
                                            if("关注".equals(attentionStr)){
                                                showToast("关注成功");
                                            }else {
                                                showToast("取消关注成功");
                                            }
                                            // Reloads the record instead of flipping the flag
                                            // locally, so icon, label and venueVo follow the
                                            // server's state.
                                            requestVenueDetail();
                                        }
                                    });
                                }
                            }
                        }
                    },"分享",attentionStr).showPop(bigRl);
                }
                break;

            case R.id.venue_detail_back_rl:
                //点击返回
                if(!isSkipFromExternal){
                    //内部跳转
                    finish();
                    // Internal launch: finish first, then play the closing transition.
                    TMPageAnimUtils.finishDefailAnim(this);
                }else {
                    //外部跳转
                    startActivity(new Intent(this, TMTabViewPagerHomeActivity.class));
                    // External launch opens the home screen before finishing, so the user lands
                    // inside the app rather than leaving it.
                    TMPageAnimUtils.skipDefailAnim(this);
                    finish();
                }

                break;

            case R.id.venue_detail_attention_share_rl:
                //分享
                Utils.viewClickBigAnim(this, shareRl);
                if(userIsLogin(this)){
                    if(list != null && list.size() != 0 && venueVo != null){
                        // Unlike the popup share, this passes the description as-is, with no
                        // fallback to the title.
                        new TMShareExpand(TMVenueDetailActivity.this,bigRl).share(list.get(0),venueVo.getDescription(), TMAppConfig.getInstance().getVenueShareUrl(venueVo.getVenueId()),venueVo.getTitle(),venueVo.getVenueId(),TMShareExpand.VenueDetail);
                    }

                }
                break;

            case R.id.venue_detail_attention_rl:
                //关注
                Utils.viewClickBigAnim(this, attentionText);
                if(userIsLogin(this) && venueVo != null){
                    // Flips the local flag from its value before the request instead of reloading:
                    // "0" becomes "1" with the selected icon, "1" becomes "0" with the plain icon.
                    connectorUtil.postContentFollow(getUserId_2(), "2", venueId, object -> {
                        //判断关注
                        if("0".equals(venueVo.getIsFollow())){
                            //未关注
                            attentionText.setBackgroundResource(R.mipmap.attention_select);//确定关注
                            showToast("关注成功");
                            venueVo.setIsFollow("1");
                        }else if("1".equals(venueVo.getIsFollow())){
                            //已关注
                            attentionText.setBackgroundResource(R.mipmap.venue_detail_attention_icon);//没有关注
                            showToast("取消成功");
                            venueVo.setIsFollow("0");
                        }
                        // Keeps the popup label in step with the flag just flipped.
                        changeAttentionStr(venueVo);
                    });
                }
                break;

            case R.id.venue_detail_map_icon_rl:
                //点击了小图标-导航
                if(venueVo != null && venueVo.getLongitude() != null && !"".equals(venueVo.getLongitude()) && venueVo.getLatitude() != null && !"".equals(venueVo.getLatitude())){
                    // Requires a loaded venue with non-empty longitude and latitude; the cached
                    // address is passed along for the navigation.
                    Utils.skipMapDaoHang(this,bigRl,venueVo.getLongitude(),venueVo.getLatitude(),address);
                }
                break;

            case R.id.venue_detail_phone_ll:
                //拨打电话
                if(phone != null && !"".equals(phone)){
                        // CALL_PHONE is requested at runtime first, because the ACTION_CALL intent
                        // below dials without user confirmation from the system dialer.
                        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // A confirmation dialog showing the number comes before
                                        // the call, and the call only starts on its affirm button.
                                        new TMSystemDialog(TMVenueDetailActivity.this, null, "拨打电话\n" + phone, "呼叫").setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                // Dials the cached phone number directly through a
                                                // tel: URI.
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                                startActivity(intent);
                                            }
                                        }).show();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        // A denied permission only shows a toast; nothing is
                                        // dialed.
                                        WYToast.showShortToast(TMVenueDetailActivity.this, "请到相关安全中心开启电话权限哦");
                                    }
                                });
                }else {
                    showToast("请开启相应权限");
                }
                break;

            case R.id.venue_detail_comment_ll:
                //评论
                if(userIsLogin(this)){
                    // Only a logged-in user can open the comment view's review entry.
                    pingLunView.userPingLun();
                }
                break;
        }
    }

    /**
     * The hardware back key follows the same internal-versus-external rule as the on-screen back
     * button; any other key goes to the base activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result ;
        //判断点击了手机返回按钮

        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(!isSkipFromExternal){
                //内部跳转
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
            }else {
                //外部跳转
                startActivity(new Intent(this, TMTabViewPagerHomeActivity.class));
                TMPageAnimUtils.skipDefailAnim(this);
                finish();
            }

            // Returns false for the back key after finishing; the screen is closed by the finish
            // call above.
            result = false;
        }else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comments are reloaded on every resume, so the list reflects changes made while the
        // screen was hidden.
        initPingLunList();
        //友盟
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any share loading indicator left open when the screen leaves the foreground.
        TMShareExpand.hideLoad();
        //----友盟:结束页面
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

}
