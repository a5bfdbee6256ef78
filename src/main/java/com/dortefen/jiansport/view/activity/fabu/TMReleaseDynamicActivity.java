/*
 * Composes and posts a dynamic made of text plus either pictures or one video. Media comes in
 * through the gallery picker, the camera page, or a list passed in the intent. Every route ends in
 * upLoadPic, which fetches an upload token, uploads through a popup and pushes each finished item
 * into picRecycler. release reads the typed text and the recycler's uploaded URLs and posts them
 * as picture or video fields, depending on picOrVideo. fabuResult then shows an outcome popup
 * whose dismiss or confirm leads to at most one jump to the user's profile.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.topic.TMToCameraActivityUtils;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseContentPicRecycler;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseSelectPicOrVideoPop;
import com.dortefen.jiansport.expand.view.other.TMEarnValBigPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 发布动态 页面（文字 + 图片 / 一个视频）
 */
public class TMReleaseDynamicActivity extends TMBaseActivity {

    /** 带着已选好的图片/视频进入（如运动结束后发动态），打开后立即上传 */
    public static final String PageType_HaveImgPath = "PageType_HaveImgPath";

    /*发布图片类型，与 TMReleaseSelectPicOrVideoPop 的类型一致*/
    public static final String PicOrVideo_Normal = "3";
    public static final String PicOrVideo_Pic = "4";
    public static final String PicOrVideo_Video = "5";
    /**
     * Starts neutral and is switched by each upload callback. It decides what the selection popup
     * offers, which mode the camera opens in, and whether release sends the URLs as pictures or as
     * a video.
     */
    String picOrVideo = PicOrVideo_Normal;

    RelativeLayout backRl;
    RelativeLayout releaseRl;
    EditText edt;
    TMReleaseContentPicRecycler picRecycler;

    /**
     * Mirrors the edit text so release can read it without the view. It starts empty and is never
     * null, so trim in release is always possible.
     */
    private String contentStr = "";

    /*发布成功才跳转，且只跳一次*/
    boolean isFaBuSuccess = false;
    /**
     * Dismiss and confirm both call successSkip, so this flag stops a second navigation.
     */
    boolean isSkipSuccess = false;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_dynamic_activity;
    }

    @Override
    public void initView() {
        backRl = bind(R.id.release_dynamic_back_rl);
        releaseRl = bind(R.id.release_dynamic_release_rl);
        edt = bind(R.id.release_dynamic_edt);
        picRecycler = bind(R.id.release_dynamic_pic_recycler);

        // Back discards the draft. Nothing typed or uploaded is kept.
        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
        releaseRl.setOnClickListener(v -> release());

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                contentStr = editable.toString();
            }
        });

        // The recycler starts with no video, no picture and type "0". Upload callbacks call
        // initData again with real values.
        picRecycler.initData("", "", "0");
        picRecycler.setFaBuTopicPicRecyclerListener(() -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_dynamic.get("event_addImg_click"), "page_release_dynamic");
            new TMReleaseSelectPicOrVideoPop(this).setPicOrVideo(picOrVideo)
                    .setTMBasePopAffrimClickListener((choice, para2, para3, para4, para5, para6, para7, window) -> {
                        switch (choice) {
                            case TMReleaseSelectPicOrVideoPop.SelectType_PaiShe:/*拍照*/
                                toCamera();
                                break;
                            case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Pic:/*从相册里选图，最多 9 张*/
                                // Free slots are counted from the recycler. For example, with 3
                                // items already there, at most 9 - 3 = 6 can be chosen.
                                selectPic(9 - picRecycler.getAll().size(), PictureMimeType.ofImage());
                                break;
                            case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Video:/*从相册里选视频，只能一个*/
                                // A video post holds a single video, so the picker allows exactly
                                // one.
                                selectPic(1, PictureMimeType.ofVideo());
                                break;
                        }
                    }).showPop(getBigView());
        });

        // 带着图片进入：页面布局好之后上传
        if (PageType_HaveImgPath.equals(getIntent().getStringExtra("Para_Page_Type"))) {
            @SuppressWarnings("unchecked")
            List<LocalMedia> list = (List<LocalMedia>) getIntent().getSerializableExtra("Para_SelectPicOrVideoRelultMoudle");
            // Only a non-empty list starts an upload.
            if (list != null && list.size() > 0) {
                // Waits 800 ms before uploading, because the upload popup is shown against
                // getBigView and needs the page laid out.
                handler.postDelayed(() -> upLoadPic(list), 800);
            }
        }
    }

    /**
     * 先取七牛上传凭证，再由上传弹窗逐个上传；每传好一个加进图片列表
     */
    private void upLoadPic(final List<LocalMedia> list) {
        // Uploading starts only once the token callback fires. The popup then owns the list and
        // reports each item as it finishes.
        connectorUtil.getTMUploadToken(token -> new TMUploadPicPopView(this).initNativePicList(list, token)
                .setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener3() {
                    @Override
                    public void finish() {
                        handler.postDelayed(() -> showToast("上传成功"), 150);
                    }

                    @Override
                    public void onePicUpLoadOk(String twoPic, String onePic, String vedioUrl, String picOrVideo1) {
                        // "1" 是视频
                        picOrVideo = "1".equals(picOrVideo1) ? PicOrVideo_Video : PicOrVideo_Pic;
                        // Called once per finished item, passing its URLs and raw type to the
                        // recycler.
                        picRecycler.initData(vedioUrl, twoPic, picOrVideo1);
                    }
                }).showPop(getBigView()));
    }

    private void selectPic(int selectNum, int mimeType) {
        // The picker uses multiple-selection mode with a minimum of 1, 4 columns, a 60-second
        // video limit, compressed output and thumbnails a quarter of the screen width. Its own
        // camera button is off because capturing goes through toCamera.
        PictureSelector.create(this)
                .openGallery(mimeType)
                .theme(R.style.picture_default_style)
                .maxSelectNum(selectNum)
                .videoSecond(60)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(1)
                .glideOverride(Utils.screenWidth(this) / 4, Utils.screenWidth(this) / 4)
                .hideBottomControls(false)
                .isGif(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker's result list goes straight to upLoadPic. Cancels and other request codes
            // are ignored.
            upLoadPic(PictureSelector.obtainMultipleResult(data));
        }
    }

    private void toCamera() {
        // Maps this page's constants "3", "4" and "5" to the camera helper's own constants. After
        // a video has been uploaded, the camera records video; after pictures, it takes a picture;
        // otherwise it uses the helper's normal mode.
        String cameraType = PicOrVideo_Video.equals(picOrVideo) ? TMToCameraActivityUtils.PicOrVideo_Video
                : PicOrVideo_Pic.equals(picOrVideo) ? TMToCameraActivityUtils.PicOrVideo_Pic
                : TMToCameraActivityUtils.PicOrVideo_Normal;
        TMToCameraActivityUtils.getInstance().toCamera(this, new TMToCameraActivityUtils.TranscribeFinishListener() {
            @Override
            public void pic(LocalMedia localMedia) {
                // The helper is torn down first. The single captured item then goes through the
                // same upload path as gallery picks.
                TMToCameraActivityUtils.destory();
                List<LocalMedia> list = new ArrayList<>();
                list.add(localMedia);
                upLoadPic(list);
            }

            @Override
            public void video(LocalMedia localMedia) {
                TMToCameraActivityUtils.destory();
                List<LocalMedia> list = new ArrayList<>();
                list.add(localMedia);
                upLoadPic(list);
            }
        }, cameraType);
    }

    private void release() {
        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_dynamic.get("event_release_click"), "page_release_dynamic");
        // 文字和图片至少有一样；还在上传的不算
        if ("".equals(contentStr.trim()) && picRecycler.getUpLoadOkUrlList().size() == 0) {
            showToast("请输入动态内容或选择图片");
            return;
        }
        // Repeated taps are throttled, and a blocked tap does nothing without any message.
        if (!TMTimeRestraint.getInstance().isCanClick()) {
            return;
        }
        String urls = getImgUrl();
        boolean isVideo = PicOrVideo_Video.equals(picOrVideo);
        // The same joined string goes into exactly one of the picture or video parameters, and the
        // other is null.
        connectorUtil.postReleaseDynamic(getUserId_2(), contentStr.trim(), isVideo ? null : urls, isVideo ? urls : null, null,
                new TMListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo obj) {
                        // The success text falls back to empty when the response or its value is
                        // missing.
                        String val = obj != null && obj.getTmRespValVO() != null ? obj.getTmRespValVO().getVal() : "";
                        fabuResult(true, val, "");
                    }

                    @Override
                    public void failed(String errorResultString) {
                        fabuResult(false, "", errorResultString);
                    }

                    // An error is a no-op: no popup and no navigation.
                    @Override
                    public void error(String error) {
                    }
                });
    }

    private void fabuResult(boolean isSuccess, String successMsg, String errorMsg) {
        // Results that arrive after the user leaves the page are dropped, so no popup is shown on
        // a closed window.
        if (isLeavePage) {
            return;
        }
        // Stored before the popup so successSkip, reached from either listener, knows whether to
        // navigate. A failure popup just closes and the page stays.
        isFaBuSuccess = isSuccess;
        new TMEarnValBigPop(this).releaseContentResult(isSuccess, TMEarnValBigPop.Type_Dynamic_Release, successMsg, errorMsg)
                .setPopDissmissAfterListener(new TMBasePopWindow.TMPopDissmissAfterListener() {
                    @Override
                    public void afterConsumePopDissmissListener() {
                        successSkip();
                    }
                })
                .setTMBasePopAffrimClickListener(new TMBasePopWindow.TMBasePopAffrimClickListener() {
                    @Override
                    public void affirm(String para1, String para2, String para3, String para4, String para5, String para6, String para7, TMBasePopWindow window) {
                        // The popup is hidden before navigating. If dismiss also fires afterwards,
                        // isSkipSuccess blocks a second jump.
                        window.hidePop();
                        successSkip();
                    }
                })
                .showPop(getBigView());
    }

    /**
     * 发布成功后去个人主页
     */
    private void successSkip() {
        if (isFaBuSuccess && !isSkipSuccess) {
            isSkipSuccess = true;
            Intent intent = new Intent(this, TMUserDetailActivity.class);
            // The profile opened is always the signed-in user's own.
            intent.putExtra("Para_User_Id", TMUserInfor.getInstance().getUserId());
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
            // This page finishes after starting the profile, so going back from the profile does
            // not return to the composer.
            finish();
        }
    }

    /**
     * 上传好的地址用逗号连接
     */
    private String getImgUrl() {
        // Joins the uploaded URLs with commas; for example, ["u1","u2"] gives "u1,u2", and an
        // empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (String url : picRecycler.getUpLoadOkUrlList()) {
            if (builder.length() > 0) builder.append(",");
            builder.append(url);
        }
        return builder.toString();
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }

    @Override
    public String getPageLabel() {
        return "page_release_dynamic";
    }

    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker's cached files are cleared when the page is destroyed.
        canclePictureLibraryCache(this);
    }
}
