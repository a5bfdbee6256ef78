/*
 * Base screen for the extra settings of a published activity: it binds the views, builds the
 * option lists for the count pickers, resets the screen whenever the signup way changes, and
 * validates and saves the chosen settings. Subclasses call signupWayChange with "1", "2" or "3"
 * (single, team or family, going by the highlighted label), which reloads signupOptionsVos and
 * resets every section. They then keep the counts, custom fees and required-field keys in the
 * shared fields, which isCanFaBuOrYuLan checks and hands to DBUtil. initView must run before any
 * reset method, and signupWayChange must run before addCustomFeeData, which reads
 * signupOptionsVos.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.sql.util.DBUtil;
import com.dortefen.jiansport.expand.view.other.TMFaBuActivityMoreSetNumView;
import com.dortefen.jiansport.moudle.activity.TMReleaseActivityUtils;
import com.dortefen.jiansport.moudle.activity.view.TMReleaseActivityCustomFeeItemView;
import com.dortefen.jiansport.moudle.activity.vo.TMActivityCustomFeeItemVo;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sigupOptions.TMInputOptVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract activity holding the shared view fields, the settings state and the reset and save
 * logic, with the layout resource and view binding fixed here.
 */
public abstract class TMFaBuActivityMoreSetHelperActivity extends TMBaseActivity {
    RelativeLayout yuLanRl;
    RelativeLayout fabuRl;
    RelativeLayout backRl;
    TextView danRenText;
    TextView teamText;
    TextView qinZiText;
    TMFaBuActivityMoreSetNumView danRenNumView;
    TMFaBuActivityMoreSetNumView familyNumView;
    TMFaBuActivityMoreSetNumView teamNumView;
    TMFaBuActivityMoreSetNumView teamPeopleNumView;
    TextView biTianName;
    TextView biTianPhone;
    TextView biTianIdNum;
    TextView qinZibiTianJiaZhangName;
    TextView qinZibiTianJiaZhangPhone;
    TextView qinZibiTianJiaZhangIdNum;
    TextView qinZibiTianBabyName;
    TextView qinZibiTianBabyIdNum;
    LinearLayout biTianLl;
    LinearLayout qinZiBiTianLl;
    TextView mianFeiText;
    TextView shouFeiText;
    TextView jiaZhangFeeText;
    TextView babyFeeText;
    LinearLayout beiZhuLl;
    TextView beiZhuText;
    TextView addCustomFeeText;
    LinearLayout customFeeGroupLl;
    LinearLayout customFeeBigGroupLl;
    LinearLayout normalFeeGroupLl;
    EditText customFeeExplainEdt;
    TextView activityRecordMustFillInPicText;
    TextView activityRecordMustFillInDesText;

    /**
     * Forces the first signupWayChange call to run a full reset, even when the requested way
     * equals the default "1".
     */
    boolean isFrist = true;

    /**
     * Current signup way. "1", "2" and "3" are the only values the switches handle, and any other
     * value leaves the views unchanged.
     */
    String signupWay = "1";

    /**
     * Maximum number of signups as text; empty is accepted at save time, and "0" is turned into
     * "99999" there.
     */
    String signupTotalNum = "";
    /**
     * Starts at "2", the first team-size preset; it is forced to "99999" at save time unless the
     * way is "2".
     */
    String teamPeopleNum = "2";
    String beiZhu = "";
    public final String restartFeeTitle = "报名费";
    String customFeeExplain = "";
    String clockRequiredStr = "";

    /**
     * One entry per custom fee row on screen, keyed by the row view; any entry at all makes the
     * fee explanation mandatory and replaces the default fee at save.
     */
    Map<TMReleaseActivityCustomFeeItemView, TMActivityCustomFeeItemVo> customFeeMap = new HashMap<>();
    /**
     * Only the keys are read, and they are joined into clockRequiredStr; values are ignored here.
     */
    Map<String, String> releaseActivityMustFillInStrMap = new HashMap<>();

    /**
     * Stays null until the first signupWayChange; addCustomFeeData writes into the fee list of
     * element 0.
     */
    List<TMSignupOptionsVo> signupOptionsVos;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_fa_bu_activity_more_set_activity;
    }

    @Override
    public void initView() {
        // Binds every view by id; every reset method dereferences these fields, so this must run
        // first.
        yuLanRl = (RelativeLayout) bind(R.id.fabu_activity_yulan_rl);
        fabuRl = (RelativeLayout) bind(R.id.fabu_activity_fabu_rl);
        backRl = (RelativeLayout) bind(R.id.fabu_activity_more_set_back_rl);
        danRenText = (TextView) bind(R.id.abu_activity_mor_set_sigle_text);
        teamText = (TextView) bind(R.id.abu_activity_mor_set_team_text);
        qinZiText = (TextView) bind(R.id.abu_activity_mor_set_qinzi_text);
        danRenNumView = (TMFaBuActivityMoreSetNumView) bind(R.id.abu_activity_mor_set_signup_num_view);
        familyNumView = (TMFaBuActivityMoreSetNumView) bind(R.id.abu_activity_mor_set_family_num_view);
        teamNumView = (TMFaBuActivityMoreSetNumView) bind(R.id.abu_activity_mor_set_team_num_view);
        teamPeopleNumView = (TMFaBuActivityMoreSetNumView) bind(R.id.abu_activity_mor_set_team_people_num_view);
        biTianName = (TextView) bind(R.id.abu_activity_mor_set_bitian_name_text);
        biTianPhone = (TextView) bind(R.id.abu_activity_mor_set_bitian_phone_text);
        biTianIdNum = (TextView) bind(R.id.abu_activity_mor_set_bitian_idnum_text);
        qinZibiTianJiaZhangName = (TextView) bind(R.id.abu_activity_mor_set_qinzi_jiazhang_bitian_name_text);
        qinZibiTianJiaZhangPhone = (TextView) bind(R.id.abu_activity_mor_set_qinzi_jiazhang_bitian_phone_text);
        qinZibiTianJiaZhangIdNum = (TextView) bind(R.id.abu_activity_mor_set_qinzi_jiazhang_bitian_idnum_text);
        qinZibiTianBabyName = (TextView) bind(R.id.abu_activity_mor_set_qinzi_baby_bitian_name_text);
        qinZibiTianBabyIdNum = (TextView) bind(R.id.abu_activity_mor_set_qinzi_baby_bitian_idnum_text);
        biTianLl = (LinearLayout) bind(R.id.fabu_activity_more_set_bitian_ll);
        qinZiBiTianLl = (LinearLayout) bind(R.id.fabu_activity_more_set_qinzi_bitian_ll);
        mianFeiText = (TextView) bind(R.id.abu_activity_mor_set_mianfei_text);
        shouFeiText = (TextView) bind(R.id.abu_activity_mor_set_shoufei_text);
        jiaZhangFeeText = (TextView) bind(R.id.abu_activity_mor_set_jiazhang_fee_text);
        babyFeeText = (TextView) bind(R.id.abu_activity_mor_set_baby_fee_text);
        beiZhuLl = (LinearLayout) bind(R.id.fabu_activity_more_set_activity_beizhu_ll);
        beiZhuText = (TextView) bind(R.id.fabu_activity_more_set_activity_beizhu_text);
        addCustomFeeText = (TextView) bind(R.id.release_activity_custom_fee_text);
        customFeeGroupLl = (LinearLayout) bind(R.id.release_activity_custom_fee_group_ll);
        customFeeBigGroupLl = (LinearLayout) bind(R.id.release_activity_custom_fee_big_group_ll);
        normalFeeGroupLl = (LinearLayout) bind(R.id.release_activity_normal_fee_group_ll);
        customFeeExplainEdt = (EditText) bind(R.id.release_activity_custom_fee_explain_edt);
        activityRecordMustFillInPicText = (TextView) bind(R.id.activity_record_must_fill_in_pic_text);
        activityRecordMustFillInDesText = (TextView) bind(R.id.activity_record_must_fill_in_des_text);
    }

    /**
     * 获取行为单人活动最多可报多少人 的选值 默认选值情况
     */
    protected List<String> getDanRenNumViewStrList(String danRenSignupTotalNum) {
        // Current values that are presets or sentinels (-1, 0, 99999) make the last entry "自定义",
        // and any other value shows itself. For example, "20人" gives a last entry "20人", but "50人"
        // gives "自定义".
        String selectStr = "-1人".equals(danRenSignupTotalNum) || "0人".equals(danRenSignupTotalNum)
                || "10人".equals(danRenSignupTotalNum) || "50人".equals(danRenSignupTotalNum)
                || "100人".equals(danRenSignupTotalNum) || "300人".equals(danRenSignupTotalNum)
                || "99999人".equals(danRenSignupTotalNum) ? "自定义" : danRenSignupTotalNum;
        // Index 0 is a header, so string index i+1 pairs with numeric index i: "不限制" with 99999,
        // "10人" with 10, and so on; this list always has 7 entries.
        List<String> numSelectStrList = new ArrayList();
        numSelectStrList.add("报名人数");
        numSelectStrList.add("不限制");
        numSelectStrList.add("10人");
        numSelectStrList.add("50人");
        numSelectStrList.add("100人");
        numSelectStrList.add("300人");
        numSelectStrList.add(selectStr);
        return numSelectStrList;
    }

    /**
     * 获取行为单人活动最多可报多少人 的数值 默认选值情况
     */
    protected List<Integer> getDanRenNumViewNumList(int danRenSignupTotalNum) {
        // 99999 stands for unlimited, matching "不限制" in the string list.
        List<Integer> numSelectNumList = new ArrayList();
        numSelectNumList.add(99999);
        numSelectNumList.add(10);
        numSelectNumList.add(50);
        numSelectNumList.add(100);
        numSelectNumList.add(300);
        // Appends the current value only when it is not a preset or sentinel, so the list has 6
        // entries for a value like 20 and 5 for a value like 50.
        if (danRenSignupTotalNum != -1 && danRenSignupTotalNum != 0 && danRenSignupTotalNum != 10 &&
                danRenSignupTotalNum != 50 && danRenSignupTotalNum != 100 && danRenSignupTotalNum != 300 &&
                danRenSignupTotalNum != 99999) {
            numSelectNumList.add(danRenSignupTotalNum);
        }
        return numSelectNumList;
    }

    /**
     * 获取亲子亲子活动最多可报多少人 的选值 默认选值情况
     */
    protected List<String> getFamilyNumViewStrList(String familySignupTotalNum) {
        // Same scheme as the single-person list with family presets 1, 30, 50 and 100; "1家" counts
        // as a preset, so it yields "自定义".
        String selectStr = "-1家".equals(familySignupTotalNum) || "0家".equals(familySignupTotalNum)
                || "1家".equals(familySignupTotalNum) || "30家".equals(familySignupTotalNum)
                || "50家".equals(familySignupTotalNum) || "100家".equals(familySignupTotalNum)
                || "99999家".equals(familySignupTotalNum) ? "自定义" : familySignupTotalNum;
        List<String> numSelectStrList = new ArrayList();
        numSelectStrList.add("家庭数");
        numSelectStrList.add("不限制");
        numSelectStrList.add("1家");
        numSelectStrList.add("30家");
        numSelectStrList.add("50家");
        numSelectStrList.add("100家");
        numSelectStrList.add(selectStr);
        return numSelectStrList;
    }

    /**
     * 获取亲子活动最多可报多少人 的数值 默认选值情况
     */
    protected List<Integer> getFamilyNumViewNumList(int familySignupTotalNum) {
        // 99999 is the unlimited entry, followed by the family presets in the same order as the
        // string list after its two leading entries.
        List<Integer> numSelectNumList = new ArrayList();
        numSelectNumList.add(99999);
        numSelectNumList.add(1);
        numSelectNumList.add(30);
        numSelectNumList.add(50);
        numSelectNumList.add(100);
        if (familySignupTotalNum != -1 && familySignupTotalNum != 0 && familySignupTotalNum != 1 &&
                familySignupTotalNum != 30 && familySignupTotalNum != 50 && familySignupTotalNum != 100 &&
                familySignupTotalNum != 99999) {
            numSelectNumList.add(familySignupTotalNum);
        }
        return numSelectNumList;
    }

    /**
     * 获取团队活动最多可报多少人 的选值 默认选值情况
     */
    protected List<String> getTeamNumViewStrList(String teamSignupTotalNum) {
        // Team-count version of the same scheme with presets 2, 10, 30 and 50; "2队" counts as a
        // preset here.
        String selectStr = "-1队".equals(teamSignupTotalNum) || "0队".equals(teamSignupTotalNum)
                || "2队".equals(teamSignupTotalNum) || "10队".equals(teamSignupTotalNum)
                || "30队".equals(teamSignupTotalNum) || "50队".equals(teamSignupTotalNum)
                || "99999队".equals(teamSignupTotalNum) ? "自定义" : teamSignupTotalNum;
        List<String> numSelectStrList = new ArrayList();
        numSelectStrList.add("团队数");
        numSelectStrList.add("不限制");
        numSelectStrList.add("2队");
        numSelectStrList.add("10队");
        numSelectStrList.add("30队");
        numSelectStrList.add("50队");
        numSelectStrList.add(selectStr);
        return numSelectStrList;
    }

    /**
     * 获取团队活动最多可报多少人 的数值 默认选值情况
     */
    protected List<Integer> getTeamNumViewNumList(int teamSignupTotalNum) {
        List<Integer> numSelectNumList = new ArrayList();
        numSelectNumList.add(99999);
        numSelectNumList.add(2);
        numSelectNumList.add(10);
        numSelectNumList.add(30);
        numSelectNumList.add(50);
        if (teamSignupTotalNum != -1 && teamSignupTotalNum != 0 && teamSignupTotalNum != 2 &&
                teamSignupTotalNum != 10 && teamSignupTotalNum != 30 && teamSignupTotalNum != 50 &&
                teamSignupTotalNum != 99999) {
            numSelectNumList.add(teamSignupTotalNum);
        }
        return numSelectNumList;
    }

    /**
     * 获取团队活动每组必须有多少人 的选值 默认选值情况
     */
    protected List<String> getTeamPopoleNumViewStrList(String teamPopoleNum) {
        // The team-size list has no unlimited entry, so the presets start directly after the
        // header: 2, 10, 30, 50 and 100 people.
        String selectStr = "100人".equals(teamPopoleNum) || "0人".equals(teamPopoleNum)
                || "2人".equals(teamPopoleNum) || "10人".equals(teamPopoleNum)
                || "30人".equals(teamPopoleNum) || "50人".equals(teamPopoleNum) ? "自定义" : teamPopoleNum;
        List<String> numSelectStrList = new ArrayList();
        numSelectStrList.add("团队人数");
        numSelectStrList.add("2人");
        numSelectStrList.add("10人");
        numSelectStrList.add("30人");
        numSelectStrList.add("50人");
        numSelectStrList.add("100人");
        numSelectStrList.add(selectStr);
        return numSelectStrList;
    }

    /**
     * 获取团队活动每组必须有多少人 的数值 默认选值情况
     */
    protected List<Integer> getTeamPopoleNumViewNumList(int teamPopoleNum) {
        // Numeric index i pairs with string index i+1, starting at 2 people, and the current value
        // is appended only when it is not one of the listed presets.
        List<Integer> numSelectNumList = new ArrayList();
        numSelectNumList.add(2);
        numSelectNumList.add(10);
        numSelectNumList.add(30);
        numSelectNumList.add(50);
        numSelectNumList.add(100);
        if (teamPopoleNum != -1 && teamPopoleNum != 100 && teamPopoleNum != 2 &&
                teamPopoleNum != 10 && teamPopoleNum != 30 && teamPopoleNum != 50) {
            numSelectNumList.add(teamPopoleNum);
        }
        return numSelectNumList;
    }

    /**
     * @param signupWay 活动发布方式
     */
    protected void signupWayChange(String signupWay) {
        // Reset runs on the first call or when the way really changes; picking the same way again
        // keeps the user's edits.
        if (isFrist || !signupWay.equals(this.signupWay)) {
            signupWayChangeX(signupWay);
            isFrist = false;
        }
        // Assigned after the comparison so the check above sees the previous way.
        this.signupWay = signupWay;
    }

    private void signupWayChangeX(String signupWay) {
        // Reloads the option data first, since addCustomFeeData and the save step work on this
        // list after the reset.
        signupOptionsVos = TMReleaseActivityUtils.getSignupOptionsInitializeData(signupWay);
        signupWayRestart(signupWay);// 报名方式重置
        numSelectViewRestart(signupWay);// 报名最大人数重置
        signupFeeRestart(signupWay); // 报名费用重置
        // signupFeeRestart has just cleared both fee labels, so this re-marks the free option as
        // selected.
        changeTextState(mianFeiText, true);
        customFeeViewRestart();// 自定义费用重置
        signupMustFillInViewRestart(signupWay);// 报名必填信息重置
        restartBeiZhu();// 备注重置
        // The add-custom-fee control is shown for single and team signups and hidden for family
        // signups.
        switch (signupWay) {
            case "1":
                addCustomFeeText.setVisibility(View.VISIBLE);
                break;
            case "2":
                addCustomFeeText.setVisibility(View.VISIBLE);
                break;
            case "3":
                addCustomFeeText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 重置发布方式选值效果
     */
    protected void signupWayRestart(String signupWay) {
        // All three labels are cleared first, so exactly one stays highlighted for a known way and
        // none for an unknown one.
        changeTextState(danRenText, false);
        changeTextState(teamText, false);
        changeTextState(qinZiText, false);
        switch (signupWay) {
            case "1":
                changeTextState(danRenText, true);
                break;
            case "2":
                changeTextState(teamText, true);
                break;
            case "3":
                changeTextState(qinZiText, true);
                break;
        }
    }

    /**
     * 重置人数 选项值显示效果
     */
    protected void numSelectViewRestart(String signupWay) {
        // Team mode shows two pickers, the team count and the members per team; the other modes
        // show one picker each.
        danRenNumView.setVisibility(View.GONE);
        teamNumView.setVisibility(View.GONE);
        teamPeopleNumView.setVisibility(View.GONE);
        familyNumView.setVisibility(View.GONE);
        switch (signupWay) {
            case "1":
                danRenNumView.setVisibility(View.VISIBLE);
                break;
            case "2":
                teamNumView.setVisibility(View.VISIBLE);
                teamPeopleNumView.setVisibility(View.VISIBLE);
                break;
            case "3":
                familyNumView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 重置价格 选项值显示效果
     */
    protected void signupFeeRestart(String signupWay) {
        // The signupWay argument is not read; every way gets the same state: the "收费" option
        // visible and the parent and child fee labels hidden.
        changeTextState(mianFeiText, false);
        changeTextState(shouFeiText, false);
        shouFeiText.setVisibility(View.VISIBLE);
        shouFeiText.setText("收费");
        jiaZhangFeeText.setVisibility(View.GONE);
        babyFeeText.setVisibility(View.GONE);
    }

    /**
     * 重置自定义费用显示效果
     */
    public void customFeeViewRestart() {
        customFeeBigGroupLl.setVisibility(View.GONE);
        // Removes the row views and then clears customFeeMap, so the map never keeps keys for rows
        // that are gone.
        customFeeGroupLl.removeAllViews();
        customFeeExplainEdt.setText("");
        normalFeeGroupLl.setVisibility(View.VISIBLE);
        // An empty map lets isCanFaBuOrYuLan skip the explanation check and makes addCustomFeeData
        // write the default free fee.
        customFeeMap.clear();
    }

    /**
     * 重置必填信息显示效果
     */
    public void signupMustFillInViewRestart(String signupWay) {
        // Only the ID-number items are un-highlighted; the name and phone labels keep whatever
        // style they had.
        switch (signupWay) {
            case "1":
                biTianLl.setVisibility(View.VISIBLE);
                qinZiBiTianLl.setVisibility(View.GONE);
                changeTextState(biTianIdNum, false);
                break;
            case "2":
                biTianLl.setVisibility(View.VISIBLE);
                qinZiBiTianLl.setVisibility(View.GONE);
                changeTextState(biTianIdNum, false);
                break;
            case "3":
                biTianLl.setVisibility(View.GONE);
                qinZiBiTianLl.setVisibility(View.VISIBLE);
                changeTextState(qinZibiTianJiaZhangIdNum, false);
                changeTextState(qinZibiTianBabyIdNum, false);
                break;
        }
    }

    /**
     * 重置备注效果
     */
    public void restartBeiZhu() {
        // Clears both the stored remark and the label, and restores the unselected style.
        beiZhu = "";
        beiZhuText.setText("");
        changeTextState(beiZhuText, false);
    }

    /**
     * Returns true as soon as any option has id "field3"; an empty list gives false.
     */
    protected boolean isSelect(List<TMInputOptVo> tmInputOptVos) {
        for (int i = 0; i < tmInputOptVos.size(); i++) {
            String id = tmInputOptVos.get(i).getId();
            if ("field3".equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存设置的参数
     */
    public boolean isCanFaBuOrYuLan() {
        // The checks run in order and return at the first failure with a toast, so nothing is
        // saved unless all of them pass.
        if (signupWay.equals("2")) {
            if (teamPeopleNum == null || "".equals(teamPeopleNum)) {
                showToast("请输入团队成员数量");
                return false;
            }
            // A member count such as "0" or "0.0" passes Utils.isNum but parses to 0 and is
            // rejected.
            if (!Utils.isNum(teamPeopleNum) || Double.parseDouble(teamPeopleNum) == 0) {
                showToast("请输入正确的团队成员数量");
                return false;
            }
        } else {
            // Non-team ways store "99999" as the team size; this field is overwritten even if a
            // later check fails.
            teamPeopleNum = "99999";
        }
        // An empty or null total is allowed; only non-empty text that Utils.isNum rejects stops
        // the save.
        if (signupTotalNum != null && !"".equals(signupTotalNum) && !Utils.isNum(signupTotalNum)) {
            showToast("请输入正确的报名人员数量");
            return false;
        }
        // "0" is stored as "99999", the same value the pickers use for unlimited.
        if ("0".equals(signupTotalNum)) {
            signupTotalNum = "99999";
        }
        // customFeeExplain is a field and is not read from customFeeExplainEdt here, so it must be
        // kept up to date elsewhere.
        if (customFeeMap != null && customFeeMap.size() > 0) {
            if ("".equals(customFeeExplain) || customFeeExplain == null) {
                showToast("请填写详细的自定义费用说明");
                return false;
            }
        }
        // Rebuilds clockRequiredStr from the map keys before it is logged and saved.
        addReleaseActivityMustFillInStr();
        TMLogUtils.d("检查", "保存 signupWay：" + signupWay);
        TMLogUtils.d("检查", "保存 signupTotalNum：" + signupTotalNum);
        TMLogUtils.d("检查", "保存 teamPeopleNum：" + teamPeopleNum);
        TMLogUtils.d("检查", "保存 clockRequiredStr：" + clockRequiredStr);
        TMLogUtils.d("检查", "保存 customFeeExplain：" + customFeeExplain);
        TMLogUtils.d("检查", "保存 signupOptionsVos：" + new Gson().toJson(signupOptionsVos));
        // Stores the settings together with signupOptionsVos as a Gson JSON string; if the list is
        // still null, Gson writes null.
        DBUtil.setBaoMingSetNumViewData(signupWay, signupTotalNum, teamPeopleNum, clockRequiredStr, customFeeExplain,
                new Gson().toJson(signupOptionsVos));
        return true;
    }

    /**
     * 整理 报名信息必填内容
     */
    public void addReleaseActivityMustFillInStr() {
        // With an empty map, clockRequiredStr keeps its previous value, which is "" until
        // something is selected.
        if (releaseActivityMustFillInStrMap.size() > 0) {
            List<String> selectStrs = new ArrayList<>();
            // HashMap gives no fixed key order, so the order inside the joined string can differ
            // between runs.
            for (String str : releaseActivityMustFillInStrMap.keySet()) {
                selectStrs.add(str);
            }
            // The joining format is decided by Utils.getSelectStr.
            clockRequiredStr = Utils.getSelectStr(selectStrs);
        }
    }

    /**
     * 添加自定义价格
     */
    public void addCustomFeeData() {
        // Throws if signupOptionsVos is null or empty, so signupWayChange must have run first.
        if (customFeeMap != null && customFeeMap.size() > 0) {
            // Clearing first replaces any earlier fees, so calling this twice does not duplicate
            // entries.
            signupOptionsVos.get(0).getSignupFeeList().clear();
            // The fees follow HashMap iteration order, which need not match the order of the rows
            // on screen.
            for (TMReleaseActivityCustomFeeItemView view : customFeeMap.keySet()) {
                TMActivityCustomFeeItemVo vo = customFeeMap.get(view);
                TMSignupOptionsFeeVo signupOptionsFeeVo = new TMSignupOptionsFeeVo();
                signupOptionsFeeVo.setFee(vo.getFee());
                signupOptionsFeeVo.setTitle(vo.getTitle());
                signupOptionsFeeVo.setMaxSignUpNum(vo.getMaxSignUpNum());
                // Every custom fee is tagged with fee type "2"; the default fee below leaves the
                // type unset.
                signupOptionsFeeVo.setFeeType("2");
                signupOptionsVos.get(0).getSignupFeeList().add(signupOptionsFeeVo);
            }
        } else {
            // Without custom fees the list becomes one entry with fee "0" and the restartFeeTitle
            // title, and the free option is highlighted to match.
            signupOptionsVos.get(0).getSignupFeeList().clear();
            signupOptionsVos.get(0).getSignupFeeList().add(new TMSignupOptionsFeeVo());
            signupOptionsVos.get(0).getSignupFeeList().get(0).setFee("0");
            signupOptionsVos.get(0).getSignupFeeList().get(0).setTitle(restartFeeTitle);
            changeTextState(mianFeiText, true);
        }
    }

    /**
     * true applies the selected style, white text on a solid rounded background; false applies the
     * unselected style, another text color with an outlined background.
     */
    public void changeTextState(TextView textView, boolean is) {
        if (is) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.tm_3a3c48_soild_yuan_bk));
        } else {
            textView.setTextColor(getResources().getColor(R.color.ca1a3b2));
            textView.setBackground(getResources().getDrawable(R.drawable.tm_a1a3b2_stoke_1_with_yuan_bk));
        }
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

}
