/*
 * Form for either applying oneself or recommending someone else, switched by two tabs. Each mode
 * keeps its own name, sport and phone strings. Three TextWatchers copy edits into the set that
 * selectType names, and switching tabs sets selectType first, then reloads the edit texts from
 * that mode's strings. Submitting clears focus, waits 300 ms, checks the current mode's strings
 * with isCanCommit and posts them with the matching connectorUtil call, closing the page on
 * success. The starting mode comes from the Para_Page_Type extra, and the analytics page name on
 * resume and pause follows the current mode.
 */
package com.dortefen.jiansport.view.daRen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.wy.umlibrary.TMUmengHelper;

public class TMRecommendDaRenActivity extends TMBaseActivity {
    /**
     * Compared against the Para_Page_Type extra and used as switch labels throughout; they are
     * constants so they can appear in case clauses.
     */
    public static final String PageType_His="0";
    public static final String PageType_Mine="1";

    TextView titleText;
    RelativeLayout backRl;
    EditText nameEdt,sportEdt,phoneEdt;
    TextView commitText;
    RelativeLayout toTuiJianDaRenListRl;

    TextView taRenText,ziJiText;

    /**
     * Each mode's input is held apart, so switching tabs does not lose what was typed in the other
     * mode.
     */
    private String hisName="";
    private String hisSport="";
    private String hisPhone="";
    private String mineName="";
    private String mineSport="";
    private String minePhone="";
    /**
     * Starts in "mine" mode; initView sets it from the Para_Page_Type extra.
     */
    private String selectType=PageType_Mine;

    /**
     * One dispatcher for all five clickable views, chosen by view id; initView routes each
     * listener here with its own view.
     */
    public void tuiJianDaRenClick(View view){
        switch (view.getId()){
            case R.id.tuijian_daren_shenqing_text:
                // selectType must change before the setText calls below. Those calls fire the
                // TextWatchers, which then write the restored values back into this mode's strings
                // instead of overwriting the other mode's.
                selectType=PageType_Mine;
                titleText.setText("申请达人");
                // The inactive tab uses #33ffffff, white at alpha 0x33 (about 20%), while the
                // active one uses full white.
                taRenText.setTextColor(Color.parseColor("#33ffffff"));
                ziJiText.setTextColor(getResources().getColor(R.color.white));
                nameEdt.setHint("请输入您的姓名");
                sportEdt.setHint("请输入您擅长的运动项目");
                phoneEdt.setHint("请输入您的联系方式");
                nameEdt.setText(mineName);
                sportEdt.setText(mineSport);
                phoneEdt.setText(minePhone);
                break;
            case R.id.tuijian_daren_tuijian_text:
                selectType=PageType_His;
                titleText.setText("推荐达人");
                taRenText.setTextColor(getResources().getColor(R.color.white));
                ziJiText.setTextColor(Color.parseColor("#33ffffff"));
                nameEdt.setHint("请输入他人的姓名");
                sportEdt.setHint("请输入他人擅长运动");
                phoneEdt.setHint("请输入他人联系方式");
                nameEdt.setText(hisName);
                sportEdt.setText(hisSport);
                phoneEdt.setText(hisPhone);
                break;
            case R.id.tuijian_daren_list_btn_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_recommend_daren.get("event_record_click"),getPageLabel());
                startActivity(new Intent(TMRecommendDaRenActivity.this,TMRecommendDaRenRecordActivity.class));
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.tuijian_daren_back_rl:
                this.finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.tuijian_daren_commit_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_recommend_daren.get("event_submit_click"),getPageLabel());

                // Clearing focus on all three fields happens before the delayed check, which then
                // reads the per-mode strings kept by the watchers.
                nameEdt.clearFocus();
                sportEdt.clearFocus();
                phoneEdt.clearFocus();

                // Runs on the clicking thread's looper 300 ms later. Each tap schedules its own
                // check, so repeated taps can each validate and post.
                new Handler().postDelayed(() -> {
                    if (isCanCommit()) {
                        switch (selectType){
                            case PageType_His:
                                // The reply argument is ignored; reaching this callback is treated
                                // as success, which shows a toast and closes the page.
                                connectorUtil.postCustomFormOther(hisName, hisSport, hisPhone, getUserId_2(), o -> {
                                    showToast("提交成功");
                                    finish();
                                    WYPageAnimUtils.finishDefailAnim(this);
                                });
                                break;
                            case PageType_Mine:
                                connectorUtil.postCustomFormMine(mineName, mineSport, minePhone, getUserId_2(), o -> {
                                    showToast("提交成功");
                                    finish();
                                    WYPageAnimUtils.finishDefailAnim(this);
                                });
                                break;
                        }
                    }
                }, 300);

                break;
        }
    }

    /**
     * Checks name, then sport, then phone for the current mode and stops at the first failure with
     * a toast. "".equals(null) is false, so null falls through to the == null test, and
     * Utils.isphone only sees a non-null value. If selectType matched neither case it would return
     * true, but only those two values are assigned.
     */
    private boolean isCanCommit(){
        switch (selectType){
            case PageType_His:
                if("".equals(hisName)||hisName==null){
                    showToast("请输入他的正确姓名");
                    return false;
                }
                if("".equals(hisSport)||hisSport==null){
                    showToast("请输入他擅长的运动项目");
                    return false;
                }
                if("".equals(hisPhone)||hisPhone==null||!Utils.isphone(hisPhone)){
                    showToast("请输入他的正确手机号");
                    return false;
                }
                break;
            case PageType_Mine:
                if("".equals(mineName)||mineName==null){
                    showToast("请输入您的正确姓名");
                    return false;
                }
                if("".equals(mineSport)||mineSport==null){
                    showToast("请输入您擅长的运动项目");
                    return false;
                }
                if("".equals(minePhone)||minePhone==null||!Utils.isphone(minePhone)){
                    showToast("请输入您的正确手机号");
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_recommend_da_ren_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_recommend_daren";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public void initView() {
        backRl=bind(R.id.tuijian_daren_back_rl);
        taRenText=bind(R.id.tuijian_daren_tuijian_text);
        ziJiText=bind(R.id.tuijian_daren_shenqing_text);
        nameEdt=bind(R.id.tuijian_daren_name_edt);
        sportEdt=bind(R.id.tuijian_daren_sport_edt);
        phoneEdt=bind(R.id.tuijian_daren_phone_edt);
        commitText=bind(R.id.tuijian_daren_commit_text);
        toTuiJianDaRenListRl=bind(R.id.tuijian_daren_list_btn_rl);
        titleText=bind(R.id.shenqing_tuijian_daren_activity_title_text);

        // Each listener passes its own field rather than the clicked view; both refer to the same
        // view.
        backRl.setOnClickListener(view -> tuiJianDaRenClick(backRl));
        commitText.setOnClickListener(view -> tuiJianDaRenClick(commitText));
        toTuiJianDaRenListRl.setOnClickListener(view -> tuiJianDaRenClick(toTuiJianDaRenListRl));
        taRenText.setOnClickListener(view -> tuiJianDaRenClick(taRenText));
        ziJiText.setOnClickListener(view -> tuiJianDaRenClick(ziJiText));

        // Applied to both tab labels once; colour changes later leave it in place.
        Utils.textOverStriking(taRenText);
        Utils.textOverStriking(ziJiText);

        nameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Routes the edit to the mode current at the time of the edit, including
                // programmatic setText during a tab switch.
                switch (selectType){
                    case PageType_His:
                        hisName=s.toString();
                        break;
                    case PageType_Mine:
                        mineName=s.toString();
                        break;
                }
            }
        });
        sportEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (selectType){
                    case PageType_His:
                        hisSport=s.toString();
                        break;
                    case PageType_Mine:
                        mineSport=s.toString();
                        break;
                }
            }
        });
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (selectType){
                    case PageType_His:
                        hisPhone=s.toString();
                        break;
                    case PageType_Mine:
                        minePhone=s.toString();
                        break;
                }
            }
        });

        // Only setHint and setText on the title and tab run here, so the watchers do not fire. A
        // value other than "0" or "1" keeps the default mine mode and the layout's own texts.
        switch (getIntent().getStringExtra("Para_Page_Type")){
            case PageType_His:
                selectType=PageType_His;
                titleText.setText("推荐达人");
                ziJiText.setText("推荐达人");
                nameEdt.setHint("请输入他人的姓名");
                sportEdt.setHint("请输入他人擅长运动");
                phoneEdt.setHint("请输入他人联系方式");
                break;
            case PageType_Mine:
                selectType=PageType_Mine;
                titleText.setText("申请达人");
                ziJiText.setText("申请达人");
                nameEdt.setHint("请输入您的姓名");
                sportEdt.setHint("请输入您擅长的运动项目");
                phoneEdt.setHint("请输入您的联系方式");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page name that depends on the mode current at resume; the pause report below
        // chooses by the mode current at pause.
        switch (selectType){
            case PageType_His:
                TMUmengHelper.onlyActivityResume(this,"page_recommend_daren");
                break;
            case PageType_Mine:
                TMUmengHelper.onlyActivityResume(this,"page_apply_for_daren");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        switch (selectType){
            case PageType_His:
                TMUmengHelper.onlyActivityPause(this,"page_recommend_daren");
                break;
            case PageType_Mine:
                TMUmengHelper.onlyActivityPause(this,"page_apply_for_daren");
                break;
        }
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new instance on every call.
        return new TMRequestConnectorUtil();
    }
}
