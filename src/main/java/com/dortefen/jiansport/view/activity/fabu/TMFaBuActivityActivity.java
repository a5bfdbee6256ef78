/*
 * Edits a draft of a sports activity before it is published: title, sport category, cover picture,
 * start, end and signup-deadline times, address and rules. Each field is written to the activity
 * table through DBUtil as soon as it changes, and initView reads the table back, so a draft
 * survives leaving the page. Every click goes through setViewClickListener, which opens a picker
 * or another screen. Results return through TimeSelector callbacks, onActivityResult, a broadcast
 * receiver for the sport category and a listener singleton for the rules text. isCanNext checks
 * the stored fields in a fixed order before the further-settings screen opens, and thisFinish
 * decides whether the draft is kept on exit.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.richeditor.RichEditor;
import com.dortefen.jiansport.expand.sql.DBContantDic.TM_Activity;
import com.dortefen.jiansport.expand.sql.util.DBUtil;
import com.dortefen.jiansport.moudle.activity.TMReleaseActivityUtils;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMSelectPicTemplateUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUploadPicUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.qiniu.TMPicUpLoadVo;
import com.dortefen.jiansport.vender.qiniu.TMQiNiuUpload;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.timeSelector.TimeSelector;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;
import com.dortefen.jiansport.vo.pic.TMPicVo;
import com.dortefen.jiansport.vo.pic.TMSportTypePicVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 发布-活动
 */
public class TMFaBuActivityActivity extends TMBaseActivity {

    /**
     * Prefix put on every log line written by this page.
     */
    private final String TAG = "(发布活动页)-";

    /**
     * Assigned in initView. Read only by the address case, to get the last saved own location when
     * the draft has no coordinates.
     */
    TMShareSqlUtils tmsp;

    LinearLayout guiZeLl;
    RichEditor guiZeText;
    TextView guiZeIndentText;
    /**
     * Reset to empty when a new local picture is picked, and set to the upload result's key once
     * the upload succeeds.
     */
    String picKey = "";//七牛上传后生成的key
    RelativeLayout selectPicRl;
    RelativeLayout selectSportTypeLl;
    RelativeLayout backRl;
    RelativeLayout startTimeLl;
    RelativeLayout endTimeLl;
    RelativeLayout jieZhiTimeLl;
    RelativeLayout selectAdressLl;

    /**
     * Rules text as last confirmed in the rich editor screen. isCanNext validates this field, not
     * the editor view. It is loaded from Description in initView and replaced by the editor
     * callback.
     */
    String guiZe = "";
    ImageView fabuActivityImg;
    TextView moreSetText;
    TextView selectAdressText;
    TextView selectAdressIndentText;
    TextView sportTypeText;
    TextView sportTypeIntentText;
    TextView startTimeText;
    TextView startTimeIndentText;
    TextView endTimeText;
    TextView sigupUpEndTimeText;
    TextView sigupUpEndTimeIntentText;
    EditText titleEdt;
    /**
     * Created with the activity, so it posts to the main thread. The delayed runnables that touch
     * views rely on this.
     */
    Handler handler = new Handler();

    BroadcastReceiver receiver;

    /**
     * Set to the newest instance in initView, so other code can reach the page that is currently
     * open.
     */
    public static TMFaBuActivityActivity activity;

    private final String restartFeeTitle = "报名费";

    /**
     * Result code the map search screen must return for onActivityResult to accept an address.
     */
    public final static int SearchFinishBackResultCode = 1;  // 返回的时候的结果码
    /**
     * Request code used to open the map search. onActivityResult's parameter has the same name, so
     * that method reads this field as this.requestCode.
     */
    public final static  int requestCode = 0;//请求跳搜索页的请求码
    /**
     * Stays null until the request made in initView returns. The sport-category receiver checks
     * for null and fetches the list itself if it is still missing.
     */
    List<TMSportTypePicVo> moBanPicList = null;//活动封面模板图片

    private String picIdUpload = "0";//0 ==没图片 1==正在上传图片 2==图片完成上传
    /**
     * "2" means editing an existing activity and "1" is checked in initSignupOptionsData. The
     * value is forwarded to the further-settings screen.
     */
    String type = "";//页面类型，2为编辑活动
    String activityId = "";//活动ID

    /**
     * Pixel height of the cover. Together with the screen width it sizes remote image URLs through
     * TMImageUrlUtils.
     */
    int imgH = 0;//图片高度

    /**
     * Position and time of the last touch-down on the rules editor. On touch-up they decide
     * whether the gesture was a tap.
     */
    float picStarX = 0;
    float picStarY = 0;
    long picStartDownTime = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_fa_bu_activity_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_release_activity";
    }

    @Override
    public void initView() {
        selectPicRl = bind(R.id.fabu_activity_select_pic_rl);
        selectSportTypeLl = bind(R.id.fabu_activity_sport_type_rl);
        startTimeLl = bind(R.id.fabu_activity_start_time_rl);
        endTimeLl = bind(R.id.fabu_activity_end_time_rl);
        jieZhiTimeLl = bind(R.id.fabu_activity_jiezhi_time_rl);
        selectAdressLl = bind(R.id.fabu_activity_select_address_rl);
        moreSetText = bind(R.id.fabu_activity_next_text);
        fabuActivityImg = bind(R.id.fabu_activity_img);
        titleEdt = bind(R.id.fabu_activity_title_edt);
        selectAdressText = bind(R.id.fabu_activity_select_address_text);
        selectAdressIndentText = bind(R.id.fabu_activity_select_address_indent_text);
        sportTypeText = bind(R.id.fabu_activity_sport_type_text);
        sportTypeIntentText = bind(R.id.fabu_activity_sport_type_indent_text);
        startTimeText = bind(R.id.fabu_activity_start_time_text);
        endTimeText = bind(R.id.fabu_activity_end_time_text);
        startTimeIndentText = bind(R.id.fabu_activity_start_time_indent_text);
        sigupUpEndTimeText = bind(R.id.fabu_activity_sigup_end_time_text);
        sigupUpEndTimeIntentText = bind(R.id.fabu_activity_sigup_end_time_indent_text);
        backRl = bind(R.id.fabu_activity_back_rl);
        guiZeText = bind(R.id.fabu_activity_more_set_activity_guize_text);
        guiZeLl = bind(R.id.fabu_activity_more_set_activity_guize_ll);
        guiZeIndentText = bind(R.id.fabu_activity_guize_indent_text);

        // Every listener below forwards its own view to setViewClickListener, which picks the
        // action by view id.
        selectPicRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(selectPicRl);
            }
        });
        selectSportTypeLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(selectSportTypeLl);
            }
        });
        startTimeLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(startTimeLl);
            }
        });
        endTimeLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(endTimeLl);
            }
        });
        jieZhiTimeLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(jieZhiTimeLl);
            }
        });
        selectAdressLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(selectAdressLl);
            }
        });
        moreSetText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(moreSetText);
            }
        });
        fabuActivityImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(fabuActivityImg);
            }
        });
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(backRl);
            }
        });
        guiZeLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(guiZeLl);
            }
        });

        activity = this;

        // Loads the cover templates per sport type in the background. A random cover is drawn from
        // them later, when a category is chosen.
        connectorUtil.getActivityCoverMapList(tmSportTypePicVos -> moBanPicList = tmSportTypePicVos);

        canclePictureLibraryCache(this);

        tmsp = TMShareSqlUtils.getIntance(this);

        // A switch on a null String throws NullPointerException, so callers must always pass
        // Para_Page_Type. Both switch statements on type depend on this.
        type = getIntent().getStringExtra("Para_Page_Type");

        // getDimension returns pixels as a float, and the cast drops the fraction.
        imgH = (int) getResources().getDimension(R.dimen.dimen_292_dip);

        switch (type) {
            case "2":
                //编辑跳过来的
                activityId = getIntent().getStringExtra("Para_ActivityId");
                break;
        }

        //活动规则编辑完成后的回调监听
        TMReleaseWenZhangDesAffirmListenerUtil.getInstence().setAffirmListener(editText -> {
            // Keeps guiZe and the preview in step after the rules editor confirms. Only guiZe is
            // checked and saved by isCanNext.
            guiZe = editText;
            guiZeText.setHtml(editText);
        });

        // Must run after type is read, because initSignupOptionsData switches on it.
        initSignupOptionsData();
        recieveBroadCast();

        // The three times are restored only when non-empty, so an empty stored value leaves
        // whatever the layout shows.
        String activityTimesPic = DBUtil.getTM_ActivityTable(TM_Activity.BeginTime);
        if (!"".equals(activityTimesPic)) {
            startTimeText.setText(activityTimesPic);
        }

        String jieZhiTime = DBUtil.getTM_ActivityTable(TM_Activity.EndTime);
        if (!"".equals(jieZhiTime)) {
            endTimeText.setText(jieZhiTime);
        }

        String baoMingJieZhiTime = DBUtil.getTM_ActivityTable(TM_Activity.SignupEndTime);
        if (!"".equals(baoMingJieZhiTime)) {
            sigupUpEndTimeText.setText(baoMingJieZhiTime);
        }

        selectAdressText.setText(DBUtil.getTM_ActivityTable(TM_Activity.Address));

        // Set before the TextWatcher is attached, so restoring the title does not write it back to
        // the table.
        titleEdt.setText(DBUtil.getTM_ActivityTable(TM_Activity.Title));

        // Moves the cursor to the end of the restored title.
        titleEdt.setSelection(titleEdt.getText().length());//光标置于最后

        // A local ImagePath wins over a remote ImageUrl. Either one marks the cover as done ("2"),
        // so isCanNext does not ask for a picture again.
        if (!"".equals(DBUtil.getTM_ActivityTable(TM_Activity.ImagePath))) {
            picIdUpload = "2";
            fabuActivityImg.setVisibility(View.VISIBLE);
            ImgUtils.imgLoadPic(TMFaBuActivityActivity.this, DBUtil.getTM_ActivityTable(TM_Activity.ImagePath), fabuActivityImg,"nat");
        } else if (!"".equals(DBUtil.getTM_ActivityTable(TM_Activity.ImageUrl))) {
            picIdUpload = "2";
            fabuActivityImg.setVisibility(View.VISIBLE);
            // Requests a remote image scaled to the screen width and imgH.
            String picUrlSmall = TMImageUrlUtils.getImgUrl(DBUtil.getTM_ActivityTable(TM_Activity.ImageUrl), Utils.screenWidth(this), imgH);
            ImgUtils.imgLoadPic(TMFaBuActivityActivity.this, picUrlSmall, fabuActivityImg, "net");
        }

        sportTypeText.setText(DBUtil.getTM_ActivityTable(TM_Activity.SportTypeTitle));

        titleEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves the title on every edit. isCanNext reads the title from the table, not
                // from the EditText.
                DBUtil.updateTM_ActivityTable(TM_Activity.Title, s.toString());
            }
        });

        // The rules text comes back from Description. isCanNext writes it back only when
        // validation passes.
        guiZe = DBUtil.getTM_ActivityTable(TM_Activity.Description);
        guiZeText.setHtml(guiZe);
        guiZeText.setEditorFontSize(30);
        guiZeText.setEditorFontColor(getResources().getColor(R.color.c39414d));
        guiZeText.setPlaceholder("规则由你来定");
        guiZeText.setPadding(0, 6, 0, 6);

        // The preview cannot be typed into. Tapping it opens TMRichEditActivity, where the editing
        // is done.
        guiZeText.setInputEnabled(false);

        guiZeText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//记录按下的位置和时间，抬起时据此判断是否为点击
                    picStarX = event.getRawX();
                    picStarY = event.getRawY();
                    picStartDownTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getRawY() - picStarY) <= getResources().getDimension(R.dimen.dimen_15_dip) && Math.abs(event.getRawX() - picStarX) <= getResources().getDimension(R.dimen.dimen_15_dip) && System.currentTimeMillis() - picStartDownTime <= 500 && TMTimeRestraint.getInstance().isCanClick()) {
                    Intent intent = new Intent(TMFaBuActivityActivity.this, TMRichEditActivity.class);
                    String html = guiZeText.getHtml();
                    // Sends the editor's current HTML and guards against null. The rules-row click
                    // sends guiZe instead.
                    intent.putExtra("Para_Html_Label", html != null ? html : "");
                    intent.putExtra("Para_Page_Title", "活动规则");
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMFaBuActivityActivity.this);
                }
                // Returns false so the editor's own touch handling, such as scrolling, still
                // receives the events.
                return false;
            }
        });
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * 初始化一个默认的报名设置项
     */
    public void initSignupOptionsData() {
        List<TMSignupOptionsVo> optionsVoList;

        // Makes the signup settings in the table consistent. A missing signup way becomes "1", and
        // the options list is rebuilt from defaults whenever it is absent, unparsable or empty.
        String baoMingSetSignupWays = DBUtil.getBaoMingSetSignupWays();
        if (baoMingSetSignupWays == null || "".equals(baoMingSetSignupWays)) {
            baoMingSetSignupWays = "1";//默认个人报名
        }
        DBUtil.updateTM_ActivityTable(TM_Activity.SignupWays, baoMingSetSignupWays);

        String baoMingSetOptions = DBUtil.getBaoMingSetSignupOptions();

        if (baoMingSetOptions == null || "".equals(baoMingSetOptions)) {
            optionsVoList = TMReleaseActivityUtils.getSignupOptionsInitializeData(baoMingSetSignupWays);
        } else {
            boolean b = false;
            try {
                // Parses the stored JSON into option objects. Any exception here falls back to the
                // defaults for the current signup way.
                optionsVoList = new Gson().fromJson(baoMingSetOptions, new TypeToken<List<TMSignupOptionsVo>>() {
                }.getType());
            } catch (Exception e) {
                b = true;
                optionsVoList = new ArrayList<>();
            }
            if (optionsVoList == null || optionsVoList.size() == 0 || b) {
                optionsVoList = TMReleaseActivityUtils.getSignupOptionsInitializeData(baoMingSetSignupWays);
            } else {
                // A non-empty parsed list is passed to dataVerif with the signup way instead of
                // being replaced.
                TMReleaseActivityUtils.dataVerif(optionsVoList, baoMingSetSignupWays);
            }
        }

        // Always writes the resulting list back as JSON, so later screens find a parsable value.
        DBUtil.updateTM_ActivityTable(TM_Activity.SignupOptions, new Gson().toJson(optionsVoList));

        //类型为1且没有值时，默认打卡要求为照片+描述
        switch (type) {
            case "1":
                String clockRequired = DBUtil.getTM_ActivityTable(TM_Activity.clockRequiredStr);
                if ("".equals(clockRequired)) {
                    // Sets the default clock requirement only when none is stored, so a value the
                    // user already chose is kept.
                    DBUtil.updateTM_ActivityTable(TM_Activity.clockRequiredStr, "pic,des");
                }
                break;
        }
    }

    /**
     * 点击事件总集合
     * @param view
     */
    public void setViewClickListener(View view) {
        switch (view.getId()) {
            // Both the picture row and the cover image open the same template picker.
            case R.id.fabu_activity_select_pic_rl:
                //选择图片
                xuanTuPian();
                break;
            case R.id.fabu_activity_sport_type_rl: {
                //选择运动类目
                if (TMTimeRestraint.getInstance().isCanClick()) {
                    Intent intent = new Intent(this, TMFaBuSelectSportCategoryActivity.class);
                    startActivity(intent);
                    WYPageAnimUtils.skipFromBottom(this);
                }
                break;
            }
            case R.id.fabu_activity_start_time_rl: {
                //活动开始时间
                hideSoftKeyBoard();
                TimeSelector timeSelector = new TimeSelector(TMFaBuActivityActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        startTimeText.setText(time);
                        DBUtil.updateTM_ActivityTable(TM_Activity.BeginTime, time);
                        //要重置比较前的结束时间
                        endTimeText.setText("");
                        DBUtil.updateTM_ActivityTable(TM_Activity.EndTime, "");
                    }
                }, Utils.getTime6(System.currentTimeMillis()), Utils.getTime6(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000));
                timeSelector.setTitle("选择开始时间");
                timeSelector.setNextBtTip("确认");
                timeSelector.setIsLoop(false);
                timeSelector.show();
                break;
            }
            case R.id.fabu_activity_end_time_rl: {
                //活动结束时间
                hideSoftKeyBoard();
                String startTimeStr = startTimeText.getText().toString();
                // An end time cannot be chosen until a start exists, because the start string is
                // the picker's minimum.
                if ("".equals(startTimeStr)) {
                    showToast("请先选择开始时间");
                    return;
                }
                TimeSelector timeSelector2 = new TimeSelector(TMFaBuActivityActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        endTimeText.setText(time);
                        DBUtil.updateTM_ActivityTable(TM_Activity.EndTime, time);
                    }
                }, startTimeText.getText().toString(), Utils.getTime6(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000));
                timeSelector2.setTitle("选择结束时间");
                timeSelector2.setNextBtTip("确认");
                timeSelector2.setIsLoop(false);
                timeSelector2.show();
                break;
            }
            case R.id.fabu_activity_jiezhi_time_rl: {
                //报名截止时间
                hideSoftKeyBoard();
                // The deadline range is now to one year ahead. It is not tied to the chosen start
                // or end.
                TimeSelector timeSelector3 = new TimeSelector(TMFaBuActivityActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        sigupUpEndTimeText.setText(time);
                        DBUtil.updateTM_ActivityTable(TM_Activity.SignupEndTime, time);
                    }
                }, Utils.getTime6(System.currentTimeMillis()), Utils.getTime6(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000));

                timeSelector3.setTitle("选择报名截止时间");
                timeSelector3.setNextBtTip("确认");
                timeSelector3.setIsLoop(false);
                timeSelector3.show();
                break;
            }
            case R.id.fabu_activity_select_address_rl: {
                //活动举办地点
                String longitudeStr = "0";
                String latitudeStr = "0";
                if (!"".equals(DBUtil.getTM_ActivityTable(TM_Activity.Longitude))) {
                    longitudeStr = DBUtil.getTM_ActivityTable(TM_Activity.Longitude);
                }
                if (!"".equals(DBUtil.getTM_ActivityTable(TM_Activity.Latitude))) {
                    latitudeStr = DBUtil.getTM_ActivityTable(TM_Activity.Latitude);
                }
                //检验经纬度，尽量搜索到真实的地址，默认搜索我的地址
                if ("0".equals(longitudeStr) || "0".equals(latitudeStr)) {
                    longitudeStr = tmsp.getString("myLocationLongitude");
                    latitudeStr = tmsp.getString("myLocationLatitude");
                    if ("".equals(longitudeStr) || "".equals(latitudeStr)) {
                        latitudeStr = getResources().getString(R.string.default_latitude);
                        longitudeStr = getResources().getString(R.string.default_longitude);
                    }
                }

                Intent searchIntent = new Intent(TMFaBuActivityActivity.this, TMMapSearchNearByActivity.class);
                searchIntent.putExtra(TMMapSearchNearByActivity.Skip_Longitude, longitudeStr);
                searchIntent.putExtra(TMMapSearchNearByActivity.Skip_latitude, latitudeStr);
                // The address comes back in onActivityResult with requestCode 0 and result code
                // SearchFinishBackResultCode.
                startActivityForResult(searchIntent, requestCode);

                WYPageAnimUtils.skipDefailAnim(this);
                break;
            }
            case R.id.fabu_activity_more_set_activity_guize_ll: {
                //活动规则
                Intent intent = new Intent(this, TMRichEditActivity.class);
                // Passes the last confirmed rules text, guiZe.
                intent.putExtra("Para_Html_Label", guiZe != null ? guiZe : "");
                intent.putExtra("Para_Page_Title", "活动规则");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            }
            case R.id.fabu_activity_next_text: {
                //下一步
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_activity.get("event_next_click"), "page_release_activity");

                // isCanNext runs first, so its toast and warning animation appear even when the
                // click throttle would reject the tap.
                if (isCanNext() && TMTimeRestraint.getInstance().isCanClick()) {
                    Intent intent = new Intent(this, TMFaBuActivityMoreSetActivity.class);
                    // Forwards the page type and activity id, so the next screen knows whether
                    // this is an edit.
                    intent.putExtra("Para_Page_Type", type);
                    intent.putExtra("Para_ActivityId", activityId);
                    startActivity(intent);
                    WYPageAnimUtils.skipFromBottom(this);
                }
                break;
            }
            case R.id.fabu_activity_back_rl: {
                // Same exit path as the hardware back key.
                thisFinish();
                break;
            }
            case R.id.fabu_activity_img: {
                //选择图片
                xuanTuPian();
                break;
            }
        }
    }

    /**
     * 检验填写的信息
     * @return
     */
    public boolean isCanNext() {
        // Each check reads the stored draft, shows a toast, animates the offending label and stops
        // at the first failure. The order is title, category, start time, signup deadline,
        // address, cover, rules.
        String title = DBUtil.getTM_ActivityTable(TM_Activity.Title);
        if (title == null || "".equals(title)) {
            showToast("请填写活动主题");
            warnAlphaAnim(titleEdt, getResources().getColor(R.color.c999999));
            return false;
        }
        String sportType = DBUtil.getTM_ActivityTable(TM_Activity.SportTypeId);
        if ("".equals(sportType)) {
            showToast("请选择运动类目");
            warnAlphaAnim(sportTypeIntentText, getResources().getColor(R.color.c323232));
            return false;
        }
        String beginTime = DBUtil.getTM_ActivityTable(TM_Activity.BeginTime);
        if ("".equals(beginTime)) {
            showToast("请选择活动开始时间");
            warnAlphaAnim(startTimeIndentText, getResources().getColor(R.color.c323232));
            return false;
        }
        String signupEndTime = DBUtil.getTM_ActivityTable(TM_Activity.SignupEndTime);
        if ("".equals(signupEndTime)) {
            showToast("请选择报名截止时间");
            warnAlphaAnim(sigupUpEndTimeIntentText, getResources().getColor(R.color.c323232));
            return false;
        }
        String jvBanRiji = DBUtil.getTM_ActivityTable(TM_Activity.Address);
        if (jvBanRiji == null || "".equals(jvBanRiji)) {
            warnAlphaAnim(selectAdressIndentText, getResources().getColor(R.color.c323232));
            showToast("请选择活动举办地点");
            return false;
        }
        // Cover states: "0" means nothing was chosen, "1" means an upload is still running. "2"
        // also fails when ImageUrl is empty.
        if ("0".equals(picIdUpload)) {
            showToast("请选择活动封面图");
            warnBigAnim(selectPicRl);
            return false;
        } else if ("1".equals(picIdUpload)) {
            showToast("图片正在上传，请等待上传完毕");
            return false;
        } else if ("".equals(DBUtil.getTM_ActivityTable(TM_Activity.ImageUrl))) {
            showToast("请选择活动封面图");
            warnBigAnim(selectPicRl);
            return false;
        }
        if (guiZe == null || "".equals(guiZe)) {
            showToast("请输入活动规则");
            warnAlphaAnim(guiZeIndentText, getResources().getColor(R.color.c323232));
            return false;
        } else if (guiZe.length() < 10) {
            showToast("请输入不少于10个字符的活动规则");
            warnAlphaAnim(guiZeIndentText, getResources().getColor(R.color.c323232));
            return false;
        } else {
            DBUtil.updateTM_ActivityTable(TM_Activity.Description, guiZe);

            //如果是团队报名，则检测人数是否填写，未填写则显示闪动更多设置
            if ("2".equals(DBUtil.getTM_ActivityTable(TM_Activity.SignupWays))) {
                String num = DBUtil.getTM_ActivityTable(TM_Activity.TeamMemberNum);
                if ("".equals(num)) {
                    warnAlphaAnim(moreSetText, getResources().getColor(R.color.c323232));
                    showToast("请到更多设置填写团队成员数量");
                }
            }

            return true;
        }
    }

    /**
     * Opens the cover template picker, filtered by the current sport type. "-1" is sent when none
     * is chosen.
     */
    private void xuanTuPian() {
        hideSoftKeyBoard();
        String sportTypeId = DBUtil.getTM_ActivityTable(TM_Activity.SportTypeId);
        if ("".equals(sportTypeId)) {
            sportTypeId = "-1";
        }
        // The template result is applied 300 ms later on the main-thread handler. It sets the
        // cover and also switches the draft to the template's sport category.
        TMSelectPicTemplateUtil.getInstance(TMFaBuActivityActivity.this).selectFromActivity(sportTypeId).setPicResultListener((picUrl, sportTypeTitle, selectedSportTypeId) -> handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    TMLogUtils.d(TAG, "路径:" + picUrl);
                    fabuActivityImg.setVisibility(View.VISIBLE);
                    Glide.with(TMFaBuActivityActivity.this).load(TMImageUrlUtils.getImgUrl(picUrl,Utils.screenWidth(TMFaBuActivityActivity.this),imgH)).into(fabuActivityImg);
                    // ImagePath is cleared because initView prefers it over ImageUrl. Without
                    // this, a later restore would show the old local file.
                    DBUtil.updateTM_ActivityTable(TM_Activity.ImagePath, "");
                    DBUtil.updateTM_ActivityTable(TM_Activity.ImageUrl, picUrl);
                    picIdUpload = "2";

                    //更换运动类型
                    sportTypeText.setText(sportTypeTitle);
                    DBUtil.updateTM_ActivityTable(TM_Activity.SportTypeId, selectedSportTypeId);
                    DBUtil.updateTM_ActivityTable(TM_Activity.SportTypeTitle, sportTypeTitle);

                    }
                }, 300));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片的返回数据
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            //选择封面图
            picIdUpload = "1";
            final String path = TMUploadPicUtils.getPicPath(selectList.get(0));
            final String picName = TMUploadPicUtils.getPicName(selectList.get(0));

            // Clears the key of any earlier upload while the new one runs.
            picKey = "";
            // After 150 ms, shows the local file as a preview, then fetches an upload token and
            // uploads with it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fabuActivityImg.setVisibility(View.VISIBLE);
                    ImgUtils.imgLoadPic(TMFaBuActivityActivity.this,path, fabuActivityImg,"nat");
                    TMFaBuActivityActivity.this.connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                        @Override
                        public void result(String s) {
                            // Prefixes the millisecond time to the file name, so two uploads of
                            // the same file get different names unless they happen in the same
                            // millisecond.
                            String picNamenew = System.currentTimeMillis() + picName;
                            new TMQiNiuUpload().upLoadPic(path, picNamenew, s, new TMOneStateListener<TMPicUpLoadVo>() {
                                @Override
                                public void result(TMPicUpLoadVo tmPicUpLoadVo) {
                                    TMLogUtils.d(TAG, "图片上传完成" + new Gson().toJson(tmPicUpLoadVo));
                                    picKey = tmPicUpLoadVo.getKey();
                                    // The local path is kept for the preview on restore, and the
                                    // upload name is stored as ImageUrl for isCanNext.
                                    DBUtil.updateTM_ActivityTable(TM_Activity.ImagePath, path);
                                    DBUtil.updateTM_ActivityTable(TM_Activity.ImageUrl, picNamenew);
                                    picIdUpload = "2";
                                }
                            }, new TMOneStateListener<TMPicUpLoadVo>() {
                                // The progress callback only logs.
                                @Override
                                public void result(TMPicUpLoadVo tmPicUpLoadVo) {
                                    TMLogUtils.d(TAG, "图片上传进度" + new Gson().toJson(tmPicUpLoadVo));
                                }
                            }, new TMQiNiuUpload.IsUpLoadListener() {
                                @Override
                                public boolean isStop() {
                                    // Always returns false, so this page never asks the upload to
                                    // stop.
                                    return false;
                                }
                            });
                        }
                    });
                }
            }, 150);

        }

        //选择地址返回数据  文字+经纬度
        if (requestCode == this.requestCode && resultCode == SearchFinishBackResultCode) {
            // The returned string is split on commas and used only when there are exactly four
            // parts: index 1 is the address, index 2 the longitude, index 3 the latitude. Example:
            // "a,Park,116.3,39.9" sets the address "Park". An address with a comma gives more
            // parts and is ignored.
            String result = data.getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate);
            TMLogUtils.d(TAG, "页面返回携带地址：" + result);
            final String[] locateArr = result.split(",");
            if (locateArr.length == 4) {
                selectAdressText.setText(locateArr[1]);
                // The address text shows at once, but the table is written 300 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DBUtil.updateTM_ActivityTable(TM_Activity.Address, locateArr[1]);
                        DBUtil.updateTM_ActivityTable(TM_Activity.Longitude, locateArr[2]);
                        DBUtil.updateTM_ActivityTable(TM_Activity.Latitude, locateArr[3]);
                    }
                }, 300);

            }
        }
    }

    public void recieveBroadCast() {
        // Receives the category chosen on TMFaBuSelectSportCategoryActivity. Only that action is
        // handled, although the filter also registers a second action.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                switch (intent.getAction()) {
                    case "Action_FaBu_Select_Sport_Category":
                        final String sportType = intent.getStringExtra("Para_Sport_Category_Title");
                        final String sportTypeId = intent.getStringExtra("Para_Sport_Category_Id");

                        // After 150 ms, saves the category and draws a random cover for it. If the
                        // templates have not loaded yet, it fetches them first and draws the cover
                        // in the callback.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            //选择了运动类目后，从该类目下随机取得一张封面图显示，并设置为2
                            sportTypeText.setText(sportType);
                            DBUtil.updateTM_ActivityTable(TM_Activity.SportTypeId, sportTypeId);
                            DBUtil.updateTM_ActivityTable(TM_Activity.SportTypeTitle, sportType);

                            if (moBanPicList != null) {
                                changeSportTypeRandomCoverImg(sportTypeId);
                            } else {
                                connectorUtil.getActivityCoverMapList(tmSportTypePicVos -> {
                                    moBanPicList = tmSportTypePicVos;
                                    changeSportTypeRandomCoverImg(sportTypeId);
                                });
                            }
                            }
                        }, 150);

                        break;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action_FaBu_Select_Sport_Category");
        intentFilter.addAction("Action_Activity_Detail_YuLan_Release");
        // From API 33, registerReceiver needs an export flag. RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 运动类目改变，随机取得一张封面
     */
    final void changeSportTypeRandomCoverImg(String sportTypeId) {
        // Starts empty, so the check below returns early when no sport type matches.
        List<TMPicVo> tmResConfigCoverVOList = new ArrayList<>();
        // There is no break, so if several entries share the id, the last one wins. If none match,
        // or the match has no covers, the cover shown stays as it is.
        for (int i = 0; i < moBanPicList.size(); i++) {
            if (moBanPicList.get(i).getSportTypeId().equals(sportTypeId)) {
                tmResConfigCoverVOList = moBanPicList.get(i).getTmResConfigCoverVOList();
            }
        }
        if (tmResConfigCoverVOList == null || tmResConfigCoverVOList.isEmpty()) {
            return;
        }
        Random random = new Random();
        // nextInt(size) returns a value from 0 to size-1. With 3 covers the index is 0, 1 or 2.
        int sjNum = random.nextInt(tmResConfigCoverVOList.size());
        TMLogUtils.d(TAG, "路径:" + tmResConfigCoverVOList.get(sjNum).getImg());
        fabuActivityImg.setVisibility(View.VISIBLE);
        Glide.with(TMFaBuActivityActivity.this).load(TMImageUrlUtils.getImgUrl(tmResConfigCoverVOList.get(sjNum).getImg(),
                Utils.screenWidth(TMFaBuActivityActivity.this),imgH)).into(fabuActivityImg);
        // Marks the cover as done and clears ImagePath, so a restore loads this remote cover and
        // not an older local file.
        picIdUpload = "2";
        DBUtil.updateTM_ActivityTable(TM_Activity.ImagePath, "");
        DBUtil.updateTM_ActivityTable(TM_Activity.ImageUrl, tmResConfigCoverVOList.get(sjNum).getImg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if recieveBroadCast created it.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Tears down the rules-confirm listener and the cover template picker that were set up for
        // this page.
        TMReleaseWenZhangDesAffirmListenerUtil.destory();
        TMSelectPicTemplateUtil.getInstance(TMFaBuActivityActivity.this).destory();
    }

    /**
     * 返回键处理
     *
     * @param keyCode
     * @param event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through thisFinish, so the save-or-discard choice applies here as
            // well.
            thisFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出页面时的清除操作
     */
    private void thisFinish() {
        // In edit mode the draft is cleared with DBUtil.setTM_ActivityTableFaBuDraftOtherNull()
        // without asking. Otherwise a dialog appears: the confirm button ("保存") finishes and
        // leaves the table as it is, so the fields reload next time, and cancel makes that DBUtil
        // call first.
        if (type.equals("2")) {
            DBUtil.setTM_ActivityTableFaBuDraftOtherNull();
            finish();
            WYPageAnimUtils.finishDefailAnim(TMFaBuActivityActivity.this);
        } else {
            new TMSystemDialog(TMFaBuActivityActivity.this, getResources().getString(R.string.system_dialog_title),
                    "是否保存此页面操作\n(提交成功后清除记录)", "保存").
                    setAffirmClickListener(() -> {
                            finish();
                            WYPageAnimUtils.finishDefailAnim(TMFaBuActivityActivity.this);
                    }).
                    setCancleClickListener(() -> {
                            DBUtil.setTM_ActivityTableFaBuDraftOtherNull();
                            finish();
                            WYPageAnimUtils.finishDefailAnim(TMFaBuActivityActivity.this);
                    }).show();
        }
    }

    /**
     * 纵向缩放展开
     *
     * @param view
     */
    private void roateAnim(View view) {
        // Stretches the view vertically from 0 to full height in 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);//scaleY："rotation" 、"alpha" 也是ObjectAnimator使用的属性
        anim.setDuration(300);
        anim.start();
    }

    /**
     * 提示文字变红并闪动
     *
     * @param textView
     */
    public void warnAlphaAnim(final TextView textView, final int titleColor) {
        // Turns the label red, fades it out and in three times in 300 ms, and restores the
        // caller's color after the same 300 ms.
        textView.setTextColor(getResources().getColor(R.color.red));
        new ObjectAnimator();
        ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f, 1f, 0f, 1f, 0f, 1f);//scaleY："rotation" 、"alpha" 也是ObjectAnimator使用的属性
        anim.setDuration(300);
        anim.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setTextColor(titleColor);
            }
        }, 300);
    }

    public void warnAlphaAnim(final EditText textView, final int titleColor) {
        // The title field is empty when this runs, so the hint text and hint color are changed
        // rather than the text color.
        textView.setHint("请输入活动主题");
        textView.setHintTextColor(getResources().getColor(R.color.red));
        new ObjectAnimator();
        ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f, 1f, 0f, 1f, 0f, 1f);//scaleY："rotation" 、"alpha" 也是ObjectAnimator使用的属性
        anim.setDuration(300);
        anim.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setHintTextColor(titleColor);
            }
        }, 300);
    }

    /**
     * 纵向放大后还原的提示动画
     *
     * @param view
     */
    public void warnBigAnim(View view) {
        // Starts at 1.5 times the height and returns to normal in 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1.0f);
        anim.setDuration(300);
        anim.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking with the same label as getPageLabel. It is paired with the call in
        // onPause.
        TMUmengHelper.onlyActivityResume(TMFaBuActivityActivity.this, "page_release_activity");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMFaBuActivityActivity.this, "page_release_activity");
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isOpenGestureClosePage() {
        return false;
    }
}
