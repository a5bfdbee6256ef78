/*
 * Lets the user pick or record a video, upload it, tag it and post it with a text. initView binds
 * the views, fills the tag cloud with the first configured video tags, and 800 ms later uploads
 * any media passed in the launching intent. Media added later from the gallery (onActivityResult)
 * or the camera (toCamera) goes the same way through upDateUserCoverImg, which gets an upload
 * token and adds each uploaded file to picRecycler. The release click checks that an upload has
 * finished, then posts the text, the comma-joined uploaded URLs and the selected tag ids.
 * fabuRelsult shows the outcome, and after a success it opens the user's own detail page once,
 * guarded by isFaBuSuccess and isFinish.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.topic.TMToCameraActivityUtils;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseContentPicRecycler;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseSelectPicOrVideoPop;
import com.dortefen.jiansport.expand.view.other.TMEarnValBigPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.view.wenzhang.TMMoreMarkPop_NoZiDingYi_FromId;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.LiuBuJu.TAGCloudLayoutBean;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapter_BiaoQian_FromId;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMReleaseVideoActivity extends TMBaseActivity {

    private int topicContentMinStrLenght = 1; // 内容最低要求字符串长度
    private String contentStr = ""; // 发布的文字内容
    /**
     * Result of the last post. The result pop's listeners read it after the pop closes, so they
     * know whether to leave the page.
     */
    boolean isFaBuSuccess = false;
    /**
     * Ensures the jump to the user page happens only once. Both the pop's dismiss listener and its
     * confirm click run the same navigation, and the confirm handler calls hidePop first.
     */
    boolean isFinish = false;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper. It is used
     * for the delayed upload start and the delayed success toast.
     */
    Handler handler = new Handler();

    /** 标题 */
    TextView titleText;
    /** 返回按钮 */
    RelativeLayout backRl;
    /** 发布按钮 */
    RelativeLayout releaseRl;
    /** 发布视频的edittext */
    EditText edt;
    /** 发布视频的图片/视频列表 */
    TMReleaseContentPicRecycler picRecycler;
    /** 发布视频更多标签的按钮 */
    RelativeLayout moreMarkRl;
    /** 发布动态的标签显示的view */
    TagCloudLayoutX moreMarkView;
    /** 发布动态标签的适配器 */
    TagBaseAdapter_BiaoQian_FromId markAdapter;

    /**
     * Routes the clicks that initView wires up, switching on the view id. Ids that are not listed
     * are ignored.
     */
    public void setViewClickListener(View v) {
        switch (v.getId()) {
            case R.id.release_video_back_rl:
                finish();
                // Runs the page-exit animation right after finish, so the close uses the shared
                // transition.
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.release_video_more_mark_rl:
                // The pop offers every configured video tag, not only the three shown inline, as
                // id/title beans.
                TMMoreMarkPop_NoZiDingYi_FromId morePop = new TMMoreMarkPop_NoZiDingYi_FromId(this);
                List<TMAppConfigItemVo> list = TMAppConfig.getInstance().getVideoMark();
                List<TAGCloudLayoutBean> more = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    more.add(new TAGCloudLayoutBean(list.get(i).getTitle(), list.get(i).getId()));
                }
                // Seeds the pop with the adapter's current selection, so tags already chosen show
                // as selected.
                if (markAdapter != null) {
                    morePop.setSelectStr(markAdapter.getSelectList());
                }
                // The pop reports back through two callbacks. A removed bean is taken out of the
                // inline cloud, and the chosen list is added to it, which keeps the cloud and the
                // pop in sync.
                morePop.setData(more).setBigView(getTopHorView()).setWenZhangIndentRemoveListener(new TMMoreMarkPop_NoZiDingYi_FromId.WenZhangIndentRemoveListener() {
                    @Override
                    public void removeBean(TAGCloudLayoutBean bean) {
                        if (markAdapter != null) {
                            markAdapter.removeItem(bean);
                        }
                    }

                    @Override
                    public void selectList(List<TAGCloudLayoutBean> selectList) {
                        if (markAdapter != null) {
                            markAdapter.addItem(selectList);
                        }
                    }
                }).showPop(getBigView());
                break;
            case R.id.release_video_release_rl:
                // The click event is recorded before validation, so it is counted even when the
                // post is refused.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_video.get("event_release_click"), "page_release_video");
                // isCanFaBu runs first, so the "select a video" toast shows even during the
                // throttle window. TMTimeRestraint then blocks rapid repeat taps from sending
                // duplicate posts.
                if (isCanFaBu() && TMTimeRestraint.getInstance().isCanClick()) {
                    // 统计
                    umStatistics(getVideoUrl(), contentStr);
                    // 发布视频
                    connectorUtil.postReleaseVideo(getUserId_2(), contentStr.trim(), getVideoUrl(), getSelectStr(markAdapter.getSelectList()), new TMListener<TMUserContentVo>() {
                        @Override
                        public void success(TMUserContentVo vo) {
                            // On success the message comes from the response value object when
                            // there is one. Otherwise it stays empty, and fromId and fromTo fall
                            // back to empty strings for a null response.
                            String message = "";
                            if (vo != null && vo.getTmRespValVO() != null) {
                                message = vo.getTmRespValVO().getVal();
                            }
                            String point_id = "";
                            fabuRelsult(message, point_id, true, vo != null ? vo.getFromId() : "", vo != null ? vo.getFromTo() : "");
                        }

                        @Override
                        public void failed(String msg) {
                            // On failure the server message goes into the point_id slot and the
                            // message stays empty. This is the reverse of the success call.
                            fabuRelsult("", msg, false, "", "");
                        }

                        // The error callback shows nothing and changes no state, so the user can
                        // tap release again.
                        @Override
                        public void error(String msg) {
                        }
                    });
                }
                break;
        }
    }

    private void fabuRelsult(String message, String point_id, Boolean result, String fromId, String fromTo) {
        // isLeavePage comes from the base class. When the user has already left the page, no pop
        // is shown and the result is not stored.
        if (isLeavePage) {
            return;
        }
        isFaBuSuccess = result;
        // The pop shows the video-release outcome. The dismiss listener and the confirm click
        // below carry the same navigation, so the page moves on whichever way the pop is closed.
        new TMEarnValBigPop(this).releaseContentResult(result, TMEarnValBigPop.Type_Video_Release, message, point_id).setPopDissmissAfterListener(() -> {
            if (isFaBuSuccess && !isFinish) {
                isFinish = true;
                Intent intent = new Intent(TMReleaseVideoActivity.this, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", TMUserInfor.getInstance().getUserId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMReleaseVideoActivity.this);
                finish();
            }
        }).setTMBasePopAffrimClickListener(((view, userId, attentionId, itemViewType, showTxt, forWhat, contentFromTo, that) -> {
            // The pop is hidden before navigating, so it does not stay attached to the finishing
            // activity.
            that.hidePop();
            if (isFaBuSuccess && !isFinish) {
                isFinish = true;
                Intent intent = new Intent(TMReleaseVideoActivity.this, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", TMUserInfor.getInstance().getUserId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMReleaseVideoActivity.this);
                finish();
            }
        })).showPop(getBigView());
    }

    /**
     * Joins the finished upload URLs with commas and no trailing comma. For example, [a, b, c]
     * builds "a,b," in the loop and then appends "c" to give "a,b,c". One URL returns "a", and an
     * empty list returns "".
     */
    private String getVideoUrl() {
        List<String> upLoaddList = picRecycler.getUpLoadOkUrlList();
        String localIds = "";
        if (upLoaddList.size() > 0) {
            if (upLoaddList.size() == 1) {
                localIds = upLoaddList.get(0);
            } else {
                for (int i = 0; i < upLoaddList.size() - 1; i++) {
                    localIds = localIds + upLoaddList.get(i) + ",";
                }
                localIds = localIds + upLoaddList.get(upLoaddList.size() - 1);
            }
        }
        return localIds;
    }

    /** 检测是否可以发布动态 */
    private boolean isCanFaBu() {
        // Only requires at least one finished upload. The text is not checked here, so a post with
        // a video and no words passes.
        boolean isCan = true;
        if (picRecycler.getUpLoadOkUrlList().size() == 0) {
            // 检测视频是否存在
            showToast("请选择视频");
            isCan = false;
        }
        return isCan;
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognize its own permission
     * request.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    /** 选择图片 */
    private void selectPic(int maxNum, String type) {
        // Type "1" shows images and "2" shows videos. Any other value keeps the image default.
        int chooceType = PictureMimeType.ofImage();
        switch (type) {
            case "1"://只展示图片
                chooceType = PictureMimeType.ofImage();
                break;
            case  "2"://只展示视频
                chooceType = PictureMimeType.ofVideo();
                break;
        }
        // Opens the gallery with at most maxNum items and at least one, videos limited to 60
        // seconds, and compression on. The picks come back in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(chooceType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(maxNum)// 最大图片选择数量
                .videoSecond(60)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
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
        // Cancelled picks and other request codes are ignored. Only a successful gallery result is
        // sent on to upload.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> step_list = PictureSelector.obtainMultipleResult(data);
            upDateUserCoverImg(step_list);
        }
    }

    /**
     * Waits 150 ms, fetches an upload token, then hands the media and token to an upload pop. Each
     * finished file is recorded in picRecycler with its local path, key and the number the pop
     * reports. Gallery picks, camera captures and the intent extra all come through here.
     */
    private void upDateUserCoverImg(final List<LocalMedia> selectList) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String token) {
                        TMUploadPicPopView tmUploadPicPopView = new TMUploadPicPopView(TMReleaseVideoActivity.this);
                        tmUploadPicPopView.initNativePicList(selectList, token).setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener3() {
                            @Override
                            public void finish() {
                                // The success toast is delayed another 150 ms after the last
                                // upload finishes.
                                handler.postDelayed(() -> showToast("上传成功"), 150);
                            }

                            @Override
                            public void onePicUpLoadOk(String key, String serverUrl, String localPath, String infoRecycleNO) {
                                picRecycler.initData(localPath, key, infoRecycleNO);
                            }
                        }).showPop(getBigView());
                    }
                });
            }
        }, 150);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_video_activity;
    }

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.release_video_back_rl);
        releaseRl = (RelativeLayout) bind(R.id.release_video_release_rl);
        edt = (EditText) bind(R.id.release_video_edt);
        picRecycler = (TMReleaseContentPicRecycler) bind(R.id.release_video_pic_recycler);
        titleText = (TextView) bind(R.id.release_video_title_text);
        moreMarkView = (TagCloudLayoutX) bind(R.id.release_video_mark_view);
        moreMarkRl = (RelativeLayout) bind(R.id.release_video_more_mark_rl);
        backRl.setOnClickListener(v -> setViewClickListener(backRl));
        releaseRl.setOnClickListener(v -> setViewClickListener(releaseRl));
        moreMarkRl.setOnClickListener(v -> setViewClickListener(moreMarkRl));
        List<TMAppConfigItemVo> list = TMAppConfig.getInstance().getVideoMark();
        List<TAGCloudLayoutBean> temp = new ArrayList<>();
        // Shows at most three tags inline. For example, five configured tags give the first three,
        // and two give both.
        for (int i = 0; i < (list.size() > 3 ? 3 : list.size()); i++) {
            temp.add(new TAGCloudLayoutBean(list.get(i).getTitle(), list.get(i).getId()));
        }
        markAdapter = new TagBaseAdapter_BiaoQian_FromId(this, temp);
        moreMarkView.setAdapter(markAdapter);
        // Tapping a tag in the cloud toggles its selection in the adapter. getSelectStr later
        // reads that selection.
        moreMarkView.setItemClickListener(position -> markAdapter.setSelect(position));
        // Media chosen on the previous screen arrives as a serializable list. Its upload starts
        // 800 ms after the views are set up.
        List<LocalMedia> localMediaList = (List<LocalMedia>) getIntent().getSerializableExtra("Para_SelectPicOrVideoRelultMoudle");
        handler.postDelayed(() -> upDateUserCoverImg(localMediaList), 800);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps contentStr equal to the whole edit text after every change. The release
                // click reads it there.
                contentStr = s.toString();
            }
        });
        picRecycler.initData("", "", "0");
        // The recycler's add action opens a chooser in video mode. Camera goes through the
        // permission check. Gallery images allow 9 minus the items already listed, so 3 items
        // leave 6. Gallery video allows one item.
        picRecycler.setFaBuTopicPicRecyclerListener(() -> new TMReleaseSelectPicOrVideoPop(TMReleaseVideoActivity.this).setPicOrVideo(TMReleaseDynamicActivity.PicOrVideo_Video).setTMBasePopAffrimClickListener((choice, userId, attentionId, itemViewType, showTxt, forWhat, contentFromTo, that) -> {
            switch (choice) {
                case TMReleaseSelectPicOrVideoPop.SelectType_PaiShe:
                    getPermissions();
                    break;
                case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Pic:
                    selectPic(9 - picRecycler.getAll().size(), "1");
                    break;
                case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Video:
                    selectPic(1, "2");
                    break;
            }
        }).showPop(getBigView()));
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_release_video";
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    /**
     * Pulses a view vertically: scaleY animates from 1.5 back to 1 over 300 ms.
     */
    public void warnBigAnim(View v) {
        ObjectAnimator animX = ObjectAnimator.ofFloat(v, "scaleY", 1.5f, 1);
        animX.setDuration(300);
        animX.start();
    }

    /**
     * From API 23 the three permissions are granted at runtime. If any one is missing, all three
     * are requested together. Otherwise, and on older versions, the camera opens directly.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
            } else {
                toCamera();
            }
        } else {
            toCamera();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results come in the order of the request array: index 0 is storage, 1 is audio, 2 is
        // camera. Any denial shows a toast pointing to settings. Only all three granted opens the
        // camera.
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;//录音权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//相机权限
                if (!writeGranted || !recordPermissionGranted || !cameraPermissionGranted) {//判断没有权限
                    Toast.makeText(TMReleaseVideoActivity.this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                } else {
                    toCamera();
                }
            }
        }
    }

    /**
     * Opens the camera helper in video mode. Both callbacks release the helper's instance first,
     * then wrap the single captured item in a list and send it through the same upload path as
     * gallery picks.
     */
    private void toCamera() {
        TMToCameraActivityUtils.getInstance().toCamera(this, new TMToCameraActivityUtils.TranscribeFinishListener() {
            @Override
            public void video(LocalMedia media) {
                TMToCameraActivityUtils.destory();
                List<LocalMedia> list = new ArrayList<>();
                list.add(media);
                upDateUserCoverImg(list);
            }

            @Override
            public void pic(LocalMedia media) {
                TMToCameraActivityUtils.destory();
                List<LocalMedia> list = new ArrayList<>();
                list.add(media);
                upDateUserCoverImg(list);
            }
        }, TMToCameraActivityUtils.PicOrVideo_Video);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, clears the picture library's cache for this activity.
        canclePictureLibraryCache(this);
    }

    private void umStatistics(String videoAdress, String contentString) {
        if ("".equals(videoAdress) || videoAdress.contains(",") || videoAdress == null) {
            if (videoAdress.contains(",")) {
                List<String> temp = Arrays.asList(videoAdress.split(","));
                switch (temp.size()) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 8:
                        break;
                    case 9:
                        break;
                }
            }
        }
        if (contentString != null && !"".equals(contentString)) {
            int length = contentString.length();
            if (length >= 3 && length < 6) {
            } else if (length >= 6 && length < 10) {
            } else if (length >= 10 && length < 20) {
            } else if (length >= 20 && length < 30) {
            } else if (length >= 30 && length < 60) {
            } else if (length >= 60 && length < 100) {
            } else if (length >= 100 && length < 200) {
            } else if (length >= 200) {
            }
        }
    }

    /**
     * Collects the ids of the beans marked selected, skipping the rest, and lets
     * Utils.getSelectStr build the string sent with the post.
     */
    private String getSelectStr(List<TAGCloudLayoutBean> selectBean) {
        List<String> pointStr = new ArrayList<String>();
        for (int i = 0; i < selectBean.size(); i++) {
            if (selectBean.get(i).isSelect()) {
                pointStr.add(selectBean.get(i).getId());
            }
        }
        return Utils.getSelectStr(pointStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page under the same label that getPageLabel returns. This call is paired
        // with the pause call below.
        TMUmengHelper.onlyActivityResume(this, "page_release_video");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_release_video");
    }
}
