/*
 * Form for a quick sign-up card: name, ID number, phone, birthday, gender and location. init fills
 * the form from the presenter's getUserInfo callback. Tapping the title's "提交" button validates
 * the form, posts it through postUpdateUserInfo and closes the page. Birthday, gender and location
 * are chosen in popups opened by quickBaoMingKaClick. The location popup also stores provicex,
 * cityx and districtx, which the submit handler reads. Entering a valid ID number fills the
 * birthday from the date digits inside it. Both the page label and Umeng resume/pause events use
 * "page_quick_signup".
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.selectAdressView.TMSelectAdressPop;
import com.dortefen.jiansport.expand.view.other.TMBottomHintListPop;
import com.dortefen.jiansport.moudle.mine.callBack.ITMQuickSignupCardActivityView;
import com.dortefen.jiansport.moudle.mine.presenter.ITMQuickSignupCardActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroupItemTextViewParams;
import com.dortefen.jiansport.utils.IDCard;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.timeSelector.TimeSelector;
import com.dortefen.jiansport.vo.TMUserVo;
import com.wy.umlibrary.TMUmengHelper;

import java.text.ParseException;

/**
 * 快速报名卡
 */

public class TMQuickSignupCardActivity extends WYBaseActivity<ITMQuickSignupCardActivityPresenter> implements ITMQuickSignupCardActivityView {

    EditText nameEdt;
    EditText idNumEdt;
    EditText phoneEdt;
    TextView shengriText;
    TextView sexText;
    TextView locateText;
    LinearLayout bigLl;
    LinearLayout nameRl;
    LinearLayout phoneRl;
    LinearLayout idNumRl;
    LinearLayout shengriRl;
    LinearLayout sexRl;
    LinearLayout locateRl;

    /**
     * Copies of the form texts taken on submit. After the placeholder checks, the birthday, gender
     * and location values may be null.
     */
    String nameStr;
    String phoneStr;
    String idnumStr;
    String shengriStr;
    String sexStr;
    String lodateStr;

    /**
     * Starts as an empty TMUserVo so the location popup has an object to read before getUserInfo
     * replies. The callback then replaces it with the fetched user.
     */
    private TMUserVo userVo = new TMUserVo();

    TimeSelector timeSelector;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public ITMQuickSignupCardActivityPresenter getPresenter() {
        return new ITMQuickSignupCardActivityPresenter(this,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        bigLl = bind(R.id.activity_tmquick);
        nameRl = bind(R.id.quick_baoming_ka_name_ll);
        nameEdt = bind(R.id.quick_baoming_ka_name_edt);
        idNumRl = bind(R.id.quick_baoming_ka_idnum_ll);
        idNumEdt = bind(R.id.quick_baoming_ka_idnum_edt);
        phoneRl = bind(R.id.quick_baoming_ka_phone_ll);
        phoneEdt = bind(R.id.quick_baoming_ka_phone_edt);
        shengriRl = bind(R.id.quick_baoming_ka_shengri_ll);
        shengriText = bind(R.id.quick_baoming_ka_shengri_text);
        sexRl = bind(R.id.quick_baoming_ka_sex_ll);
        sexText = bind(R.id.quick_baoming_ka_sex_text);
        locateRl = bind(R.id.quick_baoming_ka_locate_ll);
        locateText = bind(R.id.quick_baoming_ka_locate_text);

        getTitleView().setData("快速报名卡");

        // Submit handler: logs the click event, reads every field, validates, posts the update and
        // then closes the page.
        getTitleView().setRightTextGroup(new TMTitleRightTextGroup(this).addItem_TextView("提交", (view) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_quick_signup.get("event_submit_click"),"page_quick_signup");
            nameStr = nameEdt.getText().toString();
            phoneStr = phoneEdt.getText().toString();
            idnumStr = idNumEdt.getText().toString();
            shengriStr = shengriText.getText().toString();
            sexStr = sexText.getText().toString();
            lodateStr = locateText.getText().toString();


            //完成字母大写
            if (idnumStr.contains("x")) {
                idnumStr =idnumStr.replace("x","X");
            }

            //先判断身份证是否正确
            if (!"".equals(idnumStr)&& idNumEdt !=null) {
                try {
                    if (!IDCard.IDCardValidate(idnumStr)){
                        showToast("请输入正确的身份证号");
                        return;
                    }
                } catch (ParseException e) {
                    showToast("请输入正确的身份证号");
                    e.printStackTrace();
                    return;
                }
            }


            //先判断手机号
            if (!(phoneStr ==null) && !"".equals(phoneStr)){
                if (!Utils.isphone(phoneStr)){
                    showToast("请输入正确的手机号");
                    return;
                }
            }


            //必须把日期 地址 性别 格式化 符合请求格式
            if("点击选择生日".equals(shengriStr)){
                shengriStr = null;
            }

            if ("点击选择性别".equals(sexStr)){
                sexStr = null;
            }

            // With no location picked, the three location parts are also reset to empty strings.
            if ("点击选择所在地".equals(lodateStr)){
                lodateStr = null;
                provicex = "";
                cityx = "";
                districtx = "";
            }

            // Only the fields on this form are passed; every other positional argument is null.
            // The returned user is saved to shared preferences through Utils.
            presenter.postUpdateUserInfo(null,null,sexStr,nameStr,phoneStr,idnumStr,provicex,cityx,districtx,
                    null,null,null,null,shengriStr,null,null,(userVo)->{
                        Utils.saveUserDataToSP(userVo);

            });


            // The page closes as soon as the request is issued, without waiting for its callback.
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        },new TMTitleRightTextGroupItemTextViewParams(this).setColor("#ff8f0a")));

        // All three selector rows go through quickBaoMingKaClick, which picks the popup by the
        // view's id.
        shengriRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                quickBaoMingKaClick(shengriRl);
            }
        });
        sexRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                quickBaoMingKaClick(sexRl);
            }
        });
        locateRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                quickBaoMingKaClick(locateRl);
            }
        });




        // Each field is filled only when the fetched value is not "", so an empty value leaves the
        // layout's text or placeholder in place. The location is shown only when the city is
        // non-empty, as province, city and district joined by spaces.
        presenter.getUserInfo((userVo)->{

            this.userVo = userVo;
            if (!"".equals(userVo.getUserName())){
                nameEdt.setText(userVo.getUserName());
            }

            if (!"".equals(userVo.getIdNum())){
                idNumEdt.setText(userVo.getIdNum());
            }
            if (!"".equals(userVo.getPhoneNum())){
                phoneEdt.setText(userVo.getPhoneNum());
            }
            if (!"".equals(userVo.getBirthday())){
                shengriText.setText(userVo.getBirthday());
            }
            if (!"".equals(userVo.getGender())){
                sexText.setText(userVo.getGender());
            }
            if (!"".equals(userVo.getCity())){
                locateText.setText(userVo.getProvince()+" "+userVo.getCity()+" "+userVo.getDistrict());
            }
            Utils.saveUserDataToSP(userVo);

        });






        // Tapping an edit box explicitly moves focus to it.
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

        // When the edited text passes IDCard.IDCardValidate, the birthday is derived from it.
        // Characters 6–9 give the year, 10–11 the month and 12–13 the day. For example, digits
        // "19900215" at positions 6 to 13 give "1990-02-15". A ParseException is printed and
        // otherwise ignored.
        idNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String idNumStr = s.toString();
                if (idNumStr.contains("x")) {
                    idNumStr = idNumStr.replace("x","X");
                }
                try {
                    if (IDCard.IDCardValidate(idNumStr)){
                        //生日
                        String year = idNumStr.substring(6,10);
                        String month = idNumStr.substring(10,12);
                        String day = idNumStr.substring(12,14);
                        shengriText.setText(year+"-"+month+"-"+day);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_quick_signup_card_activity;
    }

    @Override
    public void request() {

    }

    /**
     * Location parts filled only by the location popup's callback. The submit handler sends them
     * as they are.
     */
    private String provicex="";
    private String cityx = "";
    private String districtx = "";
    public void quickBaoMingKaClick(View v) {
        switch (v.getId()){
            // The address popup opens preselected on the fetched profile's province, city and
            // district. Its result updates both the visible text and the three stored parts.
            case R.id.quick_baoming_ka_locate_ll:
                // 选择所在地
                new TMSelectAdressPop(this)
                        .setmCurrentProviceName(userVo.getProvince())
                        .setmCurrentCityName(userVo.getCity())
                        .setmAddressName(userVo.getDistrict())
                        .setUpData().showPop(bigLl,new TMSelectAdressPop.SelectAdressListener(){

                    @Override
                    public void result(String provice, String city, String district) {
                        locateText.setText(provice+" "+city+" "+district);
                        provicex = provice;
                        cityx = city;
                        districtx = district;
                    }
                });
                break;
            // Gender popup offering "男" and "女". The choice is written straight into the text
            // view.
            case R.id.quick_baoming_ka_sex_ll:
                // 选择性别
                new TMBottomHintListPop(this).initView("男","女").setListener(new TMBottomHintListPop.TMBottomHintListPopItemClickListener() {
                    @Override
                    public void result(String data) {
                        sexText.setText(data);
                    }
                }).showPop(bigLl);
                break;
            case R.id.quick_baoming_ka_shengri_ll:
                // 选择生日


                timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String msg) {
                        String time = msg+":00";
                        long newtime = Utils.timeStrToSecond(time);
                        String time11 = Utils.getTime11(newtime);
                        shengriText.setText(time11);


                    }
                }, "1950-01-01 00:01", Utils.getTime6(System.currentTimeMillis()));
                // 设置模式
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.setTitle("选择生日");
                timeSelector.setNextBtTip("确认");
                timeSelector.setIsLoop(false);
                // 设置初始时间选择器默认选择时间,年月日
                String defaultSelectTime = shengriText.getText().toString();

                String year,month,day;
                // A chosen date reads "yyyy-MM-dd"; the placeholder opens on the default date.
                if (defaultSelectTime !=null && !"".equals(defaultSelectTime) && !"点击选择生日".equals(defaultSelectTime)){
                    // For example, "1990-02-15" gives year "1990", month "02" and day "15".
                    year = defaultSelectTime.substring(0,4);
                    month = defaultSelectTime.substring(5,7);
                    day = defaultSelectTime.substring(8,10);
                }else {
                    // An empty text or the placeholder opens the picker on this fixed default
                    // date.
                    year = "1982";
                    month = "08";
                    day = "08";
                }

                timeSelector.setSelectYear(year);
                timeSelector.setSelectMouth(month);
                timeSelector.setselectDay(day);

                // 显示时间选择器
                timeSelector.show();


                break;

            default:
                break;
        }

    }


    @Override
    public String getPageLabel() {
        return "page_quick_signup";
    }

    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_quick_signup");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_quick_signup");
    }

    // 设置身份证号输入集合
    public void setEdtInputType(EditText edtInput) {
        // The key listener accepts only the digits and X or x. getInputType returns 0, the
        // TYPE_NULL input type.
        edtInput.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{
                        '1', '2', '3', '4', '5', '6', '7', '8', '9',
                        '0', 'X', 'x'

                };
            }

            @Override
            public int getInputType() {
                return 0;
            }
        });
    }

}
