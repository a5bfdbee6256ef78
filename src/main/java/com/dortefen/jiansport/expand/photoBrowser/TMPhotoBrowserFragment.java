/*
 * Shows one photo full screen as a page of a photo browser, built from a TMPhotoVo and the screen
 * rectangle of the tapped thumbnail, both read from the arguments Bundle. initView chooses a
 * loading path by substring checks on the bean's type: a local file, a cached or downloaded
 * network picture, or, on the tapped page, a zoom animation on a separate ImageView while the full
 * picture downloads. animStart and endAnim run that zoom in opposite directions from the same
 * geometry fields. A downward drag can hide the icon group, flag the page for exit or finish the
 * activity. Once a local file path is known, nativePicIsLoadSuccess and nativePicAbsPath let the
 * icon group appear and let its share and save actions use that file.
 */
package com.dortefen.jiansport.expand.photoBrowser;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.TMPicBrowserHintPop;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.cache_util.TMCachePathUtil;
import com.dortefen.jiansport.utils.cache_util.base.TMDownLoadBaseExpand;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;

/**
 * bind, mContext, showToast and isOnDestory are not declared here, so they come from
 * TMBaseV4Fragment_old.
 */
public class TMPhotoBrowserFragment extends TMBaseV4Fragment_old {
    /**
     * The zoomable view that shows the full picture; it also reports drags, releases and single
     * taps back to this fragment.
     */
    TMMyPhotoView bigImgTmp;
    RelativeLayout groupRl, iconGroupRl;
    ProgressBar progressBar;
    private static final String IMAGE_BEAN = "imageBean";
    Context context;
    /**
     * Created in code rather than from the layout; on the tapped page it is added to groupRl over
     * the thumbnail's rectangle so that animStart and endAnim can scale it between thumbnail and
     * screen size.
     */
    ImageView animImg;
    RelativeLayout loadView;
    private TMPhotoVo bean;
    private String type;
    /**
     * Runs the delayed animator cleanup, the delayed finish and the delayed image swap; every
     * delay below is derived from animDuration.
     */
    Handler handler = new Handler();
    View logoView;
    /**
     * The click rectangle is in pixels and parsed from the arguments. The start size is that
     * rectangle's size, and endAnimImgH is its height once its width is scaled to the screen
     * width. animDuration (300 ms) is shared by both zoom directions and by the delays that wait
     * for them.
     */
    int clickViewLeft,
            clickViewTop,
            clickViewRight,
            clickViewBottom,
            screenH,
            screenW,
            startAnimImgW,//原始图片的宽
            startAnimImgH,              //原始图片的高
            endAnimImgH, animDuration = 300;//动画时长
    IconGroupShowListener iconGroupShowListener;//图组显示控制事件
    /**
     * Time at which the tapped page's download starts, used to hold the image swap until the
     * opening zoom is done.
     */
    long timeMillis = 0;
    /**
     * Gates iconIsShow, so the icon group cannot appear before a local file exists to share or
     * save.
     */
    boolean nativePicIsLoadSuccess = false;         //本地图片是否加载完毕
    /**
     * Empty until a local file is known. Several callback parameters below share this name, which
     * is why they assign it through TMPhotoBrowserFragment.this.
     */
    public String nativePicAbsPath = "";               //本地图片绝对路径
    /**
     * The current zoom animator, replaced on each animStart or endAnim call.
     */
    ObjectAnimator objectAnimator;
    PicDragListener picDragListener;
    ActivityPrepareFinishListener activityPrepareFinishListener;
    /**
     * Set by the drag listener when the picture has moved far enough down; read on release and by
     * pageIsFinish.
     */
    boolean isShouldExit = false;
    private int dragHideIconH = 0;

    /**
     * Coordinates and positions travel as strings and are parsed in initView. Equal Into and Item
     * positions mark this page as the one the user tapped, and only that page runs the zoom.
     */
    public static TMPhotoBrowserFragment newInstance(TMPhotoVo bean,
                                                     String Para_View_Left,
                                                     String Para_View_Top,
                                                     String Para_View_Right,
                                                     String Para_View_Bottom,
                                                     String Para_Into_Position,
                                                     String Para_Item_Position
    ) {
        TMPhotoBrowserFragment fragment = new TMPhotoBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(IMAGE_BEAN, bean);
        bundle.putString("Para_View_Left", Para_View_Left);
        bundle.putString("Para_View_Top", Para_View_Top);
        bundle.putString("Para_View_Right", Para_View_Right);
        bundle.putString("Para_View_Bottom", Para_View_Bottom);
        bundle.putString("Para_Into_Position", Para_Into_Position);
        bundle.putString("Para_Item_Position", Para_Item_Position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_photo_browser_fragment;
    }

    /**
     * Needs context from onAttach and a bean with a non-null type, because type.contains is called
     * without a check.
     */
    @Override
    public void initView() {
        bean = (TMPhotoVo) getArguments().getSerializable(IMAGE_BEAN);
        type = bean.getType();
        bigImgTmp = (TMMyPhotoView) bind(R.id.image);
        groupRl = (RelativeLayout) bind(R.id.img_browser_f_new_big_rl);
        progressBar = (ProgressBar) bind(R.id.pic_browser_f_progress_view);
        animImg = new ImageView(context);
        animImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logoView = new View(context);
        iconGroupRl = (RelativeLayout) bind(R.id.pic_broswer_icon_group_rl);
        loadView = (RelativeLayout) bind(R.id.pic_broswer_f_load_view);
        // Tapping the loading overlay closes the whole activity.
        loadView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityFinish();
            }
        });
        clickViewLeft = Utils.getIntger(getArguments().getString("Para_View_Left"));
        clickViewTop = Utils.getIntger(getArguments().getString("Para_View_Top"));
        clickViewRight = Utils.getIntger(getArguments().getString("Para_View_Right"));
        clickViewBottom = Utils.getIntger(getArguments().getString("Para_View_Bottom"));
        screenW = Utils.screenWidth(context);
        screenH = Utils.screenHeigth(context);
        startAnimImgW = clickViewRight - clickViewLeft;//原始图片的宽
        startAnimImgH = clickViewBottom - clickViewTop;//原始图片的高
        // Example: a 200x150 thumbnail on a 1080-wide screen gives 150*1080/200 = 810, so both
        // axes scale by 5.4 and the aspect ratio holds, up to integer rounding.
        endAnimImgH = (startAnimImgH * screenW) / startAnimImgW;//结尾图片的高
        dragHideIconH = (int) getResources().getDimension(R.dimen.dimen_100_dip);
        // The popup is anchored on the photo view. Share and save read nativePicAbsPath at the
        // moment of the tap, so they act on an empty path until a file has loaded.
        iconGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                //保存、分享、取消
                new TMPicBrowserHintPop(mContext).setPicBrowserHintPopListener(new TMPicBrowserHintPop.TMPicBrowserHintPopListener() {
                    @Override
                    public void share() {
                        new TMShareExpand(getActivity()).setShareNativePicAbsPath(nativePicAbsPath).shareNativePic();
                    }

                    @Override
                    public void save() {
                        // Passes the current cached path to noticePhotoAlbum and then shows that
                        // same path in the toast. Nothing else in this method writes the file.
                        TMCachePathUtil.getInstance(getActivity()).noticePhotoAlbum(nativePicAbsPath);//手机存储库刷新
                        showToast("已保存到：" + nativePicAbsPath);
                    }
                }).showPop(bigImgTmp);
            }
        });
        // On release the icon group comes back. The page then finishes if the drag set
        // isShouldExit; otherwise the host listener is told the drag ended.
        bigImgTmp.setDownUpListener(new DragPhotoView.DownUpListener() {
            @Override
            public void up(DragPhotoView dragPhotoView) {
                iconIsShow(true);
                if (isShouldExit) {
                    activityFinish();
                } else if (picDragListener != null) {
                    picDragListener.up();
                }
            }

            @Override
            public boolean pageIsFinish() {
                return isShouldExit;
            }
        }).setDragListener((dragPhotoView, moveX, moveY, viewWidth, viewHeight) -> {
            // Only a downward drag farther than dragHideIconH hides the icons, and iconIsShow
            // ignores this until the picture has loaded.
            if (moveY > 0 && moveY > dragHideIconH) {
                iconIsShow(false);
            }
            // Example for a 1920-pixel screen: past 320 the page is flagged to close on release,
            // and past 640 it closes at once. Dragging back under 320 clears the flag.
            if (moveY > screenH / 6) {
                isShouldExit = true;
                if (moveY > screenH / 3) {
                    activityFinish();
                }
            } else {
                isShouldExit = false;
            }
            if (picDragListener != null) {
                picDragListener.drag(moveY);
            }
        });
        // The substring checks run in order, so a type containing both "nat" and "net" takes the
        // local branch. A type with neither loads nothing at all.
        if (type.contains("nat")) {//本地
            progressBar.setVisibility(View.INVISIBLE);
            animImg.setVisibility(View.INVISIBLE);
            // animImg gets the same file but stays invisible; nativePicLoad zooms it so the
            // closing animation can start from full size.
            ImgUtils.imgLoadPic(context, bean.getPicNativePath(), animImg, "nat");
            nativePicLoad(bean.getPicNativePath());
            nativePicIsLoadSuccess = true;
            nativePicAbsPath = bean.getPicNativePath();
            // This works only because the flag was set two lines above; swapping the order would
            // leave the icons hidden.
            iconIsShow(true);
        } else if (type.contains("net")) {//网络
            // The cache is searched by key, and an empty result counts as a miss. On a miss the
            // loading overlay is shown and the key is passed as both the URL and the cache key. On
            // a hit the cached file is shown at once.
            if (type.contains("fromUnQiNiu")) {//网络、不是七牛图片
                TMCachePathUtil.getInstance(mContext).fileSearch(bean.getPicQiNiuKey(), TMDownLoadBaseExpand.PIC_NORMAL, nativePicAbsPath -> {
                    if ("".equals(nativePicAbsPath)) {
                        loadView.setVisibility(View.VISIBLE);
                        TMCachePathUtil.getInstance(context).getPicCachePath(bean.getPicQiNiuKey(), bean.getPicQiNiuKey(), TMDownLoadBaseExpand.PIC_NORMAL, new TMCachePathUtil.TMCachePathResultListener() {
                            @Override
                            public void success(String nativePicAbsPath) {
                                // The download can finish after the fragment is destroyed, so this
                                // returns before it touches any views.
                                if (isOnDestory) {
                                    return;
                                }
                                nativePicIsLoadSuccess = true;
                                TMPhotoBrowserFragment.this.nativePicAbsPath = nativePicAbsPath;
                                iconIsShow(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                animImg.setVisibility(View.INVISIBLE);
                                loadView.setVisibility(View.INVISIBLE);
                                ImgUtils.imgLoadPic(context, nativePicAbsPath, bigImgTmp, "nat");
                            }

                            @Override
                            public void fail(String url) {
                                loadView.setVisibility(View.INVISIBLE);
                                ImgUtils.imgLoadPic(context, url, bigImgTmp, "net");
                            }
                        }).setProgressListener(progress -> progressBar.setProgress(progress));
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                        ImgUtils.imgLoadPic(context, nativePicAbsPath, bigImgTmp, "nat");
                        nativePicIsLoadSuccess = true;
                        TMPhotoBrowserFragment.this.nativePicAbsPath = nativePicAbsPath;
                        iconIsShow(true);
                    }
                });
            } else {//七牛
                if (Utils.getIntger(getArguments().getString("Para_Item_Position")) == Utils.getIntger(getArguments().getString("Para_Into_Position"))) {//是点击进入的那一页
                    // The margins place animImg exactly over the thumbnail. Example: with left
                    // 100, top 400, right 300 and bottom 550 on a 1080x1920 screen, the margins
                    // are 100, 400, 780 and 1370.
                    RelativeLayout.LayoutParams imgLl = new RelativeLayout.LayoutParams(startAnimImgW, startAnimImgH);
                    imgLl.setMargins(clickViewLeft, clickViewTop, screenW - clickViewRight, screenH - clickViewBottom);
                    animImg.setLayoutParams(imgLl);
                    groupRl.addView(animImg);

                    //判断有没有缓存、本地是否有
                    TMCachePathUtil.getInstance(mContext).fileSearch(bean.getPicQiNiuKey(), TMDownLoadBaseExpand.PIC_NORMAL, nativePicAbsPath -> {
                        // Cache hit: the preview URL goes into the hidden animImg, and
                        // nativePicLoad zooms it up unseen so that a later single tap can shrink
                        // it back.
                        if (!"".equals(nativePicAbsPath)) {//有缓存
                            nativePicIsLoadSuccess = true;
                            TMPhotoBrowserFragment.this.nativePicAbsPath = nativePicAbsPath;
                            iconIsShow(true);
                            progressBar.setVisibility(View.INVISIBLE);
                            animImg.setVisibility(View.INVISIBLE);
                            ImgUtils.imgLoadPic(context, bean.getBrowserBeforeImgUrl(), animImg, "net");
                            nativePicLoad(nativePicAbsPath);
                        } else {//无缓存
                            // Cache miss: the preview zooms up 50 ms later while the full picture
                            // downloads. Tapping the preview reverses the zoom and finishes after
                            // animDuration + 50 ms.
                            ImgUtils.imgLoadPic(context, bean.getBrowserBeforeImgUrl(), animImg, "net");
                            handler.postDelayed(() -> animStart(), 50);
                            animImg.setOnClickListener(new CustomClickListener() {
                                @Override
                                public void click(View v) {
                                    endAnim();
                                    handler.postDelayed(() -> activityFinish(), animDuration + 50);
                                }
                            });
                            timeMillis = System.currentTimeMillis();
                            TMCachePathUtil.getInstance(context).getPicCachePath(TMImageUrlUtils.getImgUrl(bean.getPicQiNiuKey()), bean.getPicQiNiuKey(), TMDownLoadBaseExpand.PIC_NORMAL, new TMCachePathUtil.TMCachePathResultListener() {
                                @Override
                                public void success(String url) {
                                    // This holds the swap until the opening zoom is done. Example:
                                    // a download that takes 120 ms waits 350 - 120 = 230 ms; one
                                    // that takes longer than 350 ms waits only 10 ms.
                                    long nowTimer = System.currentTimeMillis();
                                    long delayTiem = 10;
                                    if ((nowTimer - timeMillis) < (animDuration + 50)) {
                                        delayTiem = (animDuration + 50) - (nowTimer - timeMillis);
                                    }
                                    handler.postDelayed(() -> {
                                        if (isOnDestory) {
                                            return;
                                        }
                                        nativePicIsLoadSuccess = true;
                                        TMPhotoBrowserFragment.this.nativePicAbsPath = url;
                                        iconIsShow(true);
                                        progressBar.setVisibility(View.INVISIBLE);
                                        animImg.setVisibility(View.INVISIBLE);
                                        // The preview fades out while the full picture fades in
                                        // over 300 ms. Both fades share alphaAnima.
                                        goneView(animImg, 300);
                                        bigImgTmp.setVisibility(View.INVISIBLE);
                                        ImgUtils.imgLoadPic(context, url, bigImgTmp, "nat");
                                        showView(bigImgTmp, 300);
                                        // A single tap closes the page. The preview, still at the
                                        // zoomed transform from animStart, is shown in place of
                                        // the photo view and touch on the photo view is turned
                                        // off. The host is told the duration, and endAnim shrinks
                                        // the preview back to the thumbnail before the finish runs
                                        // 50 ms later.
                                        bigImgTmp.setPhotoViewSingleClickListener(() -> {
                                            iconIsShow(false);
                                            iconGroupRl.setVisibility(View.INVISIBLE);
                                            animImg.setVisibility(View.VISIBLE);
                                            bigImgTmp.setVisibility(View.INVISIBLE);
                                            bigImgTmp.setIsTouchEvent(false);
                                            if (activityPrepareFinishListener != null) {
                                                activityPrepareFinishListener.start(animDuration);
                                            }
                                            // An alpha of 00 makes the group's background fully
                                            // transparent while the image shrinks.
                                            groupRl.setBackgroundColor(Color.parseColor("#00ffffff"));
                                            endAnim();
                                            handler.postDelayed(() -> activityFinish(), animDuration + 50);
                                        });
                                    }, delayTiem);
                                }

                                @Override
                                public void fail(String url) {
                                    ImgUtils.imgLoadPic(context, url, bigImgTmp, "net");
                                }
                            }).setProgressListener(progress -> progressBar.setProgress(progress));
                        }
                    });

                } else {
                    // A page other than the tapped one gets no zoom: the preview URL shows
                    // directly and is replaced when the download succeeds, and a single tap
                    // finishes without animation.
                    ImgUtils.imgLoadPic(context, bean.getBrowserBeforeImgUrl(), bigImgTmp, "net");
                    TMCachePathUtil.getInstance(context).getPicCachePath(TMImageUrlUtils.getImgUrl(bean.getPicQiNiuKey()), bean.getPicQiNiuKey(), TMDownLoadBaseExpand.PIC_NORMAL, new TMCachePathUtil.TMCachePathResultListener() {
                        @Override
                        public void success(String nativePicAbsPath) {
                            if (isOnDestory) {
                                return;
                            }
                            nativePicIsLoadSuccess = true;
                            TMPhotoBrowserFragment.this.nativePicAbsPath = nativePicAbsPath;
                            iconIsShow(true);
                            progressBar.setVisibility(View.INVISIBLE);
                            animImg.setVisibility(View.GONE);
                            ImgUtils.imgLoadPic(context, nativePicAbsPath, bigImgTmp, "nat");
                            bigImgTmp.setPhotoViewSingleClickListener(() -> {
                                activityFinish();
                            });
                        }

                        @Override
                        public void fail(String url) {
                            ImgUtils.imgLoadPic(context, url, bigImgTmp, "net");
                        }
                    }).setProgressListener(progress -> progressBar.setProgress(progress));
                }
            }
        }
        // Set only from the type substring; nothing in this class adds logoView to a layout.
        if (type.contains("unShuiYin")) {
            logoView.setVisibility(View.INVISIBLE);
        } else {
            logoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更改当前图组是否在目前页面显示
     */
    final void iconIsShow(boolean show) {
        if (nativePicIsLoadSuccess) {
            if (show) {
                iconGroupRl.setVisibility(View.VISIBLE);
            } else {
                iconGroupRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expects animImg to already hold an image, since animStart zooms it before the full file is
     * loaded into the photo view.
     */
    private void nativePicLoad(String nativePath) {
        animStart();
        progressBar.setVisibility(View.INVISIBLE);
        ImgUtils.imgLoadPic(context, nativePath, bigImgTmp, "nat");
        //处理点击事件
        bigImgTmp.setPhotoViewSingleClickListener(() -> {
            if (iconGroupShowListener != null) {
                iconGroupShowListener.show(false);
            }
            iconGroupRl.setVisibility(View.INVISIBLE);
            bigImgTmp.setVisibility(View.INVISIBLE);
            animImg.setVisibility(View.VISIBLE);
            bigImgTmp.setIsTouchEvent(false);
            if (activityPrepareFinishListener != null) {
                activityPrepareFinishListener.start(animDuration);
            }
            groupRl.setBackgroundColor(Color.parseColor("#00ffffff"));
            endAnim();
            // Waits 50 ms past the shrink so the activity closes only after the image is back over
            // the thumbnail.
            handler.postDelayed(() -> activityFinish(), animDuration + 50);
        });
    }

    /**
     * Any earlier zoom is stopped first. The animator then scales and moves animImg from the
     * thumbnail to a screen-wide picture centred on the screen, and it is cleared 50 ms after it
     * ends. Translation starts from the current offset, so a restart continues from wherever the
     * image is.
     */
    public void animStart() {
        if (objectAnimator != null) {
            animImg.clearAnimation();
            objectAnimator.pause();
            objectAnimator.end();
            objectAnimator.cancel();
        }
        int startCenterX = clickViewLeft + (startAnimImgW / 2);//源View中心点X轴
        int startCenterY = clickViewTop + (startAnimImgH / 2);//源View中心点Y轴
        int endCenterX = screenW / 2;//目标View中心点X轴
        int endCenterY = screenH / 2;//目标View中心点Y轴
        // Example: with a 200x150 thumbnail at (100, 400) on a 1080x1920 screen, the scale ends at
        // 5.4 on both axes. The centre moves from (200, 475) to (540, 960), a shift of (340, 485).
        PropertyValuesHolder propertyValuesHolder_scalex = PropertyValuesHolder.ofFloat("scaleX", 1f, (float) screenW / startAnimImgW);//宽伸缩
        PropertyValuesHolder propertyValuesHolder_scaley = PropertyValuesHolder.ofFloat("scaleY", 1f, (float) endAnimImgH / startAnimImgH);//高伸缩
        PropertyValuesHolder propertyValuesHolder_left = PropertyValuesHolder.ofFloat("translationX", animImg.getTranslationX(), endCenterX - startCenterX);//X轴平移
        PropertyValuesHolder propertyValuesHolder_top = PropertyValuesHolder.ofFloat("translationY", animImg.getTranslationY(), endCenterY - startCenterY);//Y轴平移
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(animImg, propertyValuesHolder_scalex, propertyValuesHolder_scaley, propertyValuesHolder_left, propertyValuesHolder_top);//关联动画
        objectAnimator.setDuration(animDuration).start();
        handler.postDelayed(() -> {
            animImg.clearAnimation();
            objectAnimator.pause();
            objectAnimator.end();
            objectAnimator.cancel();
        }, animDuration + 50);
    }

    /**
     * The reverse zoom always starts from the full-screen values, so a call made mid-zoom jumps to
     * full size first. Translation ends at 0, which is the layout position over the thumbnail.
     * Cleanup runs 20 ms after the end.
     */
    public void endAnim() {
        if (objectAnimator != null) {
            animImg.clearAnimation();
            objectAnimator.pause();
            objectAnimator.end();
            objectAnimator.cancel();
        }
        int startCenterX = clickViewLeft + (startAnimImgW / 2);//源View中心点X轴
        int startCenterY = clickViewTop + (startAnimImgH / 2);//源View中心点Y轴
        int endCenterX = screenW / 2;//目标View中心点X轴
        int endCenterY = screenH / 2;//目标View中心点Y轴
        PropertyValuesHolder propertyValuesHolder_scalex = PropertyValuesHolder.ofFloat("scaleX", (float) screenW / startAnimImgW, 1f);//宽伸缩
        PropertyValuesHolder propertyValuesHolder_scaley = PropertyValuesHolder.ofFloat("scaleY", (float) endAnimImgH / startAnimImgH, 1f);//高伸缩
        PropertyValuesHolder propertyValuesHolder_left = PropertyValuesHolder.ofFloat("translationX", endCenterX - startCenterX, 0);//X轴平移
        PropertyValuesHolder propertyValuesHolder_top = PropertyValuesHolder.ofFloat("translationY", endCenterY - startCenterY, 0);//Y轴平移
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(animImg, propertyValuesHolder_scalex, propertyValuesHolder_scaley, propertyValuesHolder_left, propertyValuesHolder_top);//关联动画
        objectAnimator.setDuration(animDuration).start();
        handler.postDelayed(() -> {
            animImg.clearAnimation();
            objectAnimator.pause();
            objectAnimator.end();
            objectAnimator.cancel();
        }, animDuration + 20);
    }

    /**
     * Shared by goneView and showView, so starting either fade cancels the one that is running.
     */
    ObjectAnimator alphaAnima = null;

    /**
     * 渐隐控件
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void goneView(final View view, int duration) {
        // The fade runs from 1 to 0, and a separate Handler then sets the view INVISIBLE once the
        // duration has passed, so it stops drawing at alpha 0.
        if (alphaAnima != null) {
            alphaAnima.cancel();
            view.clearAnimation();
        }
        alphaAnima = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaAnima.setDuration(duration);
        alphaAnima.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
            }
        }, duration);

    }

    /**
     * 渐显控件
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void showView(final View view, int duration) {
        if (alphaAnima != null) {
            alphaAnima.cancel();
            view.clearAnimation();
        }
        // Alpha is set to 0 before the view is made visible, so it does not flash at full opacity
        // before the fade starts.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        alphaAnima = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alphaAnima.setDuration(duration);
        view.setVisibility(View.VISIBLE);
        alphaAnima.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on the first resume; no code in this class reads it afterwards.
        if (isFristIntoPage) {
            isFristIntoPage = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the activity as the context; initView uses it to create animImg and to read the
        // screen size, so attach must come first.
        this.context = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    boolean isFristIntoPage = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it finishes the activity and then
     * applies the closing fade transition.
     */
    final void activityFinish() {
        if (getActivity() != null) {
            getActivity().finish();
            WYPageAnimUtils.closeAlphAnim(getActivity());
        }
    }

    public void setIconGroupShowListener(IconGroupShowListener iconGroupShowListener) {
        this.iconGroupShowListener = iconGroupShowListener;
    }

    /**
     * Told to hide the icon group when a tap starts the closing animation from nativePicLoad.
     */
    public interface IconGroupShowListener {
        void show(boolean isShow);
    }

    public void setPicDragListener(PicDragListener picDragListener) {
        this.picDragListener = picDragListener;
    }

    /**
     * drag receives the downward offset on each move, and up fires on a release that does not
     * close the page.
     */
    public interface PicDragListener {
        void drag(float moveY);

        void up();
    }

    public void setActivityPrepareFinishListener(ActivityPrepareFinishListener activityPrepareFinishListener) {
        this.activityPrepareFinishListener = activityPrepareFinishListener;
    }

    /**
     * Receives animDuration when the closing shrink starts, so the host can match its own timing.
     */
    public interface ActivityPrepareFinishListener {
        void start(int timeLong);
    }
}
