/*
 * Displays the current user's profile (portrait, nickname, real name, gender, birthday, location,
 * phone and sports) and lets each field be edited. On creation it loads the profile from the
 * server into the views and into the cached userVo, then listens for a local broadcast with edits
 * made on the separate text-editing screen. Each edit path updates the matching TextView and then
 * sends only that field through presenter, leaving every other slot of postUpdateUserInfo null. A
 * new portrait is chosen through the picture picker, and the chosen image is later handed to
 * upDateUserCoverImg. That method fetches an upload token, uploads the file while showing
 * progress, and then stores the resulting key on the server and in tmsp.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.selectAdressView.TMSelectAdressPop;
import com.dortefen.jiansport.expand.view.TMBottomHintListPop;
import com.dortefen.jiansport.expand.view.TMPhoneVerifPop;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.expand.view.progress.ProgressImageView;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUploadPicUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.qiniu.TMPicUpLoadVo;
import com.dortefen.jiansport.vender.qiniu.TMQiNiuUpload;
import com.dortefen.jiansport.view.activity.mine.TMAlterUserInforActivity;
import com.dortefen.jiansport.view.activity.mine.TMModificationInforActivity;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

import com.dortefen.jiansport.vender.timeSelector.TimeSelector;

public class TMModificationMineInforFragment extends TMBaseV4Fragment2 {
    /**
     * Root view inflated in onCreateView. It is kept so that ButterKnife binding and the returned
     * view refer to the same hierarchy.
     */
    View view;
    /**
     * Set in onAttach to the host activity. It is used for resources, intents and popups, and for
     * registering and unregistering the receiver, so both of those calls use the same Context.
     */
    Context mContext;
    @BindView(R.id.mine_perfect_infor_canyu_big_ll)
    LinearLayout bigLl;

    @BindView(R.id.mine_perfect_infor_canyu_protrait_rl)
    RelativeLayout protraitRl;

    @BindView(R.id.mine_perfect_infor_canyu_protrait_img)
    ProgressImageView protraitImg;

    @BindView(R.id.perfect_infor_participant_f_nick_rl)
    RelativeLayout nickRl;

    @BindView(R.id.perfect_infor_participant_f_nick_text)
    TextView nickText;

    @BindView(R.id.perfect_infor_participant_f_name_rl)
    RelativeLayout nameRl;

    @BindView(R.id.perfect_infor_participant_f_name_text)
    TextView nameText;

    @BindView(R.id.perfect_infor_participant_f_sex_rl)
    RelativeLayout sexRl;

    @BindView(R.id.perfect_infor_participant_f_sex_text)
    TextView sexText;

    @BindView(R.id.perfect_infor_participant_f_shengri_rl)
    RelativeLayout chuShengRl;

    @BindView(R.id.perfect_infor_participant_f_shengri_text)
    TextView shengRiText;

    @BindView(R.id.perfect_infor_participant_f_locate_rl)
    RelativeLayout locateRl;

    @BindView(R.id.perfect_infor_participant_f_locate_text)
    TextView locateText;

    @BindView(R.id.perfect_infor_participant_f_lianxifangshi_rl)
    RelativeLayout phoneRl;

    @BindView(R.id.perfect_infor_participant_f_lianxifangshi_text)
    TextView phoneText;

    @BindView(R.id.perfect_infor_participant_f_sport_rl)
    RelativeLayout sportRl;

    @BindView(R.id.perfect_infor_participant_f_sport_text)
    TextView sportText;

    /**
     * Shared store instance obtained in onAttach. upDateUserCoverImg writes "joinPortrait" to it
     * and the nickname broadcast path writes "joinNickName".
     */
    TMShareSqlUtils tmsp;

    /**
     * Created and registered in reciveBroadcast, then unregistered in onDestroy. The null check
     * there covers the case where onCreateView never ran.
     */
    BroadcastReceiver receiver;

    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    /**
     * Starts as an empty object and is replaced by the server copy in initView. Until that
     * callback arrives, the click handlers read empty fields and fall back to their defaults ("0",
     * "" or 1982-08-08).
     */
    TMUserVo userVo = new TMUserVo();

    /**
     * Used only to delay the portrait upload by 150 ms in upDateUserCoverImg.
     */
    Handler handler = new Handler();

    /**
     * The host, cast in onAttach. Its pageType is set before the picker opens, and its
     * getBigView() anchors the gender and phone popups.
     */
    TMModificationInforActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        tmsp = TMShareSqlUtils.getIntance(getActivity());
        // The cast requires the host to be a TMModificationInforActivity. Attaching this fragment
        // to any other activity throws ClassCastException here.
        activity = (TMModificationInforActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tm_mine_perfect_infor_participant_fragment, null);
        // Binding must happen before initView and the click handlers, because both use the
        // @BindView fields.
        ButterKnife.bind(this, view);
        initView();
        // The receiver is registered here, not in onAttach, and it lives until onDestroy.
        reciveBroadcast();
        return view;
    }

    public void initView() {
        //获取用户信息
        presenter.getUserInfo(getUserId(mContext), new TMOneStateListener<TMUserVo>() {
            @Override
            public void result(TMUserVo vo) {
                userVo = vo;
                // The portrait URL is built for a 110dip by 110dip image, converted to pixels with
                // getDimension and truncated to int for both width and height.
                String url = TMImageUrlUtils.getImgUrl2(userVo.getHeadImg(),
                        (int) mContext.getResources().getDimension(R.dimen.dimen_110_dip),
                        (int) mContext.getResources().getDimension(R.dimen.dimen_110_dip));
                Utils.imgLoadPic(mContext, url, protraitImg, "net-p");
                nickText.setText(vo.getNickName());
                nameText.setText(vo.getUserName());
                sexText.setText(vo.getGender());

                // An empty birthday leaves the birthday text untouched. The birthday click handler
                // then sees an empty string and preselects its default date.
                if (!"".equals(vo.getBirthday())) {
                    shengRiText.setText(vo.getBirthday());
                }
                // Location is shown as province, city and district joined by single spaces, e.g.
                // "A B C". This is display only; the location popup is seeded from userVo, not
                // from this text.
                locateText.setText(vo.getProvince() + " " + vo.getCity() + " " + vo.getDistrict());
                phoneText.setText(vo.getPhoneNum());

                // Mirrors the freshly loaded profile into Utils' saved user data.
                Utils.saveUserDataToSP(vo);

                sportText.setText(vo.getSportTypeTitles());
            }
        });
    }

    @OnClick({R.id.mine_perfect_infor_canyu_protrait_rl,
            R.id.perfect_infor_participant_f_nick_rl, R.id.perfect_infor_participant_f_name_rl,
            R.id.perfect_infor_participant_f_sex_rl, R.id.perfect_infor_participant_f_shengri_rl,
            R.id.perfect_infor_participant_f_locate_rl, R.id.perfect_infor_participant_f_lianxifangshi_rl,
            R.id.perfect_infor_participant_f_sport_rl})
    public void minePerfectInforParticipantClick(View view) {
        // Each branch either opens an editor that reports back through a callback, or starts the
        // separate edit screen, whose result arrives through the receiver.
        switch (view.getId()) {
            case R.id.mine_perfect_infor_canyu_protrait_rl://头像
                Utils.viewClickBigAnim(mContext, protraitRl);
                // pageType is set on the host before launching, because the picker returns its
                // result to the host activity under PictureConfig.CHOOSE_REQUEST rather than to
                // this fragment.
                activity.pageType = TMModificationInforActivity.PageType_Mine;
                // The picker is limited to exactly one image (min and max both 1), with camera,
                // compression, and a square 1:1 crop with a circular dimmed overlay. Grid
                // thumbnails are requested at a quarter of the screen width.
                PictureSelector.create((Activity) mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(1)

                        .compressGrade(4)
                        .compress(true)//开启压缩
                        .compressMode(1)
                        .previewImage(true)//是否预览图片

                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .glideOverride(Utils.screenWidth(mContext) / 4, Utils.screenWidth(mContext) / 4)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)
                        .isGif(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)//是否圆形裁剪
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.perfect_infor_participant_f_nick_rl://昵称
                // Title code "0" marks the nickname on the edit screen, and it is the same code
                // the receiver handles under state "0".
                Intent nickintent = new Intent(mContext, TMAlterUserInforActivity.class);
                nickintent.putExtra("Para_Alter_User_Title_Str", "0");
                // "0" is the placeholder for "no value" on both sides. The receiver ignores an
                // incoming "0", so an unchanged empty nickname is never posted.
                String nick = "0";
                if (userVo.getNickName() != null && !"".equals(userVo.getNickName()))
                    nick = userVo.getNickName();
                nickintent.putExtra("Para_Alter_User_Infor_Carry_Str", nick);
                startActivity(nickintent);
                break;
            case R.id.perfect_infor_participant_f_name_rl://姓名
                Intent nameIntent = new Intent(mContext, TMAlterUserInforActivity.class);
                // Title code "1" marks the real name and pairs with state "1" in the receiver. The
                // "0" placeholder works the same way as for the nickname.
                nameIntent.putExtra("Para_Alter_User_Title_Str", "1");
                String name = "0";
                if (userVo.getUserName() != null && !"".equals(userVo.getUserName()))
                    name = userVo.getUserName();
                nameIntent.putExtra("Para_Alter_User_Infor_Carry_Str", name);
                startActivity(nameIntent);
                break;
            case R.id.perfect_infor_participant_f_sex_rl://性别
                TMBottomHintListPop hintPop = new TMBottomHintListPop(mContext);
                // Two options are offered. The chosen label is shown and posted at once in the
                // third slot of postUpdateUserInfo, with no confirmation step.
                hintPop.initView("男", "女")
                        .setListener(new TMBottomHintListPop.TMBottomHintListPopItemClickListener() {
                            @Override
                            public void result(String sex) {
                                sexText.setText(sex);
                                presenter.postUpdateUserInfo(getUserId(mContext),
                                        null, null, sex, null,
                                        null, null, null, null, null,
                                        null, null, null, null, null,
                                        null, null, null);
                            }
                        })
                        .showPop(activity.getBigView());
                break;
            case R.id.perfect_infor_participant_f_shengri_rl://出生日期
                TimeSelector timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picker returns a time without seconds, so ":00" is appended before
                        // it is converted to seconds. The value is then formatted with getTime11,
                        // and that formatted string is both displayed and posted in the fourteenth
                        // slot.
                        long tu = Utils.timeStrToSecond(time + ":00");
                        String x = Utils.getTime11(tu);
                        shengRiText.setText(x);
                        //提交
                        presenter.postUpdateUserInfo(getUserId(mContext),
                                null, null, null, null,
                                null, null, null, null, null,
                                null, null, null, null, x,
                                null, null, null);
                    }
                }, "1950-01-01 00:01", Utils.getTime6(System.currentTimeMillis()));

                timeSelector.setTitle("选择生日");
                timeSelector.setNextBtTip("确认");
                timeSelector.setIsLoop(false);
                timeSelector.setMode(TimeSelector.MODE.YMD);
                String shengri = shengRiText.getText().toString();
                String year, month, day;
                // Preselection reads fixed character positions of the displayed birthday, so it
                // expects a yyyy-MM-dd layout. For example, "1990-03-15" gives year "1990", month
                // "03" and day "15".
                if (shengri != null && !"".equals(shengri)) {
                    year = shengri.substring(0, 4);
                    month = shengri.substring(5, 7);
                    day = shengri.substring(8, 10);
                } else {
                    // With no birthday shown, the selector opens on 1982-08-08.
                    year = "1982";
                    month = "08";
                    day = "08";
                }
                timeSelector.setSelectYear(year);
                timeSelector.setSelectMouth(month);
                timeSelector.setselectDay(day);
                timeSelector.show();
                break;
            case R.id.perfect_infor_participant_f_locate_rl://所在地
                TMSelectAdressPop adressPop = new TMSelectAdressPop(mContext);
                // The popup is seeded with the current province, city and district from userVo.
                // setUpData must run before showPop so those values are applied.
                adressPop.setmCurrentProviceName(userVo.getProvince())
                        .setmCurrentCityName(userVo.getCity())
                        .setmAddressName(userVo.getDistrict())
                        .setUpData()
                        .showPop(bigLl, new TMSelectAdressPop.SelectAdressListener() {
                            @Override
                            public void result(String provice, String city, String district) {
                                locateText.setText(provice + " " + city + " " + district);
                                //提交
                                presenter.postUpdateUserInfo(getUserId(mContext),
                                        null, null, null, null,
                                        null, null, provice, city, district,
                                        null, null, null, null, null,
                                        null, null, null);
                            }
                        });
                break;
            case R.id.perfect_infor_participant_f_lianxifangshi_rl://联系方式
                String phone = "";
                // A missing phone number is passed as "" to the popup, not as null.
                if (userVo.getPhoneNum() != null && !"".equals(userVo.getPhoneNum()))
                    phone = userVo.getPhoneNum();

                TMPhoneVerifPop phonePop = new TMPhoneVerifPop(mContext);
                phonePop.setPhone(phone)
                        .setTMBasePopAffrimClickListener(new TMBasePopWindow.TMBasePopAffrimClickListener() {
                            @Override
                            public void affirm(final String result1, String result2, String result3, String result4
                                    , String result5, String result6, String result7, TMBasePopWindow basePopWindow) {
                                // Only result1 of the seven popup results is used; it carries the
                                // phone number. The number is then shown, posted in the fifth slot
                                // and cached in userVo.
                                phoneText.setText(result1);
                                //提交
                                presenter.postUpdateUserInfo(getUserId(mContext),
                                        null, null, null, null,
                                        result1, null, null, null, null,
                                        null, null, null, null, null,
                                        null, null, null);
                                userVo.setPhoneNum(result1);
                                showToast(mContext, "修改成功");
                            }
                        })
                        .showPop(activity.getBigView());
                break;
            case R.id.perfect_infor_participant_f_sport_rl://运动项目
                TMSelectSportPop sportPop = new TMSelectSportPop(mContext);
                // The popup is seeded from the displayed sport titles, not from userVo, so earlier
                // picks in this session stay selected. setData runs before showPop.
                sportPop.setSelectSportsStr(sportText.getText().toString())
                        .setTMMineSelectSportPopAffirmListener(new TMSelectSportPop.TMMineSelectSportPopAffirmListener() {
                            @Override
                            public void affirm(String sportTitlesStr, String sportIdsStr) {
                                sportText.setText(sportTitlesStr);
                                // Sports are saved by their id string through
                                // postInsertUserRecommend, not postUpdateUserInfo. Only the titles
                                // are shown.
                                presenter.postInsertUserRecommend(getUserId(mContext),
                                        sportIdsStr, null);
                            }
                        })
                        .setData()
                        .showPop(bigLl);
                break;
        }
    }

    /**
     * Expects a non-empty list and uses only its first item, matching the single-image picker
     * setting. An empty list throws here.
     */
    public void upDateUserCoverImg(final List<LocalMedia> selectList) {
        final String path = TMUploadPicUtils.getPicPath(selectList.get(0));
        final String picName = TMUploadPicUtils.getPicName(selectList.get(0));

        // After a 150 ms delay the local file is shown in the portrait view. The upload token is
        // fetched only then, so the sequence is preview, token, upload and finally the server
        // update.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.imgLoadPic(mContext, path, protraitImg, "nat");
                //获取 token
                presenter.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String vo) {
                        // The storage key is the current millisecond time prefixed to the file
                        // name, e.g. 1234 and "head.jpg" give "1234head.jpg". This keeps repeated
                        // uploads of the same file name distinct.
                        final String key = System.currentTimeMillis() + picName;
                        new TMQiNiuUpload().upLoadPic(path, key, vo,
                                new TMOneStateListener<TMPicUpLoadVo>() {
                                    @Override
                                    public void result(TMPicUpLoadVo vo) {
                                        //通知服务器更新
                                        presenter.postUpdateUserInfo(getUserId(mContext),
                                                key, null, null, null,
                                                null, null, null, null, null,
                                                null, null, null, null, null,
                                                null, null, null);
                                        tmsp.setString("joinPortrait", key);
                                    }
                                }, new TMOneStateListener<TMPicUpLoadVo>() {
                                    @Override
                                    public void result(TMPicUpLoadVo vo) {
                                        // Progress arrives as a fraction string and is scaled to a
                                        // whole percent, e.g. "0.45" becomes 45.
                                        protraitImg.setProgress((int) (Double.parseDouble(vo.getPrecent()) * 100));
                                    }
                                }, new TMQiNiuUpload.IsUpLoadListener() {
                                    @Override
                                    public boolean isStop() {
                                        // Always returns false, so the upload is never stopped by
                                        // this listener.
                                        return false;
                                    }
                                });
                    }
                });
            }
        }, 150);
    }

    private void reciveBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only one action is registered below, so only that case is handled.
                switch (intent.getAction()) {
                    case "Action_Alter_User_Infor_Result":
                        // state selects the field ("0" nickname, "1" real name, "2" phone) and
                        // info carries the new value. An info of "0" means there is no value, so
                        // nothing is updated or posted.
                        String state = intent.getStringExtra("Para_Alter_User_Infor_Str");
                        String info = intent.getStringExtra("Para_Alter_User_Infor_Carry_Str");
                        switch (state) {
                            case "0"://昵称
                                if (!"0".equals(info)) {
                                    nickText.setText(info);
                                    //提交
                                    presenter.postUpdateUserInfo(getUserId(context),
                                            null, info, null, null,
                                            null, null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null);
                                    // The nickname is the one edit also written to tmsp, under
                                    // "joinNickName".
                                    tmsp.setString("joinNickName", info);
                                    userVo.setNickName(info);
                                }
                                break;
                            case "1"://姓名
                                if (!"0".equals(info)) {
                                    nameText.setText(info);
                                    //提交
                                    presenter.postUpdateUserInfo(getUserId(context),
                                            null, null, null, info,
                                            null, null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null);
                                    userVo.setUserName(info);
                                }
                                break;
                            case "2"://电话
                                if (!"0".equals(info)) {
                                    phoneText.setText(info);
                                    //提交
                                    presenter.postUpdateUserInfo(getUserId(context),
                                            null, null, null, null,
                                            info, null, null, null, null,
                                            null, null, null, null, null,
                                            null, null, null);
                                    userVo.setPhoneNum(info);
                                }
                                break;
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action_Alter_User_Infor_Result");
        // Android 13 (TIRAMISU) and later need an explicit exported flag for runtime receivers.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration uses mContext, the same Context that registered the receiver.
        if (receiver != null)
            mContext.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the umPagePause call in onPause, using the same page name.
        umPageResume("My_GoTo_ReleaseInfo");
    }

    @Override
    public void onPause() {
        super.onPause();
        umPagePause("My_GoTo_ReleaseInfo");
    }
}
