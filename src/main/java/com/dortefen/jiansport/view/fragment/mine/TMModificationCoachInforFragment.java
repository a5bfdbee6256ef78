/*
 * Lets a coach view and edit their profile: name, ID number, phone, avatar, address and a list of
 * sports. The coach detail is requested when the view is created, and every click is refused until
 * getTeacher has filled the screen and set isRequestCoachDeatailSuccess. Phone, avatar and address
 * edits each go through TMModificationCoachInforPresenter.postUpdateTeacher, with one group of
 * fields set and the rest null. Sport add, edit and remove calls reload the whole list through
 * refreshCoachSportList on success. Map and image-picker results come back into updateAdress and
 * upDateUserCoverImg, which apply them after a short delay on the shared handler.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.TMEditPop;
import com.dortefen.jiansport.expand.view.TMPhoneVerifPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.view.coach.TMModificationCoachSportView;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.presenter.TMModificationCoachInforPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMModificationCoachInforView;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;
import com.dortefen.jiansport.view.activity.mine.TMModificationInforActivity;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachDemandSportVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改教练认证界面
 */
public class TMModificationCoachInforFragment extends TMBaseV4Fragment implements View.OnClickListener, ITMModificationCoachInforView {
    /**
     * These view fields stay null until initView binds them, so nothing that touches them may run
     * before initView.
     */
    TextView nameText;//名字
    TextView idNumText;//身份证号码
    TextView phoneText;//手机号码
    ImageView protraitImg;//头像
    TextView addressText;//地址
    RelativeLayout addressRl;//地址布局
    TMModificationCoachSportView modificationCoachSportView;//运动目的 课程
    TextView addSportText;//添加运动
    /**
     * Created in getBasePresenter, which must run before initView, because initView calls
     * getTeacher on it at once.
     */
    TMModificationCoachInforPresenter modificationCoachInforPresenter;
    /**
     * Cast from mContext, so this fragment can only be hosted by TMModificationInforActivity; any
     * other host throws ClassCastException.
     */
    TMModificationInforActivity activity;
    /**
     * Holds the last value given to postSMSVerificationCode.
     */
    String requestVarCodeStr = "";
    /**
     * Starts empty and fills the teaching-description editor in modificateSportDes.
     */
    String jiNengExplanStr = "";//技能简介
    /**
     * Set to true only in getTeacher; onClick shows a wait toast instead of acting while this is
     * false.
     */
    boolean isRequestCoachDeatailSuccess = false;//教练详情是否已加载
    @Override
    public int getLayoutRes() {
        return R.layout.tm_modification_coach_fragment;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter gets this fragment as its view, so server results come back through the
        // ITMModificationCoachInforView callbacks such as getTeacher.
        modificationCoachInforPresenter = new TMModificationCoachInforPresenter(this);
        return modificationCoachInforPresenter;
    }

    @Override
    public void initView() {
        // The cast host gives the anchor views that the popups and loading overlay use.
        activity = (TMModificationInforActivity) mContext;
        nameText = bind(R.id.modificaiton_coach_infor_name_text);
        idNumText = bind(R.id.modificaiton_coach_infor_idnum_text);
        phoneText = bind(R.id.modificaiton_coach_infor_phone_text);
        protraitImg = bind(R.id.modification_coach_info_f_img);
        addressText = bind(R.id.modificaiton_coach_infor_adress_text);
        modificationCoachSportView = bind(R.id.modificate_coach_infor_modificate_sport_view);
        addSportText = bind(R.id.modificate_coach_infor_add_sport_btn_text);
        addressRl = bind(R.id.modificaiton_coach_infor_adress_rl);
        activity = (TMModificationInforActivity) mContext;
        phoneText.setOnClickListener(this);
        protraitImg.setOnClickListener(this);
        addressRl.setOnClickListener(this);
        addSportText.setOnClickListener(this);
        // The reply arrives in getTeacher, which hides the loading overlay started on the next
        // line and opens the screen to clicks.
        modificationCoachInforPresenter.getTeacher(getUserId(),getCoachId());
        showLoading(activity.getBigView());
        // Handles three actions on a sport row. Each one calls the presenter with that row's
        // teacherSportsId and reloads the list from the server on success, rather than changing
        // the row on the spot.
        modificationCoachSportView.setModificatieCoachSportListener(new TMModificationCoachSportView.ModificatieCoachSportListener() {
            @Override
            public void modificateSportAge(TMCoachDemandSportVo coachDemandSportVo, int position) {
                // A confirmation dialog comes first because the age is described as final once
                // saved. Only after it is confirmed does the age editor open.
                new TMSystemDialog(mContext,"温馨提示","保存后不可再次修改，是否确认？","确认")
                        .setAffirmClickListener(() -> {
                            new TMEditPop(mContext)
                                    .setTitle("教龄")
                                    .setContentExplain("教龄")
                                    .setContentEdtHit("请输入教龄")
                                    .setDanWei("年")
                                    .setContentEdtStr("")
                                    .setEditPopAffirmListener((tmEditPop, resultStr, resultStr1, bigEdtStr) -> {
                                        // The popup hides only when Utils.isMoreThanZeroDouble
                                        // accepts the text. Otherwise it stays open and a toast
                                        // asks for a valid number of years.
                                        if (Utils.isMoreThanZeroDouble(resultStr)) {
                                            tmEditPop.hidePop();
                                            // The age goes in the third argument with an empty
                                            // description. The description edit below does the
                                            // reverse, sending only the fourth argument.
                                            modificationCoachInforPresenter.postUpdateTeacherSports(coachDemandSportVo.getTeacherSportsId(),  coachDemandSportVo.getSportTypeId(),resultStr, "", getCoachId(), new TMListener() {
                                                @Override
                                                public void success(Object vo) {
                                                    refreshCoachSportList();
                                                    showToast("修改成功");
                                                }
                                                @Override
                                                public void failed(String failMessage) {
                                                    showToast(failMessage);
                                                }

                                                @Override
                                                public void error(String errorMessage) {
                                                    showToast(errorMessage);
                                                }
                                            });
                                        } else {
                                            showToast("请输入正确年限");
                                        }
                                    })
                                    .showPop(activity.getTopHorView());
                        }).show();
            }

            @Override
            public void modificateSportDes(TMCoachDemandSportVo coachDemandSportVo, int position) {
                // Unlike the age edit, the description can be changed any number of times, so no
                // confirmation dialog is shown first. The large text box is capped at 500
                // characters.
                new TMEditPop(mContext)
                        .setTitle("教学简介")
                        .setContentEdtHitBig("请输入教学简介...")
                        .setContentEdtStrBig(jiNengExplanStr)
                        .setBigEdtMaxLength(500)
                        .setBigEdtIsShow(true)
                        .setEditPopAffirmListener((tmEditPop, resultStr, resultStr1, bigEdtStr) -> {
                            // An empty description is rejected and the popup stays open.
                            if (Utils.strIsEmpty(bigEdtStr)) {
                                showToast("请输入教学简介");
                            } else {
                                tmEditPop.dismissPop();
                                modificationCoachInforPresenter.postUpdateTeacherSports(coachDemandSportVo.getTeacherSportsId(),  coachDemandSportVo.getSportTypeId(),"", bigEdtStr, getCoachId(), new TMListener() {
                                    @Override
                                    public void success(Object vo) {
                                        refreshCoachSportList();
                                        showToast("修改成功");
                                    }
                                    @Override
                                    public void failed(String failMessage) {
                                        showToast(failMessage);
                                    }

                                    @Override
                                    public void error(String errorMessage) {
                                        showToast(errorMessage);
                                    }
                                });
                            }
                        })
                        .showPop(activity.getTopHorView());
            }

            @Override
            public void removeSport(TMCoachDemandSportVo coachDemandSportVo, int position) {
                // The dialog warns that sports can only be added once a month, so deleting one is
                // confirmed before postDelTeacherSports is called.
                new TMSystemDialog(mContext,"温馨提示","每月只可添加一次运动类目，是否确认删除？","确认")
                        .setAffirmClickListener(() -> {
                            modificationCoachInforPresenter.postDelTeacherSports(coachDemandSportVo.getTeacherSportsId(), getCoachId(), new TMListener() {
                                @Override
                                public void success(Object vo) {
                                    refreshCoachSportList();
                                    showToast("删除成功");
                                }

                                @Override
                                public void failed(String failMessage) {
                                    showToast(failMessage);
                                }

                                @Override
                                public void error(String errorMessage) {
                                    showToast(errorMessage);
                                }
                            });
                        }).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click is blocked until the coach detail has loaded, because the address branch
        // reads coachVo and the edits assume the fields are filled.
        if (!isRequestCoachDeatailSuccess) {
            showToast("请稍后..");
        } else {
            switch (view.getId()) {
                case R.id.modification_coach_info_f_img://头像
                    Utils.viewClickBigAnim(mContext, protraitImg);
                    // Marks the host activity as being on the coach page before the picker opens,
                    // since the picked image comes back through the activity.
                    activity.pageType = TMModificationInforActivity.PageType_Coach;
                    // The picker allows exactly one image, crops it to a 1:1 square with a
                    // circular dim layer, and compresses it. Grid thumbnails are a quarter of the
                    // screen width, to match imageSpanCount(4). Because it is created from the
                    // activity, the result reaches the activity under
                    // PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create( (Activity) mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(1)
                            .compressGrade(4)
                            .compress(true)
                            .compressMode(1)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .enableCrop(true)
                            .glideOverride(Utils.screenWidth(mContext) / 4, Utils.screenWidth(mContext) / 4)
                            .withAspectRatio(1, 1)
                            .hideBottomControls(true)
                            .isGif(true)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(true)
                            .showCropFrame(true)
                            .showCropGrid(false)
                            .rotateEnabled(false)
                            .scaleEnabled(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.modificaiton_coach_infor_phone_text://手机号码
                    new TMPhoneVerifPop(mContext)
                            .setTMBasePopAffrimClickListener((result1, result2, result3, result4, result5, result6, result7, basePopWindow) -> {
                                // The new number is shown before the server answers, and the
                                // success callback only logs and shows a toast.
                                phoneText.setText(result1);
                                // Each postUpdateTeacher call in this class fills one group of
                                // slots and passes null elsewhere: phone third, image fourth, then
                                // address, longitude and latitude last.
                                modificationCoachInforPresenter.postUpdateTeacher(getCoachId(), getUserId(), result1, null, null, null, null,
                                        vo -> {
                                            TMLogUtils.d("修改手机号", "成功：==》" + result1);
                                            showToast("修改成功");
                                        });
                            })
                            .showAsDropDown(activity.getTopHorView());
                    break;
                case R.id.modificaiton_coach_infor_adress_rl://地址
                    String longitude;
                    String latitude;
                    // Picks the map's starting point in three tiers. It uses the coach's saved
                    // coordinates when both are non-empty strings; otherwise the cached device
                    // location; otherwise the default string resources. For example, a coach with
                    // longitude "" falls through to the cache.
                    if (coachVo != null && !"".equals(coachVo.getLongitude()) && !"".equals(coachVo.getLatitude())) {
                        longitude = coachVo.getLongitude();
                        latitude = coachVo.getLatitude();

                    } else {
                        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(mContext);
                        longitude = tmsp.getString("myLocationLongitude");
                        latitude = tmsp.getString("myLocationLatitude");
                        // If either cached value is empty, both are replaced by the defaults, so a
                        // cached longitude is never paired with a default latitude.
                        if ("".equals(longitude) || "".equals(latitude)) {
                            latitude = getResources().getString(R.string.default_latitude);
                            longitude = getResources().getString(R.string.default_longitude);
                        }
                    }
                    Intent toMapIntent = new Intent(mContext, TMMapSearchNearByActivity.class);
                    toMapIntent.putExtra(TMMapSearchNearByActivity.Skip_Longitude, longitude);
                    toMapIntent.putExtra(TMMapSearchNearByActivity.Skip_latitude, latitude);
                    // Started from the fragment with ToMapRequestCode, so the picked place comes
                    // back to the fragment's result handling and not just to the activity's.
                    startActivityForResult(toMapIntent, TMModificationInforActivity.ToMapRequestCode);
                    TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.modificate_coach_infor_add_sport_btn_text://添加运动
                    // Opens a single-choice sport picker of type "4" with no preselection.
                    // Choosing a sport adds it with null age and description, which are filled
                    // later through the row edit actions.
                    new TMSelectSportPop(mContext)
                            .setSelectSportsStr("")
                            .setSelectType("4")
                            .setTitle("选择运动类目")
                            .setTMSingleSelectListener(sportCategoryVo -> {
                                modificationCoachInforPresenter.postTeacherSports(sportCategoryVo.getSportTypeId(),null,null, getCoachId(), new TMListener() {
                                    @Override
                                    public void success(Object vo) {
                                        refreshCoachSportList();
                                        showToast("添加成功");
                                    }

                                    @Override
                                    public void failed(String failMessage) {
                                        showToast(failMessage);
                                    }

                                    @Override
                                    public void error(String errorMessage) {
                                        showToast(errorMessage);
                                    }
                                });
                            })
                            .setData()
                            .showPop(activity.getBigView());
            }
        }
    }

    /**
     * Reloads the coach's sports and rebuilds the row list. Each TMSportCategoryVo is copied field
     * by field into a new TMCoachDemandSportVo: type id, title, teacherSportsId, teaching age, age
     * title and slogan. The result then replaces the view's data. An empty reply clears the list.
     */
    public void refreshCoachSportList(){
        modificationCoachInforPresenter.getTeacherSportsList(getCoachId(), o -> {
            // The callback value is used directly as a list of TMSportCategoryVo.
            List<TMSportCategoryVo> vo = o;
            List<TMCoachDemandSportVo> coachDemandSportVos = new ArrayList<>();
            for (int i = 0; i < vo.size(); i++) {
                TMCoachDemandSportVo coachDemandSportVo = new TMCoachDemandSportVo();
                coachDemandSportVo.setSportTypeId(vo.get(i).getSportTypeId());
                coachDemandSportVo.setSportTypeTitle(vo.get(i).getSportTypeTitle());
                coachDemandSportVo.setTeacherSportsId(vo.get(i).getTeacherSportsId());
                coachDemandSportVo.setTeachingAge(vo.get(i).getTeachingAge());
                coachDemandSportVo.setTeachingAgeTitle(vo.get(i).getTeachingAgeTitle());
                coachDemandSportVo.setTeachingSlogan(vo.get(i).getTeachingSlogan());
                coachDemandSportVos.add(coachDemandSportVo);
            }
            modificationCoachSportView.initData(coachDemandSportVos);
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void postSMSVerificationCode(String varCodeStr) {
        requestVarCodeStr = varCodeStr;
    }

    /**
     * Null until getTeacher runs. The address click checks it before reading the coach's
     * coordinates.
     */
    TMCoachStudentMoudleVo coachVo = null;

    @Override
    public void getTeacher(TMCoachStudentMoudleVo vo) {
        // Callback for the detail request started in initView. It saves the data, removes the
        // loading overlay and sets the ready flag, then fills every field.
        Utils.saveCoachDataToSP(vo);
        hideLoad();
        coachVo = vo;
        isRequestCoachDeatailSuccess = true;
        nameText.setText(vo.getRealName());
        idNumText.setText(vo.getIdNum());
        phoneText.setText(vo.getPhoneNum());
        // The avatar URL asks for a square image the size of dimen_110_dip. getDimension returns
        // pixels as a float, and the cast truncates it.
        String url = TMImageUrlUtils.getImgUrl2(vo.getHeadImg(),//小图
                (int) mContext.getResources().getDimension(R.dimen.dimen_110_dip),
                (int) mContext.getResources().getDimension(R.dimen.dimen_110_dip));
        Utils.imgLoadPic(mContext, url, protraitImg, "net");
        addressText.setText(vo.getAddress());
        // The first sport list comes straight from the detail reply. Later changes reload it
        // through refreshCoachSportList.
        List<TMCoachDemandSportVo> coachDemandSportVos = vo.getTmResTeacherSportsVOList();
        modificationCoachSportView.initData(coachDemandSportVos);
    }
    /**
     * Created with no arguments when the fragment is built, so it posts to the looper of the
     * thread that built it. Both delayed updates below use it.
     */
    Handler handler = new Handler();
    /**
     * Expects at least four entries: the address at index 1, longitude at 2 and latitude at 3.
     * Index 0 is not read. The text is shown at once, and the server update runs 300 ms later with
     * only the last three update slots filled.
     */
    public void updateAdress(String[] locateArr) {//修改地址
        addressText.setText(locateArr[1]);
        handler.postDelayed(new Runnable() {
            @Override
        public void run() {
            String addressStr = locateArr[1];
            String longitude = locateArr[2];
            String latitude = locateArr[3];
            addressText.setText(addressStr);
            modificationCoachInforPresenter.postUpdateTeacher(getCoachId(),getUserId(), null, null, addressStr, longitude, latitude,
                vo -> {
                TMLogUtils.d("修改地址", "成功：==》" + new Gson().toJson(locateArr));
                showToast("修改成功");
            });
            }
        }, 300);

    }

    /**
     * Runs 150 ms later and first asks the presenter for an upload token. It then shows an upload
     * popup for the selected media. Each image that uploads is saved as the coach's head image and
     * loaded into the avatar view at once.
     */
    public void upDateUserCoverImg(List<LocalMedia> selectList) {
        //修改头像
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                modificationCoachInforPresenter.getTMUploadToken(new TMOneStateListener<String>() {
            @Override
                    public void result(String token) {
                new TMUploadPicPopView(mContext)
                        .initNativePicList(selectList, token)
                        .setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener() {
                    @Override
                            public void finish() {
                        // The final toast is delayed another 150 ms after the upload popup reports
                        // that it has finished.
                        handler.postDelayed(() -> showToast("上传成功"), 150);
                            }

                    @Override
                            public void onePicUpLoadOk(String imgStr) {
                        // Only the image slot is filled. The avatar is reloaded locally right
                        // after the update is sent, without waiting for the server reply.
                        modificationCoachInforPresenter.postUpdateTeacher(getCoachId(),getUserId(), null, imgStr, null, null, null,
                                vo -> {
                                    TMLogUtils.d("修改头像", "成功：==》" + imgStr);
                                    showToast("修改成功");
                                });
                        String url = TMImageUrlUtils.getImgUrl2(imgStr,//小图
                                (int) getResources().getDimension(R.dimen.dimen_110_dip),
                                (int) getResources().getDimension(R.dimen.dimen_110_dip));
                        Utils.imgLoadPic(mContext, url, protraitImg, "net");
                            }
                        }).showPop(activity.getBigView());
                    }
                });
            }
        }, 150);
    }
}
