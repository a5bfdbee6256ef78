/*
 * Shows the signed-in user's profile and lets each field be edited, with every edit saved to the
 * server through the presenter. request() loads the user, fills the text views and replaces the
 * shared userVo. Each row click opens an editor: another activity, a popup or a picker. Most edits
 * call postUpdateUserInfo with only the changed field's position filled and every other position
 * null. Text edited in TMAlterUserInforActivity comes back as a broadcast to the receiver that
 * init registers and onDestroy unregisters. Avatar and face images come back through
 * onActivityResult and are uploaded from there.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.example.page.FaceDetectActivity;
import com.baidu.example.utils.Base64RequestBody;
import com.baidu.example.utils.ImageSaveUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.selectAdressView.TMSelectAdressPop;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.expand.view.other.TMBottomHintListPop;
import com.dortefen.jiansport.expand.view.other.TMPhoneVerifPop;
import com.dortefen.jiansport.expand.view.progress.ProgressImageView;
import com.dortefen.jiansport.moudle.coach.page.TMCoachModificationInfoActivity;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudle.mine.callBack.ITMModificationInforActivityView;
import com.dortefen.jiansport.moudle.mine.presenter.TMModificationInforActivityPresenter;
import com.dortefen.jiansport.moudle.user.page.TMMineQRActivity;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUploadPicUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.qiniu.TMPicUpLoadVo;
import com.dortefen.jiansport.vender.qiniu.TMQiNiuUpload;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.timeSelector.TimeSelector;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;
import com.dortefen.jiansport.view.activity.mine.TMAlterUserInforActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.wy.umlibrary.TMUmengHelper;

import java.io.IOException;
import java.util.List;

/**
 * 个人信息完善页面
 */
public class TMModificationInforActivity extends WYBaseFragmentActivity<TMModificationInforActivityPresenter> implements ITMModificationInforActivityView {

    //地址选择页面返回码
    public final static int SearchFinishBackResultCode = 1;

    //人脸扫描请求码
    private static final int REQUEST_CODE_DETECT_FACE = 1000;



    // region 控件变量
    //扫描
    RelativeLayout faceRl;
    TextView faceExistText;

    //个人头像
    ProgressImageView protraitImg;
    //昵称
    TextView nickText;
    //真实姓名
    TextView nameText;
    //性别
    TextView sexText;
    //所在城市
    TextView locateText;
    //联系方式
    TextView phoneText;
    //生日
    TextView shengRiText;
    //头像
    RelativeLayout protraitRl;
    //昵称
    RelativeLayout nickRl;
    //姓名
    RelativeLayout nameRl;
    //我的二维码
    RelativeLayout mineQrRl;
    //性别
    RelativeLayout sexRl;
    //出生日期
    RelativeLayout chuShengRl;
    //所在城市
    RelativeLayout locateRl;
    //联系电话
    RelativeLayout phoneRl;
    //选择运动
    RelativeLayout sportRl;
    /**
     * Shows the chosen sport titles, and its current text also seeds the selection in the sport
     * popup, so what is displayed decides what appears preselected.
     */
    TextView sportText;
    //简介
    TextView jianjieText;
    /**
     * Row that opens the text editor for the self-introduction under field code "4".
     */
    RelativeLayout jianjieRl;
    //标语
    RelativeLayout biaoYuRl;
    //标语简介
    TextView biaoYuText;

    //我的教练资料
    RelativeLayout modifiCoachInfoRl;
    //endregion

    TMUserVo userVo = new TMUserVo();
    //本地存储
    TMShareSqlUtils tmsp;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity, the
     * main thread; upDateUserCoverImg uses it to delay the avatar display and upload by 150 ms.
     */
    Handler handler = new Handler();
    /**
     * Absolute path of the image saved by face detection, reassigned on each successful scan in
     * onActivityResult before the image is read and encoded.
     */
    String facePath = "";
    Bitmap faceBit = null;
    String faceBase64Str = "";


    /**
     * Every instance of this page returns the same shared configuration object.
     */
    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    /**
     * This activity fills both constructor arguments because it is the page and also implements
     * ITMModificationInforActivityView, which the presenter works with.
     */
    @Override
    public TMModificationInforActivityPresenter getPresenter() {
        return new TMModificationInforActivityPresenter(this, this);
    }

    /**
     * Layout whose view ids init binds one by one; a missing id would leave the matching field
     * unusable.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_perfect_infor_activity;
    }

    /**
     * This label is the same string passed as the page name to every statistics event logged
     * below.
     */
    @Override
    public String getPageLabel() {
        return "page_modification_user_info";
    }

    /**
     * Runs in a fixed order: title, picture cache cleanup, shared storage, view binding, click
     * listeners, broadcast registration, then coach row visibility. The listeners and the receiver
     * read the bound fields, so binding must come first.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("完善资料");

        // The picture library cache is also cleared in onDestroy, so the picker starts and ends
        // this page with no cached files.
        canclePictureLibraryCache(this);

        // Shared storage handle, used later to keep the new nickname under "joinNickName" and the
        // uploaded avatar key under "joinPortrait".
        tmsp = TMShareSqlUtils.getIntance(this);

        // Looks up each view by id; every field below stays null until this point, so no listener
        // can be attached before here.
        faceRl = bind(R.id.modifi_user_infor_face_rl);
        faceExistText = bind(R.id.modifi_user_infor_face_state_text);

        protraitImg = bind(R.id.mine_perfect_infor_canyu_protrait_img);
        nickText = bind(R.id.perfect_infor_participant_f_nick_text);
        nameText = bind(R.id.perfect_infor_participant_f_name_text);
        sexText = bind(R.id.perfect_infor_participant_f_sex_text);
        locateText = bind(R.id.perfect_infor_participant_f_locate_text);
        phoneText = bind(R.id.perfect_infor_participant_f_lianxifangshi_text);
        shengRiText = bind(R.id.perfect_infor_participant_f_shengri_text);
        protraitRl = bind(R.id.mine_perfect_infor_canyu_protrait_rl);
        nickRl = bind(R.id.perfect_infor_participant_f_nick_rl);
        nameRl = bind(R.id.perfect_infor_participant_f_name_rl);
        mineQrRl = bind(R.id.perfect_infor_participant_f_mine_qr_rl);
        sexRl = bind(R.id.perfect_infor_participant_f_sex_rl);
        chuShengRl = bind(R.id.perfect_infor_participant_f_shengri_rl);
        locateRl = bind(R.id.perfect_infor_participant_f_locate_rl);
        phoneRl = bind(R.id.perfect_infor_participant_f_lianxifangshi_rl);
        sportRl = bind(R.id.perfect_infor_participant_f_sport_rl);
        sportText = bind(R.id.perfect_infor_participant_f_sport_text);
        jianjieText = bind(R.id.perfect_infor_zhuban_f_jianjie_text);
        jianjieRl = bind(R.id.perfect_infor_zhuban_f_jianjie_rl);
        biaoYuRl = bind(R.id.perfect_infor_zhuban_f_biaoyu_rl);
        biaoYuText = bind(R.id.perfect_infor_zhuban_f_biaoyu_text);
        modifiCoachInfoRl = bind(R.id.perfect_infor_modification_coach_info_group_rl);

        // Each editable row forwards itself to minePerfectInforParticipantClick, which switches on
        // the row's id; a row whose id has no case there does nothing.
        jianjieRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(jianjieRl);
            }
        });
        biaoYuRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(biaoYuRl);
            }
        });
        protraitRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(protraitRl);
            }
        });
        nickRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(nickRl);
            }
        });
        nameRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(nameRl);
            }
        });
        sexRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(sexRl);
            }
        });
        chuShengRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(chuShengRl);
            }
        });
        locateRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(locateRl);
            }
        });
        phoneRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(phoneRl);
            }
        });
        sportRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                minePerfectInforParticipantClick(sportRl);
            }
        });
        // The QR row is handled inline instead of through the shared switch: it logs its event and
        // opens the user's QR page.
        mineQrRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_mine_QR_click"), "page_modification_user_info");
                Intent intent = new Intent(TMModificationInforActivity.this, TMMineQRActivity.class);
                TMModificationInforActivity.this.startActivity(intent);
                // Applied right after startActivity so it sets the transition for the activity
                // just launched; the same order is used for the coach and face rows.
                WYPageAnimUtils.skipDefailAnim(TMModificationInforActivity.this);
            }
        });
        // Opens the coach profile editor; the check at the end of init makes this row reachable
        // only for coaches.
        modifiCoachInfoRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(TMModificationInforActivity.this, TMCoachModificationInfoActivity.class);
                TMModificationInforActivity.this.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMModificationInforActivity.this);
            }
        });
        // Registered during init, before any editor activity can be opened, so results broadcast
        // back from TMAlterUserInforActivity are never missed.
        reciveBroadcast();
        // Starts face detection for a result under request code 1000; onActivityResult picks up
        // the saved image when the result is RESULT_OK.
        faceRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(TMModificationInforActivity.this, FaceDetectActivity.class);
                startActivityForResult(intent, REQUEST_CODE_DETECT_FACE);
                WYPageAnimUtils.skipDefailAnim(TMModificationInforActivity.this);
            }
        });

        // Only the exact string "0" hides the coach row. Any other value, including null, shows
        // it, because "0".equals(null) is false.
        if ("0".equals(TMUserInfor.getInstance().getIsCoach())) {
            modifiCoachInfoRl.setVisibility(View.GONE);
        } else {
            modifiCoachInfoRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the user through the presenter. The callback swaps in the returned object as the
     * shared userVo, which all later edits read from and patch.
     */
    @Override
    public void request() {
        presenter.getUserInfo(userVo2 -> {
            // After this line, editors seed their starting values from the fresh server copy and
            // not from the empty object made at construction.
            userVo = userVo2;
            //显示图片
            String url = TMImageUrlUtils.getImgUrl(userVo2.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_110_dip), (int) getResources().getDimension(R.dimen.dimen_110_dip));
            // Loads a square image sized to 110dip with source type "net". The avatar upload path
            // passes "nat" for a local file instead.
            ImgUtils.imgLoadPic(TMModificationInforActivity.this, url, protraitImg, "net");

            nickText.setText(userVo2.getNickName());
            nameText.setText(userVo2.getUserName());
            sexText.setText(userVo2.getGender());
            // An empty birthday leaves the view's text empty, so the birthday picker falls back to
            // its default date of 1982-08-08.
            if (!"".equals(userVo2.getBirthday())) {
                shengRiText.setText(userVo2.getBirthday());
            }
            // Joins province, city and district with single spaces, the same format the address
            // picker callback writes.
            locateText.setText(userVo2.getProvince() + " " + userVo2.getCity() + " " + userVo2.getDistrict());
            phoneText.setText(userVo2.getPhoneNum());

            // Stores the freshly loaded user in shared preferences so other pages can read the
            // current values.
            Utils.saveUserDataToSP(userVo2);

            sportText.setText(userVo2.getSportTypeTitles());
            jianjieText.setText(userVo2.getReleaseDescribe());
            biaoYuText.setText(userVo2.getReleaseSlogan());
        });
    }

    /**
     * Dispatches on the clicked row's id. Each branch first logs a statistics event, using a key
     * from the page's event dictionary, and then opens that field's editor.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void minePerfectInforParticipantClick(View v) {
        switch (v.getId()) {
            //头像
            case R.id.mine_perfect_infor_canyu_protrait_rl:
                // Opens the gallery for exactly one image, with the camera allowed, a square
                // circle-dimmed crop and system compression. The result comes back to
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_headImg_click"), "page_modification_user_info");

                // Plays the enlarge animation on the avatar row before the picker opens.
                Utils.viewClickBigAnim(this, protraitRl);

                //常规图片选择
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .compressGrade(4)// luban压缩档次
                        .compress(true)// 是否压缩 true or false
                        .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .glideOverride(Utils.screenWidth(this) / 4, Utils.screenWidth(this) / 4)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                        .isGif(true)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩边框网格
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            //昵称
            case R.id.perfect_infor_participant_f_nick_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_nick_click"), "page_modification_user_info");

                // The nickname editor is opened with field code "0". The same code comes back in
                // the broadcast's Para_Alter_User_Infor_Str, so the receiver knows which field was
                // edited.
                Intent intent = new Intent(this, TMAlterUserInforActivity.class);
                intent.putExtra("Para_Alter_User_Title_Str", "0");
                // A null or empty nickname is sent as "0". The receiver treats a returned "0" as
                // no change, so a nickname that is literally "0" cannot be saved this way.
                intent.putExtra("Para_Alter_User_Infor_Carry_Str", userVo.getNickName() == null || "".equals(userVo.getNickName()) ? "0" : userVo.getNickName());//如果为空给标志0
                startActivity(intent);
                break;
            //姓名
            case R.id.perfect_infor_participant_f_name_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_name_click"), "page_modification_user_info");

                // Real name uses field code "1" and follows the same "0" rule for empty values as
                // the nickname.
                Intent intent2 = new Intent(this, TMAlterUserInforActivity.class);
                intent2.putExtra("Para_Alter_User_Title_Str", "1");
                intent2.putExtra("Para_Alter_User_Infor_Carry_Str", userVo.getUserName() == null || "".equals(userVo.getUserName()) ? "0" : userVo.getUserName());//如果为空给标志0
                startActivity(intent2);
                break;
            //联系方式
            case R.id.perfect_infor_participant_f_lianxifangshi_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_phoneNum_click"), "page_modification_user_info");

                // 三步验证：原手机号验证 -> 再次验证 -> 填写新手机号
                final TMPhoneVerifPop pop = new TMPhoneVerifPop(this);
                // Three popups are created up front so the innermost callback can hide all of
                // them. The first checks the current number (type "0"), its confirm opens the
                // second (type "1"), and that confirm opens the third (type "2"), whose first
                // callback argument is the new number.
                final TMPhoneVerifPop pop2 = new TMPhoneVerifPop(this);
                final TMPhoneVerifPop pop3 = new TMPhoneVerifPop(this);
                pop.setPhone(userVo.getPhoneNum())
                        .setVerifType("0")
                        .setTMBasePopAffrimClickListener((firstStr1, firstStr2, firstStr3, firstStr4, firstStr5, firstStr6, firstStr7, firstWindow) -> {
                            // Reads the stored number when the first popup is confirmed, so the
                            // second check uses the same number as the first.
                            String phone = userVo.getPhoneNum();
                            pop2.setPhone(phone)
                                    .setVerifType("1")
                                    .setTMBasePopAffrimClickListener((secondStr1, secondStr2, secondStr3, secondStr4, secondStr5, secondStr6, secondStr7, secondWindow) -> {
                                        pop3.setVerifType("2")
                                                .setTMBasePopAffrimClickListener((phone2, thirdStr2, thirdStr3, thirdStr4, thirdStr5, thirdStr6, thirdStr7, thirdWindow) -> {
                                                    // The number is shown before the server replies. The
                                                    // popups are closed and userVo is updated only
                                                    // inside the completion callback.
                                                    phoneText.setText(phone2);
                                                    // The phone goes in the fifth position. This is the
                                                    // only call here that passes a completion callback
                                                    // in the last position; the other calls pass null
                                                    // there.
                                                    presenter.postUpdateUserInfo(null, null, null, null, phone2, null, null, null, null, null, null, null, null, null, null, null, tmUserVo -> {
                                                        // The keyboard is hidden only if the third popup has
                                                        // created its code input; otherwise this step is
                                                        // skipped.
                                                        if (pop3.verifCodeEdt != null) {
                                                            Utils.keyBoradHide(pop3.verifCodeEdt, TMModificationInforActivity.this);
                                                        }
                                                        pop.hidePop();
                                                        pop2.hidePop();
                                                        pop3.hidePop();
                                                        // Updating userVo means the next phone change starts
                                                        // its first check from the new number.
                                                        userVo.setPhoneNum(phone2);
                                                        showToast("修改成功");
                                                    });
                                                })
                                                .showPop(getBigGroupView());
                                    })
                                    .showPop(getBigGroupView());
                        })
                        .showPop(getBigGroupView());
                break;
            //性别
            case R.id.perfect_infor_participant_f_sex_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_gender_click"), "page_modification_user_info");

                // The list offers the two values "男" and "女". The chosen string is written to the
                // view and posted as the third argument, with null in the callback position.
                new TMBottomHintListPop(this)
                        .initView("男", "女")
                        .setListener(new TMBottomHintListPop.TMBottomHintListPopItemClickListener() {
                            @Override
                            public void result(final String sex) {
                                sexText.setText(sex);
                                String gender = sex;
                                presenter.postUpdateUserInfo(null, null, gender, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                            }
                        })
                        .showPop(getBigGroupView());
                break;
            //出生日期
            case R.id.perfect_infor_participant_f_shengri_rl:
                // Opens a date picker limited to the range from 1950-01-01 to the current time.
                // The picked date is converted and shown, then posted as the fourteenth argument.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_birthday_click"), "page_modification_user_info");

                //选择时间
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picker gives minutes-precision text, so ":00" is appended before it
                        // is converted to seconds. The value is then formatted again by
                        // Utils.getTime11 for display and upload.
                        String timeResult = Utils.getTime11(Utils.timeStrToSecond(time + ":00"));
                        shengRiText.setText(timeResult);
                        presenter.postUpdateUserInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, timeResult, null, null, null);
                    }
                }, "1950-01-01 00:01", Utils.getTime6(System.currentTimeMillis()));
                // Title and confirm-button text for the birthday picker.
                timeSelector.setTitle("选择生日");
                timeSelector.setNextBtTip("确认");
                // Turns off wheel looping and limits the picker to year, month and day.
                timeSelector.setIsLoop(false);
                timeSelector.setMode(TimeSelector.MODE.YMD);
                // Default starting date used when no birthday is shown yet.
                String yearSelect = "1982";
                String mouthSelect = "08";
                String daySelect = "08";
                // The displayed birthday is assumed to be in yyyy-MM-dd layout with at least 10
                // characters. For example, "1990-05-20" gives year "1990", month "05" and day
                // "20".
                String timeResult = shengRiText.getText().toString();
                if (!(timeResult == null || "".equals(timeResult))) {
                    yearSelect = timeResult.substring(0, 4);
                    mouthSelect = timeResult.substring(5, 7);
                    daySelect = timeResult.substring(8, 10);
                }
                // Preselects the wheels with either the parsed birthday or the defaults before the
                // picker is shown.
                timeSelector.setSelectYear(yearSelect);
                timeSelector.setSelectMouth(mouthSelect);
                timeSelector.setselectDay(daySelect);
                timeSelector.show();
                break;
            //所在城市
            case R.id.perfect_infor_participant_f_locate_rl:
                // The address popup opens at the province, city and district stored in userVo. The
                // picked values are shown and posted in the seventh to ninth positions.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_location_click"), "page_modification_user_info");

                new TMSelectAdressPop(this)
                        .setmCurrentProviceName(userVo.getProvince())
                        .setmCurrentCityName(userVo.getCity())
                        .setmAddressName(userVo.getDistrict())
                        .setUpData()
                        .showPop(getBigGroupView(), new TMSelectAdressPop.SelectAdressListener() {
                            @Override
                            public void result(String province, String city, String area) {
                                locateText.setText(province + " " + city + " " + area);
                                presenter.postUpdateUserInfo(null, null, null, null, null, null, province, city, area, null, null, null, null, null, null, null, null);
                            }
                        });
                break;
            //选择运动
            case R.id.perfect_infor_participant_f_sport_rl:
                // The sport popup opens with the currently displayed titles selected. On confirm
                // it shows the new titles and sends the selection data through
                // postInsertUserRecommend, not through postUpdateUserInfo.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_participant_sports_click"), "page_modification_user_info");

                new TMSelectSportPop(this)
                        .setSelectSportsStr(sportText.getText().toString())
                        .setTMMineSelectSportPopAffirmListener((title, dataStr) -> {
                            sportText.setText(title);
                            presenter.postInsertUserRecommend(dataStr, null);
                        })
                        .setData()
                        .showPop(getBigGroupView());
                break;
            //简介
            case R.id.perfect_infor_zhuban_f_jianjie_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_sponsor_introduce_click"), "page_modification_user_info");

                // The introduction editor uses field code "4" and sends "0" in place of a null or
                // empty value.
                Intent intent4 = new Intent(this, TMAlterUserInforActivity.class);
                intent4.putExtra("Para_Alter_User_Title_Str", "4");
                intent4.putExtra("Para_Alter_User_Infor_Carry_Str", userVo.getReleaseDescribe() == null || "".equals(userVo.getReleaseDescribe()) ? "0" : userVo.getReleaseDescribe());//如果为空给标志0
                startActivity(intent4);
                break;
            //标语
            case R.id.perfect_infor_zhuban_f_biaoyu_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_modification_user_info.get("event_sponsor_slogan_click"), "page_modification_user_info");

                // The slogan editor uses field code "5" and sends "0" in place of a null or empty
                // value.
                Intent intent5 = new Intent(this, TMAlterUserInforActivity.class);
                intent5.putExtra("Para_Alter_User_Title_Str", "5");
                intent5.putExtra("Para_Alter_User_Infor_Carry_Str", userVo.getReleaseSlogan() == null || "".equals(userVo.getReleaseSlogan()) ? "0" : userVo.getReleaseSlogan());//如果为空给标志0
                startActivity(intent5);
                break;
            // Rows without a case here, such as the QR and coach rows, have their own listeners
            // and are never routed to this method.
            default:
                break;
        }
    }

    /**
     * 设置用户头像
     *
     * @param result
     */
    public void upDateUserCoverImg(List<LocalMedia> result) {
        //压缩过的图片地址
        final String picPath = TMUploadPicUtils.getPicPath(result.get(0));//图片地址
        // Only the first entry is read. The picker is set to a minimum and maximum of one image,
        // so a normal result holds exactly one.
        final String picName = TMUploadPicUtils.getPicName(result.get(0));//图片名
        // The local preview and the whole upload run on the main-thread handler 150 ms after the
        // pick returns.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shows the picked file at once with source type "nat", before any upload has
                // happened.
                ImgUtils.imgLoadPic(TMModificationInforActivity.this, picPath, protraitImg, "nat");//显示图片
                // An upload token is fetched first; the Qiniu upload needs it, so nothing is sent
                // until this callback runs.
                presenter.getTMUploadToken(uploadToken -> {
                    // The key is the current time in milliseconds followed by the file name. For
                    // example, 1234567 and "a.jpg" give "1234567a.jpg", so uploads of files with
                    // the same name get different keys.
                    String key = System.currentTimeMillis() + picName;
                    // upLoadPic takes a completion listener, a progress listener and a stop check,
                    // in that order.
                    new TMQiNiuUpload().upLoadPic(picPath, key, uploadToken, new TMOneStateListener<TMPicUpLoadVo>() {
                        @Override
                        public void result(TMPicUpLoadVo str) {
                            // The storage key, not a URL, is posted as the first argument once the
                            // upload completes. It is then stored locally under "joinPortrait".
                            presenter.postUpdateUserInfo(key, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                            tmsp.setString("joinPortrait", key);//保存头像变动
                        }
                    }, new TMOneStateListener<TMPicUpLoadVo>() {
                        @Override
                        public void result(TMPicUpLoadVo str) {
                            // The progress text is parsed as a fraction and scaled to a whole
                            // percent. For example, "0.42" becomes 42; text that is not numeric
                            // throws NumberFormatException.
                            protraitImg.setProgress((int) (Double.parseDouble(str.getPrecent()) * 100));
                        }
                    }, new TMQiNiuUpload.IsUpLoadListener() {
                        @Override
                        public boolean isStop() {
                            // Always returning false means nothing in this page ever stops an
                            // upload in progress.
                            return false;
                        }
                    });
                });
            }
        }, 150L);
    }

    //接收用户信息变更的广播
    BroadcastReceiver receiver;

    /**
     * Builds the receiver for edit results and registers it for the single action it handles.
     */
    private void reciveBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter admits only "Action_Alter_User_Infor_Result", so the default branch
                // is reached only if another action is added to the filter.
                String action = intent.getAction();
                switch (action) {
                    //用户信息修改结果
                    case "Action_Alter_User_Infor_Result": {
                        // dataCarry holds the new value and dataCarry2 holds the field code that
                        // the editor was opened with.
                        String dataCarry = intent.getStringExtra("Para_Alter_User_Infor_Carry_Str");
                        String dataCarry2 = intent.getStringExtra("Para_Alter_User_Infor_Str");
                        // Codes "0", "1", "2", "4" and "5" map to nickname, real name, phone,
                        // introduction and slogan. In every case a value of "0" means empty or
                        // unchanged and is skipped.
                        switch (dataCarry2) {
                            case "0": {
                                //昵称
                                if (!"0".equals(dataCarry)) {
                                    nickText.setText(dataCarry);
                                    // The nickname goes in the second position. It is also saved
                                    // locally and written into userVo, so reopening the editor
                                    // shows the new text.
                                    presenter.postUpdateUserInfo(null, dataCarry, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                                    //用户昵称保存
                                    tmsp.setString("joinNickName", dataCarry);
                                    userVo.setNickName(dataCarry);
                                }
                                break;
                            }
                            case "1": {
                                //真实姓名
                                if (!"0".equals(dataCarry)) {
                                    nameText.setText(dataCarry);
                                    // Real name goes in the fourth position, and userVo is patched
                                    // to match.
                                    presenter.postUpdateUserInfo(null, null, null, dataCarry, null, null, null, null, null, null, null, null, null, null, null, null, null);
                                    userVo.setUserName(dataCarry);
                                }
                                break;
                            }
                            case "2": {
                                //联系方式修改
                                if (!"0".equals(dataCarry)) {
                                    phoneText.setText(dataCarry);
                                    // Phone goes in the fifth position here, the same position
                                    // used by the popup verification flow.
                                    presenter.postUpdateUserInfo(null, null, null, null, dataCarry, null, null, null, null, null, null, null, null, null, null, null, null);
                                    userVo.setPhoneNum(dataCarry);
                                }
                                break;
                            }
                            case "4": {
                                //自我介绍
                                if (!"0".equals(dataCarry)) {
                                    jianjieText.setText(dataCarry);
                                    // Introduction goes in the thirteenth position.
                                    presenter.postUpdateUserInfo(null, null, null, null, null, null, null, null, null, null, null, null, dataCarry, null, null, null, null);
                                    userVo.setReleaseDescribe(dataCarry);
                                }
                                break;
                            }
                            case "5": {
                                //标语
                                if (!"0".equals(dataCarry)) {
                                    biaoYuText.setText(dataCarry);
                                    // Slogan goes in the sixteenth position, with null in the
                                    // callback position.
                                    presenter.postUpdateUserInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, dataCarry, null);
                                    userVo.setReleaseSlogan(dataCarry);
                                }
                                break;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        //添加广播接收器
        IntentFilter filter = new IntentFilter();
        // Matches the action that the receiver's switch handles.
        filter.addAction("Action_Alter_User_Infor_Result");
        // From API 33 the flagged form is used. RECEIVER_NOT_EXPORTED delivers only broadcasts
        // sent from this app's own process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Three checks run one after another rather than as else-if branches, so each one tests the
     * result on its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result before this page handles it.
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片后
        if (resultCode == RESULT_OK) {
            // Only the picture picker's request code is handled here; the face request falls
            // through to the next check.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //头像选择后的显示
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Passes the picker's list straight on. The displayed avatar changes inside
                    // that call after its delay.
                    upDateUserCoverImg(result);
                    break;
                default:
                    break;
            }
        }

        //检查扫描结果
        if (requestCode == REQUEST_CODE_DETECT_FACE && resultCode == RESULT_OK) {
            // Loads the image that face detection saved under the fixed name "head_tmp.jpg", so
            // each scan replaces the previous file.
            facePath = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg");// 获取图片绝对路径

            try {
                // The file bytes are Base64-encoded with NO_WRAP, giving one line with no line
                // breaks that can be sent as a single request value.
                byte[] imageBytes = Base64RequestBody.readFile(facePath);
                String tempStr = new String(Base64.encode(imageBytes, Base64.NO_WRAP));
                // The loading view is shown only after the file has been read. On IOException the
                // error is printed and no request or loading view is started.
                showLoading(getBigGroupView());
                postAddFaceInfo(tempStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //地址选择返回
        TMLogUtils.d("测试：", "requestCode:" + requestCode + " -- resultCode" + resultCode);
        /** -----------------如果是从地图界面返回 返回码为1的处理-----------------begin **/
        if (resultCode == SearchFinishBackResultCode) {//从自定义选择地点界面返回
            // Any result code of 1 enters this branch, whatever the request code, and it reads the
            // location extra keyed by the map search page's constant.
            String locationStr = data.getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate);

            TMLogUtils.d("完善信息", "页面返回携带地址：" + locationStr);

            int locationMainDataCount = locationStr.split(",").length;
        }

    }

    /**
     * Posts the Base64 image as "userImg" together with the current user id. The loading view that
     * the caller showed is hidden on both success and failure, and only success shows a message.
     */
    public void postAddFaceInfo(String doName) {
        TMRequestUtil tmRequestUtil = new TMRequestUtil();
        WYRequestData rd = new WYRequestData()
                .setKV("userImg", doName)
                .setKV("userId", TMUserInfor.getInstance().getUserId())
                ;

        tmRequestUtil.postAddFaceInfo(rd, new WYListener<TMUserVo>() {
            @Override
            public void success(TMUserVo data) {
                hideLoad();
                showToast("更新成功");
            }
            @Override
            public void fail(String errorMsg, Throwable throwable) {
                hideLoad();
            }
        });
    }

    /**
     * 友盟页面统计
     */
    @Override
    protected void onResume() {
        // Reports the page resume to Umeng; onPause reports the matching pause so the page's time
        // is counted in pairs.
        super.onResume();
        TMUmengHelper.activityAndFragmentActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.activityAndFragmentActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the picture cache again and unregisters the receiver. The null check covers the
        // case where init did not reach registration.
        super.onDestroy();
        canclePictureLibraryCache(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }



}
