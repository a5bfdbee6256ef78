/*
 * Lets a coach publish a class by picking a sport, name, fee, address and start and end times,
 * then submitting them through the presenter. Each row click opens a picker: a sport pop, an edit
 * pop, a map screen or a time selector. Its callback writes the chosen value into both a label and
 * a matching string field. The confirm row reads those fields, checks the fee and posts the
 * lesson. On success it broadcasts an action and closes the page.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.TMEditPop;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.presenter.TMReleaseClassPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMReleaseClassView;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;

import com.dortefen.jiansport.vender.timeSelector.TimeSelector;

public class TMReleaseClassActivity extends TMBaseActivity implements ITMReleaseClassView, View.OnClickListener {

    RelativeLayout selectSportRl, classNameRl, feeRl, addressRl, startTimeRl, endTimeRl, affirmRl;
    TextView sportTypeText, classNameText, feeText, addressText, startTimeText, endTimeText;
    /**
     * Every value starts as an empty string and is only replaced by a picker callback or the map
     * result. Only the fee is checked before posting, so unset fields are sent as empty strings.
     */
    String sportIdStr = "", classNameStr = "", feeStr = "", addressStr = "", longitude = "", latitude = "";
    String startTimeStr = "", endTimeStr = "";
    TMReleaseClassPresenter classPresenter;
    private String TAG = "发布课程页面";
    /**
     * The map screen is started with requestCode, and its result is used only when it comes back
     * with SearchFinishBackResultCode.
     */
    public static final int requestCode = 0, SearchFinishBackResultCode = 1;

    @Override
    public TMBasePresenter getBasePresenter() {
        // classPresenter is assigned nowhere else, so the confirm click needs this method to have
        // run first.
        classPresenter = new TMReleaseClassPresenter((ITMReleaseClassView) this);
        return classPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_class_activity;
    }

    @Override
    public void initView() {
        affirmRl = bind(R.id.release_class_affirm_rl);
        sportTypeText = bind(R.id.release_class_sport_text);
        classNameText = bind(R.id.release_class_class_name_text);
        feeText = bind(R.id.release_class_fee_text);
        addressText = bind(R.id.release_class_address_text);
        startTimeText = bind(R.id.release_class_start_time_text);
        endTimeText = bind(R.id.release_class_end_time_text);
        selectSportRl = bind(R.id.release_class_select_sport_rl);
        classNameRl = bind(R.id.release_class_class_name_rl);
        feeRl = bind(R.id.release_class_fee_rl);
        addressRl = bind(R.id.release_class_address_rl);
        startTimeRl = bind(R.id.release_class_start_time_rl);
        endTimeRl = bind(R.id.release_class_end_time_rl);
        selectSportRl.setOnClickListener(this);
        classNameRl.setOnClickListener(this);
        feeRl.setOnClickListener(this);
        addressRl.setOnClickListener(this);
        startTimeRl.setOnClickListener(this);
        endTimeRl.setOnClickListener(this);
        affirmRl.setOnClickListener(this);
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isPuch() {
        return false;
    }


    @Override
    public void onClick(View view) {
        hideSoftKeyBoard();
        switch (view.getId()) {
            case R.id.release_class_affirm_rl:
                // The fee pop accepts 0, but this check rejects anything not above 0, so a fee of
                // 0 is stopped only here at submit time.
                if (feeStr == null || "".equals(feeStr) || !Utils.isMoney(feeStr) || feeStr.contains("-") || Double.parseDouble(feeStr) <= 0) {
                    showToast("请输入正确的金额");
                    return;
                }
                // The fee is converted before formatting, for example "12.5" becomes 1250.0. The
                // callback runs only on success, and it shows a toast before leaving the page.
                classPresenter.postReleaseLesson(sportIdStr, "", classNameStr, addressStr, longitude, latitude, Utils.feeFromate(Double.parseDouble(feeStr) * 100), startTimeStr, endTimeStr, getCoachId(), object -> {
                    showToast("发布成功");
                    pageFinish();
                });
                break;
            case R.id.release_class_select_sport_rl:
                // The current label text is passed in as the preselected sport. The single-select
                // callback stores the sport id for posting and shows its title.
                new TMSelectSportPop(this).setSelectSportsStr(sportTypeText.getText().toString()).setSelectType(TMSelectSportPop.SelectType_Single_From_All).setTitle("选择运动类目").setTMSingleSelectListener(v -> {
                    sportIdStr = v.getSportTypeId();
                    sportTypeText.setText(v.getSportTypeTitle());
                }).setCoachId(getCoachId()).setData().showPop(getBigView());
                break;
            case R.id.release_class_class_name_rl:
                new TMEditPop(this).setTitle("课程名称").setContentExplain("课程名称").setContentEdtHit("请输入课程名称(最多20字)").setOneEdtMaxLenght(20).setDanWei("").setContentEdtStr(classNameStr).setEditPopAffirmListener((view1, content1, content2, biaEdtStr) -> {
                    // An empty name keeps the pop open with a toast. The field and label change
                    // only on valid input.
                    if (content1 == null || "".equals(content1)) {
                        showToast("请输入课程名称");
                    } else {
                        view1.dismissPop();
                        classNameStr = content1;
                        classNameText.setText(content1);
                    }
                }).showPop(getTopHorView());
                break;
            case R.id.release_class_fee_rl:
                new TMEditPop(this).setTitle("价格").setContentExplain("价格").setContentEdtHit("请输入价格").setDanWei("元").setContentEdtStr(feeStr).setEditPopAffirmListener((view1, content1, content2, biaEdtStr) -> {
                    // The value must be non-empty, pass Utils.isMoney, contain no minus sign and
                    // not be negative. It must also be at most 9999, so 9999 is accepted and
                    // 9999.01 is refused.
                    if (content1 == null || "".equals(content1) || !Utils.isMoney(content1) || content1.contains("-") || Double.parseDouble(content1) < 0) {
                        showToast("请输入正确的金额");
                    } else {
                        if (Double.parseDouble(content1) > 9999) {
                            showToast("您输入的金额过大请重新输入");
                        } else {
                            view1.dismissPop();
                            feeStr = content1;
                            feeText.setText(content1);
                        }
                    }
                }).showPop(getTopHorView());
                break;
            case R.id.release_class_address_rl:
                TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
                // These locals shadow the longitude and latitude fields, so this branch never
                // changes the values that get posted.
                String longitude = tmsp.getString("myLocationLongitude");
                String latitude = tmsp.getString("myLocationLatitude");
                // If either stored coordinate is empty, both are replaced by the defaults from
                // resources, so the map always gets a matching pair.
                if ("".equals(longitude) || "".equals(latitude)) {
                    latitude = getResources().getString(R.string.default_latitude);
                    longitude = getResources().getString(R.string.default_longitude);
                }
                Intent toMapIntent = new Intent(TMReleaseClassActivity.this, TMMapSearchNearByActivity.class);
                toMapIntent.putExtra(TMMapSearchNearByActivity.Skip_Longitude, longitude);
                toMapIntent.putExtra(TMMapSearchNearByActivity.Skip_latitude, latitude);
                startActivityForResult(toMapIntent, requestCode);
                TMPageAnimUtils.skipDefailAnim(TMReleaseClassActivity.this);
                break;
            case R.id.release_class_start_time_rl:
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        startTimeText.setText(time);
                        // A new start time clears any chosen end time. The end selector's lower
                        // bound is the start label, so an old end could otherwise fall before the
                        // new start.
                        endTimeText.setText("");
                        endTimeStr = "";
                        startTimeStr = time;
                    }
                }, Utils.getTime6(System.currentTimeMillis()), Utils.getTime6(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000));
                timeSelector.setTitle("上课时间");
                timeSelector.setNextBtTip("确认");
                timeSelector.setIsLoop(false);
                timeSelector.show();
                break;
            case R.id.release_class_end_time_rl:
                // The end picker uses the start label text as its minimum, so it cannot open until
                // a start time has been chosen.
                if (startTimeText.getText().toString().equals("")) {
                    showToast("请先选择上课时间");
                    return;
                }

                TimeSelector endTimeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        endTimeText.setText(time);
                        endTimeStr = time;
                    }
                }, startTimeText.getText().toString() , Utils.getTime6(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000));
                endTimeSelector.setTitle("下课时间");
                endTimeSelector.setNextBtTip("确认");
                endTimeSelector.setIsLoop(false);
                endTimeSelector.show();
                break;
        }
    }

    private void pageFinish() {
        Intent sendBroadIntent = new Intent();
        // Other components listening for this action are told a class was published, before this
        // activity finishes.
        sendBroadIntent.setAction("Action_Release_Class_Success");
        sendBroadcast(sendBroadIntent);
        finish();
        TMPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the static field, so this.requestCode reads the constant 0 and not
        // the incoming code.
        if (requestCode == this.requestCode && resultCode == SearchFinishBackResultCode) {
            String adress = data.getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate);
            TMLogUtils.d(TAG, "页面返回携带地址：" + adress);

            // The result string must split into exactly four comma-separated parts: index 1 is the
            // address name, 2 the longitude and 3 the latitude. Index 0 is not used. If the name
            // itself contains a comma, the count differs and the whole result is ignored.
            final String[] locateArr = adress.split(",");
            if (locateArr.length == 4) {
                addressText.setText(locateArr[1]);
                // The label updates at once, but the fields are assigned 300 ms later. A submit
                // within that window still posts the previous address and coordinates.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        addressStr = locateArr[1];
                        longitude = locateArr[2];
                        latitude = locateArr[3];
                    }
                }, 300);

            }
        }
    }


}
