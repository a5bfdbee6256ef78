/*
 * Shows the full-screen publish menu and sends the user to the chosen publishing screen. initView
 * builds a list of up to eight ReleaseBean entries (four fixed, three gated by the user's article,
 * activity and coach/lesson flags, one fixed last) and copies each entry's icon, title and click
 * handler onto the matching cell. Cells slide up on open through startAnim; the close controls and
 * the back key both call pageFinish, which slides the cells back before finishing. clickType
 * routes a tapped type to its screen. The video type goes through a popup, then either camera
 * permissions and the camera or the gallery picker, and both end in toFaBuVideo.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.topic.TMToCameraActivityUtils;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseSelectPicOrVideoPop;
import com.dortefen.jiansport.moudle.coach.page.TMReleaseCustomDemandActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布入口
 */

public class TMFaBuEntranceActivity extends TMBaseActivity {
    /**
     * Static handle to the live instance, assigned in initView so other code can reach this page.
     */
    public static TMFaBuEntranceActivity activity;
    RelativeLayout guanbiRl;
    TextView guanBiText;
    LinearLayout closeLl;
    /**
     * Eight cells, each with an icon view and a title view; index n in groupRlList, iconList and
     * textList always refers to the same cell.
     */
    RelativeLayout groupRl1,groupRl2,groupRl3,groupRl4,groupRl5,groupRl6,groupRl7,groupRl8;
    TextView iconText1,iconText2,iconText3,iconText4,iconText5,iconText6,iconText7,iconText8;
    TextView text1,text2,text3,text4,text5,text6,text7,text8;

    /**
     * Type codes are strings so clickType can switch on them; each ReleaseBean carries one, so the
     * type, not the cell position, decides the target screen.
     */
    private final String TYPE_RELEASE_DYNAMIC = "0";///发动态
    private final String TYPE_RELEASE_VIDEO = "1";///发视频
    private final String TYPE_RELEASE_TOPIC = "2";///发话题
    private final String TYPE_RELEASE_EXPERENCE = "3";///发经验
    private final String TYPE_RELEASE_ARTICLE = "4";///发文章
    private final String TYPE_RELEASE_ACTIVITY = "5";///发活动
    private final String TYPE_RELEASE_LESSON = "6";///发课程
    private final String TYPE_RELEASE_DEMAND = "7";///课程定制
    List<RelativeLayout> groupRlList = new ArrayList<>();
    List<TextView> iconList = new ArrayList<>();
    List<TextView> textList = new ArrayList<>();
    List<ReleaseBean> releaseBeanList = new ArrayList<>();
    /**
     * Posts every delayed animation step and the delayed finish; onDestroy sets it to null.
     */
    Handler handler = new Handler();
    ObjectAnimator animator;
    /**
     * Pixel sizes read in initView: animPopHeight is the resting lift of each cell and
     * animBackHeight the extra overshoot that popupAnim passes through.
     */
    int animBackHeight = 0;
    float animPopHeight = 0;
    /**
     * Request code matched in onRequestPermissionsResult for the camera permission request.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    /**
     * Per-cell delays for the closing animation, filled by restartAnim.
     */
    List<Long> animRestLateDurationList = new ArrayList<>();
    /**
     * isAnimYunXing turns false in onDestroy so queued closing runnables skip their work;
     * pageIsCurrrent follows onResume and onPause.
     */
    boolean isAnimYunXing = true, pageIsCurrrent = true;
    @Override
    public int getLayoutResId() {
        return R.layout.tm_fa_bu_activity;
    }

    @Override
    public void initView() {
        // getDimension returns pixels for the current density, so both dip values scale with the
        // screen.
        animBackHeight = (int) getResources().getDimension(R.dimen.dimen_50_dip);
        TMFaBuEntranceActivity.activity = this;
        animPopHeight = getResources().getDimension(R.dimen.dimen_650_dip);
        guanbiRl = bind(R.id.fabu_guanbi_rl);
        guanBiText = bind(R.id.fabu_guanbi_text);
        closeLl = bind(R.id.fabu_close_ll);
        groupRl1 = bind(R.id.fabu_group_rl1);
        groupRl2 = bind(R.id.fabu_group_rl2);
        groupRl3 = bind(R.id.fabu_group_rl3);
        groupRl4 = bind(R.id.fabu_group_rl4);
        groupRl5 = bind(R.id.fabu_group_rl5);
        groupRl6 = bind(R.id.fabu_group_rl6);
        groupRl7 = bind(R.id.fabu_group_rl7);
        groupRl8 = bind(R.id.fabu_group_rl8);
        iconText1 = bind(R.id.fabu_icon_text1);
        iconText2 = bind(R.id.fabu_icon_text2);
        iconText3 = bind(R.id.fabu_icon_text3);
        iconText4 = bind(R.id.fabu_icon_text4);
        iconText5 = bind(R.id.fabu_icon_text5);
        iconText6 = bind(R.id.fabu_icon_text6);
        iconText7 = bind(R.id.fabu_icon_text7);
        iconText8 = bind(R.id.fabu_icon_text8);
        text1 = bind(R.id.fabu_text1);
        text2 = bind(R.id.fabu_text2);
        text3 = bind(R.id.fabu_text3);
        text4 = bind(R.id.fabu_text4);
        text5 = bind(R.id.fabu_text5);
        text6 = bind(R.id.fabu_text6);
        text7 = bind(R.id.fabu_text7);
        text8 = bind(R.id.fabu_text8);
        groupRlList.add(groupRl1);
        groupRlList.add(groupRl2);
        groupRlList.add(groupRl3);
        groupRlList.add(groupRl4);
        groupRlList.add(groupRl5);
        groupRlList.add(groupRl6);
        groupRlList.add(groupRl7);
        groupRlList.add(groupRl8);
        iconList.add(iconText1);
        iconList.add(iconText2);
        iconList.add(iconText3);
        iconList.add(iconText4);
        iconList.add(iconText5);
        iconList.add(iconText6);
        iconList.add(iconText7);
        iconList.add(iconText8);
        textList.add(text1);
        textList.add(text2);
        textList.add(text3);
        textList.add(text4);
        textList.add(text5);
        textList.add(text6);
        textList.add(text7);
        textList.add(text8);
        // Optional entries are appended in order, so later entries shift into earlier cells; with
        // none of the three optional entries, '课程定制' lands in the fifth cell instead of the
        // eighth. The list holds at most eight entries, matching the eight cells.
        releaseBeanList.add(new ReleaseBean(R.mipmap.tm_release_dynamic_icon,"发动态",TYPE_RELEASE_DYNAMIC));
        releaseBeanList.add(new ReleaseBean(R.mipmap.tm_release_video_icon,"发视频",TYPE_RELEASE_VIDEO));
        releaseBeanList.add(new ReleaseBean(R.mipmap.tm_release_topic_icon,"发话题",TYPE_RELEASE_TOPIC));
        releaseBeanList.add(new ReleaseBean(R.mipmap.tm_release_refrence_icon,"发经验",TYPE_RELEASE_EXPERENCE));
        if (TMUserInfor.getInstance().getIsCanReleaseArticle()) {
            releaseBeanList.add(new ReleaseBean(R.mipmap.tm_release_article_icon,"发文章",TYPE_RELEASE_ARTICLE));
        }
        if (TMUserInfor.getInstance().getIsCanReleaseActivity()) {
            releaseBeanList.add(new ReleaseBean(R.mipmap.tm_release_activity_icon,"发活动",TYPE_RELEASE_ACTIVITY));
        }
        if ("1".equals(TMUserInfor.getInstance().getIsCoach()) && TMAppConfig.getInstance().getIsShowLesson()) {   ///是否是教练
            releaseBeanList.add(new ReleaseBean(R.mipmap.tm_release_lesson_icon,"发课程",TYPE_RELEASE_LESSON));
        }
        releaseBeanList.add(new ReleaseBean(R.mipmap.tm_release_demand_icon,"课程定制",TYPE_RELEASE_DEMAND));
        // Cells past the list size keep their layout defaults and get no click listener, though
        // startAnim still animates all eight.
        for (int i = 0; i < releaseBeanList.size(); i++) {
            iconList.get(i).setBackgroundResource(releaseBeanList.get(i).iconRes);
            textList.get(i).setText(releaseBeanList.get(i).title);
            // Copy of i, because the lambda needs an effectively final index.
            int position = i;
           groupRlList.get(i).setOnClickListener((v)->clickType(releaseBeanList.get(position).type));
        }
        // The entrance animation starts once every cell is filled.
        startAnim();
        guanbiRl.setOnClickListener((v) -> pageFinish());
        closeLl.setOnClickListener((view) -> pageFinish());
    }

    /**
     * Each branch proceeds only when TMTimeRestraint.isCanClick() returns true; the article,
     * activity and lesson branches also recheck the same user flags that decided whether their
     * entries were added. Navigating branches start the target screen, apply the page transition
     * and finish this page, so the menu does not stay behind it.
     */
    private void clickType(String type) {
        switch (type) {
            case TYPE_RELEASE_DYNAMIC:   ///发动态
                if(TMTimeRestraint.getInstance().isCanClick()) {
                    startActivity(new Intent(TMFaBuEntranceActivity.this, TMReleaseDynamicActivity.class));
                    WYPageAnimUtils.skipDefailAnim(TMFaBuEntranceActivity.this);
                    finish();
                }
            break;
            case TYPE_RELEASE_VIDEO:     ///发视频
                if(TMTimeRestraint.getInstance().isCanClick()) {
                    // Video opens a chooser popup rather than a screen: shooting goes through
                    // getPermissions to the camera, local selection opens the gallery picker, and
                    // the picture option does nothing here.
                    new TMReleaseSelectPicOrVideoPop(TMFaBuEntranceActivity.this).setPicOrVideo(TMReleaseDynamicActivity.PicOrVideo_Video).setTMBasePopAffrimClickListener((type1, content, content1, content2, content3, content4, content5, popwindow) -> {
                        switch (type1) {
                            case TMReleaseSelectPicOrVideoPop.SelectType_PaiShe:// 拍摄
                                getPermissions();
                                break;
                            case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Video:// 本地选择
                                selectVideo();
                                break;
                            case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Pic:
                            default:
                                break;
                        }
                    }).showPop(getBigView());
                }
            break;
            case TYPE_RELEASE_TOPIC:   ///发话题
                if(TMTimeRestraint.getInstance().isCanClick()) {
                    startActivity(new Intent(TMFaBuEntranceActivity.this, TMReleaseTopicActivity.class));
                    WYPageAnimUtils.skipDefailAnim(TMFaBuEntranceActivity.this);
                    finish();
                }
            break;
            case TYPE_RELEASE_EXPERENCE:
                if(TMTimeRestraint.getInstance().isCanClick()) {
                    // Experience and article open the same TMReleaseWenZhangSelectSportActivity;
                    // only the title extra and the Para_Page_Type extra, which only experience
                    // sends, tell them apart.
                    Intent articleIntent = new Intent(TMFaBuEntranceActivity.this, TMReleaseWenZhangSelectSportActivity.class);
                    articleIntent.putExtra("Para_Page_Title", "发经验");
                    articleIntent.putExtra("Para_Page_Type", TMReleaseWenZhangSelectSportActivity.PageType_Release_Exp);///经验
                    TMFaBuEntranceActivity.this.startActivity(articleIntent);
                    WYPageAnimUtils.skipDefailAnim(TMFaBuEntranceActivity.this);
                    TMFaBuEntranceActivity.this.finish();
                }
            break;
            case TYPE_RELEASE_ARTICLE:
                if(TMUserInfor.getInstance().getIsCanReleaseArticle()&&TMTimeRestraint.getInstance().isCanClick()) {
                    Intent articleIntent = new Intent(TMFaBuEntranceActivity.this, TMReleaseWenZhangSelectSportActivity.class);
                    articleIntent.putExtra("Para_Page_Title", "发文章");///文章
                    TMFaBuEntranceActivity.this.startActivity(articleIntent);
                    WYPageAnimUtils.skipDefailAnim(TMFaBuEntranceActivity.this);
                    TMFaBuEntranceActivity.this.finish();
                }
            break;
            case TYPE_RELEASE_ACTIVITY:   ///发活动

                if(TMUserInfor.getInstance().getIsCanReleaseActivity()&&TMTimeRestraint.getInstance().isCanClick()) {
                    Intent activityIntent = new Intent(TMFaBuEntranceActivity.this, TMFaBuActivityActivity.class);
                    activityIntent.putExtra("Para_Page_Type", "1");///活动
                    TMFaBuEntranceActivity.this.startActivity(activityIntent);
                    WYPageAnimUtils.skipDefailAnim(TMFaBuEntranceActivity.this);
                    TMFaBuEntranceActivity.this.finish();
                }
            break;
            case TYPE_RELEASE_LESSON:    ///发课程
                if ("1".equals(TMUserInfor.getInstance().getIsCoach())&& TMAppConfig.getInstance().getIsShowLesson()&&TMTimeRestraint.getInstance().isCanClick()) {   ///是否是教练
                    // Fetches the coach's lesson limits for their level and user id before opening
                    // the lesson editor; the callback hands the result over as a Serializable
                    // extra.
                    new TMRequestConnectorUtil().getCoachLessonPermitList(TMUserInfor.getInstance().getCoachLevel(), TMUserInfor.getInstance().getUserId(), (bean) -> {
                        // The reply comes back later, when the user may already have closed this
                        // menu, so no screen is opened then.
                        if (isLeavePage) {   ///是否是离开这个页面
                            return;
                        }
                        Intent intent = new Intent(TMFaBuEntranceActivity.this, TMReleaseLessonActivity.class);
                        intent.putExtra("Para_Release_Lesson_Astrict", (Serializable) bean);
                        TMFaBuEntranceActivity.this.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMFaBuEntranceActivity.this);
                        TMFaBuEntranceActivity.this.finish();
                    });
                }
            break;
            case TYPE_RELEASE_DEMAND:  ///发课程定制
                if(TMTimeRestraint.getInstance().isCanClick()) {
                    startActivity(new Intent(TMFaBuEntranceActivity.this, TMReleaseCustomDemandActivity.class));
                    WYPageAnimUtils.skipDefailAnim(TMFaBuEntranceActivity.this);
                    finish();
                }
            break;
        }
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        // Runtime permission checks exist only from API 23; older versions grant manifest
        // permissions at install and go straight to the camera. If any of the three is missing,
        // all three are requested together and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            } else {
                toCamera();
            }
        } else {
            toCamera();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of the requested array: storage, audio, camera. The
        // camera opens only when none of the three was denied; otherwise a toast points the user
        // to the settings.
        if (requestCode == GET_PERMISSION_REQUEST) {   ///获取权限
            if (grantResults.length >= 1) {
                boolean writeAum = grantResults[0] == PackageManager.PERMISSION_GRANTED;//读写内存权限
                boolean recordAum = grantResults[1] == PackageManager.PERMISSION_GRANTED;//录音权限
                boolean cameraAum = grantResults[2] == PackageManager.PERMISSION_GRANTED;//相机权限
                int size = 0;
                if (!writeAum) {
                    size++;
                }
                if (!recordAum) {
                    size++;
                }
                if (!cameraAum) {
                    size++;
                }
                if(size==0){
                    toCamera();
                }else{
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 去拍摄
     */
    private void toCamera() {
        // Both callbacks release the TMToCameraActivityUtils singleton and wrap the single
        // captured item in a list, so shots take the same route as gallery picks into toFaBuVideo.
        TMToCameraActivityUtils.getInstance().toCamera(TMFaBuEntranceActivity.this, new TMToCameraActivityUtils.TranscribeFinishListener() {
            @Override
            public void video(LocalMedia videoPath) {
                TMToCameraActivityUtils.destory();
                List<LocalMedia> list = new ArrayList<>();
                list.add(videoPath);
                toFaBuVideo(list);
            }

            @Override
            public void pic(LocalMedia videoPath) {
                TMToCameraActivityUtils.destory();
                List<LocalMedia> list = new ArrayList<>();
                list.add(videoPath);
                toFaBuVideo(list);
            }
        }, TMToCameraActivityUtils.PicOrVideo_Video);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for back, so the default immediate finish is replaced by the
        // animated close in pageFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   /// 回退
            pageFinish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The overrides below only configure TMBaseActivity: this page asks for immersive mode and no
     * top view.
     */
    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public int getBigViewBkColor() {
        return R.color.c00ffffff;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_release";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Fades the view out while growing it to 1.5 times its size, all within 150 ms.
     */
    public void toBigAndAlphToZero(View view) {
        PropertyValuesHolder alph = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder scalx = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f);
        PropertyValuesHolder scaly = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f);
        ObjectAnimator.ofPropertyValuesHolder(view, alph, scalx, scaly).setDuration(150).start();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void startAnim() {
        // The first four cells start at 200, 280, 360 and 440 ms; cells five to eight use a larger
        // base, giving 600, 680, 760 and 840 ms, so the second group follows after a 160 ms gap
        // instead of 80.
        for (int i = 0; i < 4; i++) {
            int position = i;
            handler.postDelayed(() -> popupAnim(groupRlList.get(position), animPopHeight), 200 + i * 80);
        }
        for (int i = 4; i < groupRlList.size(); i++) {
            int position = i;
            handler.postDelayed(() -> popupAnim(groupRlList.get(position), animPopHeight), 280 + i * 80);
        }
        // The close-label rotation starts immediately, while the posted cell delays are still
        // counting down.
        roateAnim();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void restartAnim() {
        // Delays are in cell order, so the eighth cell returns first at 50 ms and the first cell
        // last at 250 ms. Repeated calls append more entries, but get(position) reads only the
        // first eight, so the delays stay the same.
        animRestLateDurationList.add(250L);
        animRestLateDurationList.add(150L);
        animRestLateDurationList.add(200L);
        animRestLateDurationList.add(100L);
        animRestLateDurationList.add(200L);
        animRestLateDurationList.add(100L);
        animRestLateDurationList.add(150L);
        animRestLateDurationList.add(50L);
        for (int i = 0; i < groupRlList.size(); i++) {
            int position = i;
            handler.postDelayed(() -> {
                // Skips the animation once onDestroy has run.
                if (!isAnimYunXing) {
                    return;
                }
                backAnim(groupRlList.get(position));
            }, animRestLateDurationList.get(position));
        }
        roateRestartAnim();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(View views, float animPopHeight) {
        // Three keyframes: start one screen height below the resting spot, rise past the target by
        // animBackHeight, then settle at -animPopHeight. With the linear interpolator the values
        // are spaced evenly over 800 ms, so the overshoot peaks at 400 ms.
        animator = ObjectAnimator.ofFloat(views, "translationY", Utils.screenHeigth(this), -(animBackHeight + animPopHeight), -animPopHeight);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void backAnim(View views) {
        // Moves the cell from wherever it currently sits back to its layout position in 250 ms,
        // slowing toward the end. Each call overwrites the animator field, so it refers only to
        // the most recently started cell animation.
        animator = ObjectAnimator.ofFloat(views, "translationY", views.getTranslationY(), 0);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Turns the close label from 0 to 45 degrees in 500 ms; roateRestartAnim plays the reverse
     * when the page closes.
     */
    public void roateAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(guanBiText, "rotation", 0, 45);
        animator.setDuration(500);
        animator.start();
    }

    public void roateRestartAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(guanBiText, "rotation", 45, 0);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < groupRlList.size(); i++) {
            if (groupRlList.get(i) != null) {
                groupRlList.get(i).clearAnimation();
            }
        }
        if (guanBiText != null) {
            guanBiText.clearAnimation();
        }
        // Because popupAnim and backAnim overwrite the field, this cancel reaches only the last
        // animator they started.
        if (animator != null) {
            animator.cancel();
        }
        handler = null;
        animator = null;
        // With the flag false, any closing runnable still queued returns without animating.
        isAnimYunXing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIsCurrrent = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageIsCurrrent = false;
    }

    /**
     * The closing animations start at once, and finish is posted 450 ms later, followed by a fade
     * transition.
     */
    private void pageFinish() {
        restartAnim();
        handler.postDelayed(() -> {
            finish();
            WYPageAnimUtils.closeAlphAnim(TMFaBuEntranceActivity.this);
        }, 450);
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        // Opens the library's gallery limited to videos, with exactly one selection required (min
        // and max are both 1) and no camera button; the choice returns through onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        com.luck.picture.lib.PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)                                   // 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)        // 最大图片选择数量 int
                .videoSecond(60)
                .minSelectNum(1)        // 最小选择数量 int
                .imageSpanCount(4)     // 每行显示个数 int
                .selectionMode(2)    // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)     // 是否可预览图片 true or false
                .previewVideo(true)     // 是否可预览视频 true or false
                .isCamera(false)        // 是否显示拍照按钮 true or false
                .isZoomAnim(true)       // 图片列表点击 缩放效果 默认true
                .enableCrop(false)      // 是否裁剪 true or false
                .compress(false)        // 是否压缩 true or false
                .glideOverride(Utils.screenWidth(this)/4,Utils.screenWidth(this)/4) // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)    // 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)           // 是否显示gif图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);       //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; the selected media list goes
        // straight to toFaBuVideo.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);///视频或图片
            toFaBuVideo(selectList);
        }
    }

    /**
     * 去新建发布视频
     */
    private void toFaBuVideo(List<LocalMedia> videoPath) {
        // Shared end point of the camera and gallery paths: it sends the media list as a
        // Serializable extra to TMReleaseVideoActivity and closes this menu, gated by the same
        // TMTimeRestraint check as the menu taps.
        if(TMTimeRestraint.getInstance().isCanClick()) {
            Intent intent = new Intent(TMFaBuEntranceActivity.this, TMReleaseVideoActivity.class);
            intent.putExtra("Para_SelectPicOrVideoRelultMoudle", (Serializable) videoPath);
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(TMFaBuEntranceActivity.this);
            finish();
        }
    }
}
