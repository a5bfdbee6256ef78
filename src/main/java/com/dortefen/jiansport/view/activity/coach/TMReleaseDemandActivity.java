/*
 * Collects a sports demand (sport category, course name, address with coordinates, start and end
 * time) and submits it through the presenter, then opens the success page. initView reads the page
 * type from the intent and routes six rows to onClick. Each row's picker callback writes one field
 * plus its label, and the confirm row sends every field to one of two presenter calls chosen by
 * page type. The address arrives later through onActivityResult as a comma-separated string.
 * Picking a start time clears the end time, and the end picker will not open until a start time is
 * shown.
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
import com.dortefen.jiansport.presenter.TMReleaseDemandPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMReleaseDemandView;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import com.dortefen.jiansport.vender.timeSelector.TimeSelector;

/**
 * 发布需求页面
 */
public class TMReleaseDemandActivity extends TMBaseActivity implements View.OnClickListener,ITMReleaseDemandView{
    /**
     * 一般功能的需求页面
     * */
    public static final String PageType_Normal = "0";
    /**
     * 邀约教练的需求页面
     * */
    public static final String PageType_InviteCoach = "1";
    /**
     * 当前页面类型
     * */
    private String pageType = PageType_Normal;
    /**
     * Assigned only in getBasePresenter; onClick dereferences it without a check, so that method
     * must have run before any click.
     */
    TMReleaseDemandPresenter releaseDemandPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // Kept in a typed field as well as returned, because onClick needs the demand-specific
        // post methods that the base presenter type does not expose.
        releaseDemandPresenter = new TMReleaseDemandPresenter(this);
        return releaseDemandPresenter;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_demand_activity;
    }

    RelativeLayout affirmRl;
    TextView  sportTypeText;
    TextView  classNameText;
    TextView  addressText;
    TextView  startTimeText;
    TextView  endTimeText;

    RelativeLayout  sportRl;
    RelativeLayout  classNameRl;
    RelativeLayout  addressRl;
    RelativeLayout  startTimeRl;
    RelativeLayout  endTimeRl;

    @Override
    public void initView() {
        // Only a non-null, non-empty extra replaces the default "0". A value other than "0" or "1"
        // makes the confirm and sport rows do nothing, because onClick matches only those two
        // constants.
        if (getIntent().getStringExtra("Para_Page_Type") != null && !"".equals(getIntent().getStringExtra("Para_Page_Type"))){
            pageType = getIntent().getStringExtra("Para_Page_Type");
        }
        affirmRl = bind(R.id.release_demand_affirm_rl);
        sportTypeText = bind(R.id.release_demand_sport_text);
        classNameText = bind(R.id.release_demand_class_name_text);
        addressText = bind(R.id.release_demand_address_text);
        startTimeText = bind(R.id.release_demand_start_time_text);
        endTimeText = bind(R.id.release_demand_end_time_text);
        sportRl = bind(R.id.release_demand_sport_rl);
        classNameRl = bind(R.id.release_demand_class_name_rl);
        addressRl = bind(R.id.release_demand_address_rl);
        startTimeRl = bind(R.id.release_demand_start_time_rl);
        endTimeRl = bind(R.id.release_demand_end_time_rl);

        // Every row uses this activity as listener, so all behaviour lives in the id switch of
        // onClick.
        affirmRl.setOnClickListener(this);
        classNameRl.setOnClickListener(this);
        sportRl.setOnClickListener(this);
        addressRl.setOnClickListener(this);
        startTimeRl.setOnClickListener(this);
        endTimeRl.setOnClickListener(this);
    }

    /**
     * 用户选择的运动id
     */
    String sportIdStr = "";

    /**
     * 课程名称
     */
    String classNameStr = "";

    /**
     * 地址内容
     */
    String addressStr = "";

    /**
     * 经度
     */
    String longitude = "";

    /**
     * 纬度
     */
    String latitude = "";

    /**
     * 上课时间
     */
    String startTimeStr = "";

    /**
     * 下课时间
     */
    String endTimeStr = "";

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void onClick(View v) {

        /**
         * 选择地址页面的request码
         * */
        final int requestCode = 0;
        // Runs on every click, before the switch, so the keyboard is hidden whichever row was
        // tapped.
        hideSoftKeyBoard();
        switch (v.getId()) {
            case R.id.release_demand_affirm_rl:
                if (PageType_Normal.equals(pageType)){
                    // Nothing is checked here: any field not yet chosen is sent as its initial
                    // empty string. The callback runs only on the presenter's success path.
                    releaseDemandPresenter.postReleaseNeed(sportIdStr, classNameStr, addressStr, longitude, latitude, startTimeStr, endTimeStr, getUserId_2(), vo -> {
                        showToast("发布成功");
                        // Passes the chosen sport id and the need id returned by the server to the
                        // success page, then finishes so Back does not return to the filled form.
                        Intent intent = new Intent(this, TMReleaseDemandSuccessActivity.class);
                        intent.putExtra("Para_Sport_Category_Id", sportIdStr);
                        intent.putExtra("Para_DemandId", vo.getNeedId());
                        startActivity(intent);
                        TMPageAnimUtils.skipDefailAnim(TMReleaseDemandActivity.this);
                        finish();
                    });
                }else if (PageType_InviteCoach.equals(pageType)){
                    // Same fields as the normal post, plus the coach id taken from the intent
                    // extra that opened this page.
                    releaseDemandPresenter.postReleaseNeed_FromInviteCoach(sportIdStr, classNameStr, addressStr, longitude, latitude, startTimeStr, endTimeStr, getUserId_2(), getIntent().getStringExtra("Para_CoachId"),vo -> {
                        showToast("邀请成功");
                        Intent intent = new Intent(this, TMReleaseDemandSuccessActivity.class);
                        intent.putExtra("Para_Sport_Category_Id", sportIdStr);
                        intent.putExtra("Para_DemandId", vo.getNeedId());
                        startActivity(intent);
                        TMPageAnimUtils.skipDefailAnim(TMReleaseDemandActivity.this);
                        finish();
                    });
                }
                break;
            case R.id.release_demand_sport_rl:
                if (PageType_Normal.equals(pageType)) {
                    // Uses select type "5" here, while the invite branch uses "6" together with
                    // the coach id. Both branches store the same two results.
                    new TMSelectSportPop(this)
                            .setSelectSportsStr("")
                            .setSelectType("5")
                            .setTitle("选择运动类目")
                            .setTMSingleSelectListener(sportCategoryVo -> {
                                // The id is kept for submission; the title is only displayed.
                                sportIdStr = sportCategoryVo.getSportTypeId();
                                sportTypeText.setText(sportCategoryVo.getSportTypeTitle());

                            })
                            .setData()
                            .showPop(getBigView());
                }else if (PageType_InviteCoach.equals(pageType)) {
                    new TMSelectSportPop(this)
                            .setSelectSportsStr("")
                            .setSelectType("6")
                            .setCoachId(getIntent().getStringExtra("Para_CoachId"))
                            .setTitle("选择运动类目")
                            .setTMSingleSelectListener(sportCategoryVo -> {
                                sportIdStr = sportCategoryVo.getSportTypeId();
                                sportTypeText.setText(sportCategoryVo.getSportTypeTitle());

                            })
                            .setData()
                            .showPop(getBigView());
                }
                break;
            case R.id.release_demand_class_name_rl:
                // The pop is prefilled with the current name and limited to 20 characters. An
                // empty result keeps the pop open and shows a toast instead of clearing the name.
                new TMEditPop(this)
                        .setTitle("课程名称")
                        .setContentExplain("课程名称")
                        .setContentEdtHit("请输入课程名称(最多20字)")
                        .setOneEdtMaxLenght(20)
                        .setDanWei("")
                        .setContentEdtStr(classNameStr)
                        .setEditPopAffirmListener((tmEditPop, resultStr, resultStr2, bigEdtStr) -> {
                            if (resultStr != null && !"".equals(resultStr)) {
                                tmEditPop.dismissPop();
                                classNameStr = resultStr;
                                classNameText.setText(resultStr);
                            } else {
                                showToast("请输入课程名称");
                            }
                        }) .showPop(getTopHorView());
                break;
            case R.id.release_demand_address_rl:
                TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
                // These locals shadow the longitude and latitude fields. They only seed the map
                // page, and the fields change only when a result comes back.
                String longitude = tmsp.getString("myLocationLongitude");
                String latitude = tmsp.getString("myLocationLatitude");
                // If either stored coordinate is empty, both fall back to the default pair from
                // resources, so the map never gets one real and one default value.
                if ("".equals(longitude) || "".equals(latitude)) {
                    latitude = getResources().getString(R.string.default_latitude);
                    longitude = getResources().getString(R.string.default_longitude);
                }
                Intent toMapIntent = new Intent(this, TMMapSearchNearByActivity.class);
                toMapIntent.putExtra(TMMapSearchNearByActivity.Skip_Longitude, longitude);
                toMapIntent.putExtra(TMMapSearchNearByActivity.Skip_latitude, latitude);
                // The local request code 0 equals the static requestCode that onActivityResult
                // compares against.
                startActivityForResult(toMapIntent, requestCode);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.release_demand_start_time_rl:
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        startTimeText.setText(time);
                        // The end time is cleared because an end chosen earlier may fall before
                        // the new start.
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
            case R.id.release_demand_end_time_rl:
                // The start label is checked rather than startTimeStr; both are set together in
                // the start callback.
                if (startTimeText.getText().toString().equals("")) {
                    showToast("请先选择上课时间");
                    break;
                }
                TimeSelector timeSelectorx = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        endTimeText.setText(time);
                        endTimeStr = time;
                    }
                }, startTimeText.getText().toString(), Utils.getTime6(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000));
                timeSelectorx.setTitle("下课时间");
                timeSelectorx.setNextBtTip("确认");
                timeSelectorx.setIsLoop(false);
                timeSelectorx.show();
                break;
        }
    }

    /**
     * 地址选择页面成功后的响应码
     * */
    public static final int SearchFinishBackResultCode = 1;
    /**
     * 选择地址页面的request码
     * */
    public static final int requestCode = 0;
    private String TAG = "发布需求页面";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address request (code 0) returning result code 1 is handled; other results are
        // ignored.
        if (requestCode == TMReleaseDemandActivity.requestCode && resultCode == SearchFinishBackResultCode) {
            String adress = data.getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate);
            TMLogUtils.d(TAG, "页面返回携带地址：" + adress);
            // The code expects exactly four comma-separated parts: index 1 is the address text, 2
            // the longitude and 3 the latitude, while index 0 is not read. For example "a,Park
            // Gate,116.40,39.90" gives address "Park Gate", longitude 116.40 and latitude 39.90.
            // Any other count, such as an address that itself contains a comma, leaves all fields
            // unchanged.
            final String[] locateArr = adress.split(",");
            if (locateArr.length == 4) {
                addressText.setText(locateArr[1]);
                // The label updates at once, but the three fields are assigned 300 ms later on the
                // main thread. Until then they keep their previous values.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressStr = locateArr[1];
                        TMReleaseDemandActivity.this.longitude = locateArr[2];
                        TMReleaseDemandActivity.this.latitude = locateArr[3];
                    }
                },300);
            }
        }
    }
}
