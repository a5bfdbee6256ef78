/*
 * Shows an invitation card for the activity passed in the intent: the publisher's avatar, a QR
 * code for the activity's share link, the activity's text details, and a pager of background
 * images that an invite-list request returns. initView binds the views, then runs initData before
 * init, because init reads the activityVo that initData sets. Tapping a page fades the title bar
 * in or out. A long press offers to save a snapshot of the whole layout to the album, and the
 * share button hides the title, then captures and shares that snapshot. The pager listener and the
 * arrow buttons share currentPageIndex. The show and hide animations share isTitleShow and
 * animator, and isShow decides whether the delayed QR loading popup appears.
 */
package com.dortefen.jiansport.view.activity;

import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMLinearlayout;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.cache_util.u5373u5c06u5e9fu5f03.TMSaveBitMapHelper;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.adapter.TMGuideViewPagerAdapter;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMInvitationDataVo;
import com.umeng.socialize.UMShareAPI;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMInvitationActivity extends TMBaseActivity {

    private final String TAG = "TM(邀请函)-";

    @Override
    public int getLayoutResId() {
        return R.layout.tm_invitation_activity;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // This screen sends its request through its own presenter field instead of one from the
        // base class.
        return null;
    }

    @Override
    public String getPageLabel() {
        return "page_activity_invitation";
    }

    /**
     * Created when the field is initialised, so it already exists when init calls
     * getActivityInviteList.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    //背景
    TMLinearlayout inviBkLl;

    //往左翻
    RelativeLayout toleftRl;
    //往右翻
    RelativeLayout torightRl;

    //头像
    TMRoundImageView portraitImg;
    //邀请人
    TextView nameText;
    //活动标题
    TextView activityTitleText;
    //开始时间
    TextView timeText;
    //地点
    TextView adressText;
    //二维码
    ImageView erWeiMaImg;
    //扫一扫
    TextView saoyisaoText;

    //返回按钮
    RelativeLayout backRl;
    //分享按钮
    RelativeLayout shareRl;

    //最外层
    RelativeLayout activityRl;

    RelativeLayout titleLl;  //标题
    /**
     * Both fade methods check this flag and flip it as soon as they start, not when the animation
     * ends. False matches the title bar being set to GONE at the end of initView.
     */
    private boolean isTitleShow = false; //标题是否显示

    TMInvitationDataVo vo;

    ViewPager viewPager;
    List<View> pageList = new ArrayList<>();
    /**
     * Index of the page on screen. onPageSelected updates it on a swipe and the arrow buttons
     * update it on a tap. It starts at 0, the pager's first item.
     */
    int currentPageIndex = 0;

    //屏幕宽度
    int screenWidth;

    LinearLayout failLl;
    RelativeLayout goneBackRl;

    TMActivityVo activityVo;


    Vibrator vibrator;

    /**
     * A single animator is shared by the show and hide fades so that a new fade can cancel one
     * that is still running.
     */
    ObjectAnimator animator;// 用于渐现渐隐动画

    @Override
    public boolean isImersive() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void initView() {
        inviBkLl = bind(R.id.invitation_bk_ll);

        toleftRl = bind(R.id.yaoqing_toleft_rl);
        torightRl = bind(R.id.yaoqing_toright_rl);

        portraitImg = bind(R.id.yaoqing_img);
        nameText = bind(R.id.yaoqing_name_text);
        activityTitleText = bind(R.id.yaoqing_title_text);
        timeText = bind(R.id.yaoqing_time_text);
        adressText = bind(R.id.yaoqing_adress_text);
        erWeiMaImg = bind(R.id.yaoqing_er_wei_ma_img);
        saoyisaoText = bind(R.id.sao_yi_sao_text);

        backRl = bind(R.id.invitation_back_rl);
        shareRl = bind(R.id.invitaiton_share_rl);

        activityRl = bind(R.id.activity_tminvitation);

        titleLl = bind(R.id.invitation_title_ll);

        viewPager = bind(R.id.invitation_viewPager);

        failLl = bind(R.id.invitation_fail_rl);
        goneBackRl = bind(R.id.invitation_gone_back_rl);

        bigRl = bind(R.id.activity_tminvitation_big_rl);

        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                invitationClick(backRl);
            }
        });
        shareRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_invitation.get("event_shre_click"), "page_activity_invitation");
                invitationClick(shareRl);
            }
        });
        goneBackRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                invitationClick(goneBackRl);
            }
        });

        // initData must come first because init calls methods on activityVo. If the intent lacks
        // the extra, activityVo is null and init throws.
        initData();
        init();

        // The long-press handler on each page uses this for a 50 ms buzz.
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        getSystemService(Service.VIBRATOR_SERVICE);


        // The title starts hidden, in line with isTitleShow being false, so the first tap on a
        // page fades it in.
        titleLl.setVisibility(View.GONE);

    }

    public void initData() {

        screenWidth = Utils.screenWidth(this);

        // The key must match the one used by the screen that starts this activity.
        // getSerializableExtra returns null when the extra is absent.
        activityVo = (TMActivityVo) getIntent().getSerializableExtra("Para_TMActivityVo");

    }

    public void init() {

        String url = TMAppConfig.getInstance().getActivityShareUrl(activityVo.getActivityId(), TMUserInfor.getInstance().getUserId());
        // Each ampersand is percent-encoded so the whole share URL stays one value once it is
        // appended after the ER_WEI_MA prefix. For example, "a?x=1&y=2" becomes "a?x=1%26y=2". No
        // other character is encoded.
        if (url.contains("&")){
            url =  url.replace("&","%26");
        }
        // Loads the QR bitmap from the combined URL and arranges for a loading popup if the load
        // takes longer than 350 ms.
        setErWeiMaImgBK(getResources().getString(R.string.ER_WEI_MA) + url,erWeiMaImg);
        setPortraitImgBit(activityVo.getReleaseLogo(),portraitImg);

        // The request runs asynchronously. The callback's parameter vo hides the field of the same
        // name, so everything inside uses the returned list.
        presenter.getActivityInviteList(activityVo.getActivityId(), activityVo.getSportTypeId(), new TMOneStateListener<List<TMInvitationDataVo>>() {
            @Override
            public void result(List<TMInvitationDataVo> vo) {

                failLl.setVisibility(View.GONE);

                nameText.setText(activityVo.getReleaseName() + " 邀请您参加活动");
                activityTitleText.setText(activityVo.getTitle());
                // beginTime arrives as a string and is parsed as epoch-style long input. A
                // non-numeric value throws NumberFormatException here, before any pages are built.
                timeText.setText("活动开始时间: " + Utils.getTime3(Long.parseLong(activityVo.getBeginTime())));
                adressText.setText(activityVo.getAddress());


                // Adds one full-screen image page per returned item, in response order.
                for (int i = 0; i < vo.size(); i++) {
                    String url = TMImageUrlUtils.getImgUrl(vo.get(i).getImg());
                    pageList.add(getRlPag(url));
                }

                TMGuideViewPagerAdapter adapter = new TMGuideViewPagerAdapter(TMInvitationActivity.this, pageList);
                viewPager.setAdapter(adapter);
                // Keeps currentPageIndex in step with swipes so the arrow buttons move from the
                // page actually shown.
                setPageSelectListener();


                toleftRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_invitation.get("event_switch_click"), "page_activity_invitation");

                        // Steps back only when a previous page exists. With 3 pages, index 2 moves
                        // to 1, and index 0 does nothing.
                        if (currentPageIndex > 0 && currentPageIndex < vo.size()) {
                            currentPageIndex--;
                            viewPager.setCurrentItem(currentPageIndex);
                        }
                    }
                });
                torightRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_invitation.get("event_switch_click"), "page_activity_invitation");

                        // Steps forward only when a next page exists. With 3 items, index 0 or 1
                        // advances, and index 2 stays.
                        if (currentPageIndex >= 0 && currentPageIndex < vo.size()-1) {
                            currentPageIndex++;
                            viewPager.setCurrentItem(currentPageIndex);
                        }
                    }
                });
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. The back button and the button on the failure layout
     * both close the screen with the same exit animation.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void invitationClick(View view) {

        switch (view.getId()) {
            case R.id.invitation_back_rl:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.invitaiton_share_rl:

                // Hides the title so it is not in the captured image. The 350 ms wait outlasts the
                // 300 ms fade. If the title is already hidden, goneTitleAim does nothing and the
                // capture still waits 350 ms.
                goneTitleAim(titleLl);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Draws the outermost layout into a bitmap the size of the screen.
                        Bitmap bitmap = Utils.viewToBitMapFromCanvas(activityRl, Utils.screenWidth(TMInvitationActivity.this), Utils.screenHeigth(TMInvitationActivity.this));
                        TMShareExpand shareHelper = new TMShareExpand(TMInvitationActivity.this);
                        shareHelper.setBitMap(bitmap).shareBitmap();
                    }
                },350);
                break;
            case R.id.invitation_gone_back_rl:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
        }

    }

    //点击背景切换标题的显示与隐藏
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setInvitationBkClick() {
        // Toggles the title bar on each tap of a page.
        if (!isTitleShow) {
            showTitleAim(titleLl);
        } else {
            goneTitleAim(titleLl);
        }
    }

    //隐藏动画
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void goneTitleAim(View view) {
        // Does nothing when the title is already hidden, so repeated calls are harmless.
        if (isTitleShow) {
            if (animator != null) {
                animator.cancel();
                view.clearAnimation();
            }
            animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f);
            animator.setDuration(300);
            animator.start();

            // Visibility becomes GONE only after 300 ms, the length of the fade, so the bar stays
            // in place until it has faded out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }, 300);

            // The flag flips right away, so a quick second tap starts the fade back in.
            isTitleShow = false;
        }
    }

    //显示动画
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void showTitleAim(View view) {

        if (!isTitleShow) {
            if (animator != null) {
                animator.cancel();
                view.clearAnimation();
            }
            // Setting alpha to 0 before VISIBLE stops the bar from flashing at full opacity before
            // the fade begins.
            view.setAlpha(0);
            view.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1.0f);
            animator.setDuration(300);
            animator.start();
            isTitleShow = true;
        }

    }

    /**
     * 本地保存
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void saveBitToNative() {

        // Starts hiding the title at once so it has faded by the time the user confirms and the
        // layout is captured.
        if (isTitleShow) {
            goneTitleAim(titleLl);
        }
        new TMSystemDialog(this, null, "是否保存到相册？", "确认").setAffirmClickListener(() -> {

            //1.将View生成吧Bitmap
            Bitmap bitmap = Utils.viewToBitMapFromCanvas(activityRl, Utils.screenWidth(TMInvitationActivity.this), Utils.screenHeigth(TMInvitationActivity.this));
            //2.将bitmap保持到本地相册
            new TMSaveBitMapHelper(TMInvitationActivity.this).save(bitmap, Long.toString(System.currentTimeMillis()));
        }).show();
    }


    /**
     * The QR loading popup. It is created only by the delayed task in setErWeiMaImgBK and is
     * nulled once dismissed.
     */
    TMRequestDataLoadView requestDataLoadView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng share API so that share flows started from this
        // screen get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private void setPageSelectListener() {

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPageIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * 获取静态页view
     *
     * @param url
     */
    public ImageView getRlPag(String url) {

        ImageView imgView = new ImageView(this);
        imgView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The "net" mode loads the image from the network into the view asynchronously.
        ImgUtils.imgLoadPic(this, url, imgView, "net");

        imgView.setOnLongClickListener(new View.OnLongClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public boolean onLongClick(View view) {
                saveBitToNative();
                vibrator.vibrate(50);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setInvitationBkClick();
            }
        });
        return imgView;
    }

    private void setPortraitImgBit(String portraitUrl, ImageView imageView) {
        TMBitMapCacheUtils bitMapCacheUtils = new TMBitMapCacheUtils(this);
        // Width and height both come from the same 80dip dimension in pixels and are truncated to
        // int when passed on.
        float width = getResources().getDimension(R.dimen.dimen_80_dip);
        float height = getResources().getDimension(R.dimen.dimen_80_dip);
        bitMapCacheUtils.getBitMap(portraitUrl, (int) width, (int) height, new TMBitMapCacheUtils.TMBitMapCacheListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
            @Override
            public void getBitError() {
            }
        });
    }

    /**
     * Set true once the QR load finishes, whether it succeeds or fails. The delayed task checks
     * it, so a load that ends within 350 ms never shows the popup.
     */
    boolean isShow = false;

    private void setErWeiMaImgBK(String url, ImageView imageView) {

        new Handler().postDelayed(() -> {
            if (isShow == false){
                requestDataLoadView = new TMRequestDataLoadView(TMInvitationActivity.this);
                requestDataLoadView.setPopupWindowLocationAndShow(bigRl,"正在生成二维码，请稍后");
            }
        },350);

        TMBitMapCacheUtils bitMapCacheUtils = new TMBitMapCacheUtils(this);
        bitMapCacheUtils.getBitMapFullUrl(url, new TMBitMapCacheUtils.TMBitMapCacheListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
                isShow = true;
                // Dismisses the popup only if the delayed task actually showed it, then drops the
                // reference.
                if (requestDataLoadView != null && requestDataLoadView.isShowing()){
                    requestDataLoadView.dismiss();
                    requestDataLoadView = null;
                }

            }
            @Override
            public void getBitError() {
                // A failed load also marks loading as finished, so the popup is not left on screen
                // and leaves the QR image empty.
                isShow = true;
                if (requestDataLoadView != null && requestDataLoadView.isShowing()){
                    requestDataLoadView.dismiss();
                    requestDataLoadView = null;
                }

            }
        });
    }


    RelativeLayout bigRl;


    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_activity_invitation");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_activity_invitation");
        // Clears the application-wide invitation data each time this screen leaves the foreground.
        TMApplication.tmInvitationDataVo = null;
    }
}
