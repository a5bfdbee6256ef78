/*
 * Collects a name, a sport and a phone number, either for the user's own application or for
 * someone they recommend, checks them and posts them. Both tabs share the same three edit boxes.
 * selectType records which tab is active, and text watchers copy every edit into that tab's mine
 * or his strings, so each tab keeps its own draft across switches. An intent extra picks the
 * starting tab. Commit checks the active tab's strings and posts them, and success closes the
 * page.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;

/**
 * @decrption 推荐达人的页面
 */

public class TMTuiJianDaRenActivity extends TMBaseActivity {

    /**
     * 页面类型-推荐他人
     */
    public static final String PageType_His = "0";
    /**
     * 页面类型-申请达人
     */
    public static final String PageType_Mine = "1";

    @BindView(R.id.tuijian_daren_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tuijian_daren_commit_text)
    TextView commitText;
    @BindView(R.id.tuijian_daren_tuijian_text)
    TextView taRenText;
    @BindView(R.id.tuijian_daren_shenqing_text)
    TextView ziJiText;
    @BindView(R.id.tuijian_daren_name_edt)
    EditText nameEdt;
    @BindView(R.id.tuijian_daren_sport_edt)
    EditText sportEdt;
    @BindView(R.id.tuijian_daren_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.shenqing_tuijian_daren_activity_title_text)
    TextView titleText;
    @BindView(R.id.tuijian_daren_list_btn_rl)
    RelativeLayout toTuiJianDaRenListRl;

    /**
     * Drafts for the recommend-others tab. They start empty, so isCanCommit rejects them until the
     * user types.
     */
    private String hisName = "";
    private String hisSport = "";
    private String hisPhone = "";

    /**
     * Drafts for the apply-yourself tab, filled only while selectType is PageType_Mine.
     */
    private String mineName = "";
    private String mineSport = "";
    private String minePhone = "";

    /**
     * Because this starts as PageType_Mine, initView only assigns it when the extra asks for
     * PageType_His.
     */
    private String selectType = PageType_Mine;

    @OnClick({2131757286, 2131757293, 2131757287})
    public void tuiJianDaRenClick(View view) {
        switch (view.getId()) {
            case R.id.tuijian_daren_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.tuijian_daren_list_btn_rl:
                // Opens the list of people this user has already recommended.
                startActivity(new Intent(this, TMMineRecommendDaRenListActivity.class));
                TMPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.tuijian_daren_tuijian_text:
                // selectType changes before the setText calls, so the watchers those calls trigger
                // write the restored values back into the his fields. In the reverse order, the
                // his values would overwrite the mine drafts.
                selectType = PageType_His;
                titleText.setText("推荐达人");
                taRenText.setTextColor(getResources().getColor(R.color.white));
                // The inactive tab's label is dimmed to a translucent white.
                ziJiText.setTextColor(Color.parseColor("#33ffffff"));
                nameEdt.setHint("请输入他人的姓名");
                sportEdt.setHint("请输入他人擅长运动");
                phoneEdt.setHint("请输入他人联系方式");
                // This restores this tab's draft. For example, a name typed here earlier reappears
                // after a visit to the other tab.
                nameEdt.setText(hisName);
                sportEdt.setText(hisSport);
                phoneEdt.setText(hisPhone);
                break;
            case R.id.tuijian_daren_shenqing_text:
                // As in the other case, selectType is set first so the setText calls below update
                // only the mine drafts.
                selectType = PageType_Mine;
                titleText.setText("申请达人");
                taRenText.setTextColor(Color.parseColor("#33ffffff"));
                ziJiText.setTextColor(getResources().getColor(R.color.white));
                nameEdt.setHint("请输入您的姓名");
                sportEdt.setHint("请输入您擅长的运动项目");
                phoneEdt.setHint("请输入您的联系方式");
                nameEdt.setText(mineName);
                sportEdt.setText(mineSport);
                phoneEdt.setText(minePhone);
                break;
            case R.id.tuijian_daren_commit_text:
                // Focus leaves all three boxes. The check and submit run 300 ms later on a Handler
                // created on this thread's looper.
                nameEdt.clearFocus();
                sportEdt.clearFocus();
                phoneEdt.clearFocus();
                new Handler().postDelayed(() -> {
                    // Validation reads the draft strings kept by the watchers, not the edit boxes.
                    if (isCanCommit()) {
                        switch (selectType) {
                            case PageType_Mine:
                                // This posts the apply-yourself draft with the current user id. On
                                // success it shows a toast and closes the page with the exit
                                // animation.
                                connectorUtil.postCustomFormMine(mineName, mineSport, minePhone, getUserId_2(),
                                        o -> {
                                            showToast("提交成功");
                                            finish();
                                            TMPageAnimUtils.finishDefailAnim(this);
                                        });
                                break;
                            case PageType_His:
                                // This posts the recommend-others draft. Its success path is the
                                // same: a toast, then finish.
                                connectorUtil.postCustomFormOther(hisName, hisSport, hisPhone, getUserId_2(),
                                        o -> {
                                            showToast("提交成功");
                                            finish();
                                            TMPageAnimUtils.finishDefailAnim(this);
                                        });
                                break;
                        }

                    }
                }, 300);
                break;
        }
    }

    /**
     * Checks the active tab's name, then sport, then phone. It shows a toast for the first failure
     * only and returns false. For example, with a name and sport filled in but a phone that
     * Utils.isphone rejects, only the phone message appears.
     */
    private boolean isCanCommit() {
        switch (selectType) {
            case PageType_Mine:
                if ("".equals(mineName) || mineName == null) {
                    showToast("请输入您的正确姓名");
                    return false;
                } else if ("".equals(mineSport) || mineSport == null) {
                    showToast("请输入您擅长的运动项目");
                    return false;
                } else if ("".equals(minePhone) || minePhone == null || !Utils.isphone(minePhone)) {
                    showToast("请输入您的正确手机号");
                    return false;
                }
                break;
            case PageType_His:
                if ("".equals(hisName) || hisName == null) {
                    showToast("请输入他的正确姓名");
                    return false;
                } else if ("".equals(hisSport) || hisSport == null) {
                    showToast("请输入他擅长的运动项目");
                    return false;
                } else if ("".equals(hisPhone) || hisPhone == null || !Utils.isphone(hisPhone)) {
                    showToast("请输入他的正确手机号");
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_tui_jian_da_ren_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public void initView() {
        Utils.textOverStriking(taRenText);
        Utils.textOverStriking(ziJiText);
        // Each watcher stores the box's full text after every change, into the draft for the tab
        // that selectType names. The before and during hooks are left empty.
        nameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This switch relies on selectType never being null, which holds because only the
                // two constants are ever assigned.
                switch (selectType) {
                    case PageType_Mine:
                        mineName = editable.toString();
                        break;
                    case PageType_His:
                        hisName = editable.toString();
                        break;
                }
            }
        });
        sportEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The sport watcher follows the same rule: edits go to mineSport or hisSport
                // according to the active tab.
                switch (selectType) {
                    case PageType_Mine:
                        mineSport = editable.toString();
                        break;
                    case PageType_His:
                        hisSport = editable.toString();
                        break;
                }
            }
        });
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The phone watcher routes to minePhone or hisPhone. The default branch ignores
                // any other type.
                switch (selectType) {
                    case PageType_Mine:
                        minePhone = editable.toString();
                        break;
                    case PageType_His:
                        hisPhone = editable.toString();
                        break;
                    default:
                        break;
                }
            }
        });

        // Switching on a null string throws, so the intent must carry Para_Page_Type. The
        // labels and hints change, and selectType is set to match the extra.
        switch (getIntent().getStringExtra("Para_Page_Type")) {
            // selectType must be assigned here because the field starts as PageType_Mine. Only the
            // titles and hints change; the label colours are left as the layout sets them.
            case PageType_His:
                selectType = PageType_His;
                titleText.setText("推荐达人");
                ziJiText.setText("推荐达人");
                nameEdt.setHint("请输入他人的姓名");
                sportEdt.setHint("请输入他人擅长运动");
                phoneEdt.setHint("请输入他人联系方式");
                break;
            // selectType already defaults to PageType_Mine, so this case sets only the texts and
            // hints.
            case PageType_Mine:
                titleText.setText("申请达人");
                ziJiText.setText("申请达人");
                nameEdt.setHint("请输入您的姓名");
                sportEdt.setHint("请输入您擅长的运动项目");
                phoneEdt.setHint("请输入您的联系方式");
                break;
        }
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // A fresh TMRequestConnectorUtil is returned on every call.
        return new TMRequestConnectorUtil();
    }
}
