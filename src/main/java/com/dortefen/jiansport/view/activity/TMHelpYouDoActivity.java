/*
 * A form for asking for help as either a group (type "0") or a venue (type "1"), chosen through a
 * type popup that opens shortly after the page starts. Each input box, on every edit, writes into
 * whichever of two TMHelpYouVo drafts matches the current type, so both drafts survive switching
 * back and forth. changeState relabels the shared fields, shows or hides the venue-only rows and
 * refills the boxes from the chosen draft. Submitting checks the current draft field by field,
 * then posts it through the matching connectorUtil call and closes the page when the result
 * callback fires.
 */
package com.dortefen.jiansport.view.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.other.TMHelpYouTypePop;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vo.helpYouDo.TMHelpYouVo;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 类描述 帮我做
 */
public class TMHelpYouDoActivity extends TMBaseActivity {
    /**
     * View references are filled by initView through bind; they are null until then.
     */
    RelativeLayout backRl;
    TextView typeText, nameText, desText, affirmText;
    RelativeLayout typeBtnRl;
    /**
     * These boxes are shared by both types except adressEdt and canActivityEdt, which only the
     * venue draft reads.
     */
    EditText nameEdt, desEdt, adressEdt, principalEdt, phoneEdt, wichatEdt, canActivityEdt, supportEdt;
    RelativeLayout typeRl;
    LinearLayout venueAdressLl, canActivityLl;

    /**
     * Label and hint texts that changeState swaps in for the group type.
     */
    private final String tuanTiType = "团体";
    private final String tuanTiNameTextStr = "团体名称";
    private final String tuanTiNameEdtHitStr = "请输入您团体的名称";
    private final String tuanTiDesTextStr = "团体介绍";
    private final String tuanTiDesEdtHitStr = "请对您的团体进行简单的介绍";

    /**
     * Label and hint texts that changeState swaps in for the venue type.
     */
    private final String venueType = "场馆";
    private final String venueNameTextStr = "场地名称";
    private final String venueNameEdtHitStr = "请输入您场地的名称";
    private final String venueDesTextStr = "场地介绍";
    private final String venueDesEdtHintStr = "请对您的场地进行简单的介绍";

    /**
     * Current form type, "0" for group and "1" for venue, read by every text watcher, by
     * validation and by submit. It starts as group, but the labels are not switched until a choice
     * is made in the popup.
     */
    String type = "0";

    Handler handler = new Handler();
    /**
     * Separate drafts per type; only the one matching type is validated and sent.
     */
    TMHelpYouVo tuanTiVo = new TMHelpYouVo();
    TMHelpYouVo venueVo = new TMHelpYouVo();

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.help_you_do_back_rl);

        // 文字
        typeText = (TextView) bind(R.id.help_you_do_type_text);
        nameText = (TextView) bind(R.id.help_you_do_name_text);
        desText = (TextView) bind(R.id.help_you_do_des_text);

        // 输入框
        typeBtnRl = (RelativeLayout) bind(R.id.help_you_do_type_btn_Rl);
        nameEdt = (EditText) bind(R.id.help_you_do_name_edt);
        desEdt = (EditText) bind(R.id.help_you_do_des_edt);
        adressEdt = (EditText) bind(R.id.help_you_do_venue_adress_edt);
        principalEdt = (EditText) bind(R.id.help_you_do_principal_edt);
        phoneEdt = (EditText) bind(R.id.help_you_do_phone_edt);
        wichatEdt = (EditText) bind(R.id.help_you_do_wechat_edt);
        canActivityEdt = (EditText) bind(R.id.help_you_do_venue_can_activity_edt);
        supportEdt = (EditText) bind(R.id.help_you_do_support_edt);

        // 提交按钮
        affirmText = (TextView) bind(R.id.help_you_do_affirm_text);

        // 其它控件
        typeRl = (RelativeLayout) bind(R.id.help_you_do_type_Rl);
        venueAdressLl = (LinearLayout) bind(R.id.help_you_do_venue_adress_ll);
        canActivityLl = (LinearLayout) bind(R.id.help_you_do_venue_can_activity_ll);


        // All three click listeners funnel into helpYouClick, which dispatches on the view id.
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                helpYouClick(backRl);
            }
        });

        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                helpYouClick(affirmText);
            }
        });

        typeBtnRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                helpYouClick(typeBtnRl);
            }
        });

        // Opens the type chooser automatically 300 ms after setup, so the user picks group or
        // venue before filling in the form.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPop();
            }
        }, 300);

        setEdtStrLenghtChangeListener();

    }


    /**
     * 监听编辑框中内容改变得到的数据
     */
    private void setEdtStrLenghtChangeListener() {
        // Each watcher routes text by the type at the moment of the edit. changeState updates type
        // before calling setText, so during a refill these watchers write the chosen draft's own
        // values back into it rather than into the other draft.
        nameEdt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("0")) {
                    tuanTiVo.setName(s.toString());
                } else if (type.equals("1")) {
                    venueVo.setName(s.toString());
                }
            }
        });

        desEdt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("0")) {
                    tuanTiVo.setDes(s.toString());
                } else if (type.equals("1")) {
                    venueVo.setDes(s.toString());
                }
            }
        });


        principalEdt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("0")) {
                    tuanTiVo.setUser(s.toString());
                } else if (type.equals("1")) {
                    venueVo.setUser(s.toString());
                }
            }
        });

        phoneEdt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("0")) {
                    tuanTiVo.setPhone(s.toString());
                } else if (type.equals("1")) {
                    venueVo.setPhone(s.toString());
                }
            }
        });


        wichatEdt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("0")) {
                    tuanTiVo.setWeChat(s.toString());
                } else if (type.equals("1")) {
                    venueVo.setWeChat(s.toString());
                }
            }
        });

        // Only the venue draft has this field, so edits made while type is "0" are dropped; the
        // row is hidden for groups.
        canActivityEdt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("1")) {
                    venueVo.setCanActivity(s.toString());
                }
            }
        });

        supportEdt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("0")) {
                    tuanTiVo.setSupport(s.toString());
                } else if (type.equals("1")) {
                    venueVo.setSupport(s.toString());
                }
            }
        });

        // Same as the activity box: the address belongs only to the venue draft.
        adressEdt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (type.equals("1")) {
                    venueVo.setAdress(s.toString());
                }
            }
        });

    }

    /**
     * Back closes the page with its exit animation, submit validates and posts, and the type
     * button reopens the chooser; other ids are ignored.
     */
    public void helpYouClick(View v) {
        switch (v.getId()) {
            case R.id.help_you_do_back_rl:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.help_you_do_affirm_text:
                // The submit event is recorded before validation, so every tap counts, including
                // ones that fail the checks.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_help_you_do.get("event_submit_click"), getPageLabel());
                Utils.viewClickBigAnim(this, affirmText);
                // Nothing is sent when a field is missing or invalid; isCanTiJiao has already
                // shown the matching toast.
                if (isCanTiJiao()) {
                    if (type.equals("0")) {
                        // 提交团体
                        connectorUtil.postCustomFormTuanTi(tuanTiVo.getName(), tuanTiVo.getDes(), tuanTiVo.getUser(), tuanTiVo.getPhone(), tuanTiVo.getWeChat(), tuanTiVo.getSupport(), getUserId_2(), new TMOneStateListener() {
                            @Override
                            public void result(Object o) {
                                showToast("提交成功");
                                finish();
                                WYPageAnimUtils.finishDefailAnim(TMHelpYouDoActivity.this);
                            }
                        });

                    } else if (type.equals("1")) {
                        // 提交场馆
                        connectorUtil.postCustomFormVenue(venueVo.getName(), venueVo.getDes(), venueVo.getAdress(), venueVo.getUser(), venueVo.getPhone(), venueVo.getWeChat(), venueVo.getCanActivity(), venueVo.getSupport(), getUserId_2(), new TMOneStateListener() {
                            @Override
                            public void result(Object o) {
                                showToast("提交成功");
                                finish();
                                WYPageAnimUtils.finishDefailAnim(TMHelpYouDoActivity.this);
                            }
                        });

                    }
                }
                break;
            case R.id.help_you_do_type_btn_Rl:
                showPop();
                break;
            default:
                break;
        }
    }

    private void showPop() {
        TMHelpYouTypePop typePop = new TMHelpYouTypePop(TMHelpYouDoActivity.this);
        // The current type is passed into the popup. The callback stores the chosen value and
        // relabels only for "0" or "1"; any other value is stored with the form left unchanged.
        typePop.initView(type, new TMOneStateListener<String>() {
            @Override
            public void result(String type) {
                TMHelpYouDoActivity.this.type = type;
                if (TMHelpYouDoActivity.this.type.equals("0")) {
                    changeState("0");
                } else if (TMHelpYouDoActivity.this.type.equals("1")) {
                    changeState("1");
                }
            }
        }).showpop(typeBtnRl);

    }

    /**
     * 判断是否可以提交
     */
    private boolean isCanTiJiao() {
        // Fields are checked in a fixed order, and the first failure shows a toast and returns
        // false. For example, a group draft with name "A" and an empty introduction stops at the
        // introduction. The phone must be non-empty and also pass Utils.isphone. For venues, the
        // address and activity checks come after support. A type other than "0" or "1" skips every
        // check and returns true.
        if (type.equals("0")) {
            if (IsImpty(tuanTiVo.getName())) {
                showToast("请输入团体名称");
                return false;
            } else if (IsImpty(tuanTiVo.getDes())) {
                showToast("请输入团体介绍");
                return false;
            } else if (IsImpty(tuanTiVo.getUser())) {
                showToast("请填写负责人");
                return false;
            } else if (IsImpty(tuanTiVo.getPhone())) {
                showToast("请输入联系电话");
                return false;
            } else if (!Utils.isphone(tuanTiVo.getPhone())) {
                showToast("请填写正确的手机号");
                return false;
            } else if (IsImpty(tuanTiVo.getWeChat())) {
                showToast("请输入微信号");
                return false;
            } else if (IsImpty(tuanTiVo.getSupport())) {
                showToast("请输入您需要哪些方面的支持");
                return false;
            }
        } else if (type.equals("1")) {
            if (IsImpty(venueVo.getName())) {
                showToast("请输入场地名称");
                return false;
            } else if (IsImpty(venueVo.getDes())) {
                showToast("请输入场地介绍");
                return false;
            } else if (IsImpty(venueVo.getUser())) {
                showToast("请填写负责人");
                return false;
            } else if (IsImpty(venueVo.getPhone())) {
                showToast("请输入联系电话");
                return false;
            } else if (!Utils.isphone(venueVo.getPhone())) {
                showToast("请填写正确的手机号");
                return false;
            } else if (IsImpty(venueVo.getWeChat())) {
                showToast("请输入微信号");
                return false;
            } else if (IsImpty(venueVo.getSupport())) {
                showToast("请输入您需要哪些方面的支持");
                return false;
            } else if (IsImpty(venueVo.getAdress())) {
                showToast("请输入场地地址");
                return false;
            } else if (IsImpty(venueVo.getCanActivity())) {
                showToast("请输入您的场地可以举办的活动");
                return false;
            }
        }

        return true;
    }

    /**
     * Only null and "" count as empty, so a value of spaces passes the checks.
     */
    private boolean IsImpty(String str) {
        if (str == null || "".equals(str)) {
            return true;
        }

        return false;
    }


    /**
     * 改变状态
     *
     * @param state
     */
    private void changeState(String state) {
        // Text set here goes through the watchers above into the draft just selected. A null draft
        // value is shown as an empty box, which the watcher then stores back as "".
        if (state.equals("0")) {
            typeText.setText(tuanTiType);
            nameText.setText(tuanTiNameTextStr);
            nameEdt.setHint(tuanTiNameEdtHitStr);
            desText.setText(tuanTiDesTextStr);
            desEdt.setHint(tuanTiDesEdtHitStr);
            // Hiding the venue rows does not clear their boxes; the venue draft keeps those values
            // for when venue is chosen again.
            venueAdressLl.setVisibility(View.GONE);
            canActivityLl.setVisibility(View.GONE);
            nameEdt.setText(tuanTiVo.getName());
            desEdt.setText(tuanTiVo.getDes());
            principalEdt.setText(tuanTiVo.getUser());
            phoneEdt.setText(tuanTiVo.getPhone());
            wichatEdt.setText(tuanTiVo.getWeChat());
            supportEdt.setText(tuanTiVo.getSupport());
        } else if (state.equals("1")) {
            typeText.setText(venueType);
            nameText.setText(venueNameTextStr);
            nameEdt.setHint(venueNameEdtHitStr);
            desText.setText(venueDesTextStr);
            desEdt.setHint(venueDesEdtHintStr);
            venueAdressLl.setVisibility(View.VISIBLE);
            canActivityLl.setVisibility(View.VISIBLE);
            nameEdt.setText(venueVo.getName());
            desEdt.setText(venueVo.getDes());
            principalEdt.setText(venueVo.getUser());
            phoneEdt.setText(venueVo.getPhone());
            wichatEdt.setText(venueVo.getWeChat());
            supportEdt.setText(venueVo.getSupport());
            adressEdt.setText(venueVo.getAdress());
            canActivityEdt.setText(venueVo.getCanActivity());
        }
    }


    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // A new TMRequestConnectorUtil is created on every call instead of being reused.
        return new TMRequestConnectorUtil();
    }

    /**
     * Empty before and on callbacks leave only afterTextChanged to each field's anonymous
     * subclass, so drafts update once the edit is applied.
     */
    private abstract class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking on resume and pause both use getPageLabel, so the two calls pair up under
        // the same page name.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_help_you_do_activity;
    }

    @Override
    public String getPageLabel() {
        // This label names the page for both the submit statistics event and the resume and pause
        // tracking.
        return "page_help_you_do";
    }
}
