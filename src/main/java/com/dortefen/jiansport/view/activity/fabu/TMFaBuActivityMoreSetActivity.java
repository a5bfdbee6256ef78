/*
 * Drives the page where a publisher sets sign-up rules for an activity: sign-up way, head counts,
 * fees, custom fee rows, required fields, a remark and record requirements. initView must run
 * first: it sends most clicks to setViewClickListener, reads the page type from the intent, and
 * restores the screen from the draft stored through DBUtil. Choices go into fields shared with
 * TMFaBuActivityMoreSetHelperActivity, such as signupWay, signupTotalNum, teamPeopleNum and the
 * signupOptionsVos list, and the back control or back key saves them with
 * DBUtil.setBaoMingSetNumViewData. Publishing goes through fabuClick, which sends the stored
 * activity table fields as an update or a new release. fabuRelsult then shows the outcome, and
 * successSkip navigates away after a success.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.sql.DBContantDic;
import com.dortefen.jiansport.expand.sql.util.DBUtil;
import com.dortefen.jiansport.expand.view.other.TMEarnValBigPop;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.moudle.activity.TMReleaseActivityUtils;
import com.dortefen.jiansport.moudle.activity.view.TMReleaseActivityCustomFeeItemView;
import com.dortefen.jiansport.moudle.activity.vo.TMActivityCustomFeeItemVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineReleaseActivityActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMFaBuActivityMoreSetActivity extends TMFaBuActivityMoreSetHelperActivity {

    /**
     * Page mode from the Para_Page_Type extra; "2" makes fabuClick send an update for activityId
     * instead of a new release.
     */
    String type = "";
    /**
     * Only filled when type is "2"; the release request never reads it.
     */
    String activityId = "";

    @Override
    public void initView() {
        // Runs the superclass setup before anything below touches the inherited views and fields.
        super.initView();
        //点击
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Each listener in this block only forwards its view to setViewClickListener,
                // which switches on the view id, so a new control needs both a listener here and a
                // case there.
                setViewClickListener(backRl);
            }
        });
        danRenText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(danRenText);
            }
        });
        teamText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(teamText);
            }
        });
        qinZiText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(qinZiText);
            }
        });
        biTianName.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(biTianName);
            }
        });
        biTianPhone.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(biTianPhone);
            }
        });
        biTianIdNum.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(biTianIdNum);
            }
        });
        qinZibiTianJiaZhangName.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(qinZibiTianJiaZhangName);
            }
        });
        qinZibiTianJiaZhangPhone.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(qinZibiTianJiaZhangPhone);
            }
        });
        qinZibiTianJiaZhangIdNum.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(qinZibiTianJiaZhangIdNum);
            }
        });
        qinZibiTianBabyName.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(qinZibiTianBabyName);
            }
        });
        qinZibiTianBabyIdNum.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(qinZibiTianBabyIdNum);
            }
        });
        mianFeiText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(mianFeiText);
            }
        });
        jiaZhangFeeText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(jiaZhangFeeText);
            }
        });
        babyFeeText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(babyFeeText);
            }
        });
        shouFeiText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(shouFeiText);
            }
        });
        beiZhuLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(beiZhuLl);
            }
        });
        yuLanRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(yuLanRl);
            }
        });
        fabuRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(fabuRl);
            }
        });
        addCustomFeeText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(addCustomFeeText);
            }
        });
        // Keeps customFeeExplain in step with every edit, so saving on back or publishing sees the
        // latest text without reading the box again.
        customFeeExplainEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {
                customFeeExplain = s.toString();
            }
        });
        activityRecordMustFillInPicText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // The pic and des keys in releaseActivityMustFillInStrMap are kept from both being
                // absent: with both set, the clicked one is cleared; with only pic set, clicking
                // pic is refused with a toast; with pic absent, it is added. Example: {pic} plus a
                // click here shows the toast and leaves {pic}.
                if (releaseActivityMustFillInStrMap.containsKey("pic") && releaseActivityMustFillInStrMap.containsKey("des")) {
                    if (releaseActivityMustFillInStrMap.containsKey("pic")) {
                        changeTextState(activityRecordMustFillInPicText, false);
                        releaseActivityMustFillInStrMap.remove("pic");
                    }
                } else {
                    if (releaseActivityMustFillInStrMap.containsKey("pic")) {
                        showToast("图片和描述至少填一项");
                    } else {
                        changeTextState(activityRecordMustFillInPicText, true);
                        releaseActivityMustFillInStrMap.put("pic", "pic");
                    }
                }
                // Called after every branch, the refused one included, so
                // addReleaseActivityMustFillInStr always works from the current map.
                addReleaseActivityMustFillInStr();
            }
        });
        activityRecordMustFillInDesText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Same rule as the picture label with the keys swapped: with {pic, des} a click
                // here leaves {pic}; with only {des} the click is refused.
                if (releaseActivityMustFillInStrMap.containsKey("pic") && releaseActivityMustFillInStrMap.containsKey("des")) {
                    if (releaseActivityMustFillInStrMap.containsKey("des")) {
                        changeTextState(activityRecordMustFillInDesText, false);
                        releaseActivityMustFillInStrMap.remove("des");
                    }
                } else {
                    if (releaseActivityMustFillInStrMap.containsKey("des")) {
                        showToast("图片和描述至少填一项");
                    } else {
                        changeTextState(activityRecordMustFillInDesText, true);
                        releaseActivityMustFillInStrMap.put("des", "des");
                    }
                }
                addReleaseActivityMustFillInStr();
            }
        });

        type = getIntent().getStringExtra("Para_Page_Type");
        // A switch on a String throws on null, so every caller must pass Para_Page_Type; values
        // other than "2" leave activityId empty.
        switch (type) {
            case "2":
                activityId = getIntent().getStringExtra("Para_ActivityId");
                break;
        }

        // Registers for the preview page's release broadcast; onDestroy unregisters it.
        recieveBroadCast();

        //初始化相关数据
        signupWay = DBUtil.getBaoMingSetSignupWays();
        // The way and the options JSON come from the stored sign-up draft. The JSON is parsed into
        // the shared signupOptionsVos list, which the code below indexes at 0 and, for way "3",
        // also at 1.
        String signupOptionsStr = DBUtil.getBaoMingSetSignupOptions();
        signupOptionsVos = new Gson().fromJson(signupOptionsStr, new TypeToken<List<TMSignupOptionsVo>>() {
        }.getType());
        // signupWayRestart runs before the stored way is highlighted; "1", "2" and "3" select
        // danRenText, teamText and qinZiText, and any other value selects none.
        signupWayRestart(signupWay);
        if ("1".equals(signupWay)) {
            changeTextState(danRenText, true);
        } else if ("2".equals(signupWay)) {
            changeTextState(teamText, true);
        } else if ("3".equals(signupWay)) {
            changeTextState(qinZiText, true);
        }
        numSelectViewRestart(signupWay);
        signupTotalNum = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupTotalNum);
        int signupTotal = -1;
        String signupTotalStr = "自定义";
        // An empty stored total means no saved count, so the view gets -1 and the custom label.
        // Otherwise the text must parse as an int, e.g. "20" gives 20 and the label "20队".
        if (!"".equals(signupTotalNum)) {
            signupTotal = Integer.parseInt(signupTotalNum);
            signupTotalStr = signupTotalNum + "队";
        }
        // Each number view updates the page field directly.
        teamNumView
                .setNumList(getTeamNumViewNumList(signupTotal))
                .setSelectNum(signupTotal, "队")
                .setFaBuActivityMoreSetNumViewSelectResultListener(selectNum -> signupTotalNum = Integer.toString(selectNum))
                .setShowPopView(getTopHorView())
                .setData(getTeamNumViewStrList(signupTotalStr));
        teamPeopleNum = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.TeamMemberNum);
        int teamTotal = -1;
        String teamTotalStr = "自定义";
        // Team size uses the same scheme: "5" selects 5 with "5人", and an empty value gives -1
        // with the custom label.
        if (!"".equals(teamPeopleNum)) {
            teamTotal = Integer.parseInt(teamPeopleNum);
            teamTotalStr = teamPeopleNum + "人";
        }
        teamPeopleNumView
                .setNumList(getTeamPopoleNumViewNumList(teamTotal))
                .setSelectNum(teamTotal, "人")
                .setFaBuActivityMoreSetNumViewSelectResultListener(selectNum -> teamPeopleNum = Integer.toString(selectNum))
                .setShowPopView(getTopHorView())
                .setData(getTeamPopoleNumViewStrList(teamTotalStr));
        //单人
        int danTotal = -1;
        // danRenNumView and familyNumView read the same signupTotalNum as the team view, only with
        // their own unit suffix, and all three write back into that one field.
        String danTotalStr = "自定义";
        if (!"".equals(signupTotalNum)) {
            danTotal = Integer.parseInt(signupTotalNum);
            danTotalStr = signupTotalNum + "人";
        }
        danRenNumView
                .setNumList(getDanRenNumViewNumList(danTotal))
                .setSelectNum(danTotal, "人")
                .setFaBuActivityMoreSetNumViewSelectResultListener(selectNum -> signupTotalNum = Integer.toString(selectNum))
                .setShowPopView(getTopHorView())
                .setData(getDanRenNumViewStrList(danTotalStr));

        //家庭
        int familyTotal = -1;
        String familyTotalStr = "自定义";
        if (!"".equals(signupTotalNum)) {
            familyTotal = Integer.parseInt(signupTotalNum);
            familyTotalStr = signupTotalNum + "家";
        }
        familyNumView
                .setNumList(getFamilyNumViewNumList(familyTotal))
                .setSelectNum(familyTotal, "家")
                .setFaBuActivityMoreSetNumViewSelectResultListener(selectNum -> signupTotalNum = Integer.toString(selectNum))
                .setShowPopView(getTopHorView())
                .setData(getFamilyNumViewStrList(familyTotalStr));


        //初始化费用选择框
        signupFeeRestart(signupWay);
        // Ways "1" and "2" keep their fees in option 0. Way "3" keeps the jiaZhang fee in option 0
        // and the baby fee in option 1.
        if ("1".equals(signupWay) || "2".equals(signupWay)) {//个人或团队
            addCustomFeeText.setVisibility(View.VISIBLE);
            // Option 0 must exist. Its fee list is scanned for entries with fee type "2", which
            // become custom fee rows carrying title, fee and maximum sign-up count.
            List<TMSignupOptionsFeeVo> signupFeeVoList = signupOptionsVos.get(0).getSignupFeeList();
            boolean haveCustomFee = false;
            //自定义费用
            if (signupFeeVoList != null && signupFeeVoList.size() > 0) {
                List<TMActivityCustomFeeItemVo> customFeeVos = new ArrayList<>();
                for (int i = 0; i < signupFeeVoList.size(); i++) {
                    if ("2".equals(signupFeeVoList.get(i).getFeeType())) {
                        TMActivityCustomFeeItemVo customFeeItemVo = new TMActivityCustomFeeItemVo();
                        customFeeItemVo.setFee(signupFeeVoList.get(i).getFee());
                        customFeeItemVo.setTitle(signupFeeVoList.get(i).getTitle());
                        customFeeItemVo.setMaxSignUpNum(signupFeeVoList.get(i).getMaxSignUpNum());
                        customFeeVos.add(customFeeItemVo);
                    }
                }
                //添加数据
                if (customFeeVos.size() > 0) {
                    for (int i = 0; i < customFeeVos.size(); i++) {
                        TMReleaseActivityCustomFeeItemView customFeeItemView = new TMReleaseActivityCustomFeeItemView(this);
                        customFeeItemView.setData(customFeeVos.get(i));
                        customFeeMap.put(customFeeItemView, customFeeVos.get(i));
                        customFeeGroupLl.addView(customFeeItemView);
                    }
                    customFeeBigGroupLl.setVisibility(View.VISIBLE);
                    normalFeeGroupLl.setVisibility(View.GONE);
                    haveCustomFee = true;
                } else {
                    // A fee list with no type "2" entries keeps the normal fee group visible.
                    customFeeBigGroupLl.setVisibility(View.GONE);
                    normalFeeGroupLl.setVisibility(View.VISIBLE);
                }
            }
            // Restoring a stored explanation with setText also fires the text watcher above, so
            // customFeeExplain is filled too.
            String customFeeExplainStr = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.customFeeExplain);
            if (!(customFeeExplainStr == null || "".equals(customFeeExplainStr))) {
                customFeeExplainEdt.setText(customFeeExplainStr);
            }
            if (!haveCustomFee) {//没有自定义费用
                // Without custom rows, the first fee of option 0 picks the label, so that list
                // must not be empty. "0" selects free; anything else is fen shown in yuan, e.g.
                // "1250" is divided to 12.5 before Utils.feeFromate formats it.
                String signupFee = signupOptionsVos.get(0).getSignupFeeList().get(0).getFee();
                if ("0".equals(signupFee)) {
                    changeTextState(mianFeiText, true);
                } else {
                    changeTextState(shouFeiText, true);
                    shouFeiText.setText(Utils.feeFromate(Double.parseDouble(signupFee) / 100) + "元");
                }
            }
        } else {//亲子赛

            // Custom fee rows are not offered for way "3".
            addCustomFeeText.setVisibility(View.GONE);
            String jiaZhangStr = signupOptionsVos.get(0).getSignupFeeList().get(0).getFee();
            String babyStr = signupOptionsVos.get(1).getSignupFeeList().get(0).getFee();
            // Free is selected only when both fees are "0". With one paid fee both labels show,
            // e.g. "0" and "500" give the jiaZhang label from 0 and the baby label from 5.
            if ("0".equals(jiaZhangStr) && "0".equals(babyStr)) {
                changeTextState(mianFeiText, true);
            } else {
                jiaZhangFeeText.setVisibility(View.VISIBLE);
                changeTextState(jiaZhangFeeText, true);
                babyFeeText.setVisibility(View.VISIBLE);
                changeTextState(babyFeeText, true);
                shouFeiText.setVisibility(View.GONE);
                jiaZhangFeeText.setText("家长" + Utils.feeFromate(Double.parseDouble(jiaZhangStr) / 100) + "元");
                babyFeeText.setText("宝宝" + Utils.feeFromate(Double.parseDouble(babyStr) / 100) + "元");
            }
        }

        //初始化必填选项
        if ("1".equals(signupWay) || "2".equals(signupWay)) {
            // isSelect on the input option list decides whether the ID-number label starts
            // selected. Only that label is restored, because name and phone clicks only show a
            // toast.
            if (!isSelect(signupOptionsVos.get(0).getInputOptList())) {
                changeTextState(biTianIdNum, false);
            } else {
                changeTextState(biTianIdNum, true);
            }
            biTianLl.setVisibility(View.VISIBLE);
            qinZiBiTianLl.setVisibility(View.GONE);
        } else {
            // Way "3" restores the jiaZhang ID label from option 0 and the baby ID label from
            // option 1, then shows the qinZi required-field group instead of the other one.
            if (!isSelect(signupOptionsVos.get(0).getInputOptList())) {
                changeTextState(qinZibiTianJiaZhangIdNum, false);
            } else {
                changeTextState(qinZibiTianJiaZhangIdNum, true);
            }
            if (!isSelect(signupOptionsVos.get(1).getInputOptList())) {
                changeTextState(qinZibiTianBabyIdNum, false);
            } else {
                changeTextState(qinZibiTianBabyIdNum, true);
            }
            biTianLl.setVisibility(View.GONE);
            qinZiBiTianLl.setVisibility(View.VISIBLE);
        }

        //初始化备注
        String beiZhuStr = "";
        // The remark is the input option with id field4. Its prompt is used only when it contains
        // 请输入, and substring(3) drops the first three characters, e.g. "请输入备注" gives "备注".
        for (int j = 0; j < signupOptionsVos.get(0).getInputOptList().size(); j++) {
            String id = signupOptionsVos.get(0).getInputOptList().get(j).getId();
            if ("field4".equals(id)) {
                String prompt = signupOptionsVos.get(0).getInputOptList().get(j).getPrompt();
                //判断数据正确性
                if (prompt.contains("请输入")) {
                    beiZhuStr = prompt.substring(3);
                }
            }
        }
        // A non-empty remark marks the label selected; an empty one leaves it unselected with
        // blank text.
        if (beiZhuStr != null && !"".equals(beiZhuStr)) {
            changeTextState(beiZhuText, true);
        } else {
            changeTextState(beiZhuText, false);
        }
        beiZhuText.setText(beiZhuStr);

        //初始化必填选项
        List<String> clockRequiredStrList = Utils.getStrList(DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.clockRequiredStr));
        for (int i = 0; i < clockRequiredStrList.size(); i++) {
            releaseActivityMustFillInStrMap.put(clockRequiredStrList.get(i), clockRequiredStrList.get(i));
        }
        if (releaseActivityMustFillInStrMap.containsKey("pic")) {
            changeTextState(activityRecordMustFillInPicText, true);
        } else {
            changeTextState(activityRecordMustFillInPicText, false);
        }
        if (releaseActivityMustFillInStrMap.containsKey("des")) {
            changeTextState(activityRecordMustFillInDesText, true);
        } else {
            changeTextState(activityRecordMustFillInDesText, false);
        }

        //监听每个自定义费用
        for (TMReleaseActivityCustomFeeItemView releaseActivityCustomFeeItemView : customFeeMap.keySet()) {
            releaseActivityCustomFeeItemView.setTmReleaseActivityCustomFeeItemViewListener(new TMReleaseActivityCustomFeeItemView.TMReleaseActivityCustomFeeItemViewListener() {
                @Override
                public void close(String title) {
                    customFeeDelete(releaseActivityCustomFeeItemView, title);
                }

                @Override
                public boolean update(String oldTitle, String newTitle, String newFee, String newMaxSignUpNum) {
                    return customFeeUpdate(releaseActivityCustomFeeItemView, oldTitle, newTitle, newFee, newMaxSignUpNum);
                }
            });
        }
    }

    /**
     * 删除自定义费用选项
     */
    final void customFeeDelete(TMReleaseActivityCustomFeeItemView releaseActivityCustomFeeItemView, String title) {
        // The row leaves both the map and the layout, which keeps the two in step.
        if (customFeeMap.containsKey(releaseActivityCustomFeeItemView)) {
            customFeeMap.remove(releaseActivityCustomFeeItemView);
            customFeeGroupLl.removeView(releaseActivityCustomFeeItemView);
        }
        // When the last row goes, the page falls back to the normal fee group with fees reset and
        // free selected, since no custom price remains.
        if (customFeeMap.size() == 0) {
            customFeeGroupLl.removeAllViews();
            customFeeBigGroupLl.setVisibility(View.GONE);
            normalFeeGroupLl.setVisibility(View.VISIBLE);
            signupFeeRestart(signupWay);
            changeTextState(mianFeiText, true);
        }
        // Runs on every delete, also when rows remain, so addCustomFeeData sees the reduced map.
        addCustomFeeData();
    }

    /**
     * 更新自定义费用选项
     */
    final boolean customFeeUpdate(TMReleaseActivityCustomFeeItemView releaseActivityCustomFeeItemView, String oldTitle, String newTitle, String newFee, String newMaxSignUpNum) {
        // The duplicate scan runs only when the title changes. Returning false leaves the row's
        // data untouched, e.g. renaming row B to the title of row A returns false.
        if (!oldTitle.equals(newTitle)) {
            //判断是否含有重复的名称
            for (TMReleaseActivityCustomFeeItemView releaseActivityCustomFeeItemView1 : customFeeMap.keySet()) {
                if (newTitle.equals(customFeeMap.get(releaseActivityCustomFeeItemView1).getTitle())) {
                    return false;
                }
            }
        }
        TMActivityCustomFeeItemVo releaseActivityCustomFeeItemViewData = customFeeMap.get(releaseActivityCustomFeeItemView);
        // The yuan text becomes rounded fen held as a double, e.g. "9.99" gives 999.0 and the
        // stored text "999.0". newFee must parse as a number.
        releaseActivityCustomFeeItemViewData = releaseActivityCustomFeeItemViewData.setFee("" + (double) Math.round(Double.parseDouble(newFee) * 100.0));
        // Each setter returns the item, which is put back under the same view key, so the row
        // stays mapped to its view.
        releaseActivityCustomFeeItemViewData = releaseActivityCustomFeeItemViewData.setTitle(newTitle);
        releaseActivityCustomFeeItemViewData = releaseActivityCustomFeeItemViewData.setMaxSignUpNum(newMaxSignUpNum);
        customFeeMap.put(releaseActivityCustomFeeItemView, releaseActivityCustomFeeItemViewData);
        // Called after the map entry changes so addCustomFeeData works from the edited values.
        addCustomFeeData();
        return true;
    }


    /**
     * 控件点击监听
     *
     * @param view
     */
    public void setViewClickListener(View view) {
        int viewId = view.getId();
        String nanPlace = "此项为必填项";
        switch (viewId) {
            case R.id.fabu_activity_more_set_back_rl:
                // Saves way, counts, must-fill string, fee explanation and the options as JSON
                // before finishing, so reopening the page restores these choices; onKeyDown saves
                // the same set.
                DBUtil.setBaoMingSetNumViewData(signupWay, signupTotalNum, teamPeopleNum, clockRequiredStr, customFeeExplain, new Gson().toJson(signupOptionsVos));
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.abu_activity_mor_set_sigle_text:
                // Counts reset only when the way actually changes, so tapping the current way
                // keeps the user's numbers. Switching to "1" sets both counts to 99999.
                if (!"1".equals(signupWay)) {
                    signupTotalNum = "99999";
                    teamPeopleNum = "99999";
                    danRenNumView.refresh();
                }
                signupWayChange("1");
                break;
            case R.id.abu_activity_mor_set_team_text:
                // Switching to "2" sets the total to 99999 and the team size to 2, then refreshes
                // both team views.
                if (!"2".equals(signupWay)) {
                    signupTotalNum = "99999";
                    teamPeopleNum = "2";
                    teamNumView.refresh();
                    teamPeopleNumView.refresh();
                }
                signupWayChange("2");
                break;
            case R.id.abu_activity_mor_set_qinzi_text:
                // Switching to "3" sets both counts to 99999 and refreshes the family view.
                if (!"3".equals(signupWay)) {
                    signupTotalNum = "99999";
                    teamPeopleNum = "99999";
                    familyNumView.refresh();
                }
                signupWayChange("3");
                break;
            case R.id.abu_activity_mor_set_bitian_idnum_text:
                // Toggles the ID option: when isSelect is true, field3 entries are removed from
                // option 0 and the label is cleared; otherwise the option from
                // TMReleaseActivityUtils.getIdNumInputOptVo is appended.
                if (isSelect(signupOptionsVos.get(0).getInputOptList())) {
                    for (int i = 0; i < signupOptionsVos.get(0).getInputOptList().size(); i++) {
                        String id = signupOptionsVos.get(0).getInputOptList().get(i).getId();
                        if ("field3".equals(id)) {
                            signupOptionsVos.get(0).getInputOptList().remove(i);
                        }
                    }
                    changeTextState(biTianIdNum, false);
                } else {
                    signupOptionsVos.get(0).getInputOptList().add(TMReleaseActivityUtils.getIdNumInputOptVo());
                    changeTextState(biTianIdNum, true);
                }
                break;
            case R.id.abu_activity_mor_set_bitian_name_text:
                // Name and phone cannot be toggled, so their labels only show the required-field
                // toast.
                showToast(nanPlace);
                break;
            case R.id.abu_activity_mor_set_bitian_phone_text:
                showToast(nanPlace);
                break;
            case R.id.abu_activity_mor_set_qinzi_jiazhang_bitian_name_text:
                showToast(nanPlace);
                break;
            case R.id.abu_activity_mor_set_qinzi_jiazhang_bitian_phone_text:
                showToast(nanPlace);
                break;
            case R.id.abu_activity_mor_set_qinzi_jiazhang_bitian_idnum_text:
                // The same toggle for way "3", acting on option 0.
                if (isSelect(signupOptionsVos.get(0).getInputOptList())) {
                    for (int i = 0; i < signupOptionsVos.get(0).getInputOptList().size(); i++) {
                        String id = signupOptionsVos.get(0).getInputOptList().get(i).getId();
                        if ("field3".equals(id)) {
                            signupOptionsVos.get(0).getInputOptList().remove(i);
                        }
                    }
                    changeTextState(qinZibiTianJiaZhangIdNum, false);
                } else {
                    signupOptionsVos.get(0).getInputOptList().add(TMReleaseActivityUtils.getIdNumInputOptVo());
                    changeTextState(qinZibiTianJiaZhangIdNum, true);
                }
                break;
            case R.id.abu_activity_mor_set_qinzi_baby_bitian_name_text:
                showToast(nanPlace);
                break;
            case R.id.abu_activity_mor_set_qinzi_baby_bitian_idnum_text:
                // Option 1 holds the baby entries, so this toggle edits index 1 and needs at least
                // two options.
                if (isSelect(signupOptionsVos.get(1).getInputOptList())) {
                    for (int i = 0; i < signupOptionsVos.get(1).getInputOptList().size(); i++) {
                        String id = signupOptionsVos.get(1).getInputOptList().get(i).getId();
                        if ("field3".equals(id)) {
                            signupOptionsVos.get(1).getInputOptList().remove(i);
                        }
                    }
                    changeTextState(qinZibiTianBabyIdNum, false);
                } else {
                    signupOptionsVos.get(1).getInputOptList().add(TMReleaseActivityUtils.getIdNumInputOptVo());
                    changeTextState(qinZibiTianBabyIdNum, true);
                }
                break;
            case R.id.abu_activity_mor_set_mianfei_text:
                // signupFeeRestart runs before free is selected, so no other fee label stays
                // highlighted.
                signupFeeRestart(signupWay);
                changeTextState(mianFeiText, true);
                break;
            case R.id.abu_activity_mor_set_jiazhang_fee_text:
                qinZiFeeClick();
                break;
            case R.id.abu_activity_mor_set_baby_fee_text:
                qinZiFeeClick();
                break;
            case R.id.abu_activity_mor_set_shoufei_text:
                // Ways other than "3" edit one fee here; way "3" opens the paired dialog in
                // qinZiFeeClick.
                if (!"3".equals(signupWay)) {
                    String fee = "0";
                    // The stored fen value is shown in yuan for editing, and a formatted "0"
                    // becomes null so the box opens empty instead of showing 0.
                    if (signupOptionsVos.get(0).getSignupFeeList().get(0) != null && signupOptionsVos.get(0).getSignupFeeList().get(0).getFee() != null) {
                        fee = Utils.feeFromate(Double.parseDouble(signupOptionsVos.get(0).getSignupFeeList().get(0).getFee()) / 100);
                    }
                    if ("0".equals(fee)) {
                        fee = null;
                    }
                    new TMEditPop(this)
                            .setTitle("报名费")
                            .setContentExplain("报名费")
                            .setContentEdtHit("请输入金额")
                            .setDanWei("元")
                            .setContentEdtStr(fee)
                            .setEditPopAffirmListener((editPop, inputStr, endInputStr, remarks) -> {
                                // Only positive amounts are accepted. Free is chosen with its own
                                // button. The yuan input is stored as integer fen, rounded, e.g.
                                // "9.99" gives 999.
                                if (Utils.isMoney(inputStr) && Double.parseDouble(inputStr) > 0) {
                                    editPop.dismissPop();
                                    signupFeeRestart(signupWay);
                                    changeTextState(shouFeiText, true);
                                    shouFeiText.setText(Utils.feeFromate(Double.parseDouble(inputStr)) + "元");
                                    if (inputStr == null || inputStr.equals("")) {
                                        inputStr = "0";
                                    }
                                    signupOptionsVos.get(0).getSignupFeeList().get(0).setFee(Integer.toString((int) Math.round(Double.parseDouble(inputStr) * 100)));
                                } else {
                                    WYToast.showShortToast(this, "请输入正确的金额");
                                }
                            }).showPop(getTopHorView());
                } else {
                    qinZiFeeClick();
                }
                break;
            case R.id.fabu_activity_more_set_activity_beizhu_ll:
                // Opens the remark dialog with a big edit box limited to 18 characters and
                // prefilled from beiZhu.
                new TMEditPop(this)
                        .setTitle("备注说明")
                        .setContentEdtHitBig("请输入用户所填写备注说明...(最多18字)")
                        .setContentEdtStrBig(beiZhu)
                        .setBigEdtMaxLength(18)
                        .setBigEdtIsShow(true)
                        .setEditPopAffirmListener((editPop, inputStr, endInputStr, remarks) -> {
                            // remarks is the big edit box text; null is treated as empty.
                            beiZhu = remarks;
                            if (beiZhu == null) {
                                beiZhu = "";
                            }
                            editPop.dismissPop();
                            if (beiZhu != null && !"".equals(beiZhu)) {
                                // A remark over 18 characters stops here with a toast, before any
                                // input option changes.
                                if (beiZhu.length() > 18) {
                                    showToast("最多输入18字");
                                    return;
                                }
                                // Old field4 options are removed before the new one is added, so
                                // one remark option is added to option 0, and also to option 1 for
                                // way "3".
                                removeBeiZhu();
                                signupOptionsVos.get(0).getInputOptList().add(TMReleaseActivityUtils.getRemarkInputOptVo(beiZhu));
                                if ("3".equals(signupWay)) {
                                    signupOptionsVos.get(1).getInputOptList().add(TMReleaseActivityUtils.getRemarkInputOptVo(beiZhu));
                                }
                                beiZhuText.setText(beiZhu);
                                changeTextState(beiZhuText, true);
                            } else {
                                removeBeiZhu();
                                beiZhuText.setText("");
                                changeTextState(beiZhuText, false);
                            }
                        }).showPop(getTopHorView());
                break;
            case R.id.fabu_activity_yulan_rl:
                // Records a preview-click statistics event before the readiness check, so it is
                // counted even when the preview does not open.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_activity_more_set.get("event_preview_click"), "page_release_activity_more_set");
                // Opens the detail page with type "0" and id "0", and only when isCanFaBuOrYuLan
                // passes.
                if (isCanFaBuOrYuLan()) {
                    Intent intent = new Intent(this, TMActivityDetailActivity.class);
                    intent.putExtra("Para_Page_Type", "0");
                    intent.putExtra("Para_ActivityId", "0");
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(this);
                }
                break;
            case R.id.fabu_activity_fabu_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_activity_more_set.get("event_release_click"), "page_release_activity_more_set");
                Utils.viewClickBigAnim(this, fabuRl);
                // Both isCanFaBuOrYuLan and TMTimeRestraint must allow the click. fabuClick then
                // runs 150 ms later on the handler, and its isFaBuClick flag still blocks a second
                // send.
                if (isCanFaBuOrYuLan() && TMTimeRestraint.getInstance().isCanClick()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fabuClick();
                        }
                    }, 150L);
                }
                break;
            case R.id.release_activity_custom_fee_text: {//增加自定义费用
                new TMEditPop(this)
                        .setTitle("费用设置")
                        .setContentExplain("费用名称")
                        .setContentEdtHit("请输入费用名称")
                        .setDanWei("")
                        .setContentEdtStr("")
                        .setTwoRlIsShow(true)
                        .setContentExplain2("费用金额")
                        .setContentEdtHit2("请输入金额")
                        .setDanWei2("元")
                        .setContentEdtStr2("")
                        .set_3_smailEdit_相关数据("最大报名数量", "99999", "不限填写：99999", "人")
                        .setEditPopAffirmListener2((editPop, editText1, fee, maxNum, editText2Str) -> {
                            // Checks run in order and each failure returns with a toast, leaving
                            // the pop open: a name of 1 to 8 characters, a valid amount, then a
                            // numeric maximum.
                            if (editText1 == null || "".equals(editText1)) {
                                showToast("请输入费用名称");
                                return;
                            } else if (editText1.length() > 8) {
                                showToast("名称不得超过8个字符");
                                return;
                            }
                            if (!Utils.isMoney(fee)) {
                                showToast("请输入正确的金额");
                                return;
                            }
                            if (!Utils.isNum(maxNum)) {
                                showToast("请输入正确的最大报名数量");
                                return;
                            }
                            // An empty or zero maximum is stored as 99999, matching the dialog
                            // hint.
                            if ("".equals(maxNum) || "0".equals(maxNum)) {
                                maxNum = "99999";
                            }

                            //判断是否含有重复的名称
                            boolean isHave = false;
                            // Titles must be unique across customFeeMap, and a clash stops before
                            // any view is built.
                            for (TMReleaseActivityCustomFeeItemView releaseActivityCustomFeeItemView1 : customFeeMap.keySet()) {
                                if (editText1.equals(customFeeMap.get(releaseActivityCustomFeeItemView1).getTitle())) {
                                    isHave = true;
                                    break;
                                }
                            }
                            if (isHave) {
                                showToast("该费用已存在，请输入其他费用名称");
                                return;
                            }
                            TMReleaseActivityCustomFeeItemView releaseActivityCustomFeeItemView = new TMReleaseActivityCustomFeeItemView(this);
                            // The fee is stored the same way as in customFeeUpdate, e.g. "12.5"
                            // gives 1250.0 and the text "1250.0".
                            TMActivityCustomFeeItemVo releaseActivityCustomFeeItemViewData = new TMActivityCustomFeeItemVo()
                                    .setTitle(editText1)
                                    .setFee((double) Math.round(Double.parseDouble(fee) * 100) + "")
                                    .setMaxSignUpNum(maxNum);
                            releaseActivityCustomFeeItemView.setTmReleaseActivityCustomFeeItemViewListener(new TMReleaseActivityCustomFeeItemView.TMReleaseActivityCustomFeeItemViewListener() {
                                @Override
                                public void close(String title) {
                                    customFeeDelete(releaseActivityCustomFeeItemView, title);
                                }

                                @Override
                                public boolean update(String oldTitle, String newTitle, String newFee, String newMaxSignUpNum) {
                                    return customFeeUpdate(releaseActivityCustomFeeItemView, oldTitle, newTitle, newFee, newMaxSignUpNum);
                                }
                            }).setData(releaseActivityCustomFeeItemViewData);
                            // Showing the custom group hides the normal one. The row goes into
                            // both the layout and the map before addCustomFeeData runs, and the
                            // pop closes only after these steps.
                            customFeeBigGroupLl.setVisibility(View.VISIBLE);
                            normalFeeGroupLl.setVisibility(View.GONE);
                            customFeeGroupLl.addView(releaseActivityCustomFeeItemView);
                            customFeeMap.put(releaseActivityCustomFeeItemView, releaseActivityCustomFeeItemViewData);
                            addCustomFeeData();
                            editPop.dismissPop();
                        }).showPop(getBigView());
            }
            break;
        }
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new request helper instance on each call.
        return new TMRequestConnectorUtil();
    }

    /**
     * 移除备注
     */
    private void removeBeiZhu() {
        // Removes field4 remark entries from option 0, and for way "3" also from option 1,
        // mirroring where the remark dialog adds them.
        for (int j = 0; j < signupOptionsVos.get(0).getInputOptList().size(); j++) {
            String id = signupOptionsVos.get(0).getInputOptList().get(j).getId();
            if ("field4".equals(id)) {
                signupOptionsVos.get(0).getInputOptList().remove(j);
            }
        }
        if ("3".equals(signupWay)) {
            for (int j = 0; j < signupOptionsVos.get(1).getInputOptList().size(); j++) {
                String id = signupOptionsVos.get(1).getInputOptList().get(j).getId();
                if ("field4".equals(id)) {
                    signupOptionsVos.get(1).getInputOptList().remove(j);
                }
            }
        }
    }

    /**
     * 亲子赛费用选择
     */
    private void qinZiFeeClick() {
        // Prefill values: stored fen becomes yuan, while "0" gives an empty box, e.g. "1500" shows
        // 15 formatted and "0" shows nothing. The same applies to the baby fee below.
        String jiaZhangFee = "0";
        if (signupOptionsVos.get(0).getSignupFeeList().get(0) != null && signupOptionsVos.get(0).getSignupFeeList().get(0).getFee() != null) {
            jiaZhangFee = signupOptionsVos.get(0).getSignupFeeList().get(0).getFee();
        }
        if ("0".equals(jiaZhangFee)) {
            jiaZhangFee = "";
        }
        if (!"".equals(jiaZhangFee)) {
            jiaZhangFee = Utils.feeFromate(Double.parseDouble(jiaZhangFee) / 100);
        }
        String babyFee = "0";
        if (signupOptionsVos.get(1).getSignupFeeList().get(0) != null && signupOptionsVos.get(1).getSignupFeeList().get(0).getFee() != null) {
            babyFee = signupOptionsVos.get(1).getSignupFeeList().get(0).getFee();
        }
        if ("0".equals(babyFee)) {
            babyFee = "";
        }
        if (!"".equals(babyFee)) {
            babyFee = Utils.feeFromate(Double.parseDouble(babyFee) / 100);
        }

        new TMEditPop(this)
                .setTitle("报名费")
                .setContentExplain("家长报名费")
                .setContentEdtHit("请输入金额")
                .setDanWei("元")
                .setContentEdtStr(jiaZhangFee)
                .setTwoRlIsShow(true)
                .setContentExplain2("宝宝报名费")
                .setContentEdtHit2("请输入金额")
                .setDanWei2("元")
                .setContentEdtStr2(babyFee)
                .setEditPopAffirmListener((editPop, editText1, editText2, editText1Str) -> {
                    // Both boxes must pass Utils.isMoney. Unlike the single-fee dialog, no
                    // positive check is made here.
                    if (Utils.isMoney(editText1) && Utils.isMoney(editText2)) {
                        editPop.dismissPop();
                        signupFeeRestart(signupWay);
                        jiaZhangFeeText.setVisibility(View.VISIBLE);
                        babyFeeText.setVisibility(View.VISIBLE);
                        shouFeiText.setVisibility(View.GONE);

                        changeTextState(jiaZhangFeeText, true);
                        jiaZhangFeeText.setText("家长" + Utils.feeFromate(Double.parseDouble(editText1)) + "元");

                        changeTextState(babyFeeText, true);
                        babyFeeText.setText("宝宝" + Utils.feeFromate(Double.parseDouble(editText2)) + "元");

                        if (editText1 == null || editText1.equals("")) {
                            editText1 = "0";
                        }
                        // Amounts are stored as integer fen text, e.g. "12.34" gives "1234", with
                        // the jiaZhang fee in option 0 and the baby fee in option 1.
                        signupOptionsVos.get(0).getSignupFeeList().get(0).setFee(Integer.toString((int) Math.round(Double.parseDouble(editText1) * 100)));

                        if (editText2 == null || editText2.equals("")) {
                            editText2 = "0";
                        }
                        signupOptionsVos.get(1).getSignupFeeList().get(0).setFee(Integer.toString((int) Math.round(Double.parseDouble(editText2) * 100)));
                    } else {
                        WYToast.showShortToast(this, "请输入正确的金额");
                    }
                }).showPop(getTopHorView());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key saves the same draft as the back control, then returns false without
        // calling super, which leaves the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回
            DBUtil.setBaoMingSetNumViewData(signupWay, signupTotalNum, teamPeopleNum, clockRequiredStr, customFeeExplain, new Gson().toJson(signupOptionsVos));
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Set by the first fabuClick and cleared only by a failed response, so repeated taps or
     * broadcasts cannot send a second request while one is pending or after a success.
     */
    private boolean isFaBuClick = false;

    /**
     * 发布点击事件
     */
    final void fabuClick() {
        if (!isFaBuClick) {
            isFaBuClick = true;
        } else {
            return;
        }
        // Coordinates fall back to "0" when none are stored.
        String Longitude = "0";
        String Latitude = "0";
        if (!"".equals(DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Longitude))) {
            Longitude = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Longitude);
        }
        if (!"".equals(DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Latitude))) {
            Latitude = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Latitude);
        }

        // Every request field, counts included, is read from the stored activity table rather than
        // from this page's fields, so what is sent is what DBUtil holds at this moment.
        String SignupOptions = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupOptions);
        String SignupWays = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupWays);
        // Type "2" sends an update for activityId; any other type creates a new activity.
        if (type.equals("2")) {
            connectorUtil.postUpdateActivity(activityId, DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SportTypeId), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.ImageUrl),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Title), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Description), Longitude, Latitude,
                    SignupOptions, DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.BeginTime), getUserId_2(), SignupWays,
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupTotalNum),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.TeamMemberNum),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupEndTime), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.EndTime),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Address), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Remark),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.clockRequiredStr), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.customFeeExplain),
                    new TMListener<TMActivityVo>() {
                        @Override
                        public void success(TMActivityVo data) {
                            // On success the open detail page is closed and
                            // DBUtil.setTM_ActivityTableFaBuDraftOtherNull runs. The returned id,
                            // or an empty string when absent, goes to the result pop.
                            if (TMActivityDetailActivity.activity != null) {
                                TMActivityDetailActivity.activity.finish();
                            }
                            DBUtil.setTM_ActivityTableFaBuDraftOtherNull();
                            String activityId = "";
                            if (data != null && data.getTmRespValVO() != null) {
                                activityId = data.getTmRespValVO().getVal();
                            }
                            fabuRelsult(activityId, "", true);
                        }

                        @Override
                        public void failed(String msg) {
                            // A failure clears isFaBuClick so the user can retry, then shows the
                            // message in the result pop.
                            isFaBuClick = false;
                            fabuRelsult("", msg, false);
                        }

                        @Override
                        public void error(String msg) {
                        }
                    }
            );
        } else {
            connectorUtil.postReleaseActivity(DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SportTypeId), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.ImageUrl),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Title), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Description), Longitude, Latitude,
                    SignupOptions, DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.BeginTime), getUserId_2(), SignupWays,
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupTotalNum),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.TeamMemberNum),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupEndTime), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.EndTime),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Address), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.Remark),
                    DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.clockRequiredStr), DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.customFeeExplain),
                    new TMListener<TMActivityVo>() {
                        @Override
                        public void success(TMActivityVo data) {
                            // A new release closes the entrance page if it is open; the rest
                            // matches the update path.
                            if (TMFaBuEntranceActivity.activity != null) {
                                TMFaBuEntranceActivity.activity.finish();
                            }
                            DBUtil.setTM_ActivityTableFaBuDraftOtherNull();
                            String activityId = "";
                            if (data != null && data.getTmRespValVO() != null) {
                                activityId = data.getTmRespValVO().getVal();
                            }
                            fabuRelsult(activityId, "", true);
                        }

                        @Override
                        public void failed(String msg) {
                            isFaBuClick = false;
                            fabuRelsult("", msg, false);
                        }

                        @Override
                        public void error(String msg) {
                        }
                    }
            );
        }
    }

    private void fabuRelsult(String activityId, String reason, Boolean isSuccess) {
        // Nothing is shown once the page is being left.
        if (isLeavePage) {
            return;
        }
        // Records the outcome for successSkip. Closing the pop and pressing its button both call
        // successSkip, which acts only after a success.
        isFaBuSuccess = isSuccess;
        new TMEarnValBigPop(this)
                .releaseContentResult(isSuccess, TMEarnValBigPop.Type_Activity_Submit, activityId, reason)
                .setPopDissmissAfterListener(() -> successSkip())
                .setTMBasePopAffrimClickListener((memberNum, libaoContent, pginName, popTitle, contentStr01, contentStr02, btnStr, basePopWindow) -> {
                    basePopWindow.hidePop();
                    successSkip();
                }).showPop(getBigView());
    }

    boolean isFaBuSuccess = false;
    boolean isSkipSuccess = false;

    private void successSkip() {
        // isSkipSuccess makes the navigation run once even if both pop callbacks fire. It closes
        // the earlier publish page, opens the mine-release page with Type_ShenHeZhong as its page
        // type, then finishes this page.
        if (isFaBuSuccess && !isSkipSuccess) {
            isSkipSuccess = true;
            if (TMFaBuActivityActivity.activity != null) {
                TMFaBuActivityActivity.activity.finish();
            }
            Intent intent = new Intent(this, TMMineReleaseActivityActivity.class);
            intent.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_ShenHeZhong);
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
            finish();
        }
    }

    private void umCountStat(String signupWay, String signupOptions) {
        String typeTitle = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SportTypeTitle);
        // Parses the given options JSON into a local list that is separate from the page's
        // signupOptionsVos.
        List<TMSignupOptionsVo> signupOptionsVos = new Gson().fromJson(signupOptions, new TypeToken<List<TMSignupOptionsVo>>() {
        }.getType());
        if ("1".equals(signupWay) || "2".equals(signupWay)) {
            // Ways "1" and "2" read only the first fee of option 0, skip "" and "0", and truncate
            // it to an int, e.g. "1250.0" gives 1250.
            if (signupOptionsVos.size() > 0 && signupOptionsVos.get(0).getSignupFeeList() != null && signupOptionsVos.get(0).getSignupFeeList().size() > 0) {
                String signupFeeStr = signupOptionsVos.get(0).getSignupFeeList().get(0).getFee();
                if (!"".equals(signupFeeStr) && !"0".equals(signupFeeStr)) {
                    int signupFee = (int) Double.parseDouble(signupFeeStr);
                }
            }
        } else if ("3".equals(signupWay)) {
            // Way "3" walks each fee of option 0 and then option 1, skipping empty strings, and
            // parses them with Integer.parseInt, so these fees must be whole-number text.
            if (signupOptionsVos.size() > 0 && signupOptionsVos.get(0).getSignupFeeList() != null) {
                List<TMSignupOptionsFeeVo> signupOptionsFeeVos = signupOptionsVos.get(0).getSignupFeeList();
                if (signupOptionsVos.get(0).getSignupFeeList() != null) {
                    for (int i = 0; i < signupOptionsFeeVos.size(); i++) {
                        String signupFeeStr = signupOptionsFeeVos.get(i).getFee();
                        if ("".equals(signupFeeStr)) {
                            continue;
                        }
                        int signupFee = Integer.parseInt(signupFeeStr);
                    }
                }
            }
            if (signupOptionsVos.size() > 1) {
                List<TMSignupOptionsFeeVo> signupOptionsFeeVos2 = signupOptionsVos.get(1).getSignupFeeList();
                if (signupOptionsFeeVos2 != null) {
                    for (int i = 0; i < signupOptionsFeeVos2.size(); i++) {
                        String signupFeeStr = signupOptionsFeeVos2.get(i).getFee();
                        if ("".equals(signupFeeStr)) {
                            continue;
                        }
                        int signupFee = Integer.parseInt(signupFeeStr);
                    }
                }
            }
        }
    }

    @Override
    public String getPageLabel() {
        // The same label text is passed to the statistics calls elsewhere in this class.
        return "page_release_activity_more_set";
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    /**
     * Created in recieveBroadCast and unregistered in onDestroy; null until registered.
     */
    BroadcastReceiver receiver;

    public void recieveBroadCast() {
        //广播监听事件
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The preview page's release action triggers the same delayed fabuClick as the
                // release button, and the isFaBuClick flag still guards it.
                switch (intent.getAction()) {
                    case "Action_Activity_Detail_YuLan_Release":
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fabuClick();
                            }
                        }, 150L);
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action_Activity_Detail_YuLan_Release");//预览弹框的发布点击广播消息
        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause call below so the statistics library times this page under its
        // label.
        TMUmengHelper.onlyActivityResume(this, "page_release_activity_more_set");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_release_activity_more_set");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before recieveBroadCast has run.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
