/*
 * Lets the signed-in user fill in or edit a quick sign-up card with name, ID number, phone,
 * birthday, gender and region, and sends it as a user-info update. initView loads the stored
 * profile, prefills the form and saves the profile locally, and a valid typed ID number also fills
 * in the birthday. quickBaoMingKaClick handles every tappable row. The birthday, gender and region
 * rows open pickers that write into their text views. Submit reads all views, checks the ID and
 * phone, turns placeholder texts into null and posts the update before closing the page.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.selectAdressView.TMSelectAdressPop;
import com.dortefen.jiansport.expand.view.TMBottomHintListPop;
import com.dortefen.jiansport.utils.IDCard;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;

import com.dortefen.jiansport.vender.timeSelector.TimeSelector;

public class TMQuickBaoMingKaiActivity extends TMBaseActivity {

    @BindView(R.id.activity_tmquick)
    LinearLayout bigLl;
    @BindView(R.id.quick_baoming_ka_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.quick_baoming_ka_name_ll)
    LinearLayout nameRl;
    @BindView(R.id.quick_baoming_ka_name_edt)
    EditText nameEdt;
    @BindView(R.id.quick_baoming_ka_idnum_ll)
    LinearLayout idNumRl;
    @BindView(R.id.quick_baoming_ka_idnum_edt)
    EditText idNumEdt;
    @BindView(R.id.quick_baoming_ka_phone_ll)
    LinearLayout phoneRl;
    @BindView(R.id.quick_baoming_ka_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.quick_baoming_ka_shengri_ll)
    LinearLayout shengriRl;
    @BindView(R.id.quick_baoming_ka_shengri_text)
    TextView shengriText;
    @BindView(R.id.quick_baoming_ka_sex_ll)
    LinearLayout sexRl;
    @BindView(R.id.quick_baoming_ka_sex_text)
    TextView sexText;
    @BindView(R.id.quick_baoming_ka_locate_ll)
    LinearLayout locateRl;
    @BindView(R.id.quick_baoming_ka_locate_text)
    TextView locateText;
    @BindView(R.id.quick_baoming_ka_submit_rl)
    RelativeLayout submitRl;
    /**
     * Replaced by the profile loaded in initView. The region picker reads its starting province,
     * city and district from it, so before that load it starts from an empty TMUserVo.
     */
    private TMUserVo userVo = new TMUserVo();
    TimeSelector timeSelector;
    /**
     * Province, city and district sent on submit. They are set only by the region picker's result
     * and cleared when the region row still shows its placeholder, so a region merely prefilled
     * from the loaded profile is not copied into them.
     */
    private String provicex = "";
    private String cityx = "";
    private String districtx = "";
    /**
     * Snapshots of the form taken on submit; the birthday, gender and region snapshots become null
     * when their rows still show placeholder text.
     */
    String nameStr;
    String phoneStr;
    String idnumStr;
    String shengriStr;
    String sexStr;
    String lodateStr;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tmquick;
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    public void initView() {
        // Prefills the form from the stored profile. Each field is written only when its value is
        // not the empty string, so the layout's own texts stay for missing values.
        connectorUtil.getUserInfo(getUserId_2(), new TMOneStateListener<TMUserVo>() {
            @Override
            public void result(TMUserVo vo) {
                userVo = vo;
                if (!"".equals(vo.getUserName())) {
                    nameEdt.setText(vo.getUserName());
                }
                if (!"".equals(vo.getIdNum())) {
                    idNumEdt.setText(vo.getIdNum());
                }
                if (!"".equals(vo.getPhoneNum())) {
                    phoneEdt.setText(vo.getPhoneNum());
                }
                if (!"".equals(vo.getBirthday())) {
                    shengriText.setText(vo.getBirthday());
                }
                if (!"".equals(vo.getGender())) {
                    sexText.setText(vo.getGender());
                }
                // The region line appears only when the city is non-empty and joins province, city
                // and district with single spaces.
                if (!"".equals(vo.getCity())) {
                    locateText.setText(vo.getProvince() + " " + vo.getCity() + " " + vo.getDistrict());
                }
                Utils.saveUserDataToSP(vo);
            }
        });
        nameEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameEdt.requestFocus();
            }
        });
        phoneEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdt.requestFocus();
            }
        });
        idNumEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idNumEdt.requestFocus();
            }
        });
        idNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lower-case x is upper-cased before validation, so an ID ending in x is checked
                // the same way as one ending in X.
                String string = s.toString();
                if (string.contains("x")) {
                    string = string.replace("x", "X");
                }
                try {
                    if (IDCard.IDCardValidate(string)) {
                        // For a valid ID the birth date is read from characters 6 to 13; an ID
                        // with 19900515 at those positions shows 1990-05-15 in the birthday row.
                        String nian = string.substring(6, 10);
                        String yue = string.substring(10, 12);
                        String ri = string.substring(12, 14);
                        shengriText.setText(nian + "-" + yue + "-" + ri);
                    }
                } catch (ParseException e) {
                    // An ID that IDCard cannot parse is only logged, and the birthday row keeps
                    // its previous text.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    /**
     * Single handler for the five clickable rows, chosen by view id; the binding class wires each
     * row to it.
     */
    @OnClick({R.id.quick_baoming_ka_back_rl, R.id.quick_baoming_ka_submit_rl, R.id.quick_baoming_ka_shengri_ll,R.id.quick_baoming_ka_sex_ll,R.id.quick_baoming_ka_locate_ll})
    public void quickBaoMingKaClick(View view) {
        switch (view.getId()) {
            case R.id.quick_baoming_ka_back_rl:
                // Closes the page, then applies the closing animation from TMPageAnimUtils.
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.quick_baoming_ka_submit_rl:
                // Every field is read at tap time. The ID upper-casing below repeats the one in
                // the watcher, so the check here sees the same string that set the birthday.
                nameStr = nameEdt.getText().toString();
                phoneStr = phoneEdt.getText().toString();
                idnumStr = idNumEdt.getText().toString();
                shengriStr = shengriText.getText().toString();
                sexStr = sexText.getText().toString();
                lodateStr = locateText.getText().toString();

                if (idnumStr.contains("x")) {
                    idnumStr = idnumStr.replace("x", "X");
                }
                // An empty ID number skips validation. When IDCard throws ParseException, a toast
                // is shown and nothing is submitted.
                if (!"".equals(idnumStr) && idNumEdt != null) {
                    try {
                        if (!IDCard.IDCardValidate(idnumStr)) {
                            showToast("请输入正确的身份证号");
                            return;
                        }
                    } catch (ParseException e) {
                        showToast("请输入正确的身份证号");
                        e.printStackTrace();
                        return;
                    }
                }
                // A non-empty phone number must pass Utils.isphone; an empty one is sent as it is.
                if (phoneStr != null && !"".equals(phoneStr)) {
                    if (!Utils.isphone(phoneStr)) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                }
                // Rows still showing their placeholder text (tap to choose birthday, gender or
                // region) are sent as null.
                if ("点击选择生日".equals(shengriStr)) {
                    shengriStr = null;
                }
                if ("点击选择性别".equals(sexStr)) {
                    sexStr = null;
                }
                if ("点击选择所在地".equals(lodateStr)) {
                    lodateStr = null;
                    // The region parts are reset, so an unchosen region sends empty strings for
                    // province, city and district.
                    provicex = "";cityx = "";districtx = "";
                }
                // Records the submit event with the Umeng analytics agent before posting.
                MobclickAgent.onEvent(this, "My_SignupCard_Submit");
                // The success callback casts its result to TMUserVo and stores it with
                // Utils.saveUserDataToSP.
                connectorUtil.postUpdateUserInfo(getUserId_2(), null, null, sexStr, nameStr, phoneStr, idnumStr, provicex, cityx, districtx, null, null, null, null,
                        shengriStr,null, null, new TMOneStateListener() {
                    @Override
                    public void result(Object o) {
                        TMUserVo tmUserVo = (TMUserVo) o;
                        Utils.saveUserDataToSP(tmUserVo);
                    }
                });

                // The page closes right after the post is started, without waiting for its
                // callback.
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.quick_baoming_ka_shengri_ll:
                // Opens a date picker bounded by 1950-01-01 00:01 and the current time. The chosen
                // time gets ":00" appended, is converted to seconds and formatted back by Utils
                // before being shown.
                timeSelector = new TimeSelector(TMQuickBaoMingKaiActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        String string = Utils.getTime11(Utils.timeStrToSecond(time + ":00"));
                        shengriText.setText(string);
                    }
                }, "1950-01-01 00:01", Utils.getTime6(System.currentTimeMillis()));
                // Year-month-day mode; setIsLoop(false) turns off wrap-around scrolling of the
                // wheels.
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.setTitle("选择生日");
                timeSelector.setNextBtTip("确认");
                timeSelector.setIsLoop(false);
                String string = shengriText.getText().toString();
                String shengri9 = "";
                String yue1 = "";
                String ri1 = "";
                // only a full "yyyy-MM-dd" date is split; anything else falls back to the default date
                if (string != null && !"".equals(string) && string.length() >= 10) {
                    // Fixed offsets 0 to 3, 5 to 6 and 8 to 9 split "1990-05-15" into 1990, 05 and
                    // 15, which then preselect the picker's year, month and day.
                    shengri9 = string.substring(0, 4);
                    yue1 = string.substring(5, 7);
                    ri1 = string.substring(8, 10);
                } else {
                    // Default opening date is 1982-08-08.
                    shengri9 = "1982";
                    yue1 = "08";
                    ri1 = "08";
                }
                timeSelector.setSelectYear(shengri9);
                timeSelector.setSelectMouth(yue1);
                timeSelector.setselectDay(ri1);
                timeSelector.show();
                break;
            case R.id.quick_baoming_ka_sex_ll:
                // Gender pop-up offers the two fixed options 男 (male) and 女 (female), writes the
                // chosen one into sexText and is anchored to the root layout.
                new TMBottomHintListPop(this).initView("男","女").setListener(new TMBottomHintListPop.TMBottomHintListPopItemClickListener() {
                    @Override
                    public void result(String str) {
                        sexText.setText(str);
                    }
                }).showPop(bigLl);
                break;
            case R.id.quick_baoming_ka_locate_ll:
                // The region picker starts at the loaded profile's province, city and district.
                // Its result updates both the displayed line and the three fields sent on submit.
                new TMSelectAdressPop(TMQuickBaoMingKaiActivity.this).setmCurrentProviceName(userVo.getProvince())
                        .setmCurrentCityName(userVo.getCity()).setmAddressName(userVo.getDistrict()).setUpData()
                        .showPop(bigLl, new TMSelectAdressPop.SelectAdressListener() {
                            @Override
                            public void result(String provice, String city, String district) {
                                locateText.setText(provice + " " + city + " " + district);
                                provicex = provice;
                                cityx = city;
                                districtx = district;
                            }
                        });
                break;
        }
    }

    /**
     * 只能输入数字和X
     */
    public void setEdtInputType(EditText edt) {
        // getAcceptedChars limits typed characters to digits and X or x. getInputType returns 0,
        // which is InputType.TYPE_NULL, so no keyboard type hint is given.
        edt.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                return 0;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X', 'x'};
                return numberChars;
            }
        });
    }
}
