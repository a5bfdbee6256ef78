/*
 * Shows a form for editing an existing coach application and submits it. request() loads the saved
 * record through the presenter and fills the text rows and both image grids. It also starts a
 * separate venue lookup and only then calls setListener(), so none of the rows or the submit
 * button respond before the record arrives. Each row opens a popup or a screen whose result is
 * written back into its TextView or into sportId, venueVo or htmlStr. The submit button reads
 * those values back, along with the comma-joined uploaded image URLs of both grids. Picking images
 * flows from a grid callback that sets pageType, through selectPic and onActivityResult, to an
 * upload popup that adds each uploaded URL to the grid pageType names.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.TMSingleWheelPickerPop;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.expand.view.other.TMPhoneVerifPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.moudle.coach.callBack.ITMCoachModificationInfoActivityView;
import com.dortefen.jiansport.moudle.coach.presenter.TMCoachModificationInfoActivityPresenter;
import com.dortefen.jiansport.moudle.coach.view.TMCoachModificationInfoUploadPicRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangDesAffirmListenerUtil;
import com.dortefen.jiansport.view.activity.fabu.TMRichEditActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMCoachModificationInfoActivity extends WYBaseActivity<TMCoachModificationInfoActivityPresenter> implements ITMCoachModificationInfoActivityView {
    //----------------控件----------------
    RelativeLayout nameRl;
    RelativeLayout idNumRl;
    RelativeLayout phoneRl;
    RelativeLayout sportRl;
    RelativeLayout venueRl;
    TextView nameText;
    TextView idNumText;
    TextView phoneText;
    TextView sportText;
    TextView venueText;
    TextView desText;
    TextView htmlEdtText;
    LinearLayout ruleGroupLl;
    RelativeLayout ruleSelectRl;
    View ruleSelectView;
    LinearLayout htmlGroupLl;
    TextView affirmText;
    TMCoachModificationInfoUploadPicRecycler venueTestifyRecycler;
    TMCoachModificationInfoUploadPicRecycler credentialRecycler;
    //----------------数据变量----------------
    boolean isRuleSelect = false;//是否打勾协议
    /**
     * Id of the chosen sport type, sent on submit; sportText holds only its title, so both are
     * updated together from the loaded record and from the sport picker.
     */
    String sportId;
    /**
     * Rich-text detail; it starts as "" so that the equals check in the rich-editor callback and
     * htmlEdtTextStateUpdate can run before any record is loaded.
     */
    String htmlStr = "";
    /**
     * Both tags are compile-time constant Strings, which is what lets them serve as case labels in
     * the switch inside onePicUpLoadOk.
     */
    private final String picUpLoadType_venueTestify = "0";
    private final String picUpLoadType_credential = "1";
    /**
     * Names the grid that last opened the picker; it is set in each grid callback and read when
     * every uploaded picture comes back.
     */
    String pageType = TMCoachModificationInfoActivity.this.picUpLoadType_venueTestify;

    /**
     * Stays null until the venue lookup returns or the user picks from the venue wheel; submit
     * then sends "" as the venue id.
     */
    TMVenueVo venueVo;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("完善教练信息");

        nameRl = (RelativeLayout) bind(R.id.coach_applyfor_name_rl);
        idNumRl = (RelativeLayout) bind(R.id.coach_applyfor_idnum_rl);
        phoneRl = (RelativeLayout) bind(R.id.coach_applyfor_phone_rl);
        sportRl = (RelativeLayout) bind(R.id.coach_applyfor_sport_rl);
        venueRl = (RelativeLayout) bind(R.id.coach_applyfor_venue_select_rl);
        nameText = (TextView) bind(R.id.coach_applyfor_name_text);
        idNumText = (TextView) bind(R.id.coach_applyfor_idnum_text);
        phoneText = (TextView) bind(R.id.coach_applyfor_phone_text);
        sportText = (TextView) bind(R.id.coach_applyfor_sport_text);
        venueText = (TextView) bind(R.id.coach_applyfor_venue_select_text);
        desText = (TextView) bind(R.id.coach_applyfor_coach_des_text);
        htmlEdtText = (TextView) bind(R.id.coach_applyfor_html_edit_text);
        ruleGroupLl = (LinearLayout) bind(R.id.coach_applyfor_rule_group_rl);
        ruleSelectRl = (RelativeLayout) bind(R.id.coach_applyfor_rule_must_select_rl);
        ruleSelectView = bind(R.id.coach_applyfor_rule_must_select_view);
        htmlGroupLl = (LinearLayout) bind(R.id.coach_applyfor_html_group_ll);
        affirmText = (TextView) bind(R.id.coach_apply_for_affirm_text);
        venueTestifyRecycler = (TMCoachModificationInfoUploadPicRecycler) bind(R.id.tm_coach_modification_info_venue_testify_recycler);
        credentialRecycler = (TMCoachModificationInfoUploadPicRecycler) bind(R.id.tm_coach_modification_info_credential_recycler);
        // Both grids are initialised here and refilled with the saved image URLs in request().
        venueTestifyRecycler.initData("");
        credentialRecycler.initData("");
        // The picker allows 9 minus the images already in that grid; for example, a grid holding 3
        // images lets the user select up to 6 more.
        venueTestifyRecycler.setFaBuTopicPicRecyclerListener(() -> {
            pageType = picUpLoadType_venueTestify;
            selectPic(9 - venueTestifyRecycler.getAll().size());
        });
        credentialRecycler.setFaBuTopicPicRecyclerListener(() -> {
            pageType = picUpLoadType_credential;
            selectPic(9 - credentialRecycler.getAll().size());
        });
    }

    /**
     * Opens a multi-select, image-only gallery with a minimum of 1 picture and a maximum of num,
     * without camera, crop or compression, using thumbnails a quarter of the screen width wide;
     * the choice comes back in onActivityResult under CHOOSE_REQUEST.
     */
    private void selectPic(int num) {
        PictureSelector.create(TMCoachModificationInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(num)
                .videoSecond(60)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(false)
                .glideOverride(Utils.screenWidth(TMCoachModificationInfoActivity.this) / 4, Utils.screenWidth(TMCoachModificationInfoActivity.this) / 4)
                .hideBottomControls(false)
                .isGif(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, so nothing is uploaded
        // for them.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            upDateUserCoverImg(list);
        }
    }

    /**
     * 上传选中的图片，并加入当前选择的图片列表
     *
     * @param list 选择的图片集合
     */
    private void upDateUserCoverImg(List<LocalMedia> list) {
        // After a 150 ms delay, fetches an upload token from the presenter, then hands the picked
        // files and the token to an upload popup; the success toast is posted a further 150 ms
        // after the popup reports it has finished.
        postDelayed(150, () -> {
            presenter.getTMUploadToken(token -> {
                new TMUploadPicPopView(this)
                        .initNativePicList(list, token)
                        .setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener3() {
                            @Override
                            public void finish() {
                                postDelayed(150, () -> {
                                    showToast("上传成功");
                                });
                            }

                            @Override
                            public void onePicUpLoadOk(String url, String previewUrl, String netVideoUrl, String netVideoPreviewUrl) {
                                // The target grid is chosen by pageType, as it stands when each
                                // picture finishes uploading.
                                switch (pageType) {
                                    case picUpLoadType_venueTestify:
                                        venueTestifyRecycler.initData(url);
                                        break;
                                    case picUpLoadType_credential:
                                        credentialRecycler.initData(url);
                                        break;
                                }
                            }
                        })
                        .showPop(getBigGroupView());
            });
        });
    }

    @Override
    public void request() {
        presenter.requestCoachApplyForProgress(vo -> {
            nameText.setText(vo.getCoachTitle());
            idNumText.setText(vo.getIdNum());
            phoneText.setText(vo.getPhoneNum());
            desText.setText(vo.getCoachAdept());
            htmlStr = vo.getDetail();
            htmlEdtTextStateUpdate();
            isRuleSelect = true;
            // Shows the checked image that matches isRuleSelect being true, the same image the
            // ruleSelectRl toggle uses.
            ruleSelectView.setBackgroundResource(R.mipmap.duihao_2);
            sportText.setText(vo.getSportTypeTitle());
            sportId = vo.getSportTypeId();
            // This lookup is asynchronous; if the user submits before it returns and has not
            // picked a venue, the venue id sent is "".
            presenter.getVenueDetal(vo.getVenueId(), venueVo -> {
                this.venueVo = venueVo;
                venueText.setText(venueVo.getTitle());
            });
            // The coach credential images are loaded into credentialRecycler and the venue
            // attestation images into venueTestifyRecycler, the grids submit reads them from.
            List<String> imgs = Utils.getStrList(vo.getCoachCredentialImg());
            for (int i = 0; i < imgs.size(); i++) {
                credentialRecycler.initData(imgs.get(i));
            }
            List<String> imgs2 = Utils.getStrList(vo.getVenueAttestImg());
            for (int i = 0; i < imgs2.size(); i++) {
                venueTestifyRecycler.initData(imgs2.get(i));
            }
            // Listeners are attached only here, after the record has loaded, so taps made earlier
            // do nothing.
            setListener();
        });
    }

    private void setListener() {
        affirmText.setOnClickListener(v -> {
            // The submission goes ahead only when TMTimeRestraint.isCanClick() returns true.
            if (TMTimeRestraint.getInstance().isCanClick()) {
                String venueId = venueVo != null ? venueVo.getVenueId() : "";
                // Text values are trimmed before sending, and the two image fields are the
                // comma-joined strings built by getImgUrl; on success TMSkipUtils.coachApplyFor is
                // called with this activity and true.
                presenter.postUpdateCoach(
                        nameText.getText().toString().trim(),
                        idNumText.getText().toString().trim(),
                        phoneText.getText().toString().trim(),
                        sportId,
                        desText.getText().toString().trim(),
                        htmlStr,
                        venueId,
                        getImgUrl(venueTestifyRecycler),
                        getImgUrl(credentialRecycler),
                        vo -> {
                            TMSkipUtils.coachApplyFor(this, true);
                        });
            }
        });
        // Single-line name editor limited to 5 characters and prefilled with the current name; an
        // empty entry shows a toast and keeps the popup open. The keyboard is raised 180 ms after
        // the popup is shown.
        nameRl.setOnClickListener(v -> {
            TMEditPop pop = new TMEditPop(this);
            pop.setTitle("教练姓名")
                    .setContentExplain("教练姓名")
                    .setOneEdtMaxLenght(5)
                    .setContentEdtHit("请输入教练姓名")
                    .setContentEdtStr(nameText.getText().toString())
                    .setEditPopAffirmListener((editPop, oneEdtStr, twoEdtStr, bigEdtStr) -> {
                        if (!Utils.strIsEmpty(oneEdtStr)) {
                            editPop.dismissPop();
                            nameText.setText(oneEdtStr);
                        } else {
                            WYToast.showShortToast(this, "请输入教练姓名");
                        }
                    })
                    .showPop(getBigGroupView());
            postDelayed(180, () -> {
                Utils.keyBoradPop(pop.contentEdt, this);
            });
        });
        // ID-number editor limited to 19 characters; only input that passes Utils.isIdNum closes
        // the popup and replaces the shown value.
        idNumRl.setOnClickListener(v -> {
            TMEditPop pop = new TMEditPop(this);
            pop.setTitle("身份证")
                    .setContentExplain("身份证")
                    .setOneEdtMaxLenght(19)
                    .setContentEdtHit("请输入身份证信息")
                    .setContentEdtStr(idNumText.getText().toString())
                    .setEditPopAffirmListener((editPop, oneEdtStr, twoEdtStr, bigEdtStr) -> {
                        if (Utils.isIdNum(oneEdtStr)) {
                            editPop.dismissPop();
                            idNumText.setText(oneEdtStr);
                        } else {
                            WYToast.showShortToast(this, "请输入正确的身份证号");
                        }
                    })
                    .showPop(getBigGroupView());
            postDelayed(180, () -> {
                Utils.keyBoradPop(pop.contentEdt, this);
            });
        });
        // Phone verification popup with verify type "2"; a number that passes Utils.isphone is
        // accepted, hiding the keyboard first when the code field exists and then closing the
        // popup.
        phoneRl.setOnClickListener(v -> {
            TMPhoneVerifPop pop = new TMPhoneVerifPop(this);
            pop.setPhone(phoneText.getText().toString())
                    .setVerifType("2")
                    .setTitle("验证手机号")
                    .setPhoneExplan("手机号")
                    .setTMBasePopAffrimClickListener((phone, verifNum, nickStr, passwordStr, oldPsw, repassword, title, popWindow) -> {
                        if (Utils.isphone(phone)) {
                            if (pop.verifCodeEdt != null) {
                                Utils.keyBoradHide(pop.verifCodeEdt, this);
                            }
                            pop.hidePop();
                            phoneText.setText(phone);
                        } else {
                            showToast("请输入正确的手机号");
                        }
                    })
                    .showPop(getBigGroupView());
        });
        // Single-choice sport picker over all sports, preselected by the current title; the
        // callback sets the shown title and sportId together.
        sportRl.setOnClickListener(v -> {
            new TMSelectSportPop(this)
                    .setSelectSportsStr(sportText.getText().toString())
                    .setTMSingleSelectListener(vo -> {
                        sportText.setText(vo.getTitle());
                        sportId = vo.getId();
                    })
                    .setTitle("选择运动类目")
                    .setSelectType(TMSelectSportPop.SelectType_Single_From_All)
                    .setData()
                    .showPop(getBigGroupView());
        });
        // The venue list is fetched again on every tap, and the wheel titles are built in list
        // order, so the chosen position indexes straight back into list to get the TMVenueVo.
        venueRl.setOnClickListener(v -> {
            presenter.getVenueCombobox(list -> {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    strings.add(list.get(i).getTitle());
                }
                new TMSingleWheelPickerPop(this)
                        .setData(strings)
                        .setTitle("请选择场地")
                        .setTMSingleWheelPickerPopAffirmListener((title, position) -> {
                            venueVo = list.get(position);
                            venueText.setText(title);
                        })
                        .showPop(getBigGroupView());
            });
        });
        // Multi-line description editor: empty or null input is rejected, and input shorter than
        // 10 characters shows a toast and keeps the popup open; for example, 9 characters is
        // refused and 10 is accepted.
        desText.setOnClickListener(v -> {
            new TMEditPop(this)
                    .setTitle("教练简介")
                    .setContentEdtHitBig("请输入教练简介")
                    .setContentEdtStrBig(desText.getText().toString())
                    .setBigEdtIsShow(true)
                    .setEditPopAffirmListener((pop, oneEdtStr, twoEdtStr, bigEdtStr) -> {
                        if (bigEdtStr == null || "".equals(bigEdtStr)) {
                            WYToast.showShortToast(this, "请输入内容");
                            return;
                        }
                        if (bigEdtStr.length() < 10) {
                            showToast("请输入不少于20个字符的教练简介");
                        } else {
                            pop.dismissPop();
                            desText.setText(bigEdtStr);
                        }
                    })
                    .showPop(getBigGroupView());
        });
        // Opens the rich-text editor with the current HTML, sending "" if htmlStr is null. The
        // edited text does not come back through onActivityResult but through the listener
        // registered just below.
        htmlGroupLl.setOnClickListener(v -> {
            Intent intent = new Intent(this, TMRichEditActivity.class);
            intent.putExtra("Para_Html_Label", htmlStr == null ? "" : htmlStr);
            intent.putExtra("Para_Page_Title", "文章正文");
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
        });
        // Registers on a shared singleton that receives the edited HTML; htmlStr is replaced and
        // the hint recoloured only when the text actually changed.
        TMReleaseWenZhangDesAffirmListenerUtil.getInstence().setAffirmListener(html -> {
            if (!htmlStr.equals(html)) {
                htmlStr = html;
                htmlEdtTextStateUpdate();
            }
        });
        // Records the "lesson_pay_into_rule" analytics event, then opens the agreement page whose
        // URL comes from TMAppConfig.
        ruleGroupLl.setOnClickListener(v -> {
            TMUmengHelper.countIncident(this, "lesson_pay_into_rule");
            Intent intent = new Intent(this, TMOtherX5WebActivity.class);
            intent.putExtra("Para_Page_Type", "0");
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonAgreementUrl());
            intent.putExtra("Para_Page_Title", "《简动平台运动注意事项及免责声明》");
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
        });
        ruleSelectRl.setOnClickListener(v -> {
            isRuleSelect = !isRuleSelect;
            if (isRuleSelect) {
                ruleSelectView.setBackgroundResource(R.mipmap.duihao_2);
            } else {
                ruleSelectView.setBackgroundResource(R.drawable.tm_999999_stoke_4_rudie_bk);
            }
        });
    }

    /**
     * Joins the grid's uploaded URLs with commas and no trailing comma; for example, [a, b, c]
     * becomes "a,b," in the loop and then "a,b,c", a single URL is returned as is, and an empty
     * list gives "".
     */
    private String getImgUrl(TMCoachModificationInfoUploadPicRecycler recycler) {
        List<String> upLoadOkUrlList = recycler.getUpLoadOkUrlList();
        String imgUrl = "";
        if (upLoadOkUrlList.size() > 0) {
            if (upLoadOkUrlList.size() == 1) {
                imgUrl = upLoadOkUrlList.get(0);
            } else {
                for (int i = 0; i < upLoadOkUrlList.size() - 1; i++) {
                    imgUrl = imgUrl + upLoadOkUrlList.get(i) + ",";
                }
                imgUrl = imgUrl + upLoadOkUrlList.get(upLoadOkUrlList.size() - 1);
            }
        }
        return imgUrl;
    }

    @Override
    public TMCoachModificationInfoActivityPresenter getPresenter() {
        return new TMCoachModificationInfoActivityPresenter(TMCoachModificationInfoActivity.this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coach_modification_info_activity;
    }

    /**
     * "".equals(htmlStr) is false for a null htmlStr, so null gets the same colour as real
     * content.
     */
    private void htmlEdtTextStateUpdate() {
        if ("".equals(htmlStr)) {
            htmlEdtText.setTextColor(getResources().getColor(R.color.ccccccc));
        } else {
            htmlEdtText.setTextColor(getResources().getColor(R.color.cff8f0a));
        }
    }
}
