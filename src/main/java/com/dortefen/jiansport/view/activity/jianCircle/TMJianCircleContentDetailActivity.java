/*
 * Shows the detail screen for one community post that arrives as a serialized TMUserContentVo in
 * the launching Intent, together with a page type that picks one of four media layouts: official
 * image, nine-image grid, video, or single user image. onCreate binds the views, then initView
 * fills the header, avatar and media and starts independent requests for the comment list and the
 * like list through the shared presenter, while onResume separately asks the server whether the
 * current user already likes the post. One click handler serves back, the more menu, avatar,
 * images, like, share and sending a comment. For video posts, initVideoView creates
 * orientationUtils and sets isPlay, which together with isPause decides whether
 * onConfigurationChanged passes rotation on to the player.
 */
package com.dortefen.jiansport.view.activity.jianCircle;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerUserIsLoginListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.circle.TMJianCircleNineImgRecycler;
import com.dortefen.jiansport.expand.other.TMCon;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.view.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.SampleListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMAttentionFansListActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p/>
 * 内容管理：简动圈详情
 */

public class TMJianCircleContentDetailActivity extends TMBaseActivity2 {

    /**
     * For page types "0" to "3" initView makes exactly one of these four media views visible and
     * sets the other three to GONE; any other type leaves them as the layout defines.
     */
    @BindView(R.id.circle_guanfang_one_big_img_content_detail_img)//官方图片
            ImageView guanFangImg;
    @BindView(R.id.circle_user_one_big_img_content_detail_img)//用户图片
            ImageView userOneBigImg;
    @BindView(R.id.jian_sport_content_detail_sudoku_img_recycler)//九宫图片布局
            TMJianCircleNineImgRecycler nineImgRecycler;
    @BindView(R.id.jian_sport_content_detail_viedoview)//视频布局
            StandardGSYVideoPlayer videoPlayer;

    @BindView(R.id.tm_jian_sport_one_img_content_detail_activity)//大布局
            RelativeLayout bigRl;
    @BindView(R.id.circle_one_big_img_content_detail_page_title_text)//标题
            TextView pageTitleText;
    @BindView(R.id.content_detail_more_rl)//更多
            RelativeLayout moreRl;
    @BindView(R.id.circle_one_big_img_content_detail_title_text)//时间
            TextView titleText;
    @BindView(R.id.circle_one_big_img_content_detail_content_text)//简介
            TextView contentText;
    @BindView(R.id.circle_one_big_img_content_detail_portrait_img)//头像
            ImageView portraitImg;
    @BindView(R.id.circle_one_big_img_content_detail_nick_text)//昵称
            TextView nickText;
    @BindView(R.id.circle_one_big_img_content_detail_prise_rl)//赞
            RelativeLayout priseRl;
    @BindView(R.id.circle_one_big_img_content_detail_prise_text)
    TextView priseText;
    @BindView(R.id.circle_one_big_img_content_detail_share_rl)//分享
            RelativeLayout shareRl;
    @BindView(R.id.circle_one_big_img_content_detail_share_text)//分享
            TextView shareText;
    @BindView(R.id.circle_one_big_img_content_detail_back_rl)//返回
            RelativeLayout backRl;
    /**
     * Holds both the comment list, filled by initPinglun, and the like avatars and count, filled
     * by initPriseList.
     */
    @BindView(R.id.circle_one_big_img_content_detail_pinglun_view)//评论
            TMPingLunView pinglunView;
    /**
     * This row and sendText swap visibility in the TextWatcher added by initListener: the row
     * shows while edt is empty, and sendText shows once it has text.
     */
    @BindView(R.id.circle_one_big_img_content_detail_share_and_prise_ll)
    LinearLayout shareAndPriseLl;
    @BindView(R.id.circle_one_big_img_content_detail_edt)
    EditText edt;
    @BindView(R.id.circle_one_big_img_content_detail_send_text)
    TextView sendText;

    /**
     * Every network call on this screen goes through this one instance, and each result comes back
     * through a listener callback that updates the views.
     */
    private TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Read once in onCreate from the "Para_TMJianCircleVo" extra; if it is null, initView skips
     * all content loading and the request methods that check it do nothing.
     */
    private TMUserContentVo tmJianCircleVo;//简动圈vo
    /**
     * Replaced in onCreate by the "Para_Page_Type" extra and compared against "0" to "3" in both
     * switches of initView.
     */
    private String type = "";//简动圈类型 0官方 1普通 2视频 3用户
    /**
     * After initView this may be the fixed-size list returned by Arrays.asList, so later code may
     * read from it but not add to or remove from it.
     */
    List<String> imgUrlList = new ArrayList<>();//所有图片信息

    /**
     * Set from the server's isLike value in onResume and inverted after each completed like
     * request, so the next tap knows which icon to show.
     */
    private boolean isPrise = false;//是否点赞
    /**
     * Becomes true only in the video player's onPrepared callback; until then
     * onConfigurationChanged ignores rotation.
     */
    private boolean isPlay = false;//视频是否已开始播放
    /**
     * Set in onPause and cleared in onRestart; while it is true, rotation is not passed on to the
     * player.
     */
    private boolean isPause = false;//页面是否暂停
    /**
     * Chosen in initView by page type: the first image for types "0", "1" and "3", and a frame
     * address built from the video URL for type "2"; it stays null when no content was passed.
     */
    String shareImgUrl;//分享图片地址
    /**
     * Blocks a second comment submit while one is still in flight; every outcome of
     * postContentComment sets it back to true.
     */
    private boolean isPingLunClick = true;//是否可以提交评论

    /**
     * Time in milliseconds of the last like tap, whether that tap was accepted or rejected; the
     * throttle in the click handler compares the current time against it.
     */
    long beforeClickTime = 0;

    private final String TAG="(简动圈详情)-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before initView runs, because initView uses
        // the bound fields straight away.
        setContentView(R.layout.tm_jian_sport_content_detail_activity);
        ButterKnife.bind(this);

        tmJianCircleVo = (TMUserContentVo) getIntent().getSerializableExtra("Para_TMJianCircleVo");
        type = getIntent().getStringExtra("Para_Page_Type");

        // initView runs before initListener, so the TextWatcher is not yet attached while the
        // views are first filled.
        initView();//初始化
        initListener();//初始化监听
    }

    public void initView() {
        switch (type) {
            case "0"://官方
                guanFangImg.setVisibility(View.VISIBLE);
                nineImgRecycler.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                userOneBigImg.setVisibility(View.GONE);
                break;
            case "1"://普通
                guanFangImg.setVisibility(View.GONE);
                nineImgRecycler.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                userOneBigImg.setVisibility(View.GONE);
                break;
            case "2"://视频
                guanFangImg.setVisibility(View.GONE);
                nineImgRecycler.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                userOneBigImg.setVisibility(View.GONE);
                break;
            case "3"://用户
                guanFangImg.setVisibility(View.GONE);
                nineImgRecycler.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                userOneBigImg.setVisibility(View.VISIBLE);
                break;
        }

        if (tmJianCircleVo != null) {
            //基础
            pageTitleText.setText(tmJianCircleVo.getNickName());
            titleText.setText(tmJianCircleVo.getCreateTimeFormat());
            contentText.setText(tmJianCircleVo.getDescription());
            nickText.setText(tmJianCircleVo.getNickName());

            //头像
            String portraitUrl = TMImageUrlUtils.getImgUrl2(tmJianCircleVo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_76_dip),
                    (int) getResources().getDimension(R.dimen.dimen_76_dip));
            Utils.imgLoadPic(this, portraitUrl, portraitImg, "net-p");

            //获取到图片集合
            String imgs = tmJianCircleVo.getImg();
            // Splits a comma list into entries, so "a,b,c" gives three URLs and "a" gives a
            // one-element list built by add.
            imgUrlList = new ArrayList<>();
            if (imgs.contains(",")) {
                imgUrlList = Arrays.asList(imgs.split(","));
            } else {
                imgUrlList.add(imgs);
            }

            //显示图片
            switch (type) {
                case "0"://官方
                    // The first image doubles as the share picture; the cover is requested at the
                    // screen width minus dimen_60_dip by dimen_360_dip, so a 1080-pixel screen
                    // with a 90-pixel margin asks for 990 pixels wide.
                    shareImgUrl = imgUrlList.get(0);
                    String coverImgUrl = TMImageUrlUtils.getImgUrl2(imgUrlList.get(0), (int) (Utils.screenWidth(this) - getResources().getDimension(R.dimen.dimen_60_dip)),
                            (int) getResources().getDimension(R.dimen.dimen_360_dip));
                    Utils.imgLoadPic(this, coverImgUrl, guanFangImg, "net");
                    break;
                case "1"://普通
                    shareImgUrl = imgUrlList.get(0);
                    nineImgRecycler.initView(imgUrlList);
                    break;
                case "2"://视频
                    // Video posts take the share picture from the video address with a fixed
                    // suffix appended, not from imgUrlList.
                    initVideoView();
                    shareImgUrl = tmJianCircleVo.getVideo()+"?vframe/jpg/offset/0/w/500/h/500";
                    break;
                case "3"://用户
                    shareImgUrl = imgUrlList.get(0);
                    // Same sizing rule as the official image, but with dimen_690_dip as the
                    // height.
                    String userCoverImgUrl = TMImageUrlUtils.getImgUrl2(imgUrlList.get(0), (int) (Utils.screenWidth(this) - getResources().getDimension(R.dimen.dimen_60_dip)),
                            (int) getResources().getDimension(R.dimen.dimen_690_dip));
                    Utils.imgLoadPic(this, userCoverImgUrl, userOneBigImg, "net");
                    break;
            }

            // Opens the full like list for this post in TMAttentionFansListActivity, using page
            // type "0" and the content id.
            pinglunView.setToMorePriseListClickListener(new TMPingLunView.PingLunViewToPriseListClickListener() {
                @Override
                public void click() {
                    Intent intent = new Intent(TMJianCircleContentDetailActivity.this,TMAttentionFansListActivity.class);
                    intent.putExtra("Para_Page_Type","0");
                    intent.putExtra("Para_ContentId",tmJianCircleVo.getContentId());
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(TMJianCircleContentDetailActivity.this);
                }
            });
            // These two requests run independently, and their replies may arrive in either order,
            // because each one updates a different part of pinglunView.
            initPinglun();
            initPriseList();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否点赞
        if (!getUserId_2().equals("0")) {
            if (tmJianCircleVo != null) {
                presenter.postContentDetal(tmJianCircleVo.getContentId(), getUserId_2(), new TMOneStateListener<TMUserContentVo>() {
                    @Override
                    public void result(TMUserContentVo vo) {
                        // "0" means not liked; any other value means liked.
                        if (vo.getIsLike().equals("0")) {
                            isPrise = false;
                            priseText.setBackgroundResource(R.mipmap.prisex_unselect_icon);
                        } else {
                            isPrise = true;
                            priseText.setBackgroundResource(R.mipmap.prisex_select_icon);
                        }
                    }
                });
            }
        }
    }

    /**
     * 评论相关
     */
    public void initPinglun() {
        if (tmJianCircleVo != null) {
            presenter.getContentCommentList(tmJianCircleVo.getContentId(), new TMOneStateListener<TMCommunityVo>() {
                @Override
                public void result(TMCommunityVo vo) {
                    // The click listener re-runs initPinglun, which fetches the list again and
                    // installs a fresh listener, then clears the input box, which through the
                    // TextWatcher brings the share and like row back.
                    pinglunView.initPingLunList(vo.getTmRespContentCommentVOList())
                            .setPinglunClickListener(new TMPingLunView.TMPingLunViewPingLunListener() {
                                @Override
                                public void click() {
                                    initPinglun();
                                    edt.setText("");
                                }
                            });
                    pinglunView.setPingLunNum(vo.getTmRespContentCommentVOListTotal());
                }
            });
        }
    }

    /**
     * 获取点赞列表
     */
    public void initPriseList() {
        // Reads tmJianCircleVo without a null check, so it must only be called once content is
        // present; initView calls it inside its null check, and the like callback calls it after a
        // like request made with the content.
        presenter.getContentLikeList(tmJianCircleVo.getContentId(), new TMOneStateListener<TMPriseVo>() {
            @Override
            public void result(TMPriseVo vo) {
                // The avatar list is replaced only when the reply has one, but the like count is
                // always updated.
                if (vo.getTmRespContentLikeVOList() != null) {
                    pinglunView.initPriseRecycler(vo.getTmRespContentLikeVOList());
                }
                pinglunView.setPriseNum(vo.getTmRespContentLikeVOListTotal());
            }
        });
    }

    /**
     * 初始化监听
     */
    public void initListener() {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // For example, typing one character hides the share and like row and shows
                // sendText, and deleting it reverses that.
                if (text == null || "".equals(text)) {
                    shareAndPriseLl.setVisibility(View.VISIBLE);
                    sendText.setVisibility(View.GONE);
                } else {
                    shareAndPriseLl.setVisibility(View.GONE);
                    sendText.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 简动圈内容详情
     */
    @OnClick({R.id.circle_one_big_img_content_detail_back_rl, R.id.circle_one_big_img_content_detail_prise_rl, R.id.circle_one_big_img_content_detail_share_rl
            , R.id.content_detail_more_rl, R.id.circle_one_big_img_content_detail_portrait_img, R.id.circle_guanfang_one_big_img_content_detail_img
    ,R.id.circle_user_one_big_img_content_detail_img,R.id.circle_one_big_img_content_detail_send_text})
    public void circleOneImgContentDetailClick(View view) {
        // Runs before the switch, so the soft keyboard closes on every handled tap, including taps
        // on the images.
        hideSoftKeyBoard();
        switch (view.getId()) {
            case R.id.circle_one_big_img_content_detail_back_rl://返回
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.content_detail_more_rl://更多
                Utils.viewClickBigAnim(this, moreRl);
                // The menu offers share and report by default; the second entry becomes delete
                // when the post's user id equals the current user's id, so owners never see
                // report.
                String oneStr = "分享";
                String twoStr = "举报";
                if (tmJianCircleVo != null) {//不为空时操作
                    // Without a login the menu is not shown at all.
                    if (!userIsLogin(this)) {
                        return;
                    }
                    if (tmJianCircleVo.getUserId().equals(getUserId_2())) {
                        twoStr = "删除";
                    }
                    new TMBlackReminderPop(this).initView(new TMBlackReminderPop.BlackReminderPopClickListener() {
                        @Override
                        public void click(String str) {
                            // The popup passes back one of the label strings given to initView, so
                            // these cases must match oneStr and twoStr exactly.
                            switch (str) {
                                case "分享":
                                    MobclickAgent.onEvent(TMJianCircleContentDetailActivity.this, "Community_Info_Share");
                                    share();
                                    break;
                                case "举报":
                                    MobclickAgent.onEvent(TMJianCircleContentDetailActivity.this, "Community_Info_Report");
                                    presenter.postReport(getUserId_2(), "4", tmJianCircleVo.getContentId());
                                    break;
                                case "删除":
                                    // The screen closes and the toast appears only when the delete
                                    // request reports a result.
                                    presenter.postDeleteContent(getUserId_2(), tmJianCircleVo.getContentId(), new TMOneStateListener() {
                                        @Override
                                        public void result(Object vo) {
                                            finish();
                                            TMPageAnimUtils.finishDefailAnim(TMJianCircleContentDetailActivity.this);
                                            showToast("删除成功");
                                        }
                                    });
                                    break;
                            }
                        }
                    }, oneStr, twoStr).showPop(bigRl);
                }
                break;
            case R.id.circle_one_big_img_content_detail_portrait_img:
                Utils.viewClickBigAnim(this, portraitImg);
                Intent userDeatilIntent = new Intent(this, TMUserDetailActivity.class);
                userDeatilIntent.putExtra("Para_User_Id", tmJianCircleVo.getUserId());
                startActivity(userDeatilIntent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.circle_guanfang_one_big_img_content_detail_img://官方图片
                Intent toWebIntent = new Intent(this, TMOtherX5WebActivity.class);
                toWebIntent.putExtra("Para_Page_Type", "0");
                toWebIntent.putExtra("Para_Web_Url", Utils.toWebUrlJointUserIdDeal(tmJianCircleVo.getUrl(), getUserId_2()));
                toWebIntent.putExtra("Para_Page_Title", tmJianCircleVo.getDescription());
                startActivity(toWebIntent);
                TMPageAnimUtils.skipDefailAnim(TMJianCircleContentDetailActivity.this);
                break;
            case R.id.circle_user_one_big_img_content_detail_img://图片预览
                // Only the first image is opened in the photo browser, and only when the list has
                // an entry.
                if(imgUrlList.size()>0){
                    TMPhotoVo vo = new TMPhotoVo();
                    vo.setType("net");
                    vo.setPicName(imgUrlList.get(0));
                    TMPhotoBrowserHelper.openPhoneBrowser(this,vo);
                }
                break;
            case R.id.circle_one_big_img_content_detail_prise_rl://点赞
                Utils.viewClickBigAnim(this, priseText);

                // A rejected tap also resets the timer, so fast repeated tapping stays rejected
                // until a full interval passes without a tap. With a 1000 ms interval, taps at 0,
                // 600, 1400 and 2500 ms are accepted, rejected, rejected (800 ms after 600) and
                // accepted.
                if (System.currentTimeMillis() - beforeClickTime < TMCon.constant.Click_Time_Interval) {//快速点击
                    showToast("您点击的过于频繁");
                    beforeClickTime = System.currentTimeMillis();
                    return;
                } else {
                    beforeClickTime = System.currentTimeMillis();
                }


                // The throttle timestamp is updated before this login check, so a tap made while
                // logged out still starts a new interval.
                if (!userIsLogin(this)) {
                    return;
                }
                if (tmJianCircleVo != null) {
                    // The loading overlay shown here is hidden only in the result callback below.
                    showLoading(bigRl);
                    MobclickAgent.onEvent(this,"Community_Info_Like");
                    // The same request both likes and unlikes; the icon is chosen from the old
                    // isPrise value, the flag is then inverted, and the like list is reloaded so
                    // the avatars and count match the server.
                    presenter.postContentLike(getUserId_2(), tmJianCircleVo.getContentId(), new TMOneStateListener() {
                        @Override
                        public void result(Object vo) {
                            hideLoad();
                            //点赞
                            if (isPrise) {//取消点赞
                                priseText.setBackgroundResource(R.mipmap.prisex_unselect_icon);
                            } else {//点赞
                                priseText.setBackgroundResource(R.mipmap.prisex_select_icon);
                            }
                            isPrise = !isPrise;
                            initPriseList();
                        }
                    });
                }
                break;
            case R.id.circle_one_big_img_content_detail_share_rl://分享
                Utils.viewClickBigAnim(this, shareText);
                share();
                break;
            case R.id.circle_one_big_img_content_detail_send_text://发送
                Utils.viewClickBigAnim(this, sendText);
                if (!userIsLogin(this)) {
                    return;
                }
                // Each tap sends the text exactly as typed, with no trimming, so text made only of
                // spaces is still sent.
                String content = edt.getText().toString();
                if (content == null || "".equals(content)) {
                    showToast("请输入评论内容");
                    return;
                }
                // While a request is pending, further taps fall through silently and show no
                // toast.
                if (isPingLunClick) {//上一次评论请求已结束
                    isPingLunClick = false;
                    MobclickAgent.onEvent(this, "Community_Info_Comment");
                    presenter.postContentComment(getUserId_2(), "0", content, tmJianCircleVo.getContentId(), new TMListener() {
                        @Override
                        public void success(Object vo) {
                            isPingLunClick = true;
                            // Only on success is the comment list reloaded and the input cleared;
                            // on failure or error the typed text stays so the user can tap send
                            // again.
                            initPinglun();
                            edt.setText("");
                        }

                        @Override
                        public void failed(String failMessage) {
                            isPingLunClick = true;
                        }

                        @Override
                        public void error(String errorMessage) {
                            isPingLunClick = true;
                        }
                    });
                }
                break;
        }
    }

    /**
     * 分享
     */
    public void share() {
        // Builds the share from the chosen picture, the description as text, a page URL from
        // TMAppConfig for this content and user, and the nickname; it needs tmJianCircleVo to be
        // non-null.
        new TMShareExpand(this, bigRl).share(shareImgUrl, tmJianCircleVo.getDescription(), TMAppConfig.getInstance().
                        getContentShareUrl(tmJianCircleVo.getContentId(), getUserId_2())
                , tmJianCircleVo.getNickName(), tmJianCircleVo.getContentId(), TMShareExpand.CircleContentDetail);
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * 初始化视频
     */
    public void initVideoView() {
        TMLogUtils.d(TAG,"简动圈播放地址："+TMImageUrlUtils.getVideoUrl(tmJianCircleVo.getVideo()));
        //增加封面
        String url = TMImageUrlUtils.getVideoOneFrameUrl(tmJianCircleVo.getVideo());
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Utils.imgLoadPic(this, url, imageView, "net");
        //隐藏标题和返回键
        resolveNormalVideoUI();
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The same URL helper used in the log line supplies the play address, and the
        // SampleListener callbacks below tie the player's state to this screen's orientation
        // handling.
        gsyVideoOption.setThumbImageView(imageView)
                .setUrl(TMImageUrlUtils.getVideoUrl(tmJianCircleVo.getVideo()))
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen puts the screen back into portrait through
                        // orientationUtils.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).build(videoPlayer);

        // The player asks this listener before actions that need a login; isLogin uses the same
        // "0" check as onResume, and toLogin passes the decision to userIsLogin.
        videoPlayer.userLoginInListener(new GSYMediaPlayerUserIsLoginListener() {
            @Override
            public boolean isLogin() {
                return !getUserId_2().equals("0");
            }

            @Override
            public void toLogin() {
                userIsLogin(TMJianCircleContentDetailActivity.this);
            }
        });

        // The full-screen button first rotates through orientationUtils and then opens the window
        // fullscreen player.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(TMJianCircleContentDetailActivity.this, false, true);
            }
        });

        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player turns off automatic rotation, and unlocking turns it back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftKeyBoard();
        // Closes any share loading state and pauses the video before the page leaves the
        // foreground.
        TMShareExpand.hideLoad();
        isPause = true;
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        isPause = false;
        super.onRestart();
    }

    /**
     * Assigned only in initVideoView and read by the callbacks, onKeyDown, onDestroy and
     * onConfigurationChanged.
     */
    private OrientationUtils orientationUtils;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns the screen to portrait; if the player was in window fullscreen,
        // backFromWindowFull leaves it and the page stays open, otherwise the page finishes with
        // its exit animation, and in both cases super.onKeyDown is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                return false;
            }
            finish();
            finishDefailAnim();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player engine's videos and then detaches the orientation
        // listener, so no playback or rotation callbacks reach this destroyed activity.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * 隐藏视频播放器的标题和返回键
     */
    private void resolveNormalVideoUI() {
        // Called from initVideoView before the player is built, so the inline player never shows
        // these controls while the page's own title bar is visible.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }
}
